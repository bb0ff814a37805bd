/*
 * Runs a cloud request that replaces an appliance's id through its gateway, with a 60-second
 * countdown, retry and abort. loadData looks up the gateway by devid, connects it first when it is
 * not connected, then sets replacing, starts the countdown and sends a REPLACE_ELECTRIC message.
 * ReplaceHandler handles that reply and ABORT_ADD_ELECTRIC replies on the main looper, showing
 * success, the failure view or a toast. The single operation button's label decides whether a
 * click aborts or restarts. The countdown subscription is kept in disposables and cleared on every
 * reply and on destroy, and a timeout sends an abort by itself.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.replace;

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
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityReplaceElectricBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.MainActivity;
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

public class ReplaceElectricActivity extends BaseActivity {

  /**
   * Countdown length in seconds; the interval emits this many ticks plus one, so the last tick
   * takes remainingSeconds to -1 and triggers the timeout branch.
   */
  public static final int REPLACE_ELECTRIC_TIME = 60;
  /**
   * Message.what codes that ReplaceHandler uses to tell a replace reply from an abort reply.
   */
  public static final int REPLACE_ELECTRIC = 1001;
  public static final int ABORT_ADD_ELECTRIC = 2001;
  /**
   * Holds the countdown subscription so disposeCountdown can stop it from a reply or from
   * onDestroy.
   */
  public CompositeDisposable disposables;
  public ElectricBean electricBean;
  public ActivityReplaceElectricBinding binding;
  public ReplaceHandler handler;
  public int remainingSeconds;
  /**
   * True while a replace request is pending; it decides whether back and navigation ask for
   * confirmation before anything else happens.
   */
  public boolean replacing = false;

  public static void openActivity(Context context, ElectricBean electricBean) {
    Intent intent = new Intent(context, ReplaceElectricActivity.class);
    intent.putExtra("electric_bean", electricBean);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    electricBean = getIntent().getParcelableExtra("electric_bean");
  }

  @Override
  public void initListener() {
    bindOperationButton();
  }

  @Override
  public void initToolBar() {
    binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (replacing) {
          showCancelConfirmDialog();
        } else {
          finish();
        }
      }
    });
    binding.title.toolbarTitle.setText(getString(R.string.search_device));
  }

  @Override
  public void initView() {
    disposables = new CompositeDisposable();
    handler = new ReplaceHandler(getMainLooper(), this);
  }

  @Override
  public void loadData() {
    binding.layoutSearching.setVisibility(View.VISIBLE);
    binding.imageSearchFailed.setVisibility(View.GONE);
    binding.tvAddElectricTip.setText(getString(R.string.add_electric_process_tip));
    binding.btnAddElectricOperation.setText(getString(R.string.cancel_add));
    // The gateway is found by the appliance's devid; if none is found the screen shows a toast and
    // closes without sending anything.
    NetWork gateway = MyApplication.getInstance().getGateway(electricBean.getDevid());
    if (gateway != null) {
      if (!gateway.isConnected()) {
        gateway.setOnSocketStartUpListener(new OnSocketStartUpListener() {
          @Override
          public void socketStartUpResult(int connectState) {
            // Only connectState 10001 counts as connected; any other value shows a toast and
            // closes the screen.
            if (connectState == 10001) {
              // The connect callback can arrive after the activity is gone, so the countdown and
              // request start only if it is still alive.
              if (ActivityUtils.isActivityAlive(ReplaceElectricActivity.this)) {
                replacing = true;
                startCountdown();
                sendReplaceRequest();
              }
            } else {
              showToastShort(getString(R.string.intelligent_gateway_connection_failed));
              finish();
            }
          }
        });
        gateway.startUp();
      } else {
        replacing = true;
        startCountdown();
        sendReplaceRequest();
      }
    } else {
      showToastShort(getString(R.string.intelligent_gateway_does_not_exist));
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    disposeCountdown();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (replacing) {
        showCancelConfirmDialog();
      } else {
        finish();
      }
      return false;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public View setLayoutView() {
    binding = ActivityReplaceElectricBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * Confirming sends an abort. The ABORT_ADD_ELECTRIC reply clears replacing, stops the countdown,
   * shows the failure view and a toast, so the screen stays open.
   */
  private void showCancelConfirmDialog() {
    CommonDialog commonDialog = new CommonDialog(ReplaceElectricActivity.this);
    commonDialog.setTitle(getString(R.string.finish_while_adding));
    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
      @Override
      public void confirmDialog() {
        abortAdding();
      }
    });
    new XPopup.Builder(ReplaceElectricActivity.this)
        .asCustom(commonDialog)
        .show();
  }

  /**
   * Sends the abort command. It is used by the cancel button, the confirm dialog, the timeout and
   * a "108" replace reply, and each of these ends in the ABORT_ADD_ELECTRIC branch of
   * ReplaceHandler.
   */
  public final void abortAdding() {
    Message message = handler.obtainMessage();
    message.what = ABORT_ADD_ELECTRIC;
    SendCmdToCloudUtil.getInstance()
        .abortAddElectric(message, electricBean.getDevid());
  }

  /**
   * The operation button aborts at once through this method, with no confirmation dialog.
   */
  public final void cancelAdding() {
    abortAdding();
  }

  private void bindOperationButton() {
    RxView.clicks(binding.btnAddElectricOperation)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            // The action is chosen by comparing the label against string resources: loadData and
            // startReplacing set cancel_add, while the timeout and failure paths set retry. If
            // both resources had the same text, every click would cancel.
            if (binding.btnAddElectricOperation.getText().toString()
                .equals(getString(R.string.cancel_add))) {
              cancelAdding();
            } else if (binding.btnAddElectricOperation.getText().toString()
                .equals(getString(R.string.retry))) {
              startReplacing();
            }
          }
        });
  }

  public final void sendReplaceRequest() {
    Message msg = handler.obtainMessage();
    msg.what = REPLACE_ELECTRIC;
    SendCmdToCloudUtil.getInstance()
        .eleReplaceElectricId(electricBean.getDevid(), msg,
            electricBean.getElectricId());
  }

  /**
   * Does the same as loadData but skips the gateway lookup and connect step.
   */
  public final void startReplacing() {
    binding.layoutSearching.setVisibility(View.VISIBLE);
    binding.imageSearchFailed.setVisibility(View.GONE);
    binding.tvAddElectricTip.setText(getString(R.string.add_electric_process_tip));
    binding.btnAddElectricOperation.setText(getString(R.string.cancel_add));
    replacing = true;
    startCountdown();
    sendReplaceRequest();
  }

  private void startCountdown() {
    // Worked count: remainingSeconds starts at 60, the first tick after 1 s shows 59, the 60th
    // tick shows "0 s", and the 61st tick at 61 s gives -1 and runs the timeout branch. take(61)
    // then ends the stream.
    remainingSeconds = REPLACE_ELECTRIC_TIME;
    binding.tvAddElectricTime.setText(remainingSeconds + " s");
    binding.diffuseView.start();
    // Ticks are produced on the io scheduler but observed on the main thread, so the view updates
    // in onNext run on the UI thread.
    Observable.interval(1, 1, TimeUnit.SECONDS)
        .take(REPLACE_ELECTRIC_TIME + 1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {

          @Override
          public void onSubscribe(Disposable onSubscribe) {
            disposables.add(onSubscribe);
          }

          @Override
          public void onNext(@NonNull Long integer) {
            remainingSeconds--;
            if (remainingSeconds >= 0) {
              binding.tvAddElectricTime.setText(remainingSeconds + " s");
            } else {
              binding.layoutSearching.setVisibility(View.GONE);
              binding.diffuseView.stop();
              binding.imageSearchFailed.setVisibility(View.VISIBLE);
              binding.tvAddElectricTip.setText(getString(R.string.add_electric_fail_tip));
              binding.btnAddElectricOperation.setText(getString(R.string.retry));
              binding.tvAddElectricTime.setText("");
              replacing = false;
              // On timeout the screen switches to the failure view itself and sends an abort; the
              // abort reply then also clears the countdown and shows a toast.
              abortAdding();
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
   * clear disposes the current subscriptions but keeps the container usable, so a later retry can
   * add a new countdown to it.
   */
  private void disposeCountdown() {
    if (disposables != null) {
      disposables.clear();
    }
  }

  /**
   * Static, and holds the activity only through a WeakReference, so pending replies do not keep a
   * destroyed activity alive; a reply that arrives after the activity has been collected is
   * ignored.
   */
  public static class ReplaceHandler extends Handler {

    public final WeakReference<ReplaceElectricActivity> activityRef;

    public ReplaceHandler(@NonNull Looper looper,
        ReplaceElectricActivity activity) {
      super(looper);
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      ReplaceElectricActivity activity = activityRef.get();
      if (activity != null) {
        // msg.obj must be a JSONObject; a missing "status" or "msg" reads as an empty string,
        // which falls into the failure branch.
        JSONObject jObj = (JSONObject) msg.obj;
        String status = jObj.optString("status");
        String msgFromServer = jObj.optString("msg");
        switch (msg.what) {
          case REPLACE_ELECTRIC:
            // On success the app opens MainActivity; this activity is not finished here.
            if (status.equals("1")) {
              activity.showSuccessToast(activity.getString(R.string.replacement_successful));
              activity.startActivity(new Intent(activity, MainActivity.class));
            } else if (status.equals("108")) {
              activity.abortAdding();
            } else {
              activity.binding.layoutSearching.setVisibility(View.GONE);
              activity.binding.diffuseView.stop();
              activity.binding.imageSearchFailed.setVisibility(View.VISIBLE);
              activity.binding.tvAddElectricTip.setText(msgFromServer);
              activity.binding.btnAddElectricOperation
                  .setText(activity.getString(R.string.retry));
              activity.binding.tvAddElectricTime.setText("");
            }
            // Every replace reply clears replacing and stops the countdown, so the timeout branch
            // cannot fire after a reply has arrived.
            activity.replacing = false;
            activity.disposeCountdown();
            break;
          // Shows the failure view with a retry label and a toast of the server's message; the tip
          // text is left as it was.
          case ABORT_ADD_ELECTRIC:
            activity.replacing = false;
            activity.disposeCountdown();
            activity.binding.layoutSearching.setVisibility(View.GONE);
            activity.binding.diffuseView.stop();
            activity.binding.imageSearchFailed.setVisibility(View.VISIBLE);
            activity.binding.btnAddElectricOperation
                .setText(activity.getString(R.string.retry));
            activity.binding.tvAddElectricTime.setText("");
            activity.showToastShort(msgFromServer);
            break;
        }
      }
    }
  }

}
