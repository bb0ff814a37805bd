/*
 * Lists a family's operation log in pages, filtered by a date range and an optional phone number.
 * Three paths reset to page one and reload the list: loadData, pull to refresh and the retry
 * button. The date picker result and the phone search reuse the refresh path by calling
 * autoRefresh. Load more asks the presenter for pageIndex + 1. The view callbacks then append the
 * returned items, advance the page counter and stop the refresh and load-more animations.
 * startDate, endDate and phoneNumber are shared filter state sent with every request.
 */
package com.calletor.solaiot.module.mine.family.log;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.FamilyLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyLogBean;
import com.calletor.solaiot.databinding.ActivityFamilyLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FamilyLogActivity extends BaseMvpActivity<FamilyLogContract.View,
        FamilyLogContract.Presenter> implements FamilyLogContract.View {

    public FamilyBean familyBean;

    public FamilyLogAdapter logAdapter;

    /**
     * The filter values are sent as they are with every request; they stay empty until a range is
     * picked or a phone is searched.
     */
    public String startDate = "";

    public String endDate = "";

    public String phoneNumber = "";

    /**
     * Last page loaded successfully; every reset requests page 1.
     */
    public int pageIndex = 1;

    /**
     * Copied from the last result and set to false on each reset, so load more is refused until
     * page one has answered.
     */
    public boolean hasNextPage = false;

    /**
     * True while a load-more request is pending; its page is only counted once it succeeds.
     */
    private boolean loadingMore = false;

    public ActivityFamilyLogBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityFamilyLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        familyBean = getIntent().getParcelableExtra("family_bean");
    }

    @Override
    public FamilyLogContract.Presenter createPresenter() {
        return new FamilyLogPresenter();
    }

    @Override
    public FamilyLogContract.View createView() {
        return this;
    }

    @Override
    public void initStatusView() {
        // setupRetryListener dereferences multipleStatusView, so it must be attached here before
        // that listener is set up.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initView() {
        logAdapter = new FamilyLogAdapter(R.layout.adapter_family_log);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewFamilyLog.setLayoutManager(layoutManager);
        binding.recyclerViewFamilyLog.setAdapter(logAdapter);
    }

    @Override
    public void loadData() {
        showLoadingView();
        hasNextPage = false;
        pageIndex = 1;
        // Emptying the adapter before requesting page one keeps rows from the old filter from
        // mixing with the new results.
        logAdapter.setList(null);
        presenter.getOperateLog(familyBean.getAppFamilyId() + "", pageIndex, startDate, endDate, phoneNumber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when both codes match and data is present; otherwise the
        // previous range stays.
        if(requestCode == 1011 && resultCode == 1012){
            if(data != null){
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                binding.tvDate.setText(startDate + getString(R.string.to) +  endDate);
                // autoRefresh runs the refresh listener, so the new range reloads from page one.
                binding.refresh.autoRefresh();
            }
        }
    }

    @Override
    public void initListener() {
        //重试
        setupRetryListener();

        //输入手机号码监听，按键盘完成
        setupPhoneEditorListener();

        //输入手机号码取消
        setupCancelListener();

        //日期设置
        setupDateListener();

        //下拉刷新
        setupRefreshListener();

        //上拉加载更多
        setupLoadMoreListener();
    }


    @Override
    public void initToolBar() {
        binding.imageBlack.setOnClickListener((view) -> finish());
    }


    @Override
    public void getOperateLogResult(boolean next, List<FamilyLogBean> list) {
        hasNextPage = next;
        // Example: with pageIndex 1, load more requests page 2, and on success loadingMore is
        // still true, so pageIndex becomes 2. A reset request leaves loadingMore false, so
        // pageIndex stays 1.
        if (loadingMore) {
            pageIndex++;
        }
        // Items are appended, since every reset path has already emptied the adapter.
        logAdapter.addData(list);
    }

    @Override
    public void getOperateLogEmpty() {
        // The empty state is shown inside the list through the adapter rather than through the
        // status view.
        logAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getOperateLogFinish() {
        // Cleared when the request ends, so a failed load more cannot make a later reset result
        // advance the page counter.
        loadingMore = false;
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    public static void openActivity(Context context, FamilyBean familyBean) {
        Intent intent = new Intent(context, FamilyLogActivity.class);
        intent.putExtra("family_bean", familyBean);
        context.startActivity(intent);
    }


    // 下拉刷新
    private void setupRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This is the same reset as loadData without showLoadingView, because the refresh
                // header already shows progress.
                hasNextPage = false;
                pageIndex = 1;
                logAdapter.setList(null);
                presenter.getOperateLog(familyBean.getAppFamilyId() + "",
                        pageIndex, startDate, endDate, phoneNumber);
            }
        });
    }

    // 无网络后点击刷新
    private void setupRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry brings the full loading view back, then reloads page one exactly like
                // loadData.
                showLoadingView();
                hasNextPage = false;
                pageIndex = 1;
                logAdapter.setList(null);
                presenter.getOperateLog(familyBean.getAppFamilyId() + "",
                        pageIndex, startDate, endDate, phoneNumber);
            }
        });
    }

    // 上拉加载更多
    private void setupLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested; the page counter only advances when the result
                // arrives.
                if (hasNextPage) {
                    loadingMore = true;
                    presenter.getOperateLog(familyBean.getAppFamilyId() + "",
                            pageIndex + 1, startDate, endDate, phoneNumber);
                } else {
                    // No request is made here, so getOperateLogFinish never runs; the footer has
                    // to be stopped by hand.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    // 历史记录查询日期选择
    public final void setupDateListener() {
        RxView.clicks(binding.tvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The current range is passed to the picker, and the chosen range comes back
                // through onActivityResult.
                DatePickerActivity.openActivity(FamilyLogActivity.this, startDate, endDate);
            }
        });
    }

    // 清除历史记录查询的手机号码
    public final void setupCancelListener() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.editPhoneNumber.setText("");
                // The filter is cleared without a reload; the next refresh or page request is sent
                // without a phone number.
                phoneNumber = "";
            }
        });
    }

    // 历史记录查询手机号码输入监听
    public final void setupPhoneEditorListener() {
        binding.editPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action filters. An invalid number shows a toast and returns
                // early, so the keyboard stays open. Other actions fall through and hide the
                // keyboard.
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    //点击搜索
                    if(RegexUtils.isMobileExact(binding.editPhoneNumber.getText())){
                        phoneNumber = binding.editPhoneNumber.getText().toString();
                        // The saved number takes effect through the refresh listener, which
                        // reloads from page one.
                        binding.refresh.autoRefresh();
                    }else{
                        showToastShort(getString(R.string.enter_correct_phone_number));
                        return false;
                    }
                }
                InputMethodManager imm = (InputMethodManager) FamilyLogActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the input method is active and a focused view
                // with a window token exists, which avoids dereferencing a missing focus.
                if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(FamilyLogActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the action unconsumed, so the framework can still apply
                // its default handling.
                return false;
            }
        });
    }

}
