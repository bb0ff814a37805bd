/*
 * Shows one compound switch on two tabbed pages and keeps them in step with the cloud. After the
 * presenter returns the switch detail, setupViewPager builds the pager and tabs, and a state query
 * is sent with a message bound to ActivityHandler. The reply comes back on the main thread to
 * parseStatusResponse, which posts per-port status on EventBus and broadcasts an offline notice
 * when the device is marked failed. EventBus subscribers rename the title, close the screen on
 * deletion, or fetch the detail again through the quiet refresh path. initToolBar, the retry
 * listener and loadData all read the beans that initData reads from the intent, so initData must
 * run before them.
 */
package com.calletor.solaiot.module.homepage.electric.control.compound_switch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.CompoundSwitchAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.CompoundSwitchBean;
import com.calletor.solaiot.bean.electric.CompoundSwitchStatusBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCompoundSwitchBinding;
import com.calletor.solaiot.event.electric.CompoundSwitchRefreshEvent;
import com.calletor.solaiot.event.electric.CompoundSwitchStatusEvent;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.event.electric.SightPanelEvent;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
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
 * 复合开关Activity
 */
public class CompoundSwitchActivity extends BaseMvpActivity<CompoundSwitchContract.View, CompoundSwitchContract.Presenter> implements CompoundSwitchContract.View {
    /**
     * Inflated in setLayoutView, and every view access in this class goes through it.
     */
    public ActivityCompoundSwitchBinding binding;
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    /**
     * Taken from the intent and replaced by modifyElectricName when a renamed bean with the same
     * appElectricId arrives.
     */
    public ElectricBean electricBean;
    /**
     * Tab i shows title i, so this order must match the page order the adapter supplies: index 0
     * is the ordinary switch and index 1 is the scene switch.
     */
    public List<String> tabTitles;
    /**
     * The what code that marks a message as the reply to the state query sent in
     * getCompDetailSuccess.
     */
    public static final int MSG_GET_ELE_STATE = 17;
    public ActivityHandler handler;
    /**
     * Kept in a field after attach so the tab and pager link stays referenced for the life of the
     * screen.
     */
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public CompoundSwitchContract.View createView() {
        return this;
    }

    @Override
    public CompoundSwitchContract.Presenter createPresenter() {
        return new CompoundSwitchPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCompoundSwitchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        // attach can yield null, and the retry listener is only set when a status view exists.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry uses the full load path, so the loading, content and error views are
                    // shown again.
                    presenter.getCompDetail(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId());
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // The title starts from the intent bean and is rewritten only by modifyElectricName.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; every @Subscribe method below reads
        // familyBean, roomBean or electricBean.
        EventBus.getDefault().register(this);
        // Bound to the main looper, so handleMessage and the UI work in parseStatusResponse run on
        // the UI thread.
        handler = new ActivityHandler(this.getMainLooper(), this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The three extra keys must match what the caller puts in the intent, or these beans are
        // null and the later getters throw.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.ordinary_switch));
        // Two titles for the two pages; the tab mediator looks them up by position.
        tabTitles.add(getString(R.string.scene_switch));
    }

    @Override
    public void initListener() {
        initSubtitleClick();
    }

    @Override
    public void loadData() {
        presenter.getCompDetail(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {

    }

    @Override
    public void getCompDetailSuccess(CompoundSwitchBean bean) {
        // The pager is built before the state query goes out. The message carries
        // MSG_GET_ELE_STATE, and handleMessage expects the reply text in obj.
        setupViewPager(bean);
        Message message = handler.obtainMessage();
        message.what = MSG_GET_ELE_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
    }


    /**
     * Static and holding only a weak reference, so a queued reply does not keep a finished
     * activity in memory.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<CompoundSwitchActivity> activityWeakReference;

        public ActivityHandler(Looper looper, CompoundSwitchActivity activity) {
            super(looper);
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            CompoundSwitchActivity activity = activityWeakReference.get();
            // The activity has already been collected, so the reply is dropped.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_GET_ELE_STATE:
                    activity.parseStatusResponse(msg.obj.toString());
                    break;

            }
        }
    }

    /**
     * Reads the state reply. With status "1", only the first entry of data is used. Sample input:
     * {"status":"1","data":[{"IsFailed":"0","MultiElectrics":[{"ZigBeePort":"2","Status":"1","IsSightpanel":"0"}]}]}
     * gives one status bean with port "2", and it is posted without any offline broadcast. With
     * status "0x01", only msg is shown. Any other status shows msg and broadcasts offline only if
     * the bean is already marked failed. A JSONException is only printed.
     */
    public final void parseStatusResponse(String obj) {
        try {
            JSONObject response = new JSONObject(obj);
            String status = response.optString("status");
            String msg = response.optString("msg");
            JSONArray data = response.optJSONArray("data");
            if (status.equals("1")) {
                // A missing data array or a missing first entry ends parsing quietly.
                JSONObject object = data == null ? null : data.optJSONObject(0);
                if (object == null) {
                    return;
                }
                String isFailed = object.optString("IsFailed");
                JSONArray multiElectrics = object.optJSONArray("MultiElectrics");
                // Marks the bean failed before broadcasting, so later non-"1" replies take the
                // rebroadcast branch at the else below. Parsing continues, so port states are
                // still posted.
                if (isFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // Delivery is limited to receivers in the named package.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                //更新View
                if (multiElectrics == null || multiElectrics.length() == 0) {
                    return;
                }
                // Port fields stay strings here; each entry maps to one status bean in reply
                // order.
                List<CompoundSwitchStatusBean> statusBeanList = new ArrayList<>();
                for (int i = 0; i < multiElectrics.length(); i++) {
                    JSONObject statusObject = multiElectrics.optJSONObject(i);
                    CompoundSwitchStatusBean statusBean = new CompoundSwitchStatusBean();
                    statusBean.setZigBeePort(statusObject.optString("ZigBeePort"));
                    statusBean.setStatus(statusObject.optString("Status"));
                    statusBean.setIsSightPanel(statusObject.optString("IsSightpanel"));
                    statusBeanList.add(statusBean);
                }
                CompoundSwitchStatusEvent compoundSwitchStatusEvent = new CompoundSwitchStatusEvent();
                compoundSwitchStatusEvent.setCompoundSwitchStatusBeanList(statusBeanList);
                // Subscribers get the whole list in one event rather than one event per port.
                EventBus.getDefault().post(compoundSwitchStatusEvent);
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                // The failed flag is only ever set to 1 in this class, by the branch above or by
                // the caller's bean.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    //广播电器离线
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViewPager(CompoundSwitchBean bean) {
        // A limit of 2 keeps both pages alive, so neither page is rebuilt when the user switches
        // tabs.
        binding.viewPagerCompoundSwitch.setOffscreenPageLimit(2);
        // The adapter receives the fetched detail together with the three context beans. A later
        // refresh does not rebuild it; refreshGetCompDetailSuccess posts the new bean instead.
        CompoundSwitchAdapter adapter = new CompoundSwitchAdapter(getSupportFragmentManager(), getLifecycle(), familyBean, roomBean, electricBean, bean);
        binding.viewPagerCompoundSwitch.setAdapter(adapter);
        // Restyles the tabs on each page change; it is removed in onDestroy.
        binding.viewPagerCompoundSwitch.registerOnPageChangeCallback(pageChangeCallback);
        // Each tab gets a plain TextView in the unselected style (17sp grey). onPageSelected
        // relies on this custom view being a TextView.
        tabLayoutMediator = new TabLayoutMediator(binding.tabCompoundSwitch, binding.viewPagerCompoundSwitch, (tab, position) -> {
            TextView textView = new TextView(CompoundSwitchActivity.this);
            textView.setText(tabTitles.get(position));
            textView.setTextSize(17);
            textView.setTextColor(ContextCompat.getColor(CompoundSwitchActivity.this, R.color.color_757F8E));
            tab.setCustomView(textView);
        });
        tabLayoutMediator.attach();
    }

    /**
     * For position 1, tab 1 becomes 20sp dark and tab 0 returns to 17sp grey. Every tab is reset
     * on each call, so exactly one tab looks selected.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int tabCount = binding.tabCompoundSwitch.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = binding.tabCompoundSwitch.getTabAt(i);
                // The cast is valid because the mediator set a TextView as every tab's custom
                // view.
                TextView customView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    customView.setTextSize(20);
                    customView.setTextColor(ContextCompat.getColor(CompoundSwitchActivity.this, R.color.color_0D0C0B));
                } else {
                    customView.setTextSize(17);
                    customView.setTextColor(ContextCompat.getColor(CompoundSwitchActivity.this, R.color.color_757F8E));
                }
            }
        }
    };

    @SuppressLint("CheckResult")
    private void initSubtitleClick() {
        // throttleFirst passes the first tap and ignores the others for one second, so a double
        // tap opens only one settings screen.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(CompoundSwitchActivity.this, familyBean, roomBean, electricBean);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean mElectricBean) {
        // Other electrics' beans on the bus are ignored; a match replaces the held bean and the
        // title.
        if (electricBean.getAppElectricId() == mElectricBean.getAppElectricId()) {
            this.electricBean = mElectricBean;
            binding.title.toolbarTitle.setText(mElectricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        // Closes the screen only when the deleted electric is the one shown here.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSceneSuccess(SightPanelEvent sightPanelEvent) {
        // Scene binding changes the detail, so it is fetched again on the quiet path without a
        // loading view.
        presenter.refreshGetCompDetail(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compoundSwitchRefresh(CompoundSwitchRefreshEvent event) {
        presenter.refreshGetCompDetail(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId());
    }

    @Override
    public void refreshGetCompDetailSuccess(CompoundSwitchBean bean) {
        // The refreshed detail is posted on EventBus for subscribers to update from, instead of
        // rebuilding the pager.
        EventBus.getDefault().post(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the page callback registered in setupViewPager.
        binding.viewPagerCompoundSwitch.unregisterOnPageChangeCallback(pageChangeCallback);
        EventBus.getDefault().unregister(this);
    }
}
