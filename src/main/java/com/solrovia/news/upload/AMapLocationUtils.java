/*
 * Starts a one-shot AMap location request and tears the client down afterwards. start builds a new
 * client in the static locationClient, applies high-accuracy options and starts it. The shared
 * LocationCallback stores the result and then calls stop, which destroys that client. The callback
 * also reads coreAction and the debug flag.
 */
package com.solrovia.news.upload;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.news.IIMNapplication;

public class AMapLocationUtils
{
	static String tag = AMapLocationUtils.class.getSimpleName();
	static boolean debug = false;
    
    /**
     * This is resolved when the class is first loaded, so the application instance must exist
     * before any member here is used.
     */
    static CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
    
	// 高德地图定位
	public static AMapLocationClient locationClient = null;
	public static AMapLocationClientOption locationOption = null;
	public static AMapLocationListener locationListener = new LocationCallback();
	
	public static void start(Context context)
	{
		/* 1. 初始化 */
		locationClient = new AMapLocationClient(context);
		
		//设置监听
		locationClient.setLocationListener(locationListener);
		locationOption = new AMapLocationClientOption();
		
		//设置定位模式为高精度模式
		locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
		
		locationOption.setNeedAddress(true);
		
		locationOption.setOnceLocation(true);
		
		locationOption.setWifiActiveScan(true);
		
		locationOption.setMockEnable(false);
		
		locationOption.setInterval(2000L);
		
		locationOption.setHttpTimeOut(5000L);	  
		locationClient.setLocationOption(locationOption);

		/* 2. 启动定位 */
		locationClient.startLocation();
		if (debug) Log.d(tag, "** 开始定位...");
	}
	
	
	public static void stop()
	{
		// The null check lets stop run before start; locationClient is not cleared, so it still
		// refers to the destroyed client.
		if (locationClient != null) {
			locationClient.onDestroy();
		}
	}
	
}
