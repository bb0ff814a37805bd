/*
 * Shows and edits one key of a Wi-Fi switch device: whether it is enabled, its name, its icon, and
 * the names of up to three sub-buttons. The four beans come in as intent extras set by
 * openActivity, and initUi draws the screen from them. Each edit opens an XPopup dialog whose
 * callback reads ids from the current beans and calls the presenter. The success callbacks patch
 * the local bean, redraw with initUi and post the bean on EventBus. This activity also subscribes
 * to ElectricStatusBean events, so its own posts and posts from other screens come back through
 * modifyPositionAndIcon.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiTeaServiceKeyDetailsBinding
import com.calletor.solaiot.dialog.base.CommonEditDialog
import com.calletor.solaiot.dialog.electric.SmartBreakerKeyHideDialog
import com.calletor.solaiot.utils.IconSourceUtil
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WifiTeaServiceKeyDetailsActivity
    : BaseMvpActivity<WifiTeaServiceKeyDetailsContract.View, WifiTeaServiceKeyDetailsContract.Presenter>(),
    WifiTeaServiceKeyDetailsContract.View {

    // Assigned in setLayoutView; being lateinit, any access before that call throws.
    private lateinit var binding: ActivityWifiTeaServiceKeyDetailsBinding

    // These four beans start null and are filled only by initData; the edit paths use !! on them,
    // so a missing extra throws on the first edit click rather than at launch.
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    var electricStatusBean: ElectricStatusBean? = null

    override fun setLayoutView(): View {
        binding = ActivityWifiTeaServiceKeyDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): WifiTeaServiceKeyDetailsContract.Presenter =
        WifiTeaServiceKeyDetailsPresenter()

    override fun createView(): WifiTeaServiceKeyDetailsContract.View = this

    override fun initData() {
        // The keys must match the putExtra keys in openActivity exactly, or the field stays null.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        electricStatusBean = intent.getParcelableExtra("electric_status_bean")
    }

    override fun initListener() {
        // 启用/禁用
        initElectricSubStateListener()
        // 修改名称
        initElectricSubNameListener()
        // 修改图标
        initElectricSubIconListener()
        // 修改第1路名称
        initButton1Listener()
        // 修改第2路名称
        initButton2Listener()
        // 修改第3路名称
        initButton3Listener()
    }

    // 点击事件
    private fun initElectricSubStateListener() =
        binding.layoutElectricSubState.setOnClickListener { showHideFlagDialog(it) }

    // The dialog opens with the current flag preselected, and the chosen flag goes straight to
    // modifyHideFlag; the local bean keeps the old flag until singleModifyStatusSuccess runs.
    private fun showHideFlagDialog(view: View) {
        val originHideFlag = electricStatusBean!!.hideFlag
        val enableTitle = getString(R.string.enable)
        val disableTitle = getString(R.string.disable)
        val dialog = SmartBreakerKeyHideDialog(
            this, originHideFlag, enableTitle, disableTitle
        ).also { dialog ->
            dialog.setSelectListener { hideFlag ->
                modifyHideFlag(hideFlag)
            }
        }
        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    // Only hideFlag changes here; the name and icon are taken from the current bean and passed
    // unchanged, so the presenter always gets the full set of editable fields.
    private fun modifyHideFlag(hideFlag: Int) {
        val appFamilyId = accountFamilyBean!!.appFamilyId
        val appElectricId = electricBean!!.appElectricId
        val appElectricStatusId = electricStatusBean!!.appElectricStatusId
        val subElectricName = electricStatusBean!!.subElectricName
        val icon = electricStatusBean!!.electricIcon
        // Nothing local is changed here; the screen updates only when the presenter calls
        // singleModifyStatusSuccess.
        presenter.singleModifyStatus(
            appFamilyId,
            appElectricId,
            appElectricStatusId,
            hideFlag,
            subElectricName,
            icon
        )
    }

    // 点击事件
    private fun initElectricSubNameListener() =
        binding.layoutElectricSubName.setOnClickListener { showSubNameDialog(it) }

    // The edit box is prefilled with the current key name, and the confirmed text is passed to
    // modifySubName as is.
    private fun showSubNameDialog(view: View) {
        val dialog = CommonEditDialog(this).also { dialog ->
            dialog.setTitle(getString(R.string.modify_name))
            dialog.setEditContent(electricStatusBean!!.subElectricName)
            dialog.setConfirmListener {
                modifySubName(it)
            }
        }
        // The soft keyboard opens with the dialog so the prefilled name can be edited right away.
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    // Same shape as modifyHideFlag, but here the name is the new value and hideFlag and icon are
    // resent from the current bean.
    private fun modifySubName(subName: String) {
        val appFamilyId = accountFamilyBean!!.appFamilyId
        val appElectricId = electricBean!!.appElectricId
        val appElectricStatusId = electricStatusBean!!.appElectricStatusId
        val hideFlag = electricStatusBean!!.hideFlag
        val icon = electricStatusBean!!.electricIcon
        presenter.singleModifyStatus(
            appFamilyId,
            appElectricId,
            appElectricStatusId,
            hideFlag,
            subName,
            icon
        )
    }

    // throttleFirst lets the first click through and drops any other clicks within one second, so
    // a fast double tap opens the icon screen once; the returned subscription is not kept, hence
    // the CheckResult suppression.
    @SuppressLint("CheckResult")
    private fun initElectricSubIconListener() {
        // 点击事件订阅
        RxView.clicks(binding.layoutElectricSubIcon)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openModifyIconActivity(it)
            }
    }

    // All four beans must be non-null here; the icon screen gets the same beans this screen was
    // opened with.
    private fun openModifyIconActivity(any: Any) =
        WifiTeaServiceModifyIconActivity.openActivity(
            this,
            accountFamilyBean!!,
            roomBean!!,
            electricBean!!,
            electricStatusBean!!
        )

    private fun initButton1Listener() {
        binding.layoutButton1.setOnClickListener { showButton1RenameDialog(it) }
    }

    // Reads index 0, which exists only when the sub-button list is not empty; initUi shows
    // layoutButton1 only in that case.
    private fun showButton1RenameDialog(view: View) {
        val dialog = CommonEditDialog(this).also { dialog ->
            dialog.setTitle(getString(R.string.modify_name))
            dialog.setEditContent(electricStatusBean!!.electricSubBitBeanList[0].bitElectricName)
            dialog.setConfirmListener {
                modifyButton1Name(it)
            }
        }
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    // A sub-button rename needs only the family, device and sub-button ids plus the new name,
    // unlike the key-level status calls.
    private fun modifyButton1Name(name: String) {
        val appFamilyId = accountFamilyBean!!.appFamilyId
        val appElectricId = electricBean!!.appElectricId
        val appElectricSubBitId = electricStatusBean!!.electricSubBitBeanList[0].appElectricSubBitId
        presenter.singleModifySubBit(appFamilyId, appElectricId, appElectricSubBitId, name)
    }

    private fun initButton2Listener() {
        binding.layoutButton2.setOnClickListener { showButton2RenameDialog(it) }
    }

    // Index 1 needs at least two sub-buttons; initUi shows layoutButton2 only when the list size
    // is 2 or 3.
    private fun showButton2RenameDialog(view: View) {
        val dialog = CommonEditDialog(this).also { dialog ->
            dialog.setTitle(getString(R.string.modify_name))
            dialog.setEditContent(electricStatusBean!!.electricSubBitBeanList[1].bitElectricName)
            dialog.setConfirmListener {
                modifyButton2Name(it)
            }
        }
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    private fun modifyButton2Name(name: String) {
        val appFamilyId = accountFamilyBean!!.appFamilyId
        val appElectricId = electricBean!!.appElectricId
        val appElectricSubBitId = electricStatusBean!!.electricSubBitBeanList[1].appElectricSubBitId
        presenter.singleModifySubBit(appFamilyId, appElectricId, appElectricSubBitId, name)
    }

    private fun initButton3Listener() {
        binding.layoutButton3.setOnClickListener { showButton3RenameDialog(it) }
    }

    // Index 2 needs three sub-buttons; initUi shows layoutButton3 only when the list size is 3.
    private fun showButton3RenameDialog(view: View) {
        val dialog = CommonEditDialog(this).also { dialog ->
            dialog.setTitle(getString(R.string.modify_name))
            dialog.setEditContent(electricStatusBean!!.electricSubBitBeanList[2].bitElectricName)
            dialog.setConfirmListener {
                modifyButton3Name(it)
            }
        }
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    private fun modifyButton3Name(name: String) {
        val appFamilyId = accountFamilyBean!!.appFamilyId
        val appElectricId = electricBean!!.appElectricId
        val appElectricSubBitId = electricStatusBean!!.electricSubBitBeanList[2].appElectricSubBitId
        presenter.singleModifySubBit(appFamilyId, appElectricId, appElectricSubBitId, name)
    }

    override fun initToolBar() =
        binding.title.toolbar.setNavigationOnClickListener { closeActivity(it) }

    private fun closeActivity(view: View) {
        finish()
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so events reach this screen for its whole
        // lifetime, including while another screen is on top.
        EventBus.getDefault().register(this)
        initUi()
    }

    private fun initUi() {
        // The title is set before the null checks, so it is updated even when the beans are
        // missing and the rest of the drawing is skipped.
        binding.title.toolbarTitle.text = electricStatusBean?.subElectricName
        electricBean ?: return
        electricStatusBean ?: return
        // A hideFlag of 1 draws the enabled state; any other value, for example 0, shows the
        // disabled text in red and hides the name, icon and button rows.
        if (electricStatusBean!!.hideFlag == 1) {
            binding.tvElectricSubState.text = getString(R.string.enable)
            binding.tvElectricSubState.setTextColor(getColor(R.color.black))
            binding.layoutElectricSubName.visibility = View.VISIBLE
            binding.tvElectricSubName.text = electricStatusBean!!.subElectricName
            binding.layoutElectricSubIcon.visibility = View.VISIBLE
            binding.imageElectricSubIcon.setBackgroundResource(
                IconSourceUtil.getElectricSubIconToCabinet(
                    electricStatusBean!!.electricIcon
                )
            )
            // The list size picks how many button rows are shown: with 2 entries, buttons 1 and 2
            // are shown and button 3 is gone. A size of 0 or more than 3 matches no branch and
            // leaves the rows as they were.
            val electricSubBitSize = electricStatusBean!!.electricSubBitBeanList.size
            if (electricSubBitSize == 1) {
                binding.layoutButton1.visibility = View.VISIBLE
                binding.layoutButton2.visibility = View.GONE
                binding.layoutButton3.visibility = View.GONE
                binding.tvButton1Name.text = electricStatusBean!!.electricSubBitBeanList[0].bitElectricName
            } else if (electricSubBitSize == 2) {
                binding.layoutButton1.visibility = View.VISIBLE
                binding.layoutButton2.visibility = View.VISIBLE
                binding.layoutButton3.visibility = View.GONE
                binding.tvButton1Name.text = electricStatusBean!!.electricSubBitBeanList[0].bitElectricName
                binding.tvButton2Name.text = electricStatusBean!!.electricSubBitBeanList[1].bitElectricName
            } else if (electricSubBitSize == 3) {
                binding.layoutButton1.visibility = View.VISIBLE
                binding.layoutButton2.visibility = View.VISIBLE
                binding.layoutButton3.visibility = View.VISIBLE
                binding.tvButton1Name.text = electricStatusBean!!.electricSubBitBeanList[0].bitElectricName
                binding.tvButton2Name.text = electricStatusBean!!.electricSubBitBeanList[1].bitElectricName
                binding.tvButton3Name.text = electricStatusBean!!.electricSubBitBeanList[2].bitElectricName
            }
        } else {
            binding.tvElectricSubState.text = getString(R.string.disable)
            binding.tvElectricSubState.setTextColor(getColor(R.color.color_fd3c31))
            binding.layoutElectricSubName.visibility = View.GONE
            binding.layoutElectricSubIcon.visibility = View.GONE
            binding.layoutButton1.visibility = View.GONE
            binding.layoutButton2.visibility = View.GONE
            binding.layoutButton3.visibility = View.GONE
        }
    }

    // Left empty because all data comes from the intent extras.
    override fun loadData() {}

    // Delivered on the main thread, so it can touch views directly; it also receives the bean this
    // activity posts after its own edits.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyPositionAndIcon(electricStatusBean: ElectricStatusBean) {
        // Finds the entry in the device's list with the same status id and patches it in place; if
        // no entry matches, nothing is patched but the screen is still redrawn.
        for (it in electricBean!!.electricStatusBeanList) {
            if (it.appElectricStatusId == electricStatusBean.appElectricStatusId) {
                // The posted instance replaces this screen's bean only when it is this screen's
                // key. Updates for other keys only refresh their entry, but the UI is still redrawn.
                if (electricStatusBean.appElectricStatusId == this.electricStatusBean?.appElectricStatusId)
                    this.electricStatusBean = electricStatusBean
                // These fields are copied into the list entry, but electricSubBitBeanList is not;
                // only this screen's own bean gets new sub-buttons, through the assignment above.
                it.subElectricName = electricStatusBean.subElectricName
                it.appFloorId = electricStatusBean.appFloorId
                it.floorName = electricStatusBean.floorName
                it.appRoomId = electricStatusBean.appRoomId
                it.roomName = electricStatusBean.roomName
                it.electricIcon = electricStatusBean.electricIcon
                it.hideFlag = electricStatusBean.hideFlag
                break
            }
        }
        initUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Called by the presenter after a successful status change; writing the values into the bean
    // makes later edits send them instead of the old ones.
    override fun singleModifyStatusSuccess(
        appElectricStatusId: Int,
        hideFlag: Int,
        subElectricName: String,
        icon: String
    ) {
        electricStatusBean?.hideFlag = hideFlag
        electricStatusBean?.subElectricName = subElectricName
        electricStatusBean?.electricIcon = icon
        initUi()
        // The post also reaches this activity's own subscriber, so the screen is redrawn a second
        // time through modifyPositionAndIcon.
        EventBus.getDefault().post(electricStatusBean)
    }

    override fun singleModifySubBitSuccess(appElectricSubBitId: Int, bitElectricName: String) {
        // Finds the sub-button by id and renames only the first match; if no id matches, the list
        // is unchanged, but the screen is still redrawn and the bean posted.
        for (subBitBean in electricStatusBean!!.electricSubBitBeanList) {
            if (subBitBean.appElectricSubBitId == appElectricSubBitId) {
                subBitBean.bitElectricName = bitElectricName
                break
            }
        }
        initUi()
        EventBus.getDefault().post(electricStatusBean)
    }

    companion object {
        /**
         * Puts each bean under the key that initData reads back, so the keys in both places must
         * stay in sync.
         */
        fun openActivity(
            context: Context,
            accountFamilyBean: AccountFamilyBean,
            accountRoomBean: RoomBean,
            electricBean: ElectricBean,
            electricStatusBean: ElectricStatusBean
        ) {
            val intent = Intent(context, WifiTeaServiceKeyDetailsActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            intent.putExtra("electric_status_bean", electricStatusBean)
            context.startActivity(intent)
        }
    }
}
