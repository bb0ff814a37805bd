/*
 * Shows a paged list of scene execution logs for the current family, optionally filtered by a
 * start and end date. Pull-to-refresh, retry and a new date range all reset to page 1, clear the
 * list and ask the presenter again; load-more asks for the next page only when the last response
 * said another page exists. The presenter answers through getSightLogResult, which appends rows,
 * getSightLogEmpty, and getSightLogFinish, which stops both refresh indicators. The page number,
 * the date range and the next-page flag are fields shared by all of these listeners and callbacks.
 */
package com.calletor.solaiot.module.intellect.scene.log;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.scene.SceneLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.scene.SceneLogBean;
import com.calletor.solaiot.databinding.ActivitySceneLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description: 智能-场景日志
 */
public class SceneLogActivity extends BaseMvpActivity<SceneLogContract.View, SceneLogContract.Presenter> implements SceneLogContract.View {

    private ActivitySceneLogBinding binding;

    private SceneLogAdapter adapter;

    /**
     * One-based page sent with every request: set to 1 before any fresh load and raised only by
     * load-more, so after two load-mores it is 3.
     */
    private int page = 1;//请求页数
    /**
     * Stays empty until the date picker returns a range; the same value is sent on every request
     * and passed back to the picker.
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间

    /**
     * Mirrors isNext from the last successful page; cleared on refresh and retry so a value left
     * over from the previous list cannot start a load-more on the new one.
     */
    private boolean hasMore = false;//是否有下一页

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initData() {

    }

    @Override
    public SceneLogContract.Presenter createPresenter() {
        return new SceneLogPresenter();
    }

    @Override
    public SceneLogContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        //绑定View
        binding = ActivitySceneLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initStatusView() {
        // The retry listener in initListener is registered on this status view, so it must be
        // attached before initListener runs.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initView() {
        adapter = new SceneLogAdapter(R.layout.adapter_scene_log);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSceneLog.setLayoutManager(linearLayoutManager);
        binding.recyclerViewSceneLog.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //重试
        multipleStatusView.setOnRetryClickListener(v -> {
            // Retry repeats the refresh path, but shows the full loading view because the error or
            // no-network view is covering the list.
            showLoadingView();
            hasMore = false;
            page = 1;
            // Cleared before the request because getSightLogResult only appends; without this,
            // page 1 would be added below the old rows.
            adapter.setList(null);
            presenter.getSightLog(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), page, startDate, endDate);
        });

        //日期选择
        RxView.clicks(binding.tvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> DatePickerActivity.openActivity(this, startDate, endDate));

        //刷新
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            // Refresh resets paging before asking for page 1 with the current date range.
            hasMore = false;
            page = 1;
            adapter.setList(null);
            presenter.getSightLog(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), page, startDate, endDate);
        });

        //加载更多
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: if the last response had isNext false, pulling up only closes the footer
            // and shows the toast; the page stays as it was.
            if (hasMore) {
                page++;
                presenter.getSightLog(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), page, startDate, endDate);
            } else {
                binding.refresh.finishLoadMore();
                showToastShort(getString(R.string.no_more));
            }
        });

    }

    //加载
    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener above, so the first load goes through the same
        // reset and request path as a manual pull.
        binding.refresh.autoRefresh();
    }

    //请求日志成功
    @Override
    public void getSightLogResult(boolean isNext, List<SceneLogBean> sceneLogBeanList) {
        // The flag is taken from every page, so it reflects only the most recently loaded page.
        hasMore = isNext;
        // addData appends; the list was already emptied on refresh, so page 1 starts from nothing.
        adapter.addData(sceneLogBeanList);
    }

    //请求日志为空
    @Override
    public void getSightLogEmpty() {
        // The empty layout is shown by the adapter while it holds no rows.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    //请求日志完成
    @Override
    public void getSightLogFinish() {
        // Both are finished because this single callback ends whichever of refresh or load-more
        // started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the date picker's result, request code 1011 with result code 1012, is handled; any
        // other result leaves the range unchanged.
        if (requestCode == 1011 && resultCode == 1012) {
            if (data != null) {
                //更新本地日期
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");

                // The label reads start date, the localized "to" word, then end date.
                binding.tvDate.setText(String.format("%s%s%s", startDate, getString(R.string.to), endDate));

                //重新请求
                binding.refresh.autoRefresh();
            }
        }
    }
}
