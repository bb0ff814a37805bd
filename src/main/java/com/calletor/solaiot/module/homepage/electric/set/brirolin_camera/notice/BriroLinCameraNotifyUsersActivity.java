/*
 * Lets the user choose whether a camera's notifications go to every family user or only to chosen
 * users, then saves that choice. initData reads the family, room and electric beans from the
 * Intent, and initView creates the adapter. loadData asks the presenter for the current mode and
 * user list, and getBriroLinPushAuthResult shows them. Taps on the two mode rows change authMode,
 * and taps on list items change each item's authIsSet in place. Save checks the selection, asks
 * for confirmation, builds the user array and submits it. On success an event carrying authMode is
 * posted and the screen closes.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.brirolin_camera.BriroLinCameraNotifyUsersListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraNotifyUserBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraNotifyUsersBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraNotifyUserEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BriroLinCameraNotifyUsersActivity extends BaseMvpActivity<BriroLinCameraNotifyUsersContract.View, BriroLinCameraNotifyUsersContract.Presenter> implements BriroLinCameraNotifyUsersContract.View {


    public ActivityBriroLinCameraNotifyUsersBinding binding;

    public BriroLinCameraNotifyUsersListAdapter adapter;

    /**
     * Set to 1 or 2 by a mode tap or by the query result; until one of these happens it stays -1.
     */
    public int authMode = -1;        /*1:全员通知 2:自定义 */
    public AccountFamilyBean accountFamily;
    public RoomBean room;
    public ElectricBean electric;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraNotifyUsersBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BriroLinCameraNotifyUsersContract.Presenter createPresenter() {
        return new BriroLinCameraNotifyUsersPresenter();
    }

    @Override
    public BriroLinCameraNotifyUsersContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // loadData, the retry listener and submitPushAuth all dereference accountFamily and
        // electric, so those extras must be present.
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        initAllUserClick();
        initCustomClick();
        initItemClick();
        initSaveClick();
    }

    /**
     * 点击"全员通知"
     */
    public final void initAllUserClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so quick
        // repeated taps run the handler only once.
        RxView.clicks(binding.layoutAllUser)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Switching to all users only hides the list and keeps each item's authIsSet,
                    // so switching back to custom shows the earlier ticks.
                    authMode = 1;
                    binding.imageAllUser.setVisibility(View.VISIBLE);
                    binding.imageCustom.setVisibility(View.GONE);
                    binding.recyclerViewNotifyUserList.setVisibility(View.GONE);
                });
    }

    /**
     * 点击"自定义"
     */
    public final void initCustomClick() {

        RxView.clicks(binding.layoutCustom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    authMode = 2;
                    binding.imageAllUser.setVisibility(View.GONE);
                    binding.imageCustom.setVisibility(View.VISIBLE);
                    binding.recyclerViewNotifyUserList.setVisibility(View.VISIBLE);
                });
    }

    /**
     * 点击每个item
     */
    public final void initItemClick() {
        // adapter is created in initView, and this call needs it to exist already.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter
                // called adapter hides it.
                BriroLinCameraNotifyUserBean item = BriroLinCameraNotifyUsersActivity.this.adapter.getData().get(position);
                // authIsSet 1 means ticked. A tap turns 1 into 2, and turns any other value, such
                // as 0 from a missing field, into 1.
                if (item.getAuthIsSet() == 1) {
                    item.setAuthIsSet(2);
                } else {
                    item.setAuthIsSet(1);
                }
                // The "image_tick" payload makes RecyclerView rebind only this row and hand the
                // payload to the adapter's bind.
                BriroLinCameraNotifyUsersActivity.this.adapter.notifyItemChanged(position, "image_tick");
            }
        });

    }

    /**
     * 点击保存
     */
    private void initSaveClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Only custom mode checks for ticks. For example, three users who all have
                    // authIsSet 2 stop the save with a toast, while all-users mode goes straight
                    // to the dialog.
                    if (authMode == 2) {
                        /*自定义模式下 判断至少有一个被选中*/
                        boolean isSelect = false;
                        for (BriroLinCameraNotifyUserBean item : adapter.getData()) {
                            if (item.getAuthIsSet() == 1) {
                                isSelect = true;
                                break;
                            }
                        }
                        if (!isSelect) {
                            showToastShort(getString(R.string.please_select_at_least_one_user));
                            return;
                        }
                    }

                    // submitPushAuth runs only from the dialog's confirm listener, so dismissing
                    // the dialog sends nothing.
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle(getString(R.string.reminder));
                    dialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes));
                    dialog.setConfirmListener(() -> {
                        /*确认后提交*/
                        submitPushAuth();
                    });
                    new XPopup.Builder(this)
                            .asCustom(dialog)
                            .show();
                });
    }

    /**
     * 提交保存
     */
    public final void submitPushAuth() {
        try {
            JSONArray userList = new JSONArray();
            // In all-users mode the array stays empty. In custom mode it holds one userId object
            // for each ticked item; for example, ticked users 7 and 9 give two entries.
            if (authMode == 2) {
                for (BriroLinCameraNotifyUserBean item : adapter.getData()) {
                    if (item.getAuthIsSet() == 1) {
                        JSONObject user = new JSONObject();
                        user.put("userId", item.getUserId());
                        userList.put(user);
                    }
                }
            }
            // If put throws a JSONException this call is skipped, so nothing is submitted and no
            // message is shown.
            presenter.setBriroLinPushAuth(accountFamily.getAppFamilyId(),
                    electric.getElectricId(),
                    electric.getElectricType(),
                    authMode, userList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initStatusView() {
        // Retry repeats the same query that loadData makes, using the beans read in initData.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> presenter.getBriroLinPushAuth(accountFamily.getAppFamilyId(),
                    electric.getElectricId(),
                    electric.getElectricType()));
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.notify_users));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initView() {
        adapter = new BriroLinCameraNotifyUsersListAdapter(R.layout.adapter_tan_ge_camera_notify_users_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewNotifyUserList.setAdapter(adapter);
        binding.recyclerViewNotifyUserList.setLayoutManager(layoutManager);

    }

    @Override
    public void loadData() {
        presenter.getBriroLinPushAuth(accountFamily.getAppFamilyId(),
                electric.getElectricId(),
                electric.getElectricType());
    }

    /**
     * 显示查询到的通知方式和用户列表
     */
    @Override
    public void getBriroLinPushAuthResult(int brirolinPushId, int authFlag, List<BriroLinCameraNotifyUserBean> brirolinPushUserList) {
        // Any authFlag other than 1, including 0 when the field was missing, is treated as custom
        // mode 2, and the list is shown.
        authMode = authFlag == 1 ? 1 : 2;
        binding.imageAllUser.setVisibility(authFlag == 1 ? View.VISIBLE : View.GONE);
        binding.imageCustom.setVisibility(authFlag == 1 ? View.GONE : View.VISIBLE);
        binding.recyclerViewNotifyUserList.setVisibility(authFlag == 1 ? View.GONE : View.VISIBLE);
        // setList replaces the adapter's data, and the item toggles and the save both work on this
        // list.
        adapter.setList(brirolinPushUserList);
    }

    @Override
    public void setBriroLinPushAuthSuccess() {
        // The event carries the authMode that was just saved. It is posted before finish closes
        // the screen.
        BriroLinCameraNotifyUserEvent event = new BriroLinCameraNotifyUserEvent();
        event.setAuthFlag(authMode);
        EventBus.getDefault().post(event);
        finish();
    }
}
