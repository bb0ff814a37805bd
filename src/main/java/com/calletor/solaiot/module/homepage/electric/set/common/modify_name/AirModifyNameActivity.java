/*
 * Lets the user rename an air-conditioner controller. It reads the controller's identifiers from
 * the launching Intent, fills the edit box with the current name and shows a three-column grid of
 * suggested names fetched from the server. Tapping a suggestion copies it into the edit box. The
 * toolbar's finish action asks for confirmation, then sends the rename through AirModel or
 * AirMiniModel depending on electricType. On success it posts a
 * ModifyAirConditionControllerRemoteEvent and closes. initView must run before initListener and
 * loadData, because it creates the adapter and the CompositeDisposable they use.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.modify_name;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.AirRecommendNameAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirModifyNameBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改空调控制器名称界面
 */
public class AirModifyNameActivity extends BaseActivity {

    /**
     * Inflated in setLayoutView; all view access goes through it, so setLayoutView must run before
     * initToolBar and initView.
     */
    public ActivityAirModifyNameBinding binding;

    /**
     * Collects the subscription of every request started here so onDestroy can dispose them
     * together; it stays null until initView runs.
     */
    public CompositeDisposable disposables;

    public AirRecommendNameAdapter recommendNameAdapter;

    /**
     * These seven fields come from the Intent extras written by openActivity; the family, room and
     * id values are sent with every rename request.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public int appElectricId;
    public String electricId;
    public String electricType;
    public String electricName;
    public String masterDeviceId;

    /**
     * Assigned only when a decrypted template response has at least one element. The same list is
     * handed to the adapter, so an adapter position indexes it directly.
     */
    public List<ElectricRecommendNameBean> recommendNameList;

    @Override
    public View setLayoutView() {
        binding = ActivityAirModifyNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        // Falls back to -1 when the caller supplied no appElectricId extra.
        appElectricId = intent.getIntExtra("appElectricId", -1);
        electricId = intent.getStringExtra("electricId");
        electricType = intent.getStringExtra("electricType");
        electricName = intent.getStringExtra("electricName");
        masterDeviceId = intent.getStringExtra("masterDeviceId");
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
        // The subtitle text acts as the confirm button; bindConfirmClickListener subscribes to its
        // clicks.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void initView() {
        // Created here, before loadData, because each request's startRequest callback adds its
        // Disposable to this container.
        disposables = new CompositeDisposable();
        binding.editElectricName.setText(electricName);

        recommendNameAdapter = new AirRecommendNameAdapter(R.layout.adapter_air_recommend_name);
        // Three columns, so for example seven suggestions fill two full rows and one item on a
        // third row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewElectricRecommendNameList.setLayoutManager(gridLayoutManager);
        binding.recyclerViewElectricRecommendNameList.setAdapter(recommendNameAdapter);
    }

    @Override
    public void loadData() {
        loadRecommendNames();
    }

    private void bindItemClickListener() {
        recommendNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is safe to use on recommendNameList because that exact list was
                // passed to setList.
                ElectricRecommendNameBean bean = recommendNameList.get(position);

                // Marks the tapped item as selected in the adapter; how the choice is shown is up
                // to the adapter.
                recommendNameAdapter.select(position);
                binding.editElectricName.setText(bean.getElectricRecommendName());
                // Moves the cursor to the end of the inserted text, so a four-character name
                // leaves the cursor at index 4.
                binding.editElectricName.setSelection(binding.editElectricName.getText().length());
            }
        });
    }

    private void bindConfirmClickListener() {
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a quick double tap opens only one dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog commonDialog = new CommonDialog(AirModifyNameActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        // The prompt is built from the edit box text at the moment of the tap.
                        commonDialog.setContent(getString(R.string.confirm_to_modify_to) + binding.editElectricName.getText().toString() + getString(R.string.is_that_okay));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {

                                // The type code picks which model sends the rename. Any other type
                                // sends no request. The name is read again from the edit box when
                                // the user confirms.
                                if (electricType.equals("JTB300506")) {
                                    modifyAirElectricName(binding.editElectricName.getText().toString());
                                } else if (electricType.equals("JTB300508")) {
                                    modifyAirMiniName(binding.editElectricName.getText().toString());
                                }
                            }
                        });

                        // XPopup hosts the CommonDialog; isLightStatusBar keeps dark status-bar
                        // icons while the popup is shown.
                        new XPopup.Builder(AirModifyNameActivity.this)
                                .isLightStatusBar(true)
                                .asCustom(commonDialog)
                                .show();
                    }
                });
    }

    private void loadRecommendNames() {
        // Requests the name template with argument 5; the response is an encrypted string handled
        // in onSuccess.
        new ElectricModel()
                .doElectricNameTemplate(5, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String response) {

                        try {
                            // The response is first decrypted with the CLOUD key of AESUtils, then
                            // parsed as a JSON array.
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONArray dataArray = new JSONArray(aesUtils.decrypt(response));
                            // Only the first array element is read. Each entry of its "listData"
                            // array gives one suggestion from "switchName". For example,
                            // [{"listData":[{"switchName":"A"},{"switchName":"B"}]}] produces two
                            // suggestions, A and B.
                            if (dataArray.length() != 0) {
                                recommendNameList = new ArrayList<>();
                                JSONObject dataObj = dataArray.optJSONObject(0);
                                JSONArray listDataArray = dataObj.optJSONArray("listData");
                                // A missing "listData" leaves recommendNameList empty, and the
                                // adapter then receives an empty list.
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

                    // Failures of the template request are ignored; suggestions are optional and
                    // the user can still type a name.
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
     * Renames a controller of type JTB300508 through AirMiniModel. It sends the family, floor and
     * room ids, appElectricId, the new name and masterDeviceId.
     */
    public final void modifyAirMiniName(final String name) {
        new AirMiniModel()
                .doModifyAir(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), appElectricId, name, masterDeviceId, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        // The loading indicator appears once the request starts; endRequest hides
                        // it again.
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void onSuccess(String response) {
                        showSuccessToast(getString(R.string.modify_success));

                        // The event carries masterDeviceId, electricId as the remote id and the
                        // new name, so subscribers can update their copy of this remote.
                        ModifyAirConditionControllerRemoteEvent event = new ModifyAirConditionControllerRemoteEvent();
                        event.setMasterDeviceId(masterDeviceId);
                        event.setRemoteId(electricId);
                        event.setRemoteName(name);
                        EventBus.getDefault().post(event);

                        // The screen closes only after a successful rename; on failure it stays
                        // open with the message shown.
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Both onError and onFailed show the message returned for the request.
                        showFailedToast(message);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        showFailedToast(message);
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }
                });
    }

    /**
     * Renames a controller of type JTB300506 through AirModel.doModifyAirElectric. The arguments,
     * the loading handling and the success event match modifyAirMiniName.
     */
    public final void modifyAirElectricName(final String name) {
        new AirModel()
                .doModifyAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), appElectricId, name, masterDeviceId, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        showLoading(getString(R.string.modify_ing));
                    }

                    @Override
                    public void onSuccess(String response) {
                        showSuccessToast(getString(R.string.modify_success));

                        ModifyAirConditionControllerRemoteEvent event = new ModifyAirConditionControllerRemoteEvent();
                        event.setMasterDeviceId(masterDeviceId);
                        event.setRemoteId(electricId);
                        event.setRemoteName(name);
                        EventBus.getDefault().post(event);

                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        showFailedToast(message);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        showFailedToast(message);
                    }

                    @Override
                    public void endRequest() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the container.
        // clear disposes every request still pending, so its callbacks no longer run against this
        // finished activity.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The extra keys written here must match those read in initData; a renamed key silently yields
     * null, or -1 for appElectricId.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, int appElectricId, String electricId, String electricType, String electricName, String masterDeviceId) {
        Intent intent = new Intent(context, AirModifyNameActivity.class);

        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("appElectricId", appElectricId);
        intent.putExtra("electricId", electricId);
        intent.putExtra("electricType", electricType);
        intent.putExtra("electricName", electricName);
        intent.putExtra("masterDeviceId", masterDeviceId);
        context.startActivity(intent);
    }
}
