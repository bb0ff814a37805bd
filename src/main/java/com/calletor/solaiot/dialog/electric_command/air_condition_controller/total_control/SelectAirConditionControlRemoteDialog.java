/*
 * A full-screen popup that loads the air conditioners under one parent device, lets the user tick
 * some or all of them, and passes the ticked ones to a command dialog. On creation it binds its
 * views, attaches listeners and starts a refresh; the refresh listener fetches the list through
 * one of two models chosen by mode, decrypts the response, builds beans and pre-ticks those whose
 * electricId matches an address in the parent bean's JSON. Item taps, the select-all toggle and
 * the configure button all read and write the same selected flags on the adapter's beans. When the
 * command dialog reports a choice, it is forwarded to the registered listener and this popup
 * closes, clearing any pending requests.
 */
package com.calletor.solaiot.dialog.electric_command.air_condition_controller.total_control;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerListAdapter;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 选择空调弹窗
 */

public class SelectAirConditionControlRemoteDialog extends FullScreenPopupView {

    /**
     * Holds the loaded beans; their selected flags are the only record of which rows are ticked.
     */
    private AirConditionControllerListAdapter adapter;
    /**
     * Collects the Disposable of each list request so dismiss can cancel requests still running.
     */
    private CompositeDisposable disposables;
    private Context context;
    /**
     * Parent device: its ids are sent with each list request, its JSON drives pre-selection, and
     * it is handed on to the command dialog.
     */
    private SelectElectricBean electricBean;
    /**
     * Receives the command chosen in the follow-up dialog; may stay null, which setMode checks
     * before calling it.
     */
    private SelectCommandListener selectCommandListener;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private Toolbar toolbar;
    private Button setModeButton;
    private LinearLayout overallControlLayout;
    private ImageView overallControlImage;
    private TextView toolbarTitle;
    private TextView overallControlText;

    //为1时用AirModel加载列表, 否则用AirMiniModel
    private int mode;

    /**
     * Only stores the arguments; views are not looked up until onCreate, after the layout has been
     * inflated.
     */
    public SelectAirConditionControlRemoteDialog(@NonNull Context context, SelectElectricBean electricBean, int mode) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
        this.mode = mode;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_air_condition_control_remote;
    }

    @Override
    public void onCreate() {
        // Order matters: initView must create the adapter and views before initListener attaches
        // to them, and refreshOnStart comes last because autoRefresh fires the refresh listener
        // set in initListener.
        super.onCreate();
        initView();
        initListener();
        refreshOnStart();
    }

    private void initView() {
        // Created here, before any refresh can run, because both request observers call
        // disposables.add in startRequest.
        disposables = new CompositeDisposable();
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        overallControlLayout = findViewById(R.id.layout_overall_control);
        overallControlImage = findViewById(R.id.image_overall_control);
        overallControlText = findViewById(R.id.tv_overall_control);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler_view_air_condition_controller_list);
        setModeButton = findViewById(R.id.btn_set_mode);

        toolbarTitle.setText(getContext().getText(R.string.select_device));

        // Each row uses this item layout; the manager lays rows out in a vertical list.
        adapter = new AirConditionControllerListAdapter(R.layout.adapter_air_condition_controller_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(view -> SelectAirConditionControlRemoteDialog.this.dismiss());
        // Chooses the data source on every refresh: mode 1 uses AirModel, any other value (for
        // example 0 or 2) uses AirMiniModel.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mode == 1) {
                getListAirElectric();
            } else {
                getListAirElectric2();
            }

        });
        initAdapterListener();
        initOverallControlClick();
        initSetModeClick();
    }

    /**
     * 获取子设备列表
     */
    private void getListAirElectric() {
        AirModel airModel = new AirModel();
        // Sends the current family id from the application together with the parent's floor, room,
        // app electric id and electric id.
        airModel.doListAirElectric(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), electricBean.getAppFloorId(), electricBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registered so that dismiss can cancel this request if the popup closes first.
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // Ends the refresh animation started by autoRefresh or a pull gesture.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The body arrives as an encrypted string; it is decrypted with the CLOUD key
                    // and parsed as a JSON array. If the result is not a valid array,
                    // JSONException is caught below and the adapter keeps its previous list.
                    JSONArray listArray = new JSONArray(AESUtils.getInstance(AESUtils.CLOUD).decrypt(s));
                    List<AirConditionRemoteControlBean> listBean = new ArrayList<>();
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject itemObj = listArray.optJSONObject(i);
                        AirConditionRemoteControlBean bean = new AirConditionRemoteControlBean();
                        // The opt getters give 0 or an empty string for missing keys instead of
                        // throwing, so incomplete items still produce a bean.
                        bean.setAppFamilyId(itemObj.optInt("appFamilyId"));
                        bean.setAppFloorId(itemObj.optInt("appFloorId"));
                        bean.setAppRoomId(itemObj.optInt("appRoomId"));
                        bean.setAppElectricId(itemObj.optInt("appElectricId"));
                        bean.setElectricId(itemObj.optString("electricId"));
                        bean.setElectricName(itemObj.optString("electricName"));
                        bean.setElectricType(itemObj.optString("electricType"));
                        bean.setOutAddress(itemObj.optString("outAddress"));
                        bean.setInnerAddress(itemObj.optString("innerAddress"));
                        bean.setDeviceRemoveFlag(itemObj.optInt("deviceRemoveFlag"));
                        // Pre-selection applies only when the parent carries JSON; its listAddress
                        // array is parsed again for every item.
                        if (!TextUtils.isEmpty(electricBean.getJson())) {
                            JSONObject jsonObject = new JSONObject(electricBean.getJson());
                            JSONArray addressArray = jsonObject.optJSONArray("listAddress");
                            if (addressArray != null && addressArray.length() != 0) {
                                for (int j = 0; j < addressArray.length(); j++) {
                                    JSONObject address = addressArray.optJSONObject(j);
                                    int innerAddress = address.optInt("innerAddress");
                                    int addressOut = address.optInt("outAddress");
                                    // Builds the key to compare: parent electricId "A1",
                                    // outAddress 2 and innerAddress 5 give "A1-2-5", and the item
                                    // is ticked if its own electricId equals that string.
                                    String addressName = electricBean.getElectricId() + "-" + addressOut + "-" + innerAddress;
                                    if (itemObj.optString("electricId").equals(addressName)) {
                                        bean.setSelected(true);
                                        // One match is enough to tick the item, so the remaining
                                        // addresses are skipped.
                                        break;
                                    }
                                }
                            }
                        }
                        listBean.add(bean);
                    }
                    // Replaces the whole list, so ticks made by hand before a refresh are dropped
                    // and only the JSON-based pre-selection is applied again.
                    adapter.setList(listBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Both the failure and the error callbacks only show the message returned with
                // them.
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取子设备列表(AirMiniModel)
     */
    private void getListAirElectric2() {
        AirMiniModel airModel = new AirMiniModel();
        // Same flow as getListAirElectric, but the request carries only the family id, app
        // electric id and electric id, without floor or room; parsing and pre-selection are
        // identical.
        airModel.doListAir(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), electricBean.getAppElectricId(), electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Decrypted and parsed the same way as in getListAirElectric; a JSONException
                    // leaves the current list unchanged.
                    JSONArray listArray = new JSONArray(AESUtils.getInstance(AESUtils.CLOUD).decrypt(s));
                    List<AirConditionRemoteControlBean> listBean = new ArrayList<>();
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject itemObj = listArray.optJSONObject(i);
                        AirConditionRemoteControlBean bean = new AirConditionRemoteControlBean();
                        bean.setAppFamilyId(itemObj.optInt("appFamilyId"));
                        bean.setAppFloorId(itemObj.optInt("appFloorId"));
                        bean.setAppRoomId(itemObj.optInt("appRoomId"));
                        bean.setAppElectricId(itemObj.optInt("appElectricId"));
                        bean.setElectricId(itemObj.optString("electricId"));
                        bean.setElectricName(itemObj.optString("electricName"));
                        bean.setElectricType(itemObj.optString("electricType"));
                        bean.setOutAddress(itemObj.optString("outAddress"));
                        bean.setInnerAddress(itemObj.optString("innerAddress"));
                        bean.setDeviceRemoveFlag(itemObj.optInt("deviceRemoveFlag"));
                        if (!TextUtils.isEmpty(electricBean.getJson())) {
                            JSONObject jsonObject = new JSONObject(electricBean.getJson());
                            JSONArray addressArray = jsonObject.optJSONArray("listAddress");
                            if (addressArray != null && addressArray.length() != 0) {
                                for (int j = 0; j < addressArray.length(); j++) {
                                    JSONObject address = addressArray.optJSONObject(j);
                                    int innerAddress = address.optInt("innerAddress");
                                    int addressOut = address.optInt("outAddress");
                                    // Same key format as above,
                                    // electricId-outAddress-innerAddress, compared with each
                                    // item's electricId.
                                    String addressName = electricBean.getElectricId() + "-" + addressOut + "-" + innerAddress;
                                    if (itemObj.optString("electricId").equals(addressName)) {
                                        bean.setSelected(true);
                                        break;
                                    }
                                }
                            }
                        }

                        listBean.add(bean);
                    }
                    // Replaces all rows, discarding manual ticks made before this refresh.
                    adapter.setList(listBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initAdapterListener() {
        // Flips the tapped row's flag and rebinds only that row, passing "image_choice" as the
        // RecyclerView payload so the adapter can update part of the row instead of rebinding all
        // of it.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            List<AirConditionRemoteControlBean> list = adapter.getData();
            list.get(i).setSelected(!list.get(i).isSelected());
            adapter.notifyItemChanged(i, "image_choice");
        });
    }

    /**
     * 全选/取消全选
     */
    private void initOverallControlClick() {
        RxView.clicks(overallControlLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The current mode is read from the label text: if it shows the select-all
                        // string, every row is ticked and the label switches to cancel; otherwise
                        // every row is unticked and the label switches back.
                        if (overallControlText.getText().toString().equals(getContext().getString(R.string.all_select))) {
                            overallControlText.setText(getContext().getString(R.string.cancel_all_select));
                            overallControlImage.setImageResource(R.drawable.icon_check_circle);
                            for (AirConditionRemoteControlBean bean : adapter.getData()) {
                                bean.setSelected(true);
                            }
                        } else {
                            overallControlText.setText(getContext().getString(R.string.all_select));
                            overallControlImage.setImageResource(R.drawable.icon_no_check_circle);
                            for (AirConditionRemoteControlBean bean : adapter.getData()) {
                                bean.setSelected(false);
                            }
                        }
                        // Every row may have changed, so the whole list is rebound rather than
                        // single items.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void refreshOnStart() {
        // Shows the refresh header and fires the refresh listener, which performs the first load
        // of the list.
        refreshLayout.autoRefresh();
    }

    /**
     * 配置
     */
    public final void initSetModeClick() {
        // throttleFirst lets the first tap through and ignores further taps for one second, so
        // quick repeated taps cannot open several command dialogs.
        RxView.clicks(setModeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Gathers the ticked beans in their list order; these become the targets
                        // of the command.
                        List<AirConditionRemoteControlBean> list = adapter.getData();
                        List<AirConditionRemoteControlBean> selectList = new ArrayList<>();
                        for (AirConditionRemoteControlBean bean : list) {
                            if (bean.isSelected()) {
                                selectList.add(bean);
                            }
                        }
                        // With nothing ticked, only a hint is shown and no command dialog opens.
                        if (selectList.isEmpty()) {
                            Toast.makeText(getContext(), getContext().getString(R.string.select_at_least_one_air_conditioner), Toast.LENGTH_SHORT).show();
                        } else {
                            setMode(selectList);
                        }
                    }
                });
    }

    /**
     * 指令
     *
     * @param list 列表
     */
    private void setMode(List<AirConditionRemoteControlBean> list) {
        // The command dialog receives the parent bean and only the ticked sublist.
        SelectAirConditionTotalControlCommandDialog commandDialog = new SelectAirConditionTotalControlCommandDialog(getContext(), electricBean, list);
        commandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                // The result is forwarded first, if a listener is set, and this popup is closed
                // afterwards.
                if (selectCommandListener != null) {
                    selectCommandListener.select(electricBean);
                }
                // Closes this selection popup once a command has been chosen in the follow-up
                // dialog.
                SelectAirConditionControlRemoteDialog.this.smartDismiss();
            }
        });
        // The command dialog opens as a separate popup on top of this one.
        new XPopup.Builder(getContext())
                .asCustom(commandDialog)
                .show();
    }

    /**
     * Must be set before the user picks a command, or the choice is dropped when this popup
     * closes.
     */
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }

    @Override
    public void dismiss() {
        // Clearing the disposables cancels list requests that are still running; the null check
        // covers a dismiss that happens before onCreate has created them.
        super.dismiss();
        if (disposables != null) {
            disposables.clear();
        }
    }
}
