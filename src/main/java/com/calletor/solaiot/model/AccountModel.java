/*
 * Builds request bodies for account, login, registration, WeChat, logging and app-info endpoints
 * and sends them through NetHelper.accountApi(). Most methods put a millisecond timeStamp and the
 * caller's fields into one JSONObject, pass its string form through the shared aesUtils.encrypt,
 * and store the result under a single "param" key. doAppUpgrade and doAddException build their
 * bodies differently. Several login, registration, binding and logging calls also pass an
 * encrypted device string as a second argument. Every call runs on the io scheduler and reports to
 * the given BaseObserver on the Android main thread, so results arrive asynchronously and nothing
 * is returned.
 */
package com.calletor.solaiot.model;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.calletor.solaiot.base.m.IBaseModel;
import com.calletor.solaiot.bean.account.AccountBean;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds fresh JSONObjects, so one instance can serve any number of requests; the only
 * state shared between calls is aesUtils.
 */
public class AccountModel implements IBaseModel {

    // 用户信息加解密
    public final AESUtils aesUtils;

    /**
     * The field is final, so the encryptor picked here stays fixed for the instance's lifetime.
     */
    public AccountModel() {
        // The CLOUD instance fetched here is used by every method except doLoginRecord, which
        // fetches its own local instance.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * Function: 验证码校验
     */
    public void codeVerify(String account, String code, int cate, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        // If a put throws JSONException, the stack trace is printed and execution continues, so
        // json can lack "param" and the request is still sent; every method below follows this
        // pattern.
        try {
            // System.currentTimeMillis() gives epoch milliseconds, for example 1700000000000.
            // Because it sits inside the encrypted string, two identical calls still produce
            // different param values.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // org.json's put with a null value removes the key rather than storing null, so a null
            // account leaves "account" out of the payload entirely.
            jsonObject.put("account", account);
            jsonObject.put("code", code);
            jsonObject.put("cate", cate);
            // The inner object is serialised first and encrypted as one string. The field names
            // and values therefore never appear in clear in the body; only {"param": <encrypted
            // text>} is sent.
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RequestBody.Companion.create is OkHttp's Kotlin companion factory, called from Java. If
        // "param" was never put, json.toString() is "{}" and that empty object becomes the body.
        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // subscribeOn(Schedulers.io()) moves the network call off the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) hands results back on the main thread.
        // subscribe starts the request at once, and the observer is the only handle on it.
        NetHelper.accountApi().codeVerify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 申请注销:验证码
     */
    public void doAccountOut(String phone, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        // The payload carries only timeStamp and phone. doAccountOutVerify sends the same phone
        // together with a code.
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().accountOut(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 验证账号注销
     */
    public void doAccountOutVerify(String phone, String code, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            // The code argument is sent under the key "pwd", not "code", so the wire name differs
            // from the parameter name.
            jsonObject.put("pwd", code);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().accountOutVerify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 添加异常信息
     */
    public void doAddException(String param, BaseObserver<String> observer) {
        // The device string is "1", the app version name, the device model and the SDK version
        // name joined by colons, for example "1:2.0.1:SM-G9910:11". A colon inside the model name
        // would add an extra segment.
        String appInfo = "1" + ":" + AppUtils.getAppVersionName() + ":" +
                DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            // Unlike the other methods, the caller's param string is encrypted exactly as given,
            // with no timeStamp added, so the caller controls the whole payload.
            json.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // The encrypted device string travels as a separate argument to addException rather than
        // inside param.
        NetHelper.accountApi().addException(body,
                        aesUtils.encrypt(appInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 添加功能使用日志
     */
    public void doAddFuncLog(int appFamilyId, String funcModule, String exceptionParam,
                             int status, BaseObserver<String> observer) {
        // Same colon-joined device string as in doAddException; it is rebuilt on every call, so a
        // version change takes effect without recreating the model.
        String appInfo = "1" + ":" + AppUtils.getAppVersionName() + ":" +
                DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName();
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // cate is fixed to 1 here, whereas codeVerify and sendMailCode take cate from the
            // caller.
            jsonObject.put("cate", 1);
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("funcModule", funcModule);
            // exceptionParam is put as a plain string inside the payload, so the whole log entry
            // is encrypted once with the rest of the fields.
            jsonObject.put("exceptionParam", exceptionParam);
            jsonObject.put("status", status);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // As with doAddException, the device string is encrypted separately from param and passed
        // as a second argument.
        NetHelper.accountApi().addFuncLog(body, aesUtils.encrypt(appInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 获取安卓提示信息
     */
    public void doAndroidTips(BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // The package name is read from AppUtils at call time, so builds with different
            // application ids each request their own tips.
            jsonObject.put("packageName", AppUtils.getAppPackageName());
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().androidTips(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: APP升级
     */
    public void doAppUpgrade(String packageName, String versionCode, BaseObserver<String> observer) {
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            // Each value is encrypted on its own and placed at the top level. There is no "param"
            // wrapper and no timeStamp, so this body has a shape unlike every other request here.
            json.put("packageName", aesUtils.encrypt(packageName));
            // versionCode arrives as a String and is encrypted as text, so the caller must convert
            // any numeric code before calling.
            json.put("versionCode", aesUtils.encrypt(versionCode));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().appUpgrade(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 获取功能信息
     */
    public void doFunc(int flag, int comFlag, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // flag and comFlag are passed through unchanged; this method neither validates nor
            // maps them.
            jsonObject.put("flag", flag);
            jsonObject.put("comFlag", comFlag);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().func(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 获取国家集合
     */
    public void doGetCountry(BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // The payload holds only the timeStamp, so the encrypted param still changes on every
            // call even though no input is given.
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().country(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 获取功能集合
     */
    public void doListFunc(BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // Same timeStamp-only payload as doGetCountry; only the endpoint differs.
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().listFunc(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 登录记录
     */
    public void doLoginRecord(BaseObserver<String> observer) {
        // This device string goes inside the encrypted payload under "attr" rather than as a
        // separately encrypted argument.
        String appInfo = "1" + ":" + AppUtils.getAppVersionName() + ":" +
                DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName();
        // The stored token is read before the payload is built. The token step below expects it to
        // decrypt to AccountBean JSON.
        String account = MySpUtils.getAccountToken();
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("attr", appInfo);
            // This local AESUtils from getInstance(AESUtils.CLOUD) shadows the field. The same
            // local instance also encrypts param below.
            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
            // The stored string is decrypted, parsed with Gson into AccountBean, and
            // token.accessToken is taken from it. A parse failure, or a null bean or token, throws
            // an unchecked exception that the JSONException handler does not catch. That exception
            // propagates, so no request is sent.
            jsonObject.put("token", new Gson().fromJson(aesUtils.decrypt(account), AccountBean.class).getToken().getAccessToken());
            // The whole payload, including the access token and attr, is encrypted as one string
            // under "param".
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().loginRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 忘记密码
     */
    public void doModifyPassword(String phone, String code, String pwd, String repeatPwd, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            // pwd and repeatPwd are both sent as given; this method does not compare them before
            // sending.
            jsonObject.put("pwd", pwd);
            jsonObject.put("repeatPwd", repeatPwd);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().modifyPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 密码登录
     */
    public void doPasswordLogin(String phone, String pwd, BaseObserver<String> observer) {
        // The device string is encrypted separately and passed alongside the body to
        // passwordLogin.
        String appInfo = "1" + ":" + AppUtils.getAppVersionName() + ":" +
                DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName();
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            // The password goes into the payload as entered and is protected only by the
            // encryption of the whole param string.
            jsonObject.put("pwd", pwd);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // Two encrypt calls happen per request, one for param and one for the device string, both
        // with the same field instance.
        NetHelper.accountApi().passwordLogin(body,
                        aesUtils.encrypt(appInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 快速注册
     */
    public void doRegister(String phone, String code, String pwd, String repeatPwd,
                           BaseObserver<String> observer) {
        // Same device string as the login calls, encrypted separately for register.
        String appInfo = "1" + ":" + AppUtils.getAppVersionName() + ":" +
                DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName();
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            // Phone registration sends the code together with both passwords in one request.
            jsonObject.put("code", code);
            jsonObject.put("pwd", pwd);
            jsonObject.put("repeatPwd", repeatPwd);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // The encrypted device string is the second argument, mirroring doPasswordLogin and
        // doSmsLogin.
        NetHelper.accountApi().register(body,
                        aesUtils.encrypt(appInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 获取验证码
     */
    public void doSendVerificationCode(String phone, int type, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            // type is sent as an int, unchanged, and distinguishes the purpose of the requested
            // code.
            jsonObject.put("type", type);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().getVerificationCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 验证码登录
     */
    public void doSmsLogin(String phone, String code, BaseObserver<String> observer) {
        // The device string is rebuilt here on each call, just as in doPasswordLogin.
        String appInfo = "1" + ":" + AppUtils.getAppVersionName() + ":" +
                DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName();

        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            // The SMS code replaces the password of doPasswordLogin; no pwd key is sent.
            jsonObject.put("code", code);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // verificationCodeLogin receives the encrypted device string as a separate argument, like
        // the other login calls.
        NetHelper.accountApi().verificationCodeLogin(body,
                        aesUtils.encrypt(appInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 邮件登录
     */
    public void mailLogin(String account, String pwd, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // Email-based calls use the key "account" where the phone-based ones use "phone".
            jsonObject.put("account", account);
            jsonObject.put("pwd", pwd);
            // Unlike the phone logins, no device string is built or sent for mail login.
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().mailLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 邮箱修改密码
     */
    public void mailModifyPwd(String account, String code, String pwd, String repeatPwd,
                              BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            // The payload has the same four fields as mailRegister, so the two requests differ
            // only by endpoint.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("account", account);
            jsonObject.put("code", code);
            jsonObject.put("pwd", pwd);
            // repeatPwd is forwarded unchecked, as in doModifyPassword.
            jsonObject.put("repeatPwd", repeatPwd);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().mailModifyPwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 邮箱注册
     */
    public void mailRegister(String account, String code, String pwd, String repeatPwd,
                             BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            // Email registration mirrors doRegister's fields under "account" instead of "phone",
            // and sends no device string.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("account", account);
            jsonObject.put("code", code);
            jsonObject.put("pwd", pwd);
            jsonObject.put("repeatPwd", repeatPwd);
            // The full payload is encrypted as one string under "param", as in the other mail
            // calls.
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().mailRegister(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 刷新微信令牌
     */
    public void refreshWeChatToken(String unionId, String openId, String phone, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // unionId, openId and phone are sent as given. A null among them drops that key from
            // the payload because of org.json's null handling.
            jsonObject.put("unionId", unionId);
            jsonObject.put("openId", openId);
            jsonObject.put("phone", phone);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // No device string accompanies this request; only the body is passed.
        NetHelper.accountApi().refreshWeChatToken(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 发送邮箱验证码
     */
    public void sendMailCode(String account, int cate, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("account", account);
            // cate comes from the caller here, unlike doAddFuncLog where it is fixed to 1.
            jsonObject.put("cate", cate);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().sendMailCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 微信账户
     */
    public void weChatAccount(String code, BaseObserver<String> observer) {
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // Only the code and timeStamp are sent, with no identity fields; the result arrives
            // through the observer.
            jsonObject.put("code", code);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        NetHelper.accountApi().weChatAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 微信绑定
     */
    public void weChatBind(String code, String unionId, String openId, String phone,
                           String nickName, String headImgUrl, BaseObserver<String> observer) {
        // Binding is the only WeChat call besides weChatLogin that also sends the encrypted device
        // string.
        String appInfo = "1" + ":" + AppUtils.getAppVersionName() + ":" +
                DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName();
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // The code is sent with the identifiers, and the profile fields are put alongside them
            // in the same payload.
            jsonObject.put("code", code);
            jsonObject.put("unionId", unionId);
            jsonObject.put("openId", openId);
            jsonObject.put("phone", phone);
            // nickName and headImgUrl are stored as plain strings inside the encrypted payload.
            // Null values drop their keys.
            jsonObject.put("nickName", nickName);
            jsonObject.put("headImgUrl", headImgUrl);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // The encrypted device string is passed as the second argument to weChatBind, as in the
        // login calls.
        NetHelper.accountApi().weChatBind(body,
                        aesUtils.encrypt(appInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Function: 微信登录
     */
    public void weChatLogin(String unionid, String openid, BaseObserver<String> observer) {
        // The device string is built the same way here and encrypted separately for weChatLogin.
        String appInfo = "1" + ":" + AppUtils.getAppVersionName() + ":" +
                DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName();
        // 原始Json对象
        JSONObject jsonObject = new JSONObject();
        // 加密后Json对象
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // The lower-case parameters unionid and openid are sent under the camel-case keys
            // unionId and openId, matching refreshWeChatToken and weChatBind.
            jsonObject.put("unionId", unionid);
            jsonObject.put("openId", openid);
            json.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.Companion.create(json.toString(), NetHelper.getMediaType());
        // As with the phone logins, the body and the encrypted device string go to weChatLogin as
        // two separate arguments.
        NetHelper.accountApi().weChatLogin(body,
                        aesUtils.encrypt(appInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
