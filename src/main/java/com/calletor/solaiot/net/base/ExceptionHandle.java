/*
 * Converts any Throwable from a network call into a BaseException with a code and a localized
 * message from the app's string resources. Checks run in order, and the first match wins. HTTP
 * errors keep their HTTP status code. Parse errors, timeouts, connection failures and unknown
 * hosts get the fixed codes in Error. Anything else becomes UNKNOWN.
 */
package com.calletor.solaiot.net.base;

import android.net.ParseException;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static BaseException handlerException(Throwable e) {
        BaseException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status is kept as the code, for example 401 or 500. That lets BaseObserver
            // react to an HTTP 401 the same way it reacts to ApiConstant.USER_VOUCHER_ERROR.
            ex = new BaseException(e, httpException.code());
            ex.message = MyApplication.getInstance().getString(R.string.network_request_error_1);
            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new BaseException(e, Error.PARSE_ERROR);
            ex.message = MyApplication.getInstance().getString(R.string.network_request_error_2);
            return ex;
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            ex = new BaseException(e, Error.NETWORK_ERROR);
            ex.message = MyApplication.getInstance().getString(R.string.network_request_error_3);
            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new BaseException(e, Error.SERVER_ACCESS_FAILED);
            // An unresolved host gets one of two messages depending on current connectivity. If
            // the device is offline, the message points to the local network. Otherwise it uses
            // the server-unreachable text.
            if (!NetworkUtils.isConnected()) {
                ex.message = MyApplication.getInstance().getString(R.string.network_request_error_4);
            } else {
                ex.message = MyApplication.getInstance().getString(R.string.network_request_error_5);
            }
            return ex;
        } else {
            ex = new BaseException(e, Error.UNKNOWN);
            ex.message = MyApplication.getInstance().getString(R.string.unknown_error);
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public static class Error {
        //未知错误
        public static final int UNKNOWN = 1000;
        //解析错误
        public static final int PARSE_ERROR = 1001;
        //网络错误
        public static final int NETWORK_ERROR = 1002;
        //服务器无法访问
        public static final int SERVER_ACCESS_FAILED = 1003;

    }
}
