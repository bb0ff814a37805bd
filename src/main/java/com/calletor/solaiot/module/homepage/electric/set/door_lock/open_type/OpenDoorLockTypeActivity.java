/*
 * Shows a paged list of a door lock's opening methods and lets the user add, edit, freeze, thaw or
 * delete them. The presenter fetches pages and answers through getDoorLockOpenWayResult,
 * getDoorLockOpenWayEmpty and getDoorLockOpenWayFinish, while page, hasMore and loadingMore carry
 * paging state from a load-more request to its result. Every full reload (pull-to-refresh, retry,
 * add event) clears hasMore, resets page to 1 and empties the adapter before asking for page 1,
 * because results are only appended. Freeze, thaw and delete share one presenter call that returns
 * the list position, which addDoorLockSecretSuccess uses to patch that row in place.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.door_lock.OpenDoorLockTypeAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.door_lock.DoorLockDetailsBean;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockTypeBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityOpenDoorLockTypeBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.door_lock.DoorLockOperationDialog;
import com.calletor.solaiot.event.door_lock.AddOpenDoorLockTypeEvent;
import com.calletor.solaiot.event.door_lock.ModifyOpenDoorLockTypeEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own contract View: createView returns this, so the presenter's callbacks land in
 * the methods below.
 */
public class OpenDoorLockTypeActivity extends BaseMvpActivity<OpenDoorLockTypeContract.View, OpenDoorLockTypeContract.Presenter> implements OpenDoorLockTypeContract.View {

    /**
     * Set in setLayoutView; every other method reaches its views through it, so they depend on the
     * layout having been inflated first.
     */
    public ActivityOpenDoorLockTypeBinding binding;

    /**
     * Its data list is the single source for tap positions and for the position-based updates
     * after freeze, thaw or delete.
     */
    public OpenDoorLockTypeAdapter adapter;

    /**
     * The last page loaded. Every reload resets it to 1, and it only goes up when a load-more
     * result arrives.
     */
    public int page = 1;
    /**
     * True while a load-more request is pending; page is raised only when its result arrives.
     */
    private boolean loadingMore = false;

    /**
     * Copied from the server's isNext flag on each result; while false, load-more sends no request
     * and only shows the no-more toast.
     */
    public boolean hasMore = false;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    /**
     * Its electric id is sent with every list and secret request, and it is forwarded to
     * OperationOpenDoorLockTypeActivity.
     */
    public ElectricBean electricBean;

    public DoorLockDetailsBean doorLockDetailsBean;

    /**
     * Sent as the "type" extra when a row is tapped; ADD_OPERATION is sent from the toolbar
     * subtitle instead.
     */
    public static final String MODIFY_OPERATION = "modify";

    public static final String ADD_OPERATION = "add";



    @Override
    public View setLayoutView() {
        binding = ActivityOpenDoorLockTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

        // Each extra is read by key; a key that was not put in the intent gives null.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        doorLockDetailsBean = intent.getParcelableExtra("door_lock_details_bean");
    }



    @Override
    public void initView() {

        // Paired with the unregister in onDestroy; both subscribers run on the main thread, so
        // they may change the adapter directly.
        EventBus.getDefault().register(this);

        adapter = new OpenDoorLockTypeAdapter(R.layout.adapter_open_door_lock_type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerViewOpenDoorLockType.setAdapter(adapter);
        binding.recyclerViewOpenDoorLockType.setLayoutManager(layoutManager);
    }

    @Override
    public OpenDoorLockTypeContract.Presenter createPresenter() {
        return new OpenDoorLockTypePresenter();
    }

    @Override
    public OpenDoorLockTypeContract.View createView() {
        return this;
    }

    @Override
    public void initListener() {

        // 刷新事件
        initRefreshListener();

        // 加载更多事件
        initLoadMoreListener();

        // 添加事件
        initAddListener();

        // item的点击事件
        initItemClickListener();

        // item的长按点击事件
        initItemLongClickListener();

    }

    @Override
    public void initStatusView() {

        // The retry handler is wired only if attach returns a status view.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showLoadingView();

                    // Same reset as pull-to-refresh, but the loading view is shown first because
                    // no refresh animation is running.
                    hasMore = false;
                    page = 1;
                    adapter.setList(null);
                    presenter.getDoorLockOpenWay(electricBean.getElectricId(), page);
                }
            });
        }
    }

    @Override
    public void initToolBar() {

        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        binding.toolbarTitle.setText(getString(R.string.open_door_lock_type));
    }



    // 初始化刷新事件
    private void initRefreshListener(){

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // The adapter must be emptied here because results are appended with addData;
                // without it, page 1 would be added after the old rows and duplicate them.
                hasMore = false;
                page = 1;
                adapter.setList(null);
                presenter.getDoorLockOpenWay(electricBean.getElectricId(), page);

            }
        });

    }

    // 初始化加载跟多事件
    private void initLoadMoreListener(){

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // When hasMore is false no request is sent, so nothing would call
                // getDoorLockOpenWayFinish; the animation is stopped here instead.
                if(hasMore){

                    // Asks for page + 1 without raising page; page rises only when the result
                    // arrives. With page 1, this requests page 2, and page becomes 2 only on
                    // success, so a failed attempt asks for page 2 again.
                    loadingMore = true;
                    presenter.getDoorLockOpenWay(electricBean.getElectricId(), page + 1);
                }else{

                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }

            }
        });

    }

    // 新增事件
    public final void initAddListener(){

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens the add screen once.
        RxView.clicks(binding.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(OpenDoorLockTypeActivity.this, OperationOpenDoorLockTypeActivity.class);
                        intent.putExtra("type", ADD_OPERATION);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });

    }

    // item的点击事件
    private void initItemClickListener(){

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Intent intent = new Intent(OpenDoorLockTypeActivity.this, OperationOpenDoorLockTypeActivity.class);
                intent.putExtra("type", MODIFY_OPERATION);
                intent.putExtra("electric_bean", electricBean);
                // The row is cast to Parcelable so it can travel as an intent extra to the edit
                // screen.
                intent.putExtra("open_door_lock_type_bean", (Parcelable) OpenDoorLockTypeActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });

    }

    // item的长点击事件
    private void initItemLongClickListener(){

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // The bean and position are captured at press time and passed on to the chosen
                // dialog and then to the presenter.
                OpenDoorLockTypeBean openDoorLockTypeBean = OpenDoorLockTypeActivity.this.adapter.getData().get(position);

                new XPopup.Builder(OpenDoorLockTypeActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCenterList(getString(R.string.operation_type), new String[]{getString(R.string.frozen), getString(R.string.thaw), getString(R.string.delete)}, new OnSelectListener() {
                            @Override
                            public void onSelect(int index, String text) {
                                switch (index){
                                    case 0:
                                        showFreezeDialog(openDoorLockTypeBean, position);
                                        break;
                                    case 1:
                                        showThawDialog(openDoorLockTypeBean, position);
                                        break;
                                    case 2:
                                        showDeleteDialog(openDoorLockTypeBean, position);
                                        break;
                                    default:
                                        break;

                                }
                            }
                        })
                        .show();

                // Returning true consumes the long press, so the tap handler does not also open
                // the edit screen.
                return true;
            }
        });

    }



    @Override
    public void loadData() {

        // autoRefresh fires the refresh listener, so the first load goes through the same reset
        // and page 1 request as a manual pull.
        binding.refresh.autoRefresh();
    }



    @Override
    public void getDoorLockOpenWayResult(boolean hasMore, List<OpenDoorLockTypeBean> openDoorLockTypeBeans) {

        this.hasMore = hasMore;
        // Only a load-more result advances page; a reload result leaves it at 1. For example, page
        // 2 with loadingMore true becomes page 3 here.
        if (loadingMore) {
            page++;
            loadingMore = false;
        }

        // Appends to whatever is shown, which is why each reload empties the list first.
        adapter.addData(openDoorLockTypeBeans);
    }

    @Override
    public void getDoorLockOpenWayEmpty() {

        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getDoorLockOpenWayFinish() {
        // Runs after every list request; clearing loadingMore here means a failed load-more cannot
        // advance page later. Both indicators are stopped because this callback does not know
        // which one started the request.
        loadingMore = false;
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * 删除
     * @param openDoorLockTypeBean
     */
    public final void showDeleteDialog(OpenDoorLockTypeBean openDoorLockTypeBean, int position){

        CommonDeleteDialog deleteDialog = new CommonDeleteDialog(this);
        deleteDialog.setTitle(getString(R.string.reminder));
        // The message is the prefix string, then the row's keyCode, then the suffix string.
        deleteDialog.setContent(getString(R.string.confirm_to_delete) + openDoorLockTypeBean.getKeyCode() + getString(R.string.the_door_opening_password));
        deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {

                // Operation 2 with lockAuthMode 2 and an empty keyCode; position is passed through
                // so the success callback can remove the right row.
                presenter.addDoorLockSecret(2, 2, "", openDoorLockTypeBean.getLockUserId(), electricBean.getElectricId(), position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(deleteDialog)
                .show();
    }

    /**
     * 冻结
     * @param openDoorLockTypeBean
     */
    public final void showFreezeDialog(OpenDoorLockTypeBean openDoorLockTypeBean, int position){

        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.confirm_to_freeze) + openDoorLockTypeBean.getKeyCode() + getString(R.string.the_door_opening_password));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Same call as delete, but with operation 3; the row stays and its status changes
                // on success.
                presenter.addDoorLockSecret(3, 2, "", openDoorLockTypeBean.getLockUserId(), electricBean.getElectricId(), position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(commonDialog)
                .show();

    }

    /**
     *  解冻
     * @param openDoorLockTypeBean
     */
    public final void showThawDialog(OpenDoorLockTypeBean openDoorLockTypeBean, int position){

        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.confirm_to_thaw) + openDoorLockTypeBean.getKeyCode() + getString(R.string.the_door_opening_password));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Operation 4; on success the row's authModeStatus is set back to 1.
                presenter.addDoorLockSecret(4, 2, "", openDoorLockTypeBean.getLockUserId(), electricBean.getElectricId(), position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(commonDialog)
                .show();
    }


    @Override
    public void addDoorLockSecretSuccess(int operation, int position) {
        // The operation code comes back unchanged from the confirm dialog. Delete removes the row
        // and shows the empty view once the last row is gone; freeze sets authModeStatus to 2 and
        // thaw sets it to 1, then redraws only that row.
        switch (operation){
            case 2:
                adapter.removeAt(position);
                if(adapter.getData().size() == 0){
                    adapter.setEmptyView(R.layout.view_adapter_empty_data);
                }
                showOperationDialog(getString(R.string.delete_successfully));
                break;
            case 3:
                adapter.getData().get(position).setAuthModeStatus(2);
                adapter.notifyItemChanged(position);
                showOperationDialog(getString(R.string.freeze_successful));
                break;
            case 4:
                adapter.getData().get(position).setAuthModeStatus(1);
                adapter.notifyItemChanged(position);
                showOperationDialog(getString(R.string.thawing_successful));
                break;
            default:
                break;
        }



    }

    // 展示操作后的属性
    public final void showOperationDialog(String operation){

        DoorLockOperationDialog doorLockOperationDialog = new DoorLockOperationDialog(this);
        doorLockOperationDialog.setTitle(operation);
        new XPopup.Builder(this)
                .asCustom(doorLockOperationDialog)
                .show();
    }

    /**
     * 订阅添加刷新
     * @param addOpenDoorLockTypeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOpenDoorLockTypeEvent(AddOpenDoorLockTypeEvent addOpenDoorLockTypeEvent){

        // A new entry is not inserted locally; the list is rebuilt from page 1 with the same reset
        // as pull-to-refresh.
        hasMore = false;
        page = 1;
        adapter.setList(null);
        presenter.getDoorLockOpenWay(electricBean.getElectricId(), page);

    }

    /**
     * 订阅编辑刷新
     * @param modifyOpenDoorLockTypeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyOpenDoorLockTypeEvent(ModifyOpenDoorLockTypeEvent modifyOpenDoorLockTypeEvent){

        List<OpenDoorLockTypeBean> openDoorLockTypeBeans = adapter.getData();
        if(openDoorLockTypeBeans.size() != 0){

            for(int i = 0; i < openDoorLockTypeBeans.size(); i++){

                // Rows are matched by lockUserId; only the first match is replaced, and if no row
                // matches the list stays as it is.
                if(openDoorLockTypeBeans.get(i).getLockUserId().equals(modifyOpenDoorLockTypeEvent.getOpenDoorLockTypeBean().getLockUserId())){

                    adapter.getData().set(i, modifyOpenDoorLockTypeEvent.getOpenDoorLockTypeBean());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }



    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery after super.onDestroy, so no subscriber runs on the finished
        // screen.
        EventBus.getDefault().unregister(this);
    }






}
