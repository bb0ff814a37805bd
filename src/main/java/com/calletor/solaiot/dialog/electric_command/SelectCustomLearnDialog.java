/*
 * Shows a full-screen popup listing the infrared codes learned for one remote. The user can tick
 * any number of them, and the ticked codes are saved into the appliance bean as a
 * wifiSendlearnedCode2 command. onCreate binds the views and adapter, attaches listeners, then
 * requests the codes through WifiControllerModel. The reply is AES-decrypted and parsed; if it
 * reports success with a non-empty result array, it becomes a list of InfraredCodeBean items whose
 * ticks are restored from the bean's stored JSON. List clicks flip an item's selected flag, and
 * save builds one JSON object per ticked code. The request's subscription is collected in a
 * CompositeDisposable that dismiss clears.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.SelectCustomLearnAdapter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.FullScreenPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择红外自定义学习弹窗（自定义学习）
 * 1.列出当前学习设备所有已经学习到的红外代码
 */
public class SelectCustomLearnDialog extends FullScreenPopupView {

    // region 数据

    public Context context;                            //上下文内容
    /**
     * Optional. When set, it receives the bean after a successful save.
     */
    public SelectCommandListener selectCommandListener;//选择发送命令监听

    public TextView cancelButton;                      //取消按钮
    public TextView saveButton;                        //保存按钮
    public TextView electricNameView;                  //电器名称
    public ImageView electricIconView;                 //电器图标
    public RecyclerView recyclerView;                  //红外代码列表

    public SelectElectricBean electricBean;            //选择电器实体类

    public SelectCustomLearnAdapter adapter;           //学习码适配器
    /**
     * Null until a successful reply with at least one code arrives. Click handling indexes into
     * it, and save reads the ticks from it.
     */
    public List<InfraredCodeBean> infraredCodes;       //学习码集合

    /**
     * Created in onCreate before the request starts, so startRequest can add the subscription;
     * dismiss clears it.
     */
    public CompositeDisposable disposables;            //网络请求管理者

    // endregion

    //构造
    public SelectCustomLearnDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    //设置选择命令监听
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }

    //region 核心方法

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_custom_learn;
    }

    @Override
    public int getPopupHeight() {
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must exist before requestLearnCodes, whose startRequest callback adds to it.
        disposables = new CompositeDisposable();

        initView();                 //初始化视图
        // initListener needs the adapter that initView creates, so this order matters.
        initListener();             //初始化监听

        //===========================向后台发起加载学习码请求========================

        requestLearnCodes();
    }

    @Override
    public void dismiss() {
        // Clearing disposes the pending request so a late reply is dropped. The null check covers
        // dismiss before onCreate has run.
        super.dismiss();
        if (disposables != null) {
            disposables.clear();
        }
    }

    //endregion

    //region 初始化

    //初始化监听
    private void initListener() {
        //=========================== 取消按钮  ===========================
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //=========================== 保存按钮  ===========================
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        //=========================== 列表点击 ===========================
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the tapped item's flag. The position lines up with infraredCodes because
                // the adapter was filled from this list; with no data there are no rows to tap.
                infraredCodes.get(position).setSelected(!infraredCodes.get(position).isSelected());
                // Redraws only the tapped row. The qualified this refers to the dialog's adapter
                // field, not the callback's adapter parameter of the same name.
                SelectCustomLearnDialog.this.adapter.notifyItemChanged(position);
            }
        });
    }

    //初始化视图
    private void initView() {
        //=========================== 取消按钮  ===========================
        cancelButton = findViewById(R.id.tv_cancel);
        //=========================== 保存按钮  ===========================
        saveButton = findViewById(R.id.tv_save);
        //=========================== 电器名称 ===========================
        electricNameView = findViewById(R.id.tv_electric_name);
        //=========================== 电器图标 ===========================
        electricIconView = findViewById(R.id.image_electric_icon);
        //=========================== 红外代码列表 ===========================
        recyclerView = findViewById(R.id.recycler_view_select_custom_learn);

        //=========================== 根据类型确定电器图标 ===========================
        switch (electricBean.getElectricType()) {
            case "wifiDIYAir": //Wi-Fi DIY 空调
                electricIconView.setImageResource(R.drawable.ic_wifi_controller_air_conditioner);
                break;
            case "wifiAirCompDIY":
                electricIconView.setImageResource(R.drawable.ic_wifi_controller_custom_learn);
                break;
            case "wifiDIYFan": //Wi-Fi DIY 风扇
                electricIconView.setImageResource(R.drawable.ic_wifi_controller_electric_fan);
                break;
            case "wifiDIYTV": //Wi-Fi DIY 电视
                electricIconView.setImageResource(R.drawable.ic_wifi_controller_television);
                break;
            case "wifiDIY": //wifi控制器自定义学习
                electricIconView.setImageResource(R.drawable.ic_wifi_controller_custom_learn);
                break;
        }

        // 电器名称
        electricNameView.setText(electricBean.getElectricName());

        // Created empty here so the click listener can be attached before any data arrives.
        adapter = new SelectCustomLearnAdapter(R.layout.adapter_select_custom_learn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    //endregion

    //region 功能方法

    //请求学习码
    private void requestLearnCodes() {

        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // Looks up codes by the bean's parent electric id and its own electric id, the same pair
        // that save writes as infrared_id and remote_id.
        wifiControllerModel.getRemoteControlLearnCode(electricBean.getParentElectricId(), electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                // Errors and failures only show the message. The list stays empty, so save will
                // then ask for at least one command.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startRequest(Disposable d) {
                // Tracked so that dismiss can dispose it.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String decData) {
                try {
                    // The reply body arrives encrypted and is decrypted with the CLOUD key before
                    // being parsed as JSON.
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    String dec = aesUtils.decrypt(decData);
                    JSONObject jsonObject = new JSONObject(dec);
                    if (jsonObject.optBoolean("success")) {
                        JSONArray codes = jsonObject.optJSONArray("result");
                        // A success reply whose result array is missing or empty leaves the list
                        // empty with no message.
                        if (codes != null && codes.length() > 0) {
                            populateCodes(codes);
                        }
                    } else {
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, and the list stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    //填充数据
    private void populateCodes(JSONArray codes) {
        //填充
        infraredCodes = new ArrayList<>();
        // Builds a fresh list for each reply. Missing fields become empty strings through
        // optString.
        for (int i = 0; i < codes.length(); i++) {
            JSONObject obj = codes.optJSONObject(i);
            String keyName = obj.optString("key_name");
            String keyId = obj.optString("key_id");
            String key = obj.optString("key");
            String code = obj.optString("code");
            InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
            infraredCodeBean.setKeyName(keyName);
            infraredCodeBean.setKeyId(keyId);
            infraredCodeBean.setKey(key);
            infraredCodeBean.setCode(code);
            infraredCodes.add(infraredCodeBean);
        }

        //回显选择的学习码
        try {
            // Restores ticks only for a stored wifiSendlearnedCode2 command, which save writes as
            // an array of objects with a code field.
            if (electricBean.getInterfaceSwitch().equals("wifiSendlearnedCode2")) {
                //获取选择命令回显
                if (!TextUtils.isEmpty(electricBean.getJson())) {
                    JSONArray jsonArray = new JSONArray(electricBean.getJson());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        String backCode = jsonObject.optString("code");
                        for (InfraredCodeBean infraredCodeBean : infraredCodes) {
                            // Matching is by code text alone, so every loaded item with that code
                            // is ticked, duplicates included.
                            if (infraredCodeBean.getCode().equals(backCode)) {
                                infraredCodeBean.setSelected(true);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // If the stored JSON is not an array, restoring stops, but the list is still shown
            // below with whatever ticks were set so far.
            e.printStackTrace();
        }
        // Handed over after the ticks are set, so the first draw already shows them.
        adapter.setList(infraredCodes);
    }

    //保存
    private void save() {
        try {
            JSONArray codesArray = new JSONArray();      //命令
            // 学习码尚未加载时列表为空
            if (infraredCodes != null) {
                for (InfraredCodeBean codeBean : infraredCodes) {
                    if (codeBean.isSelected()) {
                        JSONObject json = new JSONObject();
                        // Every entry repeats the same two ids and differs only in code. For
                        // example, two ticked codes give an array of two objects.
                        json.put("infrared_id", electricBean.getParentElectricId());
                        json.put("remote_id", electricBean.getElectricId());
                        json.put("code", codeBean.getCode());
                        codesArray.put(json);
                    }
                }
            }

            // Also covers codes that never loaded. The bean is left unchanged and the popup stays
            // open.
            if (codesArray.length() == 0) {
                Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
                return;
            }

            //控制命令
            electricBean.setInterfaceSwitch("wifiSendlearnedCode2");
            electricBean.setJson(codesArray.toString());

            if (selectCommandListener != null)
                selectCommandListener.select(electricBean);

            // Uses the overridden dismiss, so the network subscriptions are cleared as well.
            dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //endregion
}
