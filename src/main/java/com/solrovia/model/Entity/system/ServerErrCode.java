package com.solrovia.model.Entity.system;

/**
 * 服务器错误返回码, 预定义错误码:
 */
public class ServerErrCode {
    /**
     * 缺失参数
     */
    public static final int MISSING_PARAM = 40001;

    /**
     * 参数非法
     */
    public static final int INVALID_PARAM = 40002;
    /**
     * 非法请求
     */
    public static final int INVALID_REQUEST = 40003;
    /**
     * 短信发送次数过多
     */
    public static final int TOO_MUCH_SMS_REQUST = 40004;
    /**
     * 手机号码已注册
     */
    public static final int PHONE_NUM_ALREADY_REGISTERED = 40005;
    /**
     * 手机号码未注册
     */
    public static final int PHONE_NUM_NOT_REGISTERED = 40006;
    /**
     * 需要登录
     */
    public static final int NEED_TO_LOGIN = 40101;
    /**
     * 权限认证失败
     */
    public static final int AUTHORIZATION_FAILED = 40102;
    /**
     * 没有权限
     */
    public static final int NO_PRIVILEGE = 40301;
    /**
     * 短信验证失败
     */
    public static final int SMS_VERIFY_FAILED = 40302;
    /**
     * 权限过期
     */
    public static final int AUTHORIZATION_EXPIRED = 40303;
    /**
     * 帐号或密码错误
     */
    public static final int INVALID_NAME_OR_PASSWD = 40304;
    /**
     * 密码错误
     */
    public static final int INVALID_PASSWD = 40305;
    /**
     * 无效接口
     */
    public static final int INVALID_INFERFACE = 40401;
    /**
     * 无效资源
     */
    public static final int INVALID_RESOURCE = 40402;
    /**
     * 未找到资源
     */
    public static final int UNFOUND_RESOURCE = 40403;

    /**
     * 服务器出错
     */
    public static final int SERVER_ERROR = 50001;
    /**
     * 用户账号中心维护中
     */
    public static final int URS_SERVER_MAINTAINANCE = 50301;
    /**
     * 短信服务停用 50302
     */
    public static final int SMS_SERVICE_DOWN = 50302;
    /**
     * URS服务器出错50002
     */
    public static final int URS_SERVER_ERROR = 50002;
}
