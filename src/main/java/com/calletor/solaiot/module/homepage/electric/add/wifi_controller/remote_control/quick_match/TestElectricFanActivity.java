/*
 * Lets the user try preset infrared remote codes for an electric fan through a Wi-Fi controller
 * and add the code that works. Candidate remote indexes come from the intent or from the server;
 * they are shown one at a time, and each index's infrared keys are loaded to enable the matching
 * fan buttons, with all other keys offered in a "more" dialog. Pressing a key sends that key's
 * command for the current index, so the user can check whether the fan reacts. Confirming runs a
 * chain: resolve the brand if none was passed, register the remote control, then add it as a
 * sub-device, post an event and open the remote screen. Every server reply is AES-decrypted JSON
 * with a success flag plus result, code and msg fields, and every request's disposable goes into
 * one shared CompositeDisposable.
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
import com.calletor.solaiot.databinding.ActivityTestElectricFanBinding;
import com.calletor.solaiot.dialog.wifi_controller.TestMoreKeyDialog;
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
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
	testElectricFanActivity：选择预设模块快速配对 电风扇
*/
public class TestElectricFanActivity extends BaseActivity implements TestMoreKeyDialog.OnClickMoreKeyListener {

    /**
     * Created in setLayoutView; every view access in this class goes through it.
     */
    private ActivityTestElectricFanBinding binding;

    /**
     * Context passed in by the launching screen; family, floor and room ids end up in the
     * sub-device request and in the posted event.
     */
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    /**
     * The Wi-Fi controller; its electric id is sent with every request here, and its app electric
     * id becomes the parent of the new sub-device.
     */
    private ElectricBean electricBean;
    private WifiControllerCategoryBean categoryBean;
    /**
     * May arrive null; fetchBrands then fills it from the chosen remote index before the remote
     * control is added.
     */
    private WifiControllerBrandBean brandBean;
    /**
     * Candidate remote codes; null means the caller supplied none and they are fetched in
     * loadRemoteIndexes.
     */
    private List<RemoteControlIndexBean> remoteIndexBeans;

    /**
     * The index currently on screen; key commands are sent for it, it is what gets registered on
     * add, and loadInfraredCodes compares against it to drop late replies.
     */
    private String remoteIndex;//遥控器编码
    /**
     * One-based position in remoteIndexBeans, 0 until the first index is shown; for three
     * candidates it runs 1, 2, 3 and then wraps back to 1.
     */
    private int remoteIndexPosition = 0;

    /**
     * Created in initView and cleared in onDestroy; each network request adds its disposable here
     * in startRequest.
     */
    private CompositeDisposable disposables;
    /**
     * Keys of the current index that have one of the six dedicated buttons; replaced on each
     * successful parse.
     */
    private List<InfraredCodeBean> keyBeans;//按键列表（有指令的）
    /**
     * These six constants are compared with each key's "key" field from the server, both in the
     * button handlers and as case labels in parseInfraredCodes, which needs them to be
     * compile-time constants.
     */
    private final static String powerKey = "power";//开关机
    private final static String swingKey = "swing";//摇头
    private final static String fanSpeedKey = "fan_speed";//风速
    private final static String swingModeKey = "swing_mode";//模式
    private final static String timingKey = "timing";//定时
    private final static String anionKey = "anion_ac";//负离子
    /**
     * Keys of the current index with no dedicated button, handed to TestMoreKeyDialog.
     */
    private List<InfraredCodeBean> moreKeyBeans;//更多按键列表（有指令的）

    @Override
    public View setLayoutView() {
        binding = ActivityTestElectricFanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Extra keys must match those the launching screen writes; the index list extra may be
        // absent, which leaves remoteIndexBeans null.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
        brandBean = intent.getParcelableExtra("wifi_controller_brand_bean");
        remoteIndexBeans = intent.getParcelableArrayListExtra("remote_control_index_bean_list");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.electric_fan));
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
    public void initView() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // Without a supplied list the candidates are fetched, which calls brandBean.getBrandId(),
        // so this path needs a non-null brand.
        if (remoteIndexBeans == null) {
            loadRemoteIndexes(electricBean.getElectricId(),
                    categoryBean.getCategoryId(),
                    brandBean.getBrandId());
        } else {
            // A supplied list skips the request, even when it is empty; showFirstRemoteIndex then
            // shows the no-remote layout.
            showFirstRemoteIndex();
        }
    }

    @Override
    public void initListener() {
        // bindRetryButton uses multipleStatusView, so it relies on initStatusView having attached
        // it already.
        bindRetryButton();
        bindAddButton();
        bindNextButton();
        bindPowerButton();
        bindSwingButton();
        bindFanSpeedButton();
        bindSwingModeButton();
        bindTimingButton();
        bindAnionButton();
        bindMoreKeyButton();
    }

    @Override
    public void initStatusView() {
        // Loading, no-network, error and content states of loadRemoteIndexes are shown through
        // this view over the content layout.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void onClickMoreKey(InfraredCodeBean infraredCodeBean) {
        // Keys picked in the dialog are sent the same way as the fixed buttons, for the index
        // currently shown.
        sendKeyCommand(infraredCodeBean);
    }

    /**
     * Resets to the first candidate, shows its index and a counter, and starts loading its keys;
     * with no candidates it swaps to the no-remote layout instead.
     */
    private void showFirstRemoteIndex() {
        if (remoteIndexBeans != null && remoteIndexBeans.size() > 0) {
            remoteIndexPosition = 1;
            // Position is one-based, so the list element is at position minus one.
            remoteIndex = remoteIndexBeans.get(remoteIndexPosition - 1).getRemoteIndex();
            binding.tvRemoteIndex.setText(remoteIndex);
            // For five candidates the button reads the "next" label followed by "(1/5)".
            binding.btnNext.setText(String.format(Locale.getDefault(), "%s(%d/%d)",
                    getString(R.string.next_individual),
                    remoteIndexPosition,
                    remoteIndexBeans.size()));

            // Keys arrive asynchronously; parseInfraredCodes enables the buttons once the reply
            // comes in.
            loadInfraredCodes(remoteIndexBeans.get(remoteIndexPosition - 1).getRemoteIndex());

            binding.layoutHaveRemote.setVisibility(View.VISIBLE);
            binding.layoutNoRemoteControl.setVisibility(View.GONE);
        } else {
            binding.layoutHaveRemote.setVisibility(View.GONE);
            binding.layoutNoRemoteControl.setVisibility(View.VISIBLE);
        }
    }

    private void bindRetryButton() {
        // Retry repeats the same index lookup with the same device, category and brand ids.
        multipleStatusView.setOnRetryClickListener(v ->
                loadRemoteIndexes(electricBean.getElectricId(),
                        categoryBean.getCategoryId(),
                        brandBean.getBrandId())
        );
    }

    private void bindMoreKeyButton() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens a single dialog.
        RxView.clicks(binding.imageMoreKey).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog receives whatever moreKeyBeans the last successful parse produced.
                TestMoreKeyDialog testMoreKeyDialog = new TestMoreKeyDialog(TestElectricFanActivity.this, moreKeyBeans);
                testMoreKeyDialog.setOnClickMoreKeyListener(TestElectricFanActivity.this);
                new XPopup.Builder(TestElectricFanActivity.this)
                        .asCustom(testMoreKeyDialog)
                        .show();
            }
        });
    }

    private void bindAddButton() {
        RxView.clicks(binding.btnCanUse).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Nothing is selected yet when the list was empty or never loaded, so the tap is
                // ignored.
                if (TextUtils.isEmpty(remoteIndex)) {
                    return;
                }
                // Loading stays on through the chained requests; each failure branch hides it, and
                // on full success it is hidden in addSubElectric's endRequest.
                showLoading(getString(R.string.adding_in));
                // Without a brand the current remote index is first mapped to a brand, and only
                // then is the remote control added.
                if (brandBean == null) {
                    fetchBrands();
                } else {
                    addRemoteControl();
                }
            }
        });
    }

    /**
     * Asks the server which brands use the current remote index, takes the first one as brandBean
     * and continues into addRemoteControl; every failure branch hides loading and shows a message.
     */
    private void fetchBrands() {
        WifiControllerModel model = new WifiControllerModel();
        model.getBrandsFromRemoteIndex(electricBean.getElectricId(),
                categoryBean.getCategoryId(),
                remoteIndex,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(int e, String errorMsg) {
                        hideLoading();
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoading();
                        showFailedToast(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                //成功
                                JSONArray jsonArray = jsonObject.optJSONArray("result");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // Only the first brand in the result is used; optString yields
                                    // an empty string for a missing id or name.
                                    brandBean = new WifiControllerBrandBean();
                                    brandBean.setBrandId(jsonArray.optJSONObject(0).optString("brand_id"));
                                    brandBean.setBrandName(jsonArray.optJSONObject(0).optString("brand_name"));

                                    addRemoteControl();
                                } else {
                                    hideLoading();
                                    showFailedToast(getString(R.string.data_missing));
                                }
                            } else {
                                // The error code is read but only the message is shown.
                                String code = jsonObject.optString("code");
                                String errorMsg = jsonObject.optString("msg");
                                hideLoading();
                                showToastShort(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                            showFailedToast(getString(R.string.data_missing));
                        }
                    }

                    // endRequest does nothing here, which is why every branch above hides loading
                    // itself.
                    @Override
                    public void endRequest() {

                    }
                });
    }

    /**
     * Registers the current remote index under the controller with the brand's id and name; the
     * display name is the fan label followed by brand name and index inside full-width
     * parentheses, so brand "B" with index "7" gives label（B7）.
     */
    private void addRemoteControl() {
        WifiControllerModel model = new WifiControllerModel();
        model.addRemoteControl(electricBean.getElectricId(),
                categoryBean.getCategoryId(),
                brandBean.getBrandId(),
                brandBean.getBrandName(),
                getString(R.string.electric_fan) + "（" + brandBean.getBrandName() + this.remoteIndex + "）",
                this.remoteIndex, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(int e, String errorMsg) {
                        hideLoading();
                        showFailedToast(errorMsg);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoading();
                        showFailedToast(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                            boolean isSuccess = jsonObject.optBoolean("success");
                            if (isSuccess) {
                                //成功
                                String remoteId = jsonObject.optString("result");
                                addSubElectric(remoteId);
                            } else {
                                String errorCode = jsonObject.optString("code");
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
                    public void endRequest() {

                    }
                });
    }

    /**
     * Adds the registered remote as a sub-device of the controller in the user's family, floor and
     * room, typed "wifiFan"; on success it announces the change and moves to the remote screen.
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
            // Built the same way as the name given in addRemoteControl, so both records carry the
            // same label.
            jsonObject.put("remoteName", getString(R.string.electric_fan)
                    + "（" + brandBean.getBrandName() + this.remoteIndex + "）");
            jsonObject.put("electricType", "wifiFan");

            WifiControllerModel model = new WifiControllerModel();
            model.doAddIrSubElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void onError(int e, String errorMsg) {
                    // Loading is hidden in endRequest rather than in the failure callbacks.
                    showFailedToast(errorMsg);
                }

                @Override
                public void onFailed(int code, String msg) {
                    showFailedToast(msg);
                }

                @Override
                public void onSuccess(String response) {
                    showSuccessToast(getString(R.string.add_success));
                    // The event carries family, floor and room ids, posted on the default EventBus
                    // for any subscriber that lists devices there.
                    AddRemoteControlEvent addRemoteControlEvent = new AddRemoteControlEvent();
                    addRemoteControlEvent.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    addRemoteControlEvent.setAppFloorId(accountFamilyBean.getAppFloorId());
                    addRemoteControlEvent.setAppRoomId(roomBean.getAppRoomId());
                    EventBus.getDefault().post(addRemoteControlEvent);

                    // Opens the remote screen with no extras and finishes this one, so back does
                    // not return to the matching flow.
                    Intent intent = new Intent(TestElectricFanActivity.this, WifiControllerRemoteActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }
            });
        } catch (JSONException e) {
            // Only JSONObject.put can throw here, before any request is made.
            e.printStackTrace();
        }
    }

    private void bindNextButton() {
        // Steps through the candidates only when there are at least two; with one the tap does
        // nothing.
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remoteIndexBeans != null && remoteIndexBeans.size() > 1) {

                    // Buttons are disabled first so keys of the previous index cannot be pressed
                    // until the new index's codes have been parsed.
                    disableAllKeyButtons();

                    // Wraps around: with three candidates, position 3 goes back to 1, and position
                    // 1 goes to 2.
                    if (remoteIndexPosition < remoteIndexBeans.size()) {
                        remoteIndexPosition++;
                    } else {
                        remoteIndexPosition = 1;
                    }
                    remoteIndex = remoteIndexBeans.get(remoteIndexPosition - 1).getRemoteIndex();
                    binding.tvRemoteIndex.setText(remoteIndex);
                    binding.btnNext.setText(String.format(Locale.getDefault(), "%s(%d/%d)",
                            getString(R.string.next_individual),
                            remoteIndexPosition,
                            remoteIndexBeans.size()));

                    // A slower reply for the previous index is dropped by the check in
                    // loadInfraredCodes.
                    loadInfraredCodes(remoteIndexBeans.get(remoteIndexPosition - 1).getRemoteIndex());
                }
            }
        });
    }

    /**
     * Fetches the candidate remote indexes for the device, category and brand while driving the
     * status view: loading on start, no-network on error, error view on failure or an unsuccessful
     * reply.
     */
    private void loadRemoteIndexes(String electricId, int categoryId, String brandId) {
        WifiControllerModel model = new WifiControllerModel();
        model.getRemoteIndex(electricId, categoryId, brandId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                showLoadingView();
            }

            @Override
            public void onError(int e, String errorMsg) {
                showNoNetworkView(errorMsg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorView(msg);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject resultObject = jsonObject.optJSONObject("result");
                        if (resultObject != null) {
                            JSONArray remoteIndexList = resultObject.optJSONArray("remote_index_list");
                            if (remoteIndexList != null && remoteIndexList.length() > 0) {
                                // The list is replaced only for a non-empty array; otherwise it
                                // keeps its earlier value, null on a first load.
                                remoteIndexBeans = new ArrayList<>();
                                for (int i = 0; i < remoteIndexList.length(); i++) {
                                    JSONObject remoteJson = remoteIndexList.getJSONObject(i);
                                    RemoteControlIndexBean remoteControlIndexBean = new RemoteControlIndexBean();
                                    remoteControlIndexBean.setRemoteIndex(remoteJson.optString("remote_index"));
                                    remoteIndexBeans.add(remoteControlIndexBean);
                                }
                            }
                        }

                        // Called on any successful reply, so an empty result still switches to the
                        // no-remote layout.
                        showFirstRemoteIndex();

                        showContentView();
                    } else {
                        String errorCode = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        // Shows code and message joined by a space, for example a code "500" with
                        // "busy" becomes "500 busy".
                        showErrorView(errorCode + " " + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorView(getString(R.string.data_missing));
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    private void bindPowerButton() {
        // Each key button drops repeat taps within 500 ms, sends the first entry in keyBeans whose
        // key is power, and sends nothing when no entry matches.
        RxView.clicks(binding.imagePower).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean keyBean : keyBeans) {
                    if (keyBean.getKey().equals(powerKey)) {
                        sendKeyCommand(keyBean);
                        break;
                    }
                }
            }
        });
    }

    private void bindSwingButton() {
        // Same lookup as the power button, for the swing key.
        RxView.clicks(binding.imageSwingWind).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean keyBean : keyBeans) {
                    if (keyBean.getKey().equals(swingKey)) {
                        sendKeyCommand(keyBean);
                        break;
                    }
                }
            }
        });
    }

    private void bindFanSpeedButton() {
        // Same lookup as the power button, for the fan speed key.
        RxView.clicks(binding.imageWindSpeed).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean keyBean : keyBeans) {
                    if (keyBean.getKey().equals(fanSpeedKey)) {
                        sendKeyCommand(keyBean);
                        break;
                    }
                }
            }
        });
    }

    private void bindSwingModeButton() {
        // Same lookup as the power button, for the swing mode key.
        RxView.clicks(binding.imageMode).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean keyBean : keyBeans) {
                    if (keyBean.getKey().equals(swingModeKey)) {
                        sendKeyCommand(keyBean);
                        break;
                    }
                }
            }
        });
    }

    private void bindTimingButton() {
        // Same lookup as the power button, for the timing key.
        RxView.clicks(binding.imageDefiniteTime).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean keyBean : keyBeans) {
                    if (keyBean.getKey().equals(timingKey)) {
                        sendKeyCommand(keyBean);
                        break;
                    }
                }
            }
        });
    }

    private void bindAnionButton() {
        // Same lookup as the power button, for the anion key.
        RxView.clicks(binding.imageNegativeIon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean keyBean : keyBeans) {
                    if (keyBean.getKey().equals(anionKey)) {
                        sendKeyCommand(keyBean);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Requests the infrared keys of one remote index; the index is captured as a parameter so the
     * reply can be matched to the index still on screen.
     */
    private void loadInfraredCodes(String remoteIndex) {
        // With no brand known, the string "0" is sent as the brand id.
        String brandId = "0";
        if (brandBean != null) {
            brandId = brandBean.getBrandId();
        }
        WifiControllerModel model = new WifiControllerModel();
        model.getInfraredCodeInfo(electricBean.getElectricId(),
                categoryBean.getCategoryId(),
                brandId,
                remoteIndex,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(int e, String errorMsg) {
                        // A failed key load only shows a toast; the buttons stay disabled.
                        showToastShort(errorMsg);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToastShort(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // If Next moved on before this reply arrived, the parameter differs from
                        // the field and the reply is ignored, so the buttons always reflect the
                        // index on screen; e.g. request for A, Next to B, A's reply then arrives
                        // and is dropped.
                        if (TextUtils.equals(remoteIndex, TestElectricFanActivity.this.remoteIndex)) {
                            parseInfraredCodes(response);
                        }
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    /**
     * On success both key lists are rebuilt; each key is sorted into keyBeans or moreKeyBeans, and
     * each dedicated key found enables its button and sets its label to the active color.
     */
    private void parseInfraredCodes(String response) {
        try {
            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
            boolean success = jsonObject.optBoolean("success");
            if (success) {
                // Fresh lists mean keys of an earlier index never mix with those of the current
                // one.
                keyBeans = new ArrayList<>();
                moreKeyBeans = new ArrayList<>();
                JSONArray remoteIndexList = jsonObject.optJSONArray("result");
                if (remoteIndexList != null) {

                    for (int i = 0; i < remoteIndexList.length(); i++) {
                        // optJSONObject returns null for a non-object element, and the following
                        // optString calls would then throw.
                        JSONObject remoteJson = remoteIndexList.optJSONObject(i);

                        String keyName = remoteJson.optString("key_name");
                        String code = remoteJson.optString("code");
                        String keyId = remoteJson.optString("key_id");
                        String key = remoteJson.optString("key");

                        InfraredCodeBean keyBean = new InfraredCodeBean();
                        keyBean.setKeyName(keyName);
                        keyBean.setCode(code);
                        keyBean.setKeyId(keyId);
                        keyBean.setKey(key);

                        // The outer switch separates the six dedicated keys from everything else;
                        // the inner switch picks the widget for each. The power button has no
                        // label to recolor.
                        switch (key) {
                            case powerKey:
                            case swingKey:
                            case fanSpeedKey:
                            case swingModeKey:
                            case timingKey:
                            case anionKey:
                                switch (key) {
                                    case powerKey:
                                        binding.imagePower.setEnabled(true);
                                        break;

                                    case swingKey:
                                        binding.imageSwingWind.setEnabled(true);
                                        binding.tvSwingWind.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                                        break;

                                    case fanSpeedKey:
                                        binding.imageWindSpeed.setEnabled(true);
                                        binding.tvWindSpeed.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                                        break;

                                    case swingModeKey:
                                        binding.imageMode.setEnabled(true);
                                        binding.tvMode.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                                        break;

                                    case timingKey:
                                        binding.imageDefiniteTime.setEnabled(true);
                                        binding.tvDefiniteTime.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                                        break;

                                    case anionKey:
                                        binding.imageNegativeIon.setEnabled(true);
                                        binding.tvNegativeIon.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                                        break;
                                }
                                // A duplicate key would be added twice, but the button handlers
                                // only ever send the first match.
                                keyBeans.add(keyBean);
                                break;

                            default:
                                //更多按键
                                moreKeyBeans.add(keyBean);
                                break;
                        }
                    }

                    // The more button is enabled only when at least one extra key exists.
                    if (moreKeyBeans != null && moreKeyBeans.size() > 0) {
                        binding.imageMoreKey.setEnabled(true);
                        binding.tvMoreKey.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    }
                }
            } else {
                // On an unsuccessful reply the lists keep their previous contents, but after Next
                // the buttons were already disabled, so they stay unusable.
                String errorCode = jsonObject.optString("code");
                String errorMsg = jsonObject.optString("msg");
                showToastShort(errorMsg);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables all seven key buttons and greys every label, undone per key by parseInfraredCodes.
     */
    private void disableAllKeyButtons() {
        binding.imagePower.setEnabled(false);

        binding.imageSwingWind.setEnabled(false);
        binding.tvSwingWind.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));

        binding.imageWindSpeed.setEnabled(false);
        binding.tvWindSpeed.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));

        binding.imageMode.setEnabled(false);
        binding.tvMode.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));

        binding.imageDefiniteTime.setEnabled(false);
        binding.tvDefiniteTime.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));

        binding.imageNegativeIon.setEnabled(false);
        binding.tvNegativeIon.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));

        binding.imageMoreKey.setEnabled(false);
        binding.tvMoreKey.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));
    }

    /**
     * Sends one key for the current remoteIndex field, not for the index the key was loaded with;
     * a successful reply is silent, and only failures show a message.
     */
    private void sendKeyCommand(InfraredCodeBean keyBean) {
        WifiControllerModel model = new WifiControllerModel();
        model.sendKeyCommandPairStage(electricBean.getElectricId(),
                categoryBean.getCategoryId(),
                remoteIndex,
                keyBean.getKeyId(),
                keyBean.getKey(),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(int e, String errorMsg) {
                        showToastShort(errorMsg);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToastShort(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                            boolean success = jsonObject.optBoolean("success");
                            if (!success) {
                                String errorCode = jsonObject.optString("code");
                                String msg = jsonObject.optString("msg");
                                showToastShort(msg);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes every request subscription added above, and the check covers a destroy
        // that happens before initView created the container.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
