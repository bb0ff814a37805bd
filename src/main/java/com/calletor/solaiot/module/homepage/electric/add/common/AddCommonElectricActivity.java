/*
 * Drives adding an ordinary electric device through a gateway and shows a 60-second countdown
 * while waiting for the result. loadData first makes sure the gateway from the intent is
 * connected, connecting it if needed, and then starts the countdown and sends the add command.
 * Replies come back as Messages on MessageHandler, which updates the screen and stops the
 * countdown. The adding flag and the text on the operation button together hold the state. adding
 * decides whether leaving asks for confirmation, and the button text decides whether a click
 * cancels or retries. Timeout, cancel and the exit dialog all end by sending the abort command.
 */
package com.calletor.solaiot.module.homepage.electric.add.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAddCommonElectricBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.listener.OnSocketStartUpListener;
import com.calletor.solasdk.net.NetWork;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AddCommonElectricActivity extends BaseActivity {

    public ActivityAddCommonElectricBinding binding;
    /**
     * Seconds left, counted down from ADD_ELECTRIC_TIME by the interval subscription in
     * startCountdown.
     */
    public int countdown;
    /**
     * True from sending the add command until a reply or timeout. While true, back and the toolbar
     * arrow show the exit dialog instead of finishing.
     */
    public boolean adding = false;
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public String gatewayId;
    public String electricName;
    public String electricType;
    public int userId;
    /**
     * Holds the countdown subscription; clearing it stops the timer but leaves the container
     * usable for the next countdown.
     */
    public CompositeDisposable disposables;
    /**
     * Built on the main looper in initView; its Messages are passed to SendCmdToCloudUtil, so
     * replies are handled on the UI thread.
     */
    public MessageHandler handler;

    /**
     * Used as Message.what to route replies in MessageHandler: one value for the add reply and one
     * for the abort reply.
     */
    public static final int ABORT_ADD_ELECTRIC = 2001;
    public static final int ADD_ELECTRIC = 1001;
    /**
     * The countdown runs 60 ticks down to "0 s", and one more tick triggers the timeout branch.
     */
    public static final int ADD_ELECTRIC_TIME = 60;

    /**
     * @note 由于要使用Handler，设定为弱引用的内部静态类
     */
    public static class MessageHandler extends Handler {
        /**
         * A weak reference lets a late reply find the activity gone, in which case the message is
         * dropped.
         */
        public final WeakReference<AddCommonElectricActivity> activityReference;

        public MessageHandler(@NonNull Looper looper, AddCommonElectricActivity activity) {
            super(looper);
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            AddCommonElectricActivity activity = activityReference.get();

            if (activity == null) {
                return;
            }

            // msg.obj must be a JSONObject; any other type makes this cast throw. optString
            // returns an empty string for a missing key, so status is never null.
            JSONObject object = (JSONObject) msg.obj;
            String status = object.optString("status");
            String message = object.optString("msg");
            switch (msg.what) {
                case ADD_ELECTRIC:
                    // Status "120" shows success and opens MainActivity. Status "108" first sends
                    // the abort command and then shows the failure view. Any other status shows
                    // the failure view with the reply's msg text.
                    if (status.equals("120")) {
                        activity.showSuccessToast(activity.getString(R.string.add_success));
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    } else if (status.equals("108")) {
                        //中止添加
                        activity.sendAbortCommand();
                        activity.binding.layoutSearching.setVisibility(View.GONE);
                        activity.binding.diffuseView.stop();
                        activity.binding.imageSearchFailed.setVisibility(View.VISIBLE);
                        activity.binding.tvAddElectricTip.setText(message);
                        activity.binding.btnAddElectricOperation.setText(activity.getString(R.string.retry));
                        activity.binding.tvAddElectricTime.setText("");

                    } else {
                        activity.binding.layoutSearching.setVisibility(View.GONE);
                        activity.binding.diffuseView.stop();
                        activity.binding.imageSearchFailed.setVisibility(View.VISIBLE);
                        activity.binding.tvAddElectricTip.setText(message);
                        activity.binding.btnAddElectricOperation.setText(activity.getString(R.string.retry));
                        activity.binding.tvAddElectricTime.setText("");
                    }

                    // Whatever the status, adding ends here and the countdown is stopped, so a
                    // reply before the timeout prevents the timeout branch.
                    activity.adding = false;
                    activity.clearDisposables();
                    break;

                // Unlike the add-failure branch, the tip text is left unchanged and the reply
                // message is shown as a toast instead.
                case ABORT_ADD_ELECTRIC:
                    activity.adding = false;
                    activity.clearDisposables();
                    activity.binding.layoutSearching.setVisibility(View.GONE);
                    activity.binding.diffuseView.stop();
                    activity.binding.imageSearchFailed.setVisibility(View.VISIBLE);
                    activity.binding.btnAddElectricOperation.setText(activity.getString(R.string.retry));
                    activity.binding.tvAddElectricTime.setText("");
                    activity.showToastShort(message);
                    break;
            }
        }
    }

    /**
     * @param context      context
     * @param familyBean   家庭信息
     * @param roomBean     房间信息
     * @param gatewayId    网关ID
     * @param electricName 用电设备名称
     * @param electricType 用电设备类型
     * @note 跳转到添加普通设备页面
     */
    public static void openActivity(Context context, AccountFamilyBean familyBean, RoomBean roomBean,
                                    String gatewayId, String electricName, String electricType) {
        Intent addCommonElectricIntent = new Intent(context, AddCommonElectricActivity.class);
        addCommonElectricIntent.putExtra("account_family_bean", familyBean);
        addCommonElectricIntent.putExtra("room_bean", roomBean);
        // The gateway id is a String stored under "gateway_bean"; initData reads it back with the
        // same key.
        addCommonElectricIntent.putExtra("gateway_bean", gatewayId);
        addCommonElectricIntent.putExtra("electric_name", electricName);
        addCommonElectricIntent.putExtra("electric_type", electricType);
        context.startActivity(addCommonElectricIntent);
    }

    /**
     * @note 初始化布局
     */
    @Override
    public View setLayoutView() {
        binding = ActivityAddCommonElectricBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * @note 获取传递过来的数据
     */
    @Override
    public void initData() {
        Intent addCommonElectricIntent = getIntent();
        familyBean = addCommonElectricIntent.getParcelableExtra("account_family_bean");
        roomBean = addCommonElectricIntent.getParcelableExtra("room_bean");
        // familyBean and roomBean are dereferenced in sendAddCommand, so the caller must supply
        // both extras.
        gatewayId = addCommonElectricIntent.getStringExtra("gateway_bean");
        electricName = addCommonElectricIntent.getStringExtra("electric_name");
        electricType = addCommonElectricIntent.getStringExtra("electric_type");
        userId = MyApplication.getInstance().getAppUserId();
    }

    /**
     * @note 操作按钮点击事件
     */
    @Override
    public void initListener() {
        bindOperationButton();
    }

    /**
     * @note 设置标题
     */
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While an add is in progress, leaving needs confirmation through the dialog;
                // otherwise the screen simply closes.
                if (adding) {
                    showExitDialog();
                } else {
                    finish();
                }
            }
        });

        binding.title.toolbarTitle.setText(getString(R.string.search_device));
    }

    /**
     * @note 初始化控件
     */
    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        handler = new MessageHandler(getMainLooper(), this);
    }

    /**
     * @note 加载数据
     */
    @Override
    public void loadData() {
        binding.layoutSearching.setVisibility(View.VISIBLE);
        binding.imageSearchFailed.setVisibility(View.GONE);
        binding.tvAddElectricTip.setText(getString(R.string.add_electric_process_tip));
        binding.btnAddElectricOperation.setText(getString(R.string.cancel_add));

        //判断网关有没有连接成功
        NetWork network = MyApplication.getInstance().getGateway(gatewayId);
        // A gateway id unknown to MyApplication ends the screen before anything is sent.
        if (network == null) {
            showToastShort(getString(R.string.intelligent_gateway_does_not_exist));
            finish();
            return;
        }

        if (!network.isConnected()) {
            // The listener is set before startUp so the result of this connection attempt is
            // received. Only state 10001 continues; any other state finishes the screen.
            network.setOnSocketStartUpListener(new OnSocketStartUpListener() {
                @Override
                public void socketStartUpResult(int state) {
                    if (state == 10001) {
                        // The connection result can arrive after the activity is gone; then
                        // nothing is started.
                        if (ActivityUtils.isActivityAlive(AddCommonElectricActivity.this)) {
                            adding = true;
                            startCountdown();
                            sendAddCommand();
                        }
                    } else {
                        showToastShort(getString(R.string.intelligent_gateway_connection_failed));
                        finish();
                    }
                }
            });
            network.startUp();
        } else {
            adding = true;
            startCountdown();
            sendAddCommand();
        }
    }

    /**
     * The reply is delivered through this Message, so its what value routes it to the ADD_ELECTRIC
     * case.
     */
    public final void sendAddCommand() {
        Message message = handler.obtainMessage();
        message.what = ADD_ELECTRIC;

        // The ids are passed as strings, and the icon is derived from electricType by
        // IconSourceUtil.
        SendCmdToCloudUtil.getInstance()
                .addElectric(message, electricType, IconSourceUtil.getElectricIcon(electricType),
                        String.valueOf(userId),
                        String.valueOf(familyBean.getAppFamilyId()),
                        String.valueOf(familyBean.getAppFloorId()),
                        String.valueOf(roomBean.getAppRoomId()),
                        gatewayId);
    }

    public final void cancelAdd() {
        sendAbortCommand();
    }

    private void sendAbortCommand() {
        // Tagged ABORT_ADD_ELECTRIC, so any reply sent back through this Message lands in the
        // abort case of MessageHandler.
        Message message = handler.obtainMessage();
        message.what = ABORT_ADD_ELECTRIC;
        SendCmdToCloudUtil.getInstance().abortAddElectric(message, gatewayId);
    }

    private void showExitDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.finish_while_adding));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Confirming sends the abort but does not finish the activity; the screen changes
                // only when the abort reply arrives.
                sendAbortCommand();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    public final void bindOperationButton() {
        RxView.clicks(binding.btnAddElectricOperation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        //取消添加事件
                        if (binding.btnAddElectricOperation.getText().toString().equals(getString(R.string.cancel_add))) {
                            cancelAdd();

                        } else if (binding.btnAddElectricOperation.getText().toString().equals(getString(R.string.retry))) {
                            startAdding();
                        }
                    }
                });
    }

    /**
     * Same steps as the connected path of loadData, without checking the gateway connection again.
     */
    public final void startAdding() {
        binding.layoutSearching.setVisibility(View.VISIBLE);
        binding.imageSearchFailed.setVisibility(View.GONE);
        binding.tvAddElectricTip.setText(getString(R.string.add_electric_process_tip));
        binding.btnAddElectricOperation.setText(getString(R.string.cancel_add));

        adding = true;
        startCountdown();
        sendAddCommand();
    }

    private void startCountdown() {
        // The countdown is reset on every start, so a retry begins again from 60.
        countdown = ADD_ELECTRIC_TIME;
        binding.tvAddElectricTime.setText(ADD_ELECTRIC_TIME + " s");

        binding.diffuseView.start();

        // Emits the first tick after one second and then one per second. take(61) lets the count
        // go from 59 down to 0 and then reach -1 on the last tick.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(ADD_ELECTRIC_TIME + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the subscription here is what lets clearDisposables stop the
                        // timer when a reply arrives.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        countdown -= 1;

                        // At 0 the label reads "0 s". The following tick reaches -1 and takes the
                        // timeout branch: the failure view is shown and the abort command is sent.
                        if (countdown >= 0) {
                            binding.tvAddElectricTime.setText(countdown + " s");

                        } else {
                            binding.layoutSearching.setVisibility(View.GONE);
                            binding.diffuseView.stop();
                            binding.imageSearchFailed.setVisibility(View.VISIBLE);
                            binding.tvAddElectricTip.setText(getString(R.string.add_electric_fail_tip));
                            binding.btnAddElectricOperation.setText(getString(R.string.retry));
                            binding.tvAddElectricTime.setText("");
                            adding = false;
                            sendAbortCommand();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * clear rather than dispose, so the same container can be used by the next startCountdown.
     */
    public final void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearDisposables();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches the superclass, so closing happens only through finish() here
        // or from the dialog flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adding) {
                //显示正在绑定的弹框提示
                showExitDialog();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
