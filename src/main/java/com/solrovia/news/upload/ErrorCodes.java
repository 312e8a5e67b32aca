/*
 * Maps SDK and server return codes to Chinese user-facing messages with a single switch. Any code
 * without a case leaves the message null, so callers must handle a null result.
 */
package com.solrovia.news.upload;

public class ErrorCodes {
	public static String getErrorMessage(int retcode) {
		String errMsg = null;
		switch (retcode) {
		case -105:
			errMsg = "参数错误"; //$NON-NLS-1$
			break;
		case -104:
			errMsg = "初始化失败"; //$NON-NLS-1$
			break;
		case -103:
			errMsg = "服务器无响应"; //$NON-NLS-1$
			break;
		case -102:
			errMsg = "未知错误"; //$NON-NLS-1$
			break;
		case -101:
			errMsg = "无Oauth授权"; //$NON-NLS-1$
			break;
		// 200 falls through with 5027 and 5028, so all three give the authorization-expired text.
		case 200:
		case 5027:
		case 5028:
			errMsg = "授权过期"; //$NON-NLS-1$
			break;
		case 5014:
			errMsg = "无权限"; //$NON-NLS-1$
			break;
		case 505:
			errMsg = "分享账号被冻结"; //$NON-NLS-1$
			break;
		case 10086:
			errMsg = "无短信码"; //$NON-NLS-1$
			break;
		case 5035:
			errMsg = "发布内容频率太高"; //$NON-NLS-1$
			break;
		case 5037:
			errMsg = "App未经授权"; //$NON-NLS-1$
			break;
		case 5034:
			errMsg = "用户不在平台的应用测试列表当中"; //$NON-NLS-1$
			break;
		case 5016:
			errMsg = "发送了重复内容的微博~"; //$NON-NLS-1$
			break;
		case 40000:
			errMsg = "取消分享"; //$NON-NLS-1$
			break;
		case 40001:
			errMsg = "分享数据无效"; //$NON-NLS-1$
			break;
		case 40002:
			errMsg = "不支持纯图分享"; //$NON-NLS-1$
			break;
		// Unlisted codes, including 0 and other positive values, reach here and return null.
		default:
			break;
		}
		return errMsg;
	}
}
