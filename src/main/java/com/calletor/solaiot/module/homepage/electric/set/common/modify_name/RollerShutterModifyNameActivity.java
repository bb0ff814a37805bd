/*
 * Renames one roller-shutter appliance the same way: a text field plus a three-column grid of
 * suggested names, here a flat list with no headings. initView builds the handler and adapter that
 * initListener and loadRecommendNames use, so it must run before both. Confirming in a dialog
 * sends the rename with a handler Message. A reply with status "1" fills the field, posts an
 * ElectricRecommendNameEvent and finishes, while any other status only shows the message.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.modify_name;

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
import com.calletor.solaiot.adapter.electric.RollerShutterRecommendNameAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean;
import com.calletor.solaiot.databinding.ActivityRollerShutterModifyNameBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.electric.ElectricRecommendNameEvent;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改电器名称界面
 */
public class RollerShutterModifyNameActivity extends BaseActivity {
    public static final int MSG_MODIFY_NAME = 17;

    public ElectricBean electricBean;

    public ActivityRollerShutterModifyNameBinding binding;

    public CompositeDisposable disposables;

    /**
     * Null until a non-empty reply is parsed. It is then replaced by a new list that is handed to
     * the adapter, so item positions index it directly.
     */
    public List<ElectricRecommendNameBean> recommendItems;

    public RollerShutterRecommendNameAdapter adapter;

    /**
     * Bound to the main looper in initView, so reply messages arrive on the UI thread.
     */
    public RollerShutterModifyNameHandler handler;

    /**
     * Set on confirm and read back by the handler after a successful reply.
     */
    public String newName;

    public static class RollerShutterModifyNameHandler extends Handler {
        /**
         * Weak, so a late reply neither keeps a finished screen alive nor reaches it once it is
         * collected.
         */
        public final WeakReference<RollerShutterModifyNameActivity> activityRef;
        public RollerShutterModifyNameHandler(@NonNull Looper looper, RollerShutterModifyNameActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            RollerShutterModifyNameActivity activity = activityRef.get();
            if (activity != null) {
                // obj must be a JSONObject; a missing status reads as an empty string and so
                // counts as failure.
                JSONObject jsonObject = (JSONObject) msg.obj;
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("msg");
                if (msg.what == MSG_MODIFY_NAME){
                    activity.hideLoading();
                    activity.showToastShort(message);
                    // Only "1" counts as success. Otherwise the loading view is hidden, the
                    // message is shown, and the screen stays open.
                    if(status.equals("1")){
                        activity.binding.editElectricName.setText(activity.newName);

                        ElectricRecommendNameEvent event = new ElectricRecommendNameEvent();
                        event.setElectricId(activity.electricBean.getElectricId());
                        event.setElectricName(activity.newName);
                        // Sends the appliance id and new name to default EventBus subscribers just
                        // before closing.
                        EventBus.getDefault().post(event);
                        activity.finish();
                    }
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityRollerShutterModifyNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Required: initView and the send path dereference it without a check.
        electricBean = getIntent().getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        bindItemClick();
        bindConfirmClick();
    }

    /**
     * 绑定推荐名称的点击事件监听
     */
    private void bindItemClick(){
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every row is a name, so the tapped position is used without a header check. Rows
                // exist only after setList, so recommendItems is non-null here.
                ElectricRecommendNameBean bean = recommendItems.get(position);
                RollerShutterModifyNameActivity.this.adapter.select(position);
                binding.editElectricName.setText(bean.getElectricRecommendName());
                // Puts the cursor at the end of the copied name.
                binding.editElectricName.setSelection(binding.editElectricName.getText().length());
            }
        });
    }

    /**
     * 绑定确认修改按钮的点击事件监听
     */
    private void bindConfirmClick(){
        // Only the first tap in each one-second window opens the dialog.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonDialog dialog = new CommonDialog(RollerShutterModifyNameActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.confirm_to_modify_to) + binding.editElectricName.getText().toString() + getString(R.string.is_that_okay));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        showLoading(getString(R.string.modify_ing));
                        // Read again at confirm time; the value is sent as entered, with no empty
                        // check here.
                        newName = binding.editElectricName.getText().toString();
                        // Taken from this handler so the reply comes back to handleMessage tagged
                        // with MSG_MODIFY_NAME.
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_MODIFY_NAME;
                        SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(), msg, electricBean.getElectricId(), "0", newName, "", "", "");
                    }
                });
                new XPopup.Builder(RollerShutterModifyNameActivity.this).isLightStatusBar(true).asCustom(dialog).show();
            }
        });
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.modify_electric_name));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void initView() {
        handler = new RollerShutterModifyNameHandler(getMainLooper(), this);

        disposables = new CompositeDisposable();

        binding.editElectricName.setText(electricBean.getElectricName());

        // Uses only a row layout; the adapter holds no data until setList.
        adapter = new RollerShutterRecommendNameAdapter(R.layout.adapter_roller_shutter_recommend_name);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        binding.recyclerViewElectricRecommendNameList.setLayoutManager(manager);
        binding.recyclerViewElectricRecommendNameList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        loadRecommendNames();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null){
            // Disposes the suggestion request if it is still running.
            disposables.clear();
        }
    }

    /**
     * 加载推荐名称请求
     */
    private void loadRecommendNames(){
        // Same template request as the general rename screen but with argument 4; the body is
        // decrypted with the cloud AES key.
        new ElectricModel().doElectricNameTemplate(4, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils utils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONArray rootArr = new JSONArray(utils.decrypt(result));
                    // An empty array leaves recommendItems null and the grid empty.
                    if (rootArr.length() == 0){
                        return;
                    }
                    recommendItems = new ArrayList<>();
                    // Only the first group is read, and any further groups are ignored. Example:
                    // [{listData:[{switchName:"x"},{switchName:"y"}]},{listData:[{switchName:"z"}]}]
                    // shows x and y, and tapping position 1 copies y.
                    JSONObject jsonObj = rootArr.optJSONObject(0);
                    JSONArray listArray = jsonObj.optJSONArray("listData");
                    // A missing listData yields an empty but non-null list.
                    for (int j = 0; listArray != null && j < listArray.length(); j++) {
                        JSONObject jsonObj2 = listArray.optJSONObject(j);
                        recommendItems.add(new ElectricRecommendNameBean(jsonObj2.optString("switchName")));
                    }
                    adapter.setList(recommendItems);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are silent, and the grid stays empty.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailed(int httpCode, String message) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 打开RollerShutterModifyNameActivity
     */
    public static void openActivity(Context context, ElectricBean bean) {
        // The key must match the one initData reads.
        Intent in = new Intent(context, RollerShutterModifyNameActivity.class);
        in.putExtra("electric_bean", bean);
        context.startActivity(in);
    }
}
