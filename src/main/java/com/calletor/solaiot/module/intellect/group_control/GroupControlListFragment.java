/*
 * Shows the current family's group-control list in a paged, pull-to-refresh RecyclerView, and lets
 * the user switch each group on or off, delete it, sort, pin or open it. Loading goes through the
 * presenter. requestGroupList passes the family id, the page and a first-page flag. The presenter
 * answers through getGroupListSuccess, getGroupListEmpty or getGroupListError, and then
 * getGroupListFinish. The page and hasNext fields are shared by refresh, load-more, retry and the
 * event handlers, and every full reload resets them to 1 and false. On, off and delete commands
 * carry a Message from MessageHandler, and the reply is routed by its what code on the main
 * looper. initView must run before initListener, because the listeners are set on the adapter
 * created in initView.
 */
package com.calletor.solaiot.module.intellect.group_control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.group_control.GroupControlListAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.calletor.solaiot.databinding.FragmentGroupControlListBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.family.FamilyDeleteEvent;
import com.calletor.solaiot.event.group_control.GroupControlListRefreshEvent;
import com.calletor.solaiot.event.group_control.SortGroupControlEvent;
import com.calletor.solaiot.module.intellect.group_control.modify.GroupControlDetailsActivity;
import com.calletor.solaiot.module.intellect.group_control.sort.GroupControlSortActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupControlListFragment extends BaseMvpFragment<GroupControlListContract.View, GroupControlListContract.Presenter> implements GroupControlListContract.View {

    /**
     * Set in setLayoutView; every view access in this class goes through it.
     */
    public FragmentGroupControlListBinding binding;
    //当前页
    public int page = 1;
    //是否有下一页
    public boolean hasNext = false;
    /**
     * Created in initView on the main looper. Each command Message is obtained from it, so the
     * cloud reply comes back to handleMessage.
     */
    public MessageHandler handler;
    //布局Item适配器
    public GroupControlListAdapter adapter;

    /**
     * Reply codes for Message.what. Open and close replies only show a toast; delete replies also
     * remove the row.
     */
    public static final int MSG_GROUP_OPEN = 17;
    public static final int MSG_GROUP_CLOSE = 18;
    public static final int MSG_GROUP_DELETE = 19;

    /**
     * Holds the delayed reload timers from deleteFamily. It is cleared in onDestroyView, so a
     * pending timer does not fire after the view is gone.
     */
    public CompositeDisposable disposables;

    // The row whose delete command is awaiting its reply.
    private GroupControlListBean pendingDeleteBean;

    @Override
    public GroupControlListContract.Presenter createPresenter() {
        return new GroupControlListPresenter();
    }

    @Override
    public GroupControlListContract.View createView() {
        return this;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so the @Subscribe methods only
        // receive events while the view exists.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // The adapter and handler are created before initListener attaches listeners to them.
        handler = new MessageHandler(Looper.getMainLooper(), this);
        adapter = new GroupControlListAdapter(R.layout.adapter_group_control_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerViewSceneList.setAdapter(adapter);
        binding.recyclerViewSceneList.setLayoutManager(manager);
    }

    @Override
    public View setLayoutView() {
        binding = FragmentGroupControlListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化加载更多监听器
     */
    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for more only when the last reply said a next page exists; otherwise the
                // footer is closed at once. With page 1 loaded, the first load-more requests page
                // 2.
                if (hasNext) {
                    page++;
                    if (!requestGroupList(page, false)) {
                        //关闭加载
                        binding.refresh.finishLoadMore();
                        showToastShort(getString(R.string.lack_family_info));
                    }
                } else {
                    //关闭加载
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Full reload: shows the loading view, resets paging and asks for page 1 as a refresh.
        // With no family selected, nothing is requested, so the refresh and loading states are
        // closed here and a toast is shown. Retry, pull-to-refresh, the refresh event, the
        // family-delete timer and pinning all repeat this pattern.
        showLoadingView();
        hasNext = false;
        page = 1;
        if (!requestGroupList(page, true)) {
            binding.refresh.finishRefresh();
            showToastShort(getString(R.string.lack_family_info));
            showContentView();
        }
    }

    /**
     * 请求群控列表数据
     */
    public final boolean requestGroupList(int page, boolean isRefresh) {
        // Returns false when no family is selected, without calling the presenter. Callers must
        // then close refresh and loading themselves, because no finish callback will come.
        AccountFamilyBean accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        if (accountFamilyBean != null) {
            presenter.getGroupList(accountFamilyBean.getAppFamilyId(), page, isRefresh);
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {
        initRefreshListener();
        initLoadMoreListener();
        initChildClickListener();
        initItemLongClickListener();
        initItemClickListener();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void getGroupListEmpty() {
        // The reply can arrive after the fragment has left its activity, so the callback does
        // nothing without one.
        if (getActivity() == null) return;
        View emptyDataView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewSceneList, false);
        // Clearing the rows lets the adapter show the empty view instead of stale data.
        adapter.setNewInstance(null);
        adapter.setEmptyView(emptyDataView);
    }

    @Override
    public void getGroupListError(String message) {
        if (getActivity() == null) return;
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error, binding.recyclerViewSceneList, false);
        TextView tvErrorTip = errorView.findViewById(R.id.tv_error_tip);
        tvErrorTip.setText(message);
        TextView tvRetry = errorView.findViewById(R.id.tv_retry);
        // The retry button runs the same full reload as loadData.
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                hasNext = false;
                page = 1;
                if (!requestGroupList(page, true)) {
                    binding.refresh.finishRefresh();
                    showToastShort(getString(R.string.lack_family_info));
                    showContentView();
                }
            }
        });
        adapter.setNewInstance(null);
        adapter.setEmptyView(errorView);
    }

    @Override
    public void getGroupListFinish() {
        //关闭刷新
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getGroupListSuccess(boolean hasNext, List<GroupControlListBean> groupControlListBeans, boolean isFirstPage) {
        if (getActivity() == null) return;
        // The hasNext value from the reply decides whether the next load-more sends a request.
        this.hasNext = hasNext;
        //首页时先清空列表
        if (isFirstPage) adapter.setNewInstance(null);
        //加载数据为空
        View emptyDataView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewSceneList, false);
        // The empty view only shows while the adapter has no rows, for example when page 1 returns
        // an empty itemList. On later pages the earlier rows stay and the new ones are appended.
        adapter.setEmptyView(emptyDataView);
        adapter.addData(groupControlListBeans);
    }

    /**
     * 初始化刷新监听器
     */
    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNext = false;
                page = 1;
                if (!requestGroupList(page, true)) {
                    binding.refresh.finishRefresh();
                    showToastShort(getString(R.string.lack_family_info));
                    showContentView();
                }
            }
        });
    }

    /**
     * 点击子item
     */
    public final void initChildClickListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data.
                GroupControlListBean groupControlListBean = GroupControlListFragment.this.adapter.getData().get(position);
                // Both buttons send the row's device id and host group id. The reply comes back to
                // MessageHandler as MSG_GROUP_OPEN or MSG_GROUP_CLOSE and only shows its msg field
                // as a toast.
                if (view.getId() == R.id.tv_group_control_open) {
                    //开
                    Message message = handler.obtainMessage();
                    message.what = MSG_GROUP_OPEN;
                    SendCmdToCloudUtil.getInstance().setGroupDeviceOn(groupControlListBean.getDeviceId(), message, groupControlListBean.getHostGroupId());
                } else if (view.getId() == R.id.tv_group_control_close) {
                    //关
                    Message message = handler.obtainMessage();
                    message.what = MSG_GROUP_CLOSE;
                    SendCmdToCloudUtil.getInstance().setGroupDeviceOff(groupControlListBean.getDeviceId(), message, groupControlListBean.getHostGroupId());
                }
            }
        });
    }

    /**
     * 初始化Item长按监听器
     */
    private void initItemLongClickListener() {
        adapter.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    private void initItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), GroupControlDetailsActivity.class);
                // The row goes to the details screen as a Parcelable under the key
                // GroupControlListBean, so the cast needs the bean to be Parcelable.
                intent.putExtra("GroupControlListBean", (Parcelable) GroupControlListFragment.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 删除群控Item
     */
    public final void showDeleteDialog(int position) {
        // The dialog text puts the row's name between two string resources. On confirm, the delete
        // request JSON is built from the family id, device id, host group id and user id.
        CommonDeleteDialog deleteSceneDialog = new CommonDeleteDialog(getContext());
        deleteSceneDialog.setTitle(getString(R.string.reminder));
        deleteSceneDialog.setContent(getString(R.string.confirm_to_delete) + adapter.getData().get(position).getGroupControllerName() + getString(R.string.is_that_okay));
        deleteSceneDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                try {
                    //点击删除
                    GroupControlListBean groupControlListBean = adapter.getData().get(position);
                    JSONObject root = new JSONObject();
                    root.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
                    root.put("devid", groupControlListBean.getDeviceId());
                    root.put("hostGroupId", groupControlListBean.getHostGroupId());
                    root.put("userId", MyApplication.getInstance().getAppUserId());
                    // The loading dialog stays up until onDeleteResult hides it.
                    showLoading(getString(R.string.deleting_in_progress));
                    Message message = handler.obtainMessage();
                    message.what = MSG_GROUP_DELETE;
                    // arg1 carries the position at send time; onDeleteResult removes the saved row
                    // itself when the reply arrives.
                    message.arg1 = position;
                    // Saving the bean lets the reply remove this exact row even if the list was
                    // reloaded in the meantime. A second delete sent before the first reply
                    // replaces it.
                    pendingDeleteBean = groupControlListBean;
                    SendCmdToCloudUtil.getInstance().deleteGroupControl(groupControlListBean.getDeviceId(), message, root.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        new XPopup.Builder(getContext()).isLightStatusBar(true).asCustom(deleteSceneDialog).show();
    }

    /**
     * 响应消息
     */
    private void showResponseMessage(String returnJsonData) {
        // Shows only the server's msg field as a toast. A reply that is not JSON is logged, and
        // nothing is shown.
        try {
            JSONObject jsonObject = new JSONObject(returnJsonData);
            String isOk = jsonObject.optString("status");
            showToastShort(jsonObject.optString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收到事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupControlListRefresh(GroupControlListRefreshEvent groupControlListRefreshEvent) {
        // Handled on the main thread; reloads from page 1, like loadData.
        hasNext = false;
        page = 1;
        if (!requestGroupList(page, true)) {
            binding.refresh.finishRefresh();
            showToastShort(getString(R.string.lack_family_info));
            showContentView();
        }
    }

    /**
     * 删除家庭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFamily(FamilyDeleteEvent familyDeleteEvent) {
        // Waits 1500 ms, then reloads only if the deleted family id equals the current family's
        // id. The check runs after the delay, so it compares against whichever family is current
        // at that moment.
        Disposable subscribe = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        AccountFamilyBean accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
                        if (accountFamilyBean != null) {
                            if (accountFamilyBean.getAppFamilyId() == familyDeleteEvent.getAppFamilyId()) {
                                hasNext = false;
                                page = 1;
                                if (!requestGroupList(page, true)) {
                                    binding.refresh.finishRefresh();
                                    showToastShort(getString(R.string.lack_family_info));
                                    showContentView();
                                }
                            }
                        }
                    }
                });
        disposables.add(subscribe);
    }

    /**
     * 群控排序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortGroupControl(SortGroupControlEvent sortGroupControlEvent) {
        // Replaces the rows with the list carried by the event, without a request; page and
        // hasNext are left as they are.
        adapter.setNewInstance(sortGroupControlEvent.getGroupControlListBeans());
    }

    @Override
    public void topGroupControlSuccess() {
        // After a pin, the whole list is reloaded from page 1 rather than the row being moved
        // locally.
        hasNext = false;
        page = 1;
        if (!requestGroupList(page, true)) {
            binding.refresh.finishRefresh();
            showToastShort(getString(R.string.lack_family_info));
            showContentView();
        }
    }

    /**
     * Static, with a weak reference, so a pending reply does not keep the fragment alive. A
     * message is dropped once the fragment is collected or no longer added.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<GroupControlListFragment> fragmentWeakReference;

        public MessageHandler(Looper mainLooper, GroupControlListFragment groupControlListFragment) {
            super(mainLooper);
            fragmentWeakReference = new WeakReference<>(groupControlListFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            GroupControlListFragment groupControlListFragment = fragmentWeakReference.get();
            if (groupControlListFragment == null || !groupControlListFragment.isAdded()) return;
            switch (msg.what) {
                case MSG_GROUP_OPEN:
                case MSG_GROUP_CLOSE:
                    // msg.obj holds the reply, and toString() gives the JSON text parsed by the
                    // fragment.
                    groupControlListFragment.showResponseMessage(msg.obj.toString());
                    break;
                case MSG_GROUP_DELETE:
                    groupControlListFragment.onDeleteResult(msg.obj.toString(), msg.arg1);
                    break;
            }
        }
    }

    /**
     * Hides the deleting dialog first and toasts the msg field. The saved row is removed only when
     * status is the string "1". For example, {"status":"1"} removes it, while {"status":"0"} keeps
     * both the row and pendingDeleteBean.
     */
    public final void onDeleteResult(String returnJsonData, int position) {
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(returnJsonData);
            String isOk = jsonObject.optString("status");
            showToastShort(jsonObject.optString("msg"));
            if (isOk.equals("1") && pendingDeleteBean != null) {
                adapter.remove(pendingDeleteBean);
                pendingDeleteBean = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void openSortActivity(int position) {
        Intent intent = new Intent(getContext(), GroupControlSortActivity.class);
        // Passes the adapter's whole data list. The cast requires it to be an ArrayList of
        // Parcelable beans.
        intent.putParcelableArrayListExtra("GroupControlListBeanList", (ArrayList<? extends Parcelable>) adapter.getData());
        startActivity(intent);
    }

    public final void topItem(int position) {
        // Pins by groupId, not by device id; success comes back through topGroupControlSuccess.
        presenter.topGroupControl(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), adapter.getData().get(position).getGroupId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView. Clearing the disposables also cancels any pending
        // deleteFamily timer.
        EventBus.getDefault().unregister(this);
        if (disposables != null) disposables.clear();
    }
}
