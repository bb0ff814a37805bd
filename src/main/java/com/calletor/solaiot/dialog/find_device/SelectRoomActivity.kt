/*
 * Shows the rooms of the account's current family and floor in a list and lets the user pick one.
 * loadData, and the status view's retry button, ask SelectRoomPresenter for the rooms using the
 * ids in MyApplication's accountFamilyBean. The presenter switches between the loading, error and
 * content views, then hands the list back through getRoomListSuccess, which puts it into the
 * adapter. Tapping a room posts a FindDeviceSelectRoomEvent carrying that room on the default
 * EventBus and closes the screen.
 */
package com.calletor.solaiot.dialog.find_device

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.find_device.SelectRoomAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivitySelectRoomBinding
import com.calletor.solaiot.event.find_device.FindDeviceSelectRoomEvent
import com.calletor.solaiot.widget.MultipleStatusView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus

class SelectRoomActivity :
    BaseMvpActivity<SelectRoomContract.View, SelectRoomContract.Presenter>(),
    SelectRoomContract.View {

    private lateinit var binding: ActivitySelectRoomBinding
    /**
     * Created in initView; initListener and getRoomListSuccess both use it, so they need initView
     * to have run first.
     */
    private lateinit var adapter: SelectRoomAdapter

    override fun createView(): SelectRoomContract.View {
        return this
    }

    /**
     * 获取房间列表的成功
     * @param roomBeanList List<RoomBean>
     */
    override fun getRoomListSuccess(roomBeanList: List<RoomBean>) {
        // setList replaces whatever the adapter held, so a retry shows only the latest result.
        adapter.setList(roomBeanList)
    }

    override fun initData() {

    }

    override fun initListener() {
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            handleItemClick(
                baseQuickAdapter,
                view,
                i
            )
        }
    }

    override fun initStatusView() {
        // Status views are drawn over layoutContent, and retry repeats the same request that
        // loadData makes.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent).apply {
            setOnRetryClickListener { view: View -> reloadRoomList(view) }
        }
    }

    override fun initToolBar() {
        binding.title.toolbarTitle.text = getString(R.string.select_room)
        binding.title.toolbar.setNavigationOnClickListener { view: View -> onBackClick(view) }
    }

    override fun initView() {
        adapter = SelectRoomAdapter(R.layout.adapter_select_room)
        val layoutManager = LinearLayoutManager(this)
        binding.run {
            recyclerViewRoomList.adapter = adapter
            recyclerViewRoomList.layoutManager = layoutManager
        }
    }

    override fun loadData() {
        // With no accountFamilyBean no request is made and the list stays empty. The numeric ids
        // are sent as decimal strings, so family 12 and floor 3 become "12" and "3".
        MyApplication.getInstance().accountFamilyBean?.let {
            presenter.getRoomList(it.appFamilyId.toString(), it.appFloorId.toString())
        }
    }

    override fun setLayoutView(): View {
        binding = ActivitySelectRoomBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): SelectRoomContract.Presenter {
        return SelectRoomPresenter()
    }

    /**
     * 事件处理
     * @param baseQuickAdapter BaseQuickAdapter<*, *>
     * @param view View
     * @param i Int
     */
    private fun handleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        adapter.run {
            // The cast assumes every adapter item is a RoomBean, which holds in this class because
            // only getRoomListSuccess fills the adapter. The event is posted before finish closes
            // the screen.
            EventBus.getDefault()
                .post(FindDeviceSelectRoomEvent(data[i] as RoomBean))
            finish()
        }
    }

    /**
     * 重新加载房间列表
     * @param view View
     */
    private fun reloadRoomList(view: View) {
        MyApplication.getInstance().accountFamilyBean?.let {
            presenter.getRoomList(it.appFamilyId.toString(), it.appFloorId.toString())
        }
    }

    /**
     * 返回
     * @param view View
     */
    private fun onBackClick(view: View) {
        finish()
    }
}
