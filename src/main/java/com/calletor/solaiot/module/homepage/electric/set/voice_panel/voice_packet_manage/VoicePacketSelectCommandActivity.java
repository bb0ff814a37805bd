/*
 * Lets the user pick commands from a template voice packet and add them to a device's voice
 * packet. The family, room, device, target packet and template packet arrive through the Intent.
 * The presenter loads the template's commands page by page, and the user toggles them one at a
 * time or all at once through the toolbar subtitle. Refresh and retry reset page to 1 and empty
 * the adapter, while load-more advances the page only when the last response reported hasMore.
 * Confirming sends the selected commands, and on success an AddVoicePacketCommandEvent is posted
 * and both this screen and the template selection screen close.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePacketSelectCommandAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
import com.calletor.solaiot.databinding.ActivityVoicePacketSelectCommandBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.voice_panel.AddVoicePacketCommandEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音面板
 * 添加语音包 - 选择指令页面
 */
public class VoicePacketSelectCommandActivity extends BaseMvpActivity<VoicePacketSelectCommandContract.View,
        VoicePacketSelectCommandContract.Presenter> implements VoicePacketSelectCommandContract.View {
    public ActivityVoicePacketSelectCommandBinding binding;
    //账户下的家庭信息
    public AccountFamilyBean accountFamilyBean;
    //当前所在位置Bean
    public RoomBean roomBean;
    //拥有的电器Bean
    public ElectricBean electricBean;
    //语音包
    public VoicePacketBean voicePacketBean;
    //模板语音包
    public VoicePacketBean templateVoicePacketBean;
    /**
     * The adapter's beans carry each command's selected flag, so the adapter data is the only
     * record of what the user picked.
     */
    public VoicePacketSelectCommandAdapter commandAdapter;
    //当前加载到第几页
    public int page = 1;
    //是否有更多
    public boolean hasMore = false;

    /**
     * 接收传递过来的值
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // The listeners later call getters on these beans without null checks, so the launching
        // screen must supply the family, device, target packet and template packet extras.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        voicePacketBean = intent.getParcelableExtra("VoicePacketBean");
        templateVoicePacketBean = intent.getParcelableExtra("TemplateVoicePacketBean");
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePacketSelectCommandBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        //导航点击事件
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        //标题信息
        binding.title.toolbarTitle.setText(getString(R.string.voice_packet_select_command));
        //副标题信息
        binding.title.toolbarSubtitle.setText(getString(R.string.all_select));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    private void initRetryListener() {
        // Retry repeats the refresh reset and also shows the loading layout first. The list must
        // be emptied before the request because getListVoiceTemplateSuccess appends with addData
        // rather than replacing.
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoadingView();
            hasMore = false;
            page = 1;
            commandAdapter.setList(null);
            presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(),
                    templateVoicePacketBean.getLibraryId(), page);
        });
    }

    private void initSelectAllListener() {
        //全选操作 --- 全选按钮
        binding.title.toolbarSubtitle.setOnClickListener(v -> {
            // The subtitle's own text is the toggle state. When it reads the select-all string,
            // every bean is selected and the label flips to the cancel string; otherwise every
            // bean is cleared. One notifyDataSetChanged then redraws all rows.
            if (binding.title.toolbarSubtitle.getText().equals(getString(R.string.all_select))) {//全部选择
                binding.title.toolbarSubtitle.setText(getString(R.string.cancel_all_select));
                for (int i = 0; i < commandAdapter.getData().size(); i++) {
                    commandAdapter.getData().get(i).setSelected(true);
                }
            } else {//取消全部选择
                binding.title.toolbarSubtitle.setText(getString(R.string.all_select));
                for (int i = 0; i < commandAdapter.getData().size(); i++) {
                    commandAdapter.getData().get(i).setSelected(false);
                }
            }
            commandAdapter.notifyDataSetChanged();
        });
    }

    private void initRefreshListener() {
        // hasMore is reset before the reload, so a load-more fired during the refresh does not
        // advance the page before page 1 returns.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            hasMore = false;
            page = 1;
            commandAdapter.setList(null);
            presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(),
                    templateVoicePacketBean.getLibraryId(), page);
        });
    }

    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // For example, if page 1 came back with hasMore true, the next pull asks for page 2.
            // If hasMore is false, the footer closes at once, a no-more toast appears, and page
            // stays unchanged.
            if (hasMore) {
                page++;
                presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(),
                        templateVoicePacketBean.getLibraryId(), page);
            } else {
                binding.refresh.finishLoadMore();
                showToastShort(getString(R.string.no_more));
            }
        });
    }

    @Override
    public void initView() {
        commandAdapter = new VoicePacketSelectCommandAdapter(R.layout.adapter_voice_packet_select_command);
        binding.recyclerViewVoicePacketSelectCommand.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewVoicePacketSelectCommand.setAdapter(commandAdapter);
    }

    private void initItemClickListener() {
        // Flips only the tapped bean's flag and redraws just that row; the select-all label is
        // left as it is.
        commandAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<VoicePacketCommandBean> list = commandAdapter.getData();
            list.get(position).setSelected(!list.get(position).isSelected());
            //局部刷新该条数据
            commandAdapter.notifyItemChanged(position);
        });
    }

    @Override
    public void initListener() {
        //重试
        initRetryListener();
        //全选按钮
        initSelectAllListener();
        //刷新
        initRefreshListener();
        //上拉加载更多
        initLoadMoreListener();
        //item点击事件
        initItemClickListener();
        //完成按钮
        initFinishListener();
    }

    /**
     * 添加指令
     */
    private void initFinishListener() {
        // throttleFirst keeps only the first click in each one-second window, so rapid taps open a
        // single dialog.
        RxView.clicks(binding.btnFinish).throttleFirst(1, TimeUnit.SECONDS
        ).subscribe(o -> {
            CommonDialog dialog = new CommonDialog(VoicePacketSelectCommandActivity.this);
            dialog.setTitle(getString(R.string.reminder));
            dialog.setContent(getString(R.string.do_you_want_to_add_the_selected_command));
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    // Only beans whose flag is set are sent, and with none selected a toast is
                    // shown and no request is made. The commands come from the template packet but
                    // are added under voicePacketBean's libraryId and the device's appElectricId.
                    List<VoicePacketCommandBean> list = commandAdapter.getData();
                    List<VoicePacketCommandBean> selectedCommands = new ArrayList<>();
                    for (VoicePacketCommandBean bean : list) {
                        if (bean.isSelected()) {
                            selectedCommands.add(bean);
                        }
                    }
                    if (selectedCommands.size() <= 0) {
                        showToastShort(getString(R.string.select_at_least_one_instruction));
                        return;
                    }
                    presenter.addCommand(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), voicePacketBean.getLibraryId(), selectedCommands);
                }
            });
            new XPopup.Builder(VoicePacketSelectCommandActivity.this)
                    .asCustom(dialog).show();
        });
    }

    @Override
    public void loadData() {
        // The initial load goes through the refresh layout's auto refresh rather than calling the
        // presenter directly, so it follows the same reset-to-page-1 path as a pull-to-refresh.
        binding.refresh.autoRefresh();
    }

    @Override
    public VoicePacketSelectCommandContract.View createView() {
        return this;
    }

    @Override
    public VoicePacketSelectCommandContract.Presenter createPresenter() {
        return new VoicePacketSelectCommandPresenter();
    }

    /**
     * 刷新列表
     */
    @Override
    public void getListVoiceTemplateFinish() {
        // Header and footer are both closed because this one callback ends both refresh and
        // load-more requests.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * 空布局
     */
    @Override
    public void getListVoiceTemplateEmpty() {
        commandAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    /**
     * 数据加载成功
     */
    @Override
    public void getListVoiceTemplateSuccess(boolean hasMore, List<VoicePacketCommandBean> list) {
        // Stores the server's hasMore flag for the next load-more and appends the page, so earlier
        // pages stay in the list.
        this.hasMore = hasMore;
        //添加数据
        commandAdapter.addData(list);
    }

    @Override
    public void addCommandSuccess() {
        // The event tells other screens that commands were added. The template selection screen is
        // closed as well, so finishing this one does not return to it.
        AddVoicePacketCommandEvent event = new AddVoicePacketCommandEvent();
        EventBus.getDefault().post(event);
        //关闭选择模板页面
        ActivityUtils.finishActivity(VoicePacketSelectTemplateActivity.class);
        finish();
    }
}
