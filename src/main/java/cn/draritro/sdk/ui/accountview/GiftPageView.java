/*
 * Shows a gift-pack page. On construction it fetches the gift list on a background AsyncTask and,
 * back on the UI thread, inflates either the data stub with one row per gift or the empty stub.
 * Tapping a row rebinds a single cached detail view and pushes it onto the host activity's stack.
 * The detail button either opens a tutorial web page or starts a second AsyncTask that requests a
 * gift code and shows the result in a shared, lazily created GiftDialog. The activity field must
 * be set through setActivity before any row or button is tapped, since both click listeners call
 * it.
 */
package cn.draritro.sdk.ui.accountview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.entry.GiftInfo;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.ui.GiftDialog;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftPageView extends BaseAccountView {
	
	/**
	 * Created on first use by showCode or showCodeDialog and reused afterwards; its copy listener
	 * is attached only at creation, so whichever of the two methods runs first decides how copying
	 * behaves for every later call.
	 */
	private GiftDialog giftDialog;
	
	/**
	 * Assigned only by setActivity; the constructors leave it null.
	 */
	AccountActivity activity;
	
	LayoutInflater inflater;
	
	ViewStub viewStub;

	public View rootView;
	
	/**游戏礼包列表**/
	public LinearLayout gameGiftLayout;
	
	/**其他礼包区域**/
	public LinearLayout otherGiftLayout;
	
	/**其他礼包列表**/
	public LinearLayout otherGiftContentLayout;
	
	/**
	 * Holds the most recent list-loading task; init starts one for each constructed view.
	 */
	private GiftLoadTask loadTask;
	
	public Button getGiftButton;
	
	/**礼包详情**/
	public View detailView;
	
	private TextView giftNameView;

	private TextView leftTimeView;
	
	private TextView numberView;
	
	private TextView contentView;
	
	private TextView moneyView;
	
	private TextView exchangeContentView;
	
	private TextView exchangeTimeView;
	
	private TextView stateView;
	
	private Drawable stateBgOn, stateBgOff;
	
	private Drawable buttonBgOn, buttonBgOff;
	
	private int activeColor;

	private int inactiveColor;
	
	/**
	 * The whole parsed response last bound by bindGifts; its gameGifts and otherGifts lists drive
	 * the rows.
	 */
	GiftInfo gift = null;
	
	/**礼包领取请求进行中**/
	boolean receiving;

	public GiftPageView(Context context) {
		super(context);
		init(context);
	}
	
	public GiftPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public GiftPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void loadGifts() {
		loadTask = new GiftLoadTask();
		loadTask.execute();
	}
	
	/**
	 * Resource ids are looked up by name at runtime against the context's package, here and
	 * throughout; passing this as root attaches the inflated page to this view before loading
	 * begins.
	 */
	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(getResources().getIdentifier("kkk_gifts", "layout", context.getPackageName()), this);
		loadGifts();
	}
	
	/**绑定礼包列表**/
	private void bindGifts(Context context, GiftInfo g) {
		gift = g;
		// Exactly one of the two stubs is inflated per load, because showGifts calls either
		// bindGifts or showEmpty, never both.
		viewStub = (ViewStub) findViewById(getResources().getIdentifier("viewstub_data", "id", context.getPackageName()));
		viewStub.inflate();
		
		gameGiftLayout = (LinearLayout) rootView.findViewById(getResources().getIdentifier("kkk_ll_game_gift", "id", context.getPackageName()));
		otherGiftLayout = (LinearLayout) rootView.findViewById(getResources().getIdentifier("kkk_ll_other_gift", "id", context.getPackageName()));
		otherGiftContentLayout = (LinearLayout) rootView.findViewById(getResources().getIdentifier("kkk_ll_other_gift_content", "id", context.getPackageName()));
		
		// The null check sits in the loop condition, so a missing game list yields no rows while
		// the other-gift section below is still built.
		for (int i = 0; gift.gameGifts != null && i < gift.gameGifts.size(); i ++) {
			final GiftInfo gf = gift.gameGifts.get(i);
			// Rows are inflated without a parent and attached with addView further down.
			View item = inflater.inflate(getResources().getIdentifier("kkk_gifts_game_item", "layout", context.getPackageName()), null);
			
			item.setOnClickListener(new GiftItemClickListener(gf));
			
			TextView name = (TextView) item.findViewById(getResources().getIdentifier("kkk_gift_name", "id", context.getPackageName()));
			TextView content = (TextView) item.findViewById(getResources().getIdentifier("kkk_gift_detail", "id", context.getPackageName()));
			TextView number = (TextView) item.findViewById(getResources().getIdentifier("kkk_tv_next", "id", context.getPackageName()));
			
			name.setText(gf.name);
			
			StringBuilder sb = new StringBuilder(gf.content);
			// Content longer than 12 characters is cut to its first 11 plus an ellipsis: a
			// 15-character text becomes 11 characters and "...", 14 in all; a text of exactly 12
			// is kept whole.
			if (sb.length() > 12) {
				sb = new StringBuilder(sb.substring(0, 11) + "...");
			}
			content.setText(sb.toString());
			// The remaining count is shown only on game rows; the other-gift rows below leave this
			// text untouched and make the arrow visible instead.
			number.setText("剩余" + gf.remain + "个");
			
			gameGiftLayout.addView(item);
			
			//最后一行不显示分隔线
			if (i == gift.gameGifts.size() - 1) {
				// Colour 0 is fully transparent, so the separator keeps its space in the layout
				// but is invisible on the last row only.
				View line = item.findViewById(getResources().getIdentifier("kkk_line", "id", context.getPackageName()));
				line.setBackgroundColor(0);
			}
		}
		
		//没有其他礼包时隐藏该区域
		if (gift.otherGifts != null && !gift.otherGifts.isEmpty()) {
			
			for (int i = 0; i < gift.otherGifts.size(); i ++) {
				final GiftInfo gf = gift.otherGifts.get(i);
				View item = inflater.inflate(getResources().getIdentifier("kkk_gifts_game_item", "layout", context.getPackageName()), null);
				
				item.setOnClickListener(new GiftItemClickListener(gf));
				
				TextView name = (TextView) item.findViewById(getResources().getIdentifier("kkk_gift_name", "id", context.getPackageName()));
				TextView content = (TextView) item.findViewById(getResources().getIdentifier("kkk_gift_detail", "id", context.getPackageName()));
				ImageView arrow = (ImageView) item.findViewById(getResources().getIdentifier("kkk_iv_next", "id", context.getPackageName()));
				arrow.setVisibility(View.VISIBLE);
				
				name.setText(gf.name);
				
				StringBuilder sb = new StringBuilder(gf.content);
				if (sb.length() > 12) {
					sb = new StringBuilder(sb.substring(0, 11) + "...");
				}
				content.setText(sb.toString());
				
				otherGiftContentLayout.addView(item);
				
				//第六行不显示分隔线
				if (i == 5) {
					// Only the row at index 5 gets a transparent separator; with five or fewer
					// other gifts every separator stays visible, and rows after the sixth keep
					// theirs.
					View line = item.findViewById(getResources().getIdentifier("kkk_line", "id", context.getPackageName()));
					line.setBackgroundColor(0);
				}
				
			}
		} else {
			// Hides the whole other-gift area when its list is null or empty.
			otherGiftLayout.setVisibility(View.GONE);
		}
		
		
	}
	
	/**
	 * Called for a null result or when both lists are empty.
	 */
	private void showEmpty(Context context) {
		viewStub = (ViewStub) findViewById(getResources().getIdentifier("viewstub_no_data", "id", context.getPackageName()));
		viewStub.inflate();
	}
	
	/**打开礼包详情**/
	class GiftItemClickListener implements OnClickListener {

		GiftInfo gift = null;
		
		public GiftItemClickListener(GiftInfo gift) {
			this.gift = gift;
		}
		
		@Override
		public void onClick(View v) {
			// getDetailView returns the same cached view each time, rebound to this row's gift,
			// before it is pushed.
			activity.pushView2Stack(getDetailView(gift));
			activity.hideBottom();
		}
		
	}
	
	public View getDetailView(GiftInfo gift) {
		// Built once and cached; views, drawables and colours are looked up only on the first
		// call, and later calls just rebind the texts and state below.
		if (detailView == null) {
			detailView = LayoutInflater.from(getContext()).inflate(getResources().getIdentifier("kkk_gifts_detail", "layout", getContext().getPackageName()), null);
			getGiftButton = (Button) detailView.findViewById(getResources().getIdentifier("kkk_btn_get_gift", "id", getContext().getPackageName()));
			giftNameView = (TextView) detailView.findViewById(getResources().getIdentifier("kkk_gift_name", "id", getContext().getPackageName()));
			leftTimeView = (TextView) detailView.findViewById(getResources().getIdentifier("kkk_beleft_time", "id", getContext().getPackageName()));
			numberView = (TextView) detailView.findViewById(getResources().getIdentifier("kkk_gift_number", "id", getContext().getPackageName()));
			contentView = (TextView) detailView.findViewById(getResources().getIdentifier("kkk_hint_gift_content", "id", getContext().getPackageName()));
			moneyView = (TextView) detailView.findViewById(getResources().getIdentifier("kkk_hint_gift_content_money", "id", getContext().getPackageName()));
			exchangeContentView = (TextView) detailView.findViewById(getResources().getIdentifier("kkk_hint_gift_duihuan_content", "id", getContext().getPackageName()));
			exchangeTimeView = (TextView) detailView.findViewById(getResources().getIdentifier("kkk_hint_gift_duihuan_time", "id", getContext().getPackageName()));
			stateView = (TextView) detailView.findViewById(getResources().getIdentifier("kkk_gift_state", "id", getContext().getPackageName()));
			
			stateBgOn = getContext().getResources().getDrawable(getResources().getIdentifier("kkk_gift_game_detail_state", "drawable", getContext().getPackageName()));
			stateBgOff = getContext().getResources().getDrawable(getResources().getIdentifier("kkk_gift_game_detail_state_off", "drawable", getContext().getPackageName()));
			
			buttonBgOn = getContext().getResources().getDrawable(getResources().getIdentifier("kkk_base_btn_selector", "drawable", getContext().getPackageName()));
			buttonBgOff = getContext().getResources().getDrawable(getResources().getIdentifier("kkk_gift_game_detail_button_off", "drawable", getContext().getPackageName()));
			
			activeColor = getContext().getResources().getColor(getResources().getIdentifier("kkk_gonelue_nav", "color", getContext().getPackageName()));
			inactiveColor = getContext().getResources().getColor(getResources().getIdentifier("kkk_gift_state_off", "color", getContext().getPackageName()));
		}
		
		giftNameView.setText(gift.name);
		// Times are shown as they arrive, joined as start to end, without any parsing.
		leftTimeView.setText(gift.startTime + "至" + gift.endTime);
		numberView.setText("剩余数量：" + gift.remain);
		contentView.setText(gift.content);
		moneyView.setText(gift.price + "元");
		exchangeContentView.setText(gift.exchangeContent);
		exchangeTimeView.setText(gift.endTime);
		
		//社区礼包不显示状态和兑换信息
		if (!TextUtils.isEmpty(gift.tutorialUrl)) {
			// Both branches set visibility explicitly because the detail view is shared: after a
			// community gift hides these rows, a normal gift shown next must make them visible
			// again.
			stateView.setVisibility(View.GONE);
			detailView.findViewById(getResources().getIdentifier("kkk_rl_gift_duihuan", "id", getContext().getPackageName())).setVisibility(View.GONE);
			detailView.findViewById(getResources().getIdentifier("kkk_line6", "id", getContext().getPackageName())).setVisibility(View.GONE);
			detailView.findViewById(getResources().getIdentifier("kkk_line5", "id", getContext().getPackageName())).setVisibility(View.GONE);
			
		} else {
			stateView.setVisibility(View.VISIBLE);
			detailView.findViewById(getResources().getIdentifier("kkk_rl_gift_duihuan", "id", getContext().getPackageName())).setVisibility(View.VISIBLE);
			detailView.findViewById(getResources().getIdentifier("kkk_line6", "id", getContext().getPackageName())).setVisibility(View.VISIBLE);
			detailView.findViewById(getResources().getIdentifier("kkk_line5", "id", getContext().getPackageName())).setVisibility(View.VISIBLE);
		}
		// Three button states are checked in order: a non-empty tutorialUrl wins regardless of
		// stock; otherwise remain of 0 or less, or status 0, disables the button; only a positive
		// remain with non-zero status enables claiming. Example: remain 5 with status 0 gives the
		// ended state.
		if (!TextUtils.isEmpty(gift.tutorialUrl)) {
			getGiftButton.setText("领取社区礼包教程");
			getGiftButton.setBackgroundDrawable(buttonBgOn);
			getGiftButton.setTextColor(0xffffffff);
			getGiftButton.setEnabled(true);
		} else if (gift.remain <= 0 || gift.status == 0) {
			stateView.setText("礼包发放结束");
			stateView.setTextColor(inactiveColor);
			stateView.setBackgroundDrawable(stateBgOff);
			getGiftButton.setText("抱歉，您来晚了，礼包已发完");
			getGiftButton.setBackgroundDrawable(buttonBgOff);
			getGiftButton.setTextColor(0xffffffff);
			getGiftButton.setEnabled(false);
		} else {
			stateView.setText("目前可领取");
			stateView.setTextColor(activeColor);
			stateView.setBackgroundDrawable(stateBgOn);
			getGiftButton.setText("一键领取礼包");
			getGiftButton.setBackgroundDrawable(buttonBgOn);
			getGiftButton.setTextColor(0xffffffff);
			getGiftButton.setEnabled(true);
		}
		
		// A new listener replaces the previous one on every call, so the button always acts on the
		// gift most recently bound.
		getGiftButton.setOnClickListener(new GetGiftClickListener(gift));
		
		return detailView;
	}
	
	/**礼包码对话框**/
	public void showCode(String code) {
		// Used when a code was just received; title and content are cleared so the dialog shows
		// only the code, with the close button labelled for copying.
		if (giftDialog == null) {
			giftDialog = new GiftDialog(getContext());
			giftDialog.setCopyCodeClick(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The copied text is read back from the dialog's code view and trimmed, not
					// taken from the code argument.
					String giftCode = giftDialog.giftCodeView.getText().toString().trim();
					android.text.ClipboardManager clipboard  = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		            clipboard.setText(giftCode);
		            ToastUtil2.showToast(getContext(), "复制内容：" + giftCode);
		            
		            giftDialog.dismiss();
				}
			});
		}
		
		giftDialog.setCode(code);
		giftDialog.setTitle("");
		giftDialog.setContent("");
		giftDialog.setCloseText("复制");
		
		giftDialog.show();
	}
	
	/**礼包码对话框**/
	public void showCodeDialog(String code, String title, String content, String confirmText) {
		// Also used with an empty code for the failure message; a null confirmText leaves whatever
		// close label was last set.
		if (giftDialog == null) {
			giftDialog = new GiftDialog(getContext());
			giftDialog.setCopyCodeClick(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String giftCode = giftDialog.giftCodeView.getText().toString();
					// With an empty code the button only closes the dialog, so nothing is copied.
					if (TextUtils.isEmpty(giftCode)) {
						giftDialog.dismiss();
					} else {
						android.text.ClipboardManager clipboard  = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			            clipboard.setText(giftCode);
			            ToastUtil2.showToast(getContext(), "复制内容：" + giftCode);
			            giftDialog.dismiss();
					}
				}
			});
		}
		giftDialog.setCode(code);
		giftDialog.setTitle(title);
		giftDialog.setContent(content);
		if (confirmText != null) {
			giftDialog.setCloseText(confirmText);
		}
		
		
		
		giftDialog.show();
	}
	
	/**领取礼包**/
	class GetGiftClickListener implements OnClickListener {

		GiftInfo gift = null;
		
		public GetGiftClickListener(GiftInfo gift) {
			this.gift = gift;
		}
		
		@Override
		public void onClick(View v) {
			
			// Community gifts never reach the code request; the tutorial URL is handed to the web
			// page activity together with flag 1.
			if (!TextUtils.isEmpty(gift.tutorialUrl)) {
				//打开社区礼包教程页面
				Intent it = new Intent(activity, WebviewPageActivity.class);
				it.putExtra("webview_url", gift.tutorialUrl);
				it.putExtra("flag", 1);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(it);
				return;
			}
			
			// receiving is read and written only on the UI thread, in this onClick and in
			// GiftCodeTask.onPostExecute, so a second tap during a request just shows a toast.
			if (receiving) {
				ToastUtil2.showToast(activity, "礼包在领取中...");
				Logger2.log("礼包在领取中。。。");
			} else {
				receiving = true;
				new GiftCodeTask().execute(gift);
			}
		}
	}
	
	@Override
	public void setActivity(AccountActivity activity) {
		this.activity = activity;
	}
	
	/**加载礼包列表**/
	class GiftLoadTask extends AsyncTask<Void, Void, GiftInfo> {

		@Override
		protected GiftInfo doInBackground(Void... params) {
			// Runs off the UI thread; both the network fetch and the parsing happen here.
			return fetchGift(params);
		}
		
		@Override
		protected void onPostExecute(GiftInfo result) {
			
			// onPostExecute runs on the UI thread, so showGifts may inflate and add views.
			showGifts(result);
		}
		
		protected GiftInfo fetchGift(Void... params) {
			WebApiClient client = WebApiClient.newHttpClient(getContext());
			// The result of GiftInfo.parse is passed on as is; a null result leads to the empty
			// state.
			return GiftInfo.parse(client.fetchPackages());
		}
		
		protected void showGifts(GiftInfo result) {
			if (result == null) {
				showEmpty(getContext());
			} else {
				boolean gameEmpty = (result.gameGifts == null || result.gameGifts.size() == 0);
				boolean otherEmpty = (result.otherGifts == null || result.otherGifts.size() == 0);
				if (gameEmpty && otherEmpty) {
					showEmpty(getContext());
				} else {
					bindGifts(getContext(), result);
				}
			}
		}
		
	}
	
	/**请求礼包码**/
	class GiftCodeTask extends AsyncTask<GiftInfo, Void, String> {

		@Override
		protected String doInBackground(GiftInfo... params) {
			return requestCode(params);
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			// Any exception thrown while handling the response is swallowed here, and the finally
			// block clears receiving in every case so the button works again.
			try {
				handleResult(result);
			} catch (Exception e) {
				
			} finally {
				receiving = false;
			}
		}
		
		protected String requestCode(GiftInfo... params) {
			WebApiClient client = WebApiClient.newHttpClient(getContext());
			// Only the first gift passed to execute is used.
			return client.receivePackage(params[0].id);
		}
		
		protected void handleResult(String result) {
			JSONObject json;
			try {
				// A malformed response or missing key throws JSONException, caught at the end of
				// this method, which then returns before any dialog is shown.
				json = new JSONObject(result);
				int resultCode = json.getInt("code");
				
				// A non-zero outer code means the request failed; the dialog gets an empty code,
				// so there is nothing to copy.
				if (resultCode != 0) {
					showCodeDialog("", "礼包领取失败", "当前领取礼包人数比较多\n建议您稍后再试一次", "我知道了");
					return;
				}
				
				WebApiClient client = WebApiClient.newHttpClient(getContext());
				// The payload is extracted by parseResponseData before being parsed again as JSON
				// for its status and code.
				result = client.parseResponseData(result);
				
				json = new JSONObject(result);
				
				int status = json.getInt("status");
				// Status 0 means a new code was issued; any other value is treated as already
				// received and shows the earlier code with a copy prompt.
				if (status == 0) {
					showCode(json.getString("code"));
				} else {
					//已领取过，显示原礼包码
					showCodeDialog(json.getString("code"), "您已经领取过该礼包", "礼包每人只能领取一个哦\n以下是您的礼包码", "复制礼包码");
				}
				
			} catch (JSONException e) {}
		}
		
	}
	
}
