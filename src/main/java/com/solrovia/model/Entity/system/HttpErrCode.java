package com.solrovia.model.Entity.system;

/** HTTP请求错误返回码, 预定义错误码:
 */
public class HttpErrCode {
	/** 请求成功*/
	public static final int SUCC				 		 = 200;
	
	/** 参数非法* */
	public static final int ERR_INVALID_PARA			 =	400; 

	/** 权限认证失败* */
	public static final int ERR_INVALID_AUTHORIZATION	     =	401;
	
	/** 无访问权限* */
	public static final int ERR_INVALID_PRIVILEGE			 = 403;

	/** 资源不存在* */
	public static final int ERR_NON_RESOURCE				 = 404;

	/** 未知错误* */
	public static final int ERR_UNKOWN					 = 500;
	
	
	/** 其他类型错误* */
	public static final int NetErrAuthFailureError				= 2001;

	/** 其他类型错误* */
	public static final int NetErrNetworkError						= 2002;

	/** 其他类型错误* */
	public static final int NetErrParseError						= 2003;

	/** 其他类型错误* */
	public static final int NetErrServerError					= 2004;

	/** 其他类型错误* */
	public static final int NetErrTimeoutError					= 2005;

	/** 其他类型错误* */
	public static final int NetErrUnknown						= 2006;
	
}
