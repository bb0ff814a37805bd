/*
 * Lets the user try candidate infrared remote indexes for a television through a Wi-Fi controller,
 * one index at a time, and save the one that works. The candidate list comes from the intent or
 * from loadRemoteIndexes, and showRemoteIndexes picks the first entry. loadInfraredCodes and
 * parseInfraredCodes then fetch that index's key codes, split them into keyBeans, numberKeyBeans
 * and moreKeyBeans, and enable the matching controls; every button, the round menu and the two key
 * dialogs look up a code and hand it to sendKeyCommand. The next button cycles through the
 * indexes, while the can-use button runs an optional brand lookup, then saveRemoteControl, then
 * addSubElectric. Every request's Disposable goes into one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match;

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
import com.calletor.solaiot.bean.wifi_controller.RemoteControlIndexBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityTestTelevisionBinding;
import com.calletor.solaiot.dialog.wifi_controller.TestMoreKeyDialog;
import com.calletor.solaiot.dialog.wifi_controller.TestNumberKeyDialog;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both dialog listener interfaces so that taps inside the number and more-key popups
 * come back here and go through the same sendKeyCommand path as the fixed buttons.
 */
public class TestTelevisionActivity extends BaseActivity implements TestNumberKeyDialog.OnClickNumberKeyListener, TestMoreKeyDialog.OnClickMoreKeyListener {

    // 首页
    public static final String KEY_HOMEPAGE = "homepage";
    // 电源
    public static final String KEY_POWER = "power";
    // 菜单
    public static final String KEY_MENU = "menu";
    // 频道加
    public static final String KEY_CHANNEL_UP = "channel_up";
    // 频道减
    public static final String KEY_CHANNEL_DOWN = "channel_down";
    // 静音
    public static final String KEY_MUTE = "mute";
    // 返回
    public static final String KEY_BACK = "back";
    // 音量加
    public static final String KEY_VOLUME_UP = "volume_up";
    // 音量减
    public static final String KEY_VOLUME_DOWN = "volume_down";
    // OK键
    public static final String KEY_OK = "ok";
    // 向上
    public static final String KEY_NAVIGATE_UP = "navigate_up";
    // 向下
    public static final String KEY_NAVIGATE_DOWN = "navigate_down";
    // 向左
    public static final String KEY_NAVIGATE_LEFT = "navigate_left";
    // 向右
    public static final String KEY_NAVIGATE_RIGHT = "navigate_right";
    // 切换
    public static final String KEY_PLACEHOLDER = "-/--";

    /**
     * The digit constants and KEY_PLACEHOLDER are compared against an entry's keyName in
     * parseInfraredCodes, whereas the named constants above are compared against its key field.
     */
    public static final String KEY_0 = "0";
    public static final String KEY_1 = "1";
    public static final String KEY_2 = "2";
    public static final String KEY_3 = "3";
    public static final String KEY_4 = "4";
    public static final String KEY_5 = "5";
    public static final String KEY_6 = "6";
    public static final String KEY_7 = "7";
    public static final String KEY_8 = "8";
    public static final String KEY_9 = "9";

    /**
     * Keys that have a dedicated button or belong to the round menu. This is empty until the first
     * successful code load, is emptied when stepping to the next index, and is replaced on every
     * successful parse.
     */
    public List<InfraredCodeBean> keyBeans = new ArrayList<>();

    /**
     * Codes whose keyName is a digit or "-/--". This stays null until the first successful parse,
     * is replaced on each later one, and is handed as-is to TestNumberKeyDialog.
     */
    public List<InfraredCodeBean> numberKeyBeans;

    /**
     * Codes that match neither a dedicated button, the round menu nor a number key. This stays
     * null until the first successful parse, is replaced on each later one, and is handed as-is to
     * TestMoreKeyDialog.
     */
    public List<InfraredCodeBean> moreKeyBeans;

    /**
     * Created in initView. Every request callback adds its Disposable here in startRequest, so
     * onDestroy can cancel pending requests in a single clear.
     */
    public CompositeDisposable disposables;

    /**
     * The family and room ids are read only in addSubElectric, both for the request body and for
     * the posted AddRemoteControlEvent.
     */
    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    /**
     * Its electric id is sent with every request this screen makes; addSubElectric also sends its
     * app electric id as the parent.
     */
    public ElectricBean electricBean;

    public ActivityTestTelevisionBinding binding;

    public WifiControllerCategoryBean categoryBean;

    /**
     * May arrive null. In that case loadInfraredCodes sends brand id "0", and the can-use flow
     * first fills this from loadBrandsFromRemoteIndex so that saving has a brand id and name.
     */
    public WifiControllerBrandBean brandBean;

    /**
     * Candidate remote indexes. A null value here after initData makes loadData fetch them from
     * the server; an empty list shows the no-remote layout.
     */
    public List<RemoteControlIndexBean> remoteIndexBeans;

    /**
     * One-based position of remoteIndex within remoteIndexBeans, as shown in the "(n/total)"
     * label. It is 0 until an index has been selected.
     */
    public int currentIndex = 0;

    /**
     * Index currently under test. Key commands and the save request use it, and loadInfraredCodes
     * compares against it to drop responses for an index the user has already moved past.
     */
    public String remoteIndex;

    @Override
    public View setLayoutView() {
        binding = ActivityTestTelevisionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Each extra that is absent leaves its field null. A null remote index list is the signal
        // for loadData to fetch one.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
        brandBean = intent.getParcelableExtra("wifi_controller_brand_bean");
        remoteIndexBeans = intent.getParcelableArrayListExtra("remote_control_index_bean_list");
    }

    @Override
    public void initListener() {
        // bindRetryClick uses multipleStatusView, so that view must already be attached by
        // initStatusView when this runs.
        bindRetryClick();
        bindCanUseClick();
        bindNextRemoteClick();
        bindHomePageKey();
        bindPowerKey();
        bindMenuKey();
        bindChannelUpKey();
        bindChannelDownKey();
        bindMuteKey();
        bindBackKey();
        bindVolumeUpKey();
        bindVolumeDownKey();
        bindNumberKeyClick();
        bindMoreKeyClick();
        // The round menu reports which segment was pressed: 0 up, 1 right, 2 down, 3 left, and -1
        // for the centre OK. Any other value is ignored.
        binding.roundMenuView.setOnMenuClickListener(index -> {
            switch (index) {
                case 0:
                    sendNavigateUp();
                    break;
                case 1:
                    sendNavigateRight();
                    break;
                case 2:
                    sendNavigateDown();
                    break;
                case 3:
                    sendNavigateLeft();
                    break;
                case -1:
                    sendOkKey();
                    break;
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
    public void initStatusView() {
        // The loading, error and no-network views shown by loadRemoteIndexes are drawn over
        // layoutContent through this view.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.television));
    }

    @Override
    public void initView() {
        // Request callbacks add to this collection in startRequest, so it has to exist before
        // loadData starts the first request.
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // A list passed in by the caller skips the network and goes straight to selecting the
        // first index. Otherwise the list is fetched using the brand's id.
        if (remoteIndexBeans == null) {
            loadRemoteIndexes(electricBean.getElectricId(), categoryBean.getCategoryId(), brandBean.getBrandId());
        } else {
            showRemoteIndexes();
        }
    }

    private void bindCanUseClick() {
        // throttleFirst drops any further taps within one second of an accepted tap, which keeps a
        // double tap from starting two save chains.
        RxView.clicks(binding.btnCanUse).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // remoteIndex stays empty until showRemoteIndexes has selected an entry, so there is
            // nothing to save yet.
            if (TextUtils.isEmpty(remoteIndex)) {
                return;
            }
            showLoading(getString(R.string.adding_in));
            // Without a brand, the brand is first looked up from the remote index; that lookup
            // then calls saveRemoteControl itself. The loading dialog is hidden by whichever step
            // fails, or by addSubElectric once it ends.
            if (brandBean == null) {
                loadBrandsFromRemoteIndex();
            } else {
                saveRemoteControl();
            }
        });
    }

    private void bindNextRemoteClick() {
        binding.btnNext.setOnClickListener(view -> {
            // With zero or one index there is nothing to cycle to, so the tap does nothing.
            if (remoteIndexBeans == null || remoteIndexBeans.size() <= 1) {
                return;
            }
            // Disables the controls and empties keyBeans before the new codes arrive. Until
            // parseInfraredCodes succeeds, key lookups find nothing, so no code from the previous
            // index can be sent against the new one.
            disableKeys();
            keyBeans = new ArrayList<>();
            // Steps forward and wraps to the first entry after the last. For 3 indexes the
            // sequence is 1, 2, 3, 1.
            if (currentIndex < remoteIndexBeans.size()) {
                ++currentIndex;
            } else {
                currentIndex = 1;
            }
            // currentIndex is one-based, so the list position is currentIndex - 1.
            remoteIndex = remoteIndexBeans.get(currentIndex - 1).getRemoteIndex();
            binding.tvRemoteIndex.setText(remoteIndex);
            binding.btnNext.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.next_individual), currentIndex, remoteIndexBeans.size()));
            // Updates remoteIndex before the request goes out. This lets loadInfraredCodes discard
            // the reply for this index if the user taps next again first.
            loadInfraredCodes(remoteIndexBeans.get(currentIndex - 1).getRemoteIndex());
        });
    }

    private void bindHomePageKey() {
        binding.btnHomePage.setOnClickListener(view -> {
            // Sends the first entry in keyBeans whose key matches this button. If no entry
            // matches, for example while keyBeans is empty after a switch, nothing is sent; the
            // other fixed buttons below follow the same pattern.
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_HOMEPAGE)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindPowerKey() {
        binding.btnPower.setOnClickListener(view -> {
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_POWER)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindMenuKey() {
        binding.btnMenu.setOnClickListener(view -> {
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_MENU)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindChannelUpKey() {
        binding.btnFrequencyAdd.setOnClickListener(view -> {
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_CHANNEL_UP)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindChannelDownKey() {
        binding.btnFrequencyReduce.setOnClickListener(view -> {
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_CHANNEL_DOWN)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindMuteKey() {
        binding.btnMute.setOnClickListener(view -> {
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_MUTE)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindBackKey() {
        binding.btnBack.setOnClickListener(view -> {
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_BACK)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindVolumeUpKey() {
        binding.btnVolumeAdd.setOnClickListener(view -> {
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_VOLUME_UP)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindVolumeDownKey() {
        binding.btnVolumeReduce.setOnClickListener(view -> {
            for (InfraredCodeBean infraredCodeBean : keyBeans) {
                if (infraredCodeBean.getKey().equals(KEY_VOLUME_DOWN)) {
                    sendKeyCommand(infraredCodeBean);
                    return;
                }
            }
        });
    }

    private void bindNumberKeyClick() {
        RxView.clicks(binding.btnNumber).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // A new dialog is built on every accepted tap with the current numberKeyBeans, and the
            // digit it reports comes back through onClickNumberKey.
            TestNumberKeyDialog testNumberKeyDialog = new TestNumberKeyDialog(TestTelevisionActivity.this, numberKeyBeans);
            testNumberKeyDialog.setOnClickNumberKeyListener(TestTelevisionActivity.this);
            new XPopup.Builder(TestTelevisionActivity.this).asCustom(testNumberKeyDialog).show();
        });
    }

    private void bindMoreKeyClick() {
        RxView.clicks(binding.btnMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Same as the number dialog, but built with moreKeyBeans; the chosen key returns
            // through onClickMoreKey.
            TestMoreKeyDialog testMoreKeyDialog = new TestMoreKeyDialog(TestTelevisionActivity.this, moreKeyBeans);
            testMoreKeyDialog.setOnClickMoreKeyListener(TestTelevisionActivity.this);
            new XPopup.Builder(TestTelevisionActivity.this).asCustom(testMoreKeyDialog).show();
        });
    }

    /**
     * The navigation and OK helpers search keyBeans exactly like the fixed buttons and do nothing
     * when no entry matches.
     */
    private void sendNavigateUp() {
        for (InfraredCodeBean infraredCodeBean : keyBeans) {
            if (infraredCodeBean.getKey().equals(KEY_NAVIGATE_UP)) {
                sendKeyCommand(infraredCodeBean);
                return;
            }
        }
    }

    private void sendNavigateRight() {
        for (InfraredCodeBean infraredCodeBean : keyBeans) {
            if (infraredCodeBean.getKey().equals(KEY_NAVIGATE_RIGHT)) {
                sendKeyCommand(infraredCodeBean);
                return;
            }
        }
    }

    private void sendNavigateDown() {
        for (InfraredCodeBean infraredCodeBean : keyBeans) {
            if (infraredCodeBean.getKey().equals(KEY_NAVIGATE_DOWN)) {
                sendKeyCommand(infraredCodeBean);
                return;
            }
        }
    }

    private void sendNavigateLeft() {
        for (InfraredCodeBean infraredCodeBean : keyBeans) {
            if (infraredCodeBean.getKey().equals(KEY_NAVIGATE_LEFT)) {
                sendKeyCommand(infraredCodeBean);
                return;
            }
        }
    }

    private void sendOkKey() {
        for (InfraredCodeBean infraredCodeBean : keyBeans) {
            if (infraredCodeBean.getKey().equals(KEY_OK)) {
                sendKeyCommand(infraredCodeBean);
                return;
            }
        }
    }

    private void loadBrandsFromRemoteIndex() {
        WifiControllerModel model = new WifiControllerModel();
        // Asks the server which brand the current remote index belongs to. This is only needed
        // when no brand was passed in, since the save request requires a brand id and name.
        model.getBrandsFromRemoteIndex(electricBean.getElectricId(), categoryBean.getCategoryId(), remoteIndex, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONArray jsonArray = jsonObject.optJSONArray("result");
                        // A missing or empty result array ends the chain here with the loading
                        // dialog hidden.
                        if (jsonArray == null || jsonArray.length() <= 0) {
                            hideLoading();
                            showFailedToast(getString(R.string.data_missing));
                        } else {
                            // Only the first brand in the array is used. Storing it in brandBean
                            // means later can-use taps go straight to saveRemoteControl.
                            brandBean = new WifiControllerBrandBean();
                            brandBean.setBrandId(jsonArray.optJSONObject(0).optString("brand_id"));
                            brandBean.setBrandName(jsonArray.optJSONObject(0).optString("brand_name"));
                            saveRemoteControl();
                        }
                    } else {
                        jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        hideLoading();
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoading();
                    showFailedToast(getString(R.string.data_missing));
                }
            }

            @Override
            public void onFailed(int code, String error) {
                hideLoading();
                showFailedToast(error);
            }

            @Override
            public void onError(int code, String error) {
                hideLoading();
                showFailedToast(error);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    private void saveRemoteControl() {
        WifiControllerModel model = new WifiControllerModel();
        // The display name is the television label followed by the brand name and index in
        // full-width parentheses. For brand name "Brand" and index "12", the part in parentheses
        // is "Brand12". addSubElectric builds the same string again.
        model.addRemoteControl(electricBean.getElectricId(), categoryBean.getCategoryId(), brandBean.getBrandId(), brandBean.getBrandName(),
                getString(R.string.television) + "（" + brandBean.getBrandName() + remoteIndex + "）", remoteIndex,
                new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                // On success the result field holds the new remote id, which
                                // addSubElectric links to the room. The loading dialog stays up
                                // for that next step.
                                String remoteId = jsonObject.optString("result");
                                addSubElectric(remoteId);
                            } else {
                                jsonObject.optString("code");
                                String msg = jsonObject.optString("msg");
                                hideLoading();
                                showToastShort(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                            showFailedToast(getString(R.string.data_missing));
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        hideLoading();
                        showFailedToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {
                        hideLoading();
                        showFailedToast(error);
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    private void loadInfraredCodes(String remoteIndex) {
        // Falls back to brand id "0" when no brand is known, for example when the indexes were
        // passed in without a brand.
        String brandId = "0";
        if (brandBean != null) {
            brandId = brandBean.getBrandId();
        }
        WifiControllerModel model = new WifiControllerModel();
        model.getInfraredCodeInfo(electricBean.getElectricId(), categoryBean.getCategoryId(), brandId, remoteIndex, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // The lambda parameter remoteIndex is the index this request was made for, and the
                // field is the one on screen now. A reply for an older index is therefore ignored,
                // so late replies cannot enable keys for the wrong index.
                if (TextUtils.equals(remoteIndex, TestTelevisionActivity.this.remoteIndex)) {
                    parseInfraredCodes(result);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // Failures only show a toast. The controls stay as disableKeys or the previous
                // parse left them.
                showToastShort(error);
            }

            @Override
            public void onError(int code, String error) {
                showToastShort(error);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Decrypts the reply, rebuilds the three key lists, and enables each control that has at least
     * one code. Controls are only ever enabled here; disabling happens in disableKeys.
     */
    private void parseInfraredCodes(String result) {
        try {
            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
            boolean success = jsonObject.optBoolean("success");
            if (success) {
                // The lists are replaced only when the reply reports success, so a failed reply
                // leaves whatever the previous state was.
                keyBeans = new ArrayList<>();
                numberKeyBeans = new ArrayList<>();
                moreKeyBeans = new ArrayList<>();
                JSONArray jsonArray = jsonObject.optJSONArray("result");
                // A missing result array leaves all three lists empty, and no control is enabled.
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject temp = jsonArray.getJSONObject(i);
                        String keyName = temp.optString("key_name");
                        String code = temp.optString("code");
                        String keyId = temp.optString("key_id");
                        String key = temp.optString("key");
                        InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
                        infraredCodeBean.setKeyName(keyName);
                        infraredCodeBean.setCode(code);
                        infraredCodeBean.setKeyId(keyId);
                        infraredCodeBean.setKey(key);
                        // Each entry is checked against the fixed-button keys first, then the
                        // round-menu keys, then the number names. An entry whose key is "power"
                        // but whose keyName is "1" therefore lands in keyBeans, not
                        // numberKeyBeans.
                        if (KEY_HOMEPAGE.equals(key)) {
                            binding.btnHomePage.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_POWER.equals(key)) {
                            binding.btnPower.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_MENU.equals(key)) {
                            binding.btnMenu.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_CHANNEL_UP.equals(key)) {
                            binding.btnFrequencyAdd.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_CHANNEL_DOWN.equals(key)) {
                            binding.btnFrequencyReduce.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_MUTE.equals(key)) {
                            binding.btnMute.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_BACK.equals(key)) {
                            binding.btnBack.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_VOLUME_UP.equals(key)) {
                            binding.btnVolumeAdd.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_VOLUME_DOWN.equals(key)) {
                            binding.btnVolumeReduce.setEnabled(true);
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_OK.equals(key) || KEY_NAVIGATE_UP.equals(key) || KEY_NAVIGATE_DOWN.equals(key)
                                || KEY_NAVIGATE_LEFT.equals(key) || KEY_NAVIGATE_RIGHT.equals(key)) {
                            // Any one of the five navigation or OK keys switches the round menu to
                            // its active colours and icons. All five share a single look, so a
                            // code present for just one direction still makes the whole menu look
                            // active.
                            binding.roundMenuView.setCoreMenuStrokeColor(ContextCompat.getColor(this, R.color.color_C7D6EB));
                            binding.roundMenuView.setRoundMenuStrokeColor(ContextCompat.getColor(this, R.color.color_C7D6EB));
                            binding.roundMenuView.setCoreMenuDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_ok));
                            binding.roundMenuView.setRoundMenuDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_right));
                            binding.roundMenuView.setCoreMenuNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F2F2));
                            binding.roundMenuView.setRoundMenuColor(ContextCompat.getColor(this, R.color.color_F1F2F2));
                            keyBeans.add(infraredCodeBean);
                        } else if (KEY_PLACEHOLDER.equals(keyName) || KEY_0.equals(keyName) || KEY_1.equals(keyName) || KEY_2.equals(keyName)
                                || KEY_3.equals(keyName) || KEY_4.equals(keyName) || KEY_5.equals(keyName) || KEY_6.equals(keyName)
                                || KEY_7.equals(keyName) || KEY_8.equals(keyName) || KEY_9.equals(keyName)) {
                            // These entries are matched by keyName rather than key. An entry named
                            // "5" with an unrecognised key goes into the number dialog.
                            numberKeyBeans.add(infraredCodeBean);
                        } else {
                            // Everything unmatched, including entries with empty key and keyName,
                            // ends up in the more-key dialog.
                            moreKeyBeans.add(infraredCodeBean);
                        }
                    }
                    // The number and more buttons are enabled only when their list has at least
                    // one entry.
                    if (numberKeyBeans != null && numberKeyBeans.size() > 0) {
                        binding.btnNumber.setEnabled(true);
                    }
                    if (moreKeyBeans != null && moreKeyBeans.size() > 0) {
                        binding.btnMore.setEnabled(true);
                    }
                }
            } else {
                // On a failed reply only the server message is shown; the key lists and controls
                // are left untouched.
                jsonObject.optString("code");
                String msg = jsonObject.optString("msg");
                showToastShort(msg);
            }
        } catch (JSONException e) {
            // A bad entry part-way through the array stops the loop. Entries parsed before it stay
            // in the lists, and their buttons stay enabled.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the candidate indexes for the device, category and brand and drives the full-screen
     * status views: loading at start, content on success, error or no-network otherwise.
     */
    private void loadRemoteIndexes(String electricId, int categoryId, String brandId) {
        WifiControllerModel model = new WifiControllerModel();
        model.getRemoteIndex(electricId, categoryId, brandId, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("result");
                        if (jsonObject1 != null) {
                            JSONArray jsonArray = jsonObject1.optJSONArray("remote_index_list");
                            // An absent or empty list leaves remoteIndexBeans as it was (null on
                            // the first load). showRemoteIndexes then shows the no-remote layout.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                remoteIndexBeans = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject temp = jsonArray.getJSONObject(i);
                                    RemoteControlIndexBean remoteControlIndexBean = new RemoteControlIndexBean();
                                    remoteControlIndexBean.setRemoteIndex(temp.optString("remote_index"));
                                    remoteIndexBeans.add(remoteControlIndexBean);
                                }
                            }
                        }
                        // The layout choice happens before the content view is revealed, so the
                        // content appears with the right section already visible.
                        showRemoteIndexes();
                        showContentView();
                    } else {
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        // The server code and message are joined with a space for the error view.
                        showErrorView(code + " " + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorView(getString(R.string.data_missing));
                }
            }

            @Override
            public void onFailed(int code, String error) {
                showErrorView(error);
            }

            // onError is shown as a no-network state, while onFailed above uses the generic error
            // view.
            @Override
            public void onError(int code, String error) {
                showNoNetworkView(error);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                // The loading view appears as soon as the request is subscribed, covering the
                // content until one of the callbacks replaces it.
                showLoadingView();
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Selects the first candidate and starts loading its codes. With no candidates it swaps to the
     * no-remote layout instead.
     */
    private void showRemoteIndexes() {
        if (remoteIndexBeans != null && remoteIndexBeans.size() > 0) {
            // Always restarts at the first entry. The next button's wrap logic counts on
            // currentIndex being at least 1 once an index is shown.
            currentIndex = 1;
            remoteIndex = remoteIndexBeans.get(currentIndex - 1).getRemoteIndex();
            binding.tvRemoteIndex.setText(remoteIndex);
            binding.btnNext.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.next_individual), currentIndex, remoteIndexBeans.size()));
            loadInfraredCodes(remoteIndexBeans.get(currentIndex - 1).getRemoteIndex());
            binding.layoutHaveRemoteControl.setVisibility(View.VISIBLE);
            binding.layoutNoRemoteControl.setVisibility(View.GONE);
        } else {
            binding.layoutHaveRemoteControl.setVisibility(View.GONE);
            binding.layoutNoRemoteControl.setVisibility(View.VISIBLE);
        }
    }

    private void bindRetryClick() {
        // Retry repeats the same request as loadData, using the brand's id.
        multipleStatusView.setOnRetryClickListener(view -> loadRemoteIndexes(electricBean.getElectricId(), categoryBean.getCategoryId(), brandBean.getBrandId()));
    }

    /**
     * Greys out every fixed button and the two dialog buttons. The round menu is only restyled,
     * not disabled; its taps still run the lookup, which finds nothing while keyBeans is empty.
     */
    private void disableKeys() {
        binding.btnHomePage.setEnabled(false);
        binding.btnPower.setEnabled(false);
        binding.btnMenu.setEnabled(false);
        binding.btnFrequencyAdd.setEnabled(false);
        binding.btnFrequencyReduce.setEnabled(false);
        binding.btnMute.setEnabled(false);
        binding.btnBack.setEnabled(false);
        binding.btnVolumeAdd.setEnabled(false);
        binding.btnVolumeReduce.setEnabled(false);
        binding.btnNumber.setEnabled(false);
        binding.btnMore.setEnabled(false);
        binding.roundMenuView.setCoreMenuStrokeColor(ContextCompat.getColor(this, R.color.color_4DD1D4DB));
        binding.roundMenuView.setRoundMenuStrokeColor(ContextCompat.getColor(this, R.color.color_4DD1D4DB));
        binding.roundMenuView.setCoreMenuDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_ok_no));
        binding.roundMenuView.setRoundMenuDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_right_no));
        binding.roundMenuView.setCoreMenuNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.roundMenuView.setRoundMenuColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
    }

    /**
     * Asks the server to fire one key through the controller while pairing. It uses the
     * remoteIndex being tested at the moment of the tap together with the key's id and name.
     */
    private void sendKeyCommand(InfraredCodeBean infraredCodeBean) {
        WifiControllerModel model = new WifiControllerModel();
        model.sendKeyCommandPairStage(electricBean.getElectricId(), categoryBean.getCategoryId(), remoteIndex, infraredCodeBean.getKeyId(), infraredCodeBean.getKey(),
                new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                            boolean success = jsonObject.optBoolean("success");
                            // A successful send is silent; only a reported failure shows the
                            // server's message.
                            if (!success) {
                                jsonObject.optString("code");
                                String msg = jsonObject.optString("msg");
                                showToastShort(msg);
                            }
                        } catch (JSONException e) {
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
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    @Override
    public void onClickMoreKey(InfraredCodeBean bean) {
        sendKeyCommand(bean);
    }

    @Override
    public void onClickNumberKey(InfraredCodeBean bean) {
        sendKeyCommand(bean);
    }

    /**
     * Final step of the save chain. It registers the saved remote as a sub-device of the
     * controller in the chosen family, floor and room, using the remote id from saveRemoteControl.
     */
    private void addSubElectric(String remoteId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("parentAppElectricId", electricBean.getAppElectricId());
            jsonObject.put("deviceId", electricBean.getElectricId());
            jsonObject.put("remoteId", remoteId);
            // Must be built the same way as the name sent in saveRemoteControl, so that both
            // records carry the same label.
            jsonObject.put("remoteName", getString(R.string.television) + "（" + brandBean.getBrandName() + remoteIndex + "）");
            // Marks the new sub-device as a Wi-Fi television.
            jsonObject.put("electricType", "wifiTV");
            WifiControllerModel model = new WifiControllerModel();
            model.doAddIrSubElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String result) {
                    showSuccessToast(getString(R.string.add_success));
                    // Listeners elsewhere receive the family, floor and room ids of the room that
                    // gained the remote.
                    AddRemoteControlEvent event = new AddRemoteControlEvent();
                    event.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    event.setAppFloorId(accountFamilyBean.getAppFloorId());
                    event.setAppRoomId(roomBean.getAppRoomId());
                    EventBus.getDefault().post(event);
                    // Opens the remote control screen and closes this one, ending the add flow.
                    startActivity(new Intent(TestTelevisionActivity.this, WifiControllerRemoteActivity.class));
                    finish();
                }

                @Override
                public void onFailed(int code, String error) {
                    showFailedToast(error);
                }

                @Override
                public void onError(int code, String error) {
                    showFailedToast(error);
                }

                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void endRequest() {
                    // Hides the loading dialog shown by the can-use tap, once this request has
                    // finished.
                    hideLoading();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing disposes every request still running. This keeps their callbacks from touching
        // views after the activity is gone; clear still lets the collection accept later
        // additions.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }

}
