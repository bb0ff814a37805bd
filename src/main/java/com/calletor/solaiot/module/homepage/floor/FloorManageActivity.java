/*
 * Lists a family's floors and opens room management for a tapped floor. Users with permission can
 * also add floors from server-supplied templates or delete them. loadData fetches only the
 * templates; the floor list starts from familyBean. The list is fetched again on pull-to-refresh,
 * on retry, after a floor is added, and whenever a room is added, moved or deleted. The activity
 * registers with EventBus in initView and unregisters in onDestroy. Both permission checks treat
 * role type 0 as not allowed to change floors.
 */
package com.calletor.solaiot.module.homepage.floor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.floor.FloorListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.floor.FloorTemplateBean;
import com.calletor.solaiot.databinding.ActivityFloorManageBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.floor.FloorAddEvent;
import com.calletor.solaiot.event.floor.FloorDeleteEvent;
import com.calletor.solaiot.event.room.RoomAddEvent;
import com.calletor.solaiot.event.room.RoomDeleteEvent;
import com.calletor.solaiot.event.room.RoomMoveEvent;
import com.calletor.solaiot.module.homepage.room.RoomManageActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 楼层管理
 */
public class FloorManageActivity extends BaseMvpActivity<FloorManageContract.View, FloorManageContract.Presenter> implements FloorManageContract.View, OnOptionPickedListener {

    public ActivityFloorManageBinding binding;

    /**
     * Carries the family id, the caller's role and the floor list. Item positions from the adapter
     * index directly into this floor list, so the two must stay in step.
     */
    public FamilyBean familyBean;

    public FloorListAdapter adapter;

    /**
     * Null until floorTemplateResult arrives. While it is still null, the create button fetches
     * the templates instead of opening the picker.
     */
    public List<FloorTemplateBean> floorTemplates;

    public static void openFloorManageActivity(Context context, FamilyBean familyBean) {
        Intent intent = new Intent(context, FloorManageActivity.class);
        intent.putExtra("family_bean", familyBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("family_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.floor_manage));
        binding.title.toolbarSubtitle.setText(getString(R.string.create_floor));
    }

    @Override
    public void loadData() {
        // Only the templates are fetched at start, because the floors come from the family bean
        // that was passed in.
        presenter.getFloorTemplate();
    }

    @Override
    public void initListener() {
        setupRetry();
        setupSubtitleClick();
        setupRefresh();
        setupItemClick();
        setupItemLongClick();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // setupRetry attaches its listener only when this is not null.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        // The adapter is given the family's floor list, so the positions it reports index that
        // list.
        adapter = new FloorListAdapter(R.layout.adapter_floor_list, familyBean.getFloorListBeanList());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewFloorList.setLayoutManager(manager);
        binding.recyclerViewFloorList.setAdapter(adapter);
    }

    @Override
    public void initStatusView() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityFloorManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView. Without it, events would keep being
        // delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public final void setupSubtitleClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Role type 0 gets a toast and no picker.
                        if (familyBean.getFamilyUserBean().getRoleType() == 0) {
                            showToastShort(getString(R.string.no_operation_permission));
                        } else {
                            // Without templates, the tap only starts a fetch. The user must tap
                            // again after floorTemplateResult has stored them.
                            if (floorTemplates != null) {
                                MyOptionPicker picker = new MyOptionPicker(FloorManageActivity.this);
                                picker.setTitle(getString(R.string.create_floor));
                                picker.setData(floorTemplates);
                                // The activity itself receives the pick, in onOptionPicked.
                                picker.setOnOptionPickedListener(FloorManageActivity.this);
                                picker.show();
                            } else {
                                presenter.getFloorTemplate();
                            }
                        }
                    }
                });
    }

    private void setupRetry() {
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry shows the loading state and fetches the floor list again.
                    showLoadingView();
                    presenter.getFloorList(String.valueOf(familyBean.getAppFamilyId()));
                }
            });
        }
    }

    public final void setupRefresh() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is stopped in getFloorListFinish.
                presenter.getFloorList(String.valueOf(familyBean.getAppFamilyId()));
            }
        });
    }

    public final void setupItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Builds an AccountFamilyBean from the family, the caller's membership and the
                // tapped floor, which is the form RoomManageActivity.openRoomManageActivity takes.
                AccountFamilyBean bean = new AccountFamilyBean();
                bean.setAppFamilyId(familyBean.getAppFamilyId());
                bean.setCommonName(familyBean.getCommonName());
                bean.setFamilyNickName(familyBean.getFamilyUserBean().getFamilyNickName());
                bean.setFamilyUserId(familyBean.getFamilyUserBean().getFamilyUserId());
                bean.setRoleType(familyBean.getFamilyUserBean().getRoleType());
                bean.setFloorName(familyBean.getFloorListBeanList().get(position).getFloorName());
                bean.setAppFloorId(familyBean.getFloorListBeanList().get(position).getAppFloorId());
                RoomManageActivity.openRoomManageActivity(FloorManageActivity.this, bean);
            }
        });
    }

    public final void setupItemLongClick() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog dialog = new CommonDeleteDialog(FloorManageActivity.this);
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The permission check runs inside confirm, so a role type 0 user still
                        // sees the dialog and gets the toast only after confirming.
                        if (familyBean.getFamilyUserBean().getRoleType() == 0) {
                            showToastShort(getString(R.string.no_operation_permission));
                        } else {
                            // The position is passed along so deleteFloorSuccess knows which row
                            // to drop.
                            presenter.deleteFloor(String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyBean.getFloorListBeanList().get(position).getAppFloorId()), position);
                        }
                    }
                });
                new XPopup.Builder(FloorManageActivity.this).asCustom(dialog).show();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    @Override
    public FloorManageContract.Presenter createPresenter() {
        return new FloorManagePresenter();
    }

    @Override
    public FloorManageContract.View createView() {
        return this;
    }

    @Override
    public void getFloorListResult(List<FloorBean> floorBeans) {
        // Replaces the family's list and hands the family's list to the adapter, keeping positions
        // aligned between the two.
        familyBean.setFloorListBeanList(floorBeans);
        adapter.setNewInstance(familyBean.getFloorListBeanList());
    }

    @Override
    public void getFloorListFinish() {
        binding.refresh.finishRefresh();
    }

    @Override
    public void floorTemplateResult(List<FloorTemplateBean> floorTemplateBeans) {
        // Stored for the next create tap; nothing is shown yet.
        this.floorTemplates = floorTemplateBeans;
    }

    @Override
    public void addFloorSuccess() {
        // A new floor is not inserted locally; the whole list is fetched again.
        presenter.getFloorList(String.valueOf(familyBean.getAppFamilyId()));
    }

    @Override
    public void deleteFloorSuccess(int position) {
        // The event is built before the removal because it reads the floor id at position. For
        // example, deleting position 1 of [A, B, C] sends B's id and then leaves [A, C]. Removing
        // first would send C's id instead.
        FloorDeleteEvent event = new FloorDeleteEvent();
        event.setAppFamilyId(familyBean.getAppFamilyId());
        event.setAppFloorId(familyBean.getFloorListBeanList().get(position).getAppFloorId());
        EventBus.getDefault().post(event);
        familyBean.getFloorListBeanList().remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        // position indexes floorTemplates in the order given to picker.setData. The picked
        // template's name and floorSort become the new floor's name and sort value.
        presenter.addFloor(String.valueOf(familyBean.getAppFamilyId()), floorTemplates.get(position).getCommonName(), floorTemplates.get(position).getFloorSort());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floorAdd(FloorAddEvent event) {
        // Uses the floor list carried by the event instead of fetching it again.
        familyBean.setFloorListBeanList(event.getFloorBeanList());
        adapter.setNewInstance(familyBean.getFloorListBeanList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomAdd(RoomAddEvent event) {
        // Adding, moving or deleting a room each triggers a full fetch of the floor list.
        presenter.getFloorList(String.valueOf(familyBean.getAppFamilyId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomMove(RoomMoveEvent event) {
        presenter.getFloorList(String.valueOf(familyBean.getAppFamilyId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomDelete(RoomDeleteEvent event) {
        presenter.getFloorList(String.valueOf(familyBean.getAppFamilyId()));
    }
}
