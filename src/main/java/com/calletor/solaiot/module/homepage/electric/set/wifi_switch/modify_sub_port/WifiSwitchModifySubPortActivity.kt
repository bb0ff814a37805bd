/*
 * Lets the user set how many sub-ports (one, two or three) a Wi-Fi switch uses. initData reads the
 * family, room and device beans from intent extras. initView counts the device's status entries
 * whose hideFlag is 1 and checks the matching row icon. Each row's click, throttled, opens a
 * confirmation dialog only when that row differs from the current count, and confirming asks the
 * presenter to switch with 1, 2 or 3. On success the presenter calls wifiSubPortSwitchSuccess,
 * which updates the icons, rewrites the hideFlag values and posts the device bean on EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.modify_sub_port

import android.annotation.SuppressLint
import android.view.View
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchModifySubPortBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class WifiSwitchModifySubPortActivity : BaseMvpActivity<WifiSwitchModifySubPortContract.View, WifiSwitchModifySubPortContract.Presenter>(), WifiSwitchModifySubPortContract.View {
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    /**
     * Current sub-port count, compared against 1, 2 and 3 by the icons and dialogs; it stays 0
     * when electricBean or its status list is null, so no icon is checked and every row opens the
     * dialog.
     */
    private var selectedPort = 0
    private lateinit var binding: ActivityWifiSwitchModifySubPortBinding
    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchModifySubPortBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // The confirm handlers need accountFamilyBean and electricBean to be non-null, because
        // they dereference both with !!.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 计算已选择端口数
        electricBean?.electricStatusBeanList?.forEach {
            // Example: hideFlag values [1, 1, 2] give selectedPort 2, so only the second row's
            // icon is checked below.
            if (it.hideFlag == 1) {
                selectedPort++
            }
        }
        // A count of 0 or above 3 matches no row, so all three icons show unchecked.
        binding.imageOneSubPort.setImageResource(if (selectedPort == 1) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
        binding.imageTwoSubPort.setImageResource(if (selectedPort == 2) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
        binding.imageThreeSubPort.setImageResource(if (selectedPort == 3) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
    }

    override fun initListener() {
        // 监听一排按钮
        listenOneSubPortClick()
        // 监听两排按钮
        listenTwoSubPortClick()
        // 监听三排按钮
        listenThreeSubPortClick()
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { onBackClicked() }
        binding.title.toolbarTitle.text = getString(R.string.modify_number_of_digits)
    }

    override fun loadData() {

    }

    override fun createPresenter(): WifiSwitchModifySubPortContract.Presenter = WifiSwitchModifySubPortPresenter()

    override fun createView(): WifiSwitchModifySubPortContract.View = this

    /**
     * 单排按钮监听
     */
    @SuppressLint("CheckResult")
    private fun listenOneSubPortClick() {
        // throttleFirst passes the first click and drops any further clicks for one second, so a
        // quick double tap opens only one dialog.
        RxView.clicks(binding.layoutOneSubPort).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // 弹出提示弹框
            showSwitchOneDialog()
        }
    }

    /**
     * 单排弹框点击事件
     */
    @SuppressLint("CheckResult")
    private fun showSwitchOneDialog() {
        // Tapping the row that matches the current count does nothing, so no request is sent for
        // an unchanged setting.
        if (selectedPort != 1) {
            // 弹框提示
            val commonDialog = CommonDialog(this)
            commonDialog.setTitle(getString(R.string.reminder))
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes))
            // The switch request is sent only from the confirm button; dismissing the dialog
            // leaves selectedPort and the device data unchanged.
            commonDialog.setConfirmListener { doSwitchToOne() }
            XPopup.Builder(this).asCustom(commonDialog).show()
        }
    }

    /**
     * 确认弹框点击事件
     */
    private fun doSwitchToOne() {
        // 请求切换至单模式接口
        presenter.wifiSubPortSwitch(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, 1)
    }

    /**
     * 三排按钮监听
     */
    @SuppressLint("CheckResult")
    private fun listenThreeSubPortClick() {
        RxView.clicks(binding.layoutThreeSubPort).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // 弹出提示弹框
            showSwitchThreeDialog()
        }
    }

    /**
     * 三排弹框点击事件
     */
    @SuppressLint("CheckResult")
    private fun showSwitchThreeDialog() {
        if (selectedPort != 3) {
            // 弹框提示
            val commonDialog = CommonDialog(this)
            commonDialog.setTitle(getString(R.string.reminder))
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes))
            commonDialog.setConfirmListener { doSwitchToThree() }
            XPopup.Builder(this).asCustom(commonDialog).show()
        }
    }

    /**
     * 确认弹框点击事件
     */
    private fun doSwitchToThree() {
        // 请求切换至三模式接口
        presenter.wifiSubPortSwitch(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, 3)
    }

    /**
     * 两排按钮监听
     */
    @SuppressLint("CheckResult")
    private fun listenTwoSubPortClick() {
        RxView.clicks(binding.layoutTwoSubPort).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // 弹出提示弹框
            showSwitchTwoDialog()
        }
    }

    /**
     * 两排弹框点击事件
     */
    @SuppressLint("CheckResult")
    private fun showSwitchTwoDialog() {
        if (selectedPort != 2) {
            // 弹框提示
            val commonDialog = CommonDialog(this)
            commonDialog.setTitle(getString(R.string.reminder))
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes))
            commonDialog.setConfirmListener { doSwitchToTwo() }
            XPopup.Builder(this).asCustom(commonDialog).show()
        }
    }

    /**
     * 确认弹框点击事件
     */
    private fun doSwitchToTwo() {
        // 请求切换至双模式接口
        presenter.wifiSubPortSwitch(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, 2)
    }

    @SuppressLint("SetTextI18n")
    override fun wifiSubPortSwitchSuccess(selectedPort: Int) {
        // The presenter passes the count it requested; storing it means that row's dialog is
        // suppressed from now on.
        this.selectedPort = selectedPort
        binding.imageOneSubPort.setImageResource(if (selectedPort == 1) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
        binding.imageTwoSubPort.setImageResource(if (selectedPort == 2) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
        binding.imageThreeSubPort.setImageResource(if (selectedPort == 3) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
        // 修改硬件数据
        electricBean?.electricStatusBeanList?.forEach {
            // Every entry is reset to 2, then the first selectedPort entries are set to 1.
            // Example: switching to 2 on a three-entry list gives [1, 1, 2], which initView counts
            // back as 2. get(i) requires the list to hold at least selectedPort entries. The
            // updated bean is then posted on EventBus so subscribers receive the new flags.
            it.hideFlag = 2
        }
        for (i in 0 until selectedPort) {
            electricBean?.electricStatusBeanList?.get(i)?.hideFlag = 1
        }
        // 发送广播
        EventBus.getDefault().post(electricBean)
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClicked() {
        // Nothing is returned to the caller; a successful change has already been posted on
        // EventBus.
        finish()
    }
}
