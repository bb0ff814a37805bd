/*
 * Lets the user pick one of the current family's scenes as a voice panel button action and returns
 * it to the screen that opened this page. initData reads the family from the application.
 * loadData, the retry button and pull-to-refresh then ask the presenter for that family's scene
 * list. The presenter answers through getSightListSuccess, getSightListEmpty and
 * getSightListFinish. Tapping a row packs the chosen scene into a result intent and closes the
 * page.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.linkage.LinkageSceneListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SelectSceneBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelActionsBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelSelectSceneBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 选择场景页
 */
public class VoicePanelSelectSceneActivity extends BaseMvpActivity<VoicePanelSelectSceneContract.View, VoicePanelSelectSceneContract.Presenter>
        implements VoicePanelSelectSceneContract.View {

    public ActivityVoicePanelSelectSceneBinding binding;

    /**
     * Starts the page for a result under request code 1014, which the caller must match when it
     * reads the result. The cast requires context to be an Activity; any other Context throws
     * ClassCastException.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, VoicePanelSelectSceneActivity.class);
        ((Activity) context).startActivityForResult(intent, 1014);
    }

    /**
     * Built in initView, so initListener and the presenter callbacks rely on initView having run
     * first.
     */
    public LinkageSceneListAdapter sceneAdapter;

    /**
     * 家庭实体
     */
    public AccountFamilyBean accountFamilyBean;

    /**
     * The last list given to getSightListSuccess. Item clicks index into it by adapter position,
     * so it must be the same list the adapter shows.
     */
    public List<SceneBean> sceneList;

    @Override
    public VoicePanelSelectSceneContract.View createView() {
        return this;
    }

    @Override
    public VoicePanelSelectSceneContract.Presenter createPresenter() {
        return new VoicePanelSelectScenePresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelSelectSceneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        // Retry shows the loading view again and repeats the same family request as loadData.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    presenter.getSightList(accountFamilyBean.getAppFamilyId());
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_scene));
    }

    @Override
    public void loadData() {
        // Needs accountFamilyBean, so initData must have run before this; a null family would fail
        // at getAppFamilyId.
        showLoadingView();
        presenter.getSightList(accountFamilyBean.getAppFamilyId());
    }

    @Override
    public void initView() {
        sceneAdapter = new LinkageSceneListAdapter(R.layout.adapter_linkage_scene_list);
        LinearLayoutManager sceneLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSceneList.setLayoutManager(sceneLayoutManager);
        binding.recyclerViewSceneList.setAdapter(sceneAdapter);


    }

    @Override
    public void initData() {
        // Read once here; every later scene request on this page uses this family's id.
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
    }

    @Override
    public void initListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads without the loading view; getSightListFinish stops the
                // refresh spinner once the request ends.
                presenter.getSightList(accountFamilyBean.getAppFamilyId());
            }
        });

        sceneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VoicePanelActionsBean voicePanelActionsBean = new VoicePanelActionsBean();
                // Action menu 1 is the value this page always returns with a selected scene.
                voicePanelActionsBean.setActionMenu(1);

                SelectSceneBean selectSceneBean = new SelectSceneBean();
                // Only the id, name and device list are copied from the tapped scene; its
                // condition and switch status are not passed back.
                selectSceneBean.setSightId(sceneList.get(position).getSightId());
                selectSceneBean.setSightName(sceneList.get(position).getSightName());
                selectSceneBean.setSceneDeviceBeanList(sceneList.get(position).getSceneDeviceBeanList());

                voicePanelActionsBean.setSelectSceneBean(selectSceneBean);

                Intent intent = new Intent();
                // The caller reads the chosen action under this key when the result is RESULT_OK.
                intent.putExtra("voice_panel_actions_bean", voicePanelActionsBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void getSightListSuccess(List<SceneBean> sceneBeanList) {
        // Kept for the click lookup before the same list is handed to the adapter.
        sceneList = sceneBeanList;
        sceneAdapter.setList(sceneBeanList);
    }

    @Override
    public void getSightListEmpty() {
        // Clears the rows and shows the empty-data layout; the presenter then switches to the
        // content view so this layout is visible.
        sceneAdapter.setList(null);
        sceneAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getSightListFinish() {
        // Called from the presenter's endRequest hook, so both the first load and a
        // pull-to-refresh stop the refresh spinner here.
        binding.refresh.finishRefresh();
    }
}
