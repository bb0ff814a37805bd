/*
 * Shows the current family's scene log as a paged list, filtered by a date range. The activity
 * holds the page number, the hasMore flag and the range, and every request goes through the
 * presenter's log call. Results come back through getLogResult, getLogEmpty and getLogFinish.
 * Refresh and retry go back to page one and clear the list first, because results are appended.
 * Load-more asks for the next page only while the last response said more pages exist.
 */
package com.calletor.solaiot.module.intellect.my_intellect.log

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.scene.SceneLogAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.scene.SceneLogBean
import com.calletor.solaiot.databinding.ActivityIntellectLogBinding
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity
import com.calletor.solaiot.widget.MultipleStatusView
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class IntellectLogActivity : BaseMvpActivity<IntellectLogContract.View, IntellectLogContract.Presenter>(), IntellectLogContract.View {
    override fun createPresenter(): IntellectLogContract.Presenter = IntellectLogPresenter()
    override fun createView(): IntellectLogContract.View = this

    private lateinit var binding: ActivityIntellectLogBinding

    /**
     * Page number sent to the presenter, counting from 1. Refresh and retry reset it to 1, and
     * only load-more increments it.
     */
    private var pageNum = 1
    /**
     * Holds the isNext flag from the last response and decides whether load-more sends a request.
     */
    private var hasMore = false

    private lateinit var adapter: SceneLogAdapter

    /**
     * Both dates are sent as they are until the picker returns a range, and they stay the same
     * across refreshes and pages.
     */
    private var startDate: String = ""
    private var endDate: String = ""

    override fun setLayoutView(): View {
        binding = ActivityIntellectLogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { finish() }
        binding.title.toolbarTitle.text = getString(R.string.log)
    }

    override fun initView() {
        adapter = SceneLogAdapter(R.layout.adapter_scene_log)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerViewLog.layoutManager = layoutManager
        binding.recyclerViewLog.adapter = adapter
    }

    override fun initListener() {
        multipleStatusView.setOnRetryClickListener {
            showLoadingView()
            hasMore = false
            pageNum = 1
            adapter.setList(null)
            // Without a family bean, -1 is sent as the family id.
            presenter.log(MyApplication.getInstance().accountFamilyBean?.appFamilyId ?: -1, pageNum, startDate, endDate)
        }
        // throttleFirst ignores further taps for one second after the first, so rapid taps open
        // the picker once.
        RxView.clicks(binding.tvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DatePickerActivity.openActivity(this, startDate, endDate)
        }
        binding.refresh.setOnRefreshListener {
            hasMore = false
            pageNum = 1
            // The list is cleared because getLogResult appends to it. Without this step, page one
            // would be added again below the old entries.
            adapter.setList(null)
            presenter.log(MyApplication.getInstance().accountFamilyBean?.appFamilyId ?: -1, pageNum, startDate, endDate)
        }
        binding.refresh.setOnLoadMoreListener {
            if (hasMore) {
                pageNum++
                presenter.log(MyApplication.getInstance().accountFamilyBean?.appFamilyId ?: -1, pageNum, startDate, endDate)
            } else {
                // No request is sent here, so getLogFinish will not run and the load-more
                // indicator must be stopped directly.
                binding.refresh.finishLoadMore()
                showToastShort(getString(R.string.no_more))
            }
        }
    }

    override fun initData() {
    }

    override fun loadData() {
        // The first load runs through the refresh listener, which requests page 1.
        binding.refresh.autoRefresh()
    }

    override fun getLogResult(hasMore: Boolean, sceneLogBeanList: List<SceneLogBean>) {
        this.hasMore = hasMore
        adapter.addData(sceneLogBeanList)
    }

    override fun getLogEmpty() {
        adapter.setEmptyView(R.layout.view_adapter_empty_data)
    }


    override fun getLogFinish() {
        // Both indicators are ended because refresh and load-more requests share this callback.
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Date range picked in DatePickerActivity
        if (requestCode == 1011 && resultCode == 1012 && data != null) {
            startDate = data.getStringExtra("startDate")!!
            endDate = data.getStringExtra("endDate")!!
            binding.tvDate.text = startDate + getString(R.string.to) + endDate
            // Starts the refresh again, so the list reloads from page 1 with the new range.
            binding.refresh.autoRefresh()
        }
    }
}
