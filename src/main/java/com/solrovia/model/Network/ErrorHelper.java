/*
 * Turns a Volley failure into an ErrorMD holding one of the HttpErrCode 2001–2006 codes and a
 * short message to show the user, for listeners such as ImageErrorListener.
 */
package com.solrovia.model.Network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.solrovia.model.Entity.business.DataMD.ErrorMD;
import com.solrovia.model.Entity.system.HttpErrCode;

public class ErrorHelper {

    public static ErrorMD parseError(VolleyError error) {
        ErrorMD errorMD = new ErrorMD();

        // The order of checks matters: in Volley, NoConnectionError extends NetworkError, so it is
        // tested here first to report it as a timeout (2005). The NetworkError branch below then
        // catches only the remaining network failures (2002).
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            errorMD.errno = HttpErrCode.NetErrTimeoutError;
            errorMD.message = "链接超时了，再来一次";
        } else if (error instanceof AuthFailureError) {
            errorMD.errno = HttpErrCode.NetErrAuthFailureError;
            errorMD.message = "出错了。。";
        } else if (error instanceof ServerError) {
            errorMD.errno = HttpErrCode.NetErrServerError;
            errorMD.message = "服务器抽风了";
        } else if (error instanceof NetworkError) {
            errorMD.errno = HttpErrCode.NetErrNetworkError;
            errorMD.message = "确定您连上网络了么？";
        } else if (error instanceof ParseError) {
            errorMD.errno = HttpErrCode.NetErrParseError;
            errorMD.message = "出错了。。";
        } else {
            errorMD.errno = HttpErrCode.NetErrUnknown;
            errorMD.message = "出现了神奇的错误";
        }
        return errorMD;
    }

}
