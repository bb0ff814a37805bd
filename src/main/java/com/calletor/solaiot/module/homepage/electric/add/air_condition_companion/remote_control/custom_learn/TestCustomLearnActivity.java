/*
 * Runs a screen where the user teaches an air-conditioner companion device custom infrared keys
 * and saves them as a new remote control. On load it asks the server for a remote control id. Each
 * code comes from AirCompanionLearnDialog, gets a name from CommonEditDialog, and is stored in
 * infraredCodes, the list shown in a three-column grid. Save sends all codes under that id and
 * decrypts the reply. On success it registers the remote as an infrared sub-device, posts
 * AddRemoteControlEvent and opens AirConditionCompanionRemoteActivity. If the id was obtained but
 * registration never succeeded, onDestroy asks the server to delete that remote control.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control.custom_learn;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_companion.AirCompanionCustomLearnAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityTestCustomLearnBinding;
import com.calletor.solaiot.dialog.air_condition_companion.AirCompanionLearnDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.AirConditionCompanionRemoteActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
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

public class TestCustomLearnActivity extends BaseActivity {
    public ActivityTestCustomLearnBinding binding;
    public CompositeDisposable disposables;
    /**
     * The one list behind the adapter, because learnFirstKey and learnAdditionalKey hand this same
     * instance to setNewInstance, so a grid position is also an index here, which onLongClickKey
     * relies on when it edits an entry in place.
     */
    public List<InfraredCodeBean> infraredCodes;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public WifiControllerCategoryBean categoryBean;
    public AirCompanionCustomLearnAdapter adapter;
    public AirCompanionLearnDialog learnDialog;
    /**
     * Empty until requestRemoteControlId succeeds. While empty, saveLearnedKeys refuses to save
     * and deleteUnsavedRemoteControl does nothing.
     */
    public String remoteControlId;
    /**
     * Set only in addIrSubElectric's success callback. It marks the server-side remote control as
     * kept, so onDestroy does not delete it.
     */
    public boolean added = false;

    /**
     * Later methods dereference electricBean, categoryBean, accountFamilyBean and roomBean with no
     * null checks, so the starting intent has to carry all four extras under these keys.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
    }

    @Override
    public void initListener() {
        // Each binder uses the adapter or binding, so initView must already have created the
        // adapter before this runs, or bindLongClickListener fails on a null adapter.
        bindLongClickListener();
        bindNextButton();
        bindContinueAddButton();
        bindSaveButton();
    }

    private void bindNextButton() {
        // throttleFirst lets the first click through and drops any further clicks in the next
        // second, so a double tap opens one learn dialog rather than two stacked ones.
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                learnFirstKey();
            }
        });
    }

    private void bindSaveButton() {
        RxView.clicks(binding.btnSave).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                saveLearnedKeys();
            }
        });
    }

    private void bindLongClickListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                onLongClickKey(position);
                // Returning false reports the long press as not consumed. The relearn dialog has
                // already been opened by then.
                return false;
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
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.custom));
    }

    @Override
    public void initView() {
        // The disposables and the list are created here, before loadData starts a request whose
        // startRequest adds to disposables and before any dialog can add to infraredCodes.
        disposables = new CompositeDisposable();
        infraredCodes = new ArrayList<>();
        adapter = new AirCompanionCustomLearnAdapter(R.layout.adapter_air_companion_custom_learn);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The grid has three columns, and the decoration is given the same column count so its
        // spacing lines up with the layout manager.
        binding.recyclerViewAirCompanionCustomLearn.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        binding.recyclerViewAirCompanionCustomLearn.setLayoutManager(layoutManager);
        binding.recyclerViewAirCompanionCustomLearn.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The remote control id is requested as soon as the screen loads, so it is normally ready
        // by the time the user presses save.
        requestRemoteControlId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the tracked requests, so their callbacks do not touch views or show
        // toasts after the activity is gone.
        if (disposables != null) {
            disposables.clear();
        }
        // Runs after the clear. The delete request it starts registers nothing in disposables, so
        // the clear above cannot cancel it.
        deleteUnsavedRemoteControl();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTestCustomLearnBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void saveLearnedKeys() {
        // Guards run in this order: no learned keys, then no remote control id. Either one returns
        // before the loading indicator is shown.
        if (infraredCodes.size() == 0) {
            showToastShort(getString(R.string.please_learn_any_key_and_save_it));
            return;
        }
        if (TextUtils.isEmpty(remoteControlId)) {
            showToastShort(getString(R.string.missing_remote_control_id));
            return;
        }
        // From here the loading indicator is hidden on each failure branch below. On success it
        // stays up until addIrSubElectric's endRequest hides it.
        showLoading(getString(R.string.adding_in));
        try {
            JSONArray infraredCodesArray = new JSONArray();
            // Each learned key becomes one object with key_name, key and code. A key the user
            // named Power gives key_name and key both equal to Power, because the name dialogs set
            // both fields from the same input.
            for (InfraredCodeBean infraredCodeBean : infraredCodes) {
                JSONObject infraredCodeObj = new JSONObject();
                infraredCodeObj.put("key_name", infraredCodeBean.getKeyName());
                infraredCodeObj.put("key", infraredCodeBean.getKey());
                infraredCodeObj.put("code", infraredCodeBean.getCode());
                infraredCodesArray.put(infraredCodeObj);
            }
            // Sends the device id, the remote control id, the category id, two empty strings, the
            // localized other_diy name and the array of codes.
            new WifiControllerModel().updateRemoteControlLearnCode(electricBean.getElectricId(), remoteControlId, categoryBean.getCategoryId(),
                    "", "", getString(R.string.other_diy), infraredCodesArray, new BaseObserver<String>() {
                        @Override
                        public void onError(int status, String msg) {
                            showFailedToast(msg);
                            hideLoading();
                        }

                        @Override
                        public void onFailed(int status, String msg) {
                            showFailedToast(msg);
                            hideLoading();
                        }

                        @Override
                        public void startRequest(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(String value) {
                            try {
                                AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                                // The reply is AES-decrypted with the CLOUD instance and then
                                // parsed. The success flag chooses the branch, and on success the
                                // result string becomes the remoteId handed to addIrSubElectric.
                                JSONObject json = new JSONObject(aesUtils.decrypt(value));
                                boolean isSuccess = json.optBoolean("success");
                                if (isSuccess) {
                                    String result = json.optString("result");
                                    addIrSubElectric(result);
                                } else {
                                    json.optString("code");
                                    String msg = json.optString("msg");
                                    hideLoading();
                                    showToastShort(msg);
                                }
                            } catch (JSONException e) {
                                // An undecryptable or malformed reply ends the save here. The user
                                // sees data_missing, and no sub-device is registered.
                                e.printStackTrace();
                                hideLoading();
                                showFailedToast(getString(R.string.data_missing));
                            }
                        }

                        @Override
                        public void endRequest() {

                        }
                    });
        } catch (JSONException e) {
            // Only JSONObject.put inside the loop can reach this catch. It just logs the error.
            e.printStackTrace();
        }
    }

    /**
     * Relearns the key at index through the same two-dialog flow. On confirm it overwrites that
     * entry's code, name and key in place instead of appending, then refreshes the grid. The index
     * is the one captured at the long press.
     */
    private void onLongClickKey(int index) {
        learnDialog = new AirCompanionLearnDialog(this, electricBean.getElectricId());
        learnDialog.setLearnInfraredCodeListener(new AirCompanionLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(String code) {
                CommonEditDialog editDialog = new CommonEditDialog(TestCustomLearnActivity.this);
                editDialog.setTitle(getString(R.string.learn_success));
                editDialog.setEditTextHint(getString(R.string.enter_key_name));
                editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String inputText) {
                        infraredCodes.get(index).setCode(code);
                        infraredCodes.get(index).setKeyName(inputText);
                        infraredCodes.get(index).setKey(inputText);
                        adapter.notifyDataSetChanged();
                    }
                });
                new XPopup.Builder(TestCustomLearnActivity.this).asCustom(editDialog).show();
            }
        });
        new XPopup.Builder(this).asCustom(learnDialog).show();
    }

    /**
     * Registers the saved remote as an infrared sub-device under the parent electric in the given
     * family, floor and room. The type is fixed as wifiAirCompDIY and the name is other_diy.
     */
    public final void addIrSubElectric(String remoteId) {
        try {
            JSONObject params = new JSONObject();
            params.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            params.put("appFloorId", accountFamilyBean.getAppFloorId());
            params.put("appRoomId", roomBean.getAppRoomId());
            params.put("parentAppElectricId", electricBean.getAppElectricId());
            params.put("deviceId", electricBean.getElectricId());
            params.put("remoteId", remoteId);
            params.put("remoteName", getString(R.string.other_diy));
            params.put("electricType", "wifiAirCompDIY");
            new WifiControllerModel().doAddIrSubElectric(params.toString(), new BaseObserver<String>() {
                @Override
                public void endRequest() {
                    // This is where the loading indicator shown in saveLearnedKeys is hidden after
                    // the sub-device request.
                    hideLoading();
                }

                @Override
                public void onError(int status, String msg) {
                    showFailedToast(msg);
                }

                @Override
                public void onFailed(int status, String msg) {
                    showFailedToast(msg);
                }

                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(String value) {
                    // added is set before finish(), so the onDestroy that follows does not delete
                    // the remote control that was just kept.
                    added = true;
                    showSuccessToast(getString(R.string.add_success));
                    // The event carries the family, floor and room ids, so subscribers know where
                    // the new remote was added.
                    AddRemoteControlEvent event = new AddRemoteControlEvent();
                    event.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    event.setAppFloorId(accountFamilyBean.getAppFloorId());
                    event.setAppRoomId(roomBean.getAppRoomId());
                    EventBus.getDefault().post(event);
                    // Opens the remote screen with no extras and finishes this one, so back
                    // navigation does not return to the learning screen.
                    Intent irControl = new Intent(TestCustomLearnActivity.this, AirConditionCompanionRemoteActivity.class);
                    startActivity(irControl);
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void bindContinueAddButton() {
        RxView.clicks(binding.btnContinueAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                learnAdditionalKey();
            }
        });
    }

    /**
     * Same flow as learnFirstKey, except that it leaves the layouts as they are and calls
     * notifyDataSetChanged so the appended key shows at once.
     */
    public final void learnAdditionalKey() {
        learnDialog = new AirCompanionLearnDialog(this, electricBean.getElectricId());
        learnDialog.setLearnInfraredCodeListener(new AirCompanionLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(String code) {
                CommonEditDialog editDialog = new CommonEditDialog(TestCustomLearnActivity.this);
                editDialog.setTitle(getString(R.string.learn_success));
                editDialog.setEditTextHint(getString(R.string.enter_key_name));
                editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String inputText) {
                        InfraredCodeBean bean = new InfraredCodeBean();
                        bean.setKey(inputText);
                        bean.setKeyName(inputText);
                        bean.setCode(code);
                        infraredCodes.add(bean);
                        // The same list instance is passed again, so the adapter keeps sharing
                        // infraredCodes with the rest of this class.
                        adapter.setNewInstance(infraredCodes);
                        adapter.notifyDataSetChanged();
                    }
                });
                new XPopup.Builder(TestCustomLearnActivity.this).asCustom(editDialog).show();
            }
        });
        new XPopup.Builder(this).asCustom(learnDialog).show();
    }

    /**
     * Removes the remote control id obtained at load when the user leaves without a successful
     * registration. Every callback is empty, so the outcome is ignored.
     */
    public final void deleteUnsavedRemoteControl() {
        if (!TextUtils.isEmpty(remoteControlId) && !added) {
            new WifiControllerModel().deleteRemoteControl(electricBean.getElectricId(), remoteControlId, new BaseObserver<String>() {
                @Override
                public void onSuccess(String value) {

                }

                @Override
                public void endRequest() {

                }

                @Override
                public void onError(int status, String msg) {

                }

                @Override
                public void onFailed(int status, String msg) {

                }

                @Override
                public void startRequest(Disposable d) {

                }
            });
        }
    }

    /**
     * Asks the server to create a remote control for this device and keeps the returned id for
     * saving and for cleanup on exit. The decryption and the success flag are handled as in
     * saveLearnedKeys.
     */
    public final void requestRemoteControlId() {
        new WifiControllerModel().saveRemoteControlLearnCode(electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void onError(int status, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int status, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String value) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject json = new JSONObject(aesUtils.decrypt(value));
                    boolean isSuccess = json.optBoolean("success");
                    if (isSuccess) {
                        remoteControlId = json.optString("result");
                    } else {
                        String errCode = json.optString("code");
                        String msg = json.optString("msg");
                        // Error code and message are joined with a space. A code of E1 and a
                        // message of bad would show as E1 bad.
                        showToastShort(String.format(Locale.getDefault(), "%s %s", errCode, msg));
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged. remoteControlId stays empty, so a later save
                    // stops at the missing-id check.
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Handles the first key. After it is confirmed, layoutFirstAdd is hidden and layoutContinueAdd
     * is shown, so later keys go through learnAdditionalKey.
     */
    public final void learnFirstKey() {
        learnDialog = new AirCompanionLearnDialog(this, electricBean.getElectricId());
        learnDialog.setLearnInfraredCodeListener(new AirCompanionLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(String code) {
                CommonEditDialog editDialog = new CommonEditDialog(TestCustomLearnActivity.this);
                editDialog.setTitle(getString(R.string.learn_success));
                editDialog.setEditTextHint(getString(R.string.enter_key_name));
                editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String inputText) {
                        InfraredCodeBean bean = new InfraredCodeBean();
                        bean.setKey(inputText);
                        bean.setKeyName(inputText);
                        bean.setCode(code);
                        infraredCodes.add(bean);
                        // The list is handed over without a separate notifyDataSetChanged call,
                        // unlike learnAdditionalKey, before the layouts are switched.
                        adapter.setNewInstance(infraredCodes);
                        binding.layoutFirstAdd.setVisibility(View.GONE);
                        binding.layoutContinueAdd.setVisibility(View.VISIBLE);
                    }
                });
                new XPopup.Builder(TestCustomLearnActivity.this).asCustom(editDialog).show();
            }
        });
        new XPopup.Builder(this).asCustom(learnDialog).show();
    }
}
