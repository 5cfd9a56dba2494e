/*
 * Receives WeChat SDK callbacks after a payment and passes the result to the rest of the app
 * through EventBus. Both onCreate and onNewIntent hand the delivered intent to the IWXAPI, which
 * calls back onReq or onResp.
 */
package com.ixdelio.antmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixdelio.antmall.data.event.WXPayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent sends the intent to this activity's onReq or onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matching the newest delivery before it is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response is logged with its errCode, whatever its type.
        Log.d("WXPayEntryActivity", "errCode = " + resp.errCode);
        // Only a response whose getType() equals 5 (COMMAND_PAY_BY_WX) posts the event and finishes. Other responses leave
        // this activity open.
        if (resp.getType() == 5) {//支付回调
            //微信支付
            WXPayResultEvent wxPayResultEvent = new WXPayResultEvent();
            // The event carries the response's errCode, the same value logged above.
            wxPayResultEvent.errCode = resp.errCode;
            // The event goes to EventBus's default instance, so subscribers must register with
            // EventBus.getDefault().
            EventBus.getDefault().post(wxPayResultEvent);
            finish();
        }
    }
}
