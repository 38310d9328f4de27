/*
 * Builds a user-center page inside an AccountActivity. It inflates layouts looked up by resource
 * name, shows the account name and ID, may show a scrolling notice, and adds one row per entry of
 * a fixed menu list. Row taps, notice taps and the profile button all act through the activity.
 * Most set a title, hide the bottom bar and push a child view onto the activity's view stack; each
 * child view is created on first use and kept. Real-name, customer-service and URL actions start
 * other activities instead. refreshView relabels the phone and email rows from the user's binding
 * state, using label views recorded while the rows were built.
 */
package cn.draritro.sdk.ui.accountview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.ui.AlwaysMarqueeTextView;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.ui.BaseHintDialog;
import cn.draritro.sdk.ui.BindEmailView;
import cn.draritro.sdk.ui.BindPhoneView;
import cn.draritro.sdk.ui.LoginDeviceView;
import cn.draritro.sdk.ui.NoticeView;
import cn.draritro.sdk.ui.PasswordAmendView;
import cn.draritro.sdk.ui.RechargeLimitView;
import cn.draritro.sdk.ui.UserInfoUpdateView;
import cn.draritro.sdk.util.SpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 用户中心
 */
public class AccountPageView extends BaseAccountView implements View.OnClickListener {

    /**
     * Button that opens the profile completion page; onClick recognises it by comparing view
     * identity.
     */
    private TextView userInfoUpdateButton;

    /**
     * Entries in screen order, filled by buildMenuItems; stays null until initViews runs, and is
     * set to null when the activity has no user.
     */
    List<MenuItem> menuItems = null;
    /**
     * Maps a menu item id to its row label so refreshView can rewrite the text; the two header
     * items both use id -1, so the later one replaces the earlier under that key.
     */
    private Map<Integer, TextView> itemNameViews = new HashMap<Integer, TextView>();
    /**
     * Container that receives rows, dividers and group bands in the order they are added.
     */
    private LinearLayout itemLayout;

    /**
     * Each constructor builds the whole page right after super, so the host activity and its user
     * must already be available at construction time.
     */
    public AccountPageView(Context context) {
        super(context);
        initViews(context);
    }

    public AccountPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AccountPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Notice bar views, shown or hidden and wired up in setupNotice.
     */
    private LinearLayout noticeLayout;
    private AlwaysMarqueeTextView noticeText;
    private ImageView noticeCloseIcon;

    /**
     * Host activity, read once in initViews; its user, title, bottom bar and view stack are used
     * by every handler below.
     */
    private AccountActivity activity;

    /**
     * 初始化view
     *
     * @param context
     */
    private void initViews(Context context) {
        // Fetched first because the account labels, the notice and the menu below all read
        // activity.user.
        activity = getAccountActivity();

        // 资源ID
        int layoutId = getResources().getIdentifier("kkk_account_page", "layout", context.getPackageName());

        // Inflating with this as the root makes the layout's children direct children of this
        // view.
        LayoutInflater.from(context).inflate(layoutId, this);

        int kkk_item_layout = getResources().getIdentifier("kkk_item_layout", "id", context.getPackageName());
        itemLayout = (LinearLayout) findViewById(kkk_item_layout);

        int rl_notice = getResources().getIdentifier("rl_notice", "id", context.getPackageName());
        noticeLayout = (LinearLayout) findViewById(rl_notice);

        int noticeTextId = getResources().getIdentifier("tv_notice", "id", context.getPackageName());
        noticeText = (AlwaysMarqueeTextView) findViewById(noticeTextId);

        int noticeCloseIconId = getResources().getIdentifier("iv_notice_close", "id", context.getPackageName());
        noticeCloseIcon = (ImageView) findViewById(noticeCloseIconId);

        int id = getResources().getIdentifier("kkk_user_info_update", "id", context.getPackageName());
        userInfoUpdateButton = (TextView) findViewById(id);

        int accountIdTV = getResources().getIdentifier("kkk_tv_3k_account", "id", context.getPackageName());
        int userIdTV = getResources().getIdentifier("kkk_tv_3k_id", "id", context.getPackageName());

        TextView accountIDView = (TextView) findViewById(accountIdTV);
        TextView userIdView = (TextView) findViewById(userIdTV);

        // This class is the listener; onClick separates the profile button from other views by
        // identity.
        userInfoUpdateButton.setOnClickListener(this);

        // The account name and ID are set only here; refreshView does not touch them.
        accountIDView.setText("3k账号:" + activity.user.getName());
        userIdView.setText("ID:" + activity.user.getUserId());

        setupNotice();

        // Must run before the loop, which iterates menuItems.
        buildMenuItems();

        // Each entry adds a fresh row and a 1 px divider; after "切换账号" and "登录设备" a 41 px band and
        // another divider follow, splitting the list into groups, e.g. service row, divider,
        // switch row, divider, band, divider, then the "账号安全" header.
        for (int i = 0; i < menuItems.size(); i++) {
            final MenuItem menuItem = menuItems.get(i);
            // 资源ID
            int resourceId = getResources().getIdentifier("kkk_account_page_item", "layout", context.getPackageName());

            // Inflated without a parent so it stays detached until addView below.
            View view = LayoutInflater.from(context).inflate(resourceId, null);
            // 使用资源ID获取布局对象
            int nameID = getResources().getIdentifier("kkk_tv_item_name", "id", context.getPackageName());
            int iconId = getResources().getIdentifier("kkk_icon", "id", context.getPackageName());
            int arrowId = getResources().getIdentifier("kkk_imageView5", "id", context.getPackageName());
            TextView label = (TextView) view.findViewById(nameID);
            ImageView icon = (ImageView) view.findViewById(iconId);
            ImageView arrow = (ImageView) view.findViewById(arrowId);

            // Only entries with a non-empty icon name get a drawable set; the other rows keep the
            // layout's default icon.
            if (menuItem.iconName != null && !menuItem.iconName.equals("")) {
                int drawableId = getResources().getIdentifier(menuItem.iconName, "drawable", context.getPackageName());
                icon.setImageResource(drawableId);
            }

            // Registered before any text change so refreshView can find this label by id.
            itemNameViews.put(menuItem.id, label);

            label.setText(menuItem.name);

            // The tag is the list index, while the click listener works from the item id.
            view.setTag(i);
            view.setOnClickListener(new ItemClickListener(menuItem.id));

            // Non-visible entries are the section headers: they lose the arrow, the click listener
            // and the background, so they render as plain titles.
            if (!menuItem.visible) {
                arrow.setVisibility(GONE);
                view.setOnClickListener(null);

                view.setBackgroundColor(0);
            }

            if (menuItem.iconName == null) {
                label.setTextSize(14.5f);
            } else {
                label.setTextSize(14.5f);
            }

            // Headers are picked by display text, so renaming them in buildMenuItems must be
            // mirrored here.
            if (menuItem.name.equals("账号安全") || menuItem.name.equals("设置")) {
                label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            itemLayout.addView(view);

            // Divider colour comes from the kkk_line colour resource, looked up once per row.
            int lineColor = getContext().getResources().getColor(getResources().getIdentifier("kkk_line", "color", getContext().getPackageName()));
            View line = new View(context);
            line.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
            line.setBackgroundColor(lineColor);
            itemLayout.addView(line);

            // 充值限额标记为0时隐藏该项
            if (menuItem.name.equals("充值限额")) {
                // The flag is read only while building, and both the row and its divider are
                // hidden so no doubled line remains.
                if (activity.user.getChargeLimitViewCfg() == 0) {
                    view.setVisibility(GONE);
                    line.setVisibility(GONE);
                }
            }

            // Group bands are chosen by display text, as with the headers.
            if (menuItem.name.equals("切换账号") || menuItem.name.equals("登录设备")) {
                int bgColor = getContext().getResources().getColor(getResources().getIdentifier("kkk_bg_color", "color", getContext().getPackageName()));

                View bgLine = new View(context);
                bgLine.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 41));
                bgLine.setBackgroundColor(bgColor);
                itemLayout.addView(bgLine);

                View line1 = new View(context);
                line1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
                line1.setBackgroundColor(lineColor);
                itemLayout.addView(line1);
            }
        }

        // Runs after every label is registered, so the phone and email rows start out matching the
        // user's binding state.
        refreshView();
    }

    // 点击过菜单项时置为true
    public boolean itemClicked;
    /**
     * The child views below are created on first request and then reused, so returning to a page
     * shows the same instance with its previous state.
     */
    private PasswordAmendView passwordAmendView;

    private View getPasswordAmendView() {
        if (passwordAmendView == null) {
            passwordAmendView = new PasswordAmendView(getContext());
        }
        return passwordAmendView;
    }

    private BindPhoneView bindPhoneView;

    /**
     * Unlike the other child views, this one is also handed the host activity.
     */
    private View getBindPhoneView() {
        if (bindPhoneView == null) {
            bindPhoneView = new BindPhoneView(getContext(), activity);
        }
        return bindPhoneView;
    }

    // 邮箱功能view是否已创建
    public boolean emailViewCreated;
    /**
     * Public along with emailViewCreated, so outside code can reach the email view and tell
     * whether it exists.
     */
    public BindEmailView bindEmailView;

    private View getBindEmailView() {
        if (bindEmailView == null) {
            bindEmailView = new BindEmailView(getContext());
            // Set only on first creation and never cleared here.
            emailViewCreated = true;
        }
        return bindEmailView;
    }

    private NoticeView noticeView;

    private View getNoticeView() {
        if (noticeView == null) {
            noticeView = new NoticeView(getContext());
        }

        return noticeView;
    }

    private LoginDeviceView loginDeviceView;

    private View getLoginDeviceView() {
        if (loginDeviceView == null) {
            loginDeviceView = new LoginDeviceView(getContext());
        }

        return loginDeviceView;
    }

    public UserInfoUpdateView userInfoUpdateView;

    private View getUserInfoUpdateView() {
        if (userInfoUpdateView == null) {
            userInfoUpdateView = new UserInfoUpdateView(getContext());
        }
        return userInfoUpdateView;
    }

    public RechargeLimitView rechargeLimitView;

    private View getRechargeLimitView() {
        if (rechargeLimitView == null) {
            rechargeLimitView = new RechargeLimitView(getContext());
        }

        return rechargeLimitView;
    }

    /**
     * Guarded by the same flag that hides the row, so a notice jump to the recharge limit does
     * nothing while that flag is 0.
     */
    public void showRechargeLimit() {
        if (activity.user.getChargeLimitViewCfg() != 0) {
            activity.hideBottom();
            activity.setTitle("充值限额");
            activity.pushView2Stack(getRechargeLimitView());
        }
    }

    /**
     * Opens the session's real-name URL in WebviewPageActivity in a new task; unlike row handler 3
     * it does not call showBottom.
     */
    public void openRealNameVerify(String from) {
        Intent intent = new Intent(activity, WebviewPageActivity.class);
        intent.putExtra("webview_url", KkkService.mSession.realNameUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Title depends on the current phone: null or empty gives "绑定手机", anything else "解绑手机"; the
     * same view is pushed either way.
     */
    public void showBindPhone() {
        if (TextUtils.isEmpty(activity.user.getPhone())) {
            activity.setTitle("绑定手机");
        } else {
            activity.setTitle("解绑手机");
        }
        activity.hideBottom();
        activity.pushView2Stack(getBindPhoneView());
    }

    /**
     * Same steps as row handler 2, available to the notice jump actions.
     */
    public void showBindEmail() {
        activity.hideBottom();
        activity.setTitle("绑定邮箱");
        activity.pushView2Stack(getBindEmailView());
    }

    /**
     * Same steps as row handler 0, available to the notice jump actions.
     */
    public void showChangePassword() {
        activity.hideBottom();
        activity.setTitle("修改密码");
        activity.pushView2Stack(getPasswordAmendView());
    }

    /**
     * Passes the gm URL and the flag extra set to 1, as the notice's in-app URL branch does;
     * unlike row handler 6 it does not check mSession for null.
     */
    public void openCustomService() {
        Intent intent = new Intent(activity, WebviewPageActivity.class);
        intent.putExtra("webview_url", KkkService.mSession.gmUrl);
        intent.putExtra("flag", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The notice shows only when the init result has a notice and the stored per-user value
     * returns true; otherwise the bar is hidden.
     */
    private void setupNotice() {
        if (KkkService.initResult.userNotice != null &&
                SpHelper.isUserNoticeShown(activity, activity.user.getUserId())) {
            noticeLayout.setVisibility(VISIBLE);

            // Presence is judged by userNotice, but the text shown is userNoticeContent.
            noticeText.setText(KkkService.initResult.userNoticeContent);

            noticeText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null jump or type 0 does nothing; type 1 treats the jump as a keyword
                    // mapped to a page method or to tab 0-2 via changePage, e.g. "package" gives
                    // changePage(1); type 2 treats it as a URL; unknown keywords and other types
                    // do nothing.
                    if (KkkService.initResult.userNoticeJump != null) {
                        if (KkkService.initResult.userNoticeType != 0) {
                            if (KkkService.initResult.userNoticeType == 1) {
                                if (KkkService.initResult.userNoticeJump.equals("editpass")) {
                                    showChangePassword();
                                } else if (KkkService.initResult.userNoticeJump.equals("bindphone")) {
                                    showBindPhone();
                                } else if (KkkService.initResult.userNoticeJump.equals("bindemail")) {
                                    showBindEmail();
                                } else if (KkkService.initResult.userNoticeJump.equals("realname")) {
                                    openRealNameVerify(null);
                                } else if (KkkService.initResult.userNoticeJump.equals("custom")) {
                                    openCustomService();
                                } else if (KkkService.initResult.userNoticeJump.equals("chargelimit")) {
                                    showRechargeLimit();
                                } else if (KkkService.initResult.userNoticeJump.equals("hot")) {
                                    activity.changePage(0);
                                } else if (KkkService.initResult.userNoticeJump.equals("package")) {
                                    activity.changePage(1);
                                } else if (KkkService.initResult.userNoticeJump.equals("gonglue")) {
                                    activity.changePage(2);
                                }
                            } else if (KkkService.initResult.userNoticeType == 2) {
                                // URL type 0 opens the link in WebviewPageActivity; any other URL
                                // type hands it to the system as an ACTION_VIEW intent.
                                if (KkkService.initResult.userNoticeUrlType == 0) {
                                    Intent i = new Intent(activity, WebviewPageActivity.class);
                                    i.putExtra("webview_url", KkkService.initResult.userNoticeJump);
                                    i.putExtra("flag", 1);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(i);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(KkkService.initResult.userNoticeJump);
                                    intent.setData(content_url);
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });

            noticeCloseIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeLayout.setVisibility(GONE);
                    // Stored per user ID, so pages built later for the same user skip the notice,
                    // while other users still see it.
                    SpHelper.setUserNoticeShown(activity, activity.user.getUserId(), false);
                }
            });
        } else {
            noticeLayout.setVisibility(GONE);
        }

    }

    /**
     * Ids are the codes ItemClickListener switches on: 0 password, 1 phone, 2 email, 3 real name,
     * 4 recharge limit, 5 notice, 6 service, 7 devices, 8 switch account, and -1 for the two
     * headers.
     */
    private void buildMenuItems() {
        if (activity.user != null) {
            menuItems = new ArrayList<MenuItem>();

            menuItems.add(new MenuItem("联系客服", "kkk_icon_service", 6, true));
            menuItems.add(new MenuItem("切换账号", "kkk_icon_switch", 8, true));
            menuItems.add(new MenuItem("账号安全", "kkk_icon_user", -1, false));
            menuItems.add(new MenuItem("修改密码", null, 0, true));
            menuItems.add(new MenuItem("绑定手机", null, 1, true));
            menuItems.add(new MenuItem("绑定邮箱", null, 2, true));
            menuItems.add(new MenuItem("实名认证", null, 3, true));
            menuItems.add(new MenuItem("登录设备", null, 7, true));
            menuItems.add(new MenuItem("设置", "kkk_icon_setting", -1, false));
            menuItems.add(new MenuItem("提醒通知", null, 5, true));
            menuItems.add(new MenuItem("充值限额", null, 4, true));
        } else {
            menuItems = null;
        }
    }

    /**
     * The name can change because refreshView rewrites it; visible means clickable with an arrow,
     * not whether the row is shown.
     */
    class MenuItem {
        String name;
        String iconName;
        int id;
        boolean visible;

        public MenuItem(String name, String iconName, int id, boolean visible) {
            this.name = name;
            this.iconName = iconName;
            this.id = id;
            this.visible = visible;
        }
    }

    /**
     * Holds only the item id; everything else is read from the activity when the row is tapped.
     */
    class ItemClickListener implements OnClickListener {
        int itemId;

        public ItemClickListener(int itemId) {
            super();
            this.itemId = itemId;
        }

        @Override
        public void onClick(View v) {
            // 切换账号时不隐藏底部栏
            if (itemId != 8) {
                // Cases 3 and 6 call showBottom again afterwards, since they leave for another
                // activity instead of pushing a view.
                activity.hideBottom();
            }

            // Set before the switch, so a tap counts even when it only opens a dialog.
            itemClicked = true;

            switch (itemId) {
                case 0: {
                    activity.setTitle("修改密码");
                    activity.pushView2Stack(getPasswordAmendView());
                }
                break;
                case 1: {
                    // Same title rule as showBindPhone, based on the phone at tap time.
                    if (TextUtils.isEmpty(activity.user.getPhone())) {
                        activity.setTitle("绑定手机");
                    } else {
                        activity.setTitle("解绑手机");
                    }
                    activity.pushView2Stack(getBindPhoneView());
                }
                break;
                case 2: {
                    activity.setTitle("绑定邮箱");
                    activity.pushView2Stack(getBindEmailView());
                }
                break;

                case 3: {
                    // Restores the bottom bar hidden above, because this case starts
                    // WebviewPageActivity rather than stacking a view.
                    activity.showBottom();
                    Intent intent = new Intent(activity, WebviewPageActivity.class);
                    intent.putExtra("webview_url", KkkService.mSession.realNameUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
                case 4: {
                    activity.setTitle("充值限额");
                    activity.pushView2Stack(getRechargeLimitView());
                }
                break;
                case 5: {
                    activity.setTitle("提醒通知");
                    activity.pushView2Stack(getNoticeView());
                }
                break;
                case 8: {
                    //用户中心切换账号按钮事件
                    hintDialog = new BaseHintDialog(getContext());
                    hintDialog.setTitle("切换账号提示");
                    hintDialog.setContent("请确认是否退出当前角色\n使用其他账号登录游戏");
                    hintDialog.showBottomAction();
                    // The first listener only closes the dialog; the second confirms the switch.
                    hintDialog.setBottomActionClick(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                        }
                    }, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                            Intent intent = new Intent();
                            // Broadcasts the cn.draritro.change.user action to any registered
                            // receiver, then finishes the activity after the dialog is dismissed.
                            intent.setAction("cn.draritro.change.user");
                            getContext().sendBroadcast(intent);
                            activity.finish();
                        }
                    });
                    hintDialog.show();
                }
                break;
                case 6: {
                    // Without a session the tap only hides the bottom bar and sets itemClicked.
                    if (KkkService.mSession != null) {
                        activity.showBottom();
                        openCustomService();
                    }
                }
                break;
                // This case falls through into default, which only breaks, so the outcome matches
                // the other cases.
                case 7: {
                    activity.setTitle("登录设备");
                    activity.pushView2Stack(getLoginDeviceView());
                }
                default:
                    break;
            }
        }
    }

    /**
     * Holds the most recent switch-account dialog.
     */
    private BaseHintDialog hintDialog;

    @Override
    public void onClick(View v) {
        // Only the profile button is registered with this listener.
        if (v == userInfoUpdateButton) {
            // 完善信息按钮
            activity.setTitle("完善信息");
            activity.pushView2Stack(getUserInfoUpdateView());
            // Here the bottom bar is hidden after the push, while the row handlers hide it first.
            activity.hideBottom();
        }
    }

    @Override
    public void refreshView() {
        // 根据手机号和邮箱的绑定状态更新菜单文字

        boolean isUserBindPhone = !(TextUtils.isEmpty(activity.user.getPhone()));
        // A null or empty email counts as unbound, the same rule used for the phone.
        boolean isUserBindMail = !(TextUtils.isEmpty(activity.user.getEmail()));

        if (isUserBindPhone) {
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).name.equals("绑定手机")) {
                    menuItems.get(i).name = "解绑手机";
                    itemNameViews.get(menuItems.get(i).id).setText(menuItems.get(i).name);
                }
            }
        } else {
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).name.equals("解绑手机")) {
                    menuItems.get(i).name = "绑定手机";
                    itemNameViews.get(menuItems.get(i).id).setText(menuItems.get(i).name);
                }
            }
        }


        // Same toggle for email, updating the label registered under id 2.
        if (isUserBindMail) {
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).name.equals("绑定邮箱")) {
                    menuItems.get(i).name = "解绑邮箱";
                    itemNameViews.get(menuItems.get(i).id).setText(menuItems.get(i).name);
                }
            }
        } else {
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).name.equals("解绑邮箱")) {
                    menuItems.get(i).name = "绑定邮箱";
                    itemNameViews.get(menuItems.get(i).id).setText(menuItems.get(i).name);
                }
            }
        }
    }
}
