/*
 * Screen for teaching a Wi-Fi infrared controller the codes of a television remote, one key at a
 * time, then saving them as a new DIY remote. When loading, it asks the server for a remote id
 * and, once that arrives, builds the number-key and more-key dialogs that need it. A long press on
 * any key opens a learn dialog, and the code it captures is stored in learnedKeyCodes while the
 * button is restyled. A short press looks up that stored code and sends it through the controller.
 * Save merges the three code lists into one JSON array and uploads it, registers the remote under
 * the family's room, posts an event and opens the remote screen. If the screen is destroyed before
 * that registration succeeds, the remote id obtained at load time is deleted on the server.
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
import com.calletor.solaiot.databinding.ActivityTestCustomLearnTelevisionBinding;
import com.calletor.solaiot.dialog.wifi_controller.CustomLearnMoreKeyDialog;
import com.calletor.solaiot.dialog.wifi_controller.CustomLearnNumberKeyDialog;
import com.calletor.solaiot.dialog.wifi_controller.WifiControllerLearnDialog;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.widget.roundmenu.Interface.OnMenuLongClickListener;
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
 * Implements both dialog listener interfaces so the number-key and more-key dialogs can hand their
 * learned code lists back to this activity, where save uploads them with the main keys.
 */
public class TestCustomLearnTelevisionActivity extends BaseActivity implements CustomLearnNumberKeyDialog.LearnNumberKeyInfraredCodeListener, CustomLearnMoreKeyDialog.LearnMoreKeyInfraredCodeListener {
    // ===========================================
    //                    常量
    // ===========================================
    public static final String KEY_HOMEPAGE = "sola_homepage";
    /**
     * These values, together with KEY_HOMEPAGE above, are the "key" stored with each learned code
     * and uploaded to the server. The send and learn paths match on them by equals, and learnKey's
     * switch uses them as case labels, so they must stay compile-time constants.
     */
    public static final String KEY_POWER = "sola_power";
    public static final String KEY_MENU = "sola_menu";
    public static final String KEY_CHANNEL_UP = "sola_channel_up";
    public static final String KEY_CHANNEL_DOWN = "sola_channel_down";
    public static final String KEY_MUTE = "sola_mute";
    public static final String KEY_BACK = "sola_back";
    public static final String KEY_VOLUME_UP = "sola_volume_up";
    public static final String KEY_VOLUME_DOWN = "sola_volume_down";
    public static final String KEY_OK = "sola_ok";
    public static final String KEY_NAVIGATE_UP = "sola_navigate_up";
    public static final String KEY_NAVIGATE_DOWN = "sola_navigate_down";
    public static final String KEY_NAVIGATE_LEFT = "sola_navigate_left";
    public static final String KEY_NAVIGATE_RIGHT = "sola_navigate_right";

    // ===========================================
    //                    全局变量
    // ===========================================
    public CompositeDisposable disposables;

    /**
     * Filled from intent extras in initData. getParcelableExtra returns null for a missing extra,
     * so any request built from a missing bean throws on its getter.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public WifiControllerCategoryBean categoryBean;
    public WifiControllerBrandBean brandBean;

    /**
     * Both dialogs stay null until requestRemoteCode succeeds, because they are built with the
     * remote id. Until then, taps on the number and more buttons are ignored by their null checks.
     */
    public CustomLearnNumberKeyDialog numberKeyDialog;
    public CustomLearnMoreKeyDialog moreKeyDialog;
    /**
     * Replaced by a new instance on every long press, so each learn session has its own callback
     * bound to the key being learned.
     */
    public WifiControllerLearnDialog learnDialog;

    /**
     * Set from the "result" of the load request. While it is null or empty, save stops with a
     * toast, sending passes it as is, and onDestroy skips the delete.
     */
    public String remoteId;
    /**
     * Becomes true only in addRemoteControl's success callback, and it is what keeps onDestroy
     * from deleting the remote that was just saved.
     */
    public boolean remoteAdded = false;

    /**
     * Display names loaded in initData. learnKey stores the matching label as keyName with each
     * learned code, and that name is uploaded and sent along with the code.
     */
    public String homePageLabel;
    public String powerLabel;
    public String menuLabel;
    public String channelUpLabel;
    public String channelDownLabel;
    public String muteLabel;
    public String backLabel;
    public String upLabel;
    public String downLabel;
    public String okLabel;
    public String volumeUpLabel;
    public String volumeDownLabel;
    public String leftLabel;
    public String rightLabel;

    public ActivityTestCustomLearnTelevisionBinding binding;
    /**
     * Holds at most one entry per key constant, because learnKey overwrites an existing entry
     * instead of adding a second one. The number and more lists are replaced as a whole by the
     * dialog callbacks.
     */
    public List<InfraredCodeBean> learnedKeyCodes;
    public List<InfraredCodeBean> numberKeyCodes;
    public List<InfraredCodeBean> moreKeyCodes;

    @Override
    public View setLayoutView() {
        // The view binding must be set here before initToolBar, initListener and the callbacks
        // touch binding's views.
        binding = ActivityTestCustomLearnTelevisionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        // Gives the status bar the same colour as the toolbar background set in initToolBar, with
        // dark icons so they stay visible on the light colour.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        // Closing the screen this way runs onDestroy, which deletes the server-side remote if it
        // was never added.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());

        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.button_learn));
        // The subtitle text serves as the Save button; its throttled click handler is attached in
        // bindSaveClick.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        // The three lists start empty rather than null, so the size checks in uploadLearnedCodes
        // and in the dialog callbacks work before anything is learned. Every request's
        // startRequest adds its Disposable to this composite.
        disposables = new CompositeDisposable();
        learnedKeyCodes = new ArrayList<>();
        numberKeyCodes = new ArrayList<>();
        moreKeyCodes = new ArrayList<>();
    }

    @Override
    public void initData() {
        homePageLabel = getString(R.string.home_page);
        powerLabel = getString(R.string.power_supply);
        menuLabel = getString(R.string.menu);
        channelUpLabel = getString(R.string.channel_plus);
        channelDownLabel = getString(R.string.channel_reduce);
        muteLabel = getString(R.string.mute);
        backLabel = getString(R.string.common_return);
        volumeUpLabel = getString(R.string.volume_plus);
        volumeDownLabel = getString(R.string.volume_reduce);
        // The OK label is a fixed literal, not a string resource, so it isn't localized like the
        // other labels.
        okLabel = "OK";
        upLabel = getString(R.string.up);
        downLabel = getString(R.string.down);
        leftLabel = getString(R.string.left);
        rightLabel = getString(R.string.right);

        Intent intent = getIntent();
        // These extra names must match the ones the launching screen used; a mismatch leaves the
        // field null.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
        brandBean = intent.getParcelableExtra("wifi_controller_brand_bean");
    }

    @Override
    public void initListener() {
        // Each physical key gets the same pair of handlers: a tap sends the learned code, and a
        // long press starts learning it.
        bindHomePageClick();
        bindHomePageLongClick();

        bindPowerClick();
        bindPowerLongClick();

        bindMenuClick();
        bindMenuLongClick();

        bindChannelUpClick();
        bindChannelUpLongClick();

        bindChannelDownClick();
        bindChannelDownLongClick();

        bindMuteClick();
        bindMuteLongClick();

        bindBackClick();
        bindBackLongClick();

        bindVolumeUpClick();
        bindVolumeUpLongClick();

        bindVolumeDownClick();
        bindVolumeDownLongClick();

        bindNumberKeyClick();

        bindMoreKeyClick();

        // 菜单位置：-1 中心 OK，0 上，1 右，2 下，3 左
        binding.roundMenuView.setOnMenuClickListener(menuIndex -> {
            // These indices must match the ones learnKey uses when it restyles round-menu
            // segments, so a learned direction marks the segment that sends it.
            switch (menuIndex) {
                case 0:
                    sendUpKey();
                    break;
                case 1:
                    sendRightKey();
                    break;
                case 2:
                    sendDownKey();
                    break;
                case 3:
                    sendLeftKey();
                    break;
                case -1:
                    sendOkKey();
                    break;
                default:
                    break;
            }
        });

        // A long press on a segment or the centre learns that direction or OK, using the same
        // index mapping as the click listener above.
        binding.roundMenuView.setOnMenuLongClickListener(new OnMenuLongClickListener() {
            @Override
            public void onMenuLongClick(int menuIndex) {
                switch (menuIndex) {
                    case 0:
                        learnUpKey();
                        break;
                    case 1:
                        learnRightKey();
                        break;
                    case 2:
                        learnDownKey();
                        break;
                    case 3:
                        learnLeftKey();
                        break;
                    case -1:
                        learnOkKey();
                        break;
                    default:
                        break;
                }
            }

            // Cancelling a long press needs no action, because learning only starts in
            // onMenuLongClick.
            @Override
            public void onCancelMenuLongClick() {

            }
        });

        // Save is bound last; its click path is separate from the key handlers and goes through
        // RxView.
        bindSaveClick();
    }

    /**
     * A tap on a key that has not been learned does nothing visible, since sendInfraredCode
     * returns when it finds no code.
     */
    public final void bindHomePageClick() {
        binding.btnHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_HOMEPAGE);
            }
        });
    }

    /**
     * Returning true consumes the long press, so the click listener does not also fire and send a
     * code when the finger lifts.
     */
    public final void bindHomePageLongClick() {
        binding.btnHomePage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_HOMEPAGE, homePageLabel);
                return true;
            }
        });
    }

    private void bindPowerClick() {
        binding.btnPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_POWER);
            }
        });
    }

    private void bindPowerLongClick() {
        binding.btnPower.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_POWER, powerLabel);
                return true;
            }
        });
    }

    public final void bindMenuClick() {
        binding.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_MENU);
            }
        });
    }

    public final void bindMenuLongClick() {
        binding.btnMenu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_MENU, menuLabel);
                return true;
            }
        });
    }

    public final void bindChannelUpClick() {
        binding.btnFrequencyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_CHANNEL_UP);
            }
        });
    }

    public final void bindChannelUpLongClick() {
        binding.btnFrequencyAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_CHANNEL_UP, channelUpLabel);
                return true;
            }
        });
    }

    public final void bindChannelDownClick() {
        binding.btnFrequencyReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_CHANNEL_DOWN);
            }
        });
    }

    public final void bindChannelDownLongClick() {
        binding.btnFrequencyReduce.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_CHANNEL_DOWN, channelDownLabel);
                return true;
            }
        });
    }

    public final void bindMuteClick() {
        binding.btnMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_MUTE);
            }
        });
    }

    public final void bindMuteLongClick() {
        binding.btnMute.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_MUTE, muteLabel);
                return true;
            }
        });
    }

    public final void bindBackClick() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_BACK);
            }
        });
    }

    public final void bindBackLongClick() {
        binding.btnBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_BACK, backLabel);
                return true;
            }
        });
    }

    public final void bindVolumeUpLongClick() {
        binding.btnVolumeAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_VOLUME_UP, volumeUpLabel);
                return true;
            }
        });
    }

    public final void bindVolumeUpClick() {
        binding.btnVolumeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_VOLUME_UP);
            }
        });
    }

    public final void bindVolumeDownLongClick() {
        binding.btnVolumeReduce.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                learnKey(KEY_VOLUME_DOWN, volumeDownLabel);
                return true;
            }
        });
    }

    public final void bindVolumeDownClick() {
        binding.btnVolumeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInfraredCode(KEY_VOLUME_DOWN);
            }
        });
    }

    /**
     * The same dialog instance is shown on every tap; nothing happens until requestRemoteCode has
     * created it.
     */
    public final void bindNumberKeyClick() {
        binding.btnNumberKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (numberKeyDialog != null) {
                    new XPopup.Builder(TestCustomLearnTelevisionActivity.this).asCustom(numberKeyDialog).show();
                }
            }
        });
    }

    public final void bindMoreKeyClick() {
        binding.btnMoreKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreKeyDialog != null) {
                    new XPopup.Builder(TestCustomLearnTelevisionActivity.this).asCustom(moreKeyDialog).show();
                }
            }
        });
    }

    /**
     * Called from the round-menu click listener; like the buttons, each direction sends only a
     * code learned for its key.
     */
    public final void sendOkKey() {
        sendInfraredCode(KEY_OK);
    }

    public final void sendUpKey() {
        sendInfraredCode(KEY_NAVIGATE_UP);
    }

    public final void sendRightKey() {
        sendInfraredCode(KEY_NAVIGATE_RIGHT);
    }

    public final void sendDownKey() {
        sendInfraredCode(KEY_NAVIGATE_DOWN);
    }

    public final void sendLeftKey() {
        sendInfraredCode(KEY_NAVIGATE_LEFT);
    }

    /**
     * Called from the round-menu long-click listener; each method pairs a direction key with its
     * label for learnKey.
     */
    public final void learnOkKey() {
        learnKey(KEY_OK, okLabel);
    }

    public final void learnUpKey() {
        learnKey(KEY_NAVIGATE_UP, upLabel);
    }

    public final void learnRightKey() {
        learnKey(KEY_NAVIGATE_RIGHT, rightLabel);
    }

    public final void learnDownKey() {
        learnKey(KEY_NAVIGATE_DOWN, downLabel);
    }

    public final void learnLeftKey() {
        learnKey(KEY_NAVIGATE_LEFT, leftLabel);
    }

    private void bindSaveClick() {
        // throttleFirst passes only the first click in each one-second window. For example, taps
        // at 0 ms and 400 ms start one upload, and a tap at 1200 ms starts another.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        uploadLearnedCodes();
                    }
                });
    }

    @Override
    public void loadData() {
        // Loading means obtaining the remote id; the number and more dialogs and saving all depend
        // on it.
        requestRemoteCode();
    }

    /**
     * 学习单个按键
     */
    private void learnKey(String currentKey, String currentKeyName) {
        // A fresh learn dialog bound to the controller's device id is built for each long press;
        // the lambda below captures which key and label it is for.
        learnDialog = new WifiControllerLearnDialog(this, electricBean.getElectricId());
        // If the key was learned before, only its code is replaced and the method returns. The
        // button was already restyled the first time. For example, learning power twice leaves one
        // power entry holding the second code.
        learnDialog.setLearnInfraredCodeListener(infraredCode -> {
            for (InfraredCodeBean infraredCodeBean : learnedKeyCodes) {
                if (infraredCodeBean.getKey().equals(currentKey)) {
                    infraredCodeBean.setCode(infraredCode);
                    return;
                }
            }

            // First time this key is learned: a new entry is added with code, key constant and
            // display label.
            InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
            infraredCodeBean.setCode(infraredCode);
            infraredCodeBean.setKey(currentKey);
            infraredCodeBean.setKeyName(currentKeyName);
            learnedKeyCodes.add(infraredCodeBean);

            // Restyles the pressed control to show that it now has a code. Round-menu segments use
            // the same indices as initListener: 0 up, 1 right, 2 down, 3 left.
            switch (currentKey) {
                case KEY_HOMEPAGE:
                    binding.btnHomePage.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_home_page_style));
                    break;
                case KEY_POWER:
                    binding.btnPower.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_power_style));
                    break;
                case KEY_MENU:
                    binding.btnMenu.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_menu_style));
                    break;
                case KEY_CHANNEL_UP:
                    binding.btnFrequencyAdd.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_frequency_add_style));
                    break;
                case KEY_CHANNEL_DOWN:
                    binding.btnFrequencyReduce.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_frequency_reduce_style));
                    break;
                case KEY_MUTE:
                    binding.btnMute.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_mute_style));
                    break;
                case KEY_BACK:
                    binding.btnBack.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_back_style));
                    break;
                case KEY_VOLUME_UP:
                    binding.btnVolumeAdd.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_volume_add_style));
                    break;
                case KEY_VOLUME_DOWN:
                    binding.btnVolumeReduce.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_volume_reduce_style));
                    break;
                case KEY_OK:
                    // OK is the round menu's centre, so it is restyled through the core-menu
                    // setters rather than by segment index.
                    binding.roundMenuView.setCoreMenuNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F2F2));
                    binding.roundMenuView.setCoreMenuDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_ok));
                    break;
                case KEY_NAVIGATE_UP:
                    binding.roundMenuView.setRoundMenuColor(0, ContextCompat.getColor(TestCustomLearnTelevisionActivity.this, R.color.color_F1F2F2));
                    binding.roundMenuView.setRoundMenuDrawable(0, ContextCompat.getDrawable(TestCustomLearnTelevisionActivity.this, R.drawable.ic_view_right));
                    break;
                case KEY_NAVIGATE_DOWN:
                    binding.roundMenuView.setRoundMenuColor(2, ContextCompat.getColor(TestCustomLearnTelevisionActivity.this, R.color.color_F1F2F2));
                    binding.roundMenuView.setRoundMenuDrawable(2, ContextCompat.getDrawable(TestCustomLearnTelevisionActivity.this, R.drawable.ic_view_right));
                    break;
                case KEY_NAVIGATE_LEFT:
                    binding.roundMenuView.setRoundMenuColor(3, ContextCompat.getColor(TestCustomLearnTelevisionActivity.this, R.color.color_F1F2F2));
                    binding.roundMenuView.setRoundMenuDrawable(3, ContextCompat.getDrawable(TestCustomLearnTelevisionActivity.this, R.drawable.ic_view_right));
                    break;
                case KEY_NAVIGATE_RIGHT:
                    binding.roundMenuView.setRoundMenuColor(1, ContextCompat.getColor(TestCustomLearnTelevisionActivity.this, R.color.color_F1F2F2));
                    binding.roundMenuView.setRoundMenuDrawable(1, ContextCompat.getDrawable(TestCustomLearnTelevisionActivity.this, R.drawable.ic_view_right));
                    break;
                default:
                    break;
            }
        });
        // The dialog is shown after its listener is set, so a code captured at any point reaches
        // the callback above.
        new XPopup.Builder(this).asCustom(learnDialog).show();
    }

    /**
     * 学习完毕
     * 学习完所有按键后调用上传接口
     */
    private void uploadLearnedCodes() {
        // Refuses to save when none of the three lists has an entry, so at least one learned key
        // is required.
        if (learnedKeyCodes.size() == 0 && numberKeyCodes.size() == 0 && moreKeyCodes.size() == 0) {
            showToastShort(getString(R.string.please_learn_any_key_and_save_it));
            return;
        }

        // remoteId is still empty if requestRemoteCode failed or has not answered yet.
        if (TextUtils.isEmpty(remoteId)) {
            showToastShort(getString(R.string.missing_remote_control_id));
            return;
        }

        // The loading view is hidden on every failure path in this method's observer; on the
        // success path, it is hidden by addRemoteControl's endRequest.
        showLoading(getString(R.string.adding_in));

        try {
            // Builds one array of {key_name, key, code} objects: main keys first, then number
            // keys, then more keys, each in list order.
            JSONArray infraredCodeArray = new JSONArray();

            for (InfraredCodeBean infraredCodeBean : learnedKeyCodes) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key_name", infraredCodeBean.getKeyName());
                jsonObject.put("key", infraredCodeBean.getKey());
                jsonObject.put("code", infraredCodeBean.getCode());
                infraredCodeArray.put(jsonObject);
            }

            for (InfraredCodeBean numberKeyCode : numberKeyCodes) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key_name", numberKeyCode.getKeyName());
                jsonObject.put("key", numberKeyCode.getKey());
                jsonObject.put("code", numberKeyCode.getCode());
                infraredCodeArray.put(jsonObject);
            }

            for (InfraredCodeBean moreKeyCode : moreKeyCodes) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key_name", moreKeyCode.getKeyName());
                jsonObject.put("key", moreKeyCode.getKey());
                jsonObject.put("code", moreKeyCode.getCode());
                infraredCodeArray.put(jsonObject);
            }

            // The remote name is the television string, the brand name in full-width brackets and
            // "DIY"; addRemoteControl builds the same name for the registered device.
            new WifiControllerModel().updateRemoteControlLearnCode(electricBean.getElectricId(), remoteId, categoryBean.getCategoryId(), brandBean.getBrandId(), brandBean.getBrandName(),
                    getString(R.string.television) + "（" + brandBean.getBrandName() + "）DIY", infraredCodeArray, new BaseObserver<String>() {
                        @Override
                        public void onError(int code, String message) {
                            showFailedToast(message);
                            hideLoading();
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            showFailedToast(message);
                            hideLoading();
                        }

                        @Override
                        public void startRequest(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        // The response body is AES-decrypted with the CLOUD instance and then
                        // parsed as JSON. On success, "result" is passed to addRemoteControl as
                        // the remote control id.
                        @Override
                        public void onSuccess(String data) {
                            try {
                                AESUtils methods = AESUtils.getInstance(AESUtils.CLOUD);
                                JSONObject jsonObject = new JSONObject(methods.decrypt(data));
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    String result = jsonObject.optString("result");
                                    addRemoteControl(result);
                                } else {
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    hideLoading();
                                    showToastShort(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoading();
                                showFailedToast(e.getMessage());
                            }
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
     * Searches only learnedKeyCodes and stops at the first entry with a matching key. Number and
     * more keys are never sent from here. If no entry matches, or the code is empty, the method
     * returns without a request or a message.
     */
    private void sendInfraredCode(String key) {
        String code = "";
        String keyName = "";
        for (InfraredCodeBean learnedKeyCode : learnedKeyCodes) {
            if (learnedKeyCode.getKey().equals(key)) {
                code = learnedKeyCode.getCode();
                keyName = learnedKeyCode.getKeyName();
                break;
            }
        }

        if (TextUtils.isEmpty(code)) {
            return;
        }

        // Sends the stored code and its label through the controller under the current remoteId.
        new WifiControllerModel().sendInfraredCodeFromLearn(electricBean.getElectricId(), remoteId, code, keyName, new BaseObserver<String>() {
            @Override
            public void onError(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void onFailed(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            // A successful send is silent; only a false success flag in the decrypted body
            // produces a toast with the server's msg.
            @Override
            public void onSuccess(String data) {
                try {
                    AESUtils methods = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(methods.decrypt(data));
                    boolean success = jsonObject.optBoolean("success");

                    if (!success) {
                        String errorCode = jsonObject.optString("code");
                        String errorMessage = jsonObject.optString("msg");
                        showToastShort(errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Registers the uploaded remote as a child electric of the controller in the family's floor
     * and room, with electricType "wifiDIYTV".
     */
    private void addRemoteControl(String remoteControlId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("parentAppElectricId", electricBean.getAppElectricId());
            jsonObject.put("deviceId", electricBean.getElectricId());
            jsonObject.put("remoteId", remoteControlId);
            jsonObject.put("remoteName", getString(R.string.television) + "（" + brandBean.getBrandName() + "）DIY");
            jsonObject.put("electricType", "wifiDIYTV");

            new WifiControllerModel().doAddIrSubElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void onError(int code, String message) {
                    showFailedToast(message);
                }

                @Override
                public void onFailed(int code, String message) {
                    showFailedToast(message);
                }

                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                }

                // remoteAdded is set first, so the finish below does not make onDestroy delete the
                // remote that was just saved.
                @Override
                public void onSuccess(String data) {
                    remoteAdded = true;
                    showSuccessToast(getString(R.string.add_success));

                    // The event carries the family, floor and room ids, so subscribers can refresh
                    // the room that gained the remote.
                    AddRemoteControlEvent addRemoteControlEvent = new AddRemoteControlEvent();
                    addRemoteControlEvent.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    addRemoteControlEvent.setAppFloorId(accountFamilyBean.getAppFloorId());
                    addRemoteControlEvent.setAppRoomId(roomBean.getAppRoomId());
                    EventBus.getDefault().post(addRemoteControlEvent);

                    // Opens the remote control screen and closes this one, which then goes through
                    // onDestroy.
                    startActivity(new Intent(TestCustomLearnTelevisionActivity.this, WifiControllerRemoteActivity.class));
                    finish();
                }

                // Hides the loading view that uploadLearnedCodes showed.
                @Override
                public void endRequest() {
                    hideLoading();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the composite disposes pending requests, so their callbacks do not update this
        // destroyed screen.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }

        // The delete runs after the clear. Its observer never adds its Disposable, so the clear
        // above does not cancel it.
        deleteRemoteControl();
    }

    // 未添加成功时删除为学习创建的遥控器
    private void deleteRemoteControl() {
        // Deletes only when a remote id was obtained and the remote was never registered, so
        // abandoning the screen leaves no orphaned remote.
        if (!TextUtils.isEmpty(remoteId) && !remoteAdded) {
            // The delete is not observed: every callback is empty, and a failure is neither shown
            // nor retried.
            new WifiControllerModel().deleteRemoteControl(electricBean.getElectricId(), remoteId, new BaseObserver<String>() {
                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void startRequest(Disposable disposable) {

                }

                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void endRequest() {

                }
            });
        }
    }

    /**
     * Requests a new remote id for the controller. The "result" of a successful decrypted response
     * becomes remoteId.
     */
    private void requestRemoteCode() {
        new WifiControllerModel().saveRemoteControlLearnCode(electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void onError(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void onFailed(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    AESUtils methods = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(methods.decrypt(data));
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        remoteId = jsonObject.optString("result");

                        // The dialogs are created only here because they need remoteId; this
                        // activity registers itself as the listener for both result callbacks.
                        numberKeyDialog = new CustomLearnNumberKeyDialog(TestCustomLearnTelevisionActivity.this, electricBean.getElectricId(), remoteId);
                        numberKeyDialog.setLearnNumberKeyInfraredCodeListener(TestCustomLearnTelevisionActivity.this);

                        moreKeyDialog = new CustomLearnMoreKeyDialog(TestCustomLearnTelevisionActivity.this, electricBean.getElectricId(), remoteId);
                        moreKeyDialog.setLearnMoreKeyInfraredCodeListener(TestCustomLearnTelevisionActivity.this);
                    } else {
                        // On failure, the toast shows the server code and message separated by a
                        // space, for example code "500" with msg "busy" gives "500 busy".
                        String errorCode = jsonObject.optString("code");
                        String errorMessage = jsonObject.optString("msg");
                        showToastShort(String.format(Locale.getDefault(), "%s %s", errorCode, errorMessage));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * The button is restyled only when the stored list was empty before this call. The received
     * list then replaces the field rather than being merged, so only the latest result from the
     * dialog is uploaded.
     */
    @Override
    public void learnNumberKeyInfraredCodeResult(List<InfraredCodeBean> numberKeyCodes) {
        if (this.numberKeyCodes.size() == 0) {
            binding.btnNumberKey.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_number_style));
        }
        this.numberKeyCodes = numberKeyCodes;
    }

    /**
     * Same pattern as the number keys: the more-key button is restyled when the stored list was
     * empty before this call, and the received list replaces the old one.
     */
    @Override
    public void learnMoreKeyInfraredCodeResult(List<InfraredCodeBean> moreKeyCodes) {
        if (this.moreKeyCodes.size() == 0) {
            binding.btnMoreKey.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_more_key_style));
        }
        this.moreKeyCodes = moreKeyCodes;
    }
}
