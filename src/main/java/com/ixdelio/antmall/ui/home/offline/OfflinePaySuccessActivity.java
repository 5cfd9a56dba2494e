/*
 * Shows the outcome of an offline payment, using the extras OfflinePayActivity puts in the Intent
 * (store logo, price text, line-up id, pay type) together with the cached user's nickname and
 * avatar. The confirm button sends the line-up id and pay type to the alertLineUp endpoint. On
 * errcode 0 with data, a LineUpResultDialog appears. Its confirm posts a TabSelectEvent for the
 * line-up tab, then finishes OfflinePayActivity and this screen.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.app.AppManager;
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.LineUpResultDialog;
import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线下支付成功页面
 */
public class OfflinePaySuccessActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @Bind(R.id.tv_nick_name)
    TextView tvNickname;
    @Bind(R.id.iv_avator)
    ImageView ivAvator;

    @Override
    protected void initViews() {
        tvTitle.setText("转账结果");
        // The nickname and avatar come from the user cached in UserInfoManager, not from the
        // Intent.
        tvNickname.setText(UserInfoManager.get().getNickname());
        ImageLoader.loadCircleImage(this, UserInfoManager.get().getHead_url(),
                ivAvator, R.drawable.bg_default_circle_pic);

        ImageLoader.loadImage(this, getIntent().getStringExtra("payResultStoreImg"),
                ivStoreLogo, R.drawable.bg_default_circle_pic);
        // payResultPrice is the raw text typed on the pay screen before any coupon deduction,
        // shown as it is.
        tvPrice.setText(getIntent().getStringExtra("payResultPrice"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_pay_success);
    }

    @OnClick({R.id.ll_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_confirm:
                confirmLineUp();
                break;
        }
    }

    private void confirmLineUp() {
        showLoading("");
        // The pay type defaults to 0 when the extra is absent; OfflinePayActivity sends 2 for
        // balance and 1 for WeChat or Alipay, and the second argument is always null. The call
        // runs on an IO thread and its callbacks on the main thread, and the subscription is
        // dropped on DESTROY.
        ApiClient.createService(OfflineShopApi.class)
                .alertLineUp(getIntent().getStringExtra("payResultLineupId"),
                        null,
                        getIntent().getIntExtra("payResultPayType", 0))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // onCompleted does not run after an error, so hide the loading indicator here.
                        hideLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    public void onLineUp(BaseData<LineUpEntity> fastMealNumInfoEntityBaseData) {
                        // A nonzero errcode or a null payload shows the server message and no
                        // dialog.
                        if (fastMealNumInfoEntityBaseData.geterrcode() == 0
                                && fastMealNumInfoEntityBaseData.getData() != null) {
                            LineUpResultDialog lineUpResultDialog =
                                    new LineUpResultDialog(OfflinePaySuccessActivity.this);
                            // The dialog receives the nested payload of the reply,
                            // getData().getData().
                            lineUpResultDialog.setLineUpData(fastMealNumInfoEntityBaseData.getData().getData())
                                    .setOnConfirmClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The tab switch is posted first, then AppManager
                                            // closes the pay screen and this screen finishes, so
                                            // both offline screens are removed.
                                            EventBus.getDefault().post(new TabSelectEvent(R.id.rb_line_up));
                                            AppManager.getInstance().finishActivity(OfflinePayActivity.class);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            showToast(fastMealNumInfoEntityBaseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Items arrive untyped and are cast to BaseData before onLineUp reads the
                        // errcode and data.
                        onLineUp((BaseData) o);
                    }
                });
    }
}
