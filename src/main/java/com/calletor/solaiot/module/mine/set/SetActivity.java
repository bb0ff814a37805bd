/*
 * Builds the settings screen: each row opens another screen, a web page or a confirmation dialog,
 * and two switches store their state in AppCacheUtils and start or stop a background service.
 * initView copies the stored switch states and the chosen language onto the views, and
 * initListener attaches all click and check handlers, each row click throttled to one per second.
 * The clear cache and log out rows act only from their CommonDialog confirm callback.
 */
package com.calletor.solaiot.module.mine.set;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivitySetBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.mine.set.account.AccountSecurityActivity;
import com.calletor.solaiot.module.mine.set.function_module.FunctionModuleActivity;
import com.calletor.solaiot.module.mine.set.language.LanguageSetActivity;
import com.calletor.solaiot.module.web.WebViewActivity;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.calletor.solaiot.service.TTLockService;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.BaseUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SetActivity extends BaseActivity {
    /**
     * Assigned in setLayoutView; every init method and listener reads it, so it must be set first.
     */
    public ActivitySetBinding binding;


    @Override
    public void initView() {
        // setChecked from code does not count as a press, so even with a handler attached the
        // isPressed guard keeps this load from writing the cache back or touching the services.
        binding.switchCompat.setChecked(AppCacheUtils.getInstance().getTtLockLogSwitch());
        binding.switchCompatAutoFindDevice.setChecked(AppCacheUtils.getInstance().getAutoFindDevice());

        //multi-language
        updateLanguageText();
    }

    @Override
    public void initData() {

    }

    /**
     * Each call attaches a handler to its own view, so the order of these calls does not change
     * how any row behaves.
     */
    @Override
    public void initListener() {
        //account and security
        setAccountSecurityListener();

        //service agreement
        setServiceAgreementListener();

        //privacy agreement
        setPrivacyAgreementListener();

        //language settings
        setMultilingualListener();

        //clear cache
        setClearCacheListener();

        //tt lock log switch
        setTtLockLogListener();

        //auto find device
        setAutoFindDeviceListener();



        //functionModule
        setFunctionModuleListener();

        //setLogOutListener
        setLogOutListener();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // getText returns the CharSequence with any styling kept, where getString would return
        // plain text.
        binding.title.toolbarTitle.setText(getText(R.string.set_up));

    }

    @Override
    public View setLayoutView() {
        binding = ActivitySetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
    }

    /**
     * 显示当前语言
     */
    public final void updateLanguageText(){
        // A switch on a String throws NullPointerException for null, so getLanguage must return a
        // non-null code; a code not listed here leaves tvLanguage unchanged.
        String language = MySpUtils.getLanguage(this);
        switch (language) {
            case "system":
                binding.tvLanguage.setText(getString(R.string.follow_the_system_language));
                break;
            case "zh":
                // Language names are literals, not resources, so each stays in its own script
                // whatever the app locale; only "system" uses a translated string.
                binding.tvLanguage.setText("简体中文");
                break;
            case "en":
                binding.tvLanguage.setText("English");
                break;
            case "ms":
                binding.tvLanguage.setText("Melayu");
                break;
            case "ar":
                binding.tvLanguage.setText("(مصر)العربية");
                break;
        }
    }


    /**
     * 设置功能模块
     */
    public final void setFunctionModuleListener() {
        // throttleFirst keeps only the first tap in each second, the same guard every row listener
        // in this class uses.
        RxView.clicks(binding.layoutFunctionModule)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(SetActivity.this, FunctionModuleActivity.class));
                    }
                });
    }

    /**
     * 创建退出对话框
     */
    public final void setLogOutListener() {
        RxView.clicks(binding.layoutLogOut)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A new dialog is built on each tap; logOut runs only when the user
                        // confirms.
                        CommonDialog dialog = new CommonDialog(SetActivity.this);
                        dialog.setTitle(getString(R.string.exit_account));
                        dialog.setContent(getString(R.string.exit_account_tip));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                logOut();
                            }
                        });
                        new XPopup.Builder(SetActivity.this).asCustom(dialog).show();
                    }
                });
    }

    /**
     * 退出
     */
    public final void logOut() {

        // All log-out work is handed to BaseUtils.logOutAndLogIn with this activity as context.
        BaseUtils.logOutAndLogIn(this);

    }

    /**
     * 多语言
     */
    public final void setMultilingualListener() {
        RxView.clicks(binding.layoutMultilingualSettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // tvLanguage is only set by updateLanguageText, which is called from
                        // initView, so coming back from this screen redraws the label only if
                        // initView runs again.
                        startActivity(new Intent(SetActivity.this, LanguageSetActivity.class));
                    }
                });
    }

    /**
     * 设置隐私协议
     */
    public final void setPrivacyAgreementListener() {
        RxView.clicks(binding.layoutPrivacyAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the privacy page in WebViewActivity with the address from
                        // BaseUtils and a localized title; the service agreement row below follows
                        // the same pattern.
                        WebViewActivity.showWebView(SetActivity.this, BaseUtils.getPrivacyAgreementUrl(), getString(R.string.sola_iot_privacy_protocol));
                    }
                });
    }


    /**
     * 设置服务协议
     */
    public final void setServiceAgreementListener() {
        RxView.clicks(binding.layoutServiceAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.showWebView(SetActivity.this, BaseUtils.getServiceAgreementUrl(), getString(R.string.sola_iot_service_protocol));
                    }
                });
    }

    /**
     * 账号和安全
     */
    public final void setAccountSecurityListener() {
        RxView.clicks(binding.layoutAccountAndSecurity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(SetActivity.this, AccountSecurityActivity.class));
                    }
                });
    }

    /**
     * 清理缓存
     */
    public final void setClearCacheListener() {
        RxView.clicks(binding.layoutClearCache)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog dialog = new CommonDialog(SetActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.are_you_sure_you_want_to_clear_the_cache));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // Runs only on confirm, and the success toast follows clear()
                                // directly.
                                AppCacheUtils.getInstance().clear();
                                showToastShort(getString(R.string.clear_successfully));
                            }
                        });
                        new XPopup.Builder(SetActivity.this).asCustom(dialog).show();
                    }
                });
    }


    /**
     * TTLock日志开关
     */
    public final void setTtLockLogListener() {
        // isPressed is true only for a change made by the user's touch, so changes made by
        // setChecked from code are ignored here.
        binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //isChecked为true是打开
            if (buttonView.isPressed()) {
                // The choice is saved before any service call, so turning the switch on stays
                // stored as on even when the permission check below does not pass.
                AppCacheUtils.getInstance().setTtLockLogSwitch(isChecked);

                // Turning off stops the service at once, with no permission check.
                if (!isChecked) {
                    TTLockService.getInstance().stopService();
                    return;
                }

                // Starting needs checkPermission to pass for this activity; the service then
                // starts with the current account family's app family id.
                if (TTLockService.getInstance().checkPermission(SetActivity.this)) {
                    TTLockService.getInstance().startService(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
                }
            }
        });
    }

    /**
     * 自动发现设备开关
     */
    public final void setAutoFindDeviceListener() {
        binding.switchCompatAutoFindDevice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //isChecked为true是打开
            if (buttonView.isPressed()) {
                // Same flow as the TTLock switch: save the state, stop the service when turned
                // off, and start it when turned on only after checkPermission passes.
                AppCacheUtils.getInstance().setAutoFindDevice(isChecked);

                if (!isChecked) {
                    AutoFindDeviceService.INSTANCE.stopService();
                    return;
                }
                if (AutoFindDeviceService.INSTANCE.checkPermission(SetActivity.this)) {
                    AutoFindDeviceService.INSTANCE.startService();
                }
            }
        });
    }

}
