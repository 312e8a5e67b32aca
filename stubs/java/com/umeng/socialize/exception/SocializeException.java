/*
 * 替身：友盟社会化组件的异常类型（SDK不可得），仅供 UMAuthListener.onError 的签名使用。
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    public SocializeException(String msg) {
        super(msg);
    }
}
