/*
 * Lets the user pick one of four icons for a single status entry of an electric device and saves
 * the choice through the presenter. openActivity packs four parcelable beans into the intent, and
 * initData reads them back under the same keys. initView seeds currentElectricIcon from the status
 * bean and highlights it, and each icon click replaces that value and redraws the highlight. The
 * throttled save button sends the ids, the unchanged hide flag and name, and the new icon to
 * singleModifyStatus. On success, the callback updates the local bean, posts it on EventBus and
 * closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_2

import android.annotation.SuppressLint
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
import com.calletor.solaiot.databinding.ActivityWifiTeaServiceModifyIconBinding
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class WifiTeaServiceModifyIconActivity:BaseMvpActivity<WifiTeaServiceKeyDetailsContract.View,WifiTeaServiceKeyDetailsContract.Presenter>(),WifiTeaServiceKeyDetailsContract.View  {

    /**
     * Assigned only in setLayoutView, so initListener, initToolBar, initView and highlightIcon
     * must run after it, or they throw UninitializedPropertyAccessException.
     */
    lateinit var binding:ActivityWifiTeaServiceModifyIconBinding//binding加上lateinit，这样如果重定义未初始化数据，就不会在编译的时候报错了，而是在调用的时候崩掉报错
    var accountFamilyBean: AccountFamilyBean? = null//全局属性
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    var electricStatusBean: ElectricStatusBean? = null
    /**
     * An empty value means nothing is chosen yet, and onSaveClick refuses to save in that state;
     * initView sets it from the status bean, and every icon click overwrites it.
     */
    var currentElectricIcon:String = ""//记录当前选择的icon

    companion object {
        /**
         * The four extra keys here must match the ones read in initData exactly, or the fields
         * there come back null.
         */
        fun openActivity(
            context: Context,
            accountFamilyBean: AccountFamilyBean,
            accountRoomBean: RoomBean,
            electricBean: ElectricBean,
            electricStatusBean: ElectricStatusBean
        ) {
            val intent = Intent(context, WifiTeaServiceModifyIconActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            intent.putExtra("electric_status_bean", electricStatusBean)
            context.startActivity(intent)
        }
    }

    /**
     * 初始化Activity
     */


    override fun initData() {
        // A missing key yields null, which leaves the field null; the !! reads in onSaveClick then
        // throw when the user taps save.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        electricStatusBean = intent.getParcelableExtra("electric_status_bean")
    }
    @SuppressLint("CheckResult")
    override fun initListener() {

        binding.layoutTeaCabinetLamp.setOnClickListener(this::onCabinetIconClick)
        binding.layoutTeaServiceLamp.setOnClickListener(this::onLampIconClick)
        binding.layoutSendTea.setOnClickListener(this::onServeTeaIconClick)
        binding.layoutHotWaterTea.setOnClickListener(this::onHotWaterTeaIconClick)

        // throttleFirst lets the first tap through and drops any further taps within one second,
        // so a double tap sends only one modify request.
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)  //在1秒内仅执行一次
            .subscribe {
                onSaveClick(it)

            }


    }

    /**
     * 初始化ToolBar*/
    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(this::onBackClick)
        binding.title.toolbarTitle.text = getString(R.string.select_icon)
        binding.title.toolbarSubtitle.text = getString(R.string.common_save)
        binding.title.toolbarSubtitle.setTextColor(getColor(R.color.color_0B84FF))

    }

    /**
     * 初始化view*/
    override fun initView() {
        // With a null status bean nothing is highlighted and currentElectricIcon stays empty, so
        // save only shows the toast until an icon is tapped.
        electricStatusBean?.run {
            currentElectricIcon = electricIcon
            highlightIcon(electricIcon)
        }
    }
    /**
     * 设置布局
     */
    override fun setLayoutView(): View {
        binding = ActivityWifiTeaServiceModifyIconBinding.inflate(layoutInflater)
        return binding.root
    }
    /**
     * 点击保存按钮后，单项键值修改成功
     */
    override fun singleModifySubBitSuccess(electricStatusId: Int, bitElectricName: String) {
    }
    /**
     * 点击保存按钮后，单项高频修改成功
     */
    override fun singleModifyStatusSuccess(electricStatusId: Int, hideFlag: Int, subElectricName: String, icon: String) {

        // The local copy is updated with the values returned in the callback, so the posted bean
        // carries the new icon along with the unchanged flag and name.
        electricStatusBean?.run {
            this.hideFlag = hideFlag
        }
        electricStatusBean?.run {
            this.subElectricName = subElectricName
        }
        electricStatusBean?.run {
            this.electricIcon = icon
        }
        //通过EventBus发送修改后的数据
        EventBus.getDefault().post(electricStatusBean)
        // The screen closes only after the updated bean has been posted.
        finish()
    }

    /**
     *选择茶柜图标
     */
    fun onCabinetIconClick(view:View){
        // Each click handler stores a name that must equal one branch of highlightIcon character
        // for character, or the tap changes the saved value without moving the highlight.
        currentElectricIcon = "teaCabinet_cabinet_icon.png"

        highlightIcon(currentElectricIcon)
    }

    /**
     * 选择牌子(灯)*/
    fun onLampIconClick(view:View){
        currentElectricIcon = "teaCabinet_lamp_icon.png"
        highlightIcon(currentElectricIcon)
    }

    /**
     *选择送茶图标
      */
    fun onServeTeaIconClick(view:View){
        currentElectricIcon = "teaCabinet_Servetea_icon.png"
        highlightIcon(currentElectricIcon)
    }

    /**
     * 选择热水茶图标
     */
    fun onHotWaterTeaIconClick(view:View){
        currentElectricIcon = "teaCabinet_hotWaterTea_icon"
        highlightIcon(currentElectricIcon)
    }
    /**
     * 高亮显示选择的Icon
     */
    fun highlightIcon(iconName:String){
        // There is no else branch, so a name matching none of the four cases leaves every
        // background as it was. For example, an icon stored on the bean by some other screen shows
        // no selection here, yet it is still saved if the user presses save.
        when(iconName){
            "teaCabinet_cabinet_icon.png"->{
                binding.layoutTeaCabinetLamp.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutTeaServiceLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutSendTea.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutHotWaterTea.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }
            "teaCabinet_lamp_icon.png"->{
                binding.layoutTeaCabinetLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutTeaServiceLamp.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutSendTea.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutHotWaterTea.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }
            "teaCabinet_Servetea_icon.png"->{
                binding.layoutTeaCabinetLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutTeaServiceLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutSendTea.setBackgroundResource(R.drawable.bg_modify_key_select)
                binding.layoutHotWaterTea.setBackgroundResource(R.drawable.bg_modify_key_no_select)
            }
            "teaCabinet_hotWaterTea_icon"->{
                binding.layoutTeaCabinetLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutTeaServiceLamp.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutSendTea.setBackgroundResource(R.drawable.bg_modify_key_no_select)
                binding.layoutHotWaterTea.setBackgroundResource(R.drawable.bg_modify_key_select)
            }
        }

    }

    override fun createPresenter(): WifiTeaServiceKeyDetailsContract.Presenter {//父类中的Presenter加上了泛型，这里就可以自动识别.Presenter
        return WifiTeaServiceKeyDetailsPresenter()
    }
    /**
     * 加载数据*/
    override fun loadData(){}
    /**
     * Returning the activity itself as the contract view is what routes presenter callbacks such
     * as singleModifyStatusSuccess back to this screen.
     */
    override fun createView(): WifiTeaServiceKeyDetailsContract.View {
        return this
    }

    /**
     * 点击保存图标后的操作
     */
    fun onSaveClick(o:Any){
        //这里整个界面仅仅是图标有改变，icon有值，直接进行api数据修改即可
        if (TextUtils.isEmpty(currentElectricIcon)){
            showToastShort(getString(R.string.please_select_an_icon))
            return
        }
        // This runs only after the empty check has passed, and all three beans must be non-null
        // here; a missing intent extra raises NullPointerException at this point.
        var appFamilyId = accountFamilyBean!!.appFamilyId
        var appElecticId = electricBean!!.appElectricId
        val appElectricStatusId = electricStatusBean!!.appElectricStatusId
        // The hide flag and sub name are sent back unchanged, so the icon is the only value this
        // request alters.
        val hideFlag = electricStatusBean!!.hideFlag
        val subElectricName = electricStatusBean!!.subElectricName
        var electricIcon = currentElectricIcon
        // The result arrives through singleModifyStatusSuccess; the sub-bit callback is left empty
        // because this screen never issues that request.
        presenter.singleModifyStatus(appFamilyId,appElecticId,appElectricStatusId,hideFlag,subElectricName,electricIcon,)
    }

    /**
     * 点击返回键后的操作
     */
    fun onBackClick(view:View){
        // Leaving through the back arrow posts nothing, so a selection that was not saved is
        // discarded.
        finish()
    }

}
