/*
 * Builds a three-tab guide screen in which one inflated layout supplies a ViewPager, three tab
 * labels and three underline views, and three copies of a page layout become the pager's pages,
 * one list each for categories 1, 2 and 3. Tab clicks and page swipes both go through
 * updateTabColors, so the highlighted tab follows the visible page. Each category keeps its own
 * entry list, adapter and hint view in maps keyed by category, plus a page counter starting at 1.
 * LoadPageTask fetches one page of a category off the main thread and appends it to that
 * category's list, and reaching the bottom of a list requests the next page.
 */
package cn.draritro.sdk.ui.accountview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.account.GongLueAdapter;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.entry.GongLueEntry;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GongLuePageView extends BaseAccountView {

	/**
	 * Pager positions 0, 1 and 2 hold the pages for categories 1, 2 and 3 in that order, as added
	 * to views in initPages.
	 */
	ViewPager viewPager = null;
	ArrayList<View> views;
	LayoutInflater inflater;
	/**
	 * Set through setActivity and used to start the web page activity when a list item is clicked.
	 */
	AccountActivity activity;
	private TextView jinghuaTab;
	private TextView xinshouTab;
	private TextView jinjieTab;
	private View jinghuaLine;
	private View xinshouLine;
	private View jinjieLine;
	View.OnClickListener clickListener;

	public GongLuePageView(Context context) {
		super(context);
		initView(context);
	}
	public GongLuePageView(Context context,AttributeSet attrs) {
	    super(context,attrs);
        initView(context);
	}
	
	public GongLuePageView(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        initView(context);
    }

	/**
	 * Keyed by category 1-3; setupPage fills all three maps and LoadPageTask reads them once a
	 * fetch completes.
	 */
	private Map<Integer,GongLueAdapter> adapters = new HashMap<Integer,GongLueAdapter>();
	private Map<Integer,List<GongLueEntry>> entryLists = new HashMap<Integer,List<GongLueEntry>>();
	private Map<Integer,View> hintViews = new HashMap<Integer,View>();
	
	/**
	 * Next page number per category: the first load requests page 1, and each scroll to the bottom
	 * pre-increments, so the second request for a category asks for page 2.
	 */
	private int jinghuaPage = 1;
	private int xinshouPage = 1;
	private int jinjiePage = 1;
	
	/**
	 * tabIndex is the pager position 0-2, not the category number.
	 */
	class TabClickListener implements View.OnClickListener{
		int tabIndex = 0;
		
		public TabClickListener(int i){
			tabIndex = i;
		}

		@Override
		public void onClick(View v) {
			// Recolours before switching pages; a page change also reaches onPageSelected, which
			// recolours to the same state.
			updateTabColors(tabIndex);
			viewPager.setCurrentItem(tabIndex);
			switch(tabIndex){
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
            }
		}
		
	}
	/**
	 * Gives the selected tab label and underline the kkk_gonelue_nav colour, looked up by name at
	 * runtime, and resets the other two to black text and transparent lines; an index outside 0-2
	 * changes nothing.
	 */
	private void updateTabColors(int tabIndex) {
		int color = getContext().getResources().getColor(getResources().getIdentifier("kkk_gonelue_nav", "color",  getContext().getPackageName()));
		switch(tabIndex){
			case 0:
				jinghuaTab.setTextColor(color);
				jinghuaLine.setBackgroundColor(color);
				
				xinshouTab.setTextColor(Color.BLACK);
				xinshouLine.setBackgroundColor(Color.TRANSPARENT);
				jinjieTab.setTextColor(Color.BLACK);
				jinjieLine.setBackgroundColor(Color.TRANSPARENT);
				
				break;
			case 1:
				xinshouTab.setTextColor(color);
				xinshouLine.setBackgroundColor(color);
				
				jinghuaTab.setTextColor(Color.BLACK);
				jinghuaLine.setBackgroundColor(Color.TRANSPARENT);
				jinjieTab.setTextColor(Color.BLACK);
				jinjieLine.setBackgroundColor(Color.TRANSPARENT);
				break;
			case 2:
				jinjieTab.setTextColor(color);
				jinjieLine.setBackgroundColor(color);
				
				xinshouTab.setTextColor(Color.BLACK);
				xinshouLine.setBackgroundColor(Color.TRANSPARENT);
				
				jinghuaTab.setTextColor(Color.BLACK);
				jinghuaLine.setBackgroundColor(Color.TRANSPARENT);
					
				break;
		}
	}
	/**
	 * Inflates kkk_gonglue directly into this view, so findViewById searches that layout; every
	 * resource is resolved by name through getIdentifier.
	 */
	private void initView(Context context){
		inflater = LayoutInflater.from(context);
		inflater.inflate(getResources().getIdentifier("kkk_gonglue", "layout", context.getPackageName()), this);
		viewPager = (ViewPager)findViewById(getResources().getIdentifier("kkk_viewpager", "id", context.getPackageName()));
		jinghuaTab = (TextView)findViewById(getResources().getIdentifier("kkk_tv_jinghua", "id", context.getPackageName()));
		xinshouTab = (TextView)findViewById(getResources().getIdentifier("kkk_tv_xinshou", "id", context.getPackageName()));
		jinjieTab = (TextView)findViewById(getResources().getIdentifier("kkk_tv_jinjie", "id", context.getPackageName()));
		jinghuaLine = findViewById(getResources().getIdentifier("kkk_line_jinghua", "id", context.getPackageName()));
		xinshouLine = findViewById(getResources().getIdentifier("kkk_line_xinshou", "id", context.getPackageName()));
		jinjieLine = findViewById(getResources().getIdentifier("kkk_line_jinjie", "id", context.getPackageName()));

		jinghuaTab.setOnClickListener(new TabClickListener(0));
		xinshouTab.setOnClickListener(new TabClickListener(1));
		jinjieTab.setOnClickListener(new TabClickListener(2));
		
		// Pages must exist before initPager, because the pager adapter serves views from the views
		// list; then tab 0 is highlighted and page 1 of each category is requested.
		initPages(context);
		initPager(context);
		updateTabColors(0);
		// Categories are 1-based, so category 1 belongs to tab 0.
		loadPage(context,jinghuaPage,1);
		loadPage(context,xinshouPage,2);
		loadPage(context,jinjiePage,3);
	}
	
	LoadPageTask loadTask;

	/**
	 * Each call starts a new task; loadTask keeps only the most recent one.
	 */
	private void loadPage(Context context, int page, int category){
		loadTask = new LoadPageTask(context,page,category);
		loadTask.execute();
	}
	/**
	 * Binds one page view to a category: registers a fresh empty list, its hint view and its
	 * adapter under the category key, and tags the ListView with the category so the scroll
	 * listener knows which counter to advance.
	 */
	private void setupPage(final Context context, View view, final int category){
		
		// The same list object is held by the map, the adapter and the click listener, so entries
		// appended in LoadPageTask appear after notifyDataSetChanged.
		final List<GongLueEntry> entries = new ArrayList<GongLueEntry>();
		entryLists.put(category, entries);
		TextView hintView = (TextView)view.findViewById(getResources().getIdentifier("kkk_hint1", "id", getContext().getPackageName()));
		hintViews.put(category, hintView);
		
		final ListView listView = (ListView) view.findViewById(getResources().getIdentifier("kkk_gonelue_listview", "id", getContext().getPackageName()));
		GongLueAdapter adapter = new GongLueAdapter(context,entries);
		adapters.put(category, adapter);
		listView.setTag(category);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// Opens the clicked entry's url in WebviewPageActivity with flag 1, started as a
				// new task.
				Intent intent = new Intent(activity, WebviewPageActivity.class);
				intent.putExtra("webview_url", entries.get(position).url);
				intent.putExtra("flag", 1);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}});
		listView.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
	            // Checked on every scroll state change while the last row is visible; with 10
	            // rows, getLastVisiblePosition 9 equals getCount() - 1, so the category's counter
	            // advances and that page is requested.
	            if(view.getLastVisiblePosition() == view.getCount() - 1)  //判断是否滚动到底部  
	            {
	            	// The tag set in setupPage, 1-3, picks which counter advances; any other value
	            	// leaves page at 0.
	            	int itemTag = (Integer) view.getTag();
	            	int page = 0;
	            	switch(itemTag){
		            	case 1:
		            		page = ++jinghuaPage;
		            		break;
		            	case 2:
		            		page = ++xinshouPage;
		            		break;
		            	case 3:
		            		page = ++jinjiePage;
		            		break;
	            	}
	            	loadPage(context,page, itemTag);
	            }  

			}
			
		});
	}
	/**
	 * Inflates the same page layout three times with no parent, so each category gets its own
	 * ListView and hint view; the order in views fixes the pager position.
	 */
	private void initPages(Context context) {
		
		View page1 = inflater.inflate(getResources().getIdentifier("kkk_gonglue_page", "layout", context.getPackageName()), null);
		View page2 = inflater.inflate(getResources().getIdentifier("kkk_gonglue_page", "layout", context.getPackageName()), null);
		View page3 = inflater.inflate(getResources().getIdentifier("kkk_gonglue_page", "layout", context.getPackageName()), null);
		
		
		setupPage(context,page1,1);
		setupPage(context,page2,2);
		setupPage(context,page3,3);
		Logger2.log("viewContainter add view");
		views = new ArrayList<View>();
		views.add(page1);
		views.add(page2);
		views.add(page3);
		
	}

	/**
	 * The adapter adds and removes these pre-built page views instead of creating new ones, so
	 * views must stay in pager order.
	 */
	private void initPager(final Context context) {
		if(views != null) {
			Logger2.log("viewContainter size :"+views.size());
		}
		PagerAdapter adapter = new PagerAdapter() {
			
			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
			
			@Override
			public int getCount() {
				// If the pages are not built yet, builds them and reports zero pages for this
				// call.
				if(views == null){
					Logger2.log("viewContainter is null");
					initPages(context);
					return 0;
				}else{
					return views.size();
				}
			}
			
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				((ViewPager)container).removeView(views.get(position));
			}
			
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				((ViewPager)container).addView(views.get(position));
				// Returning the view itself lets isViewFromObject match pages by identity.
				return views.get(position);
			}
			
			@Override
			public int getItemPosition(Object object) {
				
				return super.getItemPosition(object);
			}
			
		};
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Keeps the tab highlight in step with swipes, since pager position equals tab
				// index.
				updateTabColors(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}
	
	/**
	 * Fetches one page of one category on a background thread and merges the result on the main
	 * thread; page and category are fixed at construction.
	 */
	class LoadPageTask extends AsyncTask<Void, Void, List<GongLueEntry>>{
		private Context context;
		private int page;
		private int category;
		public LoadPageTask(Context context,int pageNumber,int category){
			this.context = context;
			page = pageNumber;
			this.category = category;
		}
		@Override
		protected List<GongLueEntry> doInBackground(Void... params) {
			
			return fetchEntries();
		}
		
		protected void showEntries(List<GongLueEntry> entries){
			// A null or empty result shows the hint only while the category has no entries; if
			// entries were already loaded it just logs, leaving the list as it is.
			if(entries== null || entries.isEmpty()){
				if(entryLists.containsKey(category)){
					if(entryLists.get(category).size() == 0){
						if(hintViews.containsKey(category)){
							View hintView = hintViews.get(category);
							if(hintView != null){
								hintView.setVisibility(View.VISIBLE);
							}
						}
					}else{
						Logger2.log("分页无数据 不用刷新");
					}
					
				}else{
					if(hintViews.containsKey(category)){
						View hintView = hintViews.get(category);
						if(hintView != null){
							hintView.setVisibility(View.VISIBLE);
						}
					}
				}
				
			}else{
				// Appends in arrival order to the list and adapter registered for this category in
				// setupPage, then hides the hint.
				entryLists.get(category).addAll(entries);
				adapters.get(category).notifyDataSetChanged();

				if(hintViews.containsKey(category)){
					View hintView = hintViews.get(category);
					if(hintView != null){
						hintView.setVisibility(View.GONE);
					}
				}
			}
		
		}
		
		protected List<GongLueEntry> fetchEntries() {
			// Runs inside doInBackground; the server call takes page and category, and
			// GongLueEntry.parseList turns the response into entries.
			return GongLueEntry.parseList(WebApiClient.newHttpClient(context).fetchGonglue(page,category));
		}
		@Override
		protected void onPostExecute(List<GongLueEntry> result) {
			showEntries(result);
		}
	}
	@Override
	public void setActivity(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setOnClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

}
