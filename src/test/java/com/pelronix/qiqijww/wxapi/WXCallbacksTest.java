/*
 * Drives WeChat's callback activities with intents shaped like WeChat's own, and checks which
 * script calls reach the game: the login code, share success and pay results, plus the pay
 * activity's return to Game. fromWeChat and scripts are also used by StartApp.
 */
package com.pelronix.qiqijww.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelronix.qiqijww.Game;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WXCallbacksTest {

    /**
     * Game must exist first, because callTs goes through Game.instance.
     */
    @Before
    public void startGame() {
        Robolectric.buildActivity(Game.class).setup();
    }

    /** The intent that WeChat starts the callback activity with. */
    public static Intent fromWeChat(Class<? extends Activity> activity, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response fields go into the extras, where the callback activity reads them back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        // Besides the response, the intent carries the token and message extras; the checksum
        // takes the same content, version and package values as the extras beside it.
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, sdkVersion, "com.tencent.mm"));
    }

    /** The scripts handed to the game so far, once the engine's thread has run them. */
    public static List<String> scripts() {
        // Idling first lets queued script calls run before their log lines are read.
        ShadowLooper.idleMainLooper();
        List<String> scripts = new ArrayList<>();
        // Each script appears as a message under the bridge's log tag, so the list keeps their
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void loginAndShareResultsReachTheScript() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "0a1b2c";
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(WXEntryActivity.class, login)).setup().get();
        // The entry activity finishes after handing on the result.
        assertTrue(entry.isFinishing());

        // A share response with default fields counts as success.
        Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(WXEntryActivity.class, new SendMessageToWX.Resp())).setup();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled login sends nothing to the script.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, cancelled)).setup();

        // Only two scripts arrive: the login code, and ShareSuccess with the last share type,
        // still 0 here.
        assertEquals(List.of("wxCallBack(\"0a1b2c\")", "ShareSuccess(\"0\")"), scripts());
    }

    @Test
    public void payResultsReachTheScriptAndReturnToTheGame() {
        PayResp paid = new PayResp();
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(WXPayEntryActivity.class, paid)).setup().get();
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(Game.class.getName(), back.getComponent().getClassName());
        // These flags bring back the existing Game instead of starting a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        // 9 is only a default, to tell a missing extra from the 0 a success carries.
        assertEquals(0, back.getIntExtra("wxpay_result_code", 9));
        assertEquals("支付成功", back.getStringExtra("wxpay_result_msg"));
        // The pay activity finishes only after a delay: not at once, but by 300 ms.
        assertFalse(pay.isFinishing());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(pay.isFinishing());

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(WXPayEntryActivity.class, cancelled)).setup().get();
        assertEquals("用户取消", shadowOf(pay).getNextStartedActivity().getStringExtra("wxpay_result_msg"));

        // Success hands the result message to SimpleSDKPaySucc; a cancel sends videoCallBack with
        // SimpleSDKPayFail instead of its message.
        assertEquals(List.of("SimpleSDKPaySucc(\"支付成功\")", "videoCallBack(\"SimpleSDKPayFail\")"), scripts());
    }
}
