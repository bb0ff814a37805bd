/*
 * Shows the status entries of one Wi-Fi switch and lets the user add or delete a dual-control
 * binding for each entry. The family, room and device arrive as parcelable extras, and loadData
 * then asks DualControlSetPresenter for the existing bindings. The adapter receives the device's
 * electricStatusBeanList together with those bindings. Tapping an entry whose zigBeePort is
 * already bound offers deletion, while any other entry opens DualControlSelectBindDeviceActivity
 * under request code 16, and a RESULT_OK return reloads the bindings. A successful deletion prunes
 * the local list and refills the adapter without a new request.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.dual_control

import android.app.ComponentCaller
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.wifi_product.WifiDualControlAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.bean.wifi_product.WifiDualControlBean
import com.calletor.solaiot.databinding.ActivityDualControlSetBinding
import com.calletor.solaiot.dialog.base.CommonDeleteDialog
import com.calletor.solaiot.widget.MultipleStatusView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

class DualControlSetActivity: BaseMvpActivity<DualControlSetContract.View, DualControlSetContract.Presenter>(),
    DualControlSetContract.View {

    var familyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    lateinit var binding: ActivityDualControlSetBinding
    lateinit var adapter : WifiDualControlAdapter
    /**
     * Bindings from the last wifiDualDetail result; both item clicks and deletions read it.
     */
    var wifiDualControlBeanList: MutableList<WifiDualControlBean>? = null

    override fun initData() {
        intent.run {
            // A missing extra leaves the field null, and the requests then fall back to id 0.
            familyBean = getParcelableExtra("account_family_bean")
            roomBean = getParcelableExtra("room_bean")
            electricBean = getParcelableExtra("electric_bean")
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        binding.title.toolbar.run {
            setBackgroundColor(ContextCompat.getColor(this@DualControlSetActivity, R.color.color_f3f5f7))
            setNavigationOnClickListener { v: View? -> finish() }
        }
        binding.title.toolbarTitle.run {
            text = getString(R.string.double_control_linkage)
        }
    }

    override fun initView() {
        adapter = WifiDualControlAdapter(R.layout.adapter_wifi_dual_control)
        var manager = LinearLayoutManager(this)
        binding.recyclerViewElectricBitList.run {
            this.adapter = this@DualControlSetActivity.adapter
            layoutManager = manager
        }
    }

    override fun initListener() {
        setupRetryListener()
        setupItemClickListener()
    }

    override fun loadData() {
        presenter.wifiDualDetail(familyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0)
    }

    override fun createPresenter(): DualControlSetContract.Presenter {
        return DualControlSetPresenter()
    }

    override fun setLayoutView(): View {
        binding = ActivityDualControlSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createView(): DualControlSetContract.View {
        return this
    }

    private fun setupRetryListener() {
        // A retry shows the loading view and repeats the same request as loadData.
        multipleStatusView?.setOnRetryClickListener { v ->
            showLoadingView()
            presenter.wifiDualDetail(familyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0)
        }
    }

    private fun setupItemClickListener() {
        // Example: with bindings on ports 1 and 3, tapping the entry with zigBeePort 3 opens the
        // delete dialog for that binding, while tapping port 2 opens the device picker. Until the
        // first wifiDualDetail result arrives, the list is null and every tap opens the picker.
        adapter.setOnItemClickListener { adapter, _, i ->
            var data = adapter.data[i] as ElectricStatusBean
            if (wifiDualControlBeanList != null){
                for (dual in wifiDualControlBeanList!!) {
                    if (data.zigBeePort == dual.zigBeePort) {
                        showDeleteDialog(dual)
                        return@setOnItemClickListener
                    }
                }
            }
            startSelectBindDevice(data)
        }
    }

    fun startSelectBindDevice(bean: ElectricStatusBean) {
        val intent = Intent(this, DualControlSelectBindDeviceActivity::class.java).apply {
            putExtra("account_family_bean", familyBean)
            putExtra("room_bean", roomBean)
            putExtra("electric_bean", electricBean)
            // The tapped entry's zigBeePort is passed under the key bit.
            putExtra("bit", bean.zigBeePort)
        }
        startActivityForResult(intent, 16)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        caller: ComponentCaller
    ) {
        super.onActivityResult(requestCode, resultCode, data, caller)
        // Only a RESULT_OK under request code 16 reloads the bindings.
        if (requestCode == 16 && resultCode == RESULT_OK){
            presenter.wifiDualDetail(familyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0)
        }
    }

    override fun wifiDualDetailSuccess(data: List<WifiDualControlBean>?) {
        // The adapter is handed this same list object, so removals made in delWifiDualSuccess are
        // seen through both references.
        wifiDualControlBeanList = data as MutableList<WifiDualControlBean>?
        adapter.run {
            // The rows come from the device's own status list, not from the response.
            setList(electricBean?.electricStatusBeanList)
            this.wifiDualControlBeanList = data
        }
    }

    /**
     * Removes every binding with that id, then refills the adapter so the rows redraw against the
     * pruned list.
     */
    override fun delWifiDualSuccess(wifiDualCtlId: Int) {
        wifiDualControlBeanList?.run {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val dual = iterator.next()
                if (dual.wifiDualCtlId == wifiDualCtlId) {
                    iterator.remove()
                }
            }
        }
        adapter.run {
            setList(electricBean?.electricStatusBeanList)
            this.wifiDualControlBeanList = this@DualControlSetActivity.wifiDualControlBeanList
        }
    }

    fun showDeleteDialog(bean: WifiDualControlBean) {
        val dialog = CommonDeleteDialog(this)
        dialog.setTitle(getString(R.string.are_you_sure_you_want_to_delete_the_association))
        dialog.setConfirmListener {
            // The deletion runs only on confirm, and its result comes back through
            // delWifiDualSuccess.
            presenter.delWifiDual(familyBean?.appFamilyId ?: 0 , bean.wifiDualCtlId)
        }
        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }
}
