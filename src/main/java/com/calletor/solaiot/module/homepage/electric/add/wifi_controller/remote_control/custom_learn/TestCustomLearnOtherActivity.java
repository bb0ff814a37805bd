/*
 * Builds a custom infrared remote control for a Wi-Fi controller device from keys the user learns
 * one by one. When the screen loads, it asks the server for an empty remote and keeps the returned
 * id. Each learned key pairs a name typed by the user with a captured code in a list shared with
 * the grid adapter. Saving uploads the whole list, registers the remote as a sub-device of the
 * controller, broadcasts an event and opens the remote screen. If the screen is destroyed before
 * that registration succeeds, the empty remote is deleted on the server.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.CustomLearnMoreKeyAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityTestCustomLearnOtherBinding;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.wifi_controller.WifiControllerLearnDialog;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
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
 * 自定义DIY
 */
public class TestCustomLearnOtherActivity extends BaseActivity implements CustomLearnMoreKeyAdapter.AddKeyListener
        , CustomLearnMoreKeyAdapter.OnClickKeyListener, CustomLearnMoreKeyAdapter.OnLongClickKeyListener {

    /**
     * View binding inflated in setLayoutView; every view access in this class goes through it, so
     * it must be set before initToolBar, initView or the click bindings run.
     */
    public ActivityTestCustomLearnOtherBinding binding;
    /**
     * Family and room come from the launching intent and are read only in addSubElectric, for the
     * request payload and the broadcast event.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Only its category id is used, as an argument of the upload request.
     */
    public WifiControllerCategoryBean categoryBean;
    /**
     * Supplies the electric id for every server request and the learn dialogs, and the app
     * electric id used as the parent of the new sub-device.
     */
    public ElectricBean electricBean;

    /**
     * The same list instance is handed to the adapter, so appending or editing an entry and then
     * calling notifyDataSetChanged is enough to redraw the grid; its order is both the display
     * order and the upload order.
     */
    public List<InfraredCodeBean> infraredCodeList;
    public CustomLearnMoreKeyAdapter keyAdapter;
    /**
     * Collects the request disposables added in each startRequest callback, so onDestroy can
     * cancel requests that are still pending; it is created in initView.
     */
    public CompositeDisposable disposables;

    /**
     * Stays empty until createRemoteControl succeeds; uploadLearnCodes refuses to run without it,
     * and deleteRemoteControl uses it to remove a remote that was never saved.
     */
    public String remoteControlId;
    /**
     * Replaced with a new dialog on every add or long press, so only the most recent dialog is
     * referenced.
     */
    public WifiControllerLearnDialog learnDialog;

    // set once the sub electric was added successfully
    public boolean saved = false;

    @Override
    public View setLayoutView() {
        binding = ActivityTestCustomLearnOtherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        // The four extras are read by fixed keys; a missing extra leaves the field null, and the
        // first later getter call on it would throw.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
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
        // Back navigation finishes the activity, which leads to onDestroy and the cleanup of an
        // unsaved remote.
        binding.title.toolbar.setNavigationOnClickListener(view -> TestCustomLearnOtherActivity.this.finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.diy));
        // The toolbar subtitle serves as the save button; its click is wired in bindSaveClick.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();

        infraredCodeList = new ArrayList<>();
        // Sharing infraredCodeList with the adapter is what lets the key callbacks change the grid
        // without building a new adapter.
        keyAdapter = new CustomLearnMoreKeyAdapter(this, infraredCodeList);
        keyAdapter.setAddKeyListener(this);
        keyAdapter.setOnClickKeyListener(this);
        keyAdapter.setOnLongClickKeyListener(this);

        // A three-column grid; the span count passed to GridSpacingItemDecoration below must stay
        // equal to this one, or the spacing is computed for the wrong column count.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewDiyOther.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        binding.recyclerViewDiyOther.setLayoutManager(mGridLayoutManager);
        binding.recyclerViewDiyOther.setAdapter(keyAdapter);
    }

    @Override
    public void loadData() {
        // The empty remote is created up front, so that remoteControlId is usually ready by the
        // time the user saves or taps a key.
        createRemoteControl();
    }

    @Override
    public void initListener() {
        bindSaveClick();
        bindTestButton();
    }

    /**
     * 绑定 保存/确定
     */
    private void bindSaveClick() {
        // throttleFirst keeps only the first click in each one-second window, so taps at 0 ms and
        // 400 ms start a single upload rather than two.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        uploadLearnCodes();
                    }
                });
    }

    @Override
    public void addKey() {
        // Learning a new key opens the learn dialog for this controller; the edit dialog for the
        // name is shown only after a code has been captured.
        learnDialog = new WifiControllerLearnDialog(this, electricBean.getElectricId());
        learnDialog.setLearnInfraredCodeListener(new WifiControllerLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(String code) {
                CommonEditDialog editDialog = new CommonEditDialog(TestCustomLearnOtherActivity.this);
                editDialog.setTitle(getString(R.string.learn_success));
                editDialog.setEditTextHint(getString(R.string.enter_key_name));
                editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String editTextContent) {
                        InfraredCodeBean codeBean = new InfraredCodeBean();
                        // The typed text becomes both key and keyName; the entry is appended
                        // without checks, so an empty or duplicate name produces a separate entry.
                        codeBean.setKey(editTextContent);
                        codeBean.setKeyName(editTextContent);
                        codeBean.setCode(code);
                        infraredCodeList.add(codeBean);
                        // The same list is passed back to the adapter before the refresh, keeping
                        // adapter and activity on one list instance.
                        keyAdapter.setInfraredCodeBeanList(infraredCodeList);
                        keyAdapter.notifyDataSetChanged();
                    }
                });
                new XPopup
                        .Builder(TestCustomLearnOtherActivity.this)
                        .asCustom(editDialog)
                        .show();
            }
        });
        new XPopup
                .Builder(this)
                .asCustom(learnDialog)
                .show();
    }

    @Override
    public void onClickKey(int position) {
        // The position is used directly as an index into infraredCodeList, so it must match the
        // adapter's order of entries.
        String infraredInfo = infraredCodeList.get(position).getCode();

        // Asks the server to make the controller send the stored code for this key, identified by
        // the remote id and the key name.
        new WifiControllerModel()
                .sendInfraredCodeFromLearn(electricBean.getElectricId(), remoteControlId,
                        infraredInfo, infraredCodeList.get(position).getKeyName(),
                        new BaseObserver<String>() {
                            @Override
                            public void onSuccess(String object) {
                                try {
                                    // The response body is encrypted; it is decrypted with the
                                    // CLOUD AES instance and then parsed as JSON, the same
                                    // handling used by every request in this class.
                                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                                    String dataString = aesUtils.decrypt(object);

                                    JSONObject json = new JSONObject(dataString);
                                    // Only a failure produces feedback, a toast with the server's
                                    // msg; a successful send is silent.
                                    if (!json.optBoolean("success")) {
                                        //服务器返回错误码并提示
                                        String code = json.optString("code");
                                        final String msg = json.optString("msg");
                                        showToastShort(msg);
                                    }

                                } catch (JSONException e) {
                                    // A body that does not parse as JSON is only printed to the
                                    // log, so the user sees nothing.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(int status, String msg) {
                                showToastShort(msg);
                            }

                            @Override
                            public void onFailed(int status, String msg) {
                                showToastShort(msg);
                            }

                            @Override
                            public void startRequest(Disposable disposable) {
                                // Registering the disposable lets onDestroy cancel this request if
                                // the screen closes first.
                                disposables.add(disposable);
                            }

                            @Override
                            public void endRequest() {
                            }
                        });
    }

    @Override
    public void onLongClickKey(int position) {
        // A long press relearns an existing key: it uses the same two-dialog flow as addKey, but
        // overwrites the entry at this position instead of appending one.
        learnDialog = new WifiControllerLearnDialog(this, electricBean.getElectricId());
        learnDialog.setLearnInfraredCodeListener(new WifiControllerLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(String code) {
                CommonEditDialog editDialog = new CommonEditDialog(TestCustomLearnOtherActivity.this);
                editDialog.setTitle(getString(R.string.learn_success));
                editDialog.setEditTextHint(getString(R.string.enter_key_name));
                editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String editTextContent) {
                        // The code, key name and key are replaced in place, so the entry keeps its
                        // slot in both the grid and the upload order.
                        infraredCodeList.get(position).setCode(code);
                        infraredCodeList.get(position).setKeyName(editTextContent);
                        infraredCodeList.get(position).setKey(editTextContent);
                        keyAdapter.notifyDataSetChanged();
                    }
                });
                new XPopup
                        .Builder(TestCustomLearnOtherActivity.this)
                        .asCustom(editDialog)
                        .show();
            }
        });
        new XPopup
                .Builder(this)
                .asCustom(learnDialog)
                .show();
    }

    /**
     * 生成空控制版
     */
    private void createRemoteControl() {
        // Creates an empty remote for this controller; on success the JSON result field holds its
        // id.
        new WifiControllerModel().saveRemoteControlLearnCode(electricBean.getElectricId(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String object) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    String dataString = aesUtils.decrypt(object);

                    JSONObject json = new JSONObject(dataString);
                    if (json.optBoolean("success")) {
                        //服务器返回成功信息并解析数据
                        String result = json.optString("result");
                        // Saving this id is what enables saving and what makes onDestroy delete
                        // the remote again if the user leaves without saving.
                        remoteControlId = result;
                    } else {
                        //服务器返回错误码并提示
                        String code = json.optString("code");
                        final String msg = json.optString("msg");
                        // The error toast joins code and msg with a space, for example code 500
                        // and msg "busy" show as "500 busy".
                        showToastShort(String.format(Locale.getDefault(), "%s %s", code, msg));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int status, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int status, String msg) {
                showToastShort(msg);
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
     * 上传学习到的码库
     */
    private void uploadLearnCodes() {
        // The checks run in this order: an empty key list is reported first, then a missing remote
        // id, and neither case shows the loading dialog.
        if (infraredCodeList.size() == 0) {
            showToastShort(getString(R.string.please_learn_any_key_and_save_it));
            return;
        }
        if (TextUtils.isEmpty(remoteControlId)) {
            showToastShort(getString(R.string.missing_remote_control_id));
            return;
        }

        // From here the loading dialog stays up until a failure callback hides it or the
        // addSubElectric request ends.
        showLoading(getString(R.string.adding_in));

        try {
            // Each key becomes an object with key_name, key and code, in list order; two learned
            // keys produce a two-element array.
            JSONArray keys = new JSONArray();
            for (InfraredCodeBean b : infraredCodeList) {
                JSONObject object = new JSONObject();
                object.put("key_name", b.getKeyName());
                object.put("key", b.getKey());
                object.put("code", b.getCode());
                keys.put(object);
            }
            // Sends the key array together with the controller id, the remote id, the category id
            // and the other_diy string as the remote's name.
            new WifiControllerModel().updateRemoteControlLearnCode(electricBean.getElectricId(), remoteControlId,
                    categoryBean.getCategoryId(), "", ""
                    , getString(R.string.other_diy)
                    , keys, new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String object) {
                            try {
                                AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                                String dataString = aesUtils.decrypt(object);

                                JSONObject json = new JSONObject(dataString);
                                if (json.optBoolean("success")) {
                                    //服务器返回成功信息并解析数据
                                    String result = json.optString("result");

                                    // On success the loading dialog is left up on purpose; the
                                    // returned result is passed on as the remote id for the
                                    // sub-device registration, whose endRequest hides it.
                                    addSubElectric(result);
                                } else {
                                    //服务器返回错误码并提示
                                    String code = json.optString("code");
                                    final String msg = json.optString("msg");
                                    // On a server-side failure the loading dialog is hidden before
                                    // the toast, so the user can edit the keys and save again.
                                    hideLoading();
                                    showToastShort(msg);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A response that cannot be parsed also ends the loading dialog
                                // and shows the parser's message.
                                hideLoading();
                                showFailedToast(e.getMessage());
                            }
                        }

                        @Override
                        public void onError(int status, String msg) {
                            // The transport and failure callbacks both show the message and end
                            // the loading dialog.
                            showFailedToast(msg);
                            hideLoading();
                        }

                        @Override
                        public void onFailed(int status, String msg) {
                            showFailedToast(msg);
                            hideLoading();
                        }

                        @Override
                        public void startRequest(Disposable disposable) {
                            disposables.add(disposable);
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
     * 添加子设备
     */
    private void addSubElectric(String remoteId) {
        try {
            // The payload ties the new sub-device to the family, floor and room from the intent
            // and to the controller as its parent device.
            JSONObject i = new JSONObject();
            i.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            i.put("appFloorId", accountFamilyBean.getAppFloorId());
            i.put("appRoomId", roomBean.getAppRoomId());
            i.put("parentAppElectricId", electricBean.getAppElectricId());
            i.put("deviceId", electricBean.getElectricId());
            i.put("remoteId", remoteId);
            i.put("remoteName", getString(R.string.other_diy));
            // The electric type is the fixed value wifiDIY for every remote created on this
            // screen.
            i.put("electricType", "wifiDIY");

            new WifiControllerModel().doAddIrSubElectric(i.toString(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String object) {
                    // Setting this flag before finish is what stops onDestroy from deleting the
                    // remote that was just registered.
                    saved = true;

                    showSuccessToast(getString(R.string.add_success));

                    AddRemoteControlEvent event = new AddRemoteControlEvent();
                    event.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    event.setAppFloorId(accountFamilyBean.getAppFloorId());
                    event.setAppRoomId(roomBean.getAppRoomId());
                    // The event carries the family, floor and room ids so subscribers can tell
                    // which room gained a device.
                    EventBus.getDefault().post(event);

                    // The remote screen is started without extras, and finish right after removes
                    // this screen from the back stack.
                    startActivity(new Intent(TestCustomLearnOtherActivity.this, WifiControllerRemoteActivity.class));

                    finish();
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
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void endRequest() {
                    // Hides the loading dialog that uploadLearnCodes left showing, on success and
                    // failure alike.
                    hideLoading();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Clearing disposes every request still in flight, so no callback touches this
            // finished activity.
            disposables.clear();
        }
        // 删除空的遥控器
        deleteRemoteControl();
    }

    /**
     * Removes the empty remote on the server when one was created but never registered as a
     * sub-device; called from onDestroy.
     */
    private void deleteRemoteControl() {
        // Both conditions are needed: there is nothing to delete without an id, and a saved remote
        // must be kept.
        if (!TextUtils.isEmpty(remoteControlId) && !saved) {
            // The result is ignored and the disposable is not tracked, since the activity is
            // already being destroyed when this runs.
            new WifiControllerModel().deleteRemoteControl(electricBean.getElectricId(), remoteControlId,
                    new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String o) {
                        }

                        @Override
                        public void onError(int status, String msg) {
                        }

                        @Override
                        public void onFailed(int status, String msg) {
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
     * Fills the list with four hard-coded keys and then runs the normal save path, with the same
     * one-second throttle as the save button.
     */
    public final void bindTestButton() {
        RxView
                .clicks(binding.btnTest)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // test
                        InfraredCodeBean tempBean = new InfraredCodeBean();
                        // Each hard-coded entry gets a fixed hex code string and one fixed name
                        // used as both key and keyName.
                        tempBean.setCode("0901e5d072014314eb017108bb02e5d04504f2091b02f2097201cb068a03e5d045049421bb02e5d01b02f20945047108bb02f209bb02e5d045047108bb0271088a03cb061b02eb017201e5d02e05cb061b02810d9c00f2097201e5d0eb01cb062e0543148a03e5d0450471081b0271088a03f209bb02e5d0bb02e5d0bb0230f2810dcb06eb012e057201eb017201eb017201eb0172012e05eb01eb017201eb017201eb017201eb0172012e057201eb0172012e0572012e05eb01eb0172012e0572012e05eb012e0572012e05eb012e057201eb0172012e057201eb017201eb017201eb017201eb017201eb017201eb017201eb0172012e0572012e0572012e0572012e057201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb017201eb0172012e057201eb017201eb0172012e0572012e0572012e0572012e0572011a75810dcb0672012e057201eb017201eb017201eb0172012e057201eb017201eb017201eb017201eb0172012e057201eb0172012e0572012e057201eb0172012e0572012e0572012e0572012e0572012e057201eb0172012e057201eb0172011b0272011b0272011b027201eb017201eb0172011b0272011b0272011b0272011b0272011b0272012e0572012e0572012e0572012e0572011b0272011b027201eb0172012e0572011b0272011b0272011b0272012e057201eb0172011b0272011b0272011b0272011b027201eb017201eb0172011b0272011b0272011b0272011b027201eb0172012e0572011b0272011b0272012e0572012e0572011b027201eb0172012e0572011a75");
                        tempBean.setKey("温度+");
                        tempBean.setKeyName("温度+");
                        InfraredCodeBean tempBean2 = new InfraredCodeBean();
                        tempBean2.setCode("6a0df406810136058101fe018101fe018101fe01810136058101fe018101fe018101fe015701fe01810136058101fe0181013605810136058101fe0181013605810136058101360581013605810136058101fe01810136058101fe015701fe015701fe018101fe018101fe018101fe0157013602570136058101360581013605810136058101fe018101fe018101fe018101fe015701fe018101fe018101fe018101fe018101fe018101fe015701fe018101fe015701fe01570136025701fe015701fe015701fe015701fe018101fe018101fe015701fe015701fe018101fe015701fe018101fe01810136058101fe018101fe015701360581013605810136058101360581011a756a0df406570136055701fe015701fe015701fe01570136058101fe015701fe015701fe015701fe01570136058101fe0157013605810136058101fe0157013605810136058101360581013605810136058101fe01570136058101fe015701fe015701fe015701fe015701fe015701fe015701fe015701fe015701fe015701fe0157013602570136058101360557013605810136058101fe015701fe015701fe0157013605570136058101fe015701fe01570136055701fe015701fe015701fe015701fe015701fe015701fe015701fe015701360257013602570136025701fe015701fe0157013602570136058101fe0157013605810136058101fe015701fe015701360557011a75");
                        tempBean2.setKey("温度-");
                        tempBean2.setKeyName("温度-");
                        InfraredCodeBean tempBean3 = new InfraredCodeBean();
                        tempBean3.setCode("6a0de506ed012b05ed01ed01ed01ed017501ed0175012b057501ed017501ed017501ed017501ed0175012b05ed01ed0175012b0575012b057501ed0175012b0575012b0575012b0575012b0575012b057501ed0175012b057501ed017501ed017501ed017501ed017501ed017501ed017501ed0175012b0575012b0575012b0575012b057501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed017501ed0175012b057501ed017501ed0175012b0575012b0575012b0575012b0575010c756a0de50675012b057501ed01750115027501ed0175012b057501ed01750115027501ed017501150275012b057501150275012b0575012b057501ed0175012b0575012b0575012b0575012b0575012b057501150275012b057501ed017501ed017501ed0175011502750115027501ed01750115027501ed0175011502750115027501150275012b0575012b0575012b0575012b05750115027501ed017501150275012b0575012b05750115027501ed017501ed01750115027501ed017501ed0175011502750115027501ed017501ed01750115027501ed01750115027501ed017501ed017501ed0175012b05750115027501ed0175012b05750115027501150275012b0575010c75");
                        tempBean3.setKey("电源");
                        tempBean3.setKeyName("电源");
                        InfraredCodeBean tempBean4 = new InfraredCodeBean();
                        tempBean4.setCode("7c0dc60613021c05e701e701e701e701e701e701e7011c05e701e7017f01e7017f01e7017f01e7017f011c057f01e7017f011c05e7011c057f01e7017f011c057f011c057f011c05e7011c057f011c057f01e7017f011c05e701e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f011c05e7011c057f011c057f011c05e701e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f011c057f01e7017f01e7017f011c057f011c057f011c057f011c057f0116757c0dc6067f011c057f01e7017f01e7017f01e7017f011c057f01e7017f01e7017f01e7017f01e7017f011c057f01e7017f011c057f011c057f01e7017f011c057f011c057f011c057f011c057f011c057f01e7017f011c057f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f0113027f011c057f011c057f011c057f011c057f01e7017f01e7017f01e7017f011c057f011c057f011c057f011c057f01e7017f011c057f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f01e7017f011c057f01e7017f011c057f01e7017f011c057f011675");
                        tempBean4.setKey("风量");
                        tempBean4.setKeyName("风量");

                        // test
                        infraredCodeList.add(tempBean);
                        // The four entries are appended after any keys already learned, so every
                        // click adds four more, including duplicates.
                        infraredCodeList.add(tempBean2);
                        infraredCodeList.add(tempBean3);
                        infraredCodeList.add(tempBean4);
                        keyAdapter.notifyDataSetChanged();

                        // The save still goes through uploadLearnCodes' checks; the list is no
                        // longer empty, but a missing remote id still stops it.
                        uploadLearnCodes();
                    }
                });
    }
}
