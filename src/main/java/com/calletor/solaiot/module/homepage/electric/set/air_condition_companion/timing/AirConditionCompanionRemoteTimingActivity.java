/*
 * Shows the list of scheduled timings for one remote on an infrared device, and lets the user add,
 * edit, delete or switch each one on and off. The launching intent supplies the family bean and
 * the floor, room, infrared, remote and appliance ids, and this screen passes them on to the add
 * and edit screens. The list is fetched through WifiControllerModel, and each encrypted JSON reply
 * is decrypted with the CLOUD AESUtils instance before it is read. Each request adds its
 * Disposable to one shared CompositeDisposable, which onDestroy clears. A pull-to-refresh, a retry
 * tap or a posted refresh event reloads the whole list.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.timing;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_companion.AirCompanionRemoteTimingAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_companion.AirCompanionRemoteTimingBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionTimingBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.air_condition_companion.AirConditionCompanionRemoteTimingRefreshEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调伴侣 遥控器 定时
 */
public class AirConditionCompanionRemoteTimingActivity extends BaseActivity {

    // ViewBinding
    public ActivityAirConditionCompanionTimingBinding binding;
    // 订阅管理
    public CompositeDisposable disposables;
    // 家庭账户信息
    public AccountFamilyBean accountFamily;
    // 楼层id
    public int appFloorId;
    // 房间id
    public int appRoomId;
    // 红外id
    public String infraredId;
    // 遥控器id
    public String remoteId;
    // appElectricId
    public int appElectricId;
    // electricName
    public String electricName;
    // electricType
    public String electricType;
    // Adapter
    public AirCompanionRemoteTimingAdapter adapter;

    @Override
    public View setLayoutView() {
        // The binding is kept in a field because every later init method and callback reaches its
        // views through it, so this must run before them or they would throw a
        // NullPointerException.
        binding = ActivityAirConditionCompanionTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registering here pairs with the unregister in onDestroy; without it the refresh event
        // handler below would never be called.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // The adapter is created here, before the listener bindings that call adapter setters, so
        // those bindings find a non-null adapter.
        adapter = new AirCompanionRemoteTimingAdapter(R.layout.adapter_air_companion_remote_timing);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirCompanionRemoteTiming.setAdapter(adapter);
        binding.recyclerViewAirCompanionRemoteTiming.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        // Missing int extras fall back to -1, so a value of -1 means the caller did not send that
        // id.
        appFloorId = intent.getIntExtra("appFloorId", -1);
        appRoomId = intent.getIntExtra("appRoomId", -1);
        // These two ids are the only extras this screen itself sends with every list, delete and
        // status request.
        infraredId = intent.getStringExtra("infraredId");
        remoteId = intent.getStringExtra("remoteId");
        appElectricId = intent.getIntExtra("appElectricId", -1);
        electricName = intent.getStringExtra("electricName");
        electricType = intent.getStringExtra("electricType");
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout so the loading, error, empty-network and
        // content states replace the list area, and the retry listener is only set when attach
        // returned a view.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                // A retry shows the full loading view first, the same way loadData starts, and
                // then repeats the list request.
                showLoadingView();
                loadTimings();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.timing));
        binding.title.toolbarSubtitle.setText(getString(R.string.add_timing));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    /**
     * Runs on the main thread whenever an AirConditionCompanionRemoteTimingRefreshEvent is posted,
     * so the adapter can be updated directly; it reloads the whole list rather than patching one
     * row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void airConditionCompanionRemoteTimingRefresh(AirConditionCompanionRemoteTimingRefreshEvent event) {
        // 更新数据
        loadTimings();
    }

    @Override
    public void initListener() {
        // 按钮点击事件
        bindAddClick();
        // 刷新事件
        bindRefresh();
        // 状态监听
        bindStateListener();
        // 长按删除点击事件
        bindLongClick();
        // item点击
        bindItemClick();
    }

    public final void bindAddClick() {
        // throttleFirst lets the first tap through and drops taps in the next second: taps at 0 s
        // and 0.4 s open one add screen, and a tap at 1.2 s opens a second.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionRemoteTimingActivity.this, AirConditionCompanionRemoteAddTimingActivity.class);
                        // Copying all extras of this screen's own intent forwards the family bean
                        // and every id to the add screen without listing them again.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    private void bindRefresh() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads without showing the full loading view; endRequest in
                // loadTimings stops the pull animation.
                loadTimings();
            }
        });
    }

    public final void bindStateListener() {
        adapter.setOnStateListener(new AirCompanionRemoteTimingAdapter.OnStateListener() {
            @Override
            public void clickState(int position, boolean status) {
                // 直接修改状态
                showLoading(getString(R.string.modify_ing));
                // The switch position the user just set is sent as the new status; the stored bean
                // is only changed once the server accepts it.
                updateStatus(position, status);
            }
        });
    }

    public final void bindLongClick() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 删除处理
                CommonDeleteDialog dialog = new CommonDeleteDialog(AirConditionCompanionRemoteTimingActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.are_you_sure_you_want_to_delete));
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        showLoading(getString(R.string.deleting_in_progress));
                        // The position is captured from the long press and used later to look up
                        // the timing id and to remove the row.
                        deleteTiming(position);
                    }
                });
                // XPopup shows the custom delete dialog; confirm is the only path that starts a
                // delete request.
                new XPopup.Builder(AirConditionCompanionRemoteTimingActivity.this)
                        .asCustom(dialog)
                        .show();
                // Returning true consumes the long press, so the edit screen does not open as well.
                return true;
            }
        });
    }

    public final void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 跳转到修改界面
                Intent intent = new Intent(AirConditionCompanionRemoteTimingActivity.this, AirConditionCompanionRemoteModifyTimingActivity.class);
                intent.putExtras(getIntent());
                // The cast requires AirCompanionRemoteTimingBean to implement Parcelable,
                // otherwise this throws a ClassCastException when the item is tapped.
                intent.putExtra("AirCompanionRemoteTimingBean", (Parcelable) AirConditionCompanionRemoteTimingActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // The first load shows the full loading view; later reloads from refresh or events leave
        // the current view until the reply arrives.
        showLoadingView();
        loadTimings();
    }

    public final void loadTimings() {
        WifiControllerModel model = new WifiControllerModel();
        // Every call builds a new model and observer, and startRequest adds the request's
        // Disposable to the shared set so onDestroy can cancel it.
        model.getScheduledTasks(infraredId, remoteId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject root = new JSONObject(instance.decrypt(s));
                    // optBoolean returns false when the key is missing, so a reply without a
                    // success flag falls into the error branch, where optString gives an empty
                    // message if msg is also missing.
                    if (root.optBoolean("success")) {
                        // 获取数据
                        JSONArray result = root.optJSONArray("result");
                        // A missing or empty result array is treated the same way: the list is
                        // cleared and the empty-data layout is shown.
                        if (result != null && result.length() > 0) {
                            List<AirCompanionRemoteTimingBean> beans = new ArrayList<>();
                            for (int i = 0; i < result.length(); i++) {
                                AirCompanionRemoteTimingBean bean = new AirCompanionRemoteTimingBean();
                                JSONObject timingObject = result.optJSONObject(i);
                                // optInt and optString return 0 and an empty string for missing
                                // keys, so a timing without an id gets timing id 0.
                                bean.setTimingId(timingObject.optInt("id"));
                                bean.setStatus(timingObject.optInt("status"));
                                bean.setTime(timingObject.optString("time"));
                                bean.setLoops(timingObject.optString("loops"));
                                bean.setTimezoneId(timingObject.optString("timezone_id"));
                                // Only the power value is read from the nested dp_action object;
                                // other keys in it are ignored.
                                JSONObject dpActionObject = timingObject.optJSONObject("dp_action");
                                bean.setPower(dpActionObject.optInt("power"));
                                beans.add(bean);
                            }
                            // setList replaces the entire data set, so rows from an earlier load
                            // never remain next to new ones.
                            adapter.setList(beans);
                        } else {
                            adapter.setList(null);
                            adapter.setEmptyView(R.layout.view_adapter_empty_data);
                        }
                        // 显示内容界面
                        showContentView();
                    } else {
                        String msg = root.optString("msg");
                        // A reply the server marks as unsuccessful switches the whole screen to
                        // the error view, showing the server's message.
                        showErrorView(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // onFailed shows the error view while onError shows the no-network view, so the
                // two kinds of failure look different on screen.
                showErrorView(msg);
            }

            @Override
            public void onError(int errorType, String msg) {
                showNoNetworkView(msg);
            }

            @Override
            public void endRequest() {
                // The pull-to-refresh animation is finished here whether the request succeeded or
                // not.
                binding.refresh.finishRefresh();
            }
        });
    }

    public final void deleteTiming(int position) {
        WifiControllerModel model = new WifiControllerModel();
        // The timing id is read from the adapter row at the moment the delete starts, using the
        // position captured at the long press.
        model.deleteScheduledTasks(infraredId, remoteId, adapter.getData().get(position).getTimingId(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject root = new JSONObject(instance.decrypt(s));
                    if (root.optBoolean("success")) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        // 移除item
                        adapter.removeAt(position);
                        // 判断是否空数据
                        if (adapter.getData().size() == 0) {
                            adapter.setList(null);
                            adapter.setEmptyView(R.layout.view_adapter_empty_data);
                        }
                    } else {
                        String msg = root.optString("msg");
                        showFailedToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures here only show a toast, and the row stays in the list.
                showFailedToast(msg);
            }

            @Override
            public void onError(int errorType, String msg) {
                showFailedToast(msg);
            }

            @Override
            public void endRequest() {
                // hideLoading closes the dialog opened by showLoading before deleteTiming was
                // called, once the request has ended.
                hideLoading();
            }
        });
    }

    public final void updateStatus(int position, boolean status) {
        WifiControllerModel model = new WifiControllerModel();
        // The boolean status is sent as the requested new state for the timing at this position.
        model.updateScheduledTasksStatus(infraredId, remoteId, adapter.getData().get(position).getTimingId(), status, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject root = new JSONObject(instance.decrypt(s));
                    if (root.optBoolean("success")) {
                        // The bean stores status as 1 or 0; keeping it in step with the switch
                        // lets the revert code below restore the last confirmed value.
                        adapter.getData().get(position).setStatus(status ? 1 : 0);
                        showSuccessToast(getString(R.string.setting_successful));
                    } else {
                        String msg = root.optString("msg");
                        showFailedToast(msg);
                        // The switch has already moved, so a rejected change puts it back from the
                        // bean's unchanged status: if stored status is 1 and the user turns it
                        // off, setChecked(1 == 1) turns it back on.
                        SwitchCompat switchCompat = (SwitchCompat) adapter.getViewByPosition(position, R.id.switch_compat);
                        // The null check skips the revert when the adapter returns no view for
                        // that position.
                        if (null != switchCompat) {
                            // 切换回原状态
                            switchCompat.setChecked(adapter.getData().get(position).getStatus()==1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showFailedToast(msg);
                // The same revert runs when the request fails, so the switch always shows the
                // server's last confirmed state.
                SwitchCompat switchCompat = (SwitchCompat) adapter.getViewByPosition(position, R.id.switch_compat);
                if (null != switchCompat) {
                    // 切换回原状态
                    switchCompat.setChecked(adapter.getData().get(position).getStatus()==1);
                }
            }

            @Override
            public void onError(int errorType, String msg) {
                showFailedToast(msg);
                // A network error gets the same revert and toast as a failed request.
                SwitchCompat switchCompat = (SwitchCompat) adapter.getViewByPosition(position, R.id.switch_compat);
                if (null != switchCompat) {
                    // 切换回原状态
                    switchCompat.setChecked(adapter.getData().get(position).getStatus()==1);
                }
            }

            @Override
            public void endRequest() {
                // hideLoading closes the dialog that clickState opened before calling
                // updateStatus.
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != disposables) {
            // clear disposes every pending list, delete and status request, so no callback reaches
            // the views after the screen is destroyed.
            disposables.clear();
        }
        // Unregistering matches the register in initView, so refresh events no longer reach a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
