/*
 * Shows the current family's scenes in a pull-to-refresh list and runs the actions on them.
 * Loading goes through the presenter's getSightList, whose callbacks replace the adapter's data or
 * put in an empty or error view. sceneList is shared by those callbacks, the adapter and the row
 * handlers, and the row handlers index it by adapter position. Row actions either call the
 * presenter or send per-device commands through SendCmdToCloudUtil, whose replies come back as
 * Messages on FragmentHandler. EventBus events for family deletion, list refresh and sorting
 * re-enter the same paths. initListener and loadData rely on the adapter, handler and disposables
 * created in initView.
 */
package com.calletor.solaiot.module.intellect.scene;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.scene.SceneModeListAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SceneDeviceBean;
import com.calletor.solaiot.databinding.FragmentSceneModeBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.family.FamilyDeleteEvent;
import com.calletor.solaiot.event.scene.SceneListRefreshEvent;
import com.calletor.solaiot.event.scene.SortSceneEvent;
import com.calletor.solaiot.module.intellect.scene.modify.ModifySceneActivity;
import com.calletor.solaiot.module.intellect.scene.sort.SceneSortActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.net.NetWork;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lxj.xpopup.XPopup;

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

public class SceneModeFragment extends BaseMvpFragment<SceneModeContract.View, SceneModeContract.Presenter> implements SceneModeContract.View, SceneModeListAdapter.OnSceneStateListener {
    /**
     * Values for Message.what on messages handed to SendCmdToCloudUtil; FragmentHandler switches
     * on them to choose how the reply string is shown.
     */
    public static final int MSG_EXECUTE_SIGHT = 17;
    public static final int MSG_UPDATE_ELECTRIC = 34;
    public static final int MSG_SHOW_TIP = 51;

    public FragmentSceneModeBinding binding;

    /**
     * Rows behind the adapter, indexed by the positions the row handlers receive; replaced by
     * getSightListSuccess and sortScene.
     */
    public List<SceneBean> sceneList;
    public SceneModeListAdapter adapter;
    /**
     * Family cached in initData; null means none was available, and the load paths re-read it from
     * MyApplication before giving up.
     */
    public AccountFamilyBean accountFamily;
    /**
     * Holds the delayed family-deletion timers so onDestroyView can clear them.
     */
    public CompositeDisposable disposables;
    public FragmentHandler handler;

    @Override
    public SceneModeContract.View createView() {
        return this;
    }

    @Override
    public void initListener() {
        setupRefresh();
        setupItemClick();
        setupItemLongClick();
        setupItemChildClick();
    }

    private void setupItemChildClick() {
        // Child clicks: the execute icon runs the scene on each of its devices, and the sync icon
        // pushes it to devices whose gateway is not yet synced.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            if (id == R.id.image_execute_scene) {
                executeSightOnDevices(i);
            } else if (id == R.id.image_sync) {
                syncElectricOnDevices(i);
            }
        });
    }

    private void setupItemLongClick() {
        // Long press opens the delete, sort and pin menu, which calls back into this fragment.
        adapter.setOnItemLongClickListener(new SceneOperateLongClickListener(this));
    }

    private void setupItemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row opens the editor with that row's SceneBean.
            ModifySceneActivity.openActivity(context, sceneList.get(position));
        });
    }

    private void setupRefresh() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // With no cached family, the refresh ends at once with a toast, and the cache is
                // re-read so a later pull can go ahead.
                if (accountFamily == null) {
                    accountFamily = MyApplication.getInstance().getAccountFamilyBean();
                    binding.refresh.finishRefresh();
                    showToastShort(getString(R.string.lack_family_info));
                    showContentView();
                    return;
                }

                // false: a manual refresh never scrolls to the last row; the family id is read
                // from MyApplication, not from the cache.
                presenter.getSightList(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), false);
            }
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initData() {
        accountFamily = MyApplication.getInstance().getAccountFamilyBean();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The main looper makes command replies run on the UI thread, where they may touch views
        // and toasts.
        handler = new FragmentHandler(Looper.getMainLooper(), this);
        disposables = new CompositeDisposable();
        adapter = new SceneModeListAdapter();
        adapter.setOnSceneStateListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerViewSceneList.setLayoutManager(mLinearLayoutManager);
        binding.recyclerViewSceneList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The loading view goes up first; the no-family branch switches back to content.
        showLoadingView();

        if (accountFamily == null) {
            accountFamily = MyApplication.getInstance().getAccountFamilyBean();
            binding.refresh.finishRefresh();
            showToastShort(getString(R.string.lack_family_info));
            showContentView();
            return;
        }

        presenter.getSightList(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFamily(FamilyDeleteEvent event) {
        // Waits 1.5 s before checking. If the deleted family is the one on screen, it re-reads the
        // current family and starts a pull-to-refresh, which reloads through setupRefresh's
        // listener or shows the missing-family toast when none remains. The timer is kept in
        // disposables so it is cleared with the view.
        Disposable disposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // For example, showing family 5 and getting a deletion event for 5
                        // reloads, while an event for family 7 is ignored.
                        if (null != accountFamily && accountFamily.getAppFamilyId() == event.getAppFamilyId()) {
                            accountFamily = MyApplication.getInstance().getAccountFamilyBean();
                            binding.refresh.autoRefresh();
                        }
                    }
                });
        disposables.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sceneListRefreshEvent(SceneListRefreshEvent event) {
        // Re-reads the family on each event so a switched family is picked up;
        // event.isScrollToPosition decides whether the list then jumps to its last row.
        accountFamily = MyApplication.getInstance().getAccountFamilyBean();
        if (accountFamily == null) {
            return;
        }
        presenter.getSightList(String.valueOf(accountFamily.getAppFamilyId()), event.isScrollToPosition());
    }

    @Override
    public View setLayoutView() {
        binding = FragmentSceneModeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SceneModeContract.Presenter createPresenter() {
        return new SceneModePresenter();
    }

    @Override
    public void getSightListEmpty() {
        // Skipped once detached, since inflating the empty view needs the activity.
        if (getActivity() == null)
            return;
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewSceneList, false);
        // Clearing the rows lets the empty view show in place of stale data.
        adapter.setNewInstance(null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void getSightListError(String message) {
        if (getActivity() == null)
            return;
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error, binding.recyclerViewSceneList, false);
        TextView tvErrorTip = errorView.findViewById(R.id.tv_error_tip);
        tvErrorTip.setText(message);
        TextView tvRetry = errorView.findViewById(R.id.tv_retry);
        // Retry repeats loadData's steps, including the missing-family toast.
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                if (accountFamily == null) {
                    accountFamily = MyApplication.getInstance().getAccountFamilyBean();
                    binding.refresh.finishRefresh();
                    showToastShort(getString(R.string.lack_family_info));
                    showContentView();
                    return;
                }

                presenter.getSightList(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), false);
            }
        });
        adapter.setNewInstance(null);
        adapter.setEmptyView(errorView);
    }

    @Override
    public void getSightListSuccess(List<SceneBean> sceneList, boolean refreshList) {
        if (getActivity() == null)
            return;
        // Keeps the same list the adapter shows so that row positions line up with sceneList
        // indexes.
        this.sceneList = sceneList;
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewSceneList, false);
        // The empty view is set before the data so a zero-length result still shows a placeholder.
        adapter.setEmptyView(emptyView);
        adapter.setNewInstance(sceneList);
        if (refreshList) {
            // Scrolls to the last row; with 8 rows that is position 7.
            binding.recyclerViewSceneList.scrollToPosition(adapter.getData().size() - 1);
        }
    }

    @Override
    public void deleteSightSuccess(int position) {
        // After the server delete, each device in the scene is told to drop the sight id; a null
        // device list skips this. The row is then removed from sceneList and the adapter redrawn.
        List<SceneDeviceBean> sceneDeviceBeanList = sceneList.get(position).getSceneDeviceBeanList();
        if (sceneDeviceBeanList != null) {
            for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeanList) {
                SendCmdToCloudUtil.getInstance().delSight(sceneDeviceBean.getDevId(), null, String.valueOf(sceneList.get(position).getSightId()));
            }
        }

        sceneList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSightListFinish() {
        binding.refresh.finishRefresh();
    }

    @Override
    public void sightStateSuccess(String state, int position) {
        // Sends the new status ("1" or "0", parsed to an int) to each device, then stores it on
        // the bean so refreshSwitchState shows it from now on.
        List<SceneDeviceBean> sceneDeviceBeanList = sceneList.get(position).getSceneDeviceBeanList();
        for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeanList) {
            SendCmdToCloudUtil.getInstance().editSightStatus(sceneDeviceBean.getDevId(), null, String.valueOf(sceneList.get(position).getSightId()), Integer.parseInt(state));
        }

        sceneList.get(position).setSwitchStatus(Integer.parseInt(state));
    }

    @Override
    public void sightStateFailed(int position) {
        // The switch has already moved when toggled, so a failure sets it back to the stored
        // status.
        refreshSwitchState(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and clearing pending timers stops later callbacks from reaching a view
        // that no longer exists.
        EventBus.getDefault().unregister(this);
        if (disposables != null)
            disposables.clear();
    }

    /**
     * Delivers cloud command results back to the fragment on the main thread.
     */
    public static class FragmentHandler extends Handler {
        /**
         * Weak, so a queued reply does not keep a destroyed fragment in memory.
         */
        public final WeakReference<SceneModeFragment> fragmentWeakReference;

        public FragmentHandler(@NonNull Looper looper, SceneModeFragment fragment) {
            super(looper);
            this.fragmentWeakReference = new WeakReference<SceneModeFragment>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SceneModeFragment fragment = fragmentWeakReference.get();
            // Drops replies that arrive after the fragment is gone or detached.
            if (fragment == null || !fragment.isAdded())
                return;
            switch (msg.what) {
                case MSG_SHOW_TIP:
                    fragment.showJsonToast(msg.obj.toString());
                    break;
                case MSG_EXECUTE_SIGHT:
                    fragment.showCommandMsg(msg.obj.toString());
                    break;
                case MSG_UPDATE_ELECTRIC:
                    fragment.parseStatusResult(msg.obj.toString());
                    break;
            }
        }
    }

    public final void syncElectricOnDevices(int position) {
        List<SceneDeviceBean> sceneDeviceBeanList = sceneList.get(position).getSceneDeviceBeanList();
        for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeanList) {
            // only devices whose gateway has not been synced yet
            if (sceneDeviceBean.getGatewaySync() != 0) {
                continue;
            }
            // A fresh Message for each device, since a Message can be sent only once; each
            // device's reply comes back on its own.
            Message bindMsg = handler.obtainMessage();
            bindMsg.what = MSG_UPDATE_ELECTRIC;
            SendCmdToCloudUtil.getInstance().updateSightElectric(sceneDeviceBean.getDevId(), bindMsg, String.valueOf(sceneList.get(position).getSightId()));
        }
    }

    /**
     * Handles sync replies: status "1" asks the user to refresh by hand, and any other value shows
     * the server's msg. A missing status reads as an empty string from optString and takes the msg
     * branch. Unparsable text is only logged.
     */
    public final void parseStatusResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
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

    public final void executeSightOnDevices(int position) {
        // Sends execute to each device of the scene with its own MSG_EXECUTE_SIGHT message, so
        // each reply is toasted separately.
        List<SceneDeviceBean> sceneDeviceBeanList = sceneList.get(position).getSceneDeviceBeanList();
        for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeanList) {
            Message bindMsg = handler.obtainMessage();
            bindMsg.what = MSG_EXECUTE_SIGHT;
            SendCmdToCloudUtil.getInstance().executeSight(sceneDeviceBean.getDevId(), bindMsg, String.valueOf(sceneList.get(position).getSightId()));
        }
    }

    /**
     * Handles MSG_SHOW_TIP replies by toasting their msg field; a parse error is only logged.
     */
    public final void showJsonToast(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            String showMsg = jsonObject.optString("msg");
            showToastShort(showMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showCommandMsg(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On confirm, the delete goes ahead only if each device's gateway is known and connected. One
     * offline gateway stops it with a toast. A scene with no devices goes straight to the
     * presenter.
     */
    public final void showDeleteDialog(int position) {
        CommonDeleteDialog dialog = new CommonDeleteDialog(context);
        dialog.setTitle(getString(R.string.reminder));
        // The message joins prompt, scene name and question with no separator added.
        dialog.setContent(getString(R.string.confirm_to_delete) + sceneList.get(position).getSightName() + getString(R.string.is_that_okay));
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                List<SceneDeviceBean> sceneDeviceBeanList = sceneList.get(position).getSceneDeviceBeanList();
                if (sceneDeviceBeanList != null && sceneDeviceBeanList.size() != 0) {
                    boolean isTipShow = false;
                    for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeanList) {
                        NetWork gateway = MyApplication.getInstance().getGateway(sceneDeviceBean.getDevId());
                        if (gateway == null || !gateway.isConnected()) {
                            isTipShow = true;
                            break;
                        }
                    }
                    if (isTipShow) {
                        showToastShort(getString(R.string.gateway_offline_please_check_before_deleting));
                        return;
                    }
                }
                // The position is passed through so deleteSightSuccess removes the same row.
                presenter.deleteSight(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), String.valueOf(sceneList.get(position).getSightId()), position);
            }
        });
        new XPopup.Builder(context)
                .asCustom(dialog)
                .show();
    }

    /**
     * Builds a pin request such as {"appFamilyId":12,"sightId":40}; topSightSuccess then reloads
     * the list to show the new order.
     */
    public final void sendTopSight(int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamily.getAppFamilyId());
            jsonObject.put("sightId", sceneList.get(position).getSightId());
            presenter.topSight(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void topSightSuccess() {
        // With no cached family it only restores the content view; otherwise it reloads from the
        // server without scrolling.
        if (accountFamily == null) {
            accountFamily = MyApplication.getInstance().getAccountFamilyBean();
            showContentView();
            return;
        }

        presenter.getSightList(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), false);
    }

    public final void openSortPage(int position) {
        // The cast requires sceneList to be an ArrayList.
        SceneSortActivity.openActivity(context, accountFamily, (ArrayList<SceneBean>) sceneList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortScene(SortSceneEvent event) {
        // Shows the order chosen on the sort page without reloading from the server.
        sceneList = event.getSceneBeanList();
        adapter.setNewInstance((ArrayList<SceneBean>) sceneList);
    }

    @Override
    public void clickSceneState(int position, boolean state) {
        // A toggle is sent only when each gateway of the scene is known and connected; otherwise
        // the switch is set back and a toast shown.
        boolean isTipShow = false;
        List<SceneDeviceBean> sceneDeviceBeanList = sceneList.get(position).getSceneDeviceBeanList();

        for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeanList) {
            NetWork gateway = MyApplication.getInstance().getGateway(sceneDeviceBean.getDevId());
            if (gateway == null || !gateway.isConnected()) {
                isTipShow = true;
            }
        }
        if (isTipShow) {
            refreshSwitchState(position);
            showToastShort(getString(R.string.gateway_offline_please_check_before_operation));
            return;
        }

        // true maps to "1" and false to "0"; the position comes back in sightStateSuccess or
        // sightStateFailed to update that row.
        presenter.sightState(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), String.valueOf(sceneList.get(position).getSightId()), state ? "1" : "0", position);
    }

    private void refreshSwitchState(int position) {
        // getViewByPosition gives null when the row has no bound view, and then nothing is
        // changed.
        SwitchCompat switchCompat = (SwitchCompat) adapter.getViewByPosition(position, R.id.switch_compat);
        if (switchCompat != null) {
            switchCompat.setChecked(sceneList.get(position).getSwitchStatus() == 1);
        }
    }
}
