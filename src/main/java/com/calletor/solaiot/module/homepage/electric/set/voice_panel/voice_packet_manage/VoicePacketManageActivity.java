/*
 * Lists a family's voice packets for one ElectricBean, marks the bound one, and lets the user
 * create, bind, open, rename and delete packets. initData fills the family, room, electric and
 * voice-detail beans from intent extras. loadData, pull-to-refresh and retry ask the presenter for
 * the list, and each presenter result comes back through a View callback that updates voicePackets
 * and the adapter. Binding, renaming and deleting post a VoiceDetailBeanEvent, and an
 * AddVoicePacketEvent from the creation flow triggers a reload. The EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePacketListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoiceDetailBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;
import com.calletor.solaiot.databinding.ActivityVoicePacketManageBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.voice_panel.AddVoicePacketEvent;
import com.calletor.solaiot.event.voice_panel.VoiceDetailBeanEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class VoicePacketManageActivity extends BaseMvpActivity<VoicePacketManageContract.View, VoicePacketManageContract.Presenter> implements VoicePacketManageContract.View {

    public ActivityVoicePacketManageBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Used only to supply the starting selectedLibraryId.
     */
    public VoiceDetailBean voiceDetailBean;

    public VoicePacketListAdapter packetAdapter;
    /**
     * Holds the last loaded list; adapter click positions index straight into it, so it must line
     * up with the adapter's rows. It stays null until the first load succeeds.
     */
    public List<VoicePacketBean> voicePackets;
    /**
     * Starts at the voice detail's library id, or 0 when that extra is absent, and changes on a
     * successful bind.
     */
    public int selectedLibraryId;

    /**
     * Static entry points that PacketItemLongClickListener uses to reach the dialog methods.
     */
    public static void openDeleteDialog(VoicePacketManageActivity activity, int position) {
        activity.showDeleteDialog(position);
    }

    public static void openRenameDialog(VoicePacketManageActivity activity, int position) {
        activity.showRenameDialog(position);
    }

    @Override
    public VoicePacketManageContract.Presenter createPresenter() {
        return new VoicePacketManagePresenter();
    }

    @Override
    public VoicePacketManageContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePacketManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // accountFamilyBean and electricBean are later dereferenced without checks, so the
        // launching screen must supply both extras.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        voiceDetailBean = intent.getParcelableExtra("voice_detail_bean");
        if (voiceDetailBean != null) {
            selectedLibraryId = voiceDetailBean.getLibraryId();
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> this.finish());

        binding.title.toolbarTitle.setText(getString(R.string.voice_packet_management));
        // The subtitle doubles as the create button; initCreateClickListener attaches its click
        // stream.
        binding.title.toolbarSubtitle.setText(getString(R.string.create_voice_packet));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout; initRetryListener needs it to be set first.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initListener() {
        // These need binding, multipleStatusView and packetAdapter in place, so this must run
        // after initView and initStatusView.
        initRefreshListener();
        initRetryListener();
        initCreateClickListener();
        initItemChildClickListener();
        initItemClickListener();
        initItemLongClickListener();
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy; while registered, refreshVoiceDetail
        // receives AddVoicePacketEvent.
        EventBus.getDefault().register(this);
        packetAdapter = new VoicePacketListAdapter(R.layout.adapter_voice_packet_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewVoicePacketList.setLayoutManager(layoutManager);
        binding.recyclerViewVoicePacketList.setAdapter(packetAdapter);
    }

    @Override
    public void loadData() {
        // The first load shows the full-screen loading view; the refresh listener skips it because
        // the pull gesture shows its own header.
        showLoadingView();
        presenter.getVoicePanelPacket(String.valueOf(accountFamilyBean.getAppFamilyId()));
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getVoicePanelPacket(String.valueOf(accountFamilyBean.getAppFamilyId()));
            }
        });
    }

    public final void initRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                presenter.getVoicePanelPacket(String.valueOf(accountFamilyBean.getAppFamilyId()));
            }
        });
    }

    public final void initCreateClickListener() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog dialog = new CommonEditDialog(VoicePacketManageActivity.this);
                        dialog.setTitle(getString(R.string.create_voice_packet));
                        dialog.setEditTextHint(getString(R.string.please_enter_name));
                        dialog.setConfirmStr(getString(R.string.next));
                        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String libName) {
                                Intent intent = new Intent(VoicePacketManageActivity.this, VoicePacketSelectDefaultCommandActivity.class);
                                // putExtras copies every extra this screen received before the
                                // typed name and the electric id are added, so the next screen
                                // gets the same family, room, electric and voice-detail context.
                                intent.putExtras(getIntent());
                                intent.putExtra("libName", libName);
                                intent.putExtra("deviceId", electricBean.getElectricId());
                                startActivity(intent);
                            }
                        });

                        new XPopup.Builder(VoicePacketManageActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }

    public final void initItemChildClickListener() {
        packetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDialog dialog = new CommonDialog(VoicePacketManageActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                // The prompt is two resource strings around the packet name at this position in
                // voicePackets.
                dialog.setContent(getString(R.string.confirm_to_bind) + voicePackets.get(position).getLibName() + getString(R.string.is_that_okay));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // The ids go to the presenter as strings; position comes back in
                        // bindVoicePanelPacketSuccess.
                        presenter.bindVoicePanelPacket(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                String.valueOf(electricBean.getAppElectricId()),
                                String.valueOf(voicePackets.get(position).getLibraryId()),
                                position);
                    }
                });
                new XPopup.Builder(VoicePacketManageActivity.this)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    @Override
    public void getVoicePanelPacketSuccess(List<VoicePacketBean> list) {
        voicePackets = list;
        // voicePackets has already taken the result before this check; a null or empty result
        // clears the rows and installs an empty view with its own tip.
        if (list == null || list.size() == 0) {
            packetAdapter.setList(null);

            View emptyView = getLayoutInflater().inflate(R.layout.view_adapter_empty_data,
                    binding.recyclerViewVoicePacketList, false);
            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_tip);
            tvEmpty.setText(getString(R.string.no_voice_packet_tip));

            packetAdapter.setEmptyView(emptyView);
            return;
        }
        // Marks every packet whose libraryId equals selectedLibraryId; e.g. with selectedLibraryId
        // 7 and rows of ids 3, 7, 9, only the second row is marked. Flags on other rows are not
        // cleared here.
        for (VoicePacketBean bean : list) {
            if (bean.getLibraryId() == selectedLibraryId) {
                bean.setSelected(true);
            }
        }
        packetAdapter.setList(list);
    }

    @Override
    public void getVoicePanelPacketFinish() {
        binding.refresh.finishRefresh();
    }

    @Override
    public void bindVoicePanelPacketSuccess(int position) {
        // The bound row is read from the adapter's data. Its id becomes selectedLibraryId so a
        // later reload marks it, and select(position) updates the marking now.
        VoicePacketBean packetBean = packetAdapter.getData().get(position);
        selectedLibraryId = packetBean.getLibraryId();

        packetAdapter.select(position);
        EventBus.getDefault().post(new VoiceDetailBeanEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceDetail(AddVoicePacketEvent event) {
        //创建语音包成功后刷新数据
        presenter.getVoicePanelPacket(String.valueOf(accountFamilyBean.getAppFamilyId()));
    }

    public final void initItemClickListener() {
        packetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(VoicePacketManageActivity.this, VoicePacketDetailsActivity.class);
                intent.putExtras(getIntent());
                // The packet travels as a Parcelable along with all extras this screen received.
                intent.putExtra("VoicePacketBean", (Parcelable) voicePackets.get(position));
                startActivity(intent);
            }
        });
    }

    public final void initItemLongClickListener() {
        packetAdapter.setOnItemLongClickListener(new PacketItemLongClickListener(this));
    }

    public final void showRenameDialog(int position) {
        CommonEditDialog dialog = new CommonEditDialog(this);
        dialog.setTitle(getString(R.string.modify_name));
        // The dialog opens prefilled with the current name.
        dialog.setEditContent(voicePackets.get(position).getLibName());
        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String newName) {
                // The library id is read at confirm time from voicePackets at the long-pressed
                // position.
                presenter.updatePackName(accountFamilyBean.getAppFamilyId(),
                        voicePackets.get(position).getLibraryId(),
                        newName);
            }
        });

        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    @Override
    public void updatePackNameSuccess(int libraryId, String newName) {
        // Matches by libraryId, not position. Only the first row with that id is renamed and
        // redrawn, and the detail event is posted once.
        for (int i = 0; i < voicePackets.size(); i++) {
            VoicePacketBean packetBean = voicePackets.get(i);
            if (libraryId == packetBean.getLibraryId()) {
                packetBean.setLibName(newName);
                packetAdapter.notifyItemChanged(i);
                EventBus.getDefault().post(new VoiceDetailBeanEvent());
                break;
            }
        }
    }

    public final void showDeleteDialog(int position) {
        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_delete) + voicePackets.get(position).getLibName() + getString(R.string.is_that_okay));
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // position goes with the request and comes back in deletePackSuccess.
                presenter.deletePack(accountFamilyBean.getAppFamilyId(),
                        electricBean.getAppElectricId(),
                        voicePackets.get(position).getLibraryId(),
                        position);
            }
        });

        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    public void deletePackSuccess(int position) {
        // Removes by the index captured when the dialog was confirmed, then resets the adapter;
        // e.g. deleting position 1 of [A, B, C] leaves [A, C].
        voicePackets.remove(position);
        packetAdapter.setList(voicePackets);
        EventBus.getDefault().post(new VoiceDetailBeanEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initView, so the bus stops holding this activity as a
        // subscriber.
        EventBus.getDefault().unregister(this);
    }

}
