/*
 * Runs a cloud update-short-address command for one appliance and shows a repairing, success or
 * failure screen for it. loadData and the retry button switch to the spinning repairing view, set
 * repairing and send an UPDATE_WHAT message through SendCmdToCloudUtil. RepairHandler takes each
 * reply on the main looper, reads a JSONObject from msg.obj and picks success only when status is
 * "1". While repairing is true, the toolbar navigation, the back key and the cancel button ask for
 * confirmation and send a cancel command instead of closing; the CANCEL_WHAT reply only clears
 * repairing. handler and rotateAnimation are created in initView and used by loadData and the
 * listeners, so the code needs initView to run before them.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityElectricRepairBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ElectricRepairActivity extends BaseActivity {

  /**
   * Message.what codes that let RepairHandler tell an update reply from a cancel reply; each
   * message is obtained from handler and passed to SendCmdToCloudUtil with its code already set.
   */
  public static final int UPDATE_WHAT = 17;
  public static final int CANCEL_WHAT = 34;
  /**
   * Read from the "electric_bean" extra in initData; its devid and electricId address every cloud
   * command sent from this screen.
   */
  public ElectricBean electricBean;
  public ActivityElectricRepairBinding binding;
  public Animation rotateAnimation;
  public RepairHandler handler;
  /**
   * True from sending an update until a reply with either code arrives; it decides whether leaving
   * the screen asks for confirmation or just finishes.
   */
  public boolean repairing = false;

  /**
   * Stores the bean under the same "electric_bean" key that initData reads back.
   */
  public static void openActivity(Context context, ElectricBean electricBean) {
    Intent intent = new Intent(context, ElectricRepairActivity.class);
    intent.putExtra("electric_bean", electricBean);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    electricBean = getIntent().getParcelableExtra("electric_bean");
  }

  @Override
  public void initListener() {
    bindCancelButton();
    bindFinishButton();
    bindRetryButton();
  }

  @Override
  public void initToolBar() {
    binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // While a repair is pending, navigation does not close the screen; confirming sends a
        // cancel command, and once its reply clears repairing the next press finishes the
        // activity.
        if (repairing) {
          CommonDialog commonDialog = new CommonDialog(ElectricRepairActivity.this);
          commonDialog.setTitle(getString(R.string.reminder));
          commonDialog.setContent(getString(R.string.stop_repairing_electrical_appliances));
          commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
              // obtainMessage sets handler as the message target, so the cloud reply is delivered
              // to RepairHandler on the main looper.
              Message message = handler.obtainMessage();
              message.what = CANCEL_WHAT;
              SendCmdToCloudUtil.getInstance()
                  .cancelUpdateShortAddr(electricBean.getDevid(), message);
            }
          });
          new XPopup.Builder(ElectricRepairActivity.this)
              .asCustom(commonDialog)
              .show();
        } else {
          finish();
        }
      }
    });
    binding.title.toolbarTitle.setText(getString(R.string.electric_repair));
  }

  @Override
  public void initView() {
    handler = new RepairHandler(getMainLooper(), this);
    // Turns from 0 to 359 degrees about the view's own centre (0.5, 0.5 relative to itself), one
    // turn per 4000 ms at constant speed, repeating until clearAnimation is called.
    rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setFillAfter(true);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setDuration(4000);
    rotateAnimation.setInterpolator(
        new LinearInterpolator());
  }

  @Override
  public void loadData() {
    // The repair starts as soon as the screen loads; the user does not have to press anything
    // first.
    showRepairingState();
    repairing = true;
    Message message1 = handler.obtainMessage();
    message1.what = UPDATE_WHAT;
    SendCmdToCloudUtil.getInstance()
        .updateShortAddr(electricBean.getDevid(), message1,
            electricBean.getElectricId());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the endless rotation when the activity is destroyed.
    binding.imageElectricRepairAround.clearAnimation();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is handled here without calling super; every other key goes to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (repairing) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.stop_repairing_electrical_appliances));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
          @Override
          public void confirmDialog() {
            Message message = handler.obtainMessage();
            message.what = CANCEL_WHAT;
            SendCmdToCloudUtil.getInstance()
                .cancelUpdateShortAddr(electricBean.getDevid(), message);
          }
        });
        new XPopup.Builder(this)
            .asCustom(commonDialog)
            .show();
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
    binding = ActivityElectricRepairBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  public final void bindRetryButton() {
    // throttleFirst keeps only the first click in each one-second window, so two taps 300 ms apart
    // send a single update command.
    RxView.clicks(binding.btnRetry)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            // Repeats the loadData steps so a retry goes through the same reply path in
            // RepairHandler.
            showRepairingState();
            repairing = true;
            Message message1 = handler.obtainMessage();
            message1.what = UPDATE_WHAT;
            SendCmdToCloudUtil.getInstance()
                .updateShortAddr(electricBean.getDevid(), message1,
                    electricBean.getElectricId());
          }
        });
  }

  private void bindCancelButton() {
    RxView.clicks(binding.btnCancel)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            if (repairing) {
              CommonDialog commonDialog = new CommonDialog(ElectricRepairActivity.this);
              commonDialog.setTitle(getString(R.string.reminder));
              commonDialog.setContent(getString(R.string.stop_repairing_electrical_appliances));
              commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                  Message message = handler.obtainMessage();
                  message.what = CANCEL_WHAT;
                  SendCmdToCloudUtil.getInstance()
                      .cancelUpdateShortAddr(electricBean.getDevid(), message);
                }
              });
              new XPopup.Builder(ElectricRepairActivity.this)
                  .asCustom(commonDialog)
                  .show();
            } else {
              finish();
            }
          }
        });
  }

  private void bindFinishButton() {
    RxView.clicks(binding.btnFinish)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            finish();
          }
        });
  }

  /**
   * Shows the spinning images and leaves only the cancel button visible while a command is
   * pending.
   */
  public final void showRepairingState() {
    binding.imageElectricRepairAround
        .setImageResource(R.drawable.ic_electric_repair_around_ing);
    binding.imageElectricRepairCenter.setImageResource(R.drawable.ic_electric_repair_center_ing);
    binding.imageElectricRepairCenter.setVisibility(View.VISIBLE);
    binding.imageElectricRepairAround
        .startAnimation(rotateAnimation);
    binding.tvElectricRepairDesc.setText(getString(R.string.electric_repair_ing));
    binding.btnCancel.setVisibility(View.VISIBLE);
    binding.btnFinish.setVisibility(View.GONE);
    binding.btnRetry.setVisibility(View.GONE);
  }

  /**
   * Stops the spin, shows the server's text and leaves only the retry button visible.
   */
  public final void showFailureState(String msg) {
    binding.imageElectricRepairAround
        .setImageResource(R.drawable.ic_electric_repair_fail);
    binding.imageElectricRepairCenter.setVisibility(View.GONE);
    binding.imageElectricRepairAround.clearAnimation();
    binding.tvElectricRepairDesc.setText(msg);
    binding.btnCancel.setVisibility(View.GONE);
    binding.btnFinish.setVisibility(View.GONE);
    binding.btnRetry.setVisibility(View.VISIBLE);
  }

  /**
   * Stops the spin, shows the server's text and leaves only the finish button visible.
   */
  public final void showSuccessState(String msg) {
    binding.imageElectricRepairAround
        .setImageResource(R.drawable.ic_electric_repair_success);
    binding.imageElectricRepairCenter.setVisibility(View.GONE);
    binding.imageElectricRepairAround.clearAnimation();
    binding.tvElectricRepairDesc.setText(msg);
    binding.btnCancel.setVisibility(View.GONE);
    binding.btnFinish.setVisibility(View.VISIBLE);
    binding.btnRetry.setVisibility(View.GONE);
  }

  /**
   * Static, and holds the activity only through a WeakReference, so queued replies do not keep a
   * destroyed activity alive; a reply that arrives after the activity has been collected is
   * dropped.
   */
  public static class RepairHandler extends Handler {

    public final WeakReference<ElectricRepairActivity> activityRef;

    public RepairHandler(@NonNull Looper looper,
        ElectricRepairActivity activity) {
      super(looper);
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      ElectricRepairActivity activity = activityRef.get();
      if (activity != null) {
        // msg.obj must be a JSONObject; optString returns an empty string for a missing key, so a
        // reply without "status" is treated as a failure.
        JSONObject jObj = (JSONObject) msg.obj;
        String status = jObj.optString("status");
        String msgFromServer = jObj.optString("msg");
        switch (msg.what) {
          case UPDATE_WHAT:
            activity.repairing = false;
            // Only the exact string "1" counts as success; "0", "" or any other value goes to the
            // failure view and also shows a toast.
            if (status.equals("1")) {
              activity.showSuccessState(msgFromServer);
            } else {
              activity.showFailureState(msgFromServer);
              activity.showToastShort(msgFromServer);
            }
            break;
          // The cancel reply only clears repairing and leaves the view as it is, so the next
          // navigation, back or cancel press finishes the activity.
          case CANCEL_WHAT:
            activity.repairing = false;
            break;
        }
      }
    }
  }

}
