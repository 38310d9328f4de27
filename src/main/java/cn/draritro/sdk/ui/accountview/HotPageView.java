/*
 * Shows a pull-to-load list of hot entries fetched page by page from a web API, and opens a tapped
 * entry in a web view activity. Construction inflates the layout, binds the adapter to the shared
 * items list and starts the first background load at once; each pull-down starts another. Results
 * return on the UI thread to onItemsLoaded, which merges them into items, advances page and
 * signals the handler to refresh the adapter and close the pull indicator. setActivity must be
 * called before any item is clicked, since the click handlers start activities through it.
 */
package cn.draritro.sdk.ui.accountview;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.account.HotAdapter;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.entry.HotEntry;
import cn.draritro.sdk.pull.listview.XCPullToLoadMoreListView;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class HotPageView extends BaseAccountView {

	public View rootView;
	AccountActivity activity;
	Context context;
    XCPullToLoadMoreListView listView;
    ListView contentList;
    /**
     * Holds a reference to items, so changing that list and calling notifyDataSetChanged is how
     * new rows appear.
     */
    private HotAdapter adapter;
    private LoadItemsTask loadTask;
    /**
     * Selects where a batch goes: true prepends it, false appends it. It is false for the
     * constructor's load and becomes true once a pull-down starts.
     */
    private boolean refreshing;
	private TextView hintView;
	
    private List<HotEntry> items = new ArrayList<HotEntry>();
    /**
     * Next page to request; it starts at 1 and advances only when a non-empty batch arrives.
     */
    private int page = 1;
    private class LoadItemsTask extends AsyncTask<Void, Void, List<HotEntry>> {
        @Override
        protected List<HotEntry> doInBackground(Void... unused) {
            return fetchItems();
        }

        // Loads the current page of items from the server
        protected List<HotEntry> fetchItems() {
            return HotEntry.parseList(
                    WebApiClient.newHttpClient(getContext())
                        .fetchTweets(page));
        }

        // Display newly loaded items
        @Override
        protected void onPostExecute(List<HotEntry> newItems) {
            onItemsLoaded(newItems);
        }

        protected void onItemsLoaded(List<HotEntry> newItems) {
        	
            // An empty result leaves page unchanged. The last-page toast is skipped on page 1, so
            // an empty first load shows only the hint view.
            if(newItems == null || newItems.size() == 0) {
            	if(page != 1) {
            		Logger2.log("已经是最后一页了");
            		ToastUtil2.showToast(getContext(), "已经是最后一页了");
            	}
            	// Message 1 only ends the pull indicator, because no rows changed.
            	handler.sendEmptyMessage(1);
            }else{
            	if (refreshing) {
                    // For example, an initial load of 10 items followed by a pull that returns 5
                    // puts those 5 at indexes 0 to 4, ahead of the first 10.
                    items.addAll(0, newItems);
                }else{
                    items.addAll(newItems);
                }
                
            	if (refreshing) {
                    handler.sendEmptyMessage(0);
                }else{
                	adapter.notifyDataSetChanged();
                	// Scrolls to the end of the list after an appended batch.
                	contentList.setSelection(adapter.getCount()); 
                }
                page ++;
            }
            if(items == null || items.size() == 0) {
            	hintView.setVisibility(View.VISIBLE);
            }else {
            	hintView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Message 0 refreshes the adapter and then ends the pull indicator; message 1 only ends the
     * indicator.
     */
    private Handler handler = new Handler(){

	
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				adapter.notifyDataSetChanged();
				listView.onRefreshComplete();
			} else if(msg.what == 1){
				listView.onRefreshComplete();
			}
		}
    	
    	
    };
    private void loadData(){
    	// A new task is created for each load because an AsyncTask instance can be executed only
    	// once.
    	loadTask = new LoadItemsTask();
        loadTask.execute();
    }
    private void initView(Context context) {
		this.context = context;
		// Resources are looked up by name at runtime instead of through generated R constants.
		// Passing this as the root attaches the inflated layout to this view.
		rootView = LayoutInflater.from(context).inflate(getResources().getIdentifier("kkk_hotspot", "layout", context.getPackageName()), this);
		listView = (XCPullToLoadMoreListView)rootView.findViewById(getResources().getIdentifier("kkk_list", "id", context.getPackageName()));
		if (hintView == null) {
			hintView = (TextView)rootView.findViewById(getResources().getIdentifier("kkk_hint1", "id", this.context.getPackageName()));
		}
		contentList = listView.getListView();
		adapter = new HotAdapter(getContext(), items);
		adapter.setItemListener(new HotAdapter.ItemListener(){
			@Override
			public void onItemClick(HotEntry item) {
				Intent intent = new Intent(activity, WebviewPageActivity.class);
		        intent.putExtra("webview_url", item.getUrl());
		        intent.putExtra("flag", 1);
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        activity.startActivity(intent);
			}

			@Override
			public void onItemLongClick(HotEntry item) {
				Intent intent = new Intent(activity, WebviewPageActivity.class);
		         intent.putExtra("webview_url", item.getUrl());
		         intent.putExtra("flag", 1);
		         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		         activity.startActivity(intent);
			}
		});
		
		contentList.setAdapter(adapter);
		// items is still empty here, so this selects position 0.
		contentList.setSelection(adapter.getCount()); 
		listView.setOnRefreshListener(new XCPullToLoadMoreListView.OnRefreshListener() {
			@Override
			public void onPullDownLoadMore() {
				refreshing = true;
                loadData();
			}
		});

		refreshing = false;
		// The first page is requested as soon as the view is constructed, before setActivity can
		// run.
		loadData();
	}
    public HotPageView(Context context) {
		super(context);
		initView(context);
	}
    public HotPageView(Context context,AttributeSet attrs) {
        super(context,attrs);
        initView(context);

    }
    
    public HotPageView(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        initView(context);
    }
	@Override
	public void setActivity(AccountActivity activity) {
		this.activity = activity;
	}

}
