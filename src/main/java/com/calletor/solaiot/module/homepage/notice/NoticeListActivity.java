/*
 * Shows the paged announcement list in a RecyclerView inside a refresh layout that supports
 * pull-to-refresh and load-more. The page and hasMore fields track paging: every full reload
 * resets them to 1 and false, and load-more increments page only when the last response reported
 * more. Results come back through the view callbacks, which post the unread count on EventBus,
 * replace or append adapter rows and finish the refresh indicators. Tapping an unread item first
 * asks the presenter to mark it read, and the detail screen opens only when that succeeds.
 */
package com.calletor.solaiot.module.homepage.notice;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.notice.NoticeListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.notice.NoticeBean;
import com.calletor.solaiot.databinding.ActivityNoticeListBinding;
import com.calletor.solaiot.event.notice.NoticeUnreadChangesEvent;
import com.calletor.solaiot.event.notice.NoticeUnreadEvent;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeListActivity extends BaseMvpActivity<NoticeListContract.View, NoticeListContract.Presenter> implements NoticeListContract.View {

    public NoticeListAdapter adapter;
    /**
     * Page last requested. It starts at 1, goes back to 1 on every reload and grows by one per
     * load-more.
     */
    public int page = 1;
    /**
     * Set from each successful response. It is false until the first one, so an early load-more
     * finishes at once with no more data.
     */
    public boolean hasMore = false;

    public ActivityNoticeListBinding binding;


    @Override
    public NoticeListContract.View createView() {
        return this;
    }

    @Override
    public NoticeListContract.Presenter createPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityNoticeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        adapter = new NoticeListAdapter(R.layout.adapter_notice_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewNoticeList.setLayoutManager(layoutManager);
        binding.recyclerViewNoticeList.setAdapter(adapter);

    }

    /**
     * Starts the list screen with no extras; it needs no state from the caller.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setupRefresh();
        setupLoadMore();
        setupItemClick();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout, so loading and error states cover the list and
        // its refresh indicators.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                hasMore = false;
                page = 1;
                presenter.listAnnm(page, true);
            });
        }

    }

    @Override
    public void initToolBar() {

        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.system_announcement));

    }

    @Override
    public void loadData() {
        // The initial load shows the full loading view, while pull-to-refresh relies on the
        // refresh layout's own indicator.
        showLoadingView();
        hasMore = false;
        page = 1;
        presenter.listAnnm(page, true);
    }

    private void setupRefresh() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            hasMore = false;
            page = 1;
            presenter.listAnnm(page, true);
        });
    }

    private void setupLoadMore() {
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // With hasMore true after page 1, a pull-up requests page 2 with isRefresh false, so
            // the results are appended. With hasMore false, no request is made and the footer
            // shows the no-more-data state.
            if (hasMore) {
                page += 1;
                presenter.listAnnm(page, false);
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void setupItemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read through the activity's adapter field, because the lambda's first
            // parameter has the same name and hides it.
            NoticeBean noticeBean = NoticeListActivity.this.adapter.getData().get(position);

            // readFlag 0 marks an unread announcement; the details open later, from
            // addReadAnnmSuccess. Read ones open immediately.
            if (noticeBean.getReadFlag() == 0) {
                presenter.addReadAnnm(noticeBean.getAnnmId());
            } else {
                Intent intent = new Intent(NoticeListActivity.this, NoticeDetailsActivity.class);
                intent.putExtra("NoticeBean",
                        NoticeListActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }

        });
    }

    @Override
    public void listAnnmFinish() {
        // Both indicators are finished because the same callback ends either a refresh or a
        // load-more.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void listAnnmSuccess(boolean hasMore, int unReadNum, List<NoticeBean> noticeBeanList, boolean isRefresh) {

        //发送事件更新未读公告数量
        EventBus.getDefault().post(new NoticeUnreadEvent(unReadNum));

        // Stored for the next load-more.
        this.hasMore = hasMore;

        // A refresh clears the old rows first, so page 1 replaces the list and later pages append
        // to it.
        if (isRefresh) {
            adapter.setNewInstance(null);
        }

        // The empty view is inflated and set on every success, so it appears whenever the
        // resulting data is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewNoticeList, false);

        adapter.setEmptyView(emptyView);
        adapter.addData(noticeBeanList);


    }

    @Override
    public void listAnnmEmpty() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewNoticeList, false);
        // Old rows are cleared so that the empty view, not stale data, is displayed.
        adapter.setNewInstance(null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void listAnnmError(String message) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_adapter_error, binding.recyclerViewNoticeList, false);
        TextView tvErrorTip = emptyView.findViewById(R.id.tv_error_tip);
        tvErrorTip.setText(message);
        TextView tvRetry = emptyView.findViewById(R.id.tv_retry);
        // The error layout's retry does a full reload from page 1, the same as loadData.
        tvRetry.setOnClickListener(v -> {
            showLoadingView();
            hasMore = false;
            page = 1;
            presenter.listAnnm(page, true);
        });
        adapter.setNewInstance(null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void addReadAnnmSuccess(int annmId) {

        // Opens the first row whose id matches. If no row matches, nothing opens and no event is
        // posted.
        for (int i = 0; i < adapter.getData().size(); i++) {
            NoticeBean noticeBean = adapter.getData().get(i);

            if (noticeBean.getAnnmId() == annmId) {
                Intent intent = new Intent(this, NoticeDetailsActivity.class);
                intent.putExtra("NoticeBean", noticeBean);
                startActivity(intent);
                //事件通知更新未读通知数量
                EventBus.getDefault().post(new NoticeUnreadChangesEvent());

                // The row is marked read locally and redrawn instead of the list being reloaded,
                // so the next tap opens the details directly.
                noticeBean.setReadFlag(1);
                adapter.notifyItemChanged(i);

                return;
            }

        }

    }
}
