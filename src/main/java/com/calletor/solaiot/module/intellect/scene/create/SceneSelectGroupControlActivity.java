/*
 * Shows the current family's group controls as a paged list and returns the user's chosen command
 * to the screen that launched it. initData reads the family from the application singleton.
 * loadData, pull-to-refresh and load-more each call the presenter's getGroupList with that family
 * id, the page counter and a clear flag. The presenter answers through getGroupListSuccess,
 * getGroupListEmpty and getGroupListFinish, which replace or append adapter rows, keep page and
 * hasMore in step, and stop the refresh indicators. Tapping a row opens a command dialog. A
 * confirmed command is wrapped in a scene action and a voice panel action, set as the RESULT_OK
 * intent, and the activity finishes.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.scene.SceneSelectGroupControlAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.calletor.solaiot.bean.scene.SceneActionsBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelActionsBean;
import com.calletor.solaiot.databinding.ActivitySceneSelectGroupControlBinding;
import com.calletor.solaiot.dialog.electric_command.SelectGroupControlCommandDialog;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 选择群控灯
 */
public class SceneSelectGroupControlActivity extends BaseMvpActivity<SceneSelectGroupControlContract.View, SceneSelectGroupControlContract.Presenter> implements SceneSelectGroupControlContract.View {

    public ActivitySceneSelectGroupControlBinding binding;

    /**
     * Read once in initData; every list request calls getAppFamilyId on it, so it must be set
     * before loadData or any refresh runs.
     */
    public AccountFamilyBean accountFamilyBean;
    public SceneSelectGroupControlAdapter adapter;
    /**
     * One-based page of the latest request: reset to 1 on first load and refresh, raised on
     * load-more, and stepped back when a load-more returns no data.
     */
    public int page = 1;
    /**
     * Whether the server reported a next page; it starts false, so load-more is refused until a
     * successful response sets it.
     */
    public boolean hasMore = false;

    /**
     * Casts the context to Activity, so callers must pass one; the caller receives the chosen
     * command in onActivityResult under request code 17.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SceneSelectGroupControlActivity.class);
        ((Activity) context).startActivityForResult(intent, 17);
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true)
                .init();
    }

    @Override
    public SceneSelectGroupControlContract.View createView() {
        return this;
    }

    @Override
    public SceneSelectGroupControlContract.Presenter createPresenter() {
        return new SceneSelectGroupControlPresenter();
    }

    @Override
    public void initData() {
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_group));
    }

    @Override
    public void initView() {
        // setItemClickListener dereferences this adapter, so it relies on initView having run
        // first.
        adapter = new SceneSelectGroupControlAdapter(R.layout.adapter_scene_select_group_control);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewSceneSelectGroupControl.setLayoutManager(manager);
        binding.recyclerViewSceneSelectGroupControl.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Resetting hasMore blocks load-more until the first page answers, and clearCache true
        // makes the success callback wipe existing rows.
        hasMore = false;
        page = 1;
        presenter.getGroupList(accountFamilyBean.getAppFamilyId(), page, true);
    }

    @Override
    public View setLayoutView() {
        binding = ActivitySceneSelectGroupControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        setRefreshListener();
        setLoadMoreListener();
        setItemClickListener();
    }

    /**
     * 滚动刷新
     */
    private void setRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset as loadData, so the reloaded first page replaces the list instead of
                // being appended.
                hasMore = false;
                page = 1;
                presenter.getGroupList(accountFamilyBean.getAppFamilyId(), page, true);
            }
        });
    }

    /**
     * 滚动加载更多
     */
    private void setLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and stepped back if it comes back empty;
                // for example, with pages 1 and 2 loaded, load-more asks for 3, and no data
                // returns page to 2.
                if (hasMore) {
                    page = page + 1;
                    presenter.getGroupList(accountFamilyBean.getAppFamilyId(), page, false);
                } else {
                    // No request is made on this branch, so the loading footer is closed here
                    // directly.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    /**
     * 点击进行控制
     */
    private void setItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the field rather than the wildcard-typed callback argument to get a
                // typed list of GroupControlListBean.
                List<GroupControlListBean> data = SceneSelectGroupControlActivity.this.adapter.getData();

                SelectElectricBean selectElectricBean = new SelectElectricBean();
                // Copies the tapped group's identifying fields into a new bean for the dialog; the
                // remove flag 1 and the empty interface switch are fixed values.
                selectElectricBean.setDeviceRemoveFlag(1);
                selectElectricBean.setDevId(data.get(position).getDeviceId());
                selectElectricBean.setGroupControllerName(data.get(position).getGroupControllerName());
                selectElectricBean.setGroupId(data.get(position).getGroupId());
                selectElectricBean.setHostGroupId(data.get(position).getHostGroupId());
                selectElectricBean.setInterfaceSwitch("");

                SelectGroupControlCommandDialog selectGroupControlCommandDialog = new SelectGroupControlCommandDialog(SceneSelectGroupControlActivity.this, selectElectricBean);
                selectGroupControlCommandDialog.setSelectCommandListener(new SelectCommandListener() {
                    @Override
                    public void select(SelectElectricBean selectElectricBean) {
                        // Action menu 3 goes on both beans, which share the dialog's
                        // SelectElectricBean; both extras are always put, so the launching screen
                        // may read either key.
                        SceneActionsBean sceneActionsBean = new SceneActionsBean();
                        sceneActionsBean.setActionMenu(3);
                        sceneActionsBean.setSelectElectricBean(selectElectricBean);

                        VoicePanelActionsBean voicePanelActionsBean = new VoicePanelActionsBean();
                        voicePanelActionsBean.setActionMenu(3);
                        voicePanelActionsBean.setSelectElectricBean(selectElectricBean);

                        Intent intent = new Intent();
                        intent.putExtra("scene_actions_bean", sceneActionsBean);
                        intent.putExtra("voice_panel_actions_bean", voicePanelActionsBean);
                        setResult(Activity.RESULT_OK, intent);

                        finish();
                        selectGroupControlCommandDialog.smartDismiss();
                    }
                });
                new XPopup.Builder(SceneSelectGroupControlActivity.this)
                        .asCustom(selectGroupControlCommandDialog)
                        .show();
            }
        });
    }

    @Override
    public void getGroupListSuccess(boolean hasMore, List<GroupControlListBean> groupControlList, boolean clearCache) {
        // Taken from every successful response, so the last page loaded decides whether load-more
        // may request again.
        this.hasMore = hasMore;
        if (clearCache) {
            // Clearing before adding makes a first-page answer replace the list, while a load-more
            // answer is appended after the existing rows.
            adapter.setList(null);
        }
        adapter.addData(groupControlList);
    }

    @Override
    public void getGroupListEmpty() {
        // An empty load-more keeps the loaded items and steps page back to the last loaded page.
        if (page > 1) {
            page--;
            return;
        }
        // On the first page, no data empties the list and shows the empty layout.
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getGroupListFinish() {
        // Both indicators are closed because this callback does not say whether a refresh or a
        // load-more started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }
}
