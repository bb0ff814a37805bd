/*
 * Lets the user pick an icon for one key of an electric device from two grids, lights and other
 * devices, then saves the choice to the cloud. openActivity passes the device and key objects in
 * the intent, and initData reads them back and builds both icon lists. loadData fills adapters
 * that initView created, so initView and initData must both run before it. The two click listeners
 * keep a single selection across both grids. The Save click sends the command with a Message from
 * the handler, and on a successful reply the handler writes the choice onto the key object, posts
 * it on EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.key;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricKeySelectIconAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricKeyIconBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.databinding.ActivityElectricKeySelectIconBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ElectricKeySelectIconActivity extends BaseActivity {

    /**
     * Tag carried by the save request's Message; handleMessage acts only on messages with this
     * what value.
     */
    public final static int MODIFY_ICON_WHAT = 17;
    private ActivityElectricKeySelectIconBinding binding;
    private ElectricKeySelectIconHandler handler;
    private List<ElectricKeyIconBean> lightIcons;
    private List<ElectricKeyIconBean> otherIcons;
    private ElectricKeySelectIconAdapter lightAdapter;
    private ElectricKeySelectIconAdapter otherAdapter;
    /**
     * These two flags record which grid holds the current selection, so a click in the other grid
     * knows to clear it; at most one is true after any click.
     */
    private boolean lampSelected = false;
    private boolean otherSelected = false;
    /**
     * Stays null until an item is clicked; the Save click refuses to send while null, and the
     * handler reads it again after a successful reply.
     */
    private ElectricKeyIconBean selectedIcon;

    /**
     * Supplies the device id and electric id sent with the modify command.
     */
    public ElectricBean electricBean;
    /**
     * The key being edited; on success its name and icon are overwritten with the chosen icon's
     * values before it is posted.
     */
    private ElectricStatusBean statusBean;

    /**
     * 打开电设置选择图标的界面
     *
     * @param context      上下文
     * @param electricBean 电设备子模块
     * @param statusBean   按键对象
     */
    public static void openActivity(Context context, ElectricBean electricBean, ElectricStatusBean statusBean) {
        // The extra keys must match the ones initData reads back.
        Intent intent = new Intent(context, ElectricKeySelectIconActivity.class);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("electric_status_bean", statusBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Bound to the main looper so the UI calls in handleMessage (hide loading, toast, finish)
        // run on the main thread.
        handler = new ElectricKeySelectIconHandler(getMainLooper(), this);
        lightAdapter = new ElectricKeySelectIconAdapter(R.layout.adapter_electric_key_select_icon);
        // Four columns: the nine light icons fill three rows (4 + 4 + 1) and the five other icons
        // fill two (4 + 1).
        GridLayoutManager lightGridLayoutManager = new GridLayoutManager(this, 4);
        binding.recyclerViewElectricKeySelectIcon.setLayoutManager(lightGridLayoutManager);
        binding.recyclerViewElectricKeySelectIcon.setAdapter(lightAdapter);

        otherAdapter = new ElectricKeySelectIconAdapter(R.layout.adapter_electric_key_select_icon);
        GridLayoutManager otherGridLayoutManager = new GridLayoutManager(this, 4);
        binding.recyclerViewOtherElectricKeySelectIcon.setLayoutManager(otherGridLayoutManager);
        binding.recyclerViewOtherElectricKeySelectIcon.setAdapter(otherAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
        statusBean = intent.getParcelableExtra("electric_status_bean");

        lightIcons = new ArrayList<>();
        // Each bean holds the drawable shown in the grid, the display name that is sent as the key
        // name, and the file name that is sent as the icon name.
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_lamp_off, getString(R.string.lamp), "lamp.png"));
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_ceiling_lamp_off, getString(R.string.ceiling_lamp), "ceiling_lamp.png"));
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_downlight_off, getString(R.string.down_light), "down_light.png"));
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_spotlight_off, getString(R.string.spotlight), "spotlight.png"));
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_light_belt_off, getString(R.string.light_belt), "light_belt.png"));
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_wall_lamp_off, getString(R.string.wall_lamp), "wall_lamp.png"));
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_bedside_lamp_off, getString(R.string.bedside_lamp), "bedside_lamp.png"));
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_atmosphere_lamp_off, getString(R.string.atmosphere_lamp), "atmosphere_lamp.png"));
        lightIcons.add(new ElectricKeyIconBean(R.drawable.ic_chandelier_off, getString(R.string.chandelier), "chandelier.png"));

        otherIcons = new ArrayList<>();
        otherIcons.add(new ElectricKeyIconBean(R.drawable.ic_exhaust_fan_off, getString(R.string.exhaust_fan), "exhaust_fan.png"));
        otherIcons.add(new ElectricKeyIconBean(R.drawable.ic_liangba_off, getString(R.string.liangba), "liangba.png"));
        otherIcons.add(new ElectricKeyIconBean(R.drawable.ic_clothes_hanger_off, getString(R.string.clothes_hanger), "clothes_hanger.png"));
        otherIcons.add(new ElectricKeyIconBean(R.drawable.ic_window_curtains_off, getString(R.string.window_curtains), "window_curtains.png"));
        otherIcons.add(new ElectricKeyIconBean(R.drawable.ic_other_device_off, getString(R.string.other_device), "other_device.png"));
    }

    @Override
    public void loadData() {
        lightAdapter.setList(lightIcons);
        otherAdapter.setList(otherIcons);
    }

    @Override
    public void initListener() {
        lightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The other grid's beans are unmarked and its list is set again so it redraws
                // without a selection, leaving only one highlighted icon across both grids.
                if (otherSelected) {
                    for (ElectricKeyIconBean bean : otherIcons) bean.setSelected(false);
                    otherAdapter.setList(otherIcons);
                }
                lampSelected = true;
                otherSelected = false;
                // Position i indexes lightIcons directly because this same list was handed to
                // lightAdapter in loadData.
                selectedIcon = lightIcons.get(i);
                lightAdapter.select(i);
            }
        });
        otherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (lampSelected) {
                    for (ElectricKeyIconBean bean : lightIcons) bean.setSelected(false);
                    lightAdapter.setList(lightIcons);
                }
                lampSelected = false;
                otherSelected = true;
                // Mirrors the light grid listener with the roles swapped.
                selectedIcon = otherIcons.get(i);
                otherAdapter.select(i);
            }
        });

        // The toolbar subtitle acts as the Save button; throttleFirst passes the first tap and
        // drops any further taps within one second, so a quick double tap sends one request.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (selectedIcon == null) {
                            showToastShort(getString(R.string.please_select_an_icon));
                            return;
                        }
                        // The loading indicator stays up until the handler receives a reply for
                        // MODIFY_ICON_WHAT.
                        showLoading(getString(R.string.modify_ing));
                        // obtainMessage targets this handler, and handleMessage casts msg.obj to a
                        // JSONObject, so the reply is expected in obj with this what value.
                        Message message = handler.obtainMessage();
                        message.what = MODIFY_ICON_WHAT;
                        // Arguments in order: device id, reply message, electric id, the key's
                        // ZigBee port as a string, the chosen key name, two empty strings, and the
                        // chosen icon file name.
                        SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(), message,
                                electricBean.getElectricId(),
                                String.valueOf(statusBean.getZigBeePort()),
                                selectedIcon.getKeyName(),
                                "", "", selectedIcon.getIconName());
                    }
                });
    }

    @Override
    public View setLayoutView() {
        binding = ActivityElectricKeySelectIconBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        // Back navigation closes the screen without sending anything.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_icon));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 电设备控制的消息管理类
     */
    public static class ElectricKeySelectIconHandler extends Handler {

        private WeakReference<ElectricKeySelectIconActivity> activityRef;

        public ElectricKeySelectIconHandler(@NonNull Looper looper, ElectricKeySelectIconActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The handler holds the activity only weakly, so a reply arriving after the activity
            // has been collected is ignored.
            ElectricKeySelectIconActivity activity = activityRef.get();
            if (activity != null) {
                JSONObject obj = (JSONObject) msg.obj;
                // optString returns an empty string when a field is absent, so a reply without
                // status is treated as a failure below.
                String status = obj.optString("status");
                String msg1 = obj.optString("msg");
                if (msg.what == MODIFY_ICON_WHAT) {
                    activity.hideLoading();
                    // The server's message is shown whether the change succeeded or not.
                    activity.showToastShort(msg1);
                    // Only status "1" counts as success; on any other value the screen stays open
                    // with its selection kept, so the user can tap Save again.
                    if (status.equals("1")) {
                        activity.statusBean.setSubElectricName(activity.selectedIcon.getKeyName());
                        activity.statusBean.setElectricIcon(activity.selectedIcon.getIconName());
                        // Posts the statusBean instance read from this activity's intent, now
                        // carrying the new name and icon, for subscribers to pick up before the
                        // screen closes.
                        EventBus.getDefault().post(activity.statusBean);
                        activity.finish();
                    }
                }
            }
        }
    }

}
