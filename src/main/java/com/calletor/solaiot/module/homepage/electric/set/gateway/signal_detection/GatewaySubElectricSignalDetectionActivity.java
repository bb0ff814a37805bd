/*
 * Runs a link-quality (LQI) scan of the devices under a gateway, then lists each device's reading
 * with a strength level. On load, startDetection starts a spinning image and sends a cloud request
 * that carries a handler Message tagged MSG_GET_LQI. The reply arrives through
 * GatewaySignalHandler on the main looper, and showLqiResult stops the spinner and fills the
 * adapter. The detecting flag links the steps: while it is true, both the toolbar back arrow and
 * the hardware back key open a confirm dialog whose cancel request (tagged MSG_CANCEL_LQI) is
 * answered in handleCancelResult; otherwise they close the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.signal_detection;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricSignalDetectionAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricSignalDetectionBean;
import com.calletor.solaiot.databinding.ActivityGatewaySubElectricSignalDetectionBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewaySubElectricSignalDetectionActivity extends BaseActivity {

    /**
     * These what codes let handleMessage tell a scan reply from a cancel reply; they only need to
     * differ from each other within this handler.
     */
    public static final int MSG_GET_LQI = 0x11;
    public static final int MSG_CANCEL_LQI = 0x22;

    public ActivityGatewaySubElectricSignalDetectionBinding binding;

    /**
     * Built in initView on the main looper, so every reply is handled on the UI thread, where the
     * binding views can be changed.
     */
    public GatewaySignalHandler handler;
    /**
     * Built once in initView and restarted by each startDetection; it repeats without end until a
     * result, a stop status or onDestroy clears it.
     */
    public Animation rotateAnimation;

    public ElectricBean electricBean;
    public ElectricSignalDetectionAdapter adapter;

    //是否正在检测
    public boolean detecting = false;

    /**
     * Static, with only a weak link to the activity, so queued replies do not keep a closed screen
     * alive; if the activity is gone the reply is dropped.
     */
    public static class GatewaySignalHandler extends Handler {
        public final WeakReference<GatewaySubElectricSignalDetectionActivity> activityRef;

        public GatewaySignalHandler(Looper looper, GatewaySubElectricSignalDetectionActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewaySubElectricSignalDetectionActivity activity = activityRef.get();

            if (null != activity) {
                // In both branches msg.obj is turned into a string, and the target method parses
                // that string as a JSON reply.
                if (msg.what == MSG_GET_LQI) {
                    //显示 lqi
                    activity.showLqiResult(msg.obj.toString());
                } else if (msg.what == MSG_CANCEL_LQI) {
                    //处理 取消信息
                    activity.handleCancelResult(msg.obj.toString());
                }
            }
        }
    }

    /**
     * 显示 lqi 探测结果
     */
    private void showLqiResult(String json) {
        // The reset runs before parsing, so even a failed or malformed reply stops the spinner and
        // brings back the retest button.
        detecting = false;
        binding.imageBgSignalDetection.clearAnimation();
        binding.imageSignalDetection.setImageResource(R.drawable.ic_signal_detection_end);
        binding.tvSignalDetectionTip.setText(getString(R.string.electric_signal_detection_completed));
        //展示重新检测按钮
        binding.btnRetestDetection.setVisibility(View.VISIBLE);

        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");

            // Status "1" carries a "data" array of devices, "113" shows the stopped text instead
            // of completed, and any other status shows the server's msg as a toast.
            if (status.equals("1")) {
                JSONArray array = jsonObject.optJSONArray("data");
                // A missing or empty array leaves the adapter holding the rows from the previous
                // scan.
                if (null != array && array.length() != 0) {
                    // A fresh list per reply, so a retest replaces the old rows rather than
                    // appending to them.
                    List<ElectricSignalDetectionBean> dataList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        ElectricSignalDetectionBean bean = new ElectricSignalDetectionBean();
                        bean.setElectricId(object.optString("eid"));
                        bean.setElectricName(object.optString("eleName"));
                        bean.setDevId(object.optString("devId"));
                        bean.setRoomName(object.optString("roomName"));
                        bean.setFloorName(object.optString("floorName"));
                        bean.setLqiValue(object.optString("Lqi"));
                        // A non-integer Lqi gets no level. Bands: 0–59 gives level 1, 60–99 level 2,
                        // 100–149 level 3, and 150 or more level 4. For example, 59 shows level 1
                        // and 150 shows level 4.
                        int lqi;
                        try {
                            // Parsed from the same "Lqi" string stored as the shown value, so the
                            // value and its level always agree.
                            lqi = Integer.parseInt(object.optString("Lqi"));
                        } catch (NumberFormatException e) {
                            dataList.add(bean);
                            // The list goes to the adapter after each row, so the last call leaves
                            // it holding every parsed row.
                            adapter.setList(dataList);
                            continue;
                        }

                        // Example: Lqi "85" fails lqi < 60 and passes lqi < 100, so the row gets
                        // the level 2 text.
                        if (lqi < 60) {
                            bean.setLqiLevel(getString(R.string.lqi_signal_strength_1));
                        } else if (lqi < 100) {
                            bean.setLqiLevel(getString(R.string.lqi_signal_strength_2));
                        } else if (lqi < 150) {
                            bean.setLqiLevel(getString(R.string.lqi_signal_strength_3));
                        } else if (lqi < 200) {
                            bean.setLqiLevel(getString(R.string.lqi_signal_strength_4));
                        } else {
                            bean.setLqiLevel(getString(R.string.lqi_signal_strength_4));
                        }

                        dataList.add(bean);
                        adapter.setList(dataList);
                    }
                }
            } else if (status.equals("113")) {
                // The same reset as the top of the method, kept so this branch stands alone.
                detecting = false;
                binding.imageBgSignalDetection.clearAnimation();
                binding.imageSignalDetection.setImageResource(R.drawable.ic_signal_detection_end);
                binding.tvSignalDetectionTip.setText(getString(R.string.sub_device_signal_detection_has_been_stopped));
                //展示重新检测按钮
                binding.btnRetestDetection.setVisibility(View.VISIBLE);
            } else {
                // optString gives an empty string when "msg" is absent, so the toast may be blank.
                showToastShort(msg);
            }
        } catch (JSONException e) {
            // On a parse error the reset from the top stays in place and the list is left
            // unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 开始 lqi 检测
     */
    private void startDetection() {
        binding.imageBgSignalDetection.startAnimation(rotateAnimation);
        binding.imageSignalDetection.setImageResource(R.drawable.ic_signal_detection_ing);
        binding.tvSignalDetectionTip.setText(getString(R.string.electric_signal_detecting));
        // INVISIBLE rather than GONE keeps the button's space in the layout, and hiding it means
        // no retest can be started while a scan runs.
        binding.btnRetestDetection.setVisibility(View.INVISIBLE);

        // Set before the request is sent, so a back press right after start already asks for
        // confirmation.
        detecting = true;
        //获取 lqi
        Message msg = handler.obtainMessage();
        msg.what = MSG_GET_LQI;
        // electricBean comes from the intent in initData; the screen needs "electric_bean" to be
        // present or this call fails.
        SendCmdToCloudUtil.getInstance().getAllElectricLqi(electricBean.getDevid(), msg);
    }

    /**
     * 展示取消检测 Dialog
     */
    public final void showCancelConfirm() {
        // Confirming only sends the cancel request; detecting and the spinner change only when the
        // cancel reply has status "113".
        CommonDialog cancelDialog = new CommonDialog(this);
        cancelDialog.setTitle(getString(R.string.sub_device_signal_detection_in_progress));
        cancelDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                Message msg = handler.obtainMessage();
                msg.what = MSG_CANCEL_LQI;
                SendCmdToCloudUtil.getInstance().cancelGetAllElectricLqi(electricBean.getDevid(), msg);
            }
        });
        new XPopup.Builder(this).asCustom(cancelDialog).show();
    }

    /**
     * 处理取消结果
     */
    public final void handleCancelResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");

            // Every cancel reply shows its msg, whether or not the scan stopped.
            showToastShort(msg);
            // Any status other than "113" leaves detecting true and the spinner turning.
            if (status.equals("113")) {
                detecting = false;
                binding.imageBgSignalDetection.clearAnimation();
                binding.imageSignalDetection.setImageResource(R.drawable.ic_signal_detection_end);
                binding.tvSignalDetectionTip.setText(getString(R.string.sub_device_signal_detection_has_been_stopped));
                //展示重新检测按钮
                binding.btnRetestDetection.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // throttleFirst drops further taps for one second after a tap, so a quick double tap
        // starts only one scan.
        RxView.clicks(binding.btnRetestDetection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startDetection();
                    }
                });
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_0B84FF)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the back key in onKeyDown: during a scan, leaving needs
                // confirmation.
                if (detecting) {
                    showCancelConfirm();
                } else {
                    finish();
                }
            }
        });
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.title.toolbarTitle.setText(getString(R.string.sub_equipment_signal_detection));
    }

    @Override
    public void initView() {
        // startDetection relies on the handler, rotateAnimation and adapter that are built in this
        // method.
        handler = new GatewaySignalHandler(getMainLooper(), this);

        //初始化一个旋转动画
        this.rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // A 0 to 359 degree turn around the image centre; a repeat count of -1 means endless, and
        // 3000 ms per turn with a linear interpolator gives a steady 120 degrees per second.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        adapter = new ElectricSignalDetectionAdapter(R.layout.adapter_electric_signal_detection);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewElectricSignalDetection.setLayoutManager(manager);
        binding.recyclerViewElectricSignalDetection.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The first scan starts as soon as the screen loads, with no tap needed.
        startDetection();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewaySubElectricSignalDetectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the endless rotation when the screen is destroyed.
        binding.imageBgSignalDetection.clearAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (detecting) {
                showCancelConfirm();
            } else {
                finish();
            }
            // super is not called for back, so the default close never runs; the screen only
            // closes through the explicit finish when no scan is in progress.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
