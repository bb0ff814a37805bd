/*
 * Lets the user pick one meeting room from a list the presenter loads, and hands that room back to
 * the calling screen. loadData shows the loading view and asks the presenter for rooms, and the
 * presenter answers through getListMeetResult, getListMeetEmpty and getListMeetFinish. Tapping a
 * row makes it the only selection, and the toolbar's save text returns that room as the activity
 * result. Pull-to-refresh and the status view's retry both repeat the same request.
 */
package com.calletor.solaiot.module.meeting.meeting_reservation.meeting_room

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.meeting.MeetingRoomListAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.meeting.MeetingRoomBean
import com.calletor.solaiot.databinding.ActivityMeetingRoomListBinding
import com.calletor.solaiot.widget.MultipleStatusView
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * 会议室列表
 */
class MeetingRoomListActivity : BaseMvpActivity<MeetingRoomListContract.View, MeetingRoomListContract.Presenter>(), MeetingRoomListContract.View {

    private lateinit var binding: ActivityMeetingRoomListBinding

    private lateinit var adapter: MeetingRoomListAdapter

    /**
     * Holds the last tapped room. It stays null until a row is tapped, and while it is null saving
     * is refused.
     */
    private var selectedRoom: MeetingRoomBean? = null

    override fun initData() {
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshListener() {
        binding.refresh.setOnRefreshListener {
            presenter.getListMeet()
        }
    }

    /**
     * 初始化保存按钮点击
     */
    private fun initSaveClickListener() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap cannot call setResult and finish twice.
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // run returns the Unit from finish(), which is never null, so the toast after ?:
                // shows only when no room is selected.
                selectedRoom?.run {
                    val intent = Intent()
                    // The caller must read the result under this exact key, "MeetingRoomBean".
                    intent.putExtra("MeetingRoomBean", this)
                    setResult(RESULT_OK, intent)
                    finish()
                } ?: showToastShort(getString(R.string.please_choose_a_conference_room))
            }
    }

    /**
     * 初始化列表点击
     */
    private fun initItemClickListener() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEach {
                it.select = false
            }
            adapter.data[position].select = true
            selectedRoom = adapter.data[position]
            // Redraws all rows, because both the old and the new selection may have changed.
            adapter.notifyDataSetChanged()
        }
    }

    override fun createView(): MeetingRoomListContract.View {
        return this
    }

    override fun getListMeetEmpty() {
        // Drops any previous rows so that the empty layout is what appears.
        adapter.setList(null)
        adapter.setEmptyView(R.layout.view_adapter_empty_data)
    }

    override fun getListMeetFinish() {
        // Called from the presenter's endRequest callback to stop the pull-to-refresh spinner.
        binding.refresh.finishRefresh()
    }

    override fun getListMeetResult(meetingRoomBeanList: List<MeetingRoomBean>) {
        adapter.setList(meetingRoomBeanList)
    }

    override fun initListener() {
        initRefreshListener()
        initItemClickListener()
        initSaveClickListener()
    }

    override fun initStatusView() {
        // The status views are laid over the refresh layout. Retry shows the loading view again
        // before it repeats the request.
        multipleStatusView = MultipleStatusView.attach(binding.refresh)
        multipleStatusView?.setOnRetryClickListener {
            showLoadingView()
            presenter.getListMeet()
        }
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.meeting_room_list)
        binding.title.toolbarSubtitle.text = getString(R.string.common_save)
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF))
    }

    override fun initView() {
        adapter = MeetingRoomListAdapter(R.layout.adapter_meeting_room_list)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerViewMeetingRoomList.adapter = adapter
        binding.recyclerViewMeetingRoomList.layoutManager = layoutManager
    }

    override fun loadData() {
        showLoadingView()
        presenter.getListMeet()
    }

    override fun setLayoutView(): View {
        binding = ActivityMeetingRoomListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): MeetingRoomListContract.Presenter {
        return MeetingRoomListPresenter()
    }
}
