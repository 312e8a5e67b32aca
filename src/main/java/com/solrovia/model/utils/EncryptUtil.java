package com.solrovia.model.utils;

import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5加密方法
 *
 */
public class EncryptUtil {

	private static final String TAG = EncryptUtil.class.getName();

	public static String makeMD5(String password) {
		try {
			// 得到一个信息摘要器
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(password.getBytes());
			byte[] result = digest.digest();
			BigInteger bigInteger = new BigInteger(1, result);
			password = String.format("%032x", bigInteger);
		} catch (Exception e) {
			Log.d(TAG, Log.getStackTraceString(e));
		}

		return password;

	}
	
	/**
	 * 扩展userID：不足32位时先做MD5，再在四个位置插入两位字符
	 */
	public static String extendUserID(String userID){
		String extendUserID = null;
		if(userID == null){
			extendUserID = null;
		}else{
			if(userID.length() < 32){
				userID =  EncryptUtil.makeMD5(userID);
				// 十六进制结果会省略前导0，补足32位
				while (userID.length() < 32) {
					userID = "0" + userID;
				}
			}
			StringBuilder sb = new StringBuilder(userID);
			
			sb.insert(32, userID.substring(30,32));
			sb.insert(24, userID.substring(20,22));
			sb.insert(16, userID.substring(10,12));
			sb.insert(8, userID.substring(0,2));
			extendUserID = sb.toString();
		}
		return extendUserID;
	}

}
