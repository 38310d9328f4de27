/*
 * Keeps saved login accounts in one encrypted JSON file whose path is a static field shared by
 * every instance. Each read runs readAccountFile, then AccountListParser, then a lookup.
 * saveAccount merges, reorders and trims the parsed list and writes it back through
 * writeAccountFile. File access locks on the filePath string. The two first-account getters also
 * start a background copy of the list to external storage, gated by the "first" flag in default
 * shared preferences.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.draritro.sdk.download.ThreadManager;
import cn.draritro.sdk.entry.Account;
import cn.draritro.sdk.entry.AccountList;
import cn.draritro.sdk.entry.Session;
import cn.draritro.sdk.entry.UserInfo2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

public class AccountManager {

    private static AccountManager instance       = null;
    /**
     * Path of the account file, also used as the lock object. It is static, so a getInstance call
     * with another path changes it for every caller.
     */
    private static String filePath = "";

    /**
     * A new instance is made when none exists or the stored path does not end with mainPath. For
     * example, with stored "/a/b.dat", mainPath "b.dat" reuses the instance, while "c.dat"
     * replaces both the instance and the static path.
     */
    public static AccountManager getInstance(String mainPath) {
        try {
            if (instance == null || !filePath.endsWith(mainPath)) {
                synchronized (AccountManager.class) {
                    instance = new AccountManager(mainPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * 读帐号文件
     *
     * @return
     */
    private String readAccountFile() {
        // Lines are joined without separators before decryption, so the stored text must not rely
        // on line breaks. A missing file gives an empty string, which the parser turns into null.
        String sourceData = "";
        try {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                BufferedReader in = new BufferedReader(new FileReader(file));
                String line = null;
                while ((line = in.readLine()) != null) {
                    sourceData += line;
                }
                in.close();
                // Decrypts with the same fixed key string that writeAccountFile uses to encrypt,
                // so the two must change together.
                return new AesCipher().decrypt(sourceData, "AES_KEY_16_BYTES");
            } else {
                sourceData = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sourceData;
    }

    /**
     * 写帐号文件
     */
    private void writeAccountFile(String data) {
        try {
            File file = new File(filePath);
            // Keeps everything up to and including the last '/', e.g. "/sdcard/x/acc.dat" gives
            // "/sdcard/x/", so missing parent folders can be created before the file.
            String DirPath = filePath.substring(0, filePath.lastIndexOf("/") + 1);
            File dir = new File(DirPath);
            if (!(dir.exists() && dir.isDirectory())) {
                dir.mkdirs();
            }
            if (!(file.exists() && file.isFile())) {
                file.createNewFile();
            }
            // false opens in overwrite mode, so each write replaces the whole file with the full
            // encrypted list.
            FileWriter ffw = new FileWriter(file, false);
            data = new AesCipher().encrypt(data, "AES_KEY_16_BYTES");
            ffw.write(data);
            ffw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取首个帐号信息
     *
     * @param context
     * @return
     */
    public Account getFirstAccount(Context context) {
        Account account = null;
        synchronized (filePath) {
            try {
                String data = readAccountFile();
                AccountList accountList = AccountListParser.parseAccountList(data);
                if (accountList != null) {
                    // The migration is started before index 0 is read, so it runs even when the
                    // list turns out empty.
                    migrateToSharedStorage(accountList, context);
                    // Index 0 is the entry saveAccount placed first. An empty list makes get(0)
                    // throw, and the catch leaves the result null.
                    account = accountList.getAccounts().get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return account;
    }

    /**
     * Returns null when the file is missing or cannot be parsed, not an empty list.
     */
    public ArrayList<Account> getAccounts() {
        ArrayList<Account> accountList = null;
        synchronized (filePath) {
            try {
                String data = readAccountFile();
                AccountList listAcc = AccountListParser.parseAccountList(data);
                if (listAcc != null) {
                    accountList = listAcc.getAccounts();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return accountList;
    }

    /**
     * 查找帐号信息
     *
     * @param context
     * @param userName
     * @return
     */
    public Account findAccount(Context context, String userName) {
        synchronized (filePath) {
            try {
                String data = readAccountFile();
                AccountList listAcc = AccountListParser.parseAccountList(data);
                // An empty userName or an empty list gives null without scanning. Otherwise the
                // first entry whose name matches exactly is returned.
                if (!TextUtils.isEmpty(userName) && listAcc != null
                        && listAcc.getAccounts().size() > 0) {
                    for (Account account : listAcc.getAccounts()) {
                        if (userName.equals(account.getUserName())) {
                            return account;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 保存帐号信息
     *
     * @param accType
     * @param session
     * @param context
     */
    public synchronized void saveAccount(int accType, Session session, Context context) {

        if (session != null) {
            try {
                Account account = new Account(session.userName, session.password);
                if (!TextUtils.isEmpty(session.mobile)) {
                    account.setPhone(session.mobile);
                }
                // Account types 2 and 3 mark the saved account as phone-registered, which decides
                // how the phone merge below treats the last-used entry.
                if (accType == 2
                        || accType == 3) {
                    account.setPhoneReg(true);

                }

                // Name and password also go to the preferences store through UserStore, before the
                // account file is read or written.
                UserInfo2 userInfo = new UserInfo2();
                userInfo.setName(account.getUserName());
                userInfo.setPassword(account.getPassword());
                UserStore.saveUserInfo(context, userInfo);
                synchronized (filePath) {
                    String data = readAccountFile();
                    AccountList listAcc = AccountListParser.parseAccountList(data);
                    ArrayList<Account> listAccTemp = new ArrayList<Account>();
                    boolean isLastTimeSame = false;
                    // A non-empty stored list is merged. Otherwise the else branch starts a new
                    // list holding only this account, with times 1.
                    if (listAcc != null && listAcc.getAccounts().size() != 0) {
                        // Finds the entry with the highest times. Because the test is a strict >,
                        // the earliest of equal maxima wins, e.g. times [2,5,5] picks index 1.
                        long maxTime = listAcc.getAccounts().get(0).getTimes();
                        // 最后一次登录的帐号
                        Account lastAcc = listAcc.getAccounts().get(0);
                        for (int i = 1; i < listAcc.getAccounts().size(); i++) {
                            if (listAcc.getAccounts().get(i).getTimes() > maxTime) {
                                maxTime = listAcc.getAccounts().get(i).getTimes();
                                lastAcc = listAcc.getAccounts().get(i);
                            }
                        }
                        // If no entry has a positive count, the new account becomes the last-used
                        // one, so it is placed first and takes the same-name branch.
                        if (maxTime == 0) {
                            lastAcc = account;
                        }

                        // For the same name, a phone-registered save copies its phone onto the
                        // stored entry. Otherwise, a stored phone registration whose phone differs
                        // from the new one is replaced by the new phone and cleared.
                        if (lastAcc.getUserName().equals(account.getUserName())) {
                            if (account.isPhoneReg()) {
                                lastAcc.setPhone(account.getPhone());
                                lastAcc.setPhoneReg(true);
                            } else {
                                String lastAccPhone = lastAcc.getPhone();
                                if (lastAcc.isPhoneReg() && !TextUtils.isEmpty(lastAccPhone)
                                        && !lastAccPhone.equals(account.getPhone())) {
                                    lastAcc.setPhone(account.getPhone());
                                    lastAcc.setPhoneReg(false);
                                }
                            }
                            // 更新最后一帐号使用次数
                            lastAcc.setPassword(account.getPassword());
                            // Each save of the same name adds one to its count, e.g. 4 becomes 5,
                            // and the new password replaces the stored one.
                            lastAcc.setTimes(lastAcc.getTimes() + 1);
                            isLastTimeSame = true;
                        }
                        // The last-used entry always goes first. A different new account goes
                        // second and counts toward len.
                        listAccTemp.add(lastAcc);
                        int len = 0;
                        if (!isLastTimeSame) {
                            listAccTemp.add(account);
                            len += 1;
                        }

                        // 保存已有帐号
                        for (int i = 0; i < listAcc.getAccounts().size() && len <= 3; i++) {
                            String userName = listAcc.getAccounts().get(i).getUserName();
                            boolean phoneReg = listAcc.getAccounts().get(i).isPhoneReg();
                            String phoneT = listAcc.getAccounts().get(i).getPhone();
                            if (!lastAcc.getUserName().equals(userName)) {
                                Account accTwo = listAcc.getAccounts().get(i);
                                // An older copy of the new account is not added again. Its count
                                // plus one goes onto the new object, which is already in
                                // listAccTemp, so the written list shows it. A matching phone
                                // registration is also restored.
                                if (account.getUserName().equals(userName)) {
                                    if (phoneReg) {
                                        if (!TextUtils.isEmpty(phoneT)
                                                && phoneT.equals(account.getPhone())) {
                                            account.setPhone(phoneT);
                                            account.setPhoneReg(true);
                                        }
                                    }
                                    account.setTimes(accTwo.getTimes() + 1);
                                } else {
                                    listAccTemp.add(accTwo);
                                    len++;
                                }
                            } else if (phoneReg) {
                                lastAcc.setPhone(phoneT);
                                lastAcc.setPhoneReg(true);
                            }

                        }

                    } else {// 初次登录的情况
                        listAcc = new AccountList();
                        account.setTimes((long) 1);
                        listAccTemp.add(account);
                    }
                    listAcc.setAccounts(listAccTemp);
                    writeAccountFile(listAcc.toJson());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除帐号信息
     *
     * @param account
     * @param context
     */
    public synchronized void removeAccount(Account account, Context context) {
        // A null account does nothing. Entries are matched by user name, and the file is rewritten
        // after each removal.
        if (account != null) {
            synchronized (filePath) {
                try {
                    String data = readAccountFile();
                    AccountList listAcc = AccountListParser.parseAccountList(data);
                    if (listAcc != null && listAcc.getAccounts().size() != 0) {
                        for (int i = 0; i < listAcc.getAccounts().size(); i++) {
                            if (account.getUserName().equals(listAcc.getAccounts().get(i).getUserName())) {
                                listAcc.getAccounts().remove(i);
                                writeAccountFile(listAcc.toJson());

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private AccountManager(String mainPath) {
        // Sets the shared static path, so every existing reference to the singleton now reads and
        // writes this file.
        AccountManager.filePath = mainPath;
    }

    private void migrateToSharedStorage(final AccountList accountList, Context context) {
        // The copy runs only while the "first" boolean in default shared preferences is false or
        // absent. It runs on ThreadManager's executor, so the caller does not wait for the write.
        boolean migrated = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("first", false);
        if (!migrated) {
            Logger2.log("用户迁移中 公共数据库..");
            ThreadManager.getInstance().execute(new Runnable() {
                @Override public void run() {
                    String data2 = accountList.toJson();
                    try {
                        // Writes the same encrypted JSON as the account file to a fixed path under
                        // the external storage root, overwriting any earlier copy.
                        File file = new File(Environment.getExternalStorageDirectory()
                                + "/Android/data/3kwan/USER.DAT");
                        String dirPath = file.getParentFile().getAbsolutePath();
                        File dir = new File(dirPath);
                        if (!(dir.exists() && dir.isDirectory())) {
                            dir.mkdirs();
                        }
                        if (!(file.exists() && file.isFile())) {
                            file.createNewFile();
                        }
                        FileWriter filew = new FileWriter(file, false);
                        String data = new AesCipher().encrypt(data2, "AES_KEY_16_BYTES");
                        filew.write(data);
                        filew.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same gated background copy as migrateToSharedStorage, but the target folder is named after
     * the app's package: external root/package name/kkk_user_info.properties.
     */
    public void migrateToAppStorage(final AccountList accountList, final Context context) {
        boolean migrated = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("first", false);

        if (!migrated) {
            Logger2.log("用户迁移中到独立系统..");
            ThreadManager.getInstance().execute(new Runnable() {
                @Override public void run() {
                    String data2 = accountList.toJson();
                    try {

                        File file = new File(Environment.getExternalStorageDirectory()
                                + File.separator + context.getPackageName() + File.separator
                                + "kkk_user_info.properties");
                        String dirPath = file.getParentFile().getAbsolutePath();
                        File dir = new File(dirPath);
                        if (!(dir.exists() && dir.isDirectory())) {
                            dir.mkdirs();
                        }
                        if (!(file.exists() && file.isFile())) {
                            file.createNewFile();
                        }
                        FileWriter filew = new FileWriter(file, false);
                        String data = new AesCipher().encrypt(data2, "AES_KEY_16_BYTES");
                        filew.write(data);
                        filew.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Same as getFirstAccount, except that the copy goes to the package-named folder through
     * migrateToAppStorage.
     */
    public Account getFirstAccountAlt(Context context) {
        Account account = null;
        synchronized (filePath) {
            try {
                String data = readAccountFile();
                AccountList accountList = AccountListParser.parseAccountList(data);
                if (accountList != null) {
                    migrateToAppStorage(accountList, context);
                    account = accountList.getAccounts().get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return account;
    }

    /**
     * Same lookup as findAccount. The context argument is not used.
     */
    public Account findAccountByName(Context context, String userName) {
        synchronized (filePath) {
            try {
                String data = readAccountFile();
                AccountList listAcc = AccountListParser.parseAccountList(data);
                if (!TextUtils.isEmpty(userName) && listAcc != null
                        && listAcc.getAccounts().size() > 0) {
                    for (Account account : listAcc.getAccounts()) {
                        if (userName.equals(account.getUserName())) {
                            return account;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
