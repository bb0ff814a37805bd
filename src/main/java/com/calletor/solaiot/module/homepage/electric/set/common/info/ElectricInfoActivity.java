/*
 * Shows one electric device's details from the cloud; openActivity passes three parcelable extras
 * that initData reads back. loadData and the retry button send an attribute request with a handler
 * message tagged MSG_LOAD_INFO. The toolbar's refresh text sends a realtime request tagged
 * MSG_REALTIME_INFO. ElectricInfoHandler sends each reply, on the main looper, to applyInfo or
 * applyRealtimeInfo. applyInfo moves the status view between loading, content and error, while
 * applyRealtimeInfo only updates text fields and shows a toast. The handler is created in
 * initView, so loadData and both click paths depend on initView having run first.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.info;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityElectricInfoBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricInfoActivity extends BaseActivity {

    public ActivityElectricInfoBinding binding;
    public ElectricInfoHandler handler;
    /**
     * Values of Message.what that choose which apply method parses a reply; they only need to
     * differ from each other.
     */
    public static final int MSG_LOAD_INFO = 0X11;
    public static final int MSG_REALTIME_INFO = 0X22;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Static nested class holding the activity weakly, so a reply that arrives after the activity
     * is gone neither keeps it alive nor touches its views; such a reply is dropped.
     */
    public static class ElectricInfoHandler extends Handler {

        public final WeakReference<ElectricInfoActivity> activityRef;

        public ElectricInfoHandler(Looper looper, ElectricInfoActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Expects msg.obj to be non-null, because its toString is passed on as the JSON reply. The
         * default branch placed before MSG_REALTIME_INFO changes nothing, since every case ends in
         * break.
         */
        @Override
        public void handleMessage(Message msg) {
            ElectricInfoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_LOAD_INFO:
                    activity.applyInfo(msg.obj.toString());
                    break;
                default:
                    break;
                case MSG_REALTIME_INFO:
                    activity.applyRealtimeInfo(msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * These extra keys must match the ones read in initData. electricBean is dereferenced by
     * loadData and by every request path, so it must not be null.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, ElectricInfoActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityElectricInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_info));
        // The subtitle doubles as the refresh button bound in bindRefreshClick, which is why it
        // gets the link colour.
        binding.title.toolbarSubtitle.setText(getString(R.string.refresh));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initView() {
        handler = new ElectricInfoHandler(getMainLooper(), this);
    }

    @Override
    public void initListener() {
        bindRetryListener();

        bindUpdateClick();

        bindRefreshClick();
    }

    /**
     * Sends the same request as the retry button. The reply goes through applyInfo, which replaces
     * the loading view with either content or an error view.
     */
    @Override
    public void loadData() {
        showLoadingView();
        Message msg = handler.obtainMessage();
        msg.what = MSG_LOAD_INFO;
        SendCmdToCloudUtil.getInstance()
                .getEleAttribute(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    private void bindRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                Message msg = handler.obtainMessage();
                msg.what = MSG_LOAD_INFO;
                SendCmdToCloudUtil.getInstance()
                        .getEleAttribute(electricBean.getDevid(), msg, electricBean.getElectricId());
            }
        });
    }

    /**
     * throttleFirst lets only the first click in each one-second window through, so a quick double
     * tap opens a single update screen.
     */
    public final void bindUpdateClick() {
        RxView.clicks(binding.btnDetectVersionUpdates)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(ElectricInfoActivity.this, ElectricUpdateActivity.class));
                    }
                });
    }

    /**
     * Unlike loadData, this shows a loading dialog instead of the loading view, so the content
     * already shown stays visible while realtime values are fetched.
     */
    private void bindRefreshClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading(getString(R.string.getting_in));
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_REALTIME_INFO;
                        SendCmdToCloudUtil.getInstance()
                                .getEleAttributeRealtime(electricBean.getDevid(), msg, electricBean.getElectricId());
                    }
                });
    }

    /**
     * Loading is hidden and the server msg is toasted before status is checked, so every parsed
     * reply closes the dialog. The four text fields are updated only when status is "1" and data
     * is non-empty with an object at index 0; the group field is left as it was. A parse failure
     * hides the dialog without a toast.
     */
    public final void applyRealtimeInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");

            hideLoading();
            showToastShort(msg);

            if (status.equals("1")) {
                if (dataArray != null && dataArray.length() != 0) {
                    JSONObject dataObject = dataArray.optJSONObject(0);

                    if (dataObject != null) {
                        String type = dataObject.optString("Type");
                        String firmwareVersion = dataObject.optString("Build");
                        String serverName = dataObject.optString("ServerName");

                        binding.tvDeviceName.setText(electricBean.getElectricName());
                        binding.tvEquipmentType.setText(type);
                        binding.tvFirmwareVersion.setText(firmwareVersion);
                        binding.tvBelongToGateway.setText(serverName);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Every failure path ends in showNoNetworkView with the server msg, so content appears only
     * when status is "1" and data holds an object at index 0. A missing status reads as an empty
     * string and takes the error path.
     */
    public final void applyInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");

            if (!status.equals("1")) {
                showNoNetworkView(msg);
                return;
            }

            if (dataArray == null || dataArray.length() == 0) {
                showNoNetworkView(msg);
                return;
            }

            JSONObject dataObject = dataArray.optJSONObject(0);

            if (dataObject == null) {
                showNoNetworkView(msg);
                return;
            }

            String type = dataObject.optString("Type");
            String  firmwareVersion = dataObject.optString("Build");
            String  serverName = dataObject.optString("ServerName");
            JSONArray groupArray = dataObject.optJSONArray("gids");

            binding.tvDeviceName.setText(electricBean.getElectricName());
            binding.tvEquipmentType.setText(type);
            binding.tvFirmwareVersion.setText(firmwareVersion);
            binding.tvBelongToGateway.setText(serverName);

            // gid values are joined with commas and the trailing comma is cut off: gids
            // [{"gid":"3"},{"gid":"7"}] builds "3,7," and shows "3,7". A missing or empty gids
            // shows the unavailable text instead.
            if (groupArray != null && groupArray.length() != 0) {
                StringBuilder groupStr = new StringBuilder();
                for (int i = 0; i < groupArray.length(); i++) {
                    JSONObject groupObject = groupArray.optJSONObject(i);
                    groupStr.append(groupObject.optString("gid")).append(",");
                }
                if (groupStr.length() != 0) {
                    binding.tvGroupControlGroup.setText(groupStr.substring(0, groupStr.length() - 1));
                }
            } else {
                binding.tvGroupControlGroup.setText(getString(R.string.currently_unavailable));
            }

            showContentView();
        } catch (JSONException e) {
            e.printStackTrace();
            showNoNetworkView(e.getMessage());
        }
    }
}
