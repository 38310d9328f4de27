/*
 * Backs the login account selector list with at most four rows, marking the first row as
 * frequently used. Each row shows the account's nickname when it has one, otherwise the username.
 * The row's clear icon removes that account from the properties file in external storage through
 * AccountManager and from the shared list, then refreshes the rows.
 */
package cn.draritro.sdk.account;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.entry.Account;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.AccountManager;

import java.io.File;
import java.util.List;

public class AccountAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * The caller's list is kept by reference, so removals here also change the caller's list.
     */
    private List<Account> accounts;

    public AccountAdapter(Context context, List<Account> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Rows are capped at four: 6 accounts give 4 rows, 3 give 3, and null gives 0.
     */
    public int getCount() {
        int recordCount = 0;
        if(accounts == null) {
            recordCount = 0;
        }else if(accounts.size() <= 4) {
            recordCount = accounts.size();
        }else {
            recordCount = 4;
        }
        return recordCount;
    }

    public Object getItem(int position) {
        return accounts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final Account account = accounts.get(position);
        ViewHolder holder = null;
        // A recycled row reuses its tagged holder, so views are looked up by resource id only when
        // a row is first inflated.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    ResourceUtil.getResourceId(context, "layout", "kkk_login_select_item"), null);
            holder = new ViewHolder();
            holder.clearButton = ((ImageView) convertView.findViewById(ResourceUtil.getResourceId(
                    context, "id", "kkk_login_select_account_clear")));
            holder.username = (TextView) convertView.findViewById(ResourceUtil.getResourceId(
                    context, "id", "kkk_login_select_account_username"));

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        String showName = null;
        if(account.hasNickname()) {
            showName = account.getNickname();
        }else {
            showName = account.getUsername();
        }

        // Position 0 gets the frequently-logged-in label, so the list order decides which account
        // is marked.
        if(position == 0) {
            holder.username.setText(showName + " (经常登录)");
        }else {
            holder.username.setText(showName);
        }

        // A new listener is set on every bind, so a recycled row's clear icon always acts on its
        // current position.
        holder.clearButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                AccountManager.getInstance(Environment.getExternalStorageDirectory() + File.separator
                        + context.getPackageName() + File.separator
                        + "kkk_user_info.properties").removeAccount(accounts.get(position), context);
                // Removing an account shifts later accounts up one place, and notifyDataSetChanged
                // rebinds the rows so their listeners capture the new positions.
                accounts.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView clearButton;
        TextView username;
    }
}
