/*
 * Base for channel SDK handlers: initSdk stores the activity, builds a Handler that routes unified
 * notifications to BXSDKUtils, then calls the subclass's init. The lifecycle callbacks are empty
 * hooks for subclasses to override. Config JSON given to parserConfigData feeds getSdkParam, and
 * pay parses the request JSON before handing it to paySdk. makeText and handlerNotifyUnified both
 * use handler, so initSdk must run before either.
 */
package com.peldario.sdk.core.sdk.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.peldario.sdk.core.sdk.BXSDKConfig;
import com.peldario.sdk.core.sdk.BXSDKUtils;
import com.peldario.sdk.core.sdk.bean.BXChannelSdkParam;
import com.peldario.sdk.core.sdk.bean.BXHandlerNotifyBean;
import com.peldario.sdk.core.sdk.bean.BXSdkPayData;
import com.peldario.sdk.core.tools.BXLogTools;
import com.peldario.sdk.core.tools.GJsonHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BXSDKHandler
{
	protected Activity	activity	= null;
	protected Handler handler;
	protected View playerView = null;

	private BXChannelSdkParam sdkParam;

	public void initSdk(Activity activity)
	{
		this.activity = activity;

		// The no-argument Handler binds to the calling thread's Looper, so initSdk must be called
		// on a thread that has one, and every posted message or Runnable runs on that thread.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				BXHandlerNotifyBean data = (BXHandlerNotifyBean) msg.obj;
				switch (msg.what)
				{
					case BXSDKConfig.HANDLER_NOTIFY_UNIFIED:
					{
						// thisSdk is this same handler object, so the notification is dispatched
						// together with the SDK instance that received it.
						BXSDKUtils.handlerNotifyUnified(thisSdk, data);
					}
					break;
					default:
						break;
				}
			}
		};
		// init runs after activity and handler are set, so subclasses can use both inside it.
		init();
	}

	protected abstract void init();

	public View getPlayerView() {
		return playerView;
	}

	public void setPlayerView(View playerView) {
		this.playerView = playerView;
	}

	public void makeText(final String value)
	{
        // Posting the Toast keeps it on the handler's thread even when makeText is called from
        // another thread.
        handler.post(new Runnable()
        {
            public void run()
            {
                try {
                    Toast.makeText(activity, value, Toast.LENGTH_LONG).show();
                }catch (NullPointerException e)
                {
                    e.printStackTrace();
                    BXLogTools.DebugForceLog(e.toString());
                }
            }
        });
	}

	public abstract void onDestroy();

	private BXSDKHandler thisSdk = this;
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{

	}

	public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		return true;
	}

	public void onNewIntent(Intent intent)
	{

	}

	public void startFinish()
	{
		BXLogTools.DebugForceLog("Base StartFinish:"+this.getClass().toString());
	}

	public void onPause()
	{
		
	}

	public void onResume()
	{

	}

	public void onStart()
	{
		
	}

	public void onRestart()
	{
		
	}

	public void onStop()
	{
		
	}

	public void onLowMemory()
	{

	}

	public void onTrimMemory(int level)
	{

	}

	public void onConfigurationChanged(Configuration config)
	{
		
	}

	public void onAttachedToWindow()
	{
		
	}

	public void attachBaseContext(Context context)
	{
		
	}

	/**
	 * 登录
	 */
	public void loginSdk(String onResult)
	{

	}

	/**
	 * 初始化log输出信息
	 */
	public void initLog()
	{
		BXLogTools.DebugLog("BX init BXPaySdkBase");
	}

	
	
	/**
	 * 从json源中解析数据
	 */
	public void parserConfigData(String config)
	{
		// A null or empty config returns early and leaves any earlier sdkParam in place.
		if (config==null || config.equals("")==true)
		{
			BXLogTools.DebugLog("this sdk Config Data null");
			return;
		}
		
		BXLogTools.DebugLog("parserConfigData:"+config);

		this.sdkParam = GJsonHelper.parserJsonToArrayBean(config, BXChannelSdkParam.class);
	}

	protected String getSdkParam(String key)
	{
		// Missing params, a missing data map or an absent key all give "" plus an error log, so a
		// caller cannot tell an absent key from one stored as an empty string.
		if (this.sdkParam!=null && this.sdkParam.getDatas()!=null && this.sdkParam.getDatas().containsKey(key))
		{
			return this.sdkParam.getDatas().get(key);
		}
		else
		{
			BXLogTools.DebugForceLog("error! getSdkParam null:"+key);
			return "";
		}
	}
	
	/**
	 * 支付请求
	 */
	public boolean pay(String payData)
	{
		BXLogTools.DebugLog("pay:"+payData);

		BXSdkPayData payDataInfo = null;
		try
		{
			payDataInfo = GJsonHelper.parserJsonToArrayBean(payData, BXSdkPayData.class);
		}
		catch (Exception e)
		{
			// On a parse failure the activity gets UNIFIED_FAIL with a "desc" entry, and paySdk is
			// never called.
			Map<String, String> map = new HashMap<String, String>();
			map.put("desc", "支付信息配置错误");
			BXSDKUtils.payNotify(this.activity, BXSDKConfig.UNIFIED_FAIL, map);
			BXLogTools.DebugForceLog("pay data error!"+payData);
			return false;
		}

		BXLogTools.DebugLog("payDataInfo:"+payData);
		return paySdk(payDataInfo);
	}

	/**
	 * 渠道支付实现，子类重写
	 */
	protected boolean paySdk(BXSdkPayData data)
	{
		// The base class has no channel payment, so unless a subclass overrides this, every pay
		// request ends here with false.
		BXLogTools.DebugForceLog("BXSDKHandler error! not paySdk "+data.toString());
		return false;
	}

	public void handlerNotifyUnified(BXHandlerNotifyBean notifyBean)
	{
		// Wrapping the bean under HANDLER_NOTIFY_UNIFIED makes the handler above pass it to
		// BXSDKUtils.handlerNotifyUnified on the handler's thread.
		Message msg = new Message(); // Message  
        msg.what = BXSDKConfig.HANDLER_NOTIFY_UNIFIED;   //消息(一个Integer值)  
        msg.obj = notifyBean; 
        handler.sendMessage(msg);
	}
}
