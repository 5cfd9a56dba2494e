/*
 * Hosts a full-screen landscape WebView that loads the URL passed in the "url" extra. onCreate
 * hides the title and status bars, sets the layout, registers with the app's activity manager,
 * binds the views, configures the WebView and then loads the URL. onDestroy unbinds and
 * unregisters. PageClient shows the progress bar while a page loads and hides it when the page
 * finishes or fails, and ChromeClient feeds load progress into it. Page script can call
 * App.closeGameCenter() to close the screen, and Back walks the WebView's history before closing.
 */
package com.ixdelio.antmall.ui.mine;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hy.libs.utils.Logger;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * @Description: 游戏内嵌H5页面Activity
 */
public class GameWebActivity extends RxAppCompatActivity {

    private static final String TAG = GameWebActivity.class.getSimpleName();

    @Bind(R.id.pb_webview)
    ProgressBar pbWeb;
    @Bind(R.id.wb_content)
    WebView wvContent;

    private String url;

    protected void initWebView() {
        configureWebView();
    }

    /**
     * Runs after configureWebView, so the clients, JavaScript bridge and settings are in place
     * before the first load starts.
     */
    protected void initData() {
        url = getIntent().getStringExtra("url");
        Logger.log(TAG, "链接url ：" + url);
        wvContent.loadUrl(url);

    }

    /**
     * Empty hook that runs last in onCreate.
     */
    protected void afterInit() {

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    void configureWebView() {
        wvContent.setWebChromeClient(new ChromeClient());
        wvContent.setWebViewClient(new PageClient());

        wvContent.getSettings().setJavaScriptEnabled(true);
        // Exposes JsBridge to page script as the global object App; only its @JavascriptInterface
        // methods can be called from script.
        wvContent.addJavascriptInterface(new JsBridge(), "App");
        wvContent.getSettings().setSupportZoom(true);
        // 设置页面文字缩放大小
        wvContent.getSettings().setTextZoom(100);
        wvContent.getSettings().setDefaultTextEncodingName("utf-8");
        wvContent.getSettings().supportMultipleWindows();
        // Every load goes to the network rather than the WebView cache.
        wvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvContent.getSettings().setAllowFileAccess(true);
        wvContent.getSettings().setNeedInitialFocus(true);
        wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvContent.getSettings().setLoadsImagesAutomatically(true);
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        wvContent.getSettings().setUseWideViewPort(true);
        wvContent.getSettings().setLoadWithOverviewMode(true);
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wvContent.getSettings().setDomStorageEnabled(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 隐藏标题栏和状态栏
         */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game_web);
        // 添加应用管理器，方便activity管理
        MApplication.getInstance().appManager.addActivity(this);
        // Binding after setContentView makes the views exist; it must also come before
        // initWebView, which uses wvContent.
        ButterKnife.bind(this);
        /**
         * 设置webView
         */
        initWebView();
        /**
         * 初始化数据
         */
        initData();
        /**
         * afterInit
         */
        afterInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // 从应用管理器中删除一个activity
        MApplication.getInstance().appManager.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the WebView has history the key is consumed after going back; otherwise the activity
        // finishes and the key still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果有上一个页面则返回
            if (wvContent.canGoBack()) {
                wvContent.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onResume() {
        super.onResume();
        // 保持横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    class JsBridge {

        /**
         * WebView calls this on its own thread, not the main thread.
         */
        @JavascriptInterface
        public void closeGameCenter() {
            GameWebActivity.this.finish();
        }
    }

    private class PageClient extends WebViewClient {

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // pbWeb is nulled by unbind in onDestroy, so a callback that arrives after that leaves
            // the bar alone.
            if (pbWeb != null) {
                pbWeb.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pbWeb != null) {
                pbWeb.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * This form of the callback covers the main page and its subresources, so a failing image
         * or script also hides the bar.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (pbWeb != null) {
                pbWeb.setVisibility(View.GONE);
            }
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pbWeb != null) {
                pbWeb.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
