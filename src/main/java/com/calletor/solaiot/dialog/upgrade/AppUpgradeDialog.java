/*
 * Shows a centered upgrade prompt with the new version and description taken from the bean.
 * Tapping update hands a download to the shared DownloadUtil instance, which reports back through
 * this class's OnDownloadListener methods. Progress fills the bar and the percentage text. On
 * failure the button comes back; on completion a second confirm dialog opens. Confirming there
 * passes the downloaded file to the install listener, and either choice closes both dialogs. When
 * forced is true, the close icon is hidden. Dismissing the dialog calls cancelListener on the
 * downloader.
 */
package com.calletor.solaiot.dialog.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.account.AppUpgradeBean;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.DownloadUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppUpgradeDialog extends CenterPopupView implements DownloadUtil.OnDownloadListener {

    public Context context;

    public AppUpgradeBean upgradeBean;

    public TextView appVersionText;
    public TextView updateInfoText;
    public Button updateButton;
    public ProgressBar updateProgressBar;
    public TextView updateRateText;
    public ImageView closeImage;

    //是否强制升级
    public boolean forced = false;

    public DownloadUtil downloadUtil;

    public AppUpgradeDialog(@NonNull Context context, AppUpgradeBean upgradeBean,boolean forced) {
        super(context);
        this.context = context;
        this.upgradeBean = upgradeBean;
        this.forced = forced;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_upgrade;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is fetched before initListener because the update click handler calls it.
        downloadUtil = DownloadUtil.getInstance();
        initView();
        initListener();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The null check covers a dismissal where onCreate never assigned the downloader.
        if (downloadUtil != null) {
            downloadUtil.cancelListener();
        }
    }

    private void initListener() {
        // throttleFirst lets through only the first tap in each one-second window. For example,
        // taps at 0 ms, 400 ms and 1200 ms pass at 0 ms and 1200 ms, so a quick double tap cannot
        // start two downloads.
        RxView.clicks(updateButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // The listener is registered before download is called, so the first progress
                // report reaches this dialog.
                downloadUtil.setOnDownloadListener(AppUpgradeDialog.this);
                // The file goes to the app-specific external files directory, under "boke/app", as
                // solaiot.apk.
                downloadUtil.download(upgradeBean.getUrl(), context.getExternalFilesDir("boke/app").getAbsolutePath(), "solaiot.apk");
                // The button is swapped for the progress views here; onDownloadFailed switches
                // them back.
                updateButton.setVisibility(GONE);
                updateProgressBar.setVisibility(VISIBLE);
                updateRateText.setVisibility(VISIBLE);
            }
        });

        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller is told about the cancellation before the dialog closes.
                if (cancelUpgradeListener != null){
                    cancelUpgradeListener.onCancelUpgrade();
                }
                dismiss();
            }
        });
    }

    private void initView() {
        appVersionText = findViewById(R.id.tv_app_version);
        updateInfoText = findViewById(R.id.tv_update_info);
        updateButton = findViewById(R.id.btn_update);
        updateProgressBar = findViewById(R.id.pb_update_rate);
        updateRateText = findViewById(R.id.tv_update_rate);
        closeImage = findViewById(R.id.image_close);

        // The localized label and the version are joined with no separator in between.
        appVersionText.setText(String.format("%s%s", context.getString(R.string.updated_version), upgradeBean.getVersion()));
        updateInfoText.setText(upgradeBean.getDes());

        // In forced mode the close icon is hidden, which removes the only cancel path this dialog
        // offers.
        closeImage.setVisibility(forced ? GONE : VISIBLE);
    }

    @Override
    public void onDownloading(int progress) {
        updateProgressBar.setProgress(progress);
        // The literal "%%" prints a single percent sign, so a progress of 45 shows as "45%".
        updateRateText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    //取消回调
    public interface OnCancelUpgradeListener{
        void onCancelUpgrade();
    }
    public OnCancelUpgradeListener cancelUpgradeListener;
    public void setOnCancelUpgradeListener(OnCancelUpgradeListener cancelUpgradeListener) {
        this.cancelUpgradeListener = cancelUpgradeListener;
    }

    //安装回调
    public interface onInstallListener{
        void install(File file);
    }
    public onInstallListener installListener;
    public void setOnInstallListener(onInstallListener installListener) {
        this.installListener = installListener;
    }

    @Override
    public void onDownloadComplete(File file) {
        // A finished download does not install right away. A second dialog asks the user to choose
        // install or cancel.
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(context.getString(R.string.the_update_is_downloaded));
        commonDialog.setContent(context.getString(R.string.the_update_is_downloaded_tip));
        commonDialog.setConfirmStr(context.getString(R.string.install));
        commonDialog.setCancelStr(context.getString(R.string.cancel));
        // The downloaded file goes to the install listener, if one is set, and then the upgrade
        // dialog closes.
        commonDialog.setConfirmListener(()->{
            if (installListener != null){
                installListener.install(file);
            }
            AppUpgradeDialog.this.dismiss();
        });
        // Cancelling closes both the confirm dialog and the upgrade dialog.
        commonDialog.setCancelListener(()->{
            commonDialog.dismiss();
            AppUpgradeDialog.this.dismiss();
        });
        XPopup.Builder builder = new XPopup.Builder(context);
        // Back presses and outside touches are disabled, so the user must pick one of the two
        // buttons.
        builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(commonDialog)
                .show();
    }

    @Override
    public void onDownloadFailed(String errorInfo) {
        // The error text is not shown. Restoring the button lets the user start the download
        // again.
        Toast.makeText(context, context.getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
        updateButton.setVisibility(VISIBLE);
        updateProgressBar.setVisibility(GONE);
        updateRateText.setVisibility(GONE);
    }
}
