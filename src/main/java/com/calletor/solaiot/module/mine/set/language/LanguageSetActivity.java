/*
 * Lets the user pick the app language from five rows and applies the choice across the app.
 * loadData marks the stored language with a visible check image. Each row's click stream,
 * throttled to one event per second, calls changeLanguage with a fixed code. changeLanguage saves
 * the code, sets the application locale, sends the code over every network connection held by
 * MyApplication, then starts MainActivity in a new task and kills the current process.
 */
package com.calletor.solaiot.module.mine.set.language;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityLanguageSetBinding;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.net.NetWork;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LanguageSetActivity extends BaseActivity {
    public ActivityLanguageSetBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityLanguageSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.multilingual_settings));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Each call binds one row to one fixed code: system, zh, en, ar or ms.
        setupFollowSystemClick();
        setupSimplifiedChineseClick();
        setupEnglishClick();
        setupArabicClick();
        setupMalaysiaClick();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // The indicators are read from the saved preference, not from the current system locale.
        updateLanguageIndicators();
    }

    private void updateLanguageIndicators() {
        // A stored code other than the five cases matches no branch and leaves every check image
        // as the layout set it.
        String currentLang = MySpUtils.getLanguage(LanguageSetActivity.this);
        switch (currentLang) {
            case "system":
                binding.imageFollowTheSystemLanguage.setVisibility(View.VISIBLE);
                binding.imageSimplifiedChinese.setVisibility(View.GONE);
                binding.imageEnglish.setVisibility(View.GONE);
                binding.imageArab.setVisibility(View.GONE);
                binding.imageMalaysia.setVisibility(View.GONE);
                break;
            case "zh":
                binding.imageFollowTheSystemLanguage.setVisibility(View.GONE);
                binding.imageSimplifiedChinese.setVisibility(View.VISIBLE);
                binding.imageEnglish.setVisibility(View.GONE);
                binding.imageArab.setVisibility(View.GONE);
                binding.imageMalaysia.setVisibility(View.GONE);
                break;
            case "en":
                binding.imageFollowTheSystemLanguage.setVisibility(View.GONE);
                binding.imageSimplifiedChinese.setVisibility(View.GONE);
                binding.imageEnglish.setVisibility(View.VISIBLE);
                binding.imageArab.setVisibility(View.GONE);
                binding.imageMalaysia.setVisibility(View.GONE);
                break;
            case "ms":
                binding.imageFollowTheSystemLanguage.setVisibility(View.GONE);
                binding.imageSimplifiedChinese.setVisibility(View.GONE);
                binding.imageEnglish.setVisibility(View.GONE);
                binding.imageArab.setVisibility(View.GONE);
                binding.imageMalaysia.setVisibility(View.VISIBLE);
                break;
            case "ar":
                binding.imageFollowTheSystemLanguage.setVisibility(View.GONE);
                binding.imageSimplifiedChinese.setVisibility(View.GONE);
                binding.imageEnglish.setVisibility(View.GONE);
                binding.imageArab.setVisibility(View.VISIBLE);
                binding.imageMalaysia.setVisibility(View.GONE);
                break;
        }
    }

    public final void setupFollowSystemClick() {
        // throttleFirst passes the first click and drops any more for one second, so a double tap
        // 300 ms apart calls changeLanguage once. This matters because each call ends by killing
        // the process.
        RxView.clicks(binding.layoutFollowTheSystemLanguage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> changeLanguage("system"));
    }

    public final void setupSimplifiedChineseClick() {
        RxView.clicks(binding.layoutSimplifiedChinese)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> changeLanguage("zh"));
    }

    public final void setupEnglishClick() {
        RxView.clicks(binding.layoutEnglish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> changeLanguage("en"));
    }

    public final void setupArabicClick() {
        RxView.clicks(binding.layoutArab)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> changeLanguage("ar"));
    }

    public final void setupMalaysiaClick() {
        RxView.clicks(binding.layoutMalaysia)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> changeLanguage("ms"));
    }

    public final void changeLanguage(String langCode) {
        // The code is saved before the locale is applied and before the process is killed, so the
        // choice outlives the kill and updateLanguageIndicators reads it on the next visit.
        MySpUtils.saveLanguage(LanguageSetActivity.this, langCode);
        LanguageUtils.setApplicationLocale(LanguageSetActivity.this, langCode, "");

        // Every entry in the application's network map is sent the new code. Connections already
        // up get it at once.
        for (Map.Entry<String, NetWork> entry : MyApplication.getInstance().getNetWorkHashMap().entrySet()) {
            final NetWork netWork = entry.getValue();
            if (netWork.isConnected()) {
                SendCmdToCloudUtil.getInstance().setLang(netWork, null, langCode);
            } else {
                // For a connection that is down, the listener is set before startUp so the
                // start-up status is not missed; only status 10001 triggers the language send.
                netWork.setOnSocketStartUpListener(status -> {
                    if (status == 10001) {
                        SendCmdToCloudUtil.getInstance().setLang(netWork, null, langCode);
                    }
                });
                netWork.startUp();
            }
        }

        // 重启应用
        Intent intent = new Intent(LanguageSetActivity.this, MainActivity.class);
        // MainActivity is started with FLAG_ACTIVITY_NEW_TASK just before this process is killed,
        // so the app comes back starting from MainActivity with the saved language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
