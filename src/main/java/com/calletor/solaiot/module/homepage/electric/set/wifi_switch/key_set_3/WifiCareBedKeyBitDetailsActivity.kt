/*
 * Shows one sub-key of a device and lets the user change its name and its hideFlag state.
 * openActivity packs five parcelable beans into the intent, initData reads them back under the
 * same keys, and initUi renders the state and name from electricSubBitBean. Both edit dialogs end
 * in presenter.singleModifySubBit, each sending one changed value and keeping the other as it is.
 * On success, singleModifySubBitSuccess writes the new values into the matching entry of
 * electricStatusBean and into electricSubBitBean, redraws, and posts electricStatusBean on the
 * default EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_3

import android.content.Context
import android.content.Intent
import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.electric.ElectricSubBitBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiCareBedKeyBitDetailsBinding
import com.calletor.solaiot.dialog.base.CommonEditDialog
import com.calletor.solaiot.dialog.electric.SmartBreakerKeyHideDialog
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

class WifiCareBedKeyBitDetailsActivity : BaseMvpActivity<WifiCareBedKeyBitDetailsContract.View, WifiCareBedKeyBitDetailsContract.Presenter>(), WifiCareBedKeyBitDetailsContract.View {
    private lateinit var binding: ActivityWifiCareBedKeyBitDetailsBinding
    /**
     * All five beans stay null until initData reads them, and each stays null if its extra is
     * missing; the edit paths dereference them with !! and throw on null.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    var electricSubBitBean: ElectricSubBitBean? = null
    var electricStatusBean: ElectricStatusBean? = null

    companion object {
        /**
         * The extra keys used here must match the ones initData reads.
         */
        fun openActivity(context: Context, accountFamilyBean: AccountFamilyBean,
                         accountRoomBean: RoomBean, electricBean: ElectricBean,
                         electricStatusBean: ElectricStatusBean, electricSubBitBean: ElectricSubBitBean) {
            val intent = Intent(context, WifiCareBedKeyBitDetailsActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            intent.putExtra("electric_status_bean", electricStatusBean)
            intent.putExtra("electric_sub_bit_bean", electricSubBitBean)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Each getParcelableExtra returns null when its key is absent.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        electricStatusBean = intent.getParcelableExtra("electric_status_bean")
        electricSubBitBean = intent.getParcelableExtra("electric_sub_bit_bean")
    }

    override fun initListener() {
        //选择状态
        initStateClickListener()
        //修改名称
        initNameClickListener()
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { v ->
            closeActivity(v)
        }
    }

    override fun initView() {
        initUi()
    }

    override fun loadData() {
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiCareBedKeyBitDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createView(): WifiCareBedKeyBitDetailsContract.View {
        return this
    }

    override fun createPresenter(): WifiCareBedKeyBitDetailsContract.Presenter {
        return WifiCareBedKeyBitDetailsPresenter()
    }

    private fun initUi(){
        // The title is set before the null guard, so it is filled even when the state and name
        // views are left untouched.
        binding.title.toolbarTitle.text = electricSubBitBean?.bitElectricName
        // If either bean is null, the state text, its colour and the name row keep their layout
        // defaults.
        if (electricBean == null || electricSubBitBean == null){
            return
        }
        //状态
        binding.tvElectricSubBitState.text = getString(if (electricSubBitBean!!.hideFlag == 1) R.string.enable else R.string.disable)
        binding.tvElectricSubBitState.setTextColor(getColor(if (electricSubBitBean!!.hideFlag == 1) R.color.black else R.color.color_fd3c31))
        //名称
        binding.layoutElectricSubBitName.visibility = if (electricSubBitBean!!.hideFlag == 1) View.VISIBLE else View.GONE
        binding.tvElectricSubBitName.text = electricSubBitBean!!.bitElectricName
    }

    /**
     * 关闭页面
     */
    private fun closeActivity(view: View) {
        finish()
    }

    /**
     * 修改名称
     */
    private fun initNameClickListener() {
        binding.layoutElectricSubBitName.setOnClickListener { view ->
            showModifyNameDialog(view)
        }
    }

    /**
     * 显示修改名称信息弹窗
     */
    private fun showModifyNameDialog(view: View) {
        val commonEditDialog = CommonEditDialog(this)
        commonEditDialog.setTitle(getString(R.string.modify_name))
        // The current name pre-fills the edit field.
        commonEditDialog.setEditContent(electricSubBitBean!!.bitElectricName)
        // The confirmed text goes to the request unchanged; nothing here checks for an empty or
        // repeated name.
        commonEditDialog.setConfirmListener { s ->
            modifySubBitName(s)
        }
        // autoOpenSoftInput brings up the keyboard as the dialog opens.
        XPopup.Builder(this).autoOpenSoftInput(true).asCustom(commonEditDialog).show()
    }

    /**
     * 修改子按钮名称
     */
    private fun modifySubBitName(bitElectricName: String) {
        // Sends the new name with the current hideFlag, so only the name changes.
        presenter.singleModifySubBit(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
            electricSubBitBean!!.appElectricSubBitId, bitElectricName, electricSubBitBean!!.hideFlag)
    }

    /**
     * 选择状态
     */
    private fun initStateClickListener() {
        binding.layoutElectricSubBitState.setOnClickListener { v ->
            showHideFlagDialog(v)
        }
    }

    /**
     * 隐藏开关弹窗
     */
    private fun showHideFlagDialog(view: View) {
        // The current hideFlag is passed in as the dialog's starting selection.
        val smartBreakerKeyShowDialog = SmartBreakerKeyHideDialog(
            this, electricSubBitBean!!.hideFlag,
            getString(R.string.enable), getString(R.string.disable)
        )
        // The selected position is sent as the new hideFlag value as it is, so position 1 maps to
        // the enabled state that initUi shows.
        smartBreakerKeyShowDialog.setSelectListener(SmartBreakerKeyHideDialog.SelectListener { pos ->
            modifySubBitHideFlag(pos)
        })
        XPopup.Builder(this).asCustom(smartBreakerKeyShowDialog).show()
    }

    /**
     * 修改子按钮的隐藏开关
     */
    private fun modifySubBitHideFlag(hideFlag: Int) {
        // Sends the new hideFlag with the current name, so only the state changes.
        presenter.singleModifySubBit(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
            electricSubBitBean!!.appElectricSubBitId, electricSubBitBean!!.bitElectricName, hideFlag)
    }

    /**
     * The presenter calls this with the same values it sent, not with data parsed from the reply.
     */
    override fun singleModifySubBitSuccess(
        appElectricSubBitId: Int,
        bitElectricName: String,
        hideFlag: Int,
    ) {
        // Updates only the first entry whose id matches, then stops; if no id matches, the list is
        // left unchanged.
        for (it in electricStatusBean!!.electricSubBitBeanList) {
            if (it.appElectricSubBitId == appElectricSubBitId) {
                it.bitElectricName = bitElectricName
                it.hideFlag = hideFlag
                break
            }
        }
        // The open sub-key bean is updated as well, because initUi and later edits read from it
        // rather than from the list.
        electricSubBitBean?.bitElectricName = bitElectricName
        electricSubBitBean?.hideFlag = hideFlag
        initUi()
        // The whole status bean is posted, so subscribers receive the updated sub-key list.
        EventBus.getDefault().post(electricStatusBean)
    }
}
