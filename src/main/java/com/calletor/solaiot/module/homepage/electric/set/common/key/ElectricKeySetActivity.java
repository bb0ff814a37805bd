/*
 * Shows each sub-key of one electric device as a row and opens a separate editing screen when the
 * row's name, position or icon area is tapped. The family, room and device beans arrive as intent
 * extras in initData. initView creates the adapter and the handler and registers for EventBus
 * events, and initListener and loadData use that adapter, so they rely on initView having run
 * first. Edits made on other screens come back as posted ElectricStatusBean events and are merged
 * into the same list the adapter shows. ElectricKeyHandler applies a name-change reply carried in
 * a JSONObject message, using the position and subName fields.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.key;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricKeySetAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityElectricKeySetBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ElectricKeySetActivity extends BaseActivity {

    public ActivityElectricKeySetBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public ElectricKeySetAdapter adapter;
    public ElectricKeyHandler handler;

    /**
     * Read by ElectricKeyHandler when a MSG_SET_SUB_NAME reply arrives, so both must hold the
     * target row index and the new name before that message is handled.
     */
    public int position;
    public String subName;
    public static final int MSG_SET_SUB_NAME = 17;

    /**
     * The three extra keys must match the ones initData reads back with getParcelableExtra.
     */
    public static void openActivity(Context context,
                                    AccountFamilyBean accountFamilyBean,
                                    RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, ElectricKeySetActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    /**
     * position is an adapter position, and it indexes the same list loadData hands to the adapter,
     * so it picks the bean shown in the tapped row; an index outside the list throws.
     */
    public final void selectIcon(int position) {
        ElectricStatusBean electricStatusBean = electricBean.getElectricStatusBeanList().get(position);
        ElectricKeySelectIconActivity.openActivity(this, electricBean, electricStatusBean);
    }

    public final void modifyName(int position) {
        ElectricStatusBean electricStatusBean = electricBean.getElectricStatusBeanList().get(position);
        ElectricKeyModifyNameActivity.openActivity(this, electricBean, electricStatusBean);
    }

    public final void selectPosition(int position) {
        ElectricStatusBean electricStatusBean = electricBean.getElectricStatusBeanList().get(position);
        ElectricKeySelectPositionActivity.openActivity(this, accountFamilyBean, roomBean, electricBean, electricStatusBean);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // The child view id selects which editor to open; taps on any other child view are
                // ignored.
                if (id == R.id.layout_key_name) {
                    modifyName(position);
                } else if (id == R.id.layout_position) {
                    selectPosition(position);
                } else if (id == R.id.layout_modify_icon) {
                    selectIcon(position);
                }
            }
        });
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
    public void initToolBar() {
        binding.title.toolbar.setBackground(ContextCompat.getDrawable(this, R.color.color_f3f5f7));
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.key_settings));
    }

    @Override
    public void initView() {
        // Registration is what lets modifyPositionAndIcon receive events; onDestroy removes it.
        EventBus.getDefault().register((Object) this);

        // The handler is bound to the main looper, so handleMessage runs on the UI thread and can
        // touch the adapter directly.
        handler = new ElectricKeyHandler(getMainLooper(), this);

        adapter = new ElectricKeySetAdapter(R.layout.adapter_electric_key_set);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewElectricKeySet.setLayoutManager(linearLayoutManager);
        binding.recyclerViewElectricKeySet.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        adapter.setList(electricBean.getElectricStatusBeanList());
    }

    /**
     * Copies name, floor, room and icon from the event onto the first list element with an equal
     * appElectricStatusId, then refreshes every row. If nothing matches, the list is unchanged but
     * the refresh still runs. The handler posts an element of this same list, so this activity
     * receives that event too; the match is then that element, and it copies values onto itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean electricStatusBean) {
        for (ElectricStatusBean bean : electricBean.getElectricStatusBeanList()) {
            if (bean.getAppElectricStatusId() == electricStatusBean.getAppElectricStatusId()) {
                bean.setSubElectricName(electricStatusBean.getSubElectricName());
                bean.setAppFloorId(electricStatusBean.getAppFloorId());
                bean.setFloorName(electricStatusBean.getFloorName());
                bean.setAppRoomId(electricStatusBean.getAppRoomId());
                bean.setRoomName(electricStatusBean.getRoomName());
                bean.setElectricIcon(electricStatusBean.getElectricIcon());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister((Object) this);
    }

    /**
     * Holding the activity only through a WeakReference means a pending message does not keep a
     * finished activity alive; once it is collected, get() returns null and the message is
     * dropped.
     */
    public static class ElectricKeyHandler extends Handler {

        public final WeakReference<ElectricKeySetActivity> activityRef;

        public ElectricKeyHandler(@NonNull Looper looper, ElectricKeySetActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ElectricKeySetActivity activity = activityRef.get();
            if (activity != null) {
                // msg.obj must be a JSONObject or the cast throws. optString returns an empty
                // string for a missing key, so a reply without "status" is treated as a failure.
                JSONObject jsonObject = (JSONObject) msg.obj;
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("msg");
                if (msg.what == MSG_SET_SUB_NAME) {
                    activity.hideLoading();
                    activity.showToastShort(message);
                    // Only status "1" updates the row at activity.position and posts that updated
                    // element to other subscribers; the toast and hiding the loading view happen
                    // either way.
                    if (status.equals("1")) {
                        activity.electricBean.getElectricStatusBeanList().get(activity.position).setSubElectricName(activity.subName);
                        activity.adapter.notifyDataSetChanged();

                        EventBus.getDefault().post(activity.electricBean.getElectricStatusBeanList().get(activity.position));
                    }
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        // Every other init method reaches views through this binding, so it must be created here
        // before they run.
        binding = ActivityElectricKeySetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
