/*
 * Shows the voice-panel commands of one voice library, loaded page by page, with keyword search,
 * pull-to-refresh and load-more, and lets the user open, sync, delete, import or add commands. The
 * family, room, electric and voice-detail beans are read from intent extras in initData. The lists
 * come from presenter.voicePanelCommand, and its results return through voicePanelCommandSuccess,
 * voicePanelCommandEmpty and voicePanelCommandFinish. Each reset path clears hasMore, sets page to
 * 1 and empties the adapter before it asks for page 1, so new rows never mix with rows from an old
 * query. Delete and sync messages go to gateways through SendCmdToCloudUtil, and sync replies come
 * back through ActivityHandler on the main looper. EventBus events also reload the list: the
 * activity registers in initView and unregisters in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePanelCommandListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoiceDetailBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelCommandBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelCommandSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.voice_panel.AddVoicePacketCommandEvent;
import com.calletor.solaiot.event.voice_panel.VoicePanelCommandRefreshEvent;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketSelectTemplateActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of the MVP pair, and returns itself from createView, so every presenter
 * callback lands in the overridden View methods of this class.
 */
public class VoicePanelCommandSetActivity extends BaseMvpActivity<VoicePanelCommandSetContract.View, VoicePanelCommandSetContract.Presenter> implements VoicePanelCommandSetContract.View {

    /**
     * Created in setLayoutView, and read by every bind method and init method that touches the
     * layout.
     */
    public ActivityVoicePanelCommandSetBinding binding;
    /**
     * Supplies the electric library id used for list queries, and the library id and name used
     * when adding or importing commands.
     */
    public VoiceDetailBean voiceDetailBean;
    /**
     * Built in initView on the main looper, and used only by syncCommandAt to obtain messages that
     * carry gateway sync replies.
     */
    public ActivityHandler handler;

    //search keyword
    public String searchKeyword;

    //current page
    public int page = 1;

    //whether more pages can be loaded
    public boolean hasMore = false;

    /**
     * Read from the intent in initData; its app family id goes into list requests, add requests
     * and delete payloads.
     */
    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;
    public RoomBean roomBean;

    /**
     * Holds every loaded page in order, so a list position maps directly to
     * getData().get(position) in the click, sync and delete handlers.
     */
    public VoicePanelCommandListAdapter commandListAdapter;
    /**
     * Set as msg.what by syncCommandAt and checked in handleMessage; messages with any other what
     * value are ignored.
     */
    public static final int MSG_SYNC_COMMAND = 34;

    /**
     * Retry from the status view shows the loading state, then restarts paging from page 1 with
     * the current keyword.
     */
    private void bindRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                hasMore = false;
                page = 1;
                commandListAdapter.setList(null);
                presenter.voicePanelCommand(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(voiceDetailBean.getElectricLibraryId()), searchKeyword, page);
            }
        });
    }

    private void bindSearchListeners() {
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The keyword is updated on every keystroke, but no request is sent until the IME
                // search action; the clear icon is visible only while the text is non-empty.
                searchKeyword = charSequence.toString();
                if (TextUtils.isEmpty(searchKeyword)){
                    binding.imageCloseSearch.setVisibility(View.GONE);
                }else {
                    binding.imageCloseSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action reloads; returning false for other actions leaves them to
                // the default editor handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hasMore = false;
                    page = 1;
                    commandListAdapter.setList(null);
                    presenter.voicePanelCommand(String.valueOf(accountFamilyBean.getAppFamilyId()),
                            String.valueOf(voiceDetailBean.getElectricLibraryId()), searchKeyword, page);
                    // The soft keyboard is hidden after the query is sent, so the results are not
                    // covered.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });
    }

    public final void bindClearSearchListener() {
        binding.imageCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text to the empty keyword fires onTextChanged again, which also
                // hides the clear icon; the list then reloads page 1 without a filter.
                searchKeyword = "";
                binding.editSearch.setText(searchKeyword);
                hasMore = false;
                page = 1;
                commandListAdapter.setList(null);
                presenter.voicePanelCommand(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(voiceDetailBean.getElectricLibraryId()), searchKeyword, page);
            }
        });
    }

    private void bindRefreshListener() {
        // This listener also serves loadData, because autoRefresh triggers it; page 1 is fetched
        // whenever the user pulls down.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                page = 1;
                commandListAdapter.setList(null);
                presenter.voicePanelCommand(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(voiceDetailBean.getElectricLibraryId()), searchKeyword, page);
            }
        });
    }

    private void bindLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasMore comes from the last voicePanelCommandSuccess; for example, if page 2
                // came back with isMore true, this requests page 3.
                if (hasMore) {
                    page += 1;
                    presenter.voicePanelCommand(String.valueOf(accountFamilyBean.getAppFamilyId()),
                            String.valueOf(voiceDetailBean.getElectricLibraryId()), searchKeyword, page);
                } else {
                    // With nothing left to load, the footer animation must be finished here,
                    // because no request will reach voicePanelCommandFinish.
                    binding.refresh.finishLoadMore();
                    VoicePanelCommandSetActivity.this.showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    private void bindItemClickListener() {
        commandListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                VoicePanelCommandBean voicePanelCommandBean = commandListAdapter.getData().get(position);
                // A command with no associated devices opens the select-command screen, passing
                // true; a command with one or more devices opens the screen that lists its
                // associated electrics.
                if (voicePanelCommandBean.getCountDevice() == 0) {
                    VoicePanelSelectCommandActivity.openActivity(VoicePanelCommandSetActivity.this, true, accountFamilyBean,
                            roomBean, electricBean, commandListAdapter.getData().get(position));
                } else {
                    VoicePanelRelationElectricActivity.openActivity(VoicePanelCommandSetActivity.this,
                            accountFamilyBean, roomBean, electricBean, commandListAdapter.getData().get(position));
                }
            }
        });
    }

    private void bindChildClickListener() {
        commandListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Only taps on the sync icon are handled; other child views in the row are
                // ignored.
                if (view.getId() == R.id.image_sync) {
                    syncCommandAt(i);
                }
            }
        });
    }

    private void bindItemLongClickListener() {
        commandListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The long press acts only on commands that have associated devices; returning
                // false for the rest leaves the gesture unconsumed.
                if (commandListAdapter.getData().get(i).getCountDevice() > 0) {
                    CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(VoicePanelCommandSetActivity.this);
                    commonDeleteDialog.setTitle(getString(R.string.are_you_sure_to_delete_all_associated_devices));
                    commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            // The confirmed delete still passes through deleteCommand, which can
                            // refuse when a gateway is offline.
                            deleteCommand(i);
                        }
                    });
                    new XPopup.Builder(VoicePanelCommandSetActivity.this)
                            .asCustom(commonDeleteDialog)
                            .show();
                    return true;
                }
                return false;
            }
        });
    }

    public final void bindImportListener() {
        // throttleFirst keeps the first tap and drops further taps within one second, so a quick
        // double tap opens the template screen once.
        RxView.clicks(binding.tvImport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The template screen receives every extra this activity was started with,
                        // plus a packet bean carrying this library's name and id.
                        VoicePacketBean voicePacketBean = new VoicePacketBean();
                        voicePacketBean.setLibName(voiceDetailBean.getLibName());
                        voicePacketBean.setLibraryId(voiceDetailBean.getLibraryId());
                        Intent intent = new Intent(VoicePanelCommandSetActivity.this, VoicePacketSelectTemplateActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("VoicePacketBean", voicePacketBean);
                        startActivity(intent);
                    }
                });
    }

    public final void bindCustomAddListener() {
        RxView.clicks(binding.tvCustomAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog commonEditDialog = new CommonEditDialog(VoicePanelCommandSetActivity.this);
                        commonEditDialog.setTitle(getString(R.string.create_command));
                        commonEditDialog.setEditTextHint(getString(R.string.please_enter_custom_command));
                        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String etText) {
                                // The typed name is wrapped in a one-element list because
                                // addCommand takes a list; addCommandSuccess then reloads page 1
                                // so the new command appears.
                                List<VoicePacketCommandBean> commandList = new ArrayList<>();
                                VoicePacketCommandBean voicePacketCommandBean = new VoicePacketCommandBean();
                                voicePacketCommandBean.setCommandName(etText);
                                commandList.add(voicePacketCommandBean);
                                presenter.addCommand(accountFamilyBean.getAppFamilyId(),
                                        electricBean.getAppElectricId(), voiceDetailBean.getLibraryId(), commandList);
                            }
                        });
                        // autoOpenSoftInput brings up the keyboard as the edit dialog opens.
                        new XPopup.Builder(VoicePanelCommandSetActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(commonEditDialog)
                                .show();
                    }
                });
    }

    @Override
    public void initView() {
        // Registration is needed for the two @Subscribe reload handlers; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        // The handler uses the main looper, so handleSyncResult can show toasts directly.
        handler = new ActivityHandler(getMainLooper(), this);

        commandListAdapter = new VoicePanelCommandListAdapter(R.layout.adapter_voice_panel_command_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.recyclerViewVoicePanelCommandList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewVoicePanelCommandList.setAdapter(commandListAdapter);
    }

    @Override
    public void initListener() {
        bindRetryListener();
        bindSearchListeners();
        bindClearSearchListener();
        bindRefreshListener();
        bindLoadMoreListener();
        bindItemClickListener();
        bindChildClickListener();
        bindItemLongClickListener();
        bindImportListener();
        bindCustomAddListener();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        voiceDetailBean = intent.getParcelableExtra("voice_detail_bean");
    }

    @Override
    public void loadData() {
        // autoRefresh only loads data if bindRefreshListener has already attached the refresh
        // listener, because the first page request comes from that listener.
        binding.refresh.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelCommandSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public VoicePanelCommandSetContract.Presenter createPresenter() {
        return new VoicePanelCommandSetPresenter();
    }

    @Override
    public VoicePanelCommandSetContract.View createView() {
        return this;
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getText(R.string.instruction_settings));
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
    public void initStatusView() {
        // Attaches the loading, empty and retry states to the content layout; bindRetryListener
        // depends on this multipleStatusView.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    /**
     * Runs on the main thread because it changes the adapter; any AddVoicePacketCommandEvent
     * restarts paging with the current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceDetail(AddVoicePacketCommandEvent event) {
        hasMore = false;
        page = 1;
        commandListAdapter.setList(null);
        presenter.voicePanelCommand(String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(voiceDetailBean.getElectricLibraryId()), searchKeyword, page);
    }

    @Override
    public void addCommandSuccess() {
        hasMore = false;
        page = 1;
        commandListAdapter.setList(null);
        presenter.voicePanelCommand(String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(voiceDetailBean.getElectricLibraryId()), searchKeyword, page);
    }

    /**
     * Same reset-and-reload as after adding a command, triggered by VoicePanelCommandRefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voicePanelCommandRefreshEvent(VoicePanelCommandRefreshEvent event) {
        hasMore = false;
        page = 1;
        commandListAdapter.setList(null);
        presenter.voicePanelCommand(String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(voiceDetailBean.getElectricLibraryId()), searchKeyword, page);
    }

    @Override
    public void voicePanelCommandSuccess(boolean isMore, List<VoicePanelCommandBean> voicePanelCommandBeanList) {
        // addData appends rather than replaces; page 1 still shows alone because every reset path
        // has already cleared the list.
        hasMore = isMore;
        commandListAdapter.addData(voicePanelCommandBeanList);
    }

    @Override
    public void voicePanelCommandEmpty() {
        // The empty layout is set on the adapter, which shows it only while its data list is
        // empty.
        commandListAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void voicePanelCommandFinish() {
        // Both are finished because the same callback ends pull-to-refresh and load-more requests.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * Runs after the presenter reports a successful delete; each associated gateway is sent a JSON
     * payload with the family, electric library and command ids.
     */
    @Override
    public void deleteVoicePanelElectricCmdSuccess(int position) {
        try {
            VoicePanelCommandBean voicePanelCommandBean = commandListAdapter.getData().get(position);
            List<VoicePanelCommandBean.Gateway> gatewayList = voicePanelCommandBean.getGatewayList();
            // With no gateways, the row is left unchanged; otherwise countDevice is set to 0 so
            // that a later tap opens the select-command screen instead of the relation screen.
            if (gatewayList != null && gatewayList.size() > 0) {
                for (VoicePanelCommandBean.Gateway gateway : gatewayList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
                    jsonObject.put("electricLibraryId", voiceDetailBean.getElectricLibraryId());
                    jsonObject.put("commandId", commandListAdapter.getData().get(position).getCommandId());
                    SendCmdToCloudUtil.getInstance().delVoicewithscreenAss(gateway.getDevId(), null, jsonObject.toString(),
                            electricBean.getElectricId(), voicePanelCommandBean.getCommandId());
                }
                commandListAdapter.getData().get(position).setCountDevice(0);
                commandListAdapter.notifyItemChanged(position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void deleteCommand(int position) {
        // The family id sent here comes from the application-wide account family, not from the
        // bean passed in the intent.
        VoicePanelCommandBean voicePanelCommandBean = commandListAdapter.getData().get(position);
        List<VoicePanelCommandBean.Gateway> gatewayList = voicePanelCommandBean.getGatewayList();
        // A command with a null or empty gateway list is deleted at once, with no connectivity
        // check.
        if (gatewayList == null || gatewayList.size() == 0) {
            presenter.deleteVoicePanelElectricCmd(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(),
                    voicePanelCommandBean.getLibraryId(), voicePanelCommandBean.getCommandId(), voicePanelCommandBean.getElectricLibraryId(), position);
        } else {
            // set when any associated gateway is missing or offline
            boolean hasOfflineGateway = false;
            // Every gateway is checked, and one missing or disconnected gateway is enough to block
            // the delete; for example, with two gateways and one offline, only the toast appears.
            for (VoicePanelCommandBean.Gateway gateway : gatewayList) {
                NetWork netWork = MyApplication.getInstance().getGateway(gateway.getDevId());
                if (netWork == null || !netWork.isConnected()) {
                    hasOfflineGateway = true;
                }
            }
            if (!hasOfflineGateway) {
                presenter.deleteVoicePanelElectricCmd(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(),
                        voicePanelCommandBean.getLibraryId(), voicePanelCommandBean.getCommandId(), voicePanelCommandBean.getElectricLibraryId(), position);
            } else {
                showToastShort(getString(R.string.gateway_offline_please_check_before_deleting));
            }
        }
    }

    /**
     * A static class holding a weak reference, so a pending reply does not keep a finished
     * activity alive; the message is dropped once the activity is collected.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<VoicePanelCommandSetActivity> activity;

        public ActivityHandler(Looper mainLooper, VoicePanelCommandSetActivity activity) {
            super(mainLooper);
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VoicePanelCommandSetActivity panelCommandSetActivity = activity.get();
            if (panelCommandSetActivity != null) {
                if (msg.what == MSG_SYNC_COMMAND) {
                    // Expects msg.obj to hold the reply text in JSON form, which handleSyncResult
                    // parses.
                    panelCommandSetActivity.handleSyncResult(msg.obj.toString());
                }
            }
        }
    }

    /**
     * Sends a sync update only to gateways whose gatewaySync is 0; already synced gateways are
     * skipped. The list is not reloaded here, so the row keeps its old sync state.
     */
    public final void syncCommandAt(int position) {
        VoicePanelCommandBean voicePanelCommandBean = commandListAdapter.getData().get(position);
        for (int i = 0; i < voicePanelCommandBean.getGatewayList().size(); i++) {
            VoicePanelCommandBean.Gateway gateway = voicePanelCommandBean.getGatewayList().get(i);
            if (gateway.getGatewaySync() == 0) {
                // Each gateway gets its own Message from this handler, so every reply is routed
                // back to handleMessage with MSG_SYNC_COMMAND.
                Message msg = handler.obtainMessage();
                msg.what = MSG_SYNC_COMMAND;
                SendCmdToCloudUtil.getInstance().updateVoiceWithScreenAss(gateway.getDevId(), msg, accountFamilyBean.getAppFamilyId(),
                        voicePanelCommandBean.getLibraryId(), voicePanelCommandBean.getCommandId(), voicePanelCommandBean.getElectricLibraryId(),
                        electricBean.getElectricId());
            }
        }
    }

    /**
     * A status of "1" only asks the user to refresh by hand, without reloading the list; any other
     * status shows the server message. optString returns an empty string for missing keys, so a
     * reply without a status goes to the message toast, and unparsable text is only logged.
     */
    public final void handleSyncResult(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                showToastShort(getString(R.string.please_manually_refresh_the_list_data));
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
