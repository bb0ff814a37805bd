/*
 * Shows a reset guide for one electric device type before that device is added through a chosen
 * gateway. openActivity packs the family, room, gateway id, device name and device type into the
 * Intent, and initData unpacks them into fields. initView uses the type to pick the guide image
 * and an optional adapter tip. For door sensors, the gateway firmware version is checked against
 * 1.3.2 both on entry and again when Next is pressed. An outdated gateway gets an upgrade prompt
 * instead of moving on to AddCommonElectricActivity.
 */
package com.calletor.solaiot.module.homepage.electric.add.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAddCommonElectricGuideBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.homepage.electric.add.gateway.UpgradeGatewayActivity;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AddCommonElectricGuideActivity extends BaseActivity {
    /**
     * Created in setLayoutView, and every view access below goes through it.
     */
    public ActivityAddCommonElectricGuideBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Device id of the gateway chosen on the previous screen, used to look up its connection for
     * the version check and passed on unchanged.
     */
    public String gatewayId;
    public String electricName;
    /**
     * Type key that selects the guide image, the adapter tip and whether the door-sensor version
     * check runs; it is dereferenced with equals, so it must be non-null by the time initView
     * runs.
     */
    public String electricType;

    @Override
    public View setLayoutView() {
        binding = ActivityAddCommonElectricGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The gateway id travels under the key gateway_bean; initData must read the same keys, or the
     * fields arrive null.
     */
    public static void openActivity(@NonNull Context context, @NonNull AccountFamilyBean accountFamilyBean, RoomBean roomBean, @NonNull String gatewayId, @NonNull String electricName, @NonNull String electricType) {
        Intent intent = new Intent(context, AddCommonElectricGuideActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("gateway_bean", gatewayId);
        intent.putExtra("electric_name", electricName);
        intent.putExtra("electric_type", electricType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        gatewayId = intent.getStringExtra("gateway_bean");
        electricName = intent.getStringExtra("electric_name");
        electricType = intent.getStringExtra("electric_type");
    }

    @Override
    public void initListener() {
        // throttleFirst drops repeat taps within one second, so a double tap cannot open the next
        // screen twice.
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 先判断，再进行
                        if (showUpgradeDialogIfNeeded())
                            return;
                        // Reached only when no upgrade dialog was shown, that is for any type
                        // other than doorsensor or for a gateway at version 1.3.2 or newer.
                        AddCommonElectricActivity.openActivity(AddCommonElectricGuideActivity.this, accountFamilyBean, roomBean, gatewayId, electricName, electricType);
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.reset_device));
    }

    @Override
    public void initView() {
        loadElectricGuideImage();
        showAdapterTip();
        // The return value is ignored here, so on entry the dialog only warns; the same check in
        // the Next handler is what holds the user on this screen.
        showUpgradeDialogIfNeeded();
    }

    public final void loadElectricGuideImage() {
        Glide.with(this)
                .load(IconSourceUtil.getElectricGuideImage(electricType))
                .into(binding.imageElectricGuide);
    }

    public final void showAdapterTip() {
        // Only this type changes the tip text; all other types keep the text the layout gives it.
        if (electricType.equals("DualToneLightPro")) {
            binding.tvAddElectricTip.setText(getText(R.string.dual_tone_light_adapter_tip));
        }
    }

    public final boolean showUpgradeDialogIfNeeded() {
        if (electricType.equals("doorsensor")) {
            // The gateway is looked up by id in the application on each call, so the version
            // compared is the one that object reports now.
            String gatewayVersion = MyApplication.getInstance().getGateway(gatewayId).getDeviceVersion();
            if (!isVersionAtLeast(gatewayVersion, "1.3.2")) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.gateway_upgrade_tip_2));
                dialog.setCancelStr(getString(R.string.common_ignore));
                dialog.setConfirmStr(getString(R.string.upgrade));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // Confirming opens the upgrade screen for this gateway and hands it the
                        // current version.
                        UpgradeGatewayActivity.openActivity(AddCommonElectricGuideActivity.this, gatewayId, "0", gatewayVersion, "");
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(dialog)
                        .show();
                // True tells the Next handler that a prompt is showing and it must not proceed.
                return true;
            }
        }
        return false;
    }

    /**
     * Compares dotted versions part by part as integers, major then minor then patch, returning at
     * the first difference. Example: 1.3.1 against 1.3.2 ties on 1 and 3, then 1 < 2 gives false.
     * 1.10.0 against 1.3.2 returns true at the minor step because 10 > 3 numerically, where a
     * string compare would order it lower. Only the first three parts are read.
     */
    public final boolean isVersionAtLeast(String version, String minVersion) {
        String[] parts = version.split("\\.");
        String[] minVersionParts = minVersion.split("\\.");

        // 比较主版本号
        if (Integer.parseInt(parts[0]) > Integer.parseInt(minVersionParts[0])) {
            return true;
        } else if (Integer.parseInt(parts[0]) < Integer.parseInt(minVersionParts[0])) {
            return false;
        }

        // 比较次版本号
        if (Integer.parseInt(parts[1]) > Integer.parseInt(minVersionParts[1])) {
            return true;
        } else if (Integer.parseInt(parts[1]) < Integer.parseInt(minVersionParts[1])) {
            return false;
        }

        // 比较修订版本号
        if (Integer.parseInt(parts[2]) > Integer.parseInt(minVersionParts[2])) {
            return true;
        }

        // 修订版本号不低于最低要求时返回true
        return Integer.parseInt(parts[2]) >= Integer.parseInt(minVersionParts[2]);
    }

    /**
     * Nothing is fetched for this screen; all of its data comes from the Intent.
     */
    @Override
    public void loadData() {

    }
}
