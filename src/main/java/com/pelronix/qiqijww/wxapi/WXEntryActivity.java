/*
 * Receives WeChat share and login results. The activity is opened with an intent from WeChat and
 * hands it to the SDK, whose onResp callback forwards only successful outcomes to Game.callTs
 * before the activity finishes.
 */
package com.pelronix.qiqijww.wxapi;

import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.pelronix.qiqijww.Game;

import base.BaseActivity;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("WXLogin", "wxEntryActivity onCreate");

		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");

		try {
			// handleIntent parses the incoming intent and calls back onReq or onResp on this
			// handler; its boolean result is only logged.
			boolean isExt = api.handleIntent(getIntent(), this);
			Log.i("WXLogin", "intent :" + isExt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The activity finishes here whether or not the intent was handled.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		System.out.println("Enter the onResp");
	}

	@Override
	public void onResp(BaseResp resp) {
		
		String resultData = "";
		
		Log.i("WXLogin", "WXEntryActivity onResp err:" + resp.errCode);

		// Cancelled or failed responses reach no Game callback and only close the activity.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			Log.i("WXEnterAct", "BaseResp.ErrCode.ERR_OK");
			if (resp instanceof SendMessageToWX.Resp) {
				Log.i("WX onResp", "Is SendMessageToWX.Resp");
				// A share result carries no payload, so the string form of the share type last
				// stored on Game is sent instead.
				resultData = Game.mLastWxType + "";
				Game.callTs("ShareSuccess", resultData);
			
				
			} else if (resp instanceof SendAuth.Resp) {
				Log.i("WX onResp", "Is SendAuth.Resp");
				// For a login, the authorization code from SendAuth.Resp is sent under
				// "wxCallBack".
				resultData = ((SendAuth.Resp) resp).code;
				Game.callTs("wxCallBack", resultData);
			} else {
				Log.i("WX onResp", "NoNo");
			}
		}

		finish();
	}

}
