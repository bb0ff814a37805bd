/*
 * Shows the "mine" page with the signed-in phone number, the app version, a set of entries that
 * each open another screen, and an app upgrade flow. After the view is built, loadData asks the
 * presenter for a silent version check. The presenter answers through versionUpgrade, which marks
 * that a new version exists and shows an upgrade dialog only for a manual check. When the dialog
 * hands back a downloaded file, it is stored in apkFile and passed to installApk. On Android 8.0+,
 * installApk may first send the user to the unknown-sources settings, and onActivityResult then
 * retries with the same stored file.
 */
package com.calletor.solaiot.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AppUpgradeBean;
import com.calletor.solaiot.databinding.FragmentMineBinding;
import com.calletor.solaiot.dialog.upgrade.AppUpgradeDialog;
import com.calletor.solaiot.module.mine.about_us.AboutUsActivity;
import com.calletor.solaiot.module.mine.device_manage.DeviceManageActivity;
import com.calletor.solaiot.module.mine.family.FamilyManageActivity;
import com.calletor.solaiot.module.mine.feature_introduction.FeatureIntroductionActivity;
import com.calletor.solaiot.module.mine.feedback.FeedbackActivity;
import com.calletor.solaiot.module.mine.intelligent_voice.IntelligentVoiceActivity;
import com.calletor.solaiot.module.mine.set.SetActivity;
import com.calletor.solaiot.module.web.WebViewActivity;
import com.calletor.solaiot.utils.BaseUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * @explain类的作用：我的 Fragment
 */
public class MineFragment extends BaseMvpFragment<MineContract.View, MineContract.Presenter> implements MineContract.View {
    /**
     * Set in setLayoutView; every init and click method below reads it, so they assume the layout
     * is already inflated.
     */
    public FragmentMineBinding binding;
    /**
     * Holds the downloaded package between installApk and onActivityResult so the install can be
     * retried after the user returns from settings; null until the upgrade dialog reports a file.
     */
    public File apkFile;//版本更新文件
    /**
     * Links the unknown-sources settings screen started in installApk to the check in
     * onActivityResult.
     */
    public static final int installRequestCode = 17;

    @Override
    public MineContract.View createView() {
        return this;
    }

    @Override
    public MineContract.Presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public View setLayoutView() {
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        //解决状态栏颜色
        ImmersionBar.with(MineFragment.this).statusBarDarkFont(true).init();
        // Sizes the layout's placeholder view to the status bar so content is not drawn beneath
        // it.
        ImmersionBar.setStatusBarView(MineFragment.this, binding.statusBarView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        binding.tvPhoneNumber.setText(MyApplication.getInstance().getPhoneNumber());
        binding.tvVersion.setText(AppUtils.getAppVersionName());
    }

    @Override
    public void loadData() {
        // false makes this a background check: no dialog on success and no toast on failure.
        presenter.checkVersionUpdate(false);
    }

    @Override
    public void initListener() {
        initFamilyManageClick();
        initDeviceManageClick();
        initIntelligentVoiceClick();
        initPlaceholder();
        initFeatureIntroductionClick();
        initQuestionClick();
        initFeedbackClick();
        initAboutUsClick();
        initSetUpClick();
    }

    /**
     * 家庭管理点击事件
     */
    public final void initFamilyManageClick() {
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap does not open the screen twice; the other click methods use the same pattern.
        RxView.clicks(binding.layoutFamilyManage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> startActivity(new Intent(context, FamilyManageActivity.class)));
    }

    /**
     * 设备管理点击事件
     */
    public final void initDeviceManageClick() {
        RxView.clicks(binding.layoutDeviceManage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> startActivity(new Intent(context, DeviceManageActivity.class)));
    }

    /**
     * 智能语音点击事件
     */
    public final void initIntelligentVoiceClick() {
        RxView.clicks(binding.layoutIntelligentVoice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> startActivity(new Intent(context, IntelligentVoiceActivity.class)));
    }

    /**
     * 预留，暂无实现
     */
    public final void initPlaceholder() {
    }

    /**
     * 功能简介点击事件
     */
    public final void initFeatureIntroductionClick() {
        RxView.clicks(binding.layoutFeatureIntroduction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> startActivity(new Intent(context, FeatureIntroductionActivity.class)));
    }

    /**
     * 常见问题点击事件
     */
    public final void initQuestionClick() {
        // Opens the common-problems page in the in-app web view rather than in a dedicated
        // activity.
        RxView.clicks(binding.layoutQuestion)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.showWebView(context, BaseUtils.getCommonProblemUrl(), getString(R.string.common_problem)));
    }

    /**
     * 反馈建议点击事件
     */
    public final void initFeedbackClick() {
        RxView.clicks(binding.layoutFeedback)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> startActivity(new Intent(context, FeedbackActivity.class)));
    }

    /**
     * 关于我们点击事件
     */
    public final void initAboutUsClick() {
        RxView.clicks(binding.layoutAboutUs)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> startActivity(new Intent(context, AboutUsActivity.class)));
    }

    /**
     * 设置点击事件
     */
    public final void initSetUpClick() {
        RxView.clicks(binding.layoutSetUp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    startActivity(new Intent(context, SetActivity.class));
                });
    }

    /**
     * 版本升级
     *
     * @param isManual /是否手动检测
     * @param bean     /版本信息
     */
    @Override
    public void versionUpgrade(boolean isManual, AppUpgradeBean bean) {
        //显示新版本标识
        binding.tvNewVersion.setVisibility(View.VISIBLE);
        // Only a manual check opens the dialog; a background check just leaves the new-version
        // mark visible.
        if (isManual) {
            XPopup.Builder upgradeDialog = new XPopup.Builder(context);
            AppUpgradeDialog dialog = new AppUpgradeDialog(context, bean, false);
            // The file is stored in the field before installing, because installApk may detour to
            // the settings screen and onActivityResult needs the file to retry.
            dialog.setOnInstallListener(file -> {
                apkFile = file;
                installApk(apkFile);
            });
            upgradeDialog.asCustom(dialog)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached when the user comes back from the unknown-sources settings. The install is
        // retried only if a file was stored and permission is now granted; otherwise a toast says
        // it was not granted. Below Android 8.0 this branch does nothing.
        if (requestCode == installRequestCode) {
            if (apkFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (context.getPackageManager().canRequestPackageInstalls()) {
                        installApk(apkFile);
                    } else {
                        showToastShort(getString(R.string.permission_not_granted));
                    }
                }
            }
        }
    }

    /**
     * 安装APK
     */
    private void installApk(File apkFile) {
        // A null or missing file ends in a toast instead of an install attempt.
        if (apkFile != null && apkFile.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 the app needs permission to install unknown packages. Without
                // it, the user is sent to this app's settings page and the install resumes in
                // onActivityResult.
                if (!context.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + context.getPackageName()));
                    startActivityForResult(intent, installRequestCode);
                    return;
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK starts the system installer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The installer is another app, so the file is shared as a FileProvider content URI
            // with a read grant rather than as a raw file path.
            Uri contentUri = FileProvider.getUriForFile(context, AppConstants.PROVIDER_AUTHORITY, apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            showToastShort(getString(R.string.the_installation_file_does_not_exist));
        }

    }

}
