/*
 * Receives WeChat payment results. onCreate or onNewIntent hands the intent to the SDK, which
 * calls onResp. For a payment response, the outcome is reported to Game.callTs, and Game is
 * brought back to the front with the result code and message as extras. This activity then closes
 * 300 ms later with no closing animation.
 */
package com.pelronix.qiqijww.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.pelronix.qiqijww.Game;

/**
 * 微信支付结果回调Activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate so that onNewIntent can reuse it; it stays null if creation threw.
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.i("WXPayEntryActivity", "WXPayEntryActivity onCreate");
        
        try {
            // 初始化微信API
            wxApi = WXAPIFactory.createWXAPI(this, "wx1234567890abcdef");
            wxApi.handleIntent(getIntent(), this);
            
            Log.i("WXPayEntryActivity", "微信API初始化成功");
        } catch (Exception e) {
            Log.e("WXPayEntryActivity", "微信API初始化失败: " + e.getMessage());
            // On failure the activity closes at once, because no callback will arrive to finish
            // it.
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("WXPayEntryActivity", "WXPayEntryActivity onDestroy");
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("WXPayEntryActivity", "WXPayEntryActivity onNewIntent");
        
        // setIntent makes getIntent return the newest intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        // This is null when setup in onCreate failed, and in that case the new intent is dropped.
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("WXPayEntryActivity", "onReq, req type: " + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("WXPayEntryActivity", "微信支付回调 onResp, errCode: " + resp.errCode + ", type: " + resp.getType());
        
        // Responses of any other type are only logged, and nothing here finishes the activity for
        // them.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String result = "";
            
            // Only ERR_OK reports success, under "SimpleSDKPaySucc". Error, cancel and every other
            // code send "SimpleSDKPayFail" under "videoCallBack" and differ only in the logged
            // label.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "支付成功";
                    Game.callTs("SimpleSDKPaySucc", result);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = "支付失败";
                    Game.callTs("videoCallBack", "SimpleSDKPayFail");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "用户取消";
                    Game.callTs("videoCallBack", "SimpleSDKPayFail");
                    break;
                default:
                    result = "未知错误";
                    Game.callTs("videoCallBack", "SimpleSDKPayFail");
                    break;
            }
            
            // 记录日志
            Log.i("WXPayEntryActivity", "支付结果: " + result);
            
            // 回到游戏界面
            Intent intent = new Intent(this, Game.class);
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing Game in the task.
            // The intent then goes to that instance through onNewIntent instead of creating a new
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The raw errCode and the Chinese label chosen above travel as extras for Game to
            // read.
            intent.putExtra("wxpay_result_code", resp.errCode);
            intent.putExtra("wxpay_result_msg", result);
            startActivity(intent);
            
            // 延迟关闭当前Activity
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calling overridePendingTransition(0, 0) right after finish suppresses the
                    // exit animation.
                    finish();
                    // 禁用关闭动画
                    overridePendingTransition(0, 0);
                }
            }, 300); // 延迟300ms
        }
    }
}
