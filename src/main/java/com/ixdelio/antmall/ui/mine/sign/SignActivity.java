/*
 * Sign-in screen. It asks the presenter for the user's sign detail with the stored access token,
 * and shows the result through showSign: button state, streak days, points, the gift list and a
 * web page of rules. Tapping sign calls the presenter; refreshSign and showGift then reload the
 * detail. Gift claims come in as events posted by SignGiftAdapter, and the activity stays
 * subscribed from onCreate until onDestroy.
 */
package com.ixdelio.antmall.ui.mine.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.SignContract;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.event.GetGiftEvent;
import com.ixdelio.antmall.data.entity.mine.SignEntity;
import com.ixdelio.antmall.presenter.merchant.SignPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到送好礼
 */
@Deprecated
public class SignActivity extends BaseActivity implements SignContract.SignDetailView {

    @Bind(R.id.tv_sign_days)
    TextView tvSignDays;
    @Bind(R.id.tv_sign_score)
    TextView tvSignScore;
    @Bind(R.id.xrl_sign_gift)
    RecyclerView xrlSignGift;
    @Bind(R.id.wv_sign_content)
    WebView wvSignContent;
    @Bind(R.id.btn_sign)
    Button btnSign;

    /**
     * Streak count from the latest detail, used to build the days label.
     */
    private int signDays;
    private SignGiftAdapter giftAdapter;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The presenter is created here, so the presenter casts in onClick, showSign callbacks and
        // showGetGift rely on initData having run first.
        presenter = new SignPresenter(this);
        ((SignPresenter) presenter).loadSignDetail(UserManager.get().getAccess_token());
    }

    @Override
    protected void initViews() {
        xrlSignGift.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so showSign can later feed it the gift list.
        xrlSignGift.setAdapter(giftAdapter = new SignGiftAdapter(this));

        wvSignContent.setWebChromeClient(new WebChromeClient());
        wvSignContent.setWebViewClient(new WebViewClient());
        WebSettings settings = wvSignContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Several settings below are set again; the last call wins, so the layout algorithm ends
        // at NARROW_COLUMNS.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // Cached pages are used when present, even if stale, before the network is tried.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        wvSignContent.setVerticalScrollBarEnabled(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @OnClick({R.id.iv_back, R.id.btn_sign})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sign:
                ((SignPresenter) presenter).signIn(0);
                break;
        }
    }

    @Override
    public void showSign(SignEntity data) {
        // Values 1, 2 and 3 each disable the button with their own label; any other value, such as
        // 0, leaves the button as it already was.
        switch (data.getIs_sign()) {
            case 1://1已签到
                btnSign.setText("已签到");
                btnSign.setEnabled(false);
                break;
            case 2://  2未开始
                btnSign.setText("未开始");
                btnSign.setEnabled(false);
                break;
            case 3://    3已结束
                btnSign.setText("已结束");
                btnSign.setEnabled(false);
                break;
            default:
                break;
        }
        signDays = data.getSign();
        tvSignDays.setText("已经连续签到" + signDays + "天");
        tvSignScore.setText(data.getPoints());
        // A null or empty gift list leaves the adapter's previous items on screen rather than
        // clearing them.
        if (data.getGift_list() != null && !data.getGift_list().isEmpty()) {
            giftAdapter.setItems(data.getGift_list());
        }
        wvSignContent.loadUrl(data.getLink());
    }

    /**
     * The returned gift is not read; the whole detail is reloaded so the gift statuses come from
     * the server.
     */
    @Override
    public void showGift(SignEntity.GiftListBean data) {
        ((SignPresenter) presenter).loadSignDetail(UserManager.get().getAccess_token());
    }

    @Override
    public void refreshSign() {
        // The button is disabled at once, before the reload, so it cannot be tapped again while
        // the new detail is in flight.
        btnSign.setText("已签到");
        btnSign.setEnabled(false);
        ((SignPresenter) presenter).loadSignDetail(UserManager.get().getAccess_token());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Registering here means claim events are delivered only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the presenter call be made from the UI thread no matter which thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGetGift(GetGiftEvent event) {
        ((SignPresenter) presenter).receiveGift(event.getGift());
    }

}
