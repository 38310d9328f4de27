/*
 * Wraps the Tencent X5 WebView so that a thin horizontal progress bar sits over the top of the
 * page while it loads, and hands downloads to an external ACTION_VIEW activity. The inner
 * WebChromeClient passes load progress to setProgressBarProgress and page titles to setTitle,
 * which writes them into a TextView the caller has attached. The inner WebViewClient sends URL
 * loading through overrideUrlLoading. onScrollChanged moves the bar along with the scroll so it
 * stays at the visible top edge.
 */
package cn.draritro.sdk.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.sdk.util.Logger2;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

public class ProgressWebView extends WebView {
    
    /**
     * Added as a child with AbsoluteLayout params, so its position can be set by x and y in
     * onScrollChanged.
     */
    public ProgressBar progressbar;
    private static final String TAG = "ProgressWebView";
    
    public ProgressWebView(Context context) {
        super(context);
        // The bar is 6 dp high, converted to pixels by DensityUtil, and placed at the top-left
        // corner across the full width.
        progressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);// 创建进度条
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(context, 6), 0,
                0));
        addView(progressbar);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
        setDownloadListener(new DownloadListener() {
            
            @Override
            public void onDownloadStart(String url, String userAgent,
                    String contentDisposition, String mimetype, long contentLength) {
                // Any download URL is opened with an ACTION_VIEW intent; when no activity can
                // handle it the exception is caught and only printed.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    public ProgressWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        
        progressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);// 创建进度条
        // Here the height is 6 given directly in pixels rather than converted from dp.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(progressbar);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
        setDownloadListener(new DownloadListener() {
            
            @Override
            public void onDownloadStart(String url, String userAgent,
                    String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
    }
    
    /**
     * Moves the bar to the current scroll offset so it stays pinned to the visible top; for
     * example, after scrolling down to t = 300 the bar's y becomes 300.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
    
    private class WebViewClient extends com.tencent.smtt.sdk.WebViewClient {
        
        @Override
        public void doUpdateVisitedHistory(WebView view, String url,
                boolean isReload) {
            Logger2.log(TAG, "doUpdateVisitedHistory url=" + url);
            super.doUpdateVisitedHistory(view, url, isReload);
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return ProgressWebView.this.overrideUrlLoading(webView, url);
        }
    }
    
    /**
     * When the view has back history and a hit-test result, it loads the URL itself; otherwise it
     * only logs. It always returns false, so the WebView goes on to load the URL as usual.
     */
    public boolean overrideUrlLoading(WebView view, String url) {
        try {
            HitTestResult hitTestResult = view.getHitTestResult();
            if (!view.canGoBack() || hitTestResult == null) {
                Logger2.log("!view.canGoBack()");
            } else {
                Logger2.log(TAG, "shouldOverrideUrlLoading url=" + url);
                view.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public void setProgressBarProgress(int newProgress) {
        Logger2.log(" onProgressChanged " + " + newProgress" + newProgress);
        // At 100 the bar is hidden; any lower value shows it again if it was hidden and sets the
        // new progress, for example 45 shows a bar that is 45 percent full.
        if (newProgress == 100) {
            progressbar.setVisibility(GONE);
        } else {
            if (progressbar.getVisibility() == GONE)
                progressbar.setVisibility(VISIBLE);
            progressbar.setProgress(newProgress);
        }
    }
    
    public void setProgressBarVisible(boolean visible) {
        if (progressbar != null) {
            if (visible) {
                progressbar.setVisibility(VISIBLE);
            } else {
                progressbar.setVisibility(GONE);
            }
        }
    }

    /**
     * 显示标题
     */
    private TextView titleTextView;
    /**
     * Holds the TextView that later titles are written to; while it is null, setTitle(String) does
     * nothing.
     */
    public void setTitle(TextView textView) {
        this.titleTextView = textView;
    }
    public void setTitle(String title) {
        Logger2.log("webview title:" + title);
        if (titleTextView != null && !TextUtils.isEmpty(title)) {
            // Titles longer than 10 characters are cut to their first 10 plus "...", so a
            // 15-character title becomes 13 characters; empty titles leave the current text
            // unchanged.
            if (title.length() > 10) {
                title = title.substring(0, 10) + "...";
            }
            titleTextView.setText(title);
        }

    }
    
    public class WebChromeClient extends
            com.tencent.smtt.sdk.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setProgressBarProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Uses the view's current title rather than the title argument when updating the
            // attached TextView.
            setTitle(view.getTitle());
        }

    }
    
}
