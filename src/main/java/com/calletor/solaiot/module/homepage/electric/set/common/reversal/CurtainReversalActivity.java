/*
 * Lets the user flip a curtain's reversal setting through the cloud. loadData sends a state query,
 * and the reply reaches CurtainReversalHandler on the main looper, which passes it to
 * parseReversalState to fill the shared reversal field. The button either repeats that query while
 * the state is still unknown, or sends the flipped value. A set reply shows its message and then
 * queries again, so reversal always follows the device's own answer.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.reversal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCurtainReversalBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电器：窗帘：反转设置
 */
public class CurtainReversalActivity extends BaseActivity {

    /**
     * Created in setLayoutView. initToolBar and initListener use its views.
     */
    ActivityCurtainReversalBinding mBinding;
    private CurtainReversalHandler mHandler;
    public ElectricBean electricBean;
    /**
     * Stays -1 until a query reply with status "1" is parsed; after that it holds the device's
     * Reversal value.
     */
    private int reversal = -1;


    /**
     * Holds the activity only weakly, so queued cloud replies do not keep it alive; a reply that
     * arrives after the activity is collected is dropped.
     */
    public static class CurtainReversalHandler extends Handler {
        private final WeakReference<CurtainReversalActivity> mActivityReference;

        public CurtainReversalHandler(Looper looper, CurtainReversalActivity activity) {
            super(looper);
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CurtainReversalActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_SET_REVERSAL:
                        activity.showResponseMessage(msg.obj.toString());
                        break;
                    case MSG_QUERY_STATE:
                        activity.parseReversalState(msg.obj.toString());
                        break;
                }
            }
        }
    }


    /**
     * The extra key must match the one read back in initData.
     */
    public static void openActivity(Context context, ElectricBean deviceBean) {
        Intent intent = new Intent(context, CurtainReversalActivity.class);
        intent.putExtra("electric_bean", deviceBean);
        context.startActivity(intent);
    }

    /**
     * What codes the handler switches on to tell a state-query reply from a set reply.
     */
    private static final int MSG_QUERY_STATE = 0x11;
    private static final int MSG_SET_REVERSAL = 0x22;

    @Override
    public void initData() {
        electricBean = getIntent().getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        mBinding.title.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.title.toolbarTitle.setText(getString(R.string.reversal));
    }

    @Override
    public void initListener() {
        // throttleFirst lets at most one click through per second; further taps in that window are
        // ignored.
        RxView.clicks(mBinding.btnReversal).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With the state still unknown, a click asks the device again instead of sending a
                // guessed value.
                if (reversal == -1) {
                    Message msgQuery = mHandler.obtainMessage();
                    msgQuery.what = MSG_QUERY_STATE;
                    SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msgQuery, electricBean.getElectricId());
                    return;
                }
                // Flips between 1 and 0 before sending; any other value is sent unchanged. The
                // state is read again from the device once the reply arrives.
                if (reversal == 1) {
                    reversal = 0;
                } else if (reversal == 0) {
                    reversal = 1;
                }
                // obtainMessage makes mHandler the message's target, so the reply is delivered
                // back to handleMessage with this what code.
                Message msgSetReversal = mHandler.obtainMessage();
                msgSetReversal.what = MSG_SET_REVERSAL;
                SendCmdToCloudUtil.getInstance().setReversal(electricBean.getDevid(), msgSetReversal, electricBean.getElectricId(), reversal);
            }
        });
    }

    @Override
    public View setLayoutView() {
        mBinding = ActivityCurtainReversalBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // Using the main looper keeps reply handling on the UI thread, where the toasts and views
        // are touched. It must exist before loadData or a click uses mHandler.
        mHandler = new CurtainReversalHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // Needs mHandler from initView and electricBean from initData to be set already.
        Message msgQuery = mHandler.obtainMessage();
        msgQuery.what = MSG_QUERY_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msgQuery, electricBean.getElectricId());
    }


    /**
     * 展示返回结果的msg
     *
     * @param result 设置的结果
     */
    private void showResponseMessage(String result) {
        // If the reply is not valid JSON, only the stack trace is printed; the state is still
        // re-queried below.
        try {
            JSONObject json = new JSONObject(result);
            String msg = json.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Refreshes reversal from the device after every set reply, whether or not it succeeded.
        loadData();
    }


    /**
     * 解析回转参数
     *
     * @param result 查询的结果
     */
    private void parseReversalState(String result) {
        // For example, {"status":"1","data":[{"Reversal":"1"}]} sets reversal to 1. A missing data
        // array or entry, or a non-numeric Reversal, is caught and leaves reversal unchanged.
        try {
            JSONObject json = new JSONObject(result);
            String status = json.optString("status");
            String msg = json.optString("msg");
            JSONArray array = json.optJSONArray("data");
            // optString turns a numeric status into text too, so both 1 and "1" count as success;
            // any other status only toasts msg.
            if (status.equals("1")) {
                JSONObject object = array.optJSONObject(0);
                reversal = Integer.parseInt(object.optString("Reversal"));
            } else {
                showToastShort(msg);
            }
        } catch (JSONException | NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
