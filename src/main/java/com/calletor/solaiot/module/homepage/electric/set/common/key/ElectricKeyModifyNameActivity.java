/*
 * Renames one channel of an electric device, chosen by the ZigBee port in the passed
 * ElectricStatusBean, starting from its current name in the edit field. loadData fetches encrypted
 * name templates, decrypts them and flattens them into header and name rows for a three-column
 * grid; tapping a name row copies it into the field. The toolbar's finish text opens a
 * confirmation dialog, and confirming sends the rename with a MSG_SAVE_NAME message.
 * ModifyNameHandler reads the JSON reply and toasts it. On status "1" it posts the updated bean on
 * EventBus and closes the screen.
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
import com.calletor.solaiot.adapter.electric.ElectricRecommendNameAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricRecommendMenuNameBean;
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.databinding.ActivityElectricKeyModifyNameBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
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

public class ElectricKeyModifyNameActivity extends BaseActivity {

    public ActivityElectricKeyModifyNameBinding binding;
    public ModifyNameHandler handler;
    /**
     * Holds the template request's subscription so that onDestroy can dispose it.
     */
    public CompositeDisposable disposables;

    public ElectricBean electricBean;
    public ElectricStatusBean electricStatusBean;

    /**
     * Written in the confirm callback just before the request and read by the handler when the
     * reply arrives. The bean therefore gets the name that was actually sent, even if the field
     * changed in the meantime.
     */
    public String electricName;

    /**
     * Flat list shared with recommendAdapter: one header entry per menu, followed by that menu's
     * name entries. Click positions index into it directly.
     */
    public List<ElectricRecommendMenuNameBean> recommendMenuItems;
    public ElectricRecommendNameAdapter recommendAdapter;

    public static final int MSG_SAVE_NAME = 0X11;

    /**
     * Holds the activity weakly, so a reply that arrives after the activity is gone is dropped
     * instead of acting on a finished screen.
     */
    public static class ModifyNameHandler extends Handler {

        public final WeakReference<ElectricKeyModifyNameActivity> activityRef;

        public ModifyNameHandler(@NonNull Looper looper, ElectricKeyModifyNameActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ElectricKeyModifyNameActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // msg.obj must be a JSONObject here, not a string. Status and msg are read before the
            // switch for every message; a missing status reads as empty and counts as a failure.
            JSONObject resJson = (JSONObject) msg.obj;
            String resStatus = resJson.optString("status");
            String resMsg = resJson.optString("msg");

            switch (msg.what) {
                case MSG_SAVE_NAME:
                    activity.hideLoading();
                    activity.showToastShort(resMsg);

                    // On success the local bean gets the submitted name and is posted on the
                    // default EventBus before the screen finishes. On any other status the screen
                    // stays open with the typed text, so the user can confirm again.
                    if (resStatus.equals("1")) {
                        activity.electricStatusBean.setSubElectricName(activity.electricName);
                        EventBus.getDefault().post(activity.electricStatusBean);
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * These keys must match initData. Both beans are required, because initView and the confirm
     * step dereference them.
     */
    public static void openActivity(Context context, ElectricBean electricBean, ElectricStatusBean electricStatusBean) {
        Intent intent = new Intent(context, ElectricKeyModifyNameActivity.class);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("electric_status_bean", electricStatusBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityElectricKeyModifyNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
        electricStatusBean = intent.getParcelableExtra("electric_status_bean");

        recommendMenuItems = new ArrayList<>();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.modify_electric_key_name));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void initView() {
        handler = new ModifyNameHandler(getMainLooper(), this);
        disposables = new CompositeDisposable();

        // Prefills the field with the current name, so confirming without edits sends that same
        // name back.
        binding.editElectricKeyName.setText(electricStatusBean.getSubElectricName());

        // The adapter gets the same list instance that loadRecommendNames fills and that the click
        // listener indexes.
        recommendAdapter = new ElectricRecommendNameAdapter(R.layout.adapter_electric_recommend_name_head, R.layout.adapter_electric_recommend_name, recommendMenuItems);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewElectricKeyRecommendNameList.setLayoutManager(layoutManager);
        binding.recyclerViewElectricKeyRecommendNameList.setAdapter(recommendAdapter);
    }

    @Override
    public void initListener() {
        bindRecommendItemClick();

        bindConfirmClick();
    }

    @Override
    public void loadData() {
        loadRecommendNames();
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
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The response body is AES-decrypted with the CLOUD key and parsed as a menu array. For
     * [{"menuName":"A","listData":[{"switchName":"x"},{"switchName":"y"}]}], the list becomes
     * header A at 0, x at 1 and y at 2. A menu without listData still adds its header. Entries are
     * appended without clearing the list first. On a parse failure setList is skipped, and failed
     * or errored requests leave the grid empty with no message.
     */
    public final void loadRecommendNames() {
        ElectricModel model = new ElectricModel();
        model.doElectricNameTemplate(1, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    AESUtils aes = AESUtils.getInstance(AESUtils.CLOUD);
                    String decryptNames = aes.decrypt(t);
                    
                    JSONArray menuArray = new JSONArray(decryptNames);
                    for (int i = 0; i < menuArray.length(); i++) {
                        JSONObject menuObject = menuArray.optJSONObject(i);
                        String menuName = menuObject.optString("menuName");

                        ElectricRecommendMenuNameBean header = new ElectricRecommendMenuNameBean(true, menuName);
                        recommendMenuItems.add(header);

                        JSONArray dataArray = menuObject.optJSONArray("listData");
                        for (int j = 0; dataArray != null && j < dataArray.length(); j++) {
                            JSONObject dataObject = dataArray.optJSONObject(j);
                            String recommendName = dataObject.optString("switchName");
                            ElectricRecommendNameBean recommendBean = new ElectricRecommendNameBean(recommendName);
                            ElectricRecommendMenuNameBean item = new ElectricRecommendMenuNameBean(false, recommendBean);

                            recommendMenuItems.add(item);
                        }
                    }
                    
                    recommendAdapter.setList(recommendMenuItems);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String mes) {

            }

            @Override
            public void onError(int code, String mes) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    private void bindRecommendItemClick() {
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Header rows are ignored. For a name row, select marks it in the adapter and the
                // cursor moves to the end of the inserted text.
                ElectricRecommendMenuNameBean item = recommendMenuItems.get(position);
                if (!item.isHeader()) {
                    ElectricRecommendNameBean recommendBean = (ElectricRecommendNameBean) item.getObject();
                    recommendAdapter.select(position);

                    binding.editElectricKeyName.setText(recommendBean.getElectricRecommendName());
                    binding.editElectricKeyName.setSelection(binding.editElectricKeyName.getText().length());
                }
            }
        });
    }

    /**
     * throttleFirst lets one click per second through, so a double tap opens a single dialog. The
     * dialog text shows the field as it is at that moment, and the name is read again on confirm.
     */
    private void bindConfirmClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog dialog = new CommonDialog(ElectricKeyModifyNameActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.confirm_to_modify_to) + binding.editElectricKeyName.getText().toString() + getString(R.string.is_that_okay));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                showLoading(getString(R.string.modify_ing));

                                electricName = binding.editElectricKeyName.getText().toString();
                                Message msg = handler.obtainMessage();
                                msg.what = MSG_SAVE_NAME;
                                // The port number is sent as its decimal text; for example, port 2
                                // becomes "2".
                                int channel = electricStatusBean.getZigBeePort();
                                String send = String.valueOf(channel);
                                SendCmdToCloudUtil.getInstance()
                                        .eleSingleModify(electricBean.getDevid(), msg,
                                                electricBean.getElectricId(),
                                                send, electricName, "", "", "");
                            }
                        });

                        new XPopup.Builder(ElectricKeyModifyNameActivity.this)
                                .isLightStatusBar(true)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }
}
