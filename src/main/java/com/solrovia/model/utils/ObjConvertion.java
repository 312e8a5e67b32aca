package com.solrovia.model.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ObjConvertion {
	private static final String TAG = ObjConvertion.class.getName();
	
	public static Map<String,String> objectToMap(Object object){
		Map<String,String> map = null;
		
		if(object != null){
			Map<String,String> fieldMap = new HashMap<String,String>();
			
			try {
				Field[] fields = object.getClass().getDeclaredFields();
				
				for (Field field : fields) {
					field.setAccessible(true);
					Object obj = field.get(object);
					if(obj != null){
						fieldMap.put(field.getName(), obj.toString());
					}
				}
				// 只有全部字段读取成功才返回结果
				map = fieldMap;
			} catch (Exception e) {
				Log.d(TAG,Log.getStackTraceString(e));
			}
		
		}
		
		return map;
	}

}
