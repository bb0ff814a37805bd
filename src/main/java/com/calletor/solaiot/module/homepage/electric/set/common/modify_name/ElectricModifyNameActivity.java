/*
 * Lets the user rename one appliance, either by typing or by tapping a name from a server-provided
 * grid of suggestions grouped under headings. The appliance arrives as a parcelable extra.
 * initView fills the text field and builds the adapter, and initListener then wires the grid taps
 * and the toolbar confirm button, so initView has to run before initListener. Confirming in a
 * dialog sends the rename through SendCmdToCloudUtil with a Message from the handler. The handler
 * takes the JSON reply on the main thread, and on status "1" it posts an
 * ElectricRecommendNameEvent and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.modify_name;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricRecommendNameAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricRecommendMenuNameBean;
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean;
import com.calletor.solaiot.databinding.ActivityElectricModifyNameBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.electric.ElectricRecommendNameEvent;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改电器名称界面
 */
public class ElectricModifyNameActivity extends BaseActivity {
    /**
     * Message code that marks a reply as the rename result; handleMessage ignores messages with
     * any other what value.
     */
    public static final int MSG_MODIFY_NAME = 17;

    public ElectricBean electricBean;

    public ActivityElectricModifyNameBinding binding;

    public CompositeDisposable disposables;

    /**
     * Flat list shared by the adapter and the click listener: each group's header row is followed
     * by its name rows, so an adapter position indexes this list directly.
     */
    public List<ElectricRecommendMenuNameBean> recommendItems;

    public ElectricRecommendNameAdapter adapter;

    /**
     * Created in initView on the main looper, so replies are handled on the UI thread.
     */
    public ElectricModifyNameHandler handler;

    /**
     * Name captured when the dialog is confirmed; after a successful reply the handler reads it
     * back to fill the field and the event.
     */
    public String newName;

    /**
     * Holds the activity only weakly, so a reply that comes after the screen is gone does not keep
     * it in memory, and the reply is dropped once the reference is cleared.
     */
    public static class ElectricModifyNameHandler extends Handler {
        public final WeakReference<ElectricModifyNameActivity> activityRef;
        public ElectricModifyNameHandler(@NonNull Looper looper, ElectricModifyNameActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            ElectricModifyNameActivity activity = activityRef.get();
            if (activity != null) {
                // The reply is expected as a JSONObject in obj; optString yields an empty string
                // for a missing key, so a reply without status simply takes the failure path.
                JSONObject jsonObject = (JSONObject) msg.obj;
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("msg");
                if (msg.what == MSG_MODIFY_NAME){
                    activity.hideLoading();
                    activity.showToastShort(message);
                    // Any status other than "1" only hides the loading view and shows the server
                    // message, leaving the screen open for another try.
                    if(status.equals("1")){
                        activity.binding.editElectricName.setText(activity.newName);

                        ElectricRecommendNameEvent event = new ElectricRecommendNameEvent();
                        event.setElectricId(activity.electricBean.getElectricId());
                        event.setElectricName(activity.newName);
                        // Subscribers on the default EventBus get the appliance id with its new
                        // name before this screen finishes.
                        EventBus.getDefault().post(event);
                        activity.finish();
                    }
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityElectricModifyNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Must be present, since initView and the send path both dereference it without a check.
        electricBean = getIntent().getParcelableExtra("electric_bean");

        recommendItems = new ArrayList<>();
    }

    @Override
    public void initListener() {
        bindRecommendClicks();
        bindConfirmClick();
    }

    /**
     * 绑定推荐名称的点击事件监听
     */
    private void bindRecommendClicks(){
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position maps one to one onto recommendItems because the adapter was given
                // this same list. Header rows are ignored, and tapping a name marks it selected
                // and copies it into the field.
                ElectricRecommendMenuNameBean bean = recommendItems.get(position);
                if (!bean.isHeader()){
                    ElectricRecommendNameBean recommendNameBean = (ElectricRecommendNameBean) bean.getObject();
                    ElectricModifyNameActivity.this.adapter.select(position);
                    binding.editElectricName.setText(recommendNameBean.getElectricRecommendName());
                    // Moves the cursor to the end of the copied name so further typing appends.
                    binding.editElectricName.setSelection(binding.editElectricName.getText().length());
                }
            }
        });
    }

    /**
     * 绑定确认修改按钮的点击事件监听
     */
    private void bindConfirmClick(){
        // throttleFirst passes the first tap and drops the others for one second, so a quick
        // double tap opens one dialog, not two.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonDialog dialog = new CommonDialog(ElectricModifyNameActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                // The prompt embeds the field's text as it is when the button is tapped.
                dialog.setContent(getString(R.string.confirm_to_modify_to) + binding.editElectricName.getText().toString() + getString(R.string.is_that_okay));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        showLoading(getString(R.string.modify_ing));
                        // The text is sent as entered; nothing here checks it for being empty.
                        newName = binding.editElectricName.getText().toString();
                        // Obtained from this handler so the reply is dispatched back to
                        // handleMessage with MSG_MODIFY_NAME as its what.
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_MODIFY_NAME;
                        SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(), msg, electricBean.getElectricId(), "0", newName, "", "", "");
                    }
                });
                new XPopup.Builder(ElectricModifyNameActivity.this).isLightStatusBar(true).asCustom(dialog).show();
            }
        });
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.modify_electric_name));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void initView() {
        handler = new ElectricModifyNameHandler(getMainLooper(), this);

        disposables = new CompositeDisposable();

        binding.editElectricName.setText(electricBean.getElectricName());

        // Two layouts, one for heading rows and one for name rows, chosen per item by the adapter.
        adapter = new ElectricRecommendNameAdapter(R.layout.adapter_electric_recommend_name_head,
                R.layout.adapter_electric_recommend_name, recommendItems);
        // Three suggestions per row.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        binding.recyclerViewElectricRecommendNameList.setLayoutManager(manager);
        binding.recyclerViewElectricRecommendNameList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        loadRecommendNames();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending suggestion request added in startRequest, so its result is
        // no longer delivered to a destroyed screen.
        if (disposables != null){
            disposables.clear();
        }
    }

    /**
     * 加载推荐名称请求
     */
    private void loadRecommendNames(){
        // Requests the name templates with argument 2. The reply body is encrypted and is
        // decrypted with the cloud AES key before parsing.
        new ElectricModel().doElectricNameTemplate(2, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils utils = AESUtils.getInstance(AESUtils.CLOUD);
                    // The expected shape is an array of groups, each with a menuName and a
                    // listData array of objects carrying switchName. Example:
                    // [{menuName:"A",listData:[{switchName:"x"},{switchName:"y"}]}] yields the
                    // rows header A, x, y, and tapping position 2 copies y.
                    JSONArray rootArr = new JSONArray(utils.decrypt(result));
                    for (int i = 0; i < rootArr.length(); i++) {
                        JSONObject jsonObj = rootArr.optJSONObject(i);
                        recommendItems.add(new ElectricRecommendMenuNameBean(true, jsonObj.optString("menuName")));

                        JSONArray listArray = jsonObj.optJSONArray("listData");
                        // A group without listData adds just its heading.
                        for (int j = 0; listArray != null && j < listArray.length(); j++) {
                            JSONObject jsonObj2 = listArray.optJSONObject(j);
                            recommendItems.add(new ElectricRecommendMenuNameBean(false, new ElectricRecommendNameBean(jsonObj2.optString("switchName"))));
                        }
                    }
                    // Parsing appends to recommendItems, which starts empty in initData, and then
                    // hands the same list to the adapter.
                    adapter.setList(recommendItems);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request errors and HTTP failures leave the grid empty without any message.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailed(int httpCode, String message) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 打开ElectricModifyNameActivity
     */
    public static void openActivity(Context context, ElectricBean bean) {
        // The key must match the one initData reads.
        Intent in = new Intent(context, ElectricModifyNameActivity.class);
        in.putExtra("electric_bean", bean);
        context.startActivity(in);
    }
}
