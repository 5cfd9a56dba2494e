package com.ixdelio.antmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixdelio.antmall.data.event.WXPayResultEvent;
import com.tencent.b.a.f.a;
import com.tencent.b.a.f.b;
import com.tencent.b.a.f.d;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements b {

    private a wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = d.a(this, "YOUR_WECHAT_APP_ID");
        wxApi.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent matches what is handled next.
        setIntent(intent);
        wxApi.a(intent, this);
    }

    @Override
    public void a(com.tencent.b.a.b.a req) {

    }

    @Override
    public void a(com.tencent.b.a.b.b resp) {
        Log.d("WXPayEntryActivity", "errCode = " + resp.a);
        // Only a response whose a() equals 5 posts the event and finishes. Other responses leave
        // this activity open.
        if (resp.a() == 5) {//支付回调
            //微信支付
            WXPayResultEvent wxPayResultEvent = new WXPayResultEvent();
            // The event carries the response's a field, the same value logged above.
            wxPayResultEvent.index = resp.a;
            EventBus.getDefault().post(wxPayResultEvent);
            finish();
        }
    }
}
