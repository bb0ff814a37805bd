/*
 * Shows a paged list of the commands in one voice packet library and lets the user add, rename and
 * delete them. initData reads the family, electric and packet beans from the intent. loadData's
 * autoRefresh then runs the refresh listener, which resets pageIndex and hasMore and asks the
 * presenter for page 1. The presenter answers through the success, empty and finish callbacks.
 * Rename and delete update single rows in place, while adding a command or receiving
 * AddVoicePacketCommandEvent clears the list and reloads it from page 1.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePacketCommandAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
import com.calletor.solaiot.databinding.ActivityVoicePacketDetailsBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.voice_panel.AddVoicePacketCommandEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 语音包模板列表
 */
public class VoicePacketDetailsActivity extends BaseMvpActivity<VoicePacketDetailsContract.View, VoicePacketDetailsContract.Presenter>
        implements VoicePacketDetailsContract.View {

    public ActivityVoicePacketDetailsBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public VoicePacketBean voicePacketBean;
    public VoicePacketCommandAdapter commandAdapter;
    /**
     * The page number sent to getListVoiceTemplate starts at 1. Every full reload sets it back to
     * 1 and each load-more adds one, so requests go 1, 2, 3 as the user scrolls.
     */
    public int pageIndex = 1;
    /**
     * Holds the flag from the last page result and gates load-more. Each reload sets it to false
     * first, so a stale true cannot request page 2 of a cleared list.
     */
    public boolean hasMore = false;

    @Override
    public VoicePacketDetailsContract.Presenter createPresenter() {
        return new VoicePacketDetailsPresenter();
    }

    @Override
    public VoicePacketDetailsContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePacketDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initView() {

        // Paired with unregister in onDestroy; refreshVoiceDetail only receives events while this
        // activity is registered.
        EventBus.getDefault().register(this);

        commandAdapter = new VoicePacketCommandAdapter(R.layout.adapter_voice_packet_command);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewVoicePacketCommand.setLayoutManager(layoutManager);
        binding.recyclerViewVoicePacketCommand.setAdapter(commandAdapter);
    }

    @Override
    public void initToolBar() {

        binding.title.toolbar.setNavigationOnClickListener(view -> finish());

        // Reads voicePacketBean, so initData must already have filled it.
        binding.title.toolbarTitle.setText(voicePacketBean.getLibName());
    }

    @Override
    public void initListener() {
        initRetryListener();
        initRefreshListener();
        initLoadMoreListener();
        initImportListener();
        initCustomAddListener();
        initItemLongClickListener();
    }

    private void initRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasMore = false;
                pageIndex = 1;
                // Clearing the list before asking for page 1 matters because
                // getListVoiceTemplateSuccess appends with addData. Without it, the fresh page
                // would land after the old rows.
                commandAdapter.setList(null);
                presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(), voicePacketBean.getLibraryId(), pageIndex);
            }
        });
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                pageIndex = 1;
                // This is the same reset as retry; pull-to-refresh always restarts from page 1.
                commandAdapter.setList(null);
                presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(), voicePacketBean.getLibraryId(), pageIndex);
            }
        });
    }

    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, if page 1 reported more data, pageIndex becomes 2 and that page is
                // requested. Otherwise no request is made, so the loading footer is finished here
                // directly.
                if (hasMore) {
                    pageIndex++;
                    presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(), voicePacketBean.getLibraryId(), pageIndex);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    /**
     * 从模板导入
     */
    private void initImportListener() {
        RxView.clicks(binding.tvImport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(VoicePacketDetailsActivity.this, VoicePacketSelectTemplateActivity.class);
                        // Copies every extra of this activity's intent to the template screen. It
                        // then sets VoicePacketBean explicitly under the same key initData reads.
                        intent.putExtras(getIntent());
                        intent.putExtra("VoicePacketBean", voicePacketBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 自定义添加
     */
    private void initCustomAddListener() {
        RxView.clicks(binding.tvCustomAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        CommonEditDialog dialog = new CommonEditDialog(VoicePacketDetailsActivity.this);
                        dialog.setTitle(getString(R.string.create_command));
                        dialog.setEditTextHint(getString(R.string.please_enter_custom_command));
                        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String commandName) {

                                // The custom command is wrapped as a one-element list carrying
                                // only its name. Rows are refilled through addCommandSuccess.
                                List<VoicePacketCommandBean> commandList = new ArrayList<>();

                                VoicePacketCommandBean commandBean = new VoicePacketCommandBean();
                                commandBean.setCommandName(commandName);

                                commandList.add(commandBean);

                                presenter.addCommand(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), voicePacketBean.getLibraryId(), commandList);
                            }
                        });
                        new XPopup.Builder(VoicePacketDetailsActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }

    private void initItemLongClickListener() {

        // A single listener instance serves every row and holds this activity.
        commandAdapter.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    public final void showDeleteDialog(final int position) {

        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        // The message is built by joining three strings around the command name at that adapter
        // index.
        dialog.setContent(getString(R.string.confirm_to_delete) + commandAdapter.getData().get(position).getCommandName() + getString(R.string.is_that_okay));
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {

                // The row is read again by position when the user confirms, not when the dialog
                // opened.
                VoicePacketCommandBean commandBean = commandAdapter.getData().get(position);
                // The position travels through the presenter to deleteCommandSuccess, so only that
                // row is removed and nothing is refetched.
                presenter.deleteCommand(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), commandBean.getLibraryId(), commandBean.getCommandTemplateId(), position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 修改命令弹窗
     */
    public final void showEditDialog(final int position) {

        CommonEditDialog dialog = new CommonEditDialog(this);
        dialog.setTitle(getString(R.string.are_you_sure_you_want_to_make_changes));
        // Prefills the edit field with the current command name.
        dialog.setEditContent(commandAdapter.getData().get(position).getCommandName());
        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String value) {

                VoicePacketCommandBean commandBean = commandAdapter.getData().get(position);
                // The new name and position come back through modifyCommandSuccess, which updates
                // that row in place.
                presenter.modifyCommand(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), commandBean.getLibraryId(), commandBean.getCommandTemplateId(), value, position);
            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // These extra keys must match those set by the screen that starts this activity. The
        // toolbar, list and command requests all dereference these beans.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        voicePacketBean = intent.getParcelableExtra("VoicePacketBean");
    }

    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener, so the first load goes through the same reset
        // path as pull-to-refresh.
        binding.refresh.autoRefresh();
    }

    @Override
    public void getListVoiceTemplateSuccess(boolean hasMore, List<VoicePacketCommandBean> list) {

        // The presenter's flag replaces the local one. Rows are appended, so after page 2 the list
        // holds page 1's rows followed by page 2's.
        this.hasMore = hasMore;
        commandAdapter.addData(list);
    }

    @Override
    public void getListVoiceTemplateEmpty() {

        // Only the placeholder layout is set here; the reload path has already cleared the data.
        commandAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getListVoiceTemplateFinish() {

        // Both indicators are ended because this one callback follows both refresh and load-more
        // requests.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void modifyCommandSuccess(int position, String commandName) {

        // Mutates the existing bean and redraws one row rather than refetching the page.
        commandAdapter.getData().get(position).setCommandName(commandName);
        commandAdapter.notifyItemChanged(position);
    }

    @Override
    public void deleteCommandSuccess(int position) {
        // Rows after the removed one shift down by one index.
        commandAdapter.removeAt(position);
    }

    @Override
    public void addCommandSuccess() {

        // A new command is reloaded from page 1 rather than inserted locally. The bean built in
        // the add dialog carries only a name, but rename and delete read getLibraryId and
        // getCommandTemplateId from each row.
        hasMore = false;
        pageIndex = 1;
        commandAdapter.setList(null);
        presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(), voicePacketBean.getLibraryId(), pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters so the bus no longer delivers events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the adapter. It uses the same
     * reset-and-reload-from-page-1 sequence as refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceDetail(AddVoicePacketCommandEvent event) {

        hasMore = false;
        pageIndex = 1;
        commandAdapter.setList(null);
        presenter.getListVoiceTemplate(accountFamilyBean.getAppFamilyId(), voicePacketBean.getLibraryId(), pageIndex);
    }
}
