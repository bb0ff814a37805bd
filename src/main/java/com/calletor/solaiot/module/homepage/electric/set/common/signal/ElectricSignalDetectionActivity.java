/*
 * Runs a signal-quality (Lqi) check and lists the results. startDetection spins a background
 * image, shows the in-progress image and text, hides the retest button and sends an Lqi query
 * through SendCmdToCloudUtil. The reply returns on the main looper to
 * ElectricSignalDetectionHandler, which calls showLqiResult. That method stops the spin, shows the
 * completed state and turns each entry of the reply's data array into a row in the adapter, with a
 * strength level taken from its Lqi number. Detection starts once in loadData, and the retest
 * button runs it again.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.signal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.calletor.solaiot.databinding.ActivityElectricSignalDetectionBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信号检测
 */
public class ElectricSignalDetectionActivity extends BaseActivity {
    private ActivityElectricSignalDetectionBinding mBinding;
    private ElectricBean mBean;
    private ElectricSignalDetectionHandler mHandler;
    private ElectricSignalDetectionAdapter mAdapter;
    /**
     * Built once in initView and restarted on each detection run.
     */
    private Animation mRotateAnimation;

    /**
     * @param electricBean 当前电器
     */
    public static void openActivity(Context context, ElectricBean electricBean) {
        Intent intent = new Intent(context, ElectricSignalDetectionActivity.class);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }


    /**
     * Holds the activity only weakly, so a pending Lqi reply does not keep it alive; replies that
     * arrive after it is collected are ignored.
     */
    public static class ElectricSignalDetectionHandler extends Handler {
        private final WeakReference<ElectricSignalDetectionActivity> mActivityReference;

        public ElectricSignalDetectionHandler(Looper looper, ElectricSignalDetectionActivity activity) {
            super(looper);
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ElectricSignalDetectionActivity activity = mActivityReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // The only what code handled. The case falls through into default, which only
                // breaks.
                case MSG_QUERY_LQI: {
                    activity.showLqiResult(msg.obj.toString());
                }
                default:
                    break;
            }
        }
    }

    //查询Lqi
    private static final int MSG_QUERY_LQI = 0x11;


    @Override
    public void initStatusBar() {
        // The status bar colour matches the toolbar background set in initToolBar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_0B84FF)//指定状态栏颜色
                .statusBarDarkFont(false)//状态栏字体颜色，true深色，false浅色
                .init();
    }

    @Override
    public View setLayoutView() {
        mBinding = ActivityElectricSignalDetectionBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        mHandler = new ElectricSignalDetectionHandler(getMainLooper(), this);

        // Pivots at 0.5 of the view's own width and height, so the image spins about its centre.
        // setFillAfter keeps the last angle applied once the animation ends.
        mRotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setFillAfter(true);
        // 一直重复旋转
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        // 设置动画持续时间
        mRotateAnimation.setDuration(3000);
        mRotateAnimation.setInterpolator(new LinearInterpolator()); // 不停顿

        // Starts empty. showLqiResult fills it with rows.
        mAdapter = new ElectricSignalDetectionAdapter(R.layout.adapter_electric_signal_detection);
        // 初始化LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置LayoutManager
        mBinding.recyclerViewElectricSignalDetection.setLayoutManager(layoutManager);
        mBinding.recyclerViewElectricSignalDetection.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        // startDetection reads the device and electric ids from this bean, so it must be set
        // before loadData runs.
        mBean = getIntent().getParcelableExtra("electric_bean");
    }

    @Override
    public void loadData() {
        // The first detection starts as soon as data is loaded, with no click needed.
        startDetection();
    }

    @Override
    public void initListener() {
        // At most one retest click per second passes the throttle.
        RxView.clicks(mBinding.btnRetestDetection).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startDetection();
            }
        });
    }

    @Override
    public void initToolBar() {
        mBinding.title.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        mBinding.title.toolbarTitle.setText(getString(R.string.signal_detection));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the endlessly repeating rotation when the screen is destroyed.
        mBinding.imageBgSignalDetection.clearAnimation();
    }

    private void showLqiResult(String result) {
        // The completed state is shown before parsing, so error, empty and malformed replies also
        // stop the spinner and bring back the retest button.
        mBinding.imageBgSignalDetection.clearAnimation();
        mBinding.imageSignalDetection.setImageResource(R.drawable.ic_signal_detection_end);
        mBinding.tvSignalDetectionTip.setText(getString(R.string.electric_signal_detection_completed));
        mBinding.btnRetestDetection.setVisibility(View.VISIBLE);
        try {
            JSONObject json = new JSONObject(result);
            String status = json.optString("status");
            String msg = json.optString("msg");
            if (status.equals("1")) {
                JSONArray array = json.optJSONArray("data");
                // A success with no rows returns here, so the adapter keeps the rows from any
                // earlier run.
                if (array == null || array.length() == 0) {
                    return;
                }
                // A fresh list for each reply, so a retest replaces the earlier rows instead of
                // adding to them.
                List<ElectricSignalDetectionBean> data = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    ElectricSignalDetectionBean bean = new ElectricSignalDetectionBean();
                    bean.setElectricId(object.optString("eid"));
                    bean.setElectricName(object.optString("eleName"));
                    bean.setDevId(object.optString("devId"));
                    bean.setRoomName(object.optString("roomName"));
                    bean.setFloorName(object.optString("floorName"));
                    bean.setLqiValue(object.optString("Lqi"));

                    int lqiValue;
                    // A non-numeric Lqi still produces a row, but without a strength level; the
                    // loop then moves on to the next entry.
                    try {
                        lqiValue = Integer.parseInt(object.optString("Lqi"));
                    } catch (NumberFormatException e) {
                        data.add(bean);
                        // setList is called with the growing list on each pass, so after the last
                        // entry the adapter holds every row.
                        mAdapter.setList(data);
                        continue;
                    }
                    // Levels by range: below 60, 60 to 99, 100 to 149, and 150 and above. For
                    // example, Lqi "120" fails the first two tests and passes < 150, so it gets
                    // strength_3. Values of 200 or more get the same strength_4 as 150 to 199.
                    if (lqiValue < 60) {
                        bean.setLqiLevel(getString(R.string.lqi_signal_strength_1));
                    } else if (lqiValue < 100) {
                        bean.setLqiLevel(getString(R.string.lqi_signal_strength_2));
                    } else if (lqiValue < 150) {
                        bean.setLqiLevel(getString(R.string.lqi_signal_strength_3));
                    } else if (lqiValue < 200) {
                        bean.setLqiLevel(getString(R.string.lqi_signal_strength_4));
                    } else {
                        bean.setLqiLevel(getString(R.string.lqi_signal_strength_4));
                    }
                    data.add(bean);
                    mAdapter.setList(data);
                }
            } else {
                // Any status other than "1" toasts the server's msg and leaves the list unchanged.
                showToastShort(msg);
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged; the screen has already switched to the completed
            // state.
            e.printStackTrace();
        }
    }

    private void startDetection() {
        // Restarts the spin from the start. The retest button is made INVISIBLE rather than GONE,
        // so the layout does not shift; while hidden it gets no clicks until a reply brings it
        // back.
        mBinding.imageBgSignalDetection.startAnimation(mRotateAnimation);
        mBinding.imageSignalDetection.setImageResource(R.drawable.ic_signal_detection_ing);
        mBinding.tvSignalDetectionTip.setText(getString(R.string.electric_signal_detecting));
        mBinding.btnRetestDetection.setVisibility(View.INVISIBLE);
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_QUERY_LQI;
        // The reply comes back to mHandler with what set to MSG_QUERY_LQI.
        SendCmdToCloudUtil.getInstance().getLqi(mBean.getDevid(), msg, mBean.getElectricId());
    }
}
