package cn.draritro.sdk.pull.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 列表：滑到顶部时加载更多（较早的条目）
 */
public class XCPullToLoadMoreListView extends FrameLayout {

	public interface OnRefreshListener {
		void onPullDownLoadMore();
	}

	private ListView listView;
	private ProgressBar loadingView;
	private OnRefreshListener listener;
	private boolean loading;
	private boolean scrolling;

	public XCPullToLoadMoreListView(Context context) {
		this(context, null);
	}

	public XCPullToLoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadingView = new ProgressBar(context);
		loadingView.setVisibility(View.GONE);
		addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				scrolling = scrollState != SCROLL_STATE_IDLE;
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				View first = view.getChildAt(0);
				if (firstVisibleItem == 0 && totalItemCount > 0 && first != null && first.getTop() >= 0
						&& scrolling) {
					loadMore();
				}
			}
		});
	}

	private void loadMore() {
		if (loading || listener == null) {
			return;
		}
		loading = true;
		loadingView.setVisibility(View.VISIBLE);
		listener.onPullDownLoadMore();
	}

	public ListView getListView() {
		return listView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		loading = false;
		loadingView.setVisibility(View.GONE);
	}
}
