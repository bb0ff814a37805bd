/*
 * Lets the user edit the learned infrared keys of one remote: the key list arrives in the
 * launching intent and is shown in a RecyclerView. The user can learn new keys, rename rows or
 * delete rows. New keys and renames stay in memory until Save, which sends the whole list as one
 * JSON array in a single request. Deleting a key that already has a server learn id calls the
 * server at once instead. The modified flag records any successful server change, so that leaving
 * the screen posts a refresh event, and the request observers put their Disposable into one shared
 * CompositeDisposable that is cleared on destroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_companion.AirCompanionRemoteModifyAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionRemoteModifyBinding;
import com.calletor.solaiot.dialog.air_condition_companion.AirCompanionLearnDialog;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.air_condition_companion.AirConditionCompanionRemoteModifyEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 遥控器修改界面
 * <p>
 * 此界面用于修改遥控器的按键，用户可以学习新按键、修改按键名称或删除按键
 */
public class AirConditionCompanionRemoteModifyActivity extends BaseActivity {
    /**
     * Replaced with a fresh dialog each time the add button opens one.
     */
    public AirCompanionLearnDialog learnDialog;
    /**
     * Passed to the learn dialog and used as the first id argument of both the save and the delete
     * requests.
     */
    public String infraredId;
    public String electricType;
    public int appFloorId;
    public int appRoomId;
    public int appElectricId;
    public String electricName;
    /**
     * Required by saveModifications; when it is null or empty, the save stops with a toast before
     * any request is made.
     */
    public String remoteId;
    public AirCompanionRemoteModifyAdapter adapter;
    /**
     * The adapter is built on this list, and rows are read by position from both this list and
     * adapter.getData(), so the two must stay the same list object.
     */
    public ArrayList<InfraredCodeBean> infraredCodeBeans;
    public ActivityAirConditionCompanionRemoteModifyBinding binding;
    public AccountFamilyBean accountFamilyBean;
    /**
     * Created in initView; the observers add their request Disposable here so that onDestroy can
     * clear it.
     */
    public CompositeDisposable disposables;

    /**
     * Set to true only after a successful save or server-side delete; both exit paths read it to
     * decide whether to post AirConditionCompanionRemoteModifyEvent.
     */
    public boolean modified = false;

    @Override
    public View setLayoutView() {
        // All later view access goes through this binding, including the toolbar, the RecyclerView
        // and the add button.
        binding = ActivityAirConditionCompanionRemoteModifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void initToolBar() {
        // The navigation icon shows the same exit confirmation as the back key, so both ways out
        // behave alike.
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            final CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.do_you_want_to_exit_the_editing_interface));
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    // 如果进入界面后有过成功的修改，退出前通知刷新一下遥控器列表
                    if (modified) {
                        EventBus.getDefault().post(new AirConditionCompanionRemoteModifyEvent());
                    }
                    finish();
                }
            });
            new XPopup.Builder(AirConditionCompanionRemoteModifyActivity.this).asCustom(commonDialog).show();
        });
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        // electricName is filled from the intent in initData, so the title is only correct once
        // initData has run.
        binding.title.toolbarTitle.setText(electricName);
        // The subtitle text acts as the Save button; bindSaveClick attaches its click handling.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getIntExtra falls back to -1 when an extra is missing, while the string and parcelable
        // extras come back null instead.
        appElectricId = intent.getIntExtra("appElectricId", -1);
        electricName = intent.getStringExtra("electricName");
        electricType = intent.getStringExtra("electricType");
        remoteId = intent.getStringExtra("remoteId");
        infraredId = intent.getStringExtra("infraredId");
        appRoomId = intent.getIntExtra("appRoomId", -1);
        appFloorId = intent.getIntExtra("appFloorId", -1);
        // This intent list becomes the adapter's data in initView, and it is the list that learn,
        // rename and delete all mutate.
        infraredCodeBeans = intent.getParcelableArrayListExtra("infraredCodeBeanList");
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
    }

    @Override
    public void initView() {
        // Must exist before any request starts, because startRequest in each observer adds to it.
        disposables = new CompositeDisposable();
        adapter = new AirCompanionRemoteModifyAdapter(R.layout.adapter_air_companion_remote_modify, infraredCodeBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirCompanionRemoteModify.setLayoutManager(layoutManager);
        binding.recyclerViewAirCompanionRemoteModify.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        bindSaveClick();
        bindAdapterItemClick();
        bindAddButton();
    }

    //防止用户双击保存
    private void bindSaveClick() {
        // throttleFirst passes the first click and drops further clicks for one second. For
        // example, taps at 0 ms and 400 ms open one dialog, and a tap at 1200 ms opens another.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                final CommonDialog commonDialog = new CommonDialog(AirConditionCompanionRemoteModifyActivity.this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.do_you_want_to_save_the_modifications));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        saveModifications();
                    }
                });
                new XPopup.Builder(AirConditionCompanionRemoteModifyActivity.this).asCustom(commonDialog).show();
            }
        });
    }

    /**
     * 保存修改
     */
    private void saveModifications() {
        // Includes unsaved rows with learn id 0 as well as rows that already exist on the server.
        final List<InfraredCodeBean> data = adapter.getData();
        // An empty list is rejected before the loading dialog is shown, so no request is sent.
        if (data.size() == 0) {
            showToastShort(getString(R.string.please_learn_any_key_and_save_it));
            return;
        }
        if (TextUtils.isEmpty(remoteId)) {
            showToastShort(getString(R.string.missing_remote_control_id));
            return;
        }
        // The request callbacks below hide this loading dialog again on success, failure, error
        // and parse exceptions.
        showLoading(getString(R.string.modify_ing));
        try {
            final JSONArray jsonArray = new JSONArray();
            // Each row becomes an object with key_name, key and code, in display order; for
            // example, three rows produce a three-element array.
            for (InfraredCodeBean data1 : data) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("key_name", data1.getKeyName());
                jsonObject.put("key", data1.getKey());
                jsonObject.put("code", data1.getCode());
                jsonArray.put(jsonObject);
            }
            LogUtils.e(jsonArray.toString());
            WifiControllerModel model = new WifiControllerModel();
            // The constant 999, the two empty strings and the other_diy string are passed
            // unchanged, and the full array goes up in one call.
            model.updateRemoteControlLearnCode(infraredId, remoteId, 999, "", "", getString(R.string.other_diy), jsonArray, new BaseObserver<String>() {
                @Override
                public void onError(int code, String msg) {
                    showFailedToast(msg);
                    hideLoading();
                }

                @Override
                public void onFailed(int code, String msg) {
                    showFailedToast(msg);
                    hideLoading();
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                        // The response body is decrypted with the cloud AES instance before it is
                        // parsed as JSON.
                        final JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                        // optBoolean returns false when "success" is missing, so such a reply
                        // falls into the else branch and shows its "msg" text.
                        if (jsonObject.optBoolean("success")) {
                            hideLoading();
                            showSuccessToast(getString(R.string.modify_success));
                            modified = true;
                            // The event is posted before the screens close, so listeners can
                            // refresh the remote list.
                            EventBus.getDefault().post(new AirConditionCompanionRemoteModifyEvent());
                            // Closes the set screen as well as this one, so the user returns past
                            // both.
                            ActivityUtils.finishActivity(AirConditionCompanionRemoteSetActivity.class);
                            finish();
                        } else {
                            final String code = jsonObject.optString("code");
                            final String errorMsg = jsonObject.optString("msg");
                            hideLoading();
                            showToastShort(errorMsg);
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

                @Override
                public void startRequest(Disposable disposable) {
                    // Registered so that onDestroy can dispose this request if the screen closes
                    // while it is running.
                    disposables.add(disposable);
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
            // clear disposes every registered request but leaves the container usable; the null
            // check covers a destroy before initView has created it.
            disposables.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super is skipped, so the default back handling never closes the screen; only
        // the dialog's confirm calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.do_you_want_to_exit_the_editing_interface));
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    if (modified) {
                        EventBus.getDefault().post(new AirConditionCompanionRemoteModifyEvent());
                    }
                    finish();
                }
            });
            new XPopup.Builder(this).asCustom(commonDialog).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Row child clicks are routed by view id: the edit icon opens rename and the delete icon opens
     * delete, and any other child id does nothing.
     */
    public final void bindAdapterItemClick() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final int id = view.getId();
                if (id == R.id.image_edit) {
                    showEditNameDialog(position);
                } else if (id == R.id.image_delete) {
                    showDeleteDialog(position);
                }
            }
        });
    }

    //AddButton
    public final void bindAddButton() {
        RxView.clicks(binding.layoutAddButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLearnDialog();
                    }
                });
    }

    /**
     * The flow is: the learn dialog returns a code, an edit dialog then asks for a name, and only
     * then is a new row appended locally.
     */
    public final void showLearnDialog() {
        learnDialog = new AirCompanionLearnDialog(this, infraredId);
        learnDialog.setLearnInfraredCodeListener(new AirCompanionLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(final String code) {
                // 这里不调接口，先把 code 收集到列表里，保存时再批量提交
                final CommonEditDialog editDialog = new CommonEditDialog(AirConditionCompanionRemoteModifyActivity.this);
                editDialog.setTitle(getString(R.string.learn_success));
                editDialog.setEditTextHint(getString(R.string.enter_key_name));
                editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String content) {
                        final InfraredCodeBean bean = new InfraredCodeBean();
                        // The typed name is stored as both key and key name; a later rename
                        // changes only keyName, so key keeps the first name.
                        bean.setKey(content);
                        // learnId 为 0 表示新学习、尚未保存到服务器的按键
                        bean.setLearnId(0L);
                        // keyName 是用户给按键起的名字
                        bean.setKeyName(content);
                        bean.setCode(code);
                        // Appended at the end of the list and sent to the server only by the next
                        // save.
                        infraredCodeBeans.add(bean);
                        // The adapter already holds this list; the whole list is redrawn
                        // instead of inserting one row.
                        adapter.notifyDataSetChanged();
                    }
                });
                new XPopup.Builder(AirConditionCompanionRemoteModifyActivity.this).asCustom(editDialog).show();
            }
        });
        new XPopup.Builder(this).asCustom(learnDialog).show();
    }

    /**
     * position is captured when the dialog opens and is used again, unchanged, when the user
     * confirms.
     */
    public final void showDeleteDialog(final int position) {
        final CommonDeleteDialog deleteDialog = new CommonDeleteDialog(this);
        deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // 点击到确认
                // 判断是否是用户新学习到的
                final List<InfraredCodeBean> data = adapter.getData();
                // A row with a non-zero learn id is removed only after the server delete succeeds;
                // a row with learn id 0 is dropped locally at once.
                if (data.get(position).getLearnId() != 0) {
                    // 已保存到服务器的码需要调接口删除
                    deleteLearnedCode(position);
                } else {
                    // Removing through the adapter updates the shared list and redraws the list
                    // view in one step.
                    adapter.remove(infraredCodeBeans.get(position));
                }
            }
        });
        new XPopup.Builder(this).asCustom(deleteDialog).show();
    }

    /**
     * The dialog is prefilled with the current key name; confirming changes only the in-memory
     * row, which reaches the server on the next save.
     */
    public final void showEditNameDialog(final int position) {
        final CommonEditDialog editDialog = new CommonEditDialog(this);
        editDialog.setTitle(getString(R.string.are_you_sure_you_want_to_make_changes));
        editDialog.setEditContent(infraredCodeBeans.get(position).getKeyName());
        editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String content) {
                infraredCodeBeans.get(position).setKeyName(content);
                // Only the renamed row is rebound, not the whole list.
                adapter.notifyItemChanged(position);
            }
        });
        // autoOpenSoftInput shows the keyboard as soon as the dialog opens, so the user can type
        // straight away.
        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(editDialog).show();
    }

    public final void deleteLearnedCode(final int position) {
        showLoading(getString(R.string.deleting_in_progress));
        final WifiControllerModel model = new WifiControllerModel();
        // Sends the learn id of the row currently at position, together with infraredId.
        model.deleteLearningCode(infraredId, adapter.getData().get(position).getLearnId(), new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                showFailedToast(msg);
                hideLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                showFailedToast(msg);
                hideLoading();
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    final JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    if (jsonObject.optBoolean("success")) {
                        hideLoading();
                        showSuccessToast(getString(R.string.delete_successfully));
                        // Marks the screen as modified, so leaving without saving still posts the
                        // refresh event for this server-side delete.
                        modified = true;
                        // Removes the bean that is at position when the reply arrives, using the
                        // index captured when the dialog opened.
                        adapter.remove(infraredCodeBeans.get(position));
                    } else {
                        final String code = jsonObject.optString("code");
                        final String resultMsg = jsonObject.optString("msg");
                        hideLoading();
                        showToastShort(resultMsg);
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
    }
}
