/*
 * Derives an AES key from three strings and encrypts text with it into Base64. initKey must be
 * called before encrypt, because the key lives in one static field shared by all callers.
 */
package com.elrinix.appbase.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesKeyHelper {
	private static SecretKeySpec key;

	// 密钥 = MD5(时间戳+验证码+设备号)的16字节
	public static void initKey(String timestamp, String smsCode, String deviceId) {
		try {
			// The 16-byte MD5 digest becomes an AES-128 key. The three parts are joined with no
			// separator.
			byte[] md5 = MessageDigest.getInstance("MD5")
					.digest((timestamp + smsCode + deviceId).getBytes(StandardCharsets.UTF_8));
			key = new SecretKeySpec(md5, "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	// AES/ECB/PKCS5Padding，结果Base64
	public static String encrypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// NO_WRAP keeps the Base64 output on one line with no newline characters.
			return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
