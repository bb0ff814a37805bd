/*
 * Decides where the app goes at launch. Unless the task was only brought to the front, it shows
 * the splash layout and makes sure the privacy policy has been accepted through a modal dialog,
 * then routes onward. navigateNext chooses between the guide screen, storing the current version
 * code first, and restoreLoginSession. restoreLoginSession either opens login or rebuilds the
 * signed-in session from the encrypted token in preferences, copies it into the application
 * singleton and opens the main screen. Each route that navigates ends by finishing the splash, so
 * it does not stay in the back stack.
 */
package com.calletor.solaiot.module.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.bean.account.AccountBean;
import com.calletor.solaiot.databinding.ActivitySplashBinding;
import com.calletor.solaiot.dialog.base.PrivacyPolicyDialog;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.guide.GuideActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.AppStatusManager;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solasdk.model.LocalHostBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    public ActivitySplashBinding binding;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language's locale before the activity is created,
        // so resources and the splash layout already load in that language.
        super.attachBaseContext(LanguageUtils.setApplicationLocale(newBase, LanguageUtils.getLanguage(newBase), ""));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing task was brought to the front; don't show the splash again
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here skips inflation and the privacy check, so no second dialog or
            // navigation runs on top of the existing task.
            finish();
            return;
        }
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Status 1 is set on the shared manager before any dialog or navigation starts.
        AppStatusManager.getInstance().setAppStatus(1);

        checkPrivacyPolicy();
    }

    public final void checkPrivacyPolicy() {
        // Navigation continues only on the confirm path; cancelling stores the refusal and closes
        // the splash, so the dialog shows again on the next launch.
        if (!MySpUtils.getAgreePrivacyPolicy()) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);

            privacyPolicyDialog.setCancelListener(new PrivacyPolicyDialog.CancelListener() {
                @Override
                public void cancelDialog() {
                    MySpUtils.saveAgreePrivacyPolicy(false);
                    finish();
                }
            });
            privacyPolicyDialog.setConfirmListener(new PrivacyPolicyDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    MySpUtils.saveAgreePrivacyPolicy(true);
                    navigateNext();
                }
            });

            // Back and outside taps are disabled, so the dialog can only close through its cancel
            // or confirm listener.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(privacyPolicyDialog)
                    .show();
        } else {
            // User has already agreed to the privacy policy
            navigateNext();
        }
    }

    /**
     * When the flag reads true, the session is restored; when it reads false, the guide opens
     * instead. finish() runs on both branches, after the next activity has been started.
     */
    public final void navigateNext() {
        if (MySpUtils.getFirstInstall()) {
            restoreLoginSession();
        } else {
            // The current version code is cached before the guide opens.
            AppCacheUtils.getInstance().setAppVersion(AppUtils.getAppVersionCode());
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        }
        finish();
    }

    /**
     * Precondition: the stored token decrypts with the CLOUD AES instance to AccountBean JSON that
     * has server and token objects, since getServer() and getToken() are dereferenced without
     * checks. The phone number is stored encrypted with the same instance.
     */
    private void restoreLoginSession() {
        if (!MySpUtils.getIsLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            String phoneNumber = MySpUtils.getPhoneNumber();
            String accountToken = MySpUtils.getAccountToken();

            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
            String jsonToken = aesUtils.decrypt(accountToken);

            Gson gson = new Gson();
            AccountBean accountBean = gson.fromJson(jsonToken, AccountBean.class);

            MyApplication.getInstance().setPhoneNumber(aesUtils.decrypt(phoneNumber));
            MyApplication.getInstance().setUserFlag(accountBean.getUserFlag());
            MyApplication.getInstance().setGatewayIp(accountBean.getServer().getIp());
            MyApplication.getInstance().setGatewayPort(accountBean.getServer().getPort());
            MyApplication.getInstance().setAppUserId(accountBean.getUserId());
            MyApplication.getInstance().setAccessToken(accountBean.getToken().getAccessToken());
            MyApplication.getInstance().setTokenType(accountBean.getToken().getTokenType());
            MyApplication.getInstance().setSign(accountBean.getSign());

            // Local gateway login mode, credentials and host list are copied from the cache
            // alongside the cloud session, so the main screen has both sets of connection details.
            boolean isLocalLogin = AppCacheUtils.getInstance().getLoginType();
            String accountNumber = AppCacheUtils.getInstance().getLocalGatewayAccountNumber();
            String password = AppCacheUtils.getInstance().getLocalGatewayPassword();
            String jsonData = AppCacheUtils.getInstance().getLocalHostListData();

            MyApplication.getInstance().setLocalLogin(isLocalLogin);
            MyApplication.getInstance().setLocalGatewayAccountNumber(accountNumber);
            MyApplication.getInstance().setLocalGatewayPassword(password);
            // The anonymous TypeToken subclass captures the generic List<LocalHostBean> type,
            // which a plain class literal cannot express. Gson returns null for a null string, so
            // the stored list can be null.
            Type listType = new TypeToken<List<LocalHostBean>>() {
            }.getType();
            List<LocalHostBean> hostBeanList = gson.fromJson(jsonData, listType);
            MyApplication.getInstance().setLocalHostBeanList(hostBeanList);

            // The main screen starts before the login record request is sent; finish() in
            // navigateNext follows once this method returns.
            startActivity(new Intent(this, MainActivity.class));

            // Every callback is empty, so success or failure of the login record changes nothing
            // on this screen.
            new AccountModel().doLoginRecord(new BaseObserver<String>() {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void startRequest(Disposable d) {

                }

                @Override
                public void endRequest() {

                }
            });
        }
    }
}
