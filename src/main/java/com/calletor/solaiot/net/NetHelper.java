/*
 * Builds the app's HTTP access. One shared OkHttpClient, built once in the static initializer,
 * carries every request from the Retrofit services created here. Its interceptor rereads and
 * decrypts the stored account token on each request and adds language, authorization, user id and
 * signature headers. A login or logout therefore takes effect on the next call without rebuilding
 * the client. Each service accessor builds a new Retrofit instance on that client against
 * BASE_WEB_URL, with RxJava 2 call adapters and Gson conversion. Server and MQTT settings come
 * from JVM system properties, with local defaults when those are unset.
 */
package com.calletor.solaiot.net;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.bean.account.AccountBean;
import com.calletor.solaiot.net.api.AccountApi;
import com.calletor.solaiot.net.api.AirApi;
import com.calletor.solaiot.net.api.AirMiniApi;
import com.calletor.solaiot.net.api.CameraApi;
import com.calletor.solaiot.net.api.CommunityApi;
import com.calletor.solaiot.net.api.DoorLockApi;
import com.calletor.solaiot.net.api.ElectricApi;
import com.calletor.solaiot.net.api.EntranceGuardApi;
import com.calletor.solaiot.net.api.FamilyApi;
import com.calletor.solaiot.net.api.FloorApi;
import com.calletor.solaiot.net.api.HomepageApi;
import com.calletor.solaiot.net.api.HostApi;
import com.calletor.solaiot.net.api.IntellectApi;
import com.calletor.solaiot.net.api.MeetingApi;
import com.calletor.solaiot.net.api.NoticeApi;
import com.calletor.solaiot.net.api.RoomApi;
import com.calletor.solaiot.net.api.SceneApi;
import com.calletor.solaiot.net.api.TTSApi;
import com.calletor.solaiot.net.api.BriroLinApi;
import com.calletor.solaiot.net.api.VoicePanelApi;
import com.calletor.solaiot.net.api.WifiControllerApi;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetHelper {
    /**
     * Shared by every service from createApi; it stays null until initHttpClient has run.
     */
    public static OkHttpClient httpClient = null;

    /**
     * Not final, so it can be reassigned at runtime; accessors read it on each call, so only
     * services created afterwards use a new value.
     */
    public static String BASE_WEB_URL = System.getProperty("solaiot.server.url", "http://127.0.0.1:6062/villa/api/");

    /**
     * Resolved once at class load from system properties, falling back to the given defaults when
     * a property is unset.
     */
    public static final String MQTT_SERVER_URI = System.getProperty("solaiot.mqtt.url", "tcp://127.0.0.1:1883");
    public static final String MQTT_USERNAME = System.getProperty("solaiot.mqtt.username", "solaiot");
    public static final String MQTT_PASSWORD = System.getProperty("solaiot.mqtt.password", "solaiot-mqtt");

    static {
        // Runs at class load, so the client exists before any accessor can call createApi.
        initHttpClient();
    }

    public static void initHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The second null check inside the lock stops two threads that both passed the first check
        // from each building a client.
        if (null == httpClient) {
            synchronized (NetHelper.class) {
                if (null == httpClient) {
                    // Connect, write and read timeouts are each 20 seconds, and every request
                    // passes through the header interceptor.
                    httpClient = new OkHttpClient.Builder()
                            // Attach language and account credentials to every request
                            .addInterceptor(new Interceptor() {
                                @NotNull
                                @Override
                                public Response intercept(@NotNull Chain chain) throws IOException {
                                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                                    // The token is decrypted for every request, so the headers
                                    // always reflect the account currently saved in preferences.
                                    String jsonToken = aesUtils.decrypt(MySpUtils.getAccountToken());
                                    Gson gson = new Gson();
                                    AccountBean accountBean = gson.fromJson(jsonToken, AccountBean.class);

                                    // These empty defaults mean all four headers are still sent,
                                    // with empty values, when no account can be parsed.
                                    String token = "";
                                    String uid = "";
                                    String sign = "";
                                    if (null != accountBean) {
                                        // For example, token type "Bearer" and access token "abc"
                                        // produce the header value "Bearer abc".
                                        token = accountBean.getToken().getTokenType() + " " + accountBean.getToken().getAccessToken();
                                        // The user id is converted to a string and encrypted with
                                        // the same CLOUD AES instance before it is sent.
                                        uid = aesUtils.encrypt(String.valueOf(accountBean.getUserId()));
                                        sign = accountBean.getSign();
                                    }

                                    // newBuilder keeps the original request. addHeader appends
                                    // rather than replaces, so a header already set on the call
                                    // would be sent twice.
                                    Request request = chain.request().newBuilder()
                                            .addHeader("lang", LanguageUtils.getLanguageToServer(MyApplication.getInstance()))
                                            .addHeader("Authorization", token)
                                            .addHeader("uid", uid)
                                            .addHeader("sign", sign)
                                            .build();
                                    return chain.proceed(request);
                                }
                            })
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    /**
     * A fresh Retrofit instance and proxy are built on every call, while the shared client is
     * reused. Retrofit requires baseUrl to end with "/", which the default server URL does.
     */
    public static <T> T createApi(Class<T> tClass, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(tClass);
    }

    public static MediaType getMediaType() {
        // JSON content type for request bodies that callers build themselves.
        return MediaType.Companion.parse("application/json; charset=utf-8");
    }

    public static AccountApi accountApi() {
        // Each accessor below follows this pattern and differs only in the interface, all using
        // BASE_WEB_URL.
        return createApi(AccountApi.class, BASE_WEB_URL);
    }

    public static AirApi airApi() {
        return createApi(AirApi.class, BASE_WEB_URL);
    }

    public static AirMiniApi airMiniApi() {
        return createApi(AirMiniApi.class, BASE_WEB_URL);
    }

    public static CameraApi cameraApi() {
        return createApi(CameraApi.class, BASE_WEB_URL);
    }

    public static CommunityApi communityApi() {
        return createApi(CommunityApi.class, BASE_WEB_URL);
    }

    public static DoorLockApi doorLockApi() {
        return createApi(DoorLockApi.class, BASE_WEB_URL);
    }

    public static ElectricApi electricApi() {
        return createApi(ElectricApi.class, BASE_WEB_URL);
    }

    public static EntranceGuardApi entranceGuardApi() {
        return createApi(EntranceGuardApi.class, BASE_WEB_URL);
    }

    public static FamilyApi familyApi() {
        return createApi(FamilyApi.class, BASE_WEB_URL);
    }

    public static FloorApi floorApi() {
        return createApi(FloorApi.class, BASE_WEB_URL);
    }

    public static HomepageApi homepageApi() {
        return createApi(HomepageApi.class, BASE_WEB_URL);
    }

    public static HostApi hostApi() {
        return createApi(HostApi.class, BASE_WEB_URL);
    }

    public static IntellectApi intellectApi() {
        return createApi(IntellectApi.class, BASE_WEB_URL);
    }

    public static MeetingApi meetingApi() {
        return createApi(MeetingApi.class, BASE_WEB_URL);
    }

    public static NoticeApi noticeApi() {
        return createApi(NoticeApi.class, BASE_WEB_URL);
    }

    public static RoomApi roomApi() {
        return createApi(RoomApi.class, BASE_WEB_URL);
    }

    public static SceneApi sceneApi() {
        return createApi(SceneApi.class, BASE_WEB_URL);
    }

    public static BriroLinApi briroLinApi() {
        return createApi(BriroLinApi.class, BASE_WEB_URL);
    }

    public static TTSApi ttsApi() {
        return createApi(TTSApi.class, BASE_WEB_URL);
    }

    public static VoicePanelApi voicePanelApi() {
        return createApi(VoicePanelApi.class, BASE_WEB_URL);
    }

    public static WifiControllerApi wifiControllerApi() {
        return createApi(WifiControllerApi.class, BASE_WEB_URL);
    }
}
