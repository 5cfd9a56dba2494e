/*
 * Tests WXEntryActivity by delivering WeChat requests through the OpenSDK's own channel, so the
 * activity parses them as it would from the WeChat app. weChatOpens sends the extras with
 * MMessageActV2 and picks up the intent that was started; weChatSends packs a request and builds
 * the entry activity from that intent. Two kinds of request are covered: a message request and an
 * app-data display.
 */
package com.ixdelio.antmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.ui.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WeChat's requests to the app, handed over the way the WeChat app does (the OpenSDK's channel). */
public class WXEntryActivityTest extends AppTestBase {

    /** The intent the WeChat app opens the target with, carrying a request's or response's extras (the OpenSDK's channel). */
    public static Intent weChatOpens(Class<? extends Activity> target, Bundle extras) {
        // The channel's token key, which the receiving side checks before it accepts the extras.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = target.getName();
        args.content = "weixin://send";
        args.bundle = extras;
        // send starts the target activity; under Robolectric it is only recorded, so nextStarted
        // returns its intent.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return nextStarted();
    }

    /** WeChat opens the app's WXEntryActivity with the request; the activity it shows. */
    private static WXEntryActivity weChatSends(BaseReq req) {
        Bundle extras = new Bundle();
        // The request writes its type and fields into the extras, which the entry activity reads
        // back.
        req.toBundle(extras);
        return Robolectric.buildActivity(WXEntryActivity.class, weChatOpens(WXEntryActivity.class, extras)).setup().get();
    }

    @Test
    public void aMessageRequestLaunchesTheAppAndAppDataIsShown() {
        // A message request makes the entry launch MainActivity and finish itself.
        WXEntryActivity entry = weChatSends(new GetMessageFromWX.Req());
        Intent launched = nextStarted();
        assertEquals(MainActivity.class.getName(), launched.getComponent().getClassName());
        assertTrue(entry.isFinishing());

        WXAppExtendObject data = new WXAppExtendObject();
        data.extInfo = "goods 101";
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        show.message = new WXMediaMessage(data);
        // The extInfo of a display request is shown as a toast, and no activity is started for it.
        weChatSends(show);
        assertEquals("goods 101", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
