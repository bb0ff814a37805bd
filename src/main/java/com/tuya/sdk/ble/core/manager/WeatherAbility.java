/*
 * Gets weather data for an activated device, either by the phone's location or by the bound home.
 * Both requests first check that devId is not empty and the callback is not null; if either check
 * fails, the call only logs and returns, and the callback never fires. If a provider has been
 * registered through its setter, the whole request goes to that provider. Otherwise a new
 * WeatherBusiness sends the request and its JSON string result is parsed into a WatchWeatherBean.
 * Providers live in fields of the shared singleton, so a registered provider applies to every
 * later call until it is replaced or set to null.
 */
package com.tuya.sdk.ble.core.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.bluetooth.WeatherBusiness;
import com.tuya.smart.android.ble.api.IGetHomeWeather;
import com.tuya.smart.android.ble.api.IGetLocationWeather;
import com.tuya.smart.android.ble.api.WatchWeatherBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

/**
 * 设备天气接口
 */
public enum WeatherAbility {
    INSTANCE;
    public static final String TAG = "WeatherAbility";
    /**
     * When not null, takes over every getWeatherByHome call in place of the built-in network
     * request.
     */
    public IGetHomeWeather iGetHomeWeather;
    /**
     * When not null, takes over every getCurrentLocationWeathers call in place of the built-in
     * network request.
     */
    public IGetLocationWeather iGetLocationWeather;

    public void setHomeWeather(IGetHomeWeather iGetHomeWeather) {
        // Passing null brings back the built-in WeatherBusiness path.
        this.iGetHomeWeather = iGetHomeWeather;
    }

    public void setLocationWeather(IGetLocationWeather iGetLocationWeather) {
        this.iGetLocationWeather = iGetLocationWeather;
    }

    /**
     * 根据手机当前的地理位置信息获取天气数据
     *
     * @param devId    激活的设备devId
     * @param areaCode 城市编码
     * @param callback 天气结果回调
     */
    public void getCurrentLocationWeathers(String devId, String areaCode, final ITuyaResultCallback<WatchWeatherBean> callback) {
        // Checks run before the provider lookup, so a registered provider never sees an empty id
        // or a null callback.
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "[getWeatherByLocation] the devId is empty");
            return;
        } else if (callback == null) {
            L.e(TAG, "[getWeatherByLocation] callback is null");
            return;
        }
        if (iGetLocationWeather != null) {
            L.i(TAG, "[getCurrentLocationWeathers] get weather from Business layer");
            // The callback goes to the provider unchanged; the provider alone decides when and how
            // it fires.
            iGetLocationWeather.getLocationWeather(devId, areaCode, callback);
            return;
        }

        // A new WeatherBusiness is made for each request when no provider is set.
        WeatherBusiness weatherBusiness = new WeatherBusiness();
        weatherBusiness.getLocationWeather(devId, areaCode, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String api) {
                L.e(TAG, "[getCurrentLocationWeathers] getCurrentLocationWeathers error, api:" + api + ",ErrorMsg:" + bizResponse.getErrorMsg());
                // Network failures pass on the server's own error code and message.
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String api) {
                L.d(TAG, "[getCurrentLocationWeathers] bizResult:" + bizResult);
                try {
                    // The response body is JSON mapped onto WatchWeatherBean; a parsing exception
                    // is logged and reported to the callback as an error.
                    WatchWeatherBean weatherBean = JSON.parseObject(bizResult, WatchWeatherBean.class);
                    // If parsing yields null, toString throws, and the catch below reports that as
                    // an error instead of calling onSuccess.
                    L.i(TAG, "[getCurrentLocationWeathers] weatherBean:" + weatherBean.toString());
                    callback.onSuccess(weatherBean);
                } catch (Exception e) {
                    L.e(TAG, "[getCurrentLocationWeathers] weatherBean error:");
                    e.printStackTrace();
                    // Parse failures keep the code from the successful response but use the
                    // exception message.
                    callback.onError(bizResponse.getErrorCode(), e.getMessage());
                }
            }
        });
    }

    /**
     * 根据已绑定的智能家居信息获取天气数据
     *
     * @param devId    激活的设备devId
     * @param callback 天气结果回调
     */
    public void getWeatherByHome(String devId, String areaCode, final ITuyaResultCallback<WatchWeatherBean> callback) {
        // areaCode is passed unchanged to both the provider and the network request.
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "[getWeatherByHome] the devId is empty");
            return;
        } else if (callback == null) {
            L.e(TAG, "[getWeatherByHome] callback is null");
            return;
        }

        if (iGetHomeWeather != null) {
            L.i(TAG, "[getWeatherByHome] get weather from Business layer");
            // Returns right after handing off to the provider, so the network request below is
            // never sent as well.
            iGetHomeWeather.getHomeWeather(devId, areaCode, callback);
            return;
        }

        WeatherBusiness weatherBusiness = new WeatherBusiness();
        // The home request uses the same parse-and-report flow as the location request, with its
        // own log tags.
        weatherBusiness.getHomeWeather(devId, areaCode, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String api) {
                L.e(TAG, "[getWeatherByHome] getActivatorLocationWeathers error, api:" + api + ",ErrorMsg:" + bizResponse.getErrorMsg());
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String api) {
                L.d(TAG, "[getWeatherByHome] bizResult:" + bizResult);
                try {
                    WatchWeatherBean weatherBean = JSON.parseObject(bizResult, WatchWeatherBean.class);
                    L.i(TAG, "[getWeatherByHome] weatherBean:" + weatherBean.toString());
                    callback.onSuccess(weatherBean);
                } catch (Exception e) {
                    L.e(TAG, "[getWeatherByHome] weatherBean error:");
                    e.printStackTrace();
                    // A null or malformed body ends here with the response's code and the
                    // exception message.
                    callback.onError(bizResponse.getErrorCode(), e.getMessage());
                }
            }
        });
    }

}
