/*
 * Lets the user change a dual-color light's icon and type name to one of three presets.
 * openActivity passes the family, room and electric beans as intent extras, and initData reads
 * them and ticks the icon of the electric's first status entry. A click on a preset, throttled to
 * one per second, opens a confirm dialog. Confirming sends a modify command to the cloud together
 * with a Message aimed at ModifyElectricHandler. When the reply is status "1", the handler updates
 * and broadcasts the local status bean and then closes the screen. The binding must be inflated
 * before initData touches it, and the handler must exist before any confirm.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.electric_type;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityModifyElectricTypeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * description：修改电器图标
 */
public class ModifyElectricTypeActivity extends BaseActivity {

    /**
     * UI布局
     */
    private ActivityModifyElectricTypeBinding binding;

    /**
     * 家庭对象
     */
    private AccountFamilyBean accountFamilyBean;

    /**
     * 房间对象
     */
    private RoomBean roomBean;

    /**
     * 电器对象
     */
    public ElectricBean electricBean;

    /**
     * 电器子设备对象
     */
    private ElectricStatusBean electricStatusBean;

    /**
     * 电器名称
     */
    private String typeName;

    /**
     * 图标
     */
    private String electricIcon;


    /**
     * description：修改电器图标
     */
    public static final int MODIFY_WHAT = 17;

    //修改电器类型的Handler
    private ModifyElectricHandler handler;

    /**
     * description：打开ModifyElectricTypeActivity
     *
     * @param context：       上下文
     * @param accountFamilyBean：家庭对象
     * @param selectRoom：    房间对象
     * @param electricBean:  电器对象
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean selectRoom, ElectricBean electricBean) {
        // The extra keys here must match the ones initData reads.
        Intent intent = new Intent(context, ModifyElectricTypeActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", selectRoom);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The beans travel as Parcelables, so the activity works on its own copies, not on the
        // caller's objects.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        //获取当前电器的图标
        if (electricBean != null && electricBean.getElectricStatusBeanList() != null && electricBean.getElectricStatusBeanList().size() != 0) {
            // Only the first status entry is used: its icon decides the tick, and this is the
            // object updated after a successful change.
            electricStatusBean = electricBean.getElectricStatusBeanList().get(0);
            switch (electricStatusBean.getElectricIcon()) {
                //灯光
                case "dual_spotlight.png":
                    binding.tickDualColorSpotlights.setVisibility(View.VISIBLE);
                    binding.tickDualColorLightStrip.setVisibility(View.GONE);
                    binding.tickDualColorTubeLight.setVisibility(View.GONE);
                    break;
                //灯带
                case "dual_light_belt.png":
                    binding.tickDualColorSpotlights.setVisibility(View.GONE);
                    binding.tickDualColorLightStrip.setVisibility(View.VISIBLE);
                    binding.tickDualColorTubeLight.setVisibility(View.GONE);
                    break;
                //灯管
                case "dual_down_light.png":
                    binding.tickDualColorSpotlights.setVisibility(View.GONE);
                    binding.tickDualColorLightStrip.setVisibility(View.GONE);
                    binding.tickDualColorTubeLight.setVisibility(View.VISIBLE);
                    break;
                // An icon other than the three presets leaves the ticks as the layout defines
                // them.
                default:
                    break;
            }
        }
    }

    @Override
    public void initListener() {
        //灯光点击
        initSpotlightClick();
        //灯带点击
        initLightStripClick();
        //灯管点击
        initTubeLightClick();
    }

    @Override
    public void initToolBar() {
        // Going back discards any choice that was not confirmed.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.modify_type));
    }

    @Override
    public void initView() {
        // Bound to the main looper so that cloud replies are handled on the UI thread, where
        // loading and toasts can be shown.
        handler = new ModifyElectricHandler(getMainLooper(), this);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityModifyElectricTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    /**
     * description：灯光点击
     */
    private void initSpotlightClick() {
        // throttleFirst lets through only the first click in each one-second window. Taps at 0 s
        // and 0.4 s open one dialog, and a tap at 1.2 s opens another.
        RxView.clicks(binding.layoutDualColorSpotlights)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showConfirmDialog("dual_spotlight.png"));
    }

    /**
     * description：灯带点击
     */
    private void initLightStripClick() {
        RxView.clicks(binding.layoutDualColorLightStrip)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showConfirmDialog("dual_light_belt.png"));
    }

    /**
     * description：灯管点击
     */
    private void initTubeLightClick() {
        RxView.clicks(binding.layoutDualColorTubeLight)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showConfirmDialog("dual_down_light.png"));
    }

    /**
     * description：显示确认dialog
     *
     * @param icon：图标
     */
    private void showConfirmDialog(String icon) {
        //根据图标确定类型名称
        switch (icon) {
            //灯光
            case "dual_spotlight.png":
                // Name and icon are kept in fields because the handler reads them later, when the
                // reply arrives.
                typeName = getString(R.string.dual_color_spotlights);
                electricIcon = "dual_spotlight.png";
                break;
            //灯带
            case "dual_light_belt.png":
                typeName = getString(R.string.dual_color_light_strip);
                electricIcon = "dual_light_belt.png";
                break;
            //灯管
            case "dual_down_light.png":
                typeName = getString(R.string.dual_color_tube_light);
                electricIcon = "dual_down_light.png";
                break;
            // Only the three literals above are ever passed in, so this branch leaves the previous
            // name and icon in place.
            default:
                break;
        }
        //选择是否修改dialog
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.confirm_to_modify_to) + typeName + getString(R.string.is_that_okay));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                showLoading(getString(R.string.modify_ing));
                // obtainMessage sets this handler as the target. handleMessage casts msg.obj to a
                // JSONObject, so the reply sent through this message must carry one.
                Message message = handler.obtainMessage();
                message.what = MODIFY_WHAT;
                // Sends the electric's devid and id with the chosen type name and icon file.
                SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(), message,
                        electricBean.getElectricId(), "1", typeName, "", "", electricIcon);
            }
        });
        new XPopup.Builder(this).asCustom(commonDialog).show();
    }

    /**
     * Static, holding only a weak reference, so a queued reply does not keep a finished activity
     * alive. If the activity is gone, the reply is ignored.
     */
    private static class ModifyElectricHandler extends Handler {
        private WeakReference<ModifyElectricTypeActivity> activityRef;

        public ModifyElectricHandler(@NonNull Looper looper, ModifyElectricTypeActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ModifyElectricTypeActivity activity = activityRef.get();
            if (activity != null) {
                JSONObject returnData = (JSONObject) msg.obj;
                // A missing "status" key reads as an empty string, which falls into the
                // not-successful path.
                String status = returnData.optString("status");
                String result = returnData.optString("msg");
                switch (msg.what) {
                    //修改电器类型回调
                    case MODIFY_WHAT:
                        // Loading is hidden and the server message shown for every reply. On
                        // failure the screen stays open, so the user can pick again.
                        activity.hideLoading();
                        activity.showToastShort(result);
                        // Only status "1" counts as success. The local status bean, if any, is updated and
                        // posted on EventBus for subscribers of ElectricStatusBean, and only then
                        // does the activity close.
                        if (status.equals("1")) {
                            if (activity.electricStatusBean != null) {
                                // The type name also becomes the sub-electric name, so the renamed
                                // entry shows the preset's label.
                                activity.electricStatusBean.setSubElectricName(activity.typeName);
                                activity.electricStatusBean.setElectricIcon(activity.electricIcon);
                                EventBus.getDefault().post(activity.electricStatusBean);
                            }
                            activity.finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
