/*
 * Shows a fixed-height bottom popup with a three-column grid of learned infrared keys for one
 * device and controller. The `infraredCodes` list is shared by reference with the adapter, and the
 * adapter drives this class through three callbacks: add, tap and long-press. Adding or
 * long-pressing opens a learn popup; when a code is learned, a name popup opens, and its confirm
 * either appends a new entry or overwrites the pressed one. After each change, the whole list goes
 * to the listener. A tap sends that entry's code through `WifiControllerModel`, and request
 * subscriptions gathered in a `CompositeDisposable` are cleared when the popup is dismissed.
 */
package com.calletor.solaiot.dialog.wifi_controller;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.CustomLearnMoreKeyAdapter;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wi-Fi 遥控器自定义学习更多按键弹窗
 * */
public class CustomLearnMoreKeyDialog extends BottomPopupView implements CustomLearnMoreKeyAdapter.AddKeyListener,
        CustomLearnMoreKeyAdapter.OnClickKeyListener, CustomLearnMoreKeyAdapter.OnLongClickKeyListener {

    /**
     * Used for strings, toasts, the adapter and the builders of the nested popups.
     */
    public Context hostContext;

    public CustomLearnMoreKeyDialog(@NonNull Context context, String deviceId, String controllerId) {
        super(context);

        this.hostContext = context;
        this.deviceId = deviceId;
        this.controllerId = controllerId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_custom_learn_more_key;
    }

    /**
     * The height is fixed at 350 dp, converted to pixels, regardless of how many keys the grid
     * holds.
     */
    @Override
    public int getPopupHeight() {
        return SizeUtils.dp2px(350f);
    }

    public RecyclerView recyclerView;

    public CustomLearnMoreKeyAdapter keyAdapter;

    public String deviceId;

    public String controllerId;

    /**
     * Recreated empty in each `onCreate` and handed to the adapter by reference, so mutating it
     * and then notifying the adapter updates the grid. The listener receives this same instance.
     */
    public List<InfraredCodeBean> infraredCodes;

    /**
     * Created in `onCreate`; it must exist before any tap, because `startRequest` adds to it.
     */
    public CompositeDisposable disposables;

    @Override
    public void onCreate() {
        super.onCreate();

        disposables = new CompositeDisposable();
        infraredCodes = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view_custom_learn_more_key);
        keyAdapter = new CustomLearnMoreKeyAdapter(hostContext, infraredCodes);
        keyAdapter.setAddKeyListener(this);
        keyAdapter.setOnClickKeyListener(this);
        keyAdapter.setOnLongClickKeyListener(this);
        // Three columns here must agree with the three passed to the spacing decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostContext, 3);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(keyAdapter);
    }

    /**
     * Replaced with a fresh instance on every add or long-press.
     */
    public WifiControllerLearnDialog learnDialog;

    /**
     * 添加按键（添加红外码）
     * */
    @Override
    public void addKey() {
        // Learning is a chain of popups: learn a code, then name it, then store it. The list
        // changes only inside the final confirm callback.
        learnDialog = new WifiControllerLearnDialog(hostContext, deviceId);
        learnDialog.setLearnInfraredCodeListener(new WifiControllerLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(String infraredCode) {
                // 把红外码保存到集合中，并显示在列表中
                CommonEditDialog editDialog = new CommonEditDialog(hostContext);
                editDialog.setTitle(hostContext.getString(R.string.learn_success));
                editDialog.setEditTextHint(hostContext.getString(R.string.enter_key_name));
                editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String keyName) {
                        InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
                        // `key` and `keyName` both get the typed name, and names are not checked
                        // for duplicates, so two entries can share a key.
                        infraredCodeBean.setKey(keyName);
                        infraredCodeBean.setKeyName(keyName);
                        infraredCodeBean.setCode(infraredCode);
                        infraredCodes.add(infraredCodeBean);
                        // The adapter is given the same list it already holds, and
                        // `notifyDataSetChanged` then redraws every cell.
                        keyAdapter.setInfraredCodeBeanList(infraredCodes);
                        keyAdapter.notifyDataSetChanged();
                        // The listener gets the full list after every change, not just the new
                        // entry.
                        if (null != infraredCodeListener) {
                            infraredCodeListener.learnMoreKeyInfraredCodeResult(infraredCodes);
                        }
                    }
                });
                new XPopup.Builder(hostContext).asCustom(editDialog).show();
            }
        });
        new XPopup.Builder(hostContext).asCustom(learnDialog).show();
    }

    @Override
    public void dismiss() {
        // Clearing disposes the tracked request subscriptions once the popup closes, while leaving
        // the container usable.
        super.dismiss();

        if (null != disposables) {
            disposables.clear();
        }
    }

    /**
     * 发送红外码学习中的红外码
     * */
    @Override
    public void onClickKey(int position) {
        // `position` is used directly as an index into `infraredCodes`, so adapter positions for
        // key cells must map one-to-one onto this list.
        String infraredCode = infraredCodes.get(position).getCode();
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.sendInfraredCodeFromLearn(deviceId, controllerId, infraredCode, infraredCodes.get(position).getKeyName(), new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(hostContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(hostContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The payload is AES-decrypted with the cloud instance before parsing. Only
                    // `success` being false produces a toast of the form "code msg", and a missing
                    // `success` field reads as false. A successful send shows nothing.
                    JSONObject jsonObject1 = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    boolean success = jsonObject1.optBoolean("success");
                    if (!success) {
                        String code = jsonObject1.optString("code");
                        String msg = jsonObject1.optString("msg");
                        Toast.makeText(hostContext, code + " " + msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 修改按键的设置
     * */
    @Override
    public void onLongClickKey(int position) {
        // This repeats the add flow, but the result overwrites the entry at `position` instead of
        // appending, so the list size stays the same.
        learnDialog = new WifiControllerLearnDialog(hostContext, deviceId);
        learnDialog.setLearnInfraredCodeListener(new WifiControllerLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(String infraredCode) {
                // 更新集合中对应按键的红外码，并刷新列表
                CommonEditDialog editDialog = new CommonEditDialog(hostContext);
                editDialog.setTitle(hostContext.getString(R.string.learn_success));
                editDialog.setEditTextHint(hostContext.getString(R.string.enter_key_name));
                editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String keyName) {
                        // Code, name and key are replaced in place on the existing bean, and the
                        // adapter is then notified to redraw.
                        infraredCodes.get(position).setCode(infraredCode);
                        infraredCodes.get(position).setKeyName(keyName);
                        infraredCodes.get(position).setKey(keyName);
                        keyAdapter.notifyDataSetChanged();
                        if (null != infraredCodeListener) {
                            infraredCodeListener.learnMoreKeyInfraredCodeResult(infraredCodes);
                        }
                    }
                });
                new XPopup.Builder(hostContext).asCustom(editDialog).show();
            }
        });
        new XPopup.Builder(hostContext).asCustom(learnDialog).show();
    }

    public void setLearnMoreKeyInfraredCodeListener(LearnMoreKeyInfraredCodeListener infraredCodeListener) {
        this.infraredCodeListener = infraredCodeListener;
    }

    public LearnMoreKeyInfraredCodeListener infraredCodeListener;
    /**
     * Receives the whole current key list after each add or edit.
     */
    public interface LearnMoreKeyInfraredCodeListener{

        void learnMoreKeyInfraredCodeResult(List<InfraredCodeBean> infraredCodeBeans);
    }
}
