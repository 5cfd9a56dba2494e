/*
 * Shows a web page whose address comes from the launching intent, optionally adding the user's
 * access token as a query parameter and hiding the header for game-center pages. The token reaches
 * the URL in one of three ways: initData calls appendAccessToken directly, the login screen is
 * opened and a LoginSuccessEvent later triggers appendAccessToken, or page script calls the "App"
 * bridge and the presenter's reply arrives in showToken. A page file input goes through
 * ChromeClient.onShowFileChooser, a camera/gallery dialog, permission requests and
 * onActivityResult. Each path must hand exactly one value, or null, back to the stored WebView
 * callback and then clear it. The share button removes the token from the current URL before
 * building the share entry.
 */
package com.ixdelio.antmall.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.FileUtils;
import com.hy.libs.utils.Logger;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.WebTokenContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.data.event.LoginSuccessEvent;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.data.event.WalletRefreshEvent;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LoginInfo;
import com.ixdelio.antmall.data.entity.goods.ShareEntity;
import com.ixdelio.antmall.presenter.list.WebTokenPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.login.LoginActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinBuyActivity;
import com.ixdelio.antmall.widget.ShareDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WebTokenContract.View so that WebTokenPresenter can hand a refreshed token back
 * through showToken.
 */
public class HomeWebActivity extends BaseActivity implements WebTokenContract.View {
    private static final String TAG = HomeWebActivity.class.getSimpleName();

    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;

    @Bind(R.id.pb_webview)
    ProgressBar pbWeb;
    @Bind(R.id.wb_content)
    WebView wvContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_share)    ImageView tvShare;

    /**
     * The address this screen loads. It is rewritten in place each time a token is inserted, so
     * later token updates see the already tokenized form and replace the value rather than adding
     * it again.
     */
    private String url;
    private String title;
    /**
     * Also assigned to the inherited presenter field in initData. JsBridge.getSureToken uses it to
     * request a new token.
     */
    private WebTokenPresenter presenter5;
    /**
     * Callback for the page's file input. It is set by onShowFileChooser and must get a value or
     * null exactly once, then be cleared, or the input keeps waiting.
     */
    private ValueCallback<Uri[]> filePathCallbacks;//5.0及以上的回调
    /**
     * Content URI of the file the camera app writes into. It is kept in the saved instance state
     * because the activity may be recreated while the camera is open.
     */
    private Uri photoUri;
    private boolean addToken;
    private ValueCallback<Uri> filePathCallback;//小于5.0的回调
    /**
     * Set only when initData sends the user to log in. It lets the next onResume, which follows
     * creation, skip the close-if-logged-out check once.
     */
    private boolean loginPending;
    private boolean showTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen window feature has to be requested before setContentView, so the
        // game-page check reads the intent here instead of in initData.
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra.contains("http://ant-home.example/games/")){//全屏
            isGamePage = true;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_home_web);
         /*接受eventbus*/
        EventBus.getDefault().register(this);
    }


   @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so bus events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        initWebView();
    }

    @Override
    protected void initData() {
        // Defaults to true, so the header shows titles unless the caller passes false.
        showTitle = getIntent().getBooleanExtra("show_title", true);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        addToken = getIntent().getBooleanExtra("add_token",false);
        // The same instance goes into the base class's presenter field and into presenter5, which
        // the JavaScript bridge uses.
        presenter= presenter5= new WebTokenPresenter(this);
        Logger.log(TAG, "链接url ："+url+",title:"+title + "showTitle :"+showTitle);

        //游戏中心隐藏标题栏
        if (url.contains("http://ant-home.example/games/")){
            // Game pages drop the whole header, so the intent title is never shown for them.
            rlHeader.setVisibility(View.GONE);
        }else
            if (!TextUtils.isEmpty(title) && showTitle)
            tvTitle.setText(title);

        //增加accessToken
        if (addToken){
            // With no cached token, the user is treated as logged out. All three caches are
            // cleared and the login screen opens. The page is loaded later by loginSuccess, and
            // onResume closes this screen if the user comes back still without a token.
            if (TextUtils.isEmpty(UserManager.get().getAccess_token())) {
                UserInfoManager.clear();
                UserManager.clear();
                UserManager2.clear();
                loginPending = true;
                ToastUtils.show(this, "请先登录");
                ActivityUtils.startActivity(this, LoginActivity.class);
            }else {
                appendAccessToken();

            }
        }else {
            // Without add_token the URL loads exactly as passed in.
            wvContent.loadUrl(url);
        }

    }


    @Override
    protected void initListeners() {

    }


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    void initWebView() {
        // The share icon starts invisible, although onClick still handles it.
        tvShare.setVisibility(View.INVISIBLE);
        // Default header text. onReceivedTitle only puts the page's own title in the header while
        // this field is empty.
        title = "详情";
        if (showTitle)
        tvTitle.setText(title);

        wvContent.setWebChromeClient(new ChromeClient());
        wvContent.setWebViewClient(new ViewClient());
        wvContent.getSettings().setJavaScriptEnabled(true);
        // Exposes JsBridge's annotated methods to page scripts as the global object App, for
        // example App.getSureToken().
        wvContent.addJavascriptInterface(new JsBridge(), "App");

        wvContent.getSettings().setSupportZoom(true);          //支持缩放
        wvContent.getSettings().setTextZoom(100);  //保持字体大小不变
        wvContent.getSettings().setDefaultTextEncodingName("utf-8");   //设置默认编码
        wvContent.getSettings().supportMultipleWindows();              //多窗口
        wvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        wvContent.getSettings().setAllowFileAccess(true);              //设置可以访问文件
        wvContent.getSettings().setNeedInitialFocus(true);             //当webview调用requestFocus时为webview设置节点
        wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        wvContent.getSettings().setLoadsImagesAutomatically(true);     //支持自动加载图片
        wvContent.getSettings().setUseWideViewPort(true);     //支持viewport
        wvContent.getSettings().setLoadWithOverviewMode(true);     //缩放至屏幕大小
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);   //适应内容大小  保持
        wvContent.getSettings().setDomStorageEnabled(true);          //开启DOM存储

    }

    @Override
    public void showToken(BaseData<AccessToken> dataEntity) {
        Logger.log(pageName, "into showData()");
        if (dataEntity!=null){
            // Replaces an existing token value. For "p?x=1&access_token=old&y=2", indexStart
            // points at "access_token" and indexEnd at the following '&'. The text
            // "access_token=old" becomes "access_token=NEW", giving "p?x=1&access_token=NEW&y=2".
            if (!TextUtils.isEmpty(url) && url.contains("access_token")){
                int indexStart = url.indexOf("access_token");
                int indexEnd = url.indexOf("&",indexStart);
                if (indexEnd > -1){

                    url = url.replace(url.substring(indexStart,indexEnd),"access_token="+dataEntity.getData().getAccess_token());
                }else {
                    // When the token is the last parameter, everything from "access_token" to the
                    // end is replaced.
                    url = url.replace(url.substring(indexStart,url.length()),"access_token="+dataEntity.getData().getAccess_token() );
                    Logger.log(pageName,"url :"+url.substring(0, url.indexOf("access_token")));
                }
            }else {
                // Uses '&' when a query string already exists and '?' otherwise, so "p" becomes
                // "p?access_token=T" and "p?x=1" becomes "p?x=1&access_token=T".
                if (url.contains("?") && url.contains("="))
                url = url +"&access_token="+dataEntity.getData().getAccess_token();
                else
                    url = url + "?"+"access_token="+dataEntity.getData().getAccess_token();
            }
            // Only the part before the token is logged, so the token value stays out of the log.
            Logger.log(pageName,"url :"+url.substring(0, url.indexOf("access_token")));
            loadWebUrl();
        } else {
            UserInfoManager.clear();
            UserManager.clear();
            UserManager2.clear();
            Intent intent = new Intent();
            intent.setClass(this,LoginActivity.class);
            startActivity(intent);
        }
    }

    private void loadWebUrl() {
        wvContent.loadUrl(url);
    }
    /**
     * Shows the progress bar while a page loads and hides it when loading finishes or fails. The
     * null checks guard the bound view.
     */
    private class ViewClient extends WebViewClient{

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pbWeb!=null) {
                pbWeb.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pbWeb!=null) {
                pbWeb.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (pbWeb!=null) {
                pbWeb.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Drives the progress bar, fills in a missing header title and receives file-input requests
     * from the page.
     */
    private class ChromeClient extends WebChromeClient{

        @Override
        public boolean onJsAlert(WebView view, String pageUrl, String message, JsResult result) {
            return super.onJsAlert(view, pageUrl, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pbWeb!=null){
                pbWeb.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //网页缺省标题的时候
            if (TextUtils.isEmpty(HomeWebActivity.this.title) && showTitle && !isGamePage){
                HomeWebActivity.this.title = title;
                tvTitle.setText(title);
            }
        }

        // For Android  >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbackSe, WebChromeClient.FileChooserParams fileChooserParams) {
            Logger.log(TAG,"into onShowFileChooser >5.0");
            // Stores the callback until the dialog is cancelled, permission is denied or a picker
            // result arrives. Returning true tells WebView that the app will answer it.
            filePathCallbacks = filePathCallbackSe;
            showPickerDialog();
            return true;
        }
    }
    /**
     * Methods reachable from page JavaScript as App.*. WebView calls them on its own background
     * thread, not on the main thread.
     */
    class JsBridge{
        @JavascriptInterface
        public String getSureToken(){
            // When logged in, the stored credentials are sent to the presenter. The new token
            // arrives asynchronously in showToken, which reloads the page. The method always
            // returns an empty string, so the token never goes back to the script directly.
            if (!TextUtils.isEmpty(UserManager.get().getAccess_token())){
               LoginInfo loginInfo= UserManager2.get();
               String login =  loginInfo.getLogin();
               String password =  loginInfo.getPassword();
               String type =  loginInfo.getType();
               presenter5.refreshToken(login,password,type);
            } else {
                UserInfoManager.clear();
                UserManager.clear();
                UserManager2.clear();
                Intent intent = new Intent();
                intent.setClass(HomeWebActivity.this,LoginActivity.class);
                startActivity(intent);
            }
            return "";
        }
        @JavascriptInterface
        public void goRecharge(){
            ActivityUtils.startActivity(HomeWebActivity.this,AntCoinBuyActivity.class);
        }
        @JavascriptInterface
        public void payResultConfirm(){
            // Tells other screens to select the rb_line_up tab, then closes this page.
            EventBus.getDefault().post(new TabSelectEvent(R.id.rb_line_up));
            finish();
        }
        @JavascriptInterface
        public void closeGameCenter(){
            finish();
        }
    }

    /**
     * Item 0 opens the camera and item 1 the gallery. Request code 4 (camera) and 3 (gallery) are
     * matched in onRequestPermissionsResult.
     */
    public void showPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        CancelListener cancelListener = new CancelListener();
        // Backing out of the dialog sends null to the pending callback, so the file input stops
        // waiting.
        builder.setOnCancelListener(cancelListener);
        builder.setTitle("选择");
        String[] items = {"相机","相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The camera path opens directly only when camera, read and write storage
                    // permissions are all granted. Otherwise it asks for all three.
                    if ((ContextCompat.checkSelfPermission(HomeWebActivity.this,
                            android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(HomeWebActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(HomeWebActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) ) {
                        openCamera();
                    } else {
                        ActivityCompat.requestPermissions(HomeWebActivity.this,
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                4);
                    }
                } else {
                    // The gallery path needs only read access to open immediately.
                    if (ContextCompat.checkSelfPermission(HomeWebActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(HomeWebActivity.this,
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                3);
                    } else {
                        openGallery();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * If no app can handle image capture, the plain intent is returned without EXTRA_OUTPUT and
     * photoUri is left unchanged. The output file is a newly named jpg under
     * AppStorage.rootDirectory plus "cache_images".
     */
    public Intent createCameraIntent() throws IOException {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = FileUtils.createFile(AppStorage.rootDirectory + "cache_images" + File.separator + FileUtils.createFileName("jpg"));
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws.
                photoUri = FileProvider.getUriForFile(this,
                        "com.ixdelio.antmall.photopicker.fileprovider", photoFile);
                // How write access reaches the camera app depends on the API level. From Lollipop
                // the flag alone is enough. On Jelly Bean the URI also goes into ClipData so the
                // flag applies to it. On older versions each matching package is granted access
                // explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    final ClipData clip = ClipData.newUri(getContentResolver(),
                            "A photo", photoUri);
                    cameraIntent.setClipData(clip);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(
                            cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }
                // The camera writes the full image to photoUri. The result intent may then carry
                // no data, which is why onActivityResult uses photoUri instead.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }
        }
        return cameraIntent;
    }

    public void openCamera() {
        try {
            Intent intent = createCameraIntent();
            // Request code 1 is handled as the camera case in onActivityResult.
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            Toast.makeText(this,"无法启用系统相机",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 打开系统相册
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2. The picked image's URI comes back in the result intent's data.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, such as a user cancel, sends null to whichever callback is
        // pending and clears it.
        if (resultCode != RESULT_OK) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
            return;
        }

        switch (requestCode) {
            case 1: // 拍照
                // photoUri was set by createCameraIntent or restored from the saved state.
                if (photoUri != null) {
                    handleFileResult(true, photoUri);
                } else {
                    ToastUtils.show(MApplication.getAppContext(),"拍照文件获取失败...");
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                    if (filePathCallbacks != null) {
                        filePathCallbacks.onReceiveValue(null);
                        filePathCallbacks = null;
                    }
                }
                break;
            case 2: // 相册
                if (data != null) {
                    Uri originalUri = data.getData();
                    if (originalUri != null) {
                        handleFileResult(false, originalUri);
                    } else {
                        ToastUtils.show(MApplication.getAppContext(),"获取数据为空");
                    }
                }
                break;
        }
    }

    /**
     * Prefers the newer array callback, wrapping the single URI in a one-element array, and clears
     * whichever callback it uses. If neither is pending, only a toast is shown.
     */
    public void handleFileResult(boolean fromCamera, Uri resultUri) {
        if (filePathCallbacks != null) {
            Uri[] results;
            results = new Uri[]{resultUri};
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(resultUri);
            filePathCallback = null;
        }else {
            ToastUtils.show(MApplication.getAppContext(),"无法获取数据");
        }
    }
    /**
     * Sends null to any pending callback. It ignores its dialog argument, which is why
     * onRequestPermissionsResult can call it with null.
     */
    private class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share,R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                // Removes the access_token parameter from the displayed URL before sharing. For
                // "p?x=1&access_token=T&y=2", the first '&' comes before the token, so
                // "&access_token=T" is cut, leaving "p?x=1&y=2". For "p?access_token=T&y=2",
                // "access_token=T&" is cut, leaving "p?y=2".
                String url = wvContent.getUrl();
                String tempUrl = url;
                if (!TextUtils.isEmpty(url) && url.contains("access_token")){
                    int indexStart = url.indexOf("access_token");
                    int indexEnd = url.indexOf("&",indexStart);
                    int indexContainMore = url.indexOf("&");
                    if (indexEnd > -1){
                        if (indexContainMore < indexStart) {//默认token前还有参数
                            tempUrl = url.replace(url.substring(indexStart - 1, indexEnd ), "");
                        }else {
                            tempUrl = url.replace(url.substring(indexStart ,indexEnd +1), "");
                        }
                    }else {
                        // Token is the last parameter: for "p?x=1&access_token=T", the separator
                        // before it is removed too, leaving "p?x=1".
                        tempUrl = url.replace(url.substring(indexStart-1,url.length()),"");
                        Logger.log(pageName,"url :"+url.substring(0, indexStart));
                    }
                }
                Logger.log(pageName,"分享 tempUrl :"+tempUrl);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setActivity(HomeWebActivity.this);
                shareEntity.setLinkUrl(tempUrl.trim());
                // The share title is the title WebView reports for the current page, not this
                // screen's header text.
                shareEntity.setTitle(wvContent.getTitle());
                shareEntity.setContent("来自蚂蚁排兑的分享");
                new ShareDialog(HomeWebActivity.this, shareEntity,R.style.showDialog).showShare();
                break;
        }
    }

    //接受eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event){
        // Runs after the login screen reports success. It rebuilds url with the freshly cached
        // token and loads it.
        appendAccessToken();
        Logger.log(pageName,"into loginSuccess()");
    }
    //接受eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWebView(WalletRefreshEvent event){
        // Reloads only when a page has already been loaded.
        if (!TextUtils.isEmpty(wvContent.getUrl()))
            wvContent.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through WebView history first and leaves the page only when there is no
        // history left.
        if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN) {
            if(wvContent.canGoBack()) {
                wvContent.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera path: only the first result, the camera permission, decides whether the camera
        // opens or the pending callback gets null.
        if (requestCode == 4) { // 相机
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                new CancelListener().onCancel(null);
            }
        }else if (requestCode == 3) { // 相册
            openGallery();
        }
    }


    /**
     * 拼装token
     */
    private void appendAccessToken() {
        // Same rewrite as showToken, but the token comes from the UserManager cache. For "p?x=1",
        // with no existing token, it produces "p?x=1&access_token=T".
        if (!TextUtils.isEmpty(url) && url.contains("access_token")) {
            int indexStart = url.indexOf("access_token");
            int indexEnd = url.indexOf("&", indexStart);
            if (indexEnd > -1) {
                url = url.replace(url.substring(indexStart,indexEnd),"access_token="+ UserManager.get().getAccess_token() );
            } else {
                url = url.replace(url.substring(indexStart,url.length()),"access_token="+ UserManager.get().getAccess_token() );
                Logger.log(pageName, "url :" + url.substring(0, url.indexOf("access_token")));
            }
        } else if (url.contains("?")&&url.contains("="))
            url = url + "&"+"access_token="+ UserManager.get().getAccess_token();
        else
            url = url + "?"+"access_token="+ UserManager.get().getAccess_token();
        Logger.log(pageName, "url :" + url.substring(0, url.indexOf("access_token")));
        loadWebUrl();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the camera output URI before the base restore, so a photo taken while the
        // activity was recreated can still be delivered.
        photoUri = savedInstanceState.getParcelable("URI");
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putParcelable("URI", photoUri);
        super.onSaveInstanceState(savedInstanceState);
    }
    /**
     * Set in onCreate for game pages. It stops page titles from being written into the header.
     */
    private boolean isGamePage;
    @Override
    protected void onResume() {
        super.onResume();
        // For pages that need a token, returning here with no token closes the screen. The one
        // exception is the onResume right after initData opened the login screen, which
        // loginPending skips.
        if (addToken) {//需要token的页面未登录返回时关闭
            if (!loginPending && TextUtils.isEmpty(UserManager.get().getAccess_token())) {
                finish();
            }
        }
            // Cleared on every resume, so the skip applies only once.
            loginPending = false;

    }
}
