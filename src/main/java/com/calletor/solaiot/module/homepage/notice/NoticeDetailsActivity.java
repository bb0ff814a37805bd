/*
 * Shows the details of one announcement. The NoticeBean carried by the launching intent supplies
 * the id, the presenter fetches the details, and getAnnmDetailSuccess writes the title, author,
 * content, system name and date into the bound views.
 */
package com.calletor.solaiot.module.homepage.notice;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.notice.NoticeBean;
import com.calletor.solaiot.bean.notice.NoticeDetailsBean;
import com.calletor.solaiot.databinding.ActivityNoticeDetailsBinding;
import com.calletor.solaiot.widget.MultipleStatusView;

public class NoticeDetailsActivity extends BaseMvpActivity<NoticeDetailsContract.View, NoticeDetailsContract.Presenter> implements NoticeDetailsContract.View {

    public ActivityNoticeDetailsBinding binding;

    public NoticeBean noticeBean;

    @Override
    public NoticeDetailsContract.View createView() {
        return this;
    }

    @Override
    public NoticeDetailsContract.Presenter createPresenter() {
        return new NoticeDetailsPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityNoticeDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra key must match the one NoticeListActivity uses. loadData and the retry
        // listener both dereference noticeBean, so the intent has to carry it.
        noticeBean = intent.getParcelableExtra("NoticeBean");

    }

    @Override
    public void initToolBar() {

        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.system_content));

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        presenter.getAnnmDetail(noticeBean.getAnnmId());
    }

    @Override
    public void initStatusView() {
        // The status view wraps layoutContent, so loading, error and no-network states cover only
        // that area. Retry is wired only when attach returns a view.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry refetches the same announcement id. The presenter shows the loading view
            // itself when the request starts.
            multipleStatusView.setOnRetryClickListener(v -> presenter.getAnnmDetail(noticeBean.getAnnmId()));
        }

    }


    @Override
    public void getAnnmDetailSuccess(NoticeDetailsBean noticeDetailsBean) {
        // Fields are set as delivered. The presenter switches to the content view right after this
        // call returns.
        binding.tvNoticeTitle.setText(noticeDetailsBean.getTitle());
        binding.tvNoticeUser.setText(noticeDetailsBean.getNickName());
        binding.tvNoticeContent.setText(noticeDetailsBean.getContent());
        binding.tvNoticeName.setText(noticeDetailsBean.getSysName());
        binding.tvNoticeTime.setText(noticeDetailsBean.getCreateDate());
    }
}
