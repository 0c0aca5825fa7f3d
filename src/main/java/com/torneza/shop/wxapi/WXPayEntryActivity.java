/*
 * Receives WeChat payment results and turns them into toasts and an in-app broadcast. onCreate and
 * onNewIntent both hand the incoming intent to the WeChat API, which calls back onResp.
 * onNewIntent also replaces the stored intent, so a reused activity works from the newest one.
 * onResp reads the extData tag of the payment response to decide which screen to notify on the
 * action wxPay, then finishes the activity.
 */
package com.torneza.shop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torneza.shop.config.Config;
import com.torneza.shop.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, Config.WX_APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			PayResp payResp = (PayResp) resp;
			String type = payResp.extData;
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("wxPay");
			// Limiting the broadcast to this package keeps payment outcomes inside the app.
			intent.setPackage(getPackageName());
			// On success only the GoodsOrderPayActivity tag triggers a broadcast; any other tag
			// just closes the activity.
			switch (type) {
				case "GoodsOrderPayActivity":
					intent.putExtra("type", "GoodsOrderPayActivity");
					sendBroadcast(intent);
					ToastUtils.makeText(this,"支付成功");
					break;
				default:
					break;
			}
            finish();
		}

		// A general error shows a failure toast and closes without any broadcast.
		if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
			ToastUtils.makeText(this,"支付失败");
            finish();
		}
		if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			ToastUtils.makeText(this,"用户取消");
			PayResp payResp = (PayResp) resp;
			String type = payResp.extData;
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("wxPay");
			intent.setPackage(getPackageName());
			// On cancel the broadcast also carries action cancle, and both the
			// GoodsOrderPayActivity and VipCardPay tags are notified.
			switch (type) {
				case "GoodsOrderPayActivity":
					intent.putExtra("type", "GoodsOrderPayActivity");
					intent.putExtra("action","cancle");
					sendBroadcast(intent);
					ToastUtils.makeText(this,"用户取消");
					break;
				case "VipCardPay":
					intent.putExtra("type", "VipCardPay");
					intent.putExtra("action","cancle");
					sendBroadcast(intent);
					ToastUtils.makeText(this,"用户取消");
					break;
				default:
					break;
			}
            finish();
		}
	}
}
