/*
 * Right-side drawer that lists the user's families and the floors of the chosen family, and
 * reports the chosen family and floor when it closes. onCreate binds the views and adapters,
 * attaches the click handlers, then loads the family list from the cache or the network.
 * parseFamilyList decrypts and parses that list, selects the family matching accountFamily and its
 * matching floor, and fills both adapters. Tapping a family swaps the floor list. Tapping a floor,
 * or closing the drawer any other way, goes through dismiss, which builds an AccountFamilyBean
 * from selectedFamily and selectedFloor for SelectListener.
 */
package com.calletor.solaiot.dialog.family;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.FamilyPopupWindowAdapter;
import com.calletor.solaiot.adapter.floor.FloorPopupWindowAdapter;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.module.homepage.floor.FloorManageActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BlackToastStyle;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;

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
 * Function: 右侧家庭管理弹窗
 */
public class FamilyManagePopupWindow extends DrawerPopupView {

    public Context popupContext;// 上下文环境

    public AccountFamilyBean accountFamily;// 当前家庭

    /**
     * Collects the network request subscriptions so that dismiss can dispose of them once the
     * drawer closes.
     */
    public final CompositeDisposable disposables;

    public ImageView qrCodeView;// 二维码按钮

    public TextView familyNameView;// 当前家庭名称

    public RecyclerView familyListView;// 家庭列表

    public RecyclerView floorListView;// 楼层列表

    public RelativeLayout floorManageLayout;// 楼层管理按钮

    public FamilyPopupWindowAdapter familyAdapter;

    public FloorPopupWindowAdapter floorAdapter;

    /**
     * Built fresh by each successful parseFamilyList call. Item positions from familyAdapter index
     * into this list, so it must be the same list the adapter was given.
     */
    public List<FamilyBean> familyList;// 家庭列表

    /**
     * Null until parsing finds the family of accountFamily or the user taps a family. While it is
     * null, the QR button shows a toast and floor management returns early.
     */
    public FamilyBean selectedFamily;// 选中家庭

    /**
     * Reported on dismiss together with selectedFamily. If it is null, for example after picking a
     * family where no floor has switchFloor set to 1, nothing is reported.
     */
    public FloorBean selectedFloor;// 选中楼层

    public FamilyManagePopupWindow(@NonNull Context context, AccountFamilyBean accountFamily) {
        super(context);
        this.popupContext = context;
        this.accountFamily = accountFamily;
        disposables = new CompositeDisposable();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_family_manage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
        // Runs after initView because parsing writes into familyNameView and both adapters; on the
        // cache path it does so synchronously.
        requestFamilyList();
    }

    /*-----------------------------------------Init-----------------------------------------*/
    private void initListener() {
        qrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the getAppFamilyId and getFamilyUserBean calls below, which need a chosen
                // family.
                if (selectedFamily == null) {
                    ToastUtils.setStyle(new BlackToastStyle());
                    ToastUtils.show(popupContext.getString(R.string.please_choose_a_family_first));
                    return;
                }
                // The dialog encodes the family id, the family name and the current user's family
                // user id into its QR code.
                FamilyQrCodeDialog familyQrCodeDialog = new FamilyQrCodeDialog(popupContext, selectedFamily.getAppFamilyId(), selectedFamily.getCommonName(), selectedFamily.getFamilyUserBean().getFamilyUserId());
                new XPopup.Builder(popupContext).isLightStatusBar(true).asCustom(familyQrCodeDialog).show();
            }
        });
        familyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // selectedFloor is reset before the scan so that a floor from the previously
                // chosen family cannot end up in the result.
                familyAdapter.select(position);
                selectedFamily = familyList.get(position);
                selectedFloor = null;
                familyNameView.setText(selectedFamily.getCommonName());
                List<FloorBean> floorBeanList = selectedFamily.getFloorListBeanList();
                // 获取当前选中楼层
                if (floorBeanList != null) {
                    for (FloorBean floor : floorBeanList) {
                        // The first floor flagged switchFloor 1 becomes the selection. For the
                        // account's own family, parseFamilyList has set that flag on the account's
                        // floor alone, so choosing that family again restores the same floor.
                        if (floor.getSwitchFloor() == 1) {
                            selectedFloor = floor;
                            break;
                        }
                    }
                }
                // With a null floor list, selectedFloor stays null, so a dismiss at this point
                // reports nothing.
                floorAdapter.setList(floorBeanList);
            }
        });
        floorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedFloor = floorAdapter.getData().get(position);
                // Closing goes through the overridden dismiss, which passes this floor and
                // selectedFamily to SelectListener.
                smartDismiss();
            }
        });
        RxView.clicks(floorManageLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (selectedFamily == null) return;
                FloorManageActivity.openFloorManageActivity(popupContext, selectedFamily);
                // Dismissing here also reports the current family and floor through dismiss, if
                // both are set.
                smartDismiss();
            }
        });
    }

    private void initView() {
        familyNameView = findViewById(R.id.tv_family_name);
        qrCodeView = findViewById(R.id.image_family_qr_code);
        familyListView = findViewById(R.id.recycler_view_family_list);
        floorListView = findViewById(R.id.recycler_view_floor_list);
        floorManageLayout = findViewById(R.id.layout_floor_manage);

        familyAdapter = new FamilyPopupWindowAdapter(R.layout.adapter_family_popup_window);
        LinearLayoutManager familyLayoutManager = new LinearLayoutManager(popupContext);
        familyListView.setLayoutManager(familyLayoutManager);
        familyListView.setAdapter(familyAdapter);

        floorAdapter = new FloorPopupWindowAdapter(R.layout.adapter_floor_popup_window);
        LinearLayoutManager floorLayoutManager = new LinearLayoutManager(popupContext);
        floorListView.setLayoutManager(floorLayoutManager);
        floorListView.setAdapter(floorAdapter);
    }

    /*-----------------------------------------Logic-----------------------------------------*/

    private void requestFamilyList() {
        // Starts true and is cleared only when the offline or local-login path finds cached data;
        // in every other case the network is asked.
        boolean reload = true;// 重新加载数据
        String result = "";
        // 无网络或本地登录时从缓存读取
        if (!NetworkUtils.isConnected() || MyApplication.getInstance().isLocalLogin()) {
            // An empty cache here falls through to a network request even while offline. Its error
            // path then reads the same cache again and, finding nothing, leaves the lists
            // unfilled.
            result = AppCacheUtils.getInstance().getFamilyListData();
            if (!TextUtils.isEmpty(result)) {
                reload = false;
            }
        }
        if (reload) {
            new FamilyModel().doGetFamilyList(new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    // Registering the request lets dismiss dispose of it if the drawer closes
                    // before the response arrives.
                    disposables.add(d);
                }

                @Override
                public void endRequest() {

                }

                @Override
                public void onSuccess(String result) {
                    // The raw response is cached before parsing, so the offline path and the error
                    // fallback read the same encrypted form that parseFamilyList decrypts.
                    AppCacheUtils.getInstance().setFamilyListData(result);
                    parseFamilyList(result);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // Business failures share the error path, which falls back to the last cached
                    // list.
                    onError(errorCode, errorMsg);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // Uses the last stored response; when nothing is cached, the drawer stays
                    // empty.
                    String result = AppCacheUtils.getInstance().getFamilyListData();
                    if (!TextUtils.isEmpty(result)) {
                        parseFamilyList(result);
                    }
                }
            });
        } else {
            parseFamilyList(result);
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first and the result is reported afterwards, so the listener is
        // called while the drawer is already closing.
        super.dismiss();

        // Fires on every dismiss where both selections are set, including a plain close that
        // leaves the preselected family and floor unchanged.
        if (selectListener != null && selectedFamily != null && selectedFloor != null) {
            // 封装家庭信息
            AccountFamilyBean family = new AccountFamilyBean();
            family.setAppFamilyId(selectedFamily.getAppFamilyId());
            family.setCommonName(selectedFamily.getCommonName());
            family.setFamilyUserId(selectedFamily.getFamilyUserBean().getFamilyUserId());
            family.setFamilyNickName(selectedFamily.getFamilyUserBean().getFamilyNickName());
            family.setRoleType(selectedFamily.getFamilyUserBean().getRoleType());
            family.setAppFloorId(selectedFloor.getAppFloorId());
            family.setFloorName(selectedFloor.getFloorName());
            family.setUnReadMsgBoxNum(selectedFamily.getUnReadMsgBoxNum());
            family.setUnReadAnnmNum(selectedFamily.getUnReadAnnmNum());
            selectListener.selectResult(family);
        }
        // clear disposes of pending requests but leaves the container able to accept new ones.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Decrypts the payload with the CLOUD instance and parses the JSON array into FamilyBean and
     * FloorBean objects, then preselects the family whose appFamilyId equals the one in
     * accountFamily. Missing keys become 0 or empty strings through optInt and optString. Only the
     * JSONArray constructor can throw JSONException here; a payload that is not a JSON array
     * therefore leaves familyList and both adapters unchanged.
     */
    public final void parseFamilyList(String data) {
        try {
            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
            data = aesUtils.decrypt(data);
            JSONArray familyListArray = new JSONArray(data);
            familyList = new ArrayList<>();
            for (int i = 0; i < familyListArray.length(); i++) {
                JSONObject familyJson = familyListArray.optJSONObject(i);
                FamilyBean family = new FamilyBean();
                family.setAppFamilyId(familyJson.optInt("appFamilyId"));
                family.setCommonName(familyJson.optString("commonName"));
                family.setElectricNum(familyJson.optInt("elecNum"));
                family.setFloorNum(familyJson.optInt("floorNum"));
                family.setIsDefault(familyJson.optInt("isDefault"));
                family.setRoomNum(familyJson.optInt("roomNum"));
                family.setSwitchFamily(familyJson.optInt("switchFamily"));
                family.setUnReadMsgBoxNum(familyJson.optInt("unReadMsgBoxNum", 0));
                family.setUnReadAnnmNum(familyJson.optInt("unReadAnnmNum", 0));

                // 处理用户信息
                FamilyUserBean familyUser = new FamilyUserBean();
                familyUser.setCreateTime(familyJson.optString("createTime"));
                familyUser.setFamilyNickName(familyJson.optString("familyNickName"));
                familyUser.setFamilyUserId(familyJson.optInt("familyUserId"));
                familyUser.setRoleType(familyJson.optInt("roleType"));
                family.setFamilyUserBean(familyUser);

                // 处理楼层列表
                JSONArray floorArray = familyJson.optJSONArray("appFloorList");
                // A family without appFloorList keeps a null floor list, which the selection code
                // checks for.
                if (floorArray != null) {
                    List<FloorBean> floorBeans = new ArrayList<>();
                    for (int j = 0; j < floorArray.length(); j++) {
                        JSONObject floorJson = floorArray.optJSONObject(j);
                        FloorBean floor = new FloorBean();
                        floor.setAppFloorId(floorJson.optInt("appFloorId"));
                        floor.setFloorName(floorJson.optString("floorName"));
                        floor.setIsDefault(floorJson.optInt("isDefault"));
                        floor.setRoomNumber(floorJson.optInt("roomNumber"));
                        floor.setSort(floorJson.optInt("sort"));
                        floor.setSwitchFloor(floorJson.optInt("switchFloor"));
                        floorBeans.add(floor);
                    }
                    family.setFloorListBeanList(floorBeans);
                }
                familyList.add(family);
            }

            // Only the first family with a matching id is selected. If none matches,
            // selectedFamily stays null and the floor adapter is not filled.
            for (FamilyBean family : familyList) {
                if (family.getAppFamilyId() == accountFamily.getAppFamilyId()) {
                    family.setSelected(true);
                    selectedFamily = family;
                    familyNameView.setText(family.getCommonName());
                    List<FloorBean> floorBeanList = selectedFamily.getFloorListBeanList();
                    if (floorBeanList != null) {
                        for (FloorBean floor : floorBeanList) {
                            // Clears the server's switchFloor flags first, so at most one floor,
                            // the account's, carries 1. For example, floors 5 and 7 with an
                            // account floor id of 7 end with flags 0 and 1, and selectedFloor is
                            // floor 7.
                            floor.setSwitchFloor(0);
                        }
                        for (FloorBean floor : floorBeanList) {
                            if (floor.getAppFloorId() == accountFamily.getAppFloorId()) {
                                selectedFloor = floor;
                                floor.setSwitchFloor(1);
                                break;
                            }
                        }
                    }
                    floorAdapter.setList(floorBeanList);
                    break;
                }
            }
            // The family list is filled last, after setSelected has run on the current family.
            familyAdapter.setList(familyList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*-----------------------------------------Inner Member-----------------------------------------*/
    public interface SelectListener {
        void selectResult(AccountFamilyBean family);
    }

    /**
     * Receives the family and floor built in dismiss, so it must be set before the drawer closes.
     */
    public SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
