/*
 * Shows each port of one switch with its dual-control state and lets the user add or remove a
 * dual-control link per port. The presenter's `getElectricDualDetail` fills `doubleControlBean`.
 * That happens on start, on retry, after the select screen returns OK, and after a successful
 * delete. While no link exists, the user picks a linkage type; tapping an unbound port then opens
 * the select screen. Tapping a bound port asks for confirmation and sends a delete command
 * carrying a `LinkageHandler` message. `handleDeleteResponse` reads the reply on the main thread,
 * clears the port flag, notifies the other end over EventBus and reloads.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.double_control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricDoubleControlLinkageAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.DoubleControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDoubleControlLinkageBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.electric.DoubleControlDeleteEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 双向控制关联
 */
public class DoubleControlLinkageActivity extends BaseMvpActivity<DoubleControlLinkageContract.View, DoubleControlLinkageContract.Presenter> implements DoubleControlLinkageContract.View {

    public ActivityDoubleControlLinkageBinding binding;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    public ElectricBean electricBean;

    /**
     * Request code checked in `onActivityResult`; a result with this code and `RESULT_OK` triggers
     * a reload of the link detail.
     */
    public static final int SELECT_LINKAGE = 0x00000010;

    /**
     * -1 means no type chosen; tapping the gateway row sets 1, the electrical row sets 2, and a
     * loaded link overwrites it with its own type. `handleItemClick` only opens the select screen
     * for 1 or 2.
     */
    public int linkType = -1;

    /**
     * Null means no link exists yet; the presenter passes null for failure code 2. While non-null,
     * the two linkage-type rows ignore taps.
     */
    public DoubleControlBean doubleControlBean;

    public ElectricDoubleControlLinkageAdapter adapter;

    /**
     * Created in `initView`, before any delete can be confirmed, so `showDeleteDialog` can obtain
     * messages from it.
     */
    public LinkageHandler handler;

    /**
     * @param context           上下文
     * @param accountFamilyBean 用户家庭信息
     * @param roomBean          房间信息
     * @param electricBean      开关信息
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean
            , ElectricBean electricBean) {
        // These extra keys must match the ones `initData` reads back with `getParcelableExtra`.
        Intent intent = new Intent(context, DoubleControlLinkageActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    //双控关联删除
    public static final int DELETE_WHAT = 0x00000020;

    /**
     * 删除结果处理
     */
    public static class LinkageHandler extends Handler {

        /**
         * A weak reference means a message still queued after the activity is gone does not keep
         * it alive; `handleMessage` then finds null and drops the message.
         */
        public final WeakReference<DoubleControlLinkageActivity> mActivity;

        public LinkageHandler(Looper mainLooper, DoubleControlLinkageActivity activity) {
            super(mainLooper);
            mActivity = new WeakReference<>(activity); //弱引用
        }

        @Override
        public void handleMessage(@NonNull Message msg) {

            DoubleControlLinkageActivity activity = mActivity.get();

            if (activity != null) {

                // Only `DELETE_WHAT` is handled; messages with any other `what` are ignored.
                switch (msg.what) {
                    case DELETE_WHAT:
                        // `obj` is expected to hold the JSON reply text, while the bundle carries
                        // the `deletePosition` that `showDeleteDialog` stored.
                        String s = msg.obj.toString();
                        Bundle data = msg.getData();
                        activity.handleDeleteResponse(s, data);
                        break;
                }
            }
        }
    }

    /**
     * Parses the delete reply, hides the loading dialog and toasts the server's msg for every
     * parsed reply. Only status "1" changes state. On that status it resets the tapped port, tells
     * the peer port of each matching link to drop its side, and reloads the detail.
     */
    public final void handleDeleteResponse(String s, Bundle data) {

        try {
            JSONObject jsonObject = new JSONObject(s);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // `getInt` yields 0 if the key is absent, which would target the first port.
            int deletePosition = data.getInt("deletePosition");

            hideLoading();
            showToastShort(msg);

            // Any other status only shows the toast; the port keeps its bound flag and nothing is
            // reloaded.
            if (status.equals("1")) {

                //0是取消绑定的

                //将当前拥有的开关选项设为原本状态
                electricBean.getElectricStatusBeanList().get(deletePosition).setZigBeeDualController(0);
                //在获取当前已取消绑定开关信息

                //通过electricId和port找到关联的开关,通知其解除双控

                String originalElectricId = electricBean.getElectricId();
                // The position indexes `electricBean`'s status list, which is the same list handed
                // to the adapter, so it matches the tapped row.
                int originalPort = electricBean.getElectricStatusBeanList().get(deletePosition).getZigBeePort();

                // Each link is checked in both directions. If this port is the active side, the
                // event names the passive electricId and port. If it is the passive side, the
                // event names the active one. In every case the devId comes from this switch.
                if (doubleControlBean != null) {
                    List<DoubleControlBean.DoubleControlElectricBean> electricBeanList = doubleControlBean.getDoubleControlElectricBeanList();

                    for (DoubleControlBean.DoubleControlElectricBean currentControl : electricBeanList) {
                        //判断electricId和port是否吻合,如果吻合,通知被动端解除双控
                        if (originalElectricId.equals(currentControl.getElectricId()) && originalPort == currentControl.getZigBeePort()) {

                            // This post is also received by this activity's own
                            // `electricDataChange`, since devid and electricId match.
                            EventBus.getDefault().post(electricBean);
                            DoubleControlDeleteEvent event = new DoubleControlDeleteEvent();
                            event.setDevId(electricBean.getDevid());
                            event.setElectricId(currentControl.getPassiveElectricId());
                            event.setZigBeePort(currentControl.getPassiveZigBeePort());
                            EventBus.getDefault().post(event);

                        }

                        if (originalElectricId.equals(currentControl.getPassiveElectricId()) && originalPort == currentControl.getPassiveZigBeePort()) {
                            EventBus.getDefault().post(electricBean);
                            DoubleControlDeleteEvent event = new DoubleControlDeleteEvent();
                            event.setDevId(electricBean.getDevid());
                            event.setElectricId(currentControl.getElectricId());
                            event.setZigBeePort(currentControl.getZigBeePort());
                            EventBus.getDefault().post(event);
                        }
                    }
                }

                // Reloading refreshes the adapter and `linkType`; if no link remains, the
                // presenter's code 2 path resets `linkType` to -1.
                presenter.getElectricDualDetail(String.valueOf(accountFamilyBean.getAppFamilyId())
                        , String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId())
                        , String.valueOf(electricBean.getAppElectricId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * The message is built before sending so the reply can reach `handler` with the position
     * attached. The loading dialog stays up until `handleDeleteResponse` hides it.
     */
    private void showDeleteDialog(int position) {
        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setTitle(getString(R.string.are_you_sure_you_want_to_delete_the_association));
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {

                Bundle bundle = new Bundle();
                bundle.putInt("deletePosition", position);
                // `obtainMessage` sets `handler` as the target, so whoever later sends this
                // message delivers it to `LinkageHandler`.
                Message message = handler.obtainMessage();
                message.what = DELETE_WHAT;
                message.setData(bundle);
                showLoading(getString(R.string.deleting_in_progress));

                // The command identifies the link by device id, electricId and the tapped port's
                // ZigBee port.
                SendCmdToCloudUtil.getInstance().dleAssociateEle(electricBean.getDevid(), message
                        , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(position).getZigBeePort());
            }
        });

        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * A dual-controller flag of 0 means the port is unbound, so the tap starts a new link. Any
     * other value means the tap offers deletion. For example, flag 0 with `linkType` -1 only shows
     * the "select linkage type" toast.
     */
    private void handleItemClick(int position) {


        //0表子设备跟主控设备没有绑定双击控制
        if (electricBean.getElectricStatusBeanList().get(position).getZigBeeDualController() == 0) {

            if (linkType == 1 || linkType == 2) {
                // The select screen receives this port and the chosen type; when it reports OK
                // under `SELECT_LINKAGE`, `onActivityResult` reloads.
                DoubleControlLinkageSelectActivity.openActivity(this, accountFamilyBean, roomBean, electricBean
                        , electricBean.getElectricStatusBeanList().get(position).getZigBeePort(), linkType);
            } else {
                showToastShort(getString(R.string.please_select_the_linkage_type));
            }


        } else {
            //此时已经绑定双击控制,就是删除绑定
            showDeleteDialog(position);

        }


    }

    @Override
    public View setLayoutView() {
        binding = ActivityDoubleControlLinkageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public DoubleControlLinkageContract.View createView() {
        return this;
    }

    @Override
    public DoubleControlLinkageContract.Presenter createPresenter() {
        return new DoubleControlLinkagePresenter();
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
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
        // The status view is attached over `layoutContent`, and the loading, content, error and
        // no-network views switch inside it.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {

        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.double_control_linkage));

    }

    @Override
    public void initView() {

        // 订阅事件
        EventBus.getDefault().register(this);
        // Bound to the main looper so `handleDeleteResponse` runs on the UI thread and may touch
        // views and the adapter.
        handler = new LinkageHandler(getMainLooper(), this);

        adapter = new ElectricDoubleControlLinkageAdapter(R.layout.adapter_electric_double_control_linkage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewElectricLinkageList.setLayoutManager(layoutManager);
        binding.recyclerViewElectricLinkageList.setAdapter(adapter);

    }

    @Override
    public void initListener() {

        // Retry re-issues the same detail request that `loadData` makes.
        multipleStatusView.setOnRetryClickListener(v -> {

            showLoadingView();
            presenter.getElectricDualDetail(String.valueOf(accountFamilyBean.getAppFamilyId())
                    , String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId())
                    , String.valueOf(electricBean.getAppElectricId()));
        });

        // `throttleFirst` ignores further taps within one second of the first. Choosing electrical
        // linkage (2) is allowed only while no link is loaded.
        RxView.clicks(binding.layoutElectricalLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        //只有当前处于未联动状态才能进行设置
                        if (doubleControlBean != null) {
                            return;
                        }

                        linkType = 2;
                        binding.imageElectricalLinkage.setVisibility(View.VISIBLE);
                        binding.imageGatewayLinkage.setVisibility(View.GONE);


                    }
                });

        // Same guard as above; this row selects gateway linkage (1).
        RxView.clicks(binding.layoutGatewayLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        //只有当前处于未联动状态才能进行设置
                        if (doubleControlBean != null) {
                            return;
                        }

                        linkType = 1;
                        binding.imageElectricalLinkage.setVisibility(View.GONE);
                        binding.imageGatewayLinkage.setVisibility(View.VISIBLE);

                    }
                });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                handleItemClick(position);

            }
        });

    }

    @Override
    public void loadData() {

        showLoadingView();
        // Initial load; its result arrives in `getElectricDualDetailSuccess` or one of the status
        // views.
        presenter.getElectricDualDetail(String.valueOf(accountFamilyBean.getAppFamilyId())
                , String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId())
                , String.valueOf(electricBean.getAppElectricId()));

    }

    @Override
    public void getElectricDualDetailSuccess(DoubleControlBean doubleControlBean) {

        // The list is re-read from `electricBean`, so a bean replaced by `electricDataChange` is
        // shown here. A loaded `linkType` other than 1 or 2 is stored but leaves both check icons
        // as they were.
        showContentView();
        this.doubleControlBean = doubleControlBean;
        adapter.setDoubleControlBean(doubleControlBean);
        adapter.setList(electricBean.getElectricStatusBeanList());

        if (doubleControlBean != null) {
            //当前已经联动
            this.linkType = doubleControlBean.getLinkType();
            if (this.linkType == 2) {
                binding.imageElectricalLinkage.setVisibility(View.VISIBLE);
                binding.imageGatewayLinkage.setVisibility(View.GONE);
            } else if (this.linkType == 1) {
                binding.imageElectricalLinkage.setVisibility(View.GONE);
                binding.imageGatewayLinkage.setVisibility(View.VISIBLE);
            }
        } else {
            this.linkType = -1;
            binding.imageElectricalLinkage.setVisibility(View.GONE);
            binding.imageGatewayLinkage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are left alone.
        if (requestCode == SELECT_LINKAGE && resultCode == Activity.RESULT_OK) {
            presenter.getElectricDualDetail(String.valueOf(accountFamilyBean.getAppFamilyId())
                    , String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId())
                    , String.valueOf(electricBean.getAppElectricId()));
        }
    }

    /**
     * Accepts a bean only if both devid and electricId equal the current one. It swaps the
     * reference without redrawing; the list refreshes on the next successful load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricDataChange(ElectricBean electricBean) {

        //当前同一个开关设备数据发生了改变
        if (this.electricBean.getDevid().equals(electricBean.getDevid())
                && this.electricBean.getElectricId().equals(electricBean.getElectricId())) {
            this.electricBean = electricBean;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the EventBus subscription made in `initView`, so no events reach a destroyed
        // activity.
        super.onDestroy();
        // 解除事件订阅
        EventBus.getDefault().unregister(this);
    }
}
