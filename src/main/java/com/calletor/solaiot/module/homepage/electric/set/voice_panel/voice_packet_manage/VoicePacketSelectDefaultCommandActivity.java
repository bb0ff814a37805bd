/*
 * Lists voice command templates page by page, lets the user tick some or all of them, and after a
 * confirmation dialog asks the presenter to create a voice packet from the ticked commands.
 * initData reads the family, room and appliance beans, the packet name and the device id from the
 * launching Intent, and requests later read the family and appliance ids from those beans.
 * Refresh, retry and load-more share the page and hasNext fields. Refresh and retry reset both
 * fields and empty the adapter, while load-more advances page only when the last response reported
 * another page. A successful creation posts AddVoicePacketEvent on EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePacketSelectCommandAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
import com.calletor.solaiot.databinding.ActivityVoicePacketSelectDefaultCommandBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.voice_panel.AddVoicePacketEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own contract View, so the presenter's callbacks land directly on the methods
 * below.
 */
public class VoicePacketSelectDefaultCommandActivity extends BaseMvpActivity<VoicePacketSelectDefaultCommandContract.View, VoicePacketSelectDefaultCommandContract.Presenter> implements VoicePacketSelectDefaultCommandContract.View {

    /**
     * 接收的账户对象
     */
    public AccountFamilyBean accountFamilyBean;

    /**
     * 接收的房间对象
     */
    public RoomBean roomBean;

    /**
     * 接收的电器对象
     */
    public ElectricBean electricBean;

    /**
     * 声包名称
     */
    public String libName;

    /**
     * 设备id
     */
    public String deviceId;

    /**
     * 适配器
     */
    public VoicePacketSelectCommandAdapter adapter;

    /**
     * 页码
     */
    public int page = 1;

    /**
     * 是否有下一页
     */
    public boolean hasNext = false;

    /**
     * 视图绑定器
     */
    public ActivityVoicePacketSelectDefaultCommandBinding binding;

    @Override
    public VoicePacketSelectDefaultCommandContract.View createView() {
        return this;
    }

    @Override
    public VoicePacketSelectDefaultCommandContract.Presenter createPresenter() {
        return new VoicePacketSelectDefaultCommandPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null for a missing key, and accountFamilyBean and
        // electricBean are dereferenced in every request, so the launcher must supply both.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // These keys must match the ones the launching screen puts in the Intent.
        libName = intent.getStringExtra("libName");
        deviceId = intent.getStringExtra("deviceId");
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePacketSelectDefaultCommandBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.voice_packet_select_command));
        // The subtitle acts as the select-all toggle, and its current text is the state that
        // bindSelectAllListener reads.
        binding.title.toolbarSubtitle.setText(getString(R.string.all_select));
    }

    @Override
    public void initView() {
        // bindItemClickListener attaches its listener to this adapter, so the adapter must exist
        // before initListener runs.
        adapter = new VoicePacketSelectCommandAdapter(R.layout.adapter_voice_packet_select_command);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewVoicePacketSelectCommand.setLayoutManager(manager);
        binding.recyclerViewVoicePacketSelectCommand.setAdapter(adapter);
    }

    @Override
    public void initStatusView() {
        // bindRetryListener uses this inherited status view, so it has to be attached before the
        // listeners are bound.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initListener() {
        bindRetryListener();
        bindSelectAllListener();
        bindRefreshListener();
        bindLoadMoreListener();
        bindItemClickListener();
        bindFinishListener();
    }

    @Override
    public void loadData() {
        // autoRefresh fires the listener set in bindRefreshListener, so the first load goes
        // through the same reset path as a manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void addPackSuccess() {
        // Any EventBus subscriber to this event learns that a packet was created before the screen
        // closes.
        AddVoicePacketEvent event =new AddVoicePacketEvent();
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void getListVoiceTemplateEmpty() {
        // A refresh or retry has already emptied the adapter, so this layout becomes what the list
        // shows.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getListVoiceTemplateFinish() {
        // Both indicators are ended because this callback does not say whether a refresh or a
        // load-more started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getListVoiceTemplateSuccess(boolean hasNext, List<VoicePacketCommandBean> recordList) {
        // addData appends, so page 2 follows page 1; this is why refresh and retry must clear the
        // list first to avoid duplicates.
        this.hasNext = hasNext;
        adapter.addData(recordList);
    }

    /**
     * 绑定重试功能
     */
    private void bindRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                hasNext = false;
                page = 1;
                adapter.setList(null);
                // Same reset as a pull refresh, but the full-screen loading view is shown instead
                // of the pull animation.
                presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(), 0, page);
            }
        });
    }

    /**
     * 绑定全选按钮功能
     */
    private void bindSelectAllListener() {
        binding.title.toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's text is the toggle state: while it reads all_select, a tap ticks
                // every loaded item and switches the label to cancel_all_select, and the next tap
                // reverses both.
                if (binding.title.toolbarSubtitle.getText().equals(getString(R.string.all_select))) {
                    binding.title.toolbarSubtitle.setText(getString(R.string.cancel_all_select));
                    // Only items already loaded are changed; rows added later by load-more keep
                    // their own selection.
                    for (VoicePacketCommandBean bean : adapter.getData()) {
                        bean.setSelected(true);
                    }
                } else {
                    binding.title.toolbarSubtitle.setText(getString(R.string.all_select));
                    for (VoicePacketCommandBean bean : adapter.getData()) {
                        bean.setSelected(false);
                    }
                }
                // Every row may have changed, so the whole list is redrawn instead of single
                // items.
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 绑定下拉刷新功能
     */
    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                hasNext = false;
                page = 1;
                // Page is reset before the clear and the request, so the response for page 1 fills
                // an empty list.
                adapter.setList(null);
                presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(), 0, page);
            }
        });
    }

    /**
     * 绑定上拉加载功能
     */
    private void bindLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 reports isNext true, page becomes 2 and that page is
                // requested.
                if (hasNext) {
                    //加载更多数据
                    page++;
                    presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(), 0, page);
                } else {
                    // No request is made here, so getListVoiceTemplateFinish will not run, and the
                    // indicator has to be stopped directly.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    /**
     * 绑定列表Item点击功能
     */
    private void bindItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //选中或取消选中
                List<VoicePacketCommandBean> dataList = VoicePacketSelectDefaultCommandActivity.this.adapter.getData();
                // The outer adapter field is used instead of the callback parameter to get the
                // typed bean list; the bean's flag is flipped in place.
                dataList.get(position).setSelected(!dataList.get(position).isSelected());
                // Only the tapped row is rebound.
                VoicePacketSelectDefaultCommandActivity.this.adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 绑定完成按钮功能
     */
    private void bindFinishListener() {
        // throttleFirst ignores further taps for one second after the first one, so a double tap
        // opens only one dialog.
        RxView.clicks(binding.btnFinish).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonDialog dialog = new CommonDialog(VoicePacketSelectDefaultCommandActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.do_you_want_to_create_a_new_voice_pack));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // Selection is collected when the user confirms, and an empty list is sent
                        // if nothing is ticked.
                        List<VoicePacketCommandBean> list = new ArrayList<>();
                        for (VoicePacketCommandBean bean : adapter.getData()) {
                            if (bean.isSelected()) {
                                list.add(bean);
                            }
                        }
                        // The arguments are family id, appliance id, packet name and device id,
                        // the last one filling the contract's iotId.
                        presenter.addPack(accountFamilyBean.getAppFamilyId(),electricBean.getAppElectricId(),libName, deviceId,list);
                    }
                });
                // XPopup shows the CommonDialog as a custom popup; confirmDialog runs only on
                // confirmation.
                new XPopup.Builder(VoicePacketSelectDefaultCommandActivity.this)
                        .asCustom(dialog)
                        .show();
            }
        });
    }
}
