/*
 * Lets the user pick one scene for a linkage action and hands it back to the caller as an activity
 * result. loadData, pull-to-refresh and the retry button all ask the presenter for the current
 * family's scene list. The presenter answers through getSightListSuccess, getSightListEmpty and
 * getSightListFinish, which fill the list and stop the refresh header. Tapping a row wraps that
 * scene in a LinkageActionBean and finishes with RESULT_OK. initData must run before loadData and
 * the listeners, since they read accountFamilyBean, and initView must run before initListener,
 * which attaches to sceneAdapter.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.execute_scene;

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
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SelectSceneBean;
import com.calletor.solaiot.databinding.ActivityLinkageSelectSceneBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 *  选择执行情景
 */
public class LinkageSelectSceneActivity extends BaseMvpActivity<LinkageSelectSceneContract.View, LinkageSelectSceneContract.Presenter>
        implements LinkageSelectSceneContract.View {

    public ActivityLinkageSelectSceneBinding binding;

    /**
     * Read from the application singleton in initData; its app family id keys every scene-list
     * request made from this page.
     */
    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;

    public LinkageSceneListAdapter sceneAdapter;
    /**
     * The same list object is given to sceneAdapter on success, so a clicked adapter position
     * indexes it directly; it stays null until the first successful load.
     */
    public List<SceneBean> sceneList;

    /**
     * The context must be an Activity or the cast throws; the caller gets the pick back in
     * onActivityResult under request code 1014 as the "linkage_action_bean" extra, and the
     * "electric_bean" key must match the one read in initData.
     */
    public static void openActivity(Context context, ElectricBean electricBean) {
        Intent intent = new Intent(context, LinkageSelectSceneActivity.class);
        intent.putExtra("electric_bean", electricBean);
        ((Activity) context).startActivityForResult(intent, 1014);
    }

    @Override
    public LinkageSelectSceneContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityLinkageSelectSceneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public LinkageSelectSceneContract.Presenter createPresenter() {
        return new LinkageSelectScenePresenter();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_scene));
    }

    @Override
    public void initView() {
        sceneAdapter = new LinkageSceneListAdapter(R.layout.adapter_linkage_scene_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewLinkageSceneList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewLinkageSceneList.setAdapter(sceneAdapter);
    }

    @Override
    public void initListener() {
        // 下拉刷新
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads without showing the loading view, since the refresh header already shows
                // progress; getSightListFinish closes it.
                presenter.getSightList(accountFamilyBean.getAppFamilyId());
            }
        });
        // 设置item点击事件
        sceneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The result carries only the scene's id, name and device list, set on a fresh
                // SelectSceneBean, with the action menu set to 3.
                LinkageActionBean actionBean = new LinkageActionBean();
                actionBean.setActionMenu(3);
                SelectSceneBean selectScene = new SelectSceneBean();
                selectScene.setSightId(sceneList.get(position).getSightId());
                selectScene.setSightName(sceneList.get(position).getSightName());
                selectScene.setSceneDeviceBeanList(sceneList.get(position).getSceneDeviceBeanList());
                actionBean.setSelectSceneBean(selectScene);
                Intent intent = new Intent();
                intent.putExtra("linkage_action_bean", actionBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initStatusView() {
        // Wraps the content layout so loading, error, no-network and content states can be
        // swapped; the retry handler is attached only when attach returns a view.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry shows the loading view first, then requests the same family's list
                    // again.
                    showLoadingView();
                    presenter.getSightList(accountFamilyBean.getAppFamilyId());
                }
            });
        }
    }

    @Override
    public void loadData() {
        // The loading view stays until the presenter switches to content, error or no-network.
        showLoadingView();
        presenter.getSightList(accountFamilyBean.getAppFamilyId());
    }

    @Override
    public void getSightListSuccess(List<SceneBean> sceneBeanList) {
        sceneList = sceneBeanList;
        sceneAdapter.setList(sceneList);
    }

    @Override
    public void getSightListEmpty() {
        // Clears the rows before showing the empty layout; sceneList keeps its old value, but no
        // row can be tapped while the adapter is empty.
        sceneAdapter.setList(null);
        sceneAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getSightListFinish() {
        // Called from the presenter's endRequest callback to close the pull-to-refresh header.
        binding.refresh.finishRefresh();
    }
}
