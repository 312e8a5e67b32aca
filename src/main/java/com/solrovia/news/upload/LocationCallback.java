/*
 * Receives one AMap location result. On success it saves city, area code, latitude and longitude
 * through the shared CoreAction; on error it logs. In every case it then stops and destroys the
 * client.
 */
package com.solrovia.news.upload;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationCallback implements AMapLocationListener
{
	@Override
	public void onLocationChanged(AMapLocation amapLocation)
	{
		if (amapLocation != null) {
			// Error code 0 means success; any other code is only logged, and no location is saved.
			if (amapLocation.getErrorCode() == 0) {
				double locationLatitude = amapLocation.getLatitude();
				double locationLongitude = amapLocation.getLongitude();
				String locationCity = amapLocation.getCity();
				String locationAdCode = amapLocation.getAdCode();
				
				/* 记录当前定位 */
				AMapLocationUtils.coreAction.getSharedPreferencesFilesMgr().saveLocationInfo(locationCity, locationAdCode, locationLatitude, locationLongitude);
				
				Log.d(AMapLocationUtils.tag, "** location:"+locationCity+", code:"+locationAdCode+", lat:"+locationLatitude+", lng:"+locationLongitude);
			} else {
				//显示错误信息ErrCode是错误码，errInfo是错误信息
				Log.e("** AmapError", "location Error, ErrCode:"+ amapLocation.getErrorCode() + ", errInfo:"+amapLocation.getErrorInfo());
			}
		} else {
			if (AMapLocationUtils.debug) Log.d(AMapLocationUtils.tag, "** amapLocation is null");
		}
		
		// This runs for null and error results too; it relies on start having set locationClient.
		AMapLocationUtils.locationClient.stopLocation();
		AMapLocationUtils.stop();
	}
	
}
