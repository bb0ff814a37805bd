/*
 * Lets the user teach a Wi-Fi infrared controller the buttons of an electric fan and save them as
 * a custom remote. loadData asks the server for a fresh remote id, and only then can the
 * extra-keys dialog be built. A long press on a fan button opens the learn dialog and stores the
 * captured code in keyCodes; a short press replays that stored code through the controller. Save
 * uploads keyCodes and then moreKeyCodes, registers the result as a sub-device under the room,
 * posts an event and opens the remote screen. If the screen is destroyed after an id was issued
 * but before registration succeeded, onDestroy asks the server to delete that remote.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityTestCustomLearnElectricFanBinding;
import com.calletor.solaiot.dialog.wifi_controller.CustomLearnMoreKeyDialog;
import com.calletor.solaiot.dialog.wifi_controller.WifiControllerLearnDialog;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the extra-keys listener so that CustomLearnMoreKeyDialog can hand its learned codes
 * back through learnMoreKeyInfraredCodeResult.
 */
public class TestCustomLearnElectricFanActivity extends BaseActivity implements CustomLearnMoreKeyDialog.LearnMoreKeyInfraredCodeListener {

    //sola_image_power 电源,sola_fan_speed 风速,sola_swing_mode 模式  sola_timing 定时,sola_anion_ac 负离子,sola_swing 摆风,
    public static final String KEY_IMAGE_POWER = "sola_image_power";
    /**
     * The KEY_ constants are stored as the key of each InfraredCodeBean. sendLearnedKey and
     * openLearnDialog match on them, the restyling switch branches on them, and they are uploaded
     * unchanged as the "key" field.
     */
    public static final String KEY_FAN_SPEED = "sola_fan_speed";
    public static final String KEY_SWING_MODE = "sola_swing_mode";
    public static final String KEY_TIMING = "sola_timing";
    public static final String KEY_ANION_AC = "sola_anion_ac";
    public static final String KEY_SWING = "sola_swing";

    private ActivityTestCustomLearnElectricFanBinding binding;

    /**
     * Created in initView. Every request's startRequest adds its Disposable here, so initView must
     * run before loadData, and onDestroy clears the whole set.
     */
    private CompositeDisposable disposables;

    /**
     * Filled from the Intent in initData. electricBean supplies the device id for every request.
     * The family and room beans are used only when the sub-device is registered and the event is
     * posted.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * categoryBean gives the category id for the upload, and brandBean gives the brand id and also
     * the brand name used in the remote name.
     */
    private WifiControllerCategoryBean categoryBean;
    private WifiControllerBrandBean brandBean;

    /**
     * Replaced by a new dialog on every long press, so each learn session gets its own listener
     * bound to that press's key and label.
     */
    private WifiControllerLearnDialog learnDialog;
    /**
     * Stays null until loadLearnCode succeeds. The More button does nothing while it is null.
     */
    private CustomLearnMoreKeyDialog moreKeyDialog;

    /**
     * Holds at most one entry per KEY_ constant, because openLearnDialog overwrites the code of an
     * existing entry instead of adding a second one.
     */
    private List<InfraredCodeBean> keyCodes;
    /**
     * Replaced as a whole, never merged, whenever the extra-keys dialog reports a result.
     */
    private List<InfraredCodeBean> moreKeyCodes;

    /**
     * Localised button names, read in initData. They become the keyName of newly learned entries
     * and are later uploaded as "key_name".
     */
    private String powerSupplyLabel;
    private String swingWindLabel;
    private String windSpeedLabel;
    private String modeLabel;
    private String definiteTimeLabel;
    private String negativeIonLabel;

    /**
     * Issued by the server in loadLearnCode. While it is empty, saving is refused and onDestroy
     * deletes nothing.
     */
    private String remoteId;
    /**
     * Set to true only after the sub-device registration succeeds. This stops onDestroy from
     * deleting the remote that was just saved.
     */
    private boolean remoteAdded = false;


    @Override
    public View setLayoutView() {
        this.binding = ActivityTestCustomLearnElectricFanBinding.inflate(this.getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void initToolBar() {
        // Leaving through the back arrow ends in onDestroy, which discards an unsaved remote.
        this.binding.title.toolbar.setNavigationOnClickListener(view -> this.finish());

        this.binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        this.binding.title.toolbarTitle.setText(this.getString(R.string.button_learn));

        // The toolbar subtitle doubles as the Save button. Its click handling is set up in
        // setSaveClickListener.
        this.binding.title.toolbarSubtitle.setText(this.getString(R.string.common_save));
        this.binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initData() {
        this.powerSupplyLabel = this.getString(R.string.power_supply);
        this.swingWindLabel = this.getString(R.string.swing_wind);
        this.windSpeedLabel = this.getString(R.string.wind_speed);
        this.modeLabel = this.getString(R.string.mode);
        this.definiteTimeLabel = this.getString(R.string.definite_time);
        this.negativeIonLabel = this.getString(R.string.negative_ion);
        Intent intent = this.getIntent();
        // The extras are read without null checks. Later code dereferences electricBean,
        // brandBean, categoryBean, accountFamilyBean and roomBean directly, so callers must supply
        // all five.
        this.accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        this.roomBean = intent.getParcelableExtra("room_bean");
        this.electricBean = intent.getParcelableExtra("electric_bean");
        this.categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
        this.brandBean = intent.getParcelableExtra("wifi_controller_brand_bean");
    }

    @Override
    public void initView() {
        // Allocated here, not in field initialisers. The request callbacks and the learn listeners
        // depend on these three objects existing before loadData and initListener run.
        this.disposables = new CompositeDisposable();
        this.keyCodes = new ArrayList<>();
        this.moreKeyCodes = new ArrayList<>();
    }

    @Override
    public void loadData() {
        this.loadLearnCode();
    }

    @Override
    public void initListener() {
        // Each of the six fan buttons gets two handlers: a tap replays its learned code and a long
        // press starts learning. The More button and Save get one handler each.
        this.setPowerClickListener();
        this.setPowerLongClickListener();
        this.setSwingClickListener();
        this.setSwingLongClickListener();
        this.setWindSpeedClickListener();
        this.setWindSpeedLongClickListener();
        this.setModeClickListener();
        this.setModeLongClickListener();
        this.setTimingClickListener();
        this.setTimingLongClickListener();
        this.setAnionClickListener();
        this.setAnionLongClickListener();
        this.setMoreClickListener();
        this.setSaveClickListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.disposables != null) {
            this.disposables.clear();
        }
        // Runs after the subscriptions are cleared. The delete request is not tracked in
        // disposables, so clearing cannot cancel it.
        this.deleteRemoteControl3();
    }

    @Override
    public void learnMoreKeyInfraredCodeResult(List<InfraredCodeBean> infraredCodes) {
        // The More button is switched to its active style only when the current list is empty. In
        // practice this happens on the first result, and again after a result that emptied the
        // list.
        if (this.moreKeyCodes.size() == 0) {
            this.binding.imageMore.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_more_key_style));
            this.binding.tvMore.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
        }
        // Keeps the dialog's list reference as-is, so the next save uploads exactly what the
        // dialog last reported.
        this.moreKeyCodes = infraredCodes;
    }


    /**
     * Fire-and-forget cleanup of a remote the server created but that was never registered. Every
     * callback is empty, so a failed delete is silently ignored.
     */
    private void deleteRemoteControl3() {
        if (!TextUtils.isEmpty(this.remoteId) && !this.remoteAdded) {
            new WifiControllerModel().deleteRemoteControl(this.electricBean.getElectricId(), this.remoteId, new BaseObserver<String>() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(int i, String s) {

                }

                @Override
                public void onError(int i, String e) {

                }

                @Override
                public void startRequest(Disposable disposable) {

                }

                @Override
                public void endRequest() {

                }
            });
        }
    }

    /**
     * Requests a new learn-mode remote for this device. The reply is decrypted and parsed as JSON
     * carrying success, result, code and msg.
     */
    private void loadLearnCode() {
        new WifiControllerModel().saveRemoteControlLearnCode(this.electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    //解密json
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(s));
                    if (jsonObject.optBoolean("success")) {
                        // The "result" string becomes the remote id that every later send, save
                        // and delete uses.
                        TestCustomLearnElectricFanActivity.this.remoteId = jsonObject.optString("result");
                        // The extra-keys dialog is built only here, because it needs both the
                        // device id and the freshly issued remote id.
                        TestCustomLearnElectricFanActivity.this.moreKeyDialog = new CustomLearnMoreKeyDialog(TestCustomLearnElectricFanActivity.this, TestCustomLearnElectricFanActivity.this.electricBean.getElectricId(), TestCustomLearnElectricFanActivity.this.remoteId);
                        TestCustomLearnElectricFanActivity.this.moreKeyDialog.setLearnMoreKeyInfraredCodeListener(TestCustomLearnElectricFanActivity.this);
                    } else {
                        String errCode = jsonObject.optString("code");
                        String errMsg = jsonObject.optString("msg");
                        // Shows the code and message separated by a space; for example, code "500"
                        // with msg "busy" appears as "500 busy".
                        TestCustomLearnElectricFanActivity.this.showToastShort(String.format(Locale.getDefault(), "%s %s", errCode, errMsg));
                    }
                } catch (JSONException e) {
                    // A reply that fails to parse is only logged. remoteId stays empty, so a later
                    // save shows the missing-id toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                showToastShort(error);
            }

            @Override
            public void onError(int code, String error) {
                showToastShort(error);
            }

            @Override
            public void startRequest(Disposable d) {
                TestCustomLearnElectricFanActivity.this.disposables.add(d);
            }

            @Override
            public void endRequest() {

            }
        });
    }


    /**
     * throttleFirst lets through the first tap and drops any further taps within the next second,
     * which prevents duplicate uploads from rapid tapping.
     */
    private void setSaveClickListener() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        saveLearnedCodes();
                    }
                });
    }

    private void setModeClickListener() {
        this.binding.imageMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Mode button is bound to KEY_SWING_MODE, not KEY_SWING; KEY_SWING belongs to
                // the swing-wind button.
                sendLearnedKey(KEY_SWING_MODE);
            }
        });
    }

    private void setPowerClickListener() {
        this.binding.imagePower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLearnedKey(KEY_IMAGE_POWER);
            }
        });
    }

    /**
     * The same dialog instance is shown each time, so codes it has learned persist across
     * openings.
     */
    public final void setMoreClickListener() {
        this.binding.imageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreKeyDialog != null) {
                    new XPopup.Builder(TestCustomLearnElectricFanActivity.this).asCustom(moreKeyDialog).show();
                }
            }
        });
    }

    public final void setAnionClickListener() {
        this.binding.imageNegativeIon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLearnedKey(KEY_ANION_AC);
            }
        });
    }

    public final void setSwingClickListener() {
        this.binding.imageSwingWind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLearnedKey(KEY_SWING);
            }
        });
    }

    public final void setWindSpeedClickListener() {
        this.binding.imageWindSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLearnedKey(KEY_FAN_SPEED);
            }
        });
    }

    public final void setTimingClickListener() {
        this.binding.imageDefiniteTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLearnedKey(KEY_TIMING);
            }
        });
    }

    /**
     * Returning true consumes the long press, so the tap handler does not also fire and replay a
     * code.
     */
    public final void setTimingLongClickListener() {
        this.binding.imageDefiniteTime.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                openLearnDialog(KEY_TIMING, definiteTimeLabel);
                return true;
            }
        });
    }

    public final void setModeLongClickListener() {
        this.binding.imageMode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                openLearnDialog(KEY_SWING_MODE, modeLabel);
                return true;
            }
        });
    }

    public final void setAnionLongClickListener() {
        this.binding.imageNegativeIon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                openLearnDialog(KEY_ANION_AC, negativeIonLabel);
                return true;
            }
        });
    }

    public final void setPowerLongClickListener() {
        this.binding.imagePower.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                openLearnDialog(KEY_IMAGE_POWER, powerSupplyLabel);
                return true;
            }
        });
    }

    public final void setSwingLongClickListener() {
        this.binding.imageSwingWind.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                openLearnDialog(KEY_SWING, swingWindLabel);
                return true;
            }
        });
    }

    public final void setWindSpeedLongClickListener() {
        this.binding.imageWindSpeed.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                openLearnDialog(KEY_FAN_SPEED, windSpeedLabel);
                return true;
            }
        });
    }

    /**
     * Looks up the first entry whose key matches, then asks the controller to emit that code under
     * the current remote id.
     */
    public final void sendLearnedKey(String key) {
        String infraredCode = "";
        String infraredCodeName = "";

        for (InfraredCodeBean infraredCodeBean : this.keyCodes) {
            if (infraredCodeBean.getKey().equals(key)) {
                infraredCode = infraredCodeBean.getCode();
                infraredCodeName = infraredCodeBean.getKeyName();
                break;
            }
        }

        // A button that has not been learned yet does nothing when tapped, and no request is sent.
        if (TextUtils.isEmpty(infraredCode)) {
            return;
        }

        new WifiControllerModel().sendInfraredCodeFromLearn(this.electricBean.getElectricId(), this.remoteId, infraredCode, infraredCodeName, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    //解密json
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(s));
                    // On success nothing changes locally; the fan reacting is the only feedback.
                    if (jsonObject.optBoolean("success")) {
                        //成功
                    } else {
                        String errCode = jsonObject.optString("code");
                        String errMsg = jsonObject.optString("msg");
                        // Only msg is shown. Unlike loadLearnCode, the code value is not included
                        // in the toast.
                        showToastShort(errMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String failed) {
                showToastShort(failed);
            }

            @Override
            public void onError(int code, String error) {
                showToastShort(error);
            }

            @Override
            public void startRequest(Disposable d) {
                // Tracked so that leaving the screen cancels a send that is still in flight.
                TestCustomLearnElectricFanActivity.this.disposables.add(d);
            }

            @Override
            public void endRequest() {

            }
        });

    }

    /**
     * Opens a fresh learn dialog for one button. When a code comes back, an existing entry for the
     * key only gets its code replaced. A missing entry is created with the button's label and
     * triggers restyling.
     */
    public final void openLearnDialog(String key, String name) {
        this.learnDialog = new WifiControllerLearnDialog(this, this.electricBean.getElectricId());
        this.learnDialog.setLearnInfraredCodeListener(learnInfraredCode -> {
            // isAdd really means "already present": it is true when an entry was found and
            // updated.
            boolean isAdd = false;
            for (InfraredCodeBean infraredCodeBean : this.keyCodes) {
                if (infraredCodeBean.getKey().equals(key)) {
                    isAdd = true;
                    infraredCodeBean.setCode(learnInfraredCode);
                    break;
                }
            }
            if (!isAdd) {
                InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
                infraredCodeBean.setCode(learnInfraredCode);
                infraredCodeBean.setKey(key);
                infraredCodeBean.setKeyName(name);

                this.keyCodes.add(infraredCodeBean);

                // Restyling runs only the first time a key is learned, switching the button from
                // its unlearned look. The power button changes only its image; the others also
                // recolour their text label.
                switch (key) {
                    case KEY_IMAGE_POWER:
                        this.binding.imagePower.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_power_style));
                        break;
                    case KEY_FAN_SPEED:
                        this.binding.imageWindSpeed.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_fan_wind_speed_style));
                        this.binding.tvWindSpeed.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                        break;
                    case KEY_SWING_MODE:
                        this.binding.imageMode.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_fan_mode_style));
                        this.binding.tvMode.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                        break;
                    case KEY_TIMING:
                        this.binding.imageDefiniteTime.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_fan_definite_time_style));
                        this.binding.tvDefiniteTime.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                        break;
                    case KEY_SWING:
                        this.binding.imageSwingWind.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_fan_swing_style));
                        this.binding.tvSwingWind.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                        break;
                    case KEY_ANION_AC:
                        this.binding.imageNegativeIon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_fan_negative_ion_style));
                        this.binding.tvNegativeIon.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                        break;
                }
            }
        });
        new XPopup.Builder(this).asCustom(this.learnDialog).show();
    }


    /**
     * Validates, shows the loader, uploads every learned code, and on success chains into
     * addRemoteControlToServer.
     */
    private void saveLearnedCodes() {
        // It is enough for either list to be non-empty; learning only an extra key still allows
        // saving.
        if (this.keyCodes.size() == 0 && this.moreKeyCodes.size() == 0) {
            this.showToastShort(this.getString(R.string.please_learn_any_key_and_save_it));
            return;
        }
        // Reached when loadLearnCode has not succeeded, for example because the reply could not be
        // parsed or the request failed.
        if (TextUtils.isEmpty(this.remoteId)) {
            this.showToastShort(this.getString(R.string.missing_remote_control_id));
            return;
        }

        // The loader is hidden on each error path below, or else by endRequest of the registration
        // request.
        this.showLoading(this.getString(R.string.adding_in));

        // Built from the localised fan name, full-width brackets and the brand name. For example,
        // "Fan" with brand "Brand" gives "Fan（Brand）DIY". addRemoteControlToServer rebuilds the
        // same string.
        String remoteName = this.getString(R.string.electric_fan) + "（" + this.brandBean.getBrandName() + "）DIY";

        try {
            JSONArray jsonArray = new JSONArray();
            // Fixed-button codes are written first and extra-key codes after them. Each entry
            // becomes an object with key_name, key and code.
            for (InfraredCodeBean infraredCodeBean : this.keyCodes) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key_name", infraredCodeBean.getKeyName());
                jsonObject.put("key", infraredCodeBean.getKey());
                jsonObject.put("code", infraredCodeBean.getCode());
                jsonArray.put(jsonObject);
            }
            for (InfraredCodeBean infraredCodeBean : this.moreKeyCodes) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key_name", infraredCodeBean.getKeyName());
                jsonObject.put("key", infraredCodeBean.getKey());
                jsonObject.put("code", infraredCodeBean.getCode());
                jsonArray.put(jsonObject);
            }
            new WifiControllerModel().updateRemoteControlLearnCode(this.electricBean.getElectricId(), this.remoteId, this.categoryBean.getCategoryId(), this.brandBean.getBrandId(), this.brandBean.getBrandName(), remoteName, jsonArray, new BaseObserver<String>() {
                @Override
                public void onSuccess(String s) {
                    try {
                        //解密json
                        JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(s));
                        if (jsonObject.optBoolean("success")) {
                            //成功
                            String remoteId = jsonObject.optString("result");
                            addRemoteControlToServer(remoteId);
                        } else {
                            String errCode = jsonObject.optString("code");
                            String errMsg = jsonObject.optString("msg");
                            // The request finished but was rejected, so the loader is dismissed
                            // here before the message is shown.
                            hideLoading();
                            showToastShort(errMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unparseable reply is reported through the failure toast with the
                        // parser's message.
                        hideLoading();
                        showFailedToast(e.getMessage());
                    }
                }

                @Override
                public void onFailed(int code, String error) {
                    showFailedToast(error);
                    hideLoading();
                }

                @Override
                public void onError(int code, String error) {
                    showFailedToast(error);
                    hideLoading();
                }

                @Override
                public void startRequest(Disposable d) {
                    TestCustomLearnElectricFanActivity.this.disposables.add(d);
                }

                @Override
                public void endRequest() {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers the saved remote as an infrared sub-device of this controller, placed in the
     * family, floor and room passed in through the Intent.
     */
    private void addRemoteControlToServer(String remoteId) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", this.accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", this.accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", this.roomBean.getAppRoomId());
            // parentAppElectricId links the new entry to the controller's app-side id, while
            // deviceId carries the controller's own electric id.
            jsonObject.put("parentAppElectricId", this.electricBean.getAppElectricId());
            jsonObject.put("deviceId", this.electricBean.getElectricId());
            jsonObject.put("remoteId", remoteId);
            jsonObject.put("remoteName", this.getString(R.string.electric_fan) + "（" + this.brandBean.getBrandName() + "）DIY");
            // The type string marks the entry as a custom-learned fan remote.
            jsonObject.put("electricType", "wifiDIYFan");

            new WifiControllerModel().doAddIrSubElectric(jsonObject.toString(), new BaseObserver<String>() {


                @Override
                public void onSuccess(String json) {
                    // Set before finish so that the resulting onDestroy does not delete the remote
                    // that was just registered.
                    remoteAdded = true;
                    showSuccessToast(getString(R.string.add_success));
                    // PostEventBus 遥控器添加事件
                    AddRemoteControlEvent addRemoteControlEvent = new AddRemoteControlEvent();
                    addRemoteControlEvent.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    addRemoteControlEvent.setAppFloorId(accountFamilyBean.getAppFloorId());
                    addRemoteControlEvent.setAppRoomId(roomBean.getAppRoomId());
                    // Carries the family, floor and room ids so that subscribers can tell which
                    // room's list gained a remote.
                    EventBus.getDefault().post(addRemoteControlEvent);

                    startActivity(new Intent(TestCustomLearnElectricFanActivity.this, WifiControllerRemoteActivity.class));
                    // Closing this screen after opening the remote screen means the back button
                    // does not return to the learn view.
                    finish();
                }

                @Override
                public void onFailed(int i, String s) {
                    // The loader is not dismissed here; that is left to endRequest below.
                    showFailedToast(s);
                }

                @Override
                public void onError(int i, String s) {
                    showFailedToast(s);
                }

                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void endRequest() {
                    // The only place in the registration flow where the loader is hidden, covering
                    // both success and failure.
                    hideLoading();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
