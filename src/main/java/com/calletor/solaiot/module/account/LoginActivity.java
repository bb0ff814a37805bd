/*
 * Chooses which login tabs to offer from the saved area, starts WeChat authorization, opens local
 * login and area selection, and guides an app upgrade. initData reads the area, initView builds
 * the tabs and registers with the WeChat API, and loadData asks LoginPresenter for the upgrade
 * status unless MyApplication's isUpdateApp flag is set. androidTipsResult may then call
 * checkVersionUpdate, and its reply shows AppUpgradeDialog through versionUpgrade. Installing the
 * downloaded file can detour through the unknown-sources settings screen and resume in
 * onActivityResult. onDestroy undoes the registrations made along the way.
 */
package com.calletor.solaiot.module.account;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.LoginTypeAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AppUpgradeBean;
import com.calletor.solaiot.bean.account.AreaCollectionBean;
import com.calletor.solaiot.databinding.ActivityLoginBinding;
import com.calletor.solaiot.dialog.upgrade.AppUpgradeDialog;
import com.calletor.solaiot.module.account.area.AreaSelectActivity;
import com.calletor.solaiot.module.account.login.local.LocalLoginActivity;
import com.calletor.solaiot.utils.MySpUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseMvpActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches on it to
     * retry installApk.
     */
    public static final int REQUEST_INSTALL_PERMISSION = 17;
    public ActivityLoginBinding binding;
    public IWXAPI wxApi;
    public BroadcastReceiver wxRefreshReceiver;
    /**
     * Last file handed over by the dialog's install listener, kept so the install can be retried
     * after permission is granted.
     */
    public File apkFile;
    public TabLayoutMediator tabLayoutMediator;
    public String[] loginTypeTitles;
    /**
     * setUp value from the last androidTipsResult; versionUpgrade reads it when it builds the
     * dialog.
     */
    public int setUpStatus;
    /**
     * Currently selected area, from saved preferences or from AreaSelectActivity; null selects the
     * two-tab layout with WeChat visible.
     */
    public AreaCollectionBean areaCollection;

    /**
     * Restyles every tab on each page change. The tab at the selected position gets 24sp text in
     * color_000038, and all others get 16sp in color_BCBCBE. Each custom view is cast to TextView,
     * so every tab must have had one set by the mediator.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            int tabCount = binding.tabLoginType.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = binding.tabLoginType.getTabAt(i);
                TextView tabTitleView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    tabTitleView.setTextSize(24);
                    tabTitleView.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_000038));
                } else {
                    tabTitleView.setTextSize(16);
                    tabTitleView.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_BCBCBE));
                }
            }
        }

    };

    @Override
    public View setLayoutView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData() {
        // Parses the stored area JSON with Gson; when this yields null, refreshCountryView takes
        // its default branch.
        areaCollection = new Gson().fromJson(MySpUtils.getArea(), AreaCollectionBean.class);
    }

    @Override
    public void initView() {
        refreshCountryView();
        registerWxApp();
    }

    @Override
    public void loadData() {
        // isUpdateApp is set by the dialog's cancel listener, so a cancelled upgrade is not
        // offered again while that flag holds.
        if (!MyApplication.getInstance().isUpdateApp()) {
            presenter.androidTips();
        }
    }

    @Override
    public void initListener() {
        bindCountryClick();
        bindWechatLoginClick();
        bindLocalLoginClick();
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Runs at start and after each area change. For example, code "US" gives only the password
     * title and hides WeChat, while a null area gives both titles, as "CN" does. The pager and
     * tabs are rebuilt each time so that they match the new titles.
     */
    public final void refreshCountryView() {
        if (areaCollection != null) {
            binding.tvCountry.setText(areaCollection.getName());
            // SMS and WeChat login are only offered for these regions
            if (areaCollection.getCode().equals("CN") ||
                    areaCollection.getCode().equals("HK") ||
                    areaCollection.getCode().equals("MO") ||
                    areaCollection.getCode().equals("TW")) {
                loginTypeTitles = new String[]{getString(R.string.sms_login),
                        getString(R.string.password_login)};
                binding.layoutWechatLogin.setVisibility(View.VISIBLE);
            } else {
                loginTypeTitles = new String[]{getString(R.string.password_login)};
                binding.layoutWechatLogin.setVisibility(View.GONE);
            }
        } else {
            loginTypeTitles = new String[]{getString(R.string.sms_login),
                    getString(R.string.password_login)};
            binding.layoutWechatLogin.setVisibility(View.VISIBLE);
        }
        setupViewPager();
    }

    public final void setupViewPager() {
        // ViewPager2 holds a RecyclerView as its first child; turning off its over-scroll effect
        // removes the edge glow.
        View view = binding.viewPagerLoginType.getChildAt(0);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.viewPagerLoginType.setAdapter(new LoginTypeAdapter(getSupportFragmentManager(),
                getLifecycle(), loginTypeTitles.length == 1));
        // Unregistering first keeps the callback registered only once, even though this method
        // runs again on each area change.
        binding.viewPagerLoginType.unregisterOnPageChangeCallback(pageChangeCallback);
        binding.viewPagerLoginType.registerOnPageChangeCallback(pageChangeCallback);
        // The previous mediator is detached before a new one is attached to the same TabLayout and
        // ViewPager2.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // Each tab starts in the unselected style; pageChangeCallback then highlights the selected
        // one.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLoginType, binding.viewPagerLoginType, (tab, position) -> {
            TextView tabTv = new TextView(LoginActivity.this);
            tabTv.setText(loginTypeTitles[position]);
            tabTv.setTextSize(16);
            tabTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_BCBCBE));
            tab.setCustomView(tabTv);
        });
        tabLayoutMediator.attach();
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public final void registerWxApp() {
        // The app id is registered now and again whenever the refresh broadcast arrives. The
        // receiver is exported so that a broadcast from outside the app can reach it, and
        // onDestroy unregisters both.
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, false);
        wxApi.registerApp(AppConstants.WX_APP_ID);
        wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(AppConstants.WX_APP_ID);
            }
        };
        ContextCompat.registerReceiver(this, wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * All three click bindings use throttleFirst, so only the first tap in each one-second window
     * acts and a double tap cannot open a screen twice.
     */
    public final void bindLocalLoginClick() {
        RxView.clicks(binding.layoutLocalLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(new Intent(LoginActivity.this, LocalLoginActivity.class)));
    }

    public final void bindCountryClick() {
        RxView.clicks(binding.layoutCountry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(LoginActivity.this, AreaSelectActivity.class);
                    intent.putExtra("areaCollectionBean", areaCollection);
                    // The result comes back to onActivityResult under request code 18.
                    startActivityForResult(intent, 18);
                });
    }

    public final void bindWechatLoginClick() {
        RxView.clicks(binding.layoutWechatLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Stops with a toast when WeChat is not installed. Otherwise it sends an
                    // authorization request for the snsapi_userinfo scope with the fixed state
                    // value wechat_sdk.
                    if (wxApi != null) {
                        if (!wxApi.isWXAppInstalled()) {
                            showToastShort(getString(R.string.not_installed_wx_app));
                            return;
                        }
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk";
                        wxApi.sendReq(req);
                    }
                });
    }

    @Override
    public void androidTipsResult(int setUp) {
        setUpStatus = setUp;
        // Only statuses 1 and 2 lead to a version check. For example, 0, which optInt yields for a
        // missing field, is only stored.
        if (setUp == 1 || setUp == 2) {
            presenter.checkVersionUpdate();
        }
    }

    @Override
    public void versionUpgrade(AppUpgradeBean bean) {
        // The third argument is true only when the stored status is 2. The popup ignores back
        // presses and outside touches, so it closes only through the dialog itself.
        AppUpgradeDialog upgradeDialog = new AppUpgradeDialog(LoginActivity.this, bean, setUpStatus == 2);
        upgradeDialog.setOnCancelUpgradeListener(() -> MyApplication.getInstance().setUpdateApp(true));
        upgradeDialog.setOnInstallListener(apkFile -> {
            LoginActivity.this.apkFile = apkFile;
            installApk(apkFile);
        });
        new XPopup.Builder(LoginActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(upgradeDialog)
                .show();
    }

    /**
     * Installs through a FileProvider content URI with a read grant. On Android O and later, if
     * the app may not yet request installs, it opens the unknown-sources settings for this package
     * instead, and onActivityResult retries. A null or missing file only shows a toast.
     */
    private void installApk(File apkFile) {
        if ((apkFile != null) && apkFile.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(this, AppConstants.PROVIDER_AUTHORITY, apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                startActivity(intent);
            }
        } else {
            showToastShort(getString(R.string.the_installation_file_does_not_exist));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 18 returns a new area and rebuilds the tabs; a cancelled or empty result keeps
        // the current area. The install branch retries with the stored apkFile only when
        // permission has now been granted.
        if (requestCode == 18) {
            if (resultCode == RESULT_OK && data != null) {
                areaCollection = data.getParcelableExtra("AreaCollectionBean");
                refreshCountryView();
            }
        } else if (requestCode == REQUEST_INSTALL_PERMISSION) {
            if (apkFile != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    installApk(apkFile);
                } else {
                    showToastShort(getString(R.string.permission_not_granted));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the mediator, the page callback, the broadcast receiver and the WeChat app
        // registration.
        super.onDestroy();
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        binding.viewPagerLoginType.unregisterOnPageChangeCallback(pageChangeCallback);
        if (wxRefreshReceiver != null) {
            unregisterReceiver(wxRefreshReceiver);
        }
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
    }

}
