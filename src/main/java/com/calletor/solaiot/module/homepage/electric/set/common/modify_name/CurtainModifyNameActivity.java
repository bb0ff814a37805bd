/*
 * Lets the user rename a curtain device described by an ElectricBean from the launching Intent. It
 * fills the edit box with the current name and shows a three-column grid of suggestions fetched
 * from the server. On confirmation it sends the rename through SendCmdToCloudUtil, passing a
 * Message obtained from its own handler. The reply arrives in CurtainModifyHandler on the main
 * thread, which hides the loading indicator and shows the returned message. On status "1" it also
 * posts an ElectricRecommendNameEvent and closes the screen. newElectricName carries the confirmed
 * name from the click handler to that reply.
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
import com.calletor.solaiot.adapter.electric.CurtainRecommendNameAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean;
import com.calletor.solaiot.databinding.ActivityCurtainModifyNameBinding;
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
 * 修改窗帘名称的界面
 */
public class CurtainModifyNameActivity extends BaseActivity {

    /**
     * handleMessage acts only on messages whose what equals this value; it is set on the Message
     * given to the rename command.
     */
    public static final int MODIFY_REQUEST_WHAT = 17;

    /**
     * The only Intent extra. It supplies the current name, the electric id and the device id used
     * by the rename command.
     */
    public ElectricBean electricBean;
    /**
     * Saved when the user confirms, so the handler applies the confirmed name even if the edit box
     * changes while the reply is pending.
     */
    public String newElectricName;

    /**
     * Created in initView on the main looper; it receives the cloud reply to the rename command.
     */
    public CurtainModifyHandler handler;

    public ActivityCurtainModifyNameBinding binding;
    public CompositeDisposable disposables;
    public CurtainRecommendNameAdapter recommendNameAdapter;
    public List<ElectricRecommendNameBean> recommendNameList;

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        bindItemClickListener();
        bindConfirmClickListener();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.modify_electric_name));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void initView() {
        // Binding the handler to the main looper makes handleMessage run on the UI thread, where
        // it may touch views.
        handler = new CurtainModifyHandler(getMainLooper(), this);
        disposables = new CompositeDisposable();
        // electricBean must be non-null here, so the screen has to be opened with the
        // "electric_bean" extra.
        binding.editElectricName.setText(electricBean.getElectricName());

        recommendNameAdapter = new CurtainRecommendNameAdapter(R.layout.adapter_curtain_recommend_name);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewElectricRecommendNameList.setLayoutManager(gridLayoutManager);
        binding.recyclerViewElectricRecommendNameList.setAdapter(recommendNameAdapter);
    }

    @Override
    public void loadData() {
        loadRecommendNames();
    }

    /**
     * Same as the air screen: the adapter position indexes recommendNameList because that list is
     * what the adapter holds.
     */
    private void bindItemClickListener() {
        recommendNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ElectricRecommendNameBean bean = recommendNameList.get(position);

                recommendNameAdapter.select(position);
                binding.editElectricName.setText(bean.getElectricRecommendName());
                binding.editElectricName.setSelection(binding.editElectricName.getText().length());
            }
        });
    }

    private void bindConfirmClickListener() {
        // throttleFirst passes the first tap in each one-second window, so rapid taps open a
        // single confirmation dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog commonDialog = new CommonDialog(CurtainModifyNameActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.confirm_to_modify_to) + binding.editElectricName.getText().toString() + getString(R.string.is_that_okay));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // The loading indicator is hidden only in handleMessage, when a
                                // reply with MODIFY_REQUEST_WHAT arrives.
                                showLoading(getString(R.string.modify_ing));

                                newElectricName = binding.editElectricName.getText().toString();
                                // obtainMessage sets this handler as the target, so the reply is
                                // delivered to CurtainModifyHandler.handleMessage.
                                Message msg = handler.obtainMessage();
                                msg.what = MODIFY_REQUEST_WHAT;

                                // Sends the device id, the message to reply on, the electric id,
                                // the literal "0", the new name and three empty strings.
                                SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(),
                                        msg, electricBean.getElectricId(), "0", newElectricName, "", "", "");
                            }
                        });

                        new XPopup.Builder(CurtainModifyNameActivity.this)
                                .isLightStatusBar(true)
                                .asCustom(commonDialog)
                                .show();
                    }
                });
    }

    private void loadRecommendNames() {
        new ElectricModel()
                .doElectricNameTemplate(3, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONArray dataArray = new JSONArray(aesUtils.decrypt(response));
                            if (dataArray.length() != 0) {
                                recommendNameList = new ArrayList<>();
                                JSONObject dataObj = dataArray.optJSONObject(0);
                                JSONArray listDataArray = dataObj.optJSONArray("listData");
                                for (int i = 0; listDataArray != null && i < listDataArray.length(); i++) {
                                    JSONObject listDataObj = listDataArray.optJSONObject(i);
                                    ElectricRecommendNameBean bean = new ElectricRecommendNameBean(listDataObj.optString("switchName"));
                                    recommendNameList.add(bean);
                                }
                                recommendNameAdapter.setList(recommendNameList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Template request failures are ignored; the user can still type a name by
                    // hand.
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    /**
     * Static, holding the activity only through a WeakReference, so a queued reply does not keep a
     * closed screen alive.
     */
    public static class CurtainModifyHandler extends Handler {

        public final WeakReference<CurtainModifyNameActivity> activityRef;

        public CurtainModifyHandler(@NonNull Looper looper, CurtainModifyNameActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // If the activity has already been collected, the reply is dropped without any action.
            final CurtainModifyNameActivity activity = activityRef.get();

            if(activity != null){
                // The handler expects msg.obj to be a JSONObject with "status" and "msg" fields;
                // optString returns an empty string for a missing field.
                JSONObject jsonObject = (JSONObject) msg.obj;
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("msg");
                if (msg.what == MODIFY_REQUEST_WHAT) {
                    activity.hideLoading();
                    activity.showToastShort(message);

                    // Only status "1" counts as success. Any other status leaves the screen open
                    // with the returned message shown.
                    if (status.equals("1")) {
                        activity.binding.editElectricName.setText(activity.newElectricName);

                        // Subscribers receive the electric id and the confirmed name, which lets
                        // them update their own copy.
                        ElectricRecommendNameEvent event = new ElectricRecommendNameEvent();
                        event.setElectricId(activity.electricBean.getElectricId());
                        event.setElectricName(activity.newElectricName);
                        EventBus.getDefault().post(event);

                        activity.finish();
                    }
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        // Inflated before the other init methods, which all reach the views through binding.
        binding = ActivityCurtainModifyNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView; clear disposes the pending
        // template request.
        if(disposables != null){
            disposables.clear();
        }
    }

    /**
     * The bean is stored under "electric_bean", the key initData reads back.
     */
    public static void openActivity(Context context, ElectricBean electricBean) {
        Intent intent = new Intent(context, CurtainModifyNameActivity.class);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }
}
