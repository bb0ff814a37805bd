/*
 * Shows a family's security screen: an arm/disarm banner with two counter-rotating rings, and a
 * paged, pull-to-refresh list of linkage rules that can be switched on or off, synced or deleted.
 * Each user action goes to the presenter, and its success callback sends per-gateway commands
 * through SendCmdToCloudUtil before updating the banner or the adapter's data. The list is always
 * reloaded the same way: reset hasNextPage and pageIndex, then call loadHomePageLinked with reset
 * true. EventBus events and delayed Rx timers also start reloads. The field securityState holds
 * the last banner state and drives the arm/disarm button. Sync replies come back through
 * SecurityFragmentHandler on the main looper.
 */
package com.calletor.solaiot.module.intellect.security;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.linkage.IntelligentLinkageListAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.linkage.LinkageBean;
import com.calletor.solaiot.databinding.FragmentSecurityBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.electric.ElectricLinkageRefreshEvent;
import com.calletor.solaiot.event.family.FamilyDeleteEvent;
import com.calletor.solaiot.event.security.SecurityStateEvent;
import com.calletor.solaiot.module.homepage.electric.linkage.modify.ModifyLinkageActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the presenter's view and as the adapter's switch listener, so the switch taps in
 * clickLinkageState and the presenter results land in the same object and share the same adapter
 * data and position indexes.
 */
public class SecurityFragment extends BaseMvpFragment<SecurityContract.View, SecurityContract.Presenter> implements SecurityContract.View, IntelligentLinkageListAdapter.OnLinkageStateListener {

    /**
     * The what code that tags sync messages. handleMessage only acts on messages carrying this
     * value, so syncGateways must set it on every message it builds.
     */
    public static final int SYNC_MESSAGE_WHAT = 17;
    /**
     * Set in setLayoutView and used by every UI method afterwards, so none of them may run before
     * the layout is inflated.
     */
    public FragmentSecurityBinding binding;
    public Animation outsideCircleAnimation, withinCircleAnimation;
    public IntelligentLinkageListAdapter linkageAdapter;
    /**
     * Page numbers start at 1. A refresh resets the page to 1, and each accepted load-more adds
     * one before the request is made.
     */
    public int pageIndex = 1;
    /**
     * Copied from the last successful page response. While it is false, load-more just closes its
     * indicator and makes no request.
     */
    public boolean hasNextPage = false;

    /**
     * Holds -1 until initSecurityUi first runs; the button ignores taps while it is -1. After
     * that, 1 means the guard is on and 0 means it is off.
     */
    public int securityState = -1;

    /**
     * Created in initView on the main looper. Messages taken from it are handed to the sync calls
     * in syncGateways.
     */
    public SecurityFragmentHandler handler;

    /**
     * Collects the delayed reload timers so that onDestroyView can cancel any that have not fired
     * yet.
     */
    public CompositeDisposable disposables;

    /**
     * Returns this fragment as the contract view, so the presenter's results arrive in the
     * overridden callbacks below.
     */
    @Override
    public SecurityContract.View createView() {
        return this;
    }

    /**
     * A new presenter is made on each call. Every presenter.* call in this class goes to whichever
     * instance the base class keeps.
     */
    @Override
    public SecurityContract.Presenter createPresenter() {
        return new SecurityPresenter();
    }

    /**
     * Inflates the binding and stores it in the field before handing back its root view.
     */
    @Override
    public View setLayoutView() {
        binding = FragmentSecurityBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    /**
     * Every registration here touches linkageAdapter or binding, so initView and setLayoutView
     * must already have run, or these calls fail on a null field.
     */
    @Override
    public void initListener() {

        /*刷新*/
        initRefreshListener();
        /*加载更多*/
        initLoadMoreListener();
        /*设防状态按钮*/
        initDefenceButton();
        /*设备item*/
        initItemClickListener();
        /*设备item长按*/
        initItemLongClickListener();
        /*设备item子控件点击*/
        initChildClickListener();
    }

    /**
     * Attaches the status overlay to layoutContent, the container that initSecurityUi later makes
     * visible.
     */
    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    /**
     * Sets up the shared objects that the listeners and callbacks rely on: the EventBus
     * subscription, the handler, the disposable container, the two ring animations and the list
     * adapter.
     */
    @Override
    public void initView() {

        // Registering here is paired with unregistering in onDestroyView. EventBus throws if the
        // same subscriber is registered twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);

        // Built on the main looper so that sync replies are handled on the UI thread, where
        // showing toasts is allowed.
        handler = new SecurityFragmentHandler(Looper.getMainLooper(), this);

        disposables = new CompositeDisposable();

        // The outer ring turns from 359 to 0 degrees about its own centre, which is
        // counter-clockwise. That is about 0.09 degrees per millisecond over the 4000 ms loop,
        // repeated forever at linear speed.
        outsideCircleAnimation = new RotateAnimation(Float.valueOf("359"), 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        outsideCircleAnimation.setFillAfter(true);
        outsideCircleAnimation.setRepeatCount(Animation.INFINITE);
        outsideCircleAnimation.setDuration(4000);
        outsideCircleAnimation.setInterpolator(new LinearInterpolator());

        // The inner ring turns the opposite way, from 0 to 359 degrees, with the same timing.
        // Together the two rings spin against each other while the guard is on.
        withinCircleAnimation = new RotateAnimation(0, Float.valueOf("359"), RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        withinCircleAnimation.setFillAfter(true);
        withinCircleAnimation.setRepeatCount(Animation.INFINITE);
        withinCircleAnimation.setDuration(4000);
        withinCircleAnimation.setInterpolator(new LinearInterpolator());

        // Registering this fragment as the switch listener sends each row's switch taps to
        // clickLinkageState.
        linkageAdapter = new IntelligentLinkageListAdapter(R.layout.adapter_intelligent_linkage_list);
        linkageAdapter.setOnLinkageStateListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewIntelligentLinkageList.setLayoutManager(layoutManager);
        binding.recyclerViewIntelligentLinkageList.setAdapter(linkageAdapter);
    }

    /**
     * The first load shows the loading view. If no current family exists, no request is sent, so
     * the refresh indicator and the content view have to be restored here instead of by the
     * callbacks.
     */
    @Override
    public void loadData() {
        /*没数据:界面显示: ( 加载状态 ), 请求接口*/
        showLoadingView();

        //加载第一页
        hasNextPage = false;
        pageIndex = 1;
        // Passing reset true makes the success callback clear the old rows before adding the first
        // page.
        boolean isOk = loadHomePageLinked(pageIndex, true);
        if (!isOk) {
            binding.refresh.finishRefresh();
            showToastShort(getString(R.string.lack_family_info));
            showContentView();
        }
    }

    /**
     * Returns false, without sending anything, when the app holds no current family. A true result
     * only means that the request was passed to the presenter.
     */
    public final boolean loadHomePageLinked(int page, boolean reset) {
        AccountFamilyBean currentAccountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        if (currentAccountFamilyBean != null) {
            presenter.getHomePageLinked(currentAccountFamilyBean.getAppFamilyId(), page, reset);
            return true;
        }
        return false;
    }

    /*侦听设防按钮*/
    public final void initDefenceButton() {
        // throttleFirst lets only the first tap in each one-second window through. For example,
        // taps at 0 ms, 400 ms and 1100 ms give handling at 0 ms and 1100 ms.
        RxView.clicks(binding.btnSecurityStatus).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // Until the banner state is known, the button cannot tell whether to arm or
                // disarm, so the tap is dropped.
                if (securityState == -1) {
                    return;
                }

                CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.setTitle(getString(R.string.reminder));
                // The dialog asks to disarm when the guard is on and to arm when it is off,
                // matching the value the confirm action will send.
                if (securityState == 1) {
                    commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_disarm));
                } else if (securityState == 0) {
                    commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_set_up_defenses));
                }

                // securityState is read again when the user confirms, not when the dialog opened.
                // The value sent is the opposite of the current state: 1 sends 0, and 0 sends 1.
                commonDialog.setConfirmListener(() -> {
                    if (securityState == 1) {
                        presenter.modifySecurityState(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), 0);
                    } else if (securityState == 0) {
                        presenter.modifySecurityState(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), 1);
                    }
                });

                new XPopup.Builder(getContext()).isLightStatusBar(true).asCustom(commonDialog).show();
            }
        });
    }

    /*侦听下拉刷新*/
    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A pull-down refresh uses the same reset-to-page-one sequence as loadData, but
                // without showing the loading view.
                hasNextPage = false;
                pageIndex = 1;
                boolean isOk = loadHomePageLinked(pageIndex, true);
                if (!isOk) {
                    binding.refresh.finishRefresh();
                    showToastShort(getString(R.string.lack_family_info));
                    showContentView();
                }
            }
        });
    }

    /*侦听上拉加载*/
    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter moves forward before the request is made. For example, after
                // page 2, the next load-more asks for page 3 with reset false, so the rows are
                // appended.
                if (hasNextPage) {
                    pageIndex++;
                    boolean isOk = loadHomePageLinked(pageIndex, false);
                    if (!isOk) {
                        binding.refresh.finishLoadMore();
                        showToastShort(getString(R.string.lack_family_info));
                    }
                } else {
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

    /*侦听item*/
    public final void initItemClickListener() {
        // Builds an ElectricBean from the tapped row's family, floor, room and electric
        // identifiers plus its device id, name and type. It opens the edit screen with that bean
        // and the original LinkageBean.
        linkageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                /*应用到电器结构*/
                ElectricBean electricBean = new ElectricBean();
                electricBean.setAppFamilyId(linkageAdapter.getData().get(position).getAppFamilyId());
                electricBean.setAppFloorId(linkageAdapter.getData().get(position).getAppFloorId());
                electricBean.setAppRoomId(linkageAdapter.getData().get(position).getAppRoomId());
                electricBean.setAppElectricId(linkageAdapter.getData().get(position).getAppElectricId());
                electricBean.setElectricId(linkageAdapter.getData().get(position).getElectricId());
                electricBean.setElectricName(linkageAdapter.getData().get(position).getElectricName());
                electricBean.setElectricType(linkageAdapter.getData().get(position).getElectricType());
                electricBean.setDevid(linkageAdapter.getData().get(position).getDevid());

                ModifyLinkageActivity.openActivity(getContext(), electricBean, linkageAdapter.getData().get(position));
            }
        });
    }

    /*item长按事件（删除设备<从联动中删除>）*/
    public final void initItemLongClickListener() {
        linkageAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row index is captured when the long press happens, and confirmDeleteLinkage
                // looks up the row by that index only after the user confirms.
                CommonDeleteDialog commonDialog = new CommonDeleteDialog(getContext());
                commonDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        confirmDeleteLinkage(position);
                    }
                });

                new XPopup.Builder(getContext()).isLightStatusBar(true).asCustom(commonDialog).show();
                // Returning true marks the long press as handled by this listener.
                return true;
            }
        });
    }


    /*是否确定删除当前设备*/
    private void confirmDeleteLinkage(int position) {
        // Deleting needs every gateway tied to the linkage to be online. A linkage with a null or
        // empty gateway list goes straight to the delete request.
        LinkageBean linkageBean = linkageAdapter.getData().get(position);

        /*查询当前设备对应网关是否正常*/
        List<LinkageBean.Gateway> gateways = linkageBean.getGatewayList();
        if (gateways == null || gateways.size() == 0) {
            /*直接删除联动*/
            presenter.deleteElectricListLinked(String.valueOf(linkageBean.getAppFamilyId())
                    , String.valueOf(linkageBean.getAppFloorId())
                    , String.valueOf(linkageBean.getAppRoomId())
                    , String.valueOf(linkageBean.getAppElectricId())
                    , linkageBean.getLinkedId()
                    , position);
        } else {
            /*联动下网关全部正常才可继续操作*/
            boolean isError = false;
            // Every gateway is checked. One missing or disconnected connection is enough to block
            // the delete; for example, with two gateways where one is offline, the user only sees
            // the offline toast.
            for (LinkageBean.Gateway gateway : gateways) {
                NetWork netWork = MyApplication.getInstance().getGateway(gateway.getDevId());
                if (netWork == null || !netWork.isConnected()) {
                    isError = true;
                }
            }
            // Nothing is sent to the presenter when the check fails, so the row stays in the list.
            if (isError) {
                showToastShort(getString(R.string.gateway_offline_please_check_before_deleting));
                return;
            }

            /*直接删除联动*/
            presenter.deleteElectricListLinked(String.valueOf(linkageBean.getAppFamilyId())
                    , String.valueOf(linkageBean.getAppFloorId())
                    , String.valueOf(linkageBean.getAppRoomId())
                    , String.valueOf(linkageBean.getAppElectricId())
                    , linkageBean.getLinkedId()
                    , position);
        }
    }


    /*同步按钮监听*/
    private void initChildClickListener() {

        linkageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the sync icon inside a row starts a sync. Taps on other child views are
                // ignored here.
                if (view.getId() == R.id.image_sync) {
                    syncGateways(position);
                }
            }
        });
    }

    /**
     * Sends a sync command for each gateway of the row whose getGatewaySync() returns 0. A gateway
     * with any other value gets no command.
     */
    private void syncGateways(int position) {
        try {
            /*获取网关集合*/
            List<LinkageBean.Gateway> gateways = linkageAdapter.getData().get(position).getGatewayList();
            // A null gateway list means nothing is synced. A JSONException on one gateway ends the
            // loop, and the gateways after it are skipped.
            if (gateways != null)
            for (LinkageBean.Gateway gateway : gateways) {
                /*判断网关同步状态*/
                if (gateway.getGatewaySync() == 0) {
                    // Each command gets its own Message from the handler, tagged with the row
                    // index in arg1 and SYNC_MESSAGE_WHAT in what. handleMessage later reads that
                    // message's obj as the reply text.
                    Message message = handler.obtainMessage();
                    message.arg1 = position;
                    message.what = SYNC_MESSAGE_WHAT;

                    /*构建设备联动的发送的json, 调用接口同步联动*/
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("devid", gateway.getDevId());
                    jsonObject.put("linkedId", linkageAdapter.getData().get(position).getLinkedId());

                    // Rows whose electric type equals "NBLock" go through updateHLSAss; all other
                    // types go through updateSecurityAss. Both receive the same JSON body holding
                    // the devid and linkedId.
                    if (linkageAdapter.getData().get(position).getElectricType().equals("NBLock")) {
                        SendCmdToCloudUtil.getInstance().updateHLSAss(gateway.getDevId(), message, jsonObject.toString(), linkageAdapter.getData().get(position).getElectricId());
                    } else {
                        SendCmdToCloudUtil.getInstance().updateSecurityAss(gateway.getDevId(), message, jsonObject.toString(), linkageAdapter.getData().get(position).getElectricId());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*联动开关状态点击回调*/
    @Override
    public void clickLinkageState(int position, boolean isChecked) {
        LinkageBean linkageBean = linkageAdapter.getData().get(position);

        /*查询当前设备对应网关是否正常*/
        List<LinkageBean.Gateway> gateways = linkageBean.getGatewayList();
        // A null gateway list skips the online check, so the status change is requested without
        // any check.
        boolean isError = false;
        if (gateways != null)
        for (LinkageBean.Gateway gateway : gateways) {
            NetWork netWork = MyApplication.getInstance().getGateway(gateway.getDevId());
            if (netWork == null || !netWork.isConnected()) {
                isError = true;
            }
        }
        // When a gateway is offline, the switch is set back to the row's stored status, because
        // the tap has already flipped it on screen. No request is sent.
        if (isError) {
            refreshLinkageSwitch(position);
            showToastShort(getString(R.string.gateway_offline_please_check_before_operation));
            return;
        }

        /*修改当前联动状态:
         * ---修改成功后:
         *      1.调用网关接口发送联动命令,
         *      2.views.ui状态改变,
         *      3.更改本地list集合正确状态*/
        presenter.updateCurrentStatusLinked(String.valueOf(linkageBean.getAppFamilyId())
                , String.valueOf(linkageBean.getAppFloorId())
                , String.valueOf(linkageBean.getAppRoomId())
                , String.valueOf(linkageBean.getAppElectricId())
                , linkageBean.getLinkedId()
                , isChecked ? 1 : 0
                , position);
    }

    /**
     * Runs after the server accepts a status change. It sends the update command to each gateway
     * first, then redraws the banner from the returned securityState, then stores the new status
     * in the row.
     */
    @Override
    public void updateElectricListLinkedSuccess(int currentStatus, int pos, int securityState) {
        /*修改联动成功后, 修改列表状态信息*/
        try {
            /*获取联动集合*/
            LinkageBean linkageBean = linkageAdapter.getData().get(pos);
            List<LinkageBean.Gateway> gateways = linkageBean.getGatewayList();
            // The row's stored status is changed only after the loop. If a JSONException stops the
            // loop, neither the banner nor the row status is updated.
            if (gateways != null)
            for (LinkageBean.Gateway gateway : gateways) {
                /*构建设备联动的发送的json, 调用接口设备联动*/
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("devid", gateway.getDevId());
                jsonObject.put("linkedId", linkageBean.getLinkedId());

                // The same "NBLock" split as in syncGateways applies, but a null message is
                // passed, so no reply goes to the handler.
                if (linkageBean.getElectricType().equals("NBLock")) {
                    SendCmdToCloudUtil.getInstance().updateHLSAss(gateway.getDevId(), null, jsonObject.toString(), linkageBean.getElectricId());
                } else {
                    SendCmdToCloudUtil.getInstance().updateSecurityAss(gateway.getDevId(), null, jsonObject.toString(), linkageBean.getElectricId());
                }
            }

            /*设防状态改变：显示*/
            initSecurityUi(securityState);
            /*状态改变：显示*/
            linkageAdapter.getData().get(pos).setCurrentStatus(currentStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the change fails, the switch is reset to the row's stored status, which still holds the
     * value from before the tap.
     */
    @Override
    public void updateElectricListLinkedFailed(int pos) {
        refreshLinkageSwitch(pos);
    }

    /**
     * Lets other screens push a new guard state. ThreadMode.MAIN ensures the views are changed on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void securityState(SecurityStateEvent event) {
        initSecurityUi(event.getSecurityState());
    }

    /**
     * Stores the state before drawing it, so the button handler always acts on the last state
     * shown. Values other than 0 and 1 are stored, but the views are left unchanged.
     */
    @Override
    public void initSecurityUi(int securityState) {
        this.securityState = securityState;
        binding.layoutContent.setVisibility(View.VISIBLE);
        // State 1 sets the guard-on colour, icon and text, and starts both rings. State 0 sets the
        // guard-off look and stops them.
        if (securityState == 1) {
            binding.layoutSecurity.setBackground(ContextCompat.getDrawable(getContext(), R.color.color_0B84FF));
            binding.imageSecurityStatus.setImageResource(R.drawable.ic_security_defence_on);
            binding.tvSecurityStatusDesc.setText(getString(R.string.family_guard_on));
            binding.btnSecurityStatus.setText(getString(R.string.defence_off));
            binding.imageSecurityOutsideCircle.startAnimation(outsideCircleAnimation);
            binding.imageSecurityWithinCircle.startAnimation(withinCircleAnimation);
        } else if (securityState == 0) {
            binding.layoutSecurity.setBackground(ContextCompat.getDrawable(getContext(), R.color.color_fd3c31));
            binding.imageSecurityStatus.setImageResource(R.drawable.ic_security_defence_off);
            binding.tvSecurityStatusDesc.setText(getString(R.string.family_guard_off));
            binding.btnSecurityStatus.setText(getString(R.string.defence_on));
            binding.imageSecurityOutsideCircle.clearAnimation();
            binding.imageSecurityWithinCircle.clearAnimation();
        }
    }

    /**
     * Skips the update when the fragment is no longer attached to an activity, since the empty
     * view is inflated from getActivity().
     */
    @Override
    public void getHomePageLinkedSuccess(boolean hasNextPage, List<LinkageBean> list, boolean resetList) {
        if (getActivity() == null) return;
        /*请求成功*/
        this.hasNextPage = hasNextPage;

        // Clearing the rows only on reset lets a load-more page be added after the existing rows
        // instead of replacing them.
        if (resetList) {
            linkageAdapter.setNewInstance(null);
        }

        /*设置空目录样式*/
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewIntelligentLinkageList, false);
        // The empty view is set again on every page, so a first page with no rows shows the empty
        // layout.
        linkageAdapter.setEmptyView(view);

        /*列表信息数据*/
        linkageAdapter.addData(list);
    }

    /**
     * Draws the guard-off banner directly. securityState and the ring animations are not touched,
     * so the button still acts on the previous state.
     */
    @Override
    public void getHomePageLinkedEmpty() {
        if (getActivity() == null) return;
        /*请求成功-没有数据*/
        binding.layoutSecurity.setBackground(ContextCompat.getDrawable(getContext(), R.color.color_fd3c31));
        binding.imageSecurityStatus.setImageResource(R.drawable.ic_security_defence_off);
        binding.tvSecurityStatusDesc.setText(getString(R.string.family_guard_off));
        binding.btnSecurityStatus.setText(getString(R.string.defence_on));

        /*设置空目录样式*/
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewIntelligentLinkageList, false);
        linkageAdapter.setNewInstance(null);
        linkageAdapter.setEmptyView(view);
    }

    /**
     * Replaces the list with an error layout that shows the message. Its retry text repeats the
     * full first-page load, loading view included.
     */
    @Override
    public void getHomePageLinkedError(String errorTip) {
        if (getActivity() == null) return;

        /*请求失败*/
        /*设置错误页面样式*/
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error, binding.recyclerViewIntelligentLinkageList, false);
        TextView errorTextView = view.findViewById(R.id.tv_error_tip);
        errorTextView.setText(errorTip);
        TextView retryTextView = view.findViewById(R.id.tv_retry);
        // Retry uses the same fallback as loadData: if no family exists, it ends the refresh,
        // shows a toast and shows the content view.
        retryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasNextPage = false;
                pageIndex = 1;
                boolean isOk = loadHomePageLinked(pageIndex, true);
                if (!isOk) {
                    binding.refresh.finishRefresh();
                    showToastShort(getString(R.string.lack_family_info));
                    showContentView();
                }
            }
        });
        // The rows are cleared first, so the error view is what shows, because the adapter
        // displays its empty view only when it has no rows.
        linkageAdapter.setNewInstance(null);
        linkageAdapter.setEmptyView(view);
    }

    /**
     * Ends both the refresh and the load-more indicator whatever the request type was, so both are
     * always closed after any request.
     */
    @Override
    public void getHomePageLinkedFinish() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * Sends an arm command for each returned device when the new state is 1, and a disarm command
     * when it is 0. An empty list sends nothing, but still leads to the delayed reload.
     */
    @Override
    public void modifySecurityStateSuccess(List<String> updateDevices, int securityState) {
        for (String devid : updateDevices) {
            if (securityState == 1) {
                SendCmdToCloudUtil.getInstance().arming(devid, null);
            } else if (securityState == 0) {
                SendCmdToCloudUtil.getInstance().disArming(devid, null);
            }
        }

        // Waits 1500 ms, then on the main thread hides the loading view, shows the result toast
        // and reloads page one. The reloaded data then carries the new state.
        Disposable disposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hideLoading();
                        if (securityState == 1) {
                            showSuccessToast(getString(R.string.successfully_deployed_defense));
                        } else if (securityState == 0) {
                            showSuccessToast(getString(R.string.successfully_disarmed));
                        }

                        hasNextPage = false;
                        pageIndex = 1;
                        boolean isOk = loadHomePageLinked(pageIndex, true);
                        if (!isOk) {
                            binding.refresh.finishRefresh();
                            showToastShort(getString(R.string.lack_family_info));
                            showContentView();
                        }
                    }
                });
        // The timer is added to the container so that leaving the screen before it fires cancels
        // the reload.
        disposables.add(disposable);
    }

    /**
     * A linkage change made elsewhere causes a full reload from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricLinkageRefresh(ElectricLinkageRefreshEvent event) {
        hasNextPage = false;
        pageIndex = 1;
        boolean isOk = loadHomePageLinked(1, true);
        if (!isOk) {
            binding.refresh.finishRefresh();
            showToastShort(getString(R.string.lack_family_info));
            showContentView();
        }
    }

    /**
     * Reads the reply text from a sync message. Status "1" asks the user to refresh the list
     * manually. Any other status, including a missing one (optString gives an empty string), shows
     * the reply's msg. Text that is not valid JSON gives no toast.
     */
    public final void handleOperationResponse(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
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

    /*删除家庭后-重新刷新联动*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFamily(FamilyDeleteEvent event) {
        // Waits 1500 ms before checking which family is current, then reloads only if the deleted
        // family's id matches the current one. If no current family exists, nothing happens.
        Disposable disposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        AccountFamilyBean currentAccountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
                        if (currentAccountFamilyBean != null && currentAccountFamilyBean.getAppFamilyId() == event.getAppFamilyId()) {
                            hasNextPage = false;
                            pageIndex = 1;
                            boolean isOk = loadHomePageLinked(pageIndex, true);
                            if (!isOk) {
                                binding.refresh.finishRefresh();
                                showToastShort(getString(R.string.lack_family_info));
                                showContentView();
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Sends a delete command to each gateway, using delHLSAss for "NBLock" rows and
     * deleteSecurityAss for the rest. It then redraws the banner and removes the row.
     */
    @Override
    public void deleteElectricListLinkedSuccess(int position, int securityState) {
        try {
            /*获取联动集合*/
            LinkageBean linkageBean = linkageAdapter.getData().get(position);
            List<LinkageBean.Gateway> gateways = linkageBean.getGatewayList();
            // The row is removed only after every command is sent. A JSONException leaves the row
            // in the list and the banner unchanged.
            if (gateways != null)
            for (LinkageBean.Gateway gateway : gateways) {
                /*删除设备联动的发送的json, 调用接口设备联动*/
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("devid", gateway.getDevId());
                jsonObject.put("linkedId", linkageBean.getLinkedId());
                if (linkageBean.getElectricType().equals("NBLock")) {
                    SendCmdToCloudUtil.getInstance().delHLSAss(gateway.getDevId(), null, jsonObject.toString(), linkageBean.getElectricId());
                } else {
                    SendCmdToCloudUtil.getInstance().deleteSecurityAss(gateway.getDevId(), null, jsonObject.toString(), linkageBean.getElectricId());
                }
            }

            /*刷新安防UI*/
            initSecurityUi(securityState);
            /*删除从list*/
            linkageAdapter.remove(linkageAdapter.getData().get(position));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*刷新联动开关*/
    private void refreshLinkageSwitch(int pos) {
        // Looks up the switch view of a visible row. If no view is found for that position,
        // nothing is changed; the row will be drawn from its stored status when it is bound again.
        SwitchCompat switchCompat = (SwitchCompat) linkageAdapter.getViewByPosition(pos, R.id.switch_compat);
        // The switch is set to match the stored status: checked only when the status is 1.
        if (switchCompat != null) {
            if (linkageAdapter.getData().get(pos).getCurrentStatus() == 1) {
                switchCompat.setChecked(true);
            } else {
                switchCompat.setChecked(false);
            }
        }
    }

    /**
     * Stops the rings, cancels pending timers and drops the EventBus subscription once the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.imageSecurityOutsideCircle.clearAnimation();
        binding.imageSecurityWithinCircle.clearAnimation();

        // clear() cancels the timers but leaves the container usable, so it can take new timers if
        // the view is created again.
        if (disposables != null) {
            disposables.clear();
        }

        // Without this call, EventBus would keep delivering events to this fragment after its
        // views are destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, and holding the fragment only through a weak reference, so queued sync messages do
     * not keep a destroyed fragment in memory.
     */
    public static class SecurityFragmentHandler extends Handler {
        /**
         * Reads as null once the fragment has been collected. handleMessage then drops the
         * message.
         */
        public final WeakReference<SecurityFragment> fragmentRef;

        public SecurityFragmentHandler(Looper looper, SecurityFragment fragment) {
            super(looper);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SecurityFragment fragment = fragmentRef.get();
            // Messages that arrive after the fragment is detached are ignored, because showing a
            // toast needs an attached fragment.
            if (fragment != null && fragment.isAdded()) {
                switch (msg.what) {
                    case SYNC_MESSAGE_WHAT:
                        // Expects obj to be filled in when the message is dispatched. A null obj
                        // would throw on toString().
                        fragment.handleOperationResponse(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
