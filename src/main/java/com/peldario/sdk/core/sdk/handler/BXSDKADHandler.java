/*
 * Ad entry points for banner, interstitial, video, rewarded video and splash ads, each an empty
 * no-op here; a channel subclass overrides the ones it supports and the rest do nothing.
 */
package com.peldario.sdk.core.sdk.handler;

//广告相关
public abstract class BXSDKADHandler extends BXSDKHandler
{
	///banner
	public void createBanner(String bannerId)
	{

	}

	public void removeBanner(String onResult)
	{
		
	}

	public void showBanner(String onResult)
	{

	}

	public void hideBanner(String onResult)
	{

	}

    //插屏广告
    public void showInsertionAd(String onResult)
    {

    }

    //视频广告
    public void showVideoAd(String onResult)
    {

    }

    public void showRewardVideo(String onResult)
    {

    }

    //视频广告是否准备好
    public void IsVideoPrepare(String onResult)
    {

    }

    //开屏广告
    public void showSplashAd(String onResult)
    {

    }
}
