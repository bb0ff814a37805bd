/*
 * Shows a paged list of the user's meeting bookings for one category and lets the user rename or
 * cancel bookings whose payFlag allows it. The initial load, pull-to-refresh and both retry paths
 * reset paging and ask the presenter for page 1; load-more asks for the next page only when the
 * last response reported one. The presenter answers through the View callbacks: a success clears
 * the list on the first page and then appends, while an empty or error result replaces the rows
 * with a placeholder view. A successful rename or cancel does not edit the adapter directly; it
 * posts a MeetingModifyEvent that this fragment's own EventBus subscriber uses to patch the
 * matching row. The category comes from the arguments Bundle built by getInstance.
 */
package com.calletor.solaiot.module.meeting.my_meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.meeting.MyMeetingListAdapter
import com.calletor.solaiot.base.BaseMvpFragment
import com.calletor.solaiot.bean.meeting.MyMeetingBean
import com.calletor.solaiot.databinding.FragmentMyMeetingBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.dialog.base.CommonEditDialog
import com.calletor.solaiot.dialog.meeting.MyMeetingModifyDialog
import com.calletor.solaiot.event.meeting.MeetingModifyEvent
import com.calletor.solaiot.widget.MultipleStatusView
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyMeetingFragment : BaseMvpFragment<MyMeetingContract.View, MyMeetingContract.Presenter>(),
    MyMeetingContract.View {
    private lateinit var binding: FragmentMyMeetingBinding
    /**
     * Copied from hasNextPage on each successful load and read by load-more. Every reload from
     * page 1 resets it to false, so an old true value cannot trigger a load-more before the first
     * page arrives.
     */
    private var hasMore: Boolean = false

    private lateinit var adapter: MyMeetingListAdapter

    /**
     * Stays 1 unless initData finds arguments, and is passed unchanged on every list request.
     */
    private var category: Int = 1

    /**
     * The 1-based number of the last page requested; only load-more raises it above 1.
     */
    private var page: Int = 1

    /**
     * The row index i is captured, and both button listeners read adapter.data[i] when the button
     * is pressed, not when the row was tapped.
     */
    private fun bindItemClickListener() {
        adapter.setOnItemClickListener { _, _, i ->
            // Only bookings in pay states 1, 2, 3 or 5 can be modified or cancelled
            when (adapter.data[i].payFlag) {
                1, 2, 3, 5 -> {
                    val dialog = MyMeetingModifyDialog(context, adapter.data[i].payFlag)
                    dialog.setModifyThemeListener(object : MyMeetingModifyDialog.ModifyThemeListener {
                        override fun modifyTheme() {
                            val bean = adapter.data[i]
                            showModifyDialog(bean)
                            dialog.dismiss()
                        }
                    })
                    dialog.setCancelReservationListener(object : MyMeetingModifyDialog.CancelReservationListener {
                        override fun cancelReservation() {
                            val bean = adapter.data[i]
                            showCancelDialog(bean)
                            dialog.dismiss()
                        }
                    })
                    XPopup.Builder(context).asCustom(dialog).show()
                }
            }
        }
    }

    private fun bindRefreshListener() {
        binding.refresh.setOnRefreshListener {
            hasMore = false
            page = 1
            // The true flag marks a first-page request, so listMeetBookSuccess clears the old rows
            // before adding the new ones.
            presenter.listMeetBook(category, 1, true)
        }
    }

    private fun bindLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener {
            // With no next page, finishLoadMore only stops the footer spinner and sends no
            // request.
            if (hasMore) {
                // The page is raised before the call, so after a refresh (page 1) the first
                // load-more requests page 2, the next one page 3.
                page++
                presenter.listMeetBook(category, page, false)
            } else {
                binding.refresh.finishLoadMore()
            }
        }
    }

    /**
     * The row update happens in meetingModifyEvent, where modifyType 2 sets payFlag to 4.
     */
    override fun cancelMeetBookSuccess(meetId: Int, meetScheduleId: Int) {
        val meetingModifyEvent = MeetingModifyEvent()
        meetingModifyEvent.modifyType = 2
        meetingModifyEvent.meetId = meetId
        meetingModifyEvent.meetScheduleId = meetScheduleId
        EventBus.getDefault().post(meetingModifyEvent)
    }

    override fun createView(): MyMeetingContract.View = this

    override fun initData() {
        // Without arguments, category keeps its default of 1; with a Bundle that lacks the key,
        // getInt returns 0.
        arguments?.let {
            category = it.getInt(CATEGORY)
        }
    }

    override fun initListener() {
        bindRefreshListener()
        bindLoadMoreListener()
        bindItemClickListener()
    }

    override fun initStatusView() {
        // The status view is attached around the refresh layout, and its retry button repeats the
        // same reset as loadData.
        multipleStatusView = MultipleStatusView.attach(binding.refresh)
        multipleStatusView?.setOnRetryClickListener {
            showLoadingView()
            hasMore = false
            page = 1
            presenter.listMeetBook(category, 1, true)
        }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so events can arrive only while the
        // adapter created on the next line exists.
        EventBus.getDefault().register(this)
        adapter = MyMeetingListAdapter(R.layout.adapter_my_meeting_list)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerViewMyMeetingList.adapter = adapter
        binding.recyclerViewMyMeetingList.layoutManager = linearLayoutManager
    }

    fun showCancelDialog(bean: MyMeetingBean) {
        val cancelDialog = CommonDialog(context)
        cancelDialog.setTitle(getString(R.string.reminder))
        // The content is the confirm text with the title in 【】, then a new line with the date and
        // "startHm-endHm".
        cancelDialog.setContent(
            getString(R.string.confirm_cancel) + "【" + bean.meetTitle + "】\r\n" +
                    getString(R.string.date_) + bean.orderDate + " " + bean.startHm + "-" + bean.endHm
        )
        // Confirming only sends the request; the row changes later, when cancelMeetBookSuccess
        // posts its event.
        cancelDialog.setConfirmListener { presenter.cancelMeetBook(bean.meetId, bean.meetScheduleId) }
        XPopup.Builder(context).asCustom(cancelDialog).show()
    }

    override fun listMeetBookEmpty() {
        // Callbacks can arrive after the fragment is detached, and inflating from a null activity
        // would fail, so they return early in that case.
        if (activity != null && isAdded) {
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.view_adapter_empty_data, binding.recyclerViewMyMeetingList, false)
            // Clearing the data is what makes the adapter show the empty view.
            adapter.setNewInstance(null)
            adapter.setEmptyView(view)
        }
    }

    override fun listMeetBookError(errorInfo: String) {
        if (activity != null && isAdded) {
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.view_adapter_error, binding.recyclerViewMyMeetingList, false)
            val tvErrorTip: TextView = view.findViewById(R.id.tv_error_tip)
            tvErrorTip.text = errorInfo
            val tvRetry: TextView = view.findViewById(R.id.tv_retry)
            tvRetry.setOnClickListener {
                showLoadingView()
                hasMore = false
                page = 1
                presenter.listMeetBook(category, 1, true)
            }
            adapter.setNewInstance(null)
            adapter.setEmptyView(view)
        }
    }

    /**
     * Stops both indicators, because this callback does not know whether a refresh or a load-more
     * started the request.
     */
    override fun listMeetBookFinish() {
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    override fun listMeetBookSuccess(
        hasNextPage: Boolean, myMeetingBeanList: MutableList<MyMeetingBean>, isFirstPage: Boolean
    ) {
        if (activity == null || !isAdded) {
            return
        }
        hasMore = hasNextPage
        // A first page replaces the rows and later pages append; for example, page 2 adds its
        // items after those of page 1.
        if (isFirstPage) {
            adapter.setNewInstance(null)
        }
        val inflater = LayoutInflater.from(activity)
        // The empty-data view is set again on each success so that it replaces an earlier error
        // view; it is visible only while the data is empty.
        val view = inflater.inflate(R.layout.view_adapter_empty_data, binding.recyclerViewMyMeetingList, false)
        adapter.setEmptyView(view)
        adapter.addData(myMeetingBeanList)
    }

    override fun loadData() {
        showLoadingView()
        hasMore = false
        page = 1
        presenter.listMeetBook(category, 1, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun meetingModifyEvent(meetingModifyEvent: MeetingModifyEvent) {
        // A row matches only when both meetId and meetScheduleId are equal, and every matching row
        // is updated.
        adapter.data.forEachIndexed { index, myMeetingBean ->
            if (myMeetingBean.meetId == meetingModifyEvent.meetId &&
                myMeetingBean.meetScheduleId == meetingModifyEvent.meetScheduleId
            ) {
                when (meetingModifyEvent.modifyType) {
                    1 -> {// 修改预约主题
                        adapter.data[index].meetTitle = meetingModifyEvent.meetTitle
                        // The payload string lets the adapter rebind only part of the row instead
                        // of the whole item.
                        adapter.notifyItemChanged(index, "modifyTheme")
                    }
                    2 -> {// 取消预约
                        // 4 is outside the 1, 2, 3, 5 set checked on click, so a cancelled row no
                        // longer opens the modify dialog.
                        adapter.data[index].payFlag = 4
                        adapter.notifyItemChanged(index, "cancelReservation")
                    }
                }
            }
        }
    }

    /**
     * Uses the same event path as cancelling, with modifyType 1 and the new title for the
     * subscriber to write into the row.
     */
    override fun modifyMeetTitleSuccess(meetId: Int, meetScheduleId: Int, meetTitle: String) {
        val meetingModifyEvent = MeetingModifyEvent()
        meetingModifyEvent.modifyType = 1
        meetingModifyEvent.meetId = meetId
        meetingModifyEvent.meetScheduleId = meetScheduleId
        meetingModifyEvent.meetTitle = meetTitle
        EventBus.getDefault().post(meetingModifyEvent)
    }

    fun showModifyDialog(bean: MyMeetingBean) {
        val modifyDialog = CommonEditDialog(context)
        modifyDialog.setTitle(getString(R.string.modify_theme))
        modifyDialog.setEditContent(bean.meetTitle)
        // The edited text s goes to the presenter unchanged; the list updates only after
        // modifyMeetTitleSuccess.
        modifyDialog.setConfirmListener { s -> presenter.modifyMeetTitle(bean.meetId, bean.meetScheduleId, s) }
        XPopup.Builder(context).autoOpenSoftInput(true).asCustom(modifyDialog).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setLayoutView(): View {
        // Every other method reaches the views through this binding, so this method must run
        // before them.
        binding = FragmentMyMeetingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): MyMeetingContract.Presenter = MyMeetingPresenter()

    companion object {
        private const val CATEGORY = "cate"

        // The category is stored in the Bundle under the "cate" key, which initData reads back
        // later.
        fun getInstance(category: Int): MyMeetingFragment {
            val fragment = MyMeetingFragment()
            val args = Bundle()
            args.putInt(CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }
}
