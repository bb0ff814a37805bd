/*
 * Lets the user pick another room on the same family floor and move one electric item there.
 * openActivity packs the family, the current room and the item as Parcelable extras, and initData
 * reads them back. loadData asks the presenter for the room list, which returns through
 * getRoomListResult with the current room already left out. Tapping a room opens a confirmation
 * dialog whose confirm button calls presenter.electricMove. On success, electricMoveSuccess posts
 * a MoveElectricEvent on EventBus and closes the screen. Pull-to-refresh and the status view's
 * retry button repeat the same room-list request.
 */
package com.calletor.solaiot.module.homepage.electric.move;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.room.RoomListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityElectricMoveBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.electric.MoveElectricEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 电器移动
 */
public class ElectricMoveActivity extends BaseMvpActivity<ElectricMoveContract.View, ElectricMoveContract.Presenter> implements ElectricMoveContract.View {

    private ActivityElectricMoveBinding binding;
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    private RoomListAdapter roomListAdapter;

    /**
     * These extra keys must match the ones read in initData, or the beans arrive as null.
     */
    public static void openActivity(Context mContext, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(mContext, ElectricMoveActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        mContext.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityElectricMoveBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        // multipleStatusView is created here and must exist before initListener sets its retry
        // listener.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        TextView tvTitle = binding.title.toolbarTitle;
        tvTitle.setText(getString(R.string.move_electric));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null for an absent key. loadData and the listeners
        // dereference accountFamilyBean and roomBean, so the screen must be started with all three
        // extras, as openActivity does.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // Retry shows the loading view first, and the room-list callbacks then replace it with
        // content or an error view. The pull-to-refresh path skips this step and relies on
        // getRoomListFinishFinish to stop its spinner.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), roomBean);
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), roomBean);
            }
        });
        // roomListAdapter is only assigned in initView, so this line depends on initView having
        // run before initListener.
        roomListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showConfirmMoveDialog(position);
            }
        });
    }

    @Override
    public void initView() {
        roomListAdapter = new RoomListAdapter(R.layout.adapter_room_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewRoomList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewRoomList.setAdapter(roomListAdapter);
    }

    @Override
    public void loadData() {
        showLoadingView();
        presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), roomBean);
    }

    @Override
    public ElectricMoveContract.Presenter createPresenter() {
        return new ElectricMovePresenter();
    }

    @Override
    public ElectricMoveContract.View createView() {
        return this;
    }

    @Override
    public void electricMoveSuccess(int fromAppRoomId, int toAppRoomId) {
        // Subscribers receive the source and target room ids together with the same ElectricBean
        // that was passed in through the intent, and the screen finishes right after posting.
        MoveElectricEvent event = new MoveElectricEvent();
        event.setFromAppRoomId(fromAppRoomId);
        event.setToAppRoomId(toAppRoomId);
        event.setElectricBean(electricBean);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void getRoomListResult(ArrayList<RoomBean> roomList) {
        // The empty layout is set before the data so that an empty or null result displays it.
        // Both of those cases call setList(null), which clears any rooms left from a previous
        // load.
        roomListAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        if (roomList != null && roomList.size() != 0) {
            roomListAdapter.setList(roomList);
        } else {
            roomListAdapter.setList(null);
        }
    }

    @Override
    public void getRoomListFinishFinish() {
        // Called from the presenter's endRequest callback to stop the pull-to-refresh indicator.
        binding.refresh.finishRefresh();
    }

    private void showConfirmMoveDialog(int position) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.move_electric));
        // The message is built by plain concatenation, for example confirm_to_move_to + "Kitchen"
        // + is_that_okay, with no separator added between the pieces.
        commonDialog.setContent(getString(R.string.confirm_to_move_to) + roomListAdapter.getData().get(position).getRoomName() + getString(R.string.is_that_okay));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The target room is looked up by position when the user confirms, not when the
                // dialog opens. The source room comes from the intent's roomBean, and every id is
                // sent as a string built with String.valueOf.
                presenter.electricMove(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(roomListAdapter.getData().get(position).getAppRoomId()), String.valueOf(electricBean.getAppElectricId()));
            }
        });
        new XPopup.Builder(this).asCustom(commonDialog).show();
    }
}
