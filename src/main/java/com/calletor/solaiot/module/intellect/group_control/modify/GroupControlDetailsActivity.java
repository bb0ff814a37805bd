/*
 * Shows one group controller passed in the intent, lists the appliances in its group, and sends
 * all-on or all-off commands. Each command is given a Message obtained from a handler on the main
 * looper. When that message is handled, its object is parsed as JSON and its msg field is shown as
 * a toast. The edit action passes the controller and the appliances currently listed to
 * ModifyGroupControlActivity. initData must run before initView, loadData and any click, since
 * they all read the controller bean.
 */
package com.calletor.solaiot.module.intellect.group_control.modify;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.group_control.GroupControlDetailsElectricAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.calletor.solaiot.databinding.ActivityGroupControlDetailsBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupControlDetailsActivity extends BaseMvpActivity<GroupControlDetailsContract.View, GroupControlDetailsContract.Presenter>
        implements GroupControlDetailsContract.View {

    private ActivityGroupControlDetailsBinding binding;
    private GroupControlListBean groupControl;
    private GroupControlDetailsElectricAdapter electricAdapter;
    /**
     * Created in initView; the click handlers use it to obtain the messages passed with each
     * command.
     */
    private GroupControlDetailsActivity.ActivityHandler handler;
    /**
     * These are the only what codes the handler acts on; any other message is ignored.
     */
    private static final int MSG_OPEN = 17;//全部打开
    private static final int MSG_CLOSE = 18;//全部关闭

    @Override
    public GroupControlDetailsContract.View createView() {
        return this;
    }

    @Override
    public GroupControlDetailsContract.Presenter createPresenter() {
        return new GroupControlDetailsPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGroupControlDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.details));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_edit));
    }

    @Override
    public void initData() {
        // Read under the same key that the edit action writes into its intent for
        // ModifyGroupControlActivity.
        groupControl = getIntent().getParcelableExtra("GroupControlListBean");
    }

    @Override
    public void initView() {
        // Bound to the main looper so handleMessage runs on the UI thread, where the toast is
        // shown.
        handler = new GroupControlDetailsActivity.ActivityHandler(getMainLooper(), this);
        binding.tvGroupControlName.setText(groupControl.getGroupControllerName());
        electricAdapter = new GroupControlDetailsElectricAdapter(R.layout.adapter_group_control_details_electric);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewGroupControlDetailsElectric.setLayoutManager(layoutManager);
        binding.recyclerViewGroupControlDetailsElectric.setAdapter(electricAdapter);
    }

    @Override
    public void initListener() {
        RxView.clicks(binding.tvAllOpen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // obtainMessage sets this handler as the message's target, so sending it
                        // later delivers it to handleMessage.
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_OPEN;
                        SendCmdToCloudUtil.getInstance().setGroupDeviceOn(groupControl.getDeviceId(), msg, groupControl.getHostGroupId());
                    }
                });
        RxView.clicks(binding.tvAllClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_CLOSE;
                        SendCmdToCloudUtil.getInstance().setGroupDeviceOff(groupControl.getDeviceId(), msg, groupControl.getHostGroupId());
                    }
                });
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(GroupControlDetailsActivity.this, ModifyGroupControlActivity.class);
                        intent.putExtra("GroupControlListBean", groupControl);
                        // putParcelableArrayListExtra needs an ArrayList, hence the cast of the
                        // adapter's data list.
                        intent.putParcelableArrayListExtra("SelectElectricBeanList", (ArrayList<? extends Parcelable>) electricAdapter.getData());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void loadData() {
        //获取电器
        presenter.getGroupElectric(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), groupControl.getGroupId());
    }

    private static class ActivityHandler extends Handler {

        /**
         * The weak reference lets the activity be collected; if a message arrives after that,
         * handleMessage does nothing.
         */
        private final WeakReference<GroupControlDetailsActivity> activityRef;

        ActivityHandler(Looper looper, GroupControlDetailsActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GroupControlDetailsActivity activity = activityRef.get();
            if (activity != null && (msg.what == MSG_OPEN || msg.what == MSG_CLOSE)) {
                activity.showResultMessage(msg.obj.toString());
            }
        }
    }

    private void showResultMessage(String data) {
        try {
            // Expects the JSON text of the handler's message object with a msg field; a parse
            // failure is only logged and no toast appears.
            JSONObject object = new JSONObject(data);
            object.optString("status");
            showToastShort(object.optString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGroupElectricSuccess(List<SelectElectricBean> list) {
        // setList replaces the previous rows, so a retry does not duplicate appliances.
        electricAdapter.setList(list);
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        // Retry repeats the same appliance request that loadData makes.
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取电器
                    presenter.getGroupElectric(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), groupControl.getGroupId());
                }
            });
        }
    }

    @Override
    public void initStatusBar() {
        // Matches the status bar to the toolbar background set in initToolBar and uses dark icons
        // on that light color.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }
}
