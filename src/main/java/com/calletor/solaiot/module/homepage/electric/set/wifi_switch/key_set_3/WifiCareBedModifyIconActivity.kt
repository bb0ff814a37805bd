/*
 * Lets the user pick one of six bed icons for a device status entry and save it to the server.
 * openActivity packs four parcelable beans into the launch intent, and initData reads them back.
 * initView then highlights the icon already stored on the status bean. Each tile click records the
 * chosen file name in currentElectricIcon and repaints the tiles. The throttled save button sends
 * that name through the presenter, and singleModifyStatusSuccess copies the saved values into the
 * status bean, posts it on EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_3

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiCareBedModifyIconBinding
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Serves as both the MVP view and its host: createView returns this activity, so presenter results
 * come back through singleModifyStatusSuccess below.
 */
class WifiCareBedModifyIconActivity : BaseMvpActivity<WifiCareBedKeyDetailsContract.View, WifiCareBedKeyDetailsContract.Presenter>(),
    WifiCareBedKeyDetailsContract.View {
    private lateinit var binding: ActivityWifiCareBedModifyIconBinding

    /**
     * Filled from intent extras in initData; the save handler dereferences this with !!, so a
     * launch without the extra fails on save.
     */
    var accountFamilyBean: AccountFamilyBean? = null

    var roomBean: RoomBean? = null

    var electricBean: ElectricBean? = null

    /**
     * Supplies the starting icon in initView and the unchanged hideFlag and subElectricName sent
     * on save; on success it is updated and posted on EventBus.
     */
    var electricStatusBean: ElectricStatusBean? = null

    /**
     * File name of the chosen icon, and the same string sent to the server. Empty means nothing is
     * chosen yet, which blocks saving with a toast.
     */
    var currentElectricIcon = ""

    override fun createPresenter(): WifiCareBedKeyDetailsContract.Presenter {
        return WifiCareBedKeyDetailsPresenter()
    }

    override fun createView(): WifiCareBedKeyDetailsContract.View {
        return this
    }

    override fun initData() {
        // These keys must match the ones written in openActivity, or the fields stay null.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        electricStatusBean = intent.getParcelableExtra("electric_status_bean")
    }

    override fun initListener() {
        // Each tile sets the field before repainting; the literal must equal a branch in
        // updateIconSelection, or the choice is saved but not highlighted.
        binding.layoutBedRotate.setOnClickListener {
            currentElectricIcon = "bed_rotate.png"
            updateIconSelection("bed_rotate.png")
        }
        binding.layoutWholeBed.setOnClickListener {
            currentElectricIcon = "whole_bed.png"
            updateIconSelection("whole_bed.png")
        }
        binding.layoutBedHead.setOnClickListener {
            currentElectricIcon = "bed_head.png"
            updateIconSelection("bed_head.png")
        }
        binding.layoutBedTail.setOnClickListener {
            currentElectricIcon = "bed_tail.png"
            updateIconSelection("bed_tail.png")
        }
        binding.layoutBedBack.setOnClickListener {
            currentElectricIcon = "bed_back.png"
            updateIconSelection("bed_back.png")
        }
        binding.layoutBedFoot.setOnClickListener {
            currentElectricIcon = "bed_foot.png"
            updateIconSelection("bed_foot.png")
        }
        // 按钮防抖
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // throttleFirst passes only the first click in each one-second window; taps at 0.0 s,
            // 0.4 s and 1.2 s send two requests, at 0.0 s and 1.2 s.
            if (TextUtils.isEmpty(currentElectricIcon)) {
                showToastShort(getString(R.string.please_select_an_icon))
                return@subscribe
            }
            // hideFlag and subElectricName are passed through unchanged from the current bean, so
            // only the icon differs from what the server already holds.
            presenter.singleModifyStatus(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                electricStatusBean!!.appElectricStatusId,
                electricStatusBean!!.hideFlag,
                electricStatusBean!!.subElectricName,
                currentElectricIcon
            )
        }
    }

    override fun initToolBar() {
        // Back navigation finishes without saving; nothing is posted in that case.
        binding.title.toolbar.setNavigationOnClickListener { finish() }
        binding.title.toolbarTitle.text = getString(R.string.select_icon)
        binding.title.toolbarSubtitle.text = getString(R.string.common_save)
        binding.title.toolbarSubtitle.setTextColor(getColor(R.color.color_0B84FF))
    }

    override fun initView() {
        // If the status bean is absent, no tile is highlighted and currentElectricIcon stays empty
        // until the user taps one.
        electricStatusBean?.let {
            currentElectricIcon = it.electricIcon
            // A stored icon that matches none of the six names leaves every tile unhighlighted,
            // yet the field is non-empty, so saving right away resends that name.
            updateIconSelection(currentElectricIcon)
        }
    }

    /**
     * Nothing is fetched here; everything this screen needs arrives through the intent.
     */
    override fun loadData() {
    }

    override fun setLayoutView(): View {
        // binding is lateinit, so this must run before any other method here touches it.
        binding = ActivityWifiCareBedModifyIconBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun singleModifyStatusSuccess(appElectricStatusId: Int, hideFlag: Int, subElectricName: String, icon: String) {
        // Updates the same bean instance received from the intent, so subscribers get the new
        // icon, name and flag together.
        electricStatusBean?.hideFlag = hideFlag
        electricStatusBean?.subElectricName = subElectricName
        electricStatusBean?.electricIcon = icon
        // 发送状态更新
        EventBus.getDefault().post(electricStatusBean)
        // Closing right after posting returns the user to the previous screen once the save
        // succeeds.
        finish()
    }

    /**
     * 更新图标展示选择
     */
    private fun updateIconSelection(iconName: String) {
        // The when has no else, so an unknown name leaves all backgrounds as they were instead of
        // clearing them. Each branch sets the chosen tile to the selected drawable and the other
        // five to the unselected one, so at most one tile appears selected.
        when (iconName) {
            "bed_rotate.png" -> {
                binding.layoutBedRotate.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutWholeBed.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedHead.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedTail.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedBack.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedFoot.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }
            "whole_bed.png" -> {
                binding.layoutBedRotate.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutWholeBed.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutBedHead.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedTail.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedBack.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedFoot.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }
            "bed_head.png" -> {
                binding.layoutBedRotate.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutWholeBed.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedHead.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutBedTail.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedBack.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedFoot.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }
            "bed_tail.png" -> {
                binding.layoutBedRotate.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutWholeBed.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedHead.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedTail.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutBedBack.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedFoot.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }
            "bed_back.png" -> {
                binding.layoutBedRotate.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutWholeBed.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedHead.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedTail.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedBack.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutBedFoot.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }
            "bed_foot.png" -> {
                binding.layoutBedRotate.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutWholeBed.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedHead.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedTail.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedBack.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutBedFoot.setBackgroundResource(R.drawable.bg_modify_key_select)
            }
        }
    }

    companion object {
        /**
         * Entry point for this screen; it takes all four beans as non-null, which is what the !!
         * calls in the save handler rely on.
         */
        fun openActivity(
            context: Context,
            accountFamilyBean: AccountFamilyBean,
            accountRoomBean: RoomBean,
            electricBean: ElectricBean,
            electricStatusBean: ElectricStatusBean
        ) {
            // The extra keys below are the ones initData reads.
            val intent = Intent(context, WifiCareBedModifyIconActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            intent.putExtra("electric_status_bean", electricStatusBean)
            context.startActivity(intent)
        }
    }
}
