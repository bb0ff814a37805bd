/*
 * Lets the user pick one of four product pictures for an appliance and saves the choice through
 * the presenter. openActivity packs the family, room and appliance beans into the intent, and
 * initData reads them back under the same keys. initUi draws a checked circle on the option whose
 * file name equals the appliance's parentElectricIcon. Tapping an unselected option asks the
 * presenter to change the icon. On success, changeElectricIconSuccess updates the local bean,
 * redraws the circles and posts the bean on EventBus so other screens can refresh.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.product_draw

import android.content.Context
import android.content.Intent
import android.view.View
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityProductDrawBinding
import org.greenrobot.eventbus.EventBus

/**
 * 电器-产品图
 */
class ProductDrawActivity : BaseMvpActivity<ProductDrawContract.View, ProductDrawContract.Presenter>(),
    ProductDrawContract.View {

    private lateinit var binding: ActivityProductDrawBinding

    /**
     * Each of these is null until initData runs, and stays null if the intent lacks that extra, so
     * every use below is null-guarded.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null

    companion object {

        /**
         * The extra keys here must match the ones initData reads, or the screen opens with null
         * beans.
         */
        fun openActivity(context: Context, accountFamilyBean: AccountFamilyBean,
                         accountRoomBean: RoomBean, electricBean: ElectricBean) {
            val intent = Intent(context, ProductDrawActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            context.startActivity(intent)
        }
    }

    override fun setLayoutView(): View {
        binding = ActivityProductDrawBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createView(): ProductDrawContract.View {
        return this
    }

    override fun createPresenter(): ProductDrawContract.Presenter {
        return ProductDrawPresenter()
    }

    override fun initData() {
        val intent = intent
        // getParcelableExtra returns null when the key is missing rather than throwing.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initListener() {
        // Each layout is tied to one fixed icon file name, and its click handler sends that name
        // to the server.
        binding.layoutTeaCabinet.setOnClickListener { view -> onTeaCabinetClick(view) }
        binding.layoutTvCabinet.setOnClickListener {view -> onTvCabinetClick(view) }
        binding.layoutCabinet.setOnClickListener {view -> onCabinetClick(view) }
        binding.layoutMassageChair.setOnClickListener {view -> onMassageChairClick(view) }
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { view -> onBackClick(view) }
        binding.title.toolbarTitle.text = getString(R.string.product_draw)
    }

    /**
     * This sets exactly one checked circle when parentElectricIcon matches one of the four names,
     * for example "SmartTVCabinet.png" checks only the TV cabinet. A null bean or any other name
     * leaves all four unchecked, because the nullable equals returns false against a non-null
     * string.
     */
    fun initUi() {
        binding.imageTeaCabinet.setBackgroundResource(if (electricBean?.parentElectricIcon
                .equals("SmartTeaCabinet.png")) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
        binding.imageTvCabinet.setBackgroundResource(if (electricBean?.parentElectricIcon
                .equals("SmartTVCabinet.png")) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
        binding.imageCabinet.setBackgroundResource(if (electricBean?.parentElectricIcon
                .equals("SmartCabinet.png")) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
        binding.imageMassageChair.setBackgroundResource(if (electricBean?.parentElectricIcon
                .equals("SmartMassageChair.png")) R.drawable.icon_check_circle else R.drawable.icon_no_check_circle)
    }

    override fun initView() {
        // Called after initData has had its chance to fill electricBean; without the bean, every
        // option shows unchecked.
        initUi()
    }

    //=====================================点击事件==================================================

    private fun onBackClick(view: View) {
        // Only closes this screen; nothing is saved on back, since each choice is sent when
        // tapped.
        finish()
    }

    private fun onTeaCabinetClick(view: View) {
        // Tapping the option that is already selected sends no request. The request is also
        // skipped if either bean is missing, which keeps the !! below from throwing.
        if (electricBean?.parentElectricIcon != "SmartTeaCabinet.png") {
            if (accountFamilyBean != null && electricBean != null) {
                presenter.changeElectricIcon(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "SmartTeaCabinet.png")
            }
        }
    }

    private fun onTvCabinetClick(view: View) {
        if (electricBean?.parentElectricIcon != "SmartTVCabinet.png") {
            if (accountFamilyBean != null && electricBean != null) {
                presenter.changeElectricIcon(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "SmartTVCabinet.png")
            }
        }
    }

    private fun onCabinetClick(view: View) {
        if (electricBean?.parentElectricIcon != "SmartCabinet.png") {
            if (accountFamilyBean != null && electricBean != null) {
                presenter.changeElectricIcon(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "SmartCabinet.png")
            }
        }
    }

    private fun onMassageChairClick(view: View) {
        if (electricBean?.parentElectricIcon != "SmartMassageChair.png") {
            if (accountFamilyBean != null && electricBean != null) {
                presenter.changeElectricIcon(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "SmartMassageChair.png")
            }
        }
    }
    //=====================================点击事件==================================================

    override fun changeElectricIconSuccess(icon: String) {
        // The local bean changes only after the server confirms, so a failed request leaves the
        // old selection shown.
        electricBean?.parentElectricIcon = icon
        initUi()
        // The same bean instance that was just changed is posted, so subscribers receive the new
        // icon name.
        EventBus.getDefault().post(electricBean)
    }

    /**
     * Intentionally empty, because everything this screen shows comes from the intent extras.
     */
    override fun loadData() {
    }
}
