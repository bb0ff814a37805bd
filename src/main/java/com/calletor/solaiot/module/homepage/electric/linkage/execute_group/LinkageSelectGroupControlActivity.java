/*
 * Shows the current family's group controllers as a paged list and returns the one the user picks
 * as a linkage action. The presenter loads pages into the adapter through the View callbacks,
 * while pageNum and hasNextPage track paging. Refresh, retry and the first load each reset to page
 * 1; load-more advances one page. Tapping a row opens a command dialog. Choosing a command wraps
 * the group bean in a LinkageActionBean, sets it as the RESULT_OK extra "linkage_action_bean" and
 * finishes, so the caller that used openActivity receives it as an activity result.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.execute_group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.linkage.LinkageGroupControlListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.group_control.SelectGroupControlBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.databinding.ActivityLinkageSelectGroupControlBinding;
import com.calletor.solaiot.dialog.electric_command.SelectGroupControlCommandDialog;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 选择当前家庭中的组控列表
 *
 */
public class LinkageSelectGroupControlActivity extends BaseMvpActivity<LinkageSelectGroupControlContract.View, LinkageSelectGroupControlContract.Presenter>
        implements LinkageSelectGroupControlContract.View {

    public ActivityLinkageSelectGroupControlBinding binding;

    /**
     * Set in initData from the application. Every page request uses its appFamilyId, so it must be
     * set before loadData or any listener runs.
     */
    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;

    public LinkageGroupControlListAdapter adapter;

    /**
     * Number of the last page requested. Load-more increments it before the request, and the empty
     * and error callbacks step it back when a later page fails.
     */
    public int pageNum = 1;
    /**
     * Comes from the server's isNext flag on each successful page and decides whether load-more
     * sends a request.
     */
    public boolean hasNextPage = false;//分页，是否还有下一页数据

    /**
     * context must be an Activity because the result comes back through startActivityForResult;
     * any other Context throws a ClassCastException at the cast.
     */
    public static void openActivity(Context context, ElectricBean electricBean) {
        Intent intent = new Intent(context, LinkageSelectGroupControlActivity.class);
        intent.putExtra("electric_bean", electricBean);
        ((Activity) context).startActivityForResult(intent, 1015);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityLinkageSelectGroupControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LinkageSelectGroupControlContract.View createView() {
        return this;
    }

    @Override
    public LinkageSelectGroupControlContract.Presenter createPresenter() {
        return new LinkageSelectGroupControlPresenter();
    }

    @Override
    public void initStatusView() {
        // The loading and content states used by this screen are attached to the refresh layout
        // that wraps the list.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_group_control_group));
    }

    @Override
    public void initView() {
        adapter = new LinkageGroupControlListAdapter(R.layout.adapter_linkage_group_control_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewLinkageGroupControlList.setLayoutManager(layoutManager);
        binding.recyclerViewLinkageGroupControlList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // First load: shows the loading view, resets paging and requests page 1 with isRefresh
        // true, so the adapter is replaced instead of appended to.
        showLoadingView();
        hasNextPage = false;
        pageNum = 1;
        presenter.getGroupList(accountFamilyBean.getAppFamilyId(), pageNum, true);
    }

    @Override
    public void initListener() {
        setupRefreshListener();
        setupLoadMoreListener();
        setupItemClickListener();
    }

    private void setupRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNextPage = false;
                pageNum = 1;
                // A pull-to-refresh restarts paging from page 1 and replaces the list, without
                // showing the full loading view.
                presenter.getGroupList(accountFamilyBean.getAppFamilyId(), pageNum, true);
            }
        });
    }

    public final void setupLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a next page, no request is made and the footer closes at once. Otherwise
                // pageNum is pre-incremented, for example from 2 to 3, and page 3 is requested
                // with isRefresh false so its items are appended.
                if (hasNextPage) {
                    presenter.getGroupList(accountFamilyBean.getAppFamilyId(), ++pageNum, false);
                } else {
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * 选择其中一个组控控制器
     */
    private void setupItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The parameter named adapter shadows the field, so the row's bean is read from
                // this activity's adapter by position.
                SelectGroupControlBean selectGroupControlBean = LinkageSelectGroupControlActivity.this.adapter.getData().get(position);
                //选择指令弹窗
                SelectGroupControlCommandDialog dialog = new SelectGroupControlCommandDialog(LinkageSelectGroupControlActivity.this, selectGroupControlBean);
                dialog.setSelectCommandListener(new SelectCommandListener() {
                    @Override
                    public void select(SelectElectricBean bean) {
                        //选择组控之后
                        LinkageActionBean linkageActionBean = new LinkageActionBean();

                        // The result carries action menu 5 and the tapped group bean. The chosen
                        // command's interfaceSwitch is written onto that same bean object, so the
                        // item held by the adapter changes too.
                        linkageActionBean.setActionMenu(5);
                        selectGroupControlBean.setInterfaceSwitch(bean.getInterfaceSwitch());
                        linkageActionBean.setSelectGroupControlBean(selectGroupControlBean);

                        Intent intent = new Intent();
                        intent.putExtra("linkage_action_bean", linkageActionBean);
                        // setResult comes before finish so the result is delivered to the caller.
                        setResult(RESULT_OK, intent);

                        finish();
                        // The dialog is dismissed after finish is requested, since finish only
                        // schedules the activity's teardown.
                        dialog.dismiss();
                    }
                });
                // The dialog is shown as an XPopup custom popup; only its select callback produces
                // a result, so closing it without a choice leaves this screen open.
                new XPopup.Builder(LinkageSelectGroupControlActivity.this)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    /**
     * 当前无网络错误Loading
     */
    @Override
    public void getGroupListError(String msg) {
        // A failed load-more keeps the loaded items and steps pageNum back to the last loaded page.
        if (pageNum > 1) {
            // Decrementing keeps pageNum at the last page that loaded, so the next load-more asks
            // for the failed page again.
            pageNum--;
            return;
        }
        // Only a first-page error reaches this point. It inflates the error layout with msg and a
        // retry button that restarts from page 1 behind the loading view.
        View notDataView = LayoutInflater.from(this).inflate(R.layout.view_adapter_error, binding.recyclerViewLinkageGroupControlList, false);
        ((TextView) notDataView.findViewById(R.id.tv_error_tip)).setText(msg);
        notDataView.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasNextPage = false;
                pageNum = 1;
                presenter.getGroupList(accountFamilyBean.getAppFamilyId(), pageNum, true);
            }
        });
        // Clearing the data makes the adapter show the empty view set on the next line in place of
        // the old items.
        adapter.setNewInstance(null);
        adapter.setEmptyView(notDataView);
    }

    /**
     * 当前组控列表为空的Loading
     */
    @Override
    public void getGroupListEmpty() {
        // An empty load-more keeps the loaded items and steps pageNum back to the last loaded page.
        if (pageNum > 1) {
            pageNum--;
            return;
        }
        // An empty first page clears the list and shows the empty-data layout.
        View notDataView = LayoutInflater.from(this).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewLinkageGroupControlList, false);
        adapter.setNewInstance(null);
        adapter.setEmptyView(notDataView);
    }

    @Override
    public void getGroupListSuccess(boolean isNext, List<SelectGroupControlBean> itemList, boolean isRefresh) {
        // The server's isNext flag decides whether the next load-more sends a request.
        hasNextPage = isNext;
        // On refresh the old items are dropped before adding, so page 1 replaces the list; on
        // load-more, itemList is appended. The empty-data view is set again each time and appears
        // only if the list ends up empty.
        if (isRefresh)
            adapter.setNewInstance(null);
        View notDataView = LayoutInflater.from(this).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewLinkageGroupControlList, false);
        adapter.setEmptyView(notDataView);
        adapter.addData(itemList);
    }

    @Override
    public void getGroupListFinish() {
        // Both indicators are stopped because this one callback ends refresh and load-more
        // requests alike.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }
}
