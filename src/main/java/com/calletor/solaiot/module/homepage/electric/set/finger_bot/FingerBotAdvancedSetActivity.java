/*
 * Shows a finger bot's advanced settings (pull coefficient, up/down time ratio and adaptive
 * motion) and sends each change the user makes to the cloud. initData reads the beans from Intent
 * extras, and loadData sets which rows show and where the sliders start, based on the mode. Each
 * user change takes a Message from the main-looper handler, tags it with a what code (plus a
 * Bundle holding the sent value, for sliders), and passes it to SendCmdToCloudUtil. The handler
 * sends each reply to a response method by its what code. On status "1", that method writes the
 * value into fingerBotBean and posts the bean on EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.set.finger_bot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.FingerBotBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityFingerBotAdvancedSetBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：fingerbot 高级设置页面
 */
public class FingerBotAdvancedSetActivity extends BaseActivity {

  /**
   * The handler switches on these Message.what codes, so each one must stay distinct.
   */
  public static final int MSG_DRAG = 0x11;
  public static final int MSG_RATIO = 0x22;
  public static final int MSG_AM = 51;

  public ActivityFingerBotAdvancedSetBinding binding;
  public AccountFamilyBean accountFamilyBean;
  public RoomBean roomBean;
  public ElectricBean electricBean;
  /**
   * Holds the current settings as strings. It changes only after the cloud confirms a command, and
   * the whole bean is then posted on EventBus.
   */
  public FingerBotBean fingerBotBean;
  /**
   * Created in initView. Every listener takes its Message from this handler, so replies come back
   * on the main thread.
   */
  public FingerBotAdvancedSetHandler handler;

  @Override
  public View setLayoutView() {
    binding = ActivityFingerBotAdvancedSetBinding.inflate(getLayoutInflater());

    return binding.getRoot();
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    accountFamilyBean = intent.getParcelableExtra("account_family_bean");
    roomBean = intent.getParcelableExtra("room_bean");
    electricBean = intent.getParcelableExtra("electric_bean");
    // These keys must match the ones the sender used. Later code reads electricBean and
    // fingerBotBean without null checks.
    fingerBotBean = intent.getParcelableExtra("fingerBotBean");
  }

  @Override
  public void initListener() {
    // 拉力系数滑块
    initDragSeekBarListener();
    // 上下动作时间比例滑块
    initRatioSeekBarListener();
    // 自适应动作开关
    initAdaptiveMotionListener();
  }

  @Override
  public void initToolBar() {
    binding.title.toolbar.setNavigationOnClickListener(view -> finish());
    binding.title.toolbarTitle.setText(getString(R.string.advanced_setting));
  }

  @Override
  public void initView() {
    handler = new FingerBotAdvancedSetHandler(Looper.getMainLooper(), this);
  }

  @Override
  public void loadData() {
    updateModeViews();
  }

  /**
   * Mode "0" hides the time-ratio row, and mode "1" shows all three rows. Any other mode leaves
   * the layout's default visibility and does not initialise the sliders. Drag and ratio are parsed
   * with Float.parseFloat, so a non-numeric string throws here.
   */
  private void updateModeViews() {
    if (fingerBotBean.getMode().equals("0")) {
      binding.layoutResistanceCoefficient.setVisibility(View.VISIBLE);//拉力系数
      binding.layoutSwitchUpDownMovementTimeRatio.setVisibility(View.GONE);//上下动作时间比例
      binding.layoutAdaptiveMotion.setVisibility(View.VISIBLE);//自适应动作

      binding.tvResistanceCoefficientValue.setText(fingerBotBean.getDrag());//拉力系数
      // The range is set before the progress so the saved value, for example 1.5, is placed within
      // 1.0–2.0.
      binding.seekBarResistanceCoefficient.setRange(1.0f, 2.0f);
      binding.seekBarResistanceCoefficient.setProgress(Float.parseFloat(fingerBotBean.getDrag()));
      // Only "1" turns the switch on, and any other value leaves it off.
      binding.switchCompatAdaptiveMotion.setChecked(fingerBotBean.getAm().equals("1"));
    } else if (fingerBotBean.getMode().equals("1")) {
      binding.layoutResistanceCoefficient.setVisibility(View.VISIBLE);//拉力系数
      binding.layoutSwitchUpDownMovementTimeRatio.setVisibility(View.VISIBLE);//上下动作时间比例
      binding.layoutAdaptiveMotion.setVisibility(View.VISIBLE);//自适应动作

      binding.tvResistanceCoefficientValue.setText(fingerBotBean.getDrag());//拉力系数
      binding.seekBarResistanceCoefficient.setRange(1.0f, 2.0f);
      binding.seekBarResistanceCoefficient.setProgress(Float.parseFloat(fingerBotBean.getDrag()));
      binding.tvSwitchUpDownMovementTimeRatioValue.setText(fingerBotBean.getRatio());//上下动作时间比例
      binding.seekBarSwitchUpDownMovementTimeRatio.setRange(-0.2f, 0.2f);
      binding.seekBarSwitchUpDownMovementTimeRatio.setProgress(
          Float.parseFloat(fingerBotBean.getRatio()));
      binding.switchCompatAdaptiveMotion.setChecked(fingerBotBean.getAm().equals("1"));
    }
  }

  // 自适应动作
  public final void initAdaptiveMotionListener() {
    binding.switchCompatAdaptiveMotion.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // Only a real touch sends a command. The setChecked calls in updateModeViews and in the
      // failure rollback of handleAmResponse also fire this listener, and without this check they
      // would send commands of their own.
      if (!buttonView.isPressed()) {
        return;
      }

      Message message = handler.obtainMessage();
      message.what = MSG_AM;

      int am = isChecked ? 1 : 0;
      SendCmdToCloudUtil.getInstance()
          .FBPSetAM(electricBean.getDevid(), message, electricBean.getElectricId(), am);
    });
  }

  // 自适应动作
  public final void handleAmResponse(String message) {
    try {
      JSONObject jsonObject = new JSONObject(message);
      String status = jsonObject.optString("status");
      String msg = jsonObject.optString("msg");

      if (status.equals("1")) {
        // By the time the reply arrives, the switch already shows the user's choice, so that state
        // is what gets stored.
        String am = binding.switchCompatAdaptiveMotion.isChecked() ? "1" : "0";
        fingerBotBean.setAm(am);
        EventBus.getDefault().post(fingerBotBean);
      } else {
        showToastShort(msg);
        // Reverts the toggle after a rejected reply. The switch is not pressed here, so the
        // listener ignores this change and sends nothing.
        binding.switchCompatAdaptiveMotion.setChecked(
            !binding.switchCompatAdaptiveMotion.isChecked());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public final void handleDragResponse(String message, Bundle bundle) {
    try {
      JSONObject jsonObject = new JSONObject(message);
      String status = jsonObject.optString("status");
      String msg = jsonObject.optString("msg");
      if (status.equals("1")) {
        // The value comes from the Bundle attached when the command was sent. The bean therefore
        // stores what the device accepted, even if the slider moved again in the meantime. The
        // default is "0" if the key is missing.
        String drag = bundle.getString("DRAG", "0");
        fingerBotBean.setDrag(drag);
        EventBus.getDefault().post(fingerBotBean);
      } else {
        // On failure the bean keeps its previous drag value.
        showToastShort(msg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public final void handleRatioResponse(String message, Bundle bundle) {
    try {
      JSONObject jsonObject = new JSONObject(message);
      String status = jsonObject.optString("status");
      String msg = jsonObject.optString("msg");

      if (status.equals("1")) {
        String ratio = bundle.getString("RATIO", "0");
        fingerBotBean.setRatio(ratio);
        EventBus.getDefault().post(fingerBotBean);
      } else {
        showToastShort(msg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  // 拉力系数滑块
  public final void initDragSeekBarListener() {
    binding.seekBarResistanceCoefficient.setOnRangeChangedListener(new OnRangeChangedListener() {
      @Override
      public void onRangeChanged(RangeSeekBar seekBar, float leftValue, float rightValue,
          boolean isFromUser) {
        // The label uses the device locale with one decimal, so 1.46 shows as "1.5", or as "1,5"
        // on a locale with a decimal comma.
        String value = new DecimalFormat("0.0").format(leftValue);
        binding.tvResistanceCoefficientValue.setText(value);
      }

      @Override
      public void onStartTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {

      }

      @Override
      public void onStopTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {
        // Sends one command per drag, when the finger lifts. Locale.US keeps the decimal separator
        // a dot, so the device always receives "1.5" whatever the phone's locale.
        String value = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(
            binding.seekBarResistanceCoefficient.getLeftSeekBar().getProgress());

        Message message = handler.obtainMessage();
        message.what = MSG_DRAG;

        Bundle bundle = new Bundle();
        bundle.putString("DRAG", value);
        message.setData(bundle);

        SendCmdToCloudUtil.getInstance()
            .FBPSetDrag(electricBean.getDevid(), message, electricBean.getElectricId(), value);
      }
    });
  }

  // 上下动作时间比例
  public final void initRatioSeekBarListener() {
    binding.seekBarSwitchUpDownMovementTimeRatio.setOnRangeChangedListener(
        new OnRangeChangedListener() {
          @Override
          public void onRangeChanged(RangeSeekBar seekBar, float leftValue, float rightValue,
              boolean isFromUser) {
            // Two decimals for the ratio, for example 0.137 is shown as "0.14".
            String value = new DecimalFormat("0.00").format(leftValue);
            binding.tvSwitchUpDownMovementTimeRatioValue.setText(value);
          }

          @Override
          public void onStartTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {

          }

          @Override
          public void onStopTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {
            // Uses the same pattern as the drag slider: a Locale.US string with two decimals, for
            // example -0.10, read from the left thumb when the touch ends.
            String value = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(
                binding.seekBarSwitchUpDownMovementTimeRatio.getLeftSeekBar().getProgress());

            Message message = handler.obtainMessage();
            message.what = MSG_RATIO;

            Bundle bundle = new Bundle();
            bundle.putString("RATIO", value);
            message.setData(bundle);

            SendCmdToCloudUtil.getInstance()
                .FBPSetRatio(electricBean.getDevid(), message, electricBean.getElectricId(), value);
          }
        });
  }

  /**
   * The class is static and holds the activity through a WeakReference, so pending cloud replies
   * do not keep a closed activity in memory. Replies that arrive after the activity has been
   * collected are dropped.
   */
  public static class FingerBotAdvancedSetHandler extends Handler {

    public final WeakReference<FingerBotAdvancedSetActivity> activityWeakReference;

    public FingerBotAdvancedSetHandler(@NonNull final Looper looper,
        FingerBotAdvancedSetActivity activity) {
      super(looper);
      activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull final Message msg) {
      FingerBotAdvancedSetActivity activity = activityWeakReference.get();
      if (activity == null) {
        return;
      }

      switch (msg.what) {
        case MSG_DRAG:
          // obj carries the reply text, which is parsed as JSON. getData returns the Bundle that
          // was attached when the command was sent.
          activity.handleDragResponse(msg.obj.toString(), msg.getData());
          break;
        case MSG_RATIO:
          activity.handleRatioResponse(msg.obj.toString(), msg.getData());
          break;
        case MSG_AM:
          activity.handleAmResponse(msg.obj.toString());
          break;
        default:
          break;
      }
    }

  }

}
