/*
 * Activity listing the voice packs a user can pick as a template, leaving out the pack currently
 * being edited. initData reads the family, room, appliance and current pack from the launching
 * intent; loadData, the retry button and pull-to-refresh all ask the presenter for the family's
 * packs by app family id. The presenter answers through getVoicePanelPacketSuccess, which filters
 * out the current pack by libraryId and shows either the list or an empty tip, and
 * getVoicePanelPacketFinish, which stops the refresh animation. Tapping a pack opens
 * VoicePacketSelectCommandActivity with all original extras plus the chosen template.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePacketSelectListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;
import com.calletor.solaiot.databinding.ActivityVoicePacketSelectTemplateBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：选择语音包页面
 */

public class VoicePacketSelectTemplateActivity extends BaseMvpActivity<VoicePacketSelectTemplateContract.View, VoicePacketSelectTemplateContract.Presenter> implements VoicePacketSelectTemplateContract.View {

    /**
     * 布局对象
     */
    public ActivityVoicePacketSelectTemplateBinding binding;
    /**
     * 账号家庭bean
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * 房间bean
     */
    public RoomBean roomBean;
    /**
     * 电器bean
     */
    public ElectricBean electricBean;
    /**
     * 适配器
     */
    public VoicePacketSelectListAdapter voicePacketAdapter;
    /**
     * 语音面板数据集合
     */
    public List<VoicePacketBean> voicePacketList;
    /**
     * 当前语音包，不在列表中显示
     */
    public VoicePacketBean selectedVoicePacket;

    @NonNull
    @Override
    public VoicePacketSelectTemplateContract.Presenter createPresenter() {
        return new VoicePacketSelectTemplatePresenter();
    }

    @NonNull
    @Override
    public VoicePacketSelectTemplateContract.View createView() {
        // The activity itself implements the View contract, so the presenter calls back into this
        // instance.
        return this;
    }

    @NonNull
    @Override
    public View setLayoutView() {
        // The other init methods read binding, so they depend on it being assigned here.
        binding = ActivityVoicePacketSelectTemplateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        // The status view is attached to the refresh layout; showLoadingView and the retry
        // listener rely on this field being set.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.please_select));
    }

    @Override
    public void initView() {
        voicePacketAdapter = new VoicePacketSelectListAdapter(R.layout.adapter_voice_packet_select_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewVoicePacketSelectList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewVoicePacketSelectList.setAdapter(voicePacketAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the extras the launching screen puts in the intent.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // The current pack is used only to exclude it from the list in getVoicePanelPacketSuccess.
        selectedVoicePacket = intent.getParcelableExtra("VoicePacketBean");
    }

    @Override
    public void initListener() {
        bindRefreshListener();
        bindRetryListener();
        bindItemClickListener();
    }

    @Override
    public void loadData() {
        // The first load shows the full-page loading state; the pull-to-refresh path skips this.
        showLoadingView();
        presenter.getVoicePanelPacket(String.valueOf(accountFamilyBean.getAppFamilyId()));
    }

    /**
     * 绑定Item点击事件
     */
    private void bindItemClickListener() {
        voicePacketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(VoicePacketSelectTemplateActivity.this, VoicePacketSelectCommandActivity.class);
                // putExtras copies every extra of this screen's intent, so the next screen gets
                // family, room, appliance and current pack unchanged.
                intent.putExtras(getIntent());
                // position indexes voicePacketList, which holds the same filtered list given to
                // the adapter, so positions line up.
                intent.putExtra("TemplateVoicePacketBean", (Parcelable) voicePacketList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 绑定重试点击事件
     */
    private void bindRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again, then repeats the same request as loadData.
                showLoadingView();
                presenter.getVoicePanelPacket(String.valueOf(accountFamilyBean.getAppFamilyId()));
            }
        });
    }

    /**
     * 绑定刷新监听器
     */
    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // No loading view here; finishRefresh in getVoicePanelPacketFinish ends the pull
                // animation.
                presenter.getVoicePanelPacket(String.valueOf(accountFamilyBean.getAppFamilyId()));
            }
        });
    }

    @Override
    public void getVoicePanelPacketSuccess(List<VoicePacketBean> voicePacketList) {
        // The presenter passes null when the server reports the empty-data code; null and an empty
        // list both show the empty tip.
        if (voicePacketList == null || voicePacketList.size() == 0) {
            // The adapter is cleared before the empty view is set so that the empty view is
            // displayed.
            voicePacketAdapter.setList(null);
            View emptyView = getLayoutInflater().inflate(R.layout.view_adapter_empty_data, binding.recyclerViewVoicePacketSelectList, false);
            TextView emptyDataTip = emptyView.findViewById(R.id.tv_empty_tip);
            emptyDataTip.setText(getString(R.string.no_voice_packet_tip));
            voicePacketAdapter.setEmptyView(emptyView);
        } else {
            List<VoicePacketBean> voicePacketBeans = new ArrayList<>();
            for (VoicePacketBean itemPacket : voicePacketList) {
                // Packs are matched by libraryId, e.g. libraries 3, 5 and 7 with current pack 5
                // leave 3 and 7.
                if (itemPacket.getLibraryId() != selectedVoicePacket.getLibraryId()) {
                    voicePacketBeans.add(itemPacket);
                }
            }
            // If the only pack returned was the current one, filtering leaves nothing and the same
            // empty tip is shown.
            if (voicePacketBeans.size() == 0) {
                voicePacketAdapter.setList(null);
                View emptyView = getLayoutInflater().inflate(R.layout.view_adapter_empty_data, binding.recyclerViewVoicePacketSelectList, false);
                TextView emptyDataTip = emptyView.findViewById(R.id.tv_empty_tip);
                emptyDataTip.setText(getString(R.string.no_voice_packet_tip));
                voicePacketAdapter.setEmptyView(emptyView);
            } else {
                // The field is updated together with the adapter because the item click listener
                // reads it by position.
                this.voicePacketList = voicePacketBeans;
                voicePacketAdapter.setList(voicePacketBeans);
            }
        }
    }

    @Override
    public void getVoicePanelPacketFinish() {
        // Called from the presenter's endRequest.
        binding.refresh.finishRefresh();
    }

}
