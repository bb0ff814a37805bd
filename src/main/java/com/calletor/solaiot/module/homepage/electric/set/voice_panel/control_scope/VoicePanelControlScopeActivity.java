/*
 * Lets the user choose which rooms of a home a voice panel controls: either the whole home or a
 * set of rooms spread over several floors. initData reads the family, the electric device and any
 * earlier selection from the intent, and loadData asks the presenter for the floor and room tree.
 * The list shows one floor's rooms at a time, and the floor picker swaps which floor is shown.
 * Selection lives on the room beans held in floorList, which the item click handler, the
 * whole-home toggle and save all read, while areaFlag records whether every room is ticked. Save
 * confirms with a dialog, sends areaFlag plus the selected floor and room ids, and on success
 * posts an event and closes.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.control_scope;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePanelSelectRoomAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelControlScopeBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelControlScopeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.voice_panel.VoiceDetailBeanEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoicePanelControlScopeActivity extends BaseMvpActivity<VoicePanelControlScopeContract.View, VoicePanelControlScopeContract.Presenter> implements VoicePanelControlScopeContract.View, OnOptionPickedListener {

    public ActivityVoicePanelControlScopeBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public VoicePanelSelectRoomAdapter roomAdapter;
    /**
     * Stays null until getFamilyStructResult runs, which is why every click listener returns early
     * while it is null; holds all floors, not only the one on screen.
     */
    public List<FamilyStructBean> floorList;
    public String floorName;
    /**
     * Id of the floor whose rooms are shown, used to preselect that floor in the picker.
     */
    public int floorId;
    /**
     * Starts from the intent, is flipped by the whole-home toggle and by item clicks, and decides
     * which branch saveVoiceArea sends.
     */
    public int areaFlag;
    /**
     * Earlier room selection; when areaFlag is 2 the presenter ticks each room whose appRoomId
     * matches one of these beans.
     */
    public ArrayList<VoicePanelControlScopeBean> selectedScopeBeans;

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelControlScopeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public VoicePanelControlScopeContract.Presenter createPresenter() {
        return new VoicePanelControlScopePresenter();
    }

    @Override
    public VoicePanelControlScopeContract.View createView() {
        return this;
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
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        //区域范围类型。 1:不区分范围。 2:多个房间
        areaFlag = intent.getIntExtra("areaFlag", 1);
        selectedScopeBeans = intent.getParcelableArrayListExtra("voicePanelControlScopeBeanList");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_position));
        //保存
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView == null) return;
        // Retry repeats exactly the request made in loadData, with the same areaFlag and earlier
        // selection.
        multipleStatusView.setOnRetryClickListener(v -> presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()), areaFlag, selectedScopeBeans));
    }

    @Override
    public void initView() {
        roomAdapter = new VoicePanelSelectRoomAdapter(R.layout.adapter_voice_panel_select_room);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewVoicePanelSelectRoom.setLayoutManager(layoutManager);
        binding.recyclerViewVoicePanelSelectRoom.setAdapter(roomAdapter);
        // The whole-home tick is shown only in mode 1 and is refreshed every time areaFlag
        // changes.
        binding.imageAllRoomTick.setVisibility(areaFlag == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()), areaFlag, selectedScopeBeans);
    }

    @Override
    public void initListener() {
        //筛选房屋
        setFilterRoomsClickListener();
        //全屋
        setAllRoomClickListener();
        //列表项的点击
        setRoomItemClickListener();
        //保存按钮
        setSaveClickListener();
    }

    /**
     * Saving is refused unless at least one room on any floor is ticked; otherwise a confirm
     * dialog is shown first and saveVoiceArea runs only if the user confirms.
     */
    private void setSaveClickListener() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (floorList == null) return;
                        boolean isSelected = false;
                        for (FamilyStructBean bean : floorList) {
                            List<FamilyStructBean.RoomListBean> appRoomList = bean.getAppRoomList();
                            // The OUT label is on the room loop, so break leaves only that floor's
                            // rooms; the floor loop keeps going, but isSelected can only stay
                            // true.
                            OUT:
                            for (FamilyStructBean.RoomListBean listBean : appRoomList) {
                                if (listBean.isSelected()) {
                                    isSelected = true;
                                    break OUT;
                                }
                            }
                        }

                        // For example, switching whole-home off clears every room, and pressing
                        // save then shows this toast without opening a dialog.
                        if (!isSelected) {
                            showToastShort(getString(R.string.select_at_least_one_regional_location));
                            return;
                        }

                        //您要保存当前选中的区域位置吗？
                        CommonDialog commonDialog = new CommonDialog(VoicePanelControlScopeActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.do_you_want_to_save_the_current_selected_location));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                saveVoiceArea();
                            }
                        });
                        new XPopup.Builder(VoicePanelControlScopeActivity.this).asCustom(commonDialog).show();
                    }
                });
    }

    /**
     * Mode 1 sends an empty array because the whole home needs no room list. Mode 2 sends one
     * object for each ticked room across all floors, not only the floor on screen: with floor 1
     * shown and room 11 ticked, plus room 21 ticked on floor 2, it sends
     * [{"appFloorId":1,"appRoomId":11},{"appFloorId":2,"appRoomId":21}]. Any other areaFlag sends
     * nothing.
     */
    private void saveVoiceArea() {
        try {
            if (areaFlag == 1) {
                presenter.addVoiceArea(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), electricBean.getElectricId(), areaFlag, new JSONArray());
            } else if (areaFlag == 2) {
                JSONArray areaScope = new JSONArray();
                for (FamilyStructBean bean : floorList) {
                    List<FamilyStructBean.RoomListBean> appRoomList = bean.getAppRoomList();
                    for (FamilyStructBean.RoomListBean listBean : appRoomList) {
                        if (listBean.isSelected()) {
                            JSONObject item = new JSONObject();
                            item.put("appFloorId", bean.getAppFloorId());
                            item.put("appRoomId", listBean.getAppRoomId());
                            areaScope.put(item);
                        }
                    }
                }
                presenter.addVoiceArea(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), electricBean.getElectricId(), areaFlag, areaScope);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Toggles one room, then rescans every floor to set areaFlag. The toggled bean is one of those
     * passed to setList from floorList, and that shared object is what lets the scan see the
     * change.
     */
    private void setRoomItemClickListener() {
        roomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FamilyStructBean.RoomListBean roomListBean = roomAdapter.getData().get(position);
                roomListBean.setSelected(!roomListBean.isSelected());
                roomAdapter.notifyItemChanged(position);


                boolean isAllSelected = true;
                // Here OUT labels the floor loop, so the first unticked room on any floor ends
                // both loops.
                OUT:
                for (FamilyStructBean bean : floorList) {
                    List<FamilyStructBean.RoomListBean> appRoomList = bean.getAppRoomList();
                    for (FamilyStructBean.RoomListBean listBean : appRoomList) {
                        if (!listBean.isSelected()) {
                            isAllSelected = false;
                            break OUT;
                        }
                    }
                }

                // Ticking rooms one by one until all floors are covered switches to mode 1, so
                // that selection is saved as whole home with an empty array.
                if (isAllSelected) {
                    areaFlag = 1;
                } else {
                    areaFlag = 2;
                }
                binding.imageAllRoomTick.setVisibility(areaFlag == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Acts as a switch: leaving mode 1 clears every room on all floors, and leaving mode 2 ticks
     * every room on all floors.
     */
    public final void setAllRoomClickListener() {
        RxView.clicks(binding.layoutAllRoom)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (floorList == null) return;
                        if (areaFlag == 1) {
                            areaFlag = 2;
                            for (FamilyStructBean bean : floorList) {
                                List<FamilyStructBean.RoomListBean> appRoomList = bean.getAppRoomList();
                                for (FamilyStructBean.RoomListBean listBean : appRoomList) {
                                    listBean.setSelected(false);
                                }
                            }
                        } else if (areaFlag == 2) {
                            areaFlag = 1;
                            for (FamilyStructBean bean : floorList) {
                                List<FamilyStructBean.RoomListBean> appRoomList = bean.getAppRoomList();
                                for (FamilyStructBean.RoomListBean listBean : appRoomList) {
                                    listBean.setSelected(true);
                                }
                            }
                        }
                        binding.imageAllRoomTick.setVisibility(areaFlag == 1 ? View.VISIBLE : View.GONE);
                        // A full refresh is needed because every visible row may have changed.
                        roomAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * throttleFirst accepts one tap and drops the rest for one second, so a double tap opens a
     * single picker.
     */
    public final void setFilterRoomsClickListener() {
        RxView.clicks(binding.layoutFilterRooms)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (floorList == null) return;
                        // Finds the shown floor's index for the picker's default; if floorId
                        // matches no floor, it falls back to the first floor.
                        int selectIndex = 0;
                        for (int i = 0; i < floorList.size(); i++) {
                            if (floorList.get(i).getAppFloorId() == floorId) {
                                selectIndex = i;
                                break;
                            }
                        }
                        MyOptionPicker picker = new MyOptionPicker(VoicePanelControlScopeActivity.this);
                        picker.setTitle(getString(R.string.select_floor));
                        picker.setData(floorList);
                        picker.setDefaultPosition(selectIndex);
                        picker.setOnOptionPickedListener(VoicePanelControlScopeActivity.this);
                        picker.show();
                    }
                });
    }

    @Override
    public void getFamilyStructResult(List<FamilyStructBean> data) {
        floorList = data;
        floorName = data.get(0).getFloorName();
        floorId = data.get(0).getAppFloorId();
        binding.tvPositionInfo.setText(floorName);
        List<FamilyStructBean.RoomListBean> roomList = data.get(0).getAppRoomList();
        roomAdapter.setList(roomList);
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        floorId = floorList.get(position).getAppFloorId();
        floorName = floorList.get(position).getFloorName();
        binding.tvPositionInfo.setText(floorName);
        List<FamilyStructBean.RoomListBean> roomList = floorList.get(position).getAppRoomList();
        roomAdapter.setList(roomList);
    }

    @Override
    public void addVoiceAreaSuccess() {
        EventBus.getDefault().post(new VoiceDetailBeanEvent());
        finish();
    }
}
