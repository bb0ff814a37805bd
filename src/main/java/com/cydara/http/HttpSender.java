/*
 * Builds the app's single OkHttp client and Retrofit builder and rewrites outgoing requests
 * through two interceptors. initContext must run before any request: it stores the context that
 * the interceptors and mode methods read, then builds the client. A request's url_name header
 * decides its path: fixed hosts for "wx" and "charge", a signed query for "charge", a signed JSON
 * body and headers for "phoneCode", and common query parameters plus redirect handling when the
 * header is absent. Server lists live in ServicePath and mode settings in shared preferences, and
 * cutoverService creates the Retrofit object that getRetrofit returns.
 */
package com.cydara.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cydara.entity.HttpMode;
import com.cydara.subscribers.ProgressSubscriber;
import com.cydara.utils.ChargeSignUtil;
import com.cydara.utils.HttpUtils;
import com.cydara.utils.MD5;
import com.cydara.utils.SharedPrefreUtils;
import com.cydara.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 入口类，负责网络请求初始化，域名
 */

public class HttpSender {

    private static final String TAG = "HttpSender";

    /***
     * 请求访问超时
     */
    private static final int DEFAULT_TIMEOUT = 10;


    /***
     * 默认使用Release模式
     */
    private HttpMode httpMode = HttpMode.RELEASE;

    /**
     * addPublicParameter calls context.getPackageName(), so a request sent before initContext
     * fails with a NullPointerException.
     */
    private Context context;

    /**
     * 正式服务器/测试服务器开关key
     */
    public static final String KEY_HTTPMODE = "http_mode";
    public static final String KEY_ADDED_SERVER_MODE = "added_server_mode";

    /**
     * 测试服务器host key
     */
    public static final String KEY_HTTPDEBUG_HOST = "http_debug_host";
    /**
     * getHttpMode splits the host stored under this key on '|' in debug mode, and
     * addPublicParameter gives a request whose text contains it the same extra parameters as a VAS
     * request.
     */
    public static final String KEY_ADDED_SERVER_DEBUG_HOST = "added_server_debug_host";


    /***
     * 自定义添加的服务器api前缀
     */
    private String hostApi;

    private String addedServerApi;


    /**
     * Null until initContext runs, and cutoverService sets its base URL before building retrofit
     * from it.
     */
    private Retrofit.Builder retrofitBuilder;

    private OkHttpClient.Builder httpBuilder;

    public static class HttpSenderHolder {
        private static final HttpSender INSTANCE = new HttpSender();

        private HttpSenderHolder() {}
    }

    public static HttpSender getInstance() {
        return HttpSenderHolder.INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context;
        HttpMethods.getInstance().initContext(context);
        initHttp(getSSLContext());
    }

    /**
     * Interceptors run in the order added: urlInterceptor swaps scheme, host and port,
     * httpInterceptor then adds parameters or signatures to that URL, and logging sees the final
     * request. The interceptor fields are instance initializers, so they already exist here; each
     * timeout is 10 seconds.
     */
    private void initHttp(SSLContext sslContext) {
        //日志显示级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //设置网络处理器
        httpBuilder = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(urlInterceptor)
                .addInterceptor(httpInterceptor)
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true);

        //转换的json的解析器，设置okhttp
        retrofitBuilder = new Retrofit.Builder()
                .client(httpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Returns null if the "SSL" protocol is unavailable or init fails, after printing the stack
     * trace; null key and trust managers make init use the platform defaults.
     */
    private static SSLContext getSSLContext() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
        }
    });

    /**
     * 添加通用参数
     */
    private Request addPublicParameter(Request request) {
        // addQueryParameter appends, so a name already in the URL ends up twice rather than being
        // replaced. Values are read from preferences on each call, so a token saved through
        // HttpRegistrant applies to the next request.
        HttpUrl.Builder builder = request.url().newBuilder()
                .addQueryParameter("AppID", SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.HTTP_APPID))
                .addQueryParameter("AppToken", SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.HTTP_APPTOKEN))
                .addQueryParameter("Language", HttpUtils.getLanguage(context))
                .addQueryParameter("AppOS", "3")
                .addQueryParameter("AppName", context.getPackageName())
                .addQueryParameter("AppVersion", HttpUtils.getBitProcessingVersion(context))
                .addQueryParameter("PackageName", context.getPackageName())
                .addQueryParameter("ApiVersion", "1");

        // UserID and SessionID go on the URL only after HttpRegistrant.saveIsToLogin(true).
        boolean isLogin = SharedPrefreUtils.getInstance().getBooleanData(context, HttpRegistrant.IS_TO_LOGIN);
        if (isLogin) {
            builder.addQueryParameter("UserID", SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.HTTP_USERID));
            builder.addQueryParameter("SessionID", SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.HTTP_SESSIONID));
        }

        String addedServerDebugHost = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_ADDED_SERVER_DEBUG_HOST);
        // Matches against the whole request text, so the VAS base path or the stored added-server
        // host anywhere in it adds Token and JavaApiVersion; an empty stored host is skipped
        // rather than matching every request.
        if (request.toString().contains(ServicePath.VAS_BASEPATH) || (!TextUtils.isEmpty(addedServerDebugHost) && request.toString().contains(addedServerDebugHost))) {//告警,回看云匣子列表,增加参数
            builder.addQueryParameter("Token", SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.VAS_TOKEN));
            builder.addQueryParameter("JavaApiVersion", "V1");
        }

        if ("15AC56B9D04278CE86D888BE52667ABF".equals(httpSerialNumber)) {
            Objects.toString(builder.build());
        }
        return request.newBuilder()
                .method(request.method(), request.body())
                .url(builder.build())
                .build();
    }

    /**
     * 管控充值公用参数
     */
    private Request addChargePublicPara(Request request) {
        // The sign is computed from the same map whose entries go on the URL, so both must come
        // from this one signData call, with sign added last and not itself in the map.
        Map<String, String> chargeMap = ChargeSignUtil.signData();

        HttpUrl.Builder builder = request.url().newBuilder();

        for (String key : chargeMap.keySet()) {
            builder.addQueryParameter(key, chargeMap.get(key));
        }
        builder.addQueryParameter("sign", ChargeSignUtil.getSignToken(chargeMap));


        return request.newBuilder()
                .method(request.method(), request.body())
                .url(builder.build())
                .build();
    }

    /**
     * Replaces the body with a JSON object of the payload's fields plus common parameters, and
     * replaces all headers with signature headers, keeping the URL and method. keys must hold the
     * access id at index 0 and the secret at index 1.
     */
    private Request addPhoneCodePublicPara(Request request) {
        HttpUrl requestUrl = request.url();

        String host = requestUrl.host();

        //payload数据
        TreeMap<String, Object> signMap = SignUtil.getPayload(request);
        String jsonSting = "";
        String countryCode = "";
        String phoneNumber = "";
        String type = "";
        try {
            // If the payload text is not valid JSON, the exception is printed and all three fields
            // stay empty strings; optString also gives "" for a missing key.
            jsonSting = (String) signMap.get("payload");
            JSONObject jsonObject = new JSONObject(jsonSting);
            countryCode = jsonObject.optString("countryCode");
            phoneNumber = jsonObject.optString("phoneNumber");
            type = jsonObject.optString("type");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The raw payload is dropped so that only its extracted fields and the parameters below
        // form the new body.
        signMap.remove("payload");

        Random random = new Random();
        // nonce falls in 0 to 9,999,999 and timestamp counts seconds since the epoch; both are
        // sent as decimal strings.
        int nonce = random.nextInt(10000000);
        int timestamp = (int) (System.currentTimeMillis() / 1000);

        String appver = HttpUtils.getBitProcessingVersion(context);
        String appid = SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.HTTP_APPID);

        // Throws NullPointerException if initSecurtKey was never called, or
        // ArrayIndexOutOfBoundsException if it got fewer than two keys.
        String accessid = keys[0];
        String serectKey = keys[1];
        signMap.put("AppID", appid);
        signMap.put("AppToken", SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.HTTP_APPTOKEN));
        signMap.put("Language", HttpUtils.getCountryLanguage(context));
        signMap.put("AppOS", "3");
        signMap.put("AppName", context.getPackageName());
        signMap.put("AppVersion", appver);
        signMap.put("PackageName", context.getPackageName());
        signMap.put("ApiVersion", "1");
        signMap.put("countryCode",countryCode);
        signMap.put("phoneNumber",phoneNumber);
        signMap.put("type",type);

        boolean isLogin = SharedPrefreUtils.getInstance().getBooleanData(context, HttpRegistrant.IS_TO_LOGIN);
        if (isLogin) {
            signMap.put("UserID", SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.HTTP_USERID));
            signMap.put("SessionID", SharedPrefreUtils.getInstance().getStringData(context, HttpRegistrant.HTTP_SESSIONID));
        }

        RequestBody body;
        // The body sent is exactly this json text, which is also what gets hashed for the
        // signature, so it must not change after hashing.
        JSONObject jsonObject = new JSONObject(signMap);
        String json = jsonObject.toString();
        MediaType type_json = MediaType.parse("application/json; charset=utf-8");

        body = RequestBody.create(type_json, json);
        body.toString();
        signMap.toString();
        request.url().toString();


        // payload sha256 加密
        String payloadByteSha256Str = SignUtil.shaEnc256(json);
        // 签名生成
        TreeMap<String, Object> headPamamMap = new TreeMap<String, Object>();
        // The signed map holds the six header values sent below plus the body hash under
        // "payload", so the headers must carry these same values for the signature to match.
        headPamamMap.put("x-iotvideo-accessid", accessid);
        headPamamMap.put("x-iotvideo-nonce", String.valueOf(nonce));
        headPamamMap.put("x-iotvideo-timestamp", String.valueOf(timestamp));
        headPamamMap.put("x-iotvideo-appid", appid);
        headPamamMap.put("x-iotvideo-appver", appver);
        headPamamMap.put("x-iotvideo-host", host);
        headPamamMap.put("payload", payloadByteSha256Str);
        String sign = "";
        try {
            // A signing failure is printed and leaves sign empty, and the request still goes out
            // with an empty signature header.
            sign = SignUtil.sign(headPamamMap, serectKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request.Builder editor = request.newBuilder();
        Map<String, String> headAMap = new HashMap<>();
        // Headers.of below rejects a null name or value, so a null stored app id or version throws
        // there.
        headAMap.put("x-iotvideo-accessid", accessid);
        headAMap.put("x-iotvideo-nonce", String.valueOf(nonce));
        headAMap.put("x-iotvideo-timestamp", String.valueOf(timestamp));
        headAMap.put("x-iotvideo-signature", sign);
        headAMap.put("x-iotvideo-appid", appid);
        headAMap.put("x-iotvideo-appver", appver);
        headAMap.put("x-iotvideo-host", host);
        // 向请求头添加签名参数
        Headers addedHead = Headers.of(headAMap);
        // headers() replaces every existing header, so url_name and any caller-set headers are
        // dropped; the content type comes from the new body.
        editor.headers(addedHead);

        return editor.method(request.method(), body)
                .url(requestUrl)
                .build();
    }


    /**
     * 添加url模式
     */
    private Interceptor urlInterceptor = new Interceptor() {
        // Only the "wx" and "charge" names swap in a fixed base URL; any other name, or no
        // url_name header, keeps the URL unchanged. The url_name header stays on the request for
        // httpInterceptor to read.
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();

            HttpUrl httpUrl = request.url();
            //线上，测试环境
            HttpUrl baseUrl;

            Request.Builder requestBuilder = request.newBuilder();
            //url地址组装
            List<String> nameList = request.headers("url_name");
            if (nameList.size() > 0) {
                String urlName = nameList.get(0);
                switch (urlName) {
                    case "wx":
                        baseUrl = HttpUrl.parse("https://api.weixin.qq.com/");
                        break;
                    case "charge":
                        baseUrl = HttpUrl.parse("http://uc.api.china-m2m.com/");
                        break;
                    default:
                        baseUrl = httpUrl;
                        break;
                }
            } else {

                baseUrl = httpUrl;

            }
            return chain.proceed(requestBuilder
                    .url(overrideUrl(httpUrl, baseUrl))
                    .build());

        }

        /**
         * 重定向 URL
         *
         * @param httpUrl 原始
         * @param baseUrl 新URL
         */
        private HttpUrl overrideUrl(HttpUrl httpUrl, HttpUrl baseUrl) {
            // Keeps path and query and takes scheme, host and port from baseUrl; a request to port
            // 8080 with /v1/x?y=1 ends up on the base host's port, 80 for an http base with none
            // given, with /v1/x?y=1 kept.
            return httpUrl.newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();
        }
    };

    /***
     * 添加公共参数，处理重定向
     */
    private Interceptor httpInterceptor = new Interceptor() {
        // A request carrying url_name never gets the common parameters or the redirect handling
        // below, and names other than "charge" and "phoneCode" are sent as they arrive.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Request.Builder requestBuilder = request.newBuilder();

            List<String> nameList = request.headers("url_name");
            if (nameList.size() > 0) {
                String urlName = nameList.get(0);
                switch (urlName) {
                    case "charge":
                        return chain.proceed(addChargePublicPara(chain.request()));
                    case "phoneCode":
                        return chain.proceed(addPhoneCodePublicPara(chain.request()));
                    default:
                        return chain.proceed(request);
                }
            }
            request = addPublicParameter(chain.request());

            Response response = chain.proceed(request);

            int code = response.code();
            String newLocation = response.headers().get("Location");//拦截到重定向的地址
            // Only 301, 302 and 307 with a non-empty Location are followed here, reusing the
            // parameterised request's method, headers and body; url(String) needs an absolute http
            // or https URL, so a relative Location throws IllegalArgumentException.
            if (code == 302
                    || code == 301
                    || code == 307) {
                if (TextUtils.isEmpty(newLocation)) return response;

                Request newRequest = request.newBuilder()
                        .url(newLocation)
                        .build();
                // The first response is closed before the second proceed so its connection is
                // released.
                response.close();
                return chain.proceed(newRequest);
            }
            return response;
        }
    };


    /**
     * Holds the MD5.getMD5ofStr result for the last serial passed to setHttpSerialNumber, and
     * stays empty until then.
     */
    private String httpSerialNumber = "";

    /**
     * Kept as the array reference given, with no length check.
     */
    private String[] keys;

    public void initSecurtKey(String[] keys) {
        this.keys = keys;
    }

    public void setHttpSerialNumber(String serialNumber) {
        MD5 md5 = new MD5();
        this.httpSerialNumber = md5.getMD5ofStr(serialNumber);
    }


    private Retrofit retrofit;

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * 基础域名设置
     */
    public HttpSender setDomainNames(List<String> domainNames) {
        // Writes the same ServicePath list as HttpRegistrant.setDomainNames, so whichever runs
        // last wins.
        ServicePath.getInstance().setCloud_links_Service(domainNames);
        return this;
    }

    public HttpSender setDoorbell_links_Services(List<String> doorbell_links_Services) {
        ServicePath.getInstance().setDoorbellService(doorbell_links_Services);
        return this;
    }

    /**
     * 云存服务器
     */
    public HttpSender setAddedServerNames(List<String> addedServerNames) {
        ServicePath.getInstance().setVasSrvice(addedServerNames);
        return this;
    }

    /**
     * 设置主服务器正式服务器/测试服务器
     *
     * @param mode 测试服务器：0；正式服务器：1
     */
    public HttpSender setMode(String mode, @Nullable String hostApi) {
        // Persists both values for getHttpMode to read later; the host string may list several
        // hosts joined by '|'.
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPMODE, mode);
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPDEBUG_HOST, hostApi);
        return this;
    }


    /**
     * 设置主服务器正式服务器/测试服务器
     *
     * @param mode    {@link HttpMode}
     * @param hostApi 测试服务器域名
     */
    public HttpSender setMode(HttpMode mode, String hostApi) {
        // Changes only the fields in memory; getHttpMode still follows a stored mode when one
        // exists.
        this.httpMode = mode;
        this.hostApi = hostApi;
        return this;
    }

    /**
     * 设置添加服务器正式服务器/测试服务器
     */
    public HttpSender setAddedServerMode(String mode, String addedServerDebugHost) {
        // Writes the same KEY_HTTPMODE key as setMode, so whichever of the two runs last decides
        // the stored mode.
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPMODE, mode);
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_ADDED_SERVER_DEBUG_HOST, addedServerDebugHost);
        return this;
    }

    /**
     * 设置添加服务器正式服务器/测试服务器
     *
     * @param mode                 {@link HttpMode}
     * @param addedServerDebugHost 测试服务器域名
     */
    public HttpSender setAddedServerMode(HttpMode mode, String addedServerDebugHost) {
        this.httpMode = mode;
        this.addedServerApi = addedServerDebugHost;
        return this;
    }


    /**
     * 切换服务
     */
    public void cutoverService(String api) {
        // Retrofit requires the base URL to end in '/' or baseUrl throws IllegalArgumentException;
        // retrofitBuilder is null before initContext.
        retrofitBuilder.baseUrl(api);
        retrofit = retrofitBuilder.build();
    }

    /**
     * 从本地配置获取服务器
     */
    public HttpMode getHttpMode() {
        //从本地配置获取服务器地址
        String mode = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_HTTPMODE);
        String debugHost = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_HTTPDEBUG_HOST);
        String addedDebugHost = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_ADDED_SERVER_DEBUG_HOST);
        boolean isOpenMessageNotice = SharedPrefreUtils.getInstance().getBooleanData(context, "MESSAGE_NOTICE");
        List<String> sockets = new ArrayList<>();
        // The doorbell list is reset on every call, before the mode is checked, to one of two
        // fixed URLs chosen by the stored MESSAGE_NOTICE flag.
        String socket = isOpenMessageNotice ? "https://203.0.113.10:7777/" : "https://doorbell.example/";
        sockets.add(socket);
        setDoorbell_links_Services(sockets);
        // With no stored mode, the in-memory httpMode is returned, RELEASE unless an HttpMode
        // overload changed it.
        if (TextUtils.isEmpty(mode)) return httpMode;
        if (mode.equals("0")) {//服务器开关为 0 时使用测试服务器
            httpMode = HttpMode.DEBUG;
            setMode(httpMode, "");
            setAddedServerMode(httpMode, "");
            if (!TextUtils.isEmpty(debugHost)) {
                List<String> list = new ArrayList<>();
                if (debugHost.contains("|")) {
                    // split takes a regex, so '|' is escaped; "a|b" gives two hosts, and a
                    // trailing '|' adds no empty entry.
                    String[] domainArray = debugHost.split("\\|");
                    list.addAll(Arrays.asList(domainArray));
                } else {
                    list.add(debugHost);
                }
                setDomainNames(list);
            }
            if (!TextUtils.isEmpty(addedDebugHost)) {
                List<String> addDebugHostList = new ArrayList<>();
                if (addedDebugHost.contains("|")) {
                    String[] domainArray = addedDebugHost.split("\\|");
                    addDebugHostList.addAll(Arrays.asList(domainArray));
                } else {
                    addDebugHostList.add(addedDebugHost);
                }
                setAddedServerNames(addDebugHostList);
            }
            return httpMode;
        } else {//默认是正式的服务器
            // Any stored value other than "0" returns RELEASE without changing the httpMode field.
            return HttpMode.RELEASE;
        }
    }

    /**
     * 关闭debug模式
     */
    public HttpSender closeDebugMode() {
        // A stored "0" still makes the next getHttpMode switch back to DEBUG.
        this.httpMode = HttpMode.RELEASE;
        return this;
    }


    public <T> void toSubscribe(Observable<T> o, final ProgressSubscriber<T> s) {
        o.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // doOnSubscribe sits above subscribeOn, so onSubscriberStart runs on an io thread,
                // while results and errors reach the subscriber on the main thread.
                s.onSubscriberStart();
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

}
