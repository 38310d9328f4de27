/*
 * Builds the floating menu panel from a layout resource, using the menu data held in
 * KkkService.initResult. When an ad config is present, it shows an ad image that opens a web page
 * when clicked. It then lays out up to eight menu items in at most two rows of four. Each item
 * click hides the ball, adds one to a click counter in SpHelper, and opens an account screen or a
 * web page depending on the item type. Items of type "1" and "4" own the tweet and package red
 * dots, whose state is kept in fields and saved per user. Clearing the last visible dot calls
 * FloatBallManager.resetBall.
 */
package cn.draritro.sdk.ui.floatview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.entry.MenuAdConfig;
import cn.draritro.sdk.entry.MenuItem;
import cn.draritro.sdk.util.BitmapCache;
import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.SdkUtils;
import cn.draritro.sdk.util.SpHelper;
import cn.draritro.sdk.util.StorageUtil;

import java.io.File;
import java.util.List;

public class FloatMenuPanel {
	public View rootView;
	private Context context;
	private ImageView tweetDot, packageDot;
	private boolean tweetDotShown, packageDotShown;
	private LinearLayout containerLayout;

	public FloatMenuPanel(Context context) {
		this.context = context;
		rootView = (LinearLayout) LayoutInflater.from(this.context).inflate(
				ResourceUtil.getResourceId(context, "layout",
						"kkk_float_view"), null);
		initViews();
	}

	private void initViews() {
		// The close button is always hidden. The hide button collapses the panel through the
		// manager's hideBall.
		rootView.findViewById(
				ResourceUtil.getResourceId(context, "id", "kkk_float_view_close"))
				.setVisibility(View.GONE);
		rootView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_hide"))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						FloatBallManager.getInstance().hideBall();
					}
				});
		ImageView image = null;
		// Without initResult, neither the ad nor any menu items are set up, so only the static
		// layout shows.
		if (KkkService.initResult != null) {
			final MenuAdConfig adConfig = KkkService.initResult.getMenuAdConfig();
			if (adConfig != null) {
				image = (ImageView) rootView.findViewById(ResourceUtil
						.getResourceId(context, "id", "kkk_float_view_ad"));
				image.setVisibility(View.VISIBLE);
				// The ad image is looked up in cache slot 0, while menu items use slots 1 to 8 by
				// index. On a cache miss, ApiClient loads the image from its URL.
				File file = StorageUtil.getCacheFile(0, adConfig.getImageUrl());
				Bitmap bitmap = SdkUtils.loadBitmap(context, file);
				if (bitmap == null) {
					try {
						ApiClient.getInstance(context).loadImage(
								adConfig.getImageUrl(), image);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					image.setImageDrawable(BitmapCache.toScaledDrawable(context, bitmap));
				}
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						   // Ad clicks are counted under "log_9_0", beside the per-item counters
						   // that use indices 1 to 8.
						   int clickTime = SpHelper.getInt(context,"log_9_0");
						   SpHelper.putInt(context,"log_9_0", clickTime+1);
						   FloatBallManager.getInstance().hideBall();
						   Intent intent = new Intent(context,WebviewPageActivity.class);
						   intent.putExtra("flag", 1);
					       intent.putExtra("webview_url",adConfig.getUrl());
						   // NEW_TASK is set because context need not be an Activity, and starting
						   // an activity from a non-Activity context requires this flag.
						   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						   context.startActivity(intent);
					}
				});
			}
			loadItems();
		}
	}

	/**
	 * Binds one inflated item layout to the menu entry at a 1-based index (it reads
	 * menuItems.get(index - 1)), wires its click handler and appends it to the given row.
	 */
	private void addItem(final List<MenuItem> menuItems,
			LinearLayout horizontalLayout, final int index,
			final LinearLayout itemLayout) {
		final LinearLayout item = (LinearLayout) itemLayout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_layout"));
		ImageView itemImage = (ImageView) itemLayout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_img"));
		TextView itemTitle = (TextView) itemLayout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_title"));
		final MenuItem menuItem = menuItems.get(index - 1);
		final String type = menuItem.getType();
		// Only type "1" and type "4" items keep a reference to their dot view. If several items
		// share one of these types, the last one added is the one kept.
		if ("1".equals(type)) {
			tweetDot = (ImageView) itemLayout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_dot"));
		}else if ("4".equals(type)) {
		    packageDot = (ImageView) itemLayout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_dot"));
		}
		File iconFile = StorageUtil.getCacheFile(index, menuItem.getIconUrl());
		File selectedIconFile = StorageUtil.getCacheFile(index, menuItem.getSelectedIconUrl());
		Bitmap iconfileBm = SdkUtils.loadBitmap(context, iconFile);
		Bitmap selectedIconBm = SdkUtils.loadBitmap(context, selectedIconFile);
		// The cached normal and selected icons become a selector drawable only when both decode.
		// Otherwise both are fetched through loadImagePair.
		if (iconfileBm == null || selectedIconBm == null) {
		    ApiClient.getInstance(context).loadImagePair(
				menuItem.getIconUrl(),
				menuItem.getSelectedIconUrl(), itemImage);
		}else {	
			Drawable drawable = SdkUtils.createSelectorDrawable(context, iconfileBm, selectedIconBm);
			itemImage.setImageDrawable(drawable);
		}
		itemTitle.setText(menuItem.getTitle());
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FloatBallManager.getInstance().hideBall();
				if ("1".equals(type)) {
					// The counter key is "log_<index>_<flag>", where flag records whether the dot
					// was showing at click time. For example, a type "1" item at index 2 clicked
					// with its dot visible increments "log_2_1".
					int flag = tweetDotShown ? 1 : 0;
					int clickTime = SpHelper.getInt(context,
							"log_" + index + "_" + flag);
					SpHelper.putInt(context, "log_" + index + "_" + flag,
							clickTime + 1);
					// The ball's own dot is reset only when the other dot is not showing either,
					// so the ball keeps its mark while any dot remains.
					if (tweetDotShown) {
						setTweetDotVisible(false);
						if (!packageDotShown) {
							FloatBallManager.getInstance().resetBall();
						}
					}
					AccountActivity.startAccountActivity(context, 0);
					// Returning here skips the shared counter at the end, because this branch has
					// already recorded its own.
					return;
				} else if("2".equals(type)){
					AccountActivity.startAccountActivity(context, 3);
				}else if ("3".equals(type)) {
					AccountActivity.startAccountActivity(context, 2);
				}else if("4".equals(type)){
					int flag = packageDotShown ? 1 : 0;
					int clickTime = SpHelper.getInt(context,
							"log_" + index + "_" + flag);
					SpHelper.putInt(context, "log_" + index + "_" + flag,
							clickTime + 1);
					if (packageDotShown) {
						setPackageDotVisible(false);
						if (!tweetDotShown) {
							FloatBallManager.getInstance().resetBall();
						}
					}
					AccountActivity.startAccountActivity(context, 1);
					return;
				} else {
					Intent intent = new Intent(context,WebviewPageActivity.class);
					intent.putExtra("flag", 1);
				    intent.putExtra("webview_url",menuItem.getUrl());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				// Types other than "1" and "4" always count under flag 0.
				int clickTime = SpHelper.getInt(context, "log_" + index + "_"
						+ 0);
				SpHelper.putInt(context, "log_" + index + "_" + 0,
						clickTime + 1);
			}
		});
		horizontalLayout.addView(itemLayout);
	}

	/**
	 * The first row holds items 1 to min(size, 4) and the second row holds 5 to min(size, 8). For
	 * example, six items give row one items 1 to 4 and row two items 5 and 6. Items past the
	 * eighth are never shown.
	 */
	private void loadItems() {
		if (KkkService.initResult != null) {
			List<MenuItem> menuItems = KkkService.initResult.getMenuList();
			if (menuItems == null || menuItems.size() == 0) {
				return;
			}
			containerLayout = (LinearLayout) rootView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_container"));
			final LinearLayout horizontalLayout = new LinearLayout(context);
			int iconNum = 0;
			if (menuItems.size() > 4) {
				iconNum = 4;
			} else {
				iconNum = menuItems.size();
			}
			for (int i = 1; i <= iconNum; i++) {
				final LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(rootView.getContext())
								.inflate(ResourceUtil.getResourceId(context, "layout", "kkk_float_view_item"), null);
				// Every item in the first row except the last gets a 21dp right margin for
				// spacing.
				if (!(i == iconNum)) {
					LayoutParams params = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					params.rightMargin = DensityUtil.dpToPx(context, 21);
					itemLayout.setLayoutParams(params);
				}
				addItem(menuItems, horizontalLayout, i, itemLayout);
			}
			containerLayout.addView(horizontalLayout);
			// A single row gets a 10dp bottom margin. With two rows, the second row gets 10dp
			// above and below instead.
			if (menuItems.size() <= 4) {
				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.bottomMargin = DensityUtil.dpToPx(context, 10);
				horizontalLayout.setLayoutParams(params);
			} else {
				int maxShowNum = 0;
				if (menuItems.size() > 8) {
					maxShowNum = 8;
				} else {
					maxShowNum = menuItems.size();
				}
				final LinearLayout horizontalLayoutTwo = new LinearLayout(context);
				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.topMargin = DensityUtil.dpToPx(context, 10);
				params.bottomMargin = DensityUtil.dpToPx(context, 10);
				horizontalLayoutTwo.setLayoutParams(params);
				for (int j = 5; j <= maxShowNum; j++) {
					final LinearLayout itemLayout = (LinearLayout) LayoutInflater
							.from(rootView.getContext())
							.inflate(
									ResourceUtil.getResourceId(context,
											"layout", "kkk_float_view_item"),
									null);
					// In the second row the right margin is dropped only at index 8, the last slot
					// of a full row.
					if (!(j == 8)) {
						LayoutParams params1 = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						params1.rightMargin = DensityUtil.dpToPx(context, 21);
						itemLayout.setLayoutParams(params1);
					}
					addItem(menuItems, horizontalLayoutTwo, j, itemLayout);
				}
				containerLayout.addView(horizontalLayoutTwo);
			}
		}
	}

	public void setTweetDotVisible(boolean show) {
		// The preference key is prefixed with "<userName>_" when a session exists, so the saved
		// dot state is kept per user. With no session, the bare key is used.
		String userName = "";
		if (KkkService.mSession != null) {
			userName = KkkService.mSession.userName + "_";
		}
		if (show) {
			// If no type "1" item was built, the call changes nothing and saves nothing.
			if (tweetDot != null) {
				tweetDotShown = true;
				tweetDot.setVisibility(View.VISIBLE);
				SpHelper.putBoolean(context, userName + "tweet_show", true);
			}
		} else {
			if (tweetDot != null) {
				tweetDotShown = false;
				// INVISIBLE keeps the dot's space in the layout, so the item does not shift when
				// the dot disappears.
				tweetDot.setVisibility(View.INVISIBLE);
				SpHelper.putBoolean(context, userName + "tweet_show", false);
			}
		}
	}

	public void setPackageDotVisible(boolean show) {
		String userName = "";
		if (KkkService.mSession != null) {
			userName = KkkService.mSession.userName + "_";
		}
		if (show) {
			if (packageDot != null) {
				packageDotShown = true;
				packageDot.setVisibility(View.VISIBLE);
				SpHelper.putBoolean(context, userName + "package_show", true);
			}
		} else {
			if (packageDot != null) {
				packageDotShown = false;
				packageDot.setVisibility(View.INVISIBLE);
				SpHelper.putBoolean(context, userName + "package_show", false);
			}
		}
	}
	
	/**
	 * Only true arguments take effect: this turns dots on, and false leaves the current state
	 * unchanged.
	 */
	public void updateRedDots(boolean tweetDotDisplay,boolean packageDotDisplay){
		Logger2.log("display red dot , showTweetDot:"+tweetDotDisplay+",showPackageDot:"+packageDotDisplay);
		if (tweetDotDisplay) {
			setTweetDotVisible(tweetDotDisplay);
		}
		if (packageDotDisplay) {
			setPackageDotVisible(packageDotDisplay);
		}
	}
	
	
}
