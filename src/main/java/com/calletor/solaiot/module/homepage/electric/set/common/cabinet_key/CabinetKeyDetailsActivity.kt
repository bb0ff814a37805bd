/*
 * Shows and edits one sub-appliance of a cabinet key device: its enabled state, its name, its
 * icon, and the names of up to three button bits. The four beans arrive as launch extras, and
 * initUi draws the screen from them. Name and state edits go to SendCmdToCloudUtil with a Message
 * taken from myHandler, and the reply is handled on the main thread by handleSubNameResponse or
 * handleHideFlagResponse. Button names go through the presenter, and success comes back through
 * singleModifySubBitSuccess. Each success updates the local bean, redraws the screen and posts the
 * bean on EventBus; this activity also subscribes to that event type, so it receives its own posts
 * in modifyPositionAndIcon.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityCabinetKeyDetailsBinding
import com.calletor.solaiot.dialog.base.CommonEditDialog
import com.calletor.solaiot.dialog.electric.SmartBreakerKeyHideDialog
import com.calletor.solaiot.utils.IconSourceUtil
import com.calletor.solaiot.utils.SendCmdToCloudUtil
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class CabinetKeyDetailsActivity : BaseMvpActivity<CabinetKeyDetailsContract.View, CabinetKeyDetailsContract.Presenter>(), CabinetKeyDetailsContract.View {

    companion object {

        /**
         * Message what codes that ActivityHandler uses to route cloud replies; they only need to
         * differ from each other.
         */
        const val WHAT_SUB_NAME = 34
        const val WHAT_HIDE_FLAG = 17
        /**
         * The extra keys written here must match the keys read in initData, because a mismatch
         * leaves the bean null.
         */
        fun openActivity(
            context: Context,
            accountFamilyBean: AccountFamilyBean,
            accountRoomBean: RoomBean,
            electricBean: ElectricBean,
            electricStatusBean: ElectricStatusBean,
        ) {
            val intent = Intent(context, CabinetKeyDetailsActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", accountRoomBean)
            intent.putExtra("electric_bean", electricBean)
            intent.putExtra("electric_status_bean", electricStatusBean)
            context.startActivity(intent)
        }

    }

    /**
     * Created in initView; the submit methods call obtainMessage on it, so it must exist before
     * any dialog can be confirmed.
     */
    lateinit var myHandler: ActivityHandler
    lateinit var binding: ActivityCabinetKeyDetailsBinding

    /**
     * The beans are nullable because the extras may be missing; initUi checks for null, but the
     * click handlers use !! and would throw.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    var electricStatusBean: ElectricStatusBean? = null

    override fun setLayoutView(): View {
        binding = ActivityCabinetKeyDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        val intent = intent
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        electricStatusBean = intent.getParcelableExtra("electric_status_bean")
    }

    override fun loadData() {

    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    override fun initListener() {
        initSubStateListener()
        initSubNameListener()
        initSubIconListener()
        initButton1Listener()
        initButton2Listener()
        initButton3Listener()
    }

    override fun initView() {
        // The handler is bound to the main looper so that handleMessage, and the response handlers
        // it calls, can touch views directly.
        val looper = Looper.getMainLooper()
        myHandler = ActivityHandler(looper, this)
        //事件分发
        EventBus.getDefault().register(this)
        initUi()
    }

    /**
     * 子电器状态
     */
    private fun initSubStateListener() {
        binding.layoutElectricSubState.setOnClickListener {
            showHideFlagDialog(it)
        }
    }

    /**
     * 默认名称
     */
    private fun initSubNameListener() {
        binding.layoutElectricSubName.setOnClickListener {
            showSubNameDialog(it)
        }
    }

    @SuppressLint("CheckResult")
    private fun initSubIconListener() {
        // throttleFirst keeps only the first click in each 1-second window, so a double tap opens
        // the icon page once. The subscription is not kept, which is why CheckResult is
        // suppressed.
        RxView.clicks(binding.layoutElectricSubIcon).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openModifyIconPage(it)
            }
    }

    private fun initButton1Listener() {
        binding.layoutButton1.setOnClickListener {
            showButton1NameDialog(it)
        }
    }
    private fun initButton2Listener() {
        binding.layoutButton2.setOnClickListener {
            showButton2NameDialog(it)
        }
    }
    private fun initButton3Listener() {
        binding.layoutButton3.setOnClickListener {
            showButton3NameDialog(it)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun showSubNameDialog(view: View) {
        val commonEditDialog = CommonEditDialog(this)
        commonEditDialog.setTitle(getString(R.string.modify_name))
        // Pre-fills the dialog with the current name so the user edits it rather than retyping it.
        commonEditDialog.setEditContent(electricStatusBean!!.subElectricName)
        commonEditDialog.setConfirmListener {
            submitSubName(it)
        }
        XPopup.Builder(this).autoOpenSoftInput(true).asCustom(commonEditDialog).show()
    }

    /**
     * The new name goes into the message bundle under "value" so the reply handler knows what to
     * apply; the local bean is only changed after the cloud reports success.
     */
    private fun submitSubName(subName: String) {
        showLoading(getString(R.string.modify_ing))
        val msg = myHandler.obtainMessage()
        msg.what = WHAT_SUB_NAME
        val bundle = Bundle()
        bundle.putString("value", subName)
        msg.data = bundle
        // The port is sent as a string here, with the name as the only non-empty value among the
        // remaining text arguments; the reply is read from msg.obj in ActivityHandler.
        SendCmdToCloudUtil.getInstance().eleSingleModify(
            electricBean!!.devid,
            msg,
            electricBean!!.electricId,
            electricStatusBean!!.zigBeePort.toString(),
            subName,
            "",
            "",
            "",
        )
    }

    private fun showHideFlagDialog(view: View) {
        // The current flag preselects the dialog; initUi treats 1 as enabled and any other value
        // as disabled.
        val isHide = electricStatusBean!!.hideFlag
        val enableStr = getString(R.string.enable)
        val disableStr = getString(R.string.disable)
        val hideFlagDialog =
            SmartBreakerKeyHideDialog(this, isHide, enableStr, disableStr)
        hideFlagDialog.setSelectListener {
            submitHideFlag(it)
        }
        XPopup.Builder(this).asCustom(hideFlagDialog).show()
    }

    /**
     * Mirrors submitSubName: the chosen flag rides in the message bundle and is written locally
     * only when the reply reports status "1".
     */
    private fun submitHideFlag(flag: Int) {
        showLoading(getString(R.string.modify_ing))
        val msg = myHandler.obtainMessage()
        msg.what = WHAT_HIDE_FLAG
        val bundle = Bundle()
        bundle.putInt("value", flag)
        msg.data = bundle
        // Unlike eleSingleModify, this call takes zigBeePort as the raw value rather than a
        // string.
        SendCmdToCloudUtil.getInstance().setElectricStatusHide(
            electricBean!!.devid,
            msg,
            electricBean!!.electricId,
            electricStatusBean!!.zigBeePort,
            flag
        )
    }

    private fun showButton1NameDialog(view: View) {
        val commonEditDialog = CommonEditDialog(this)
        commonEditDialog.setTitle(getString(R.string.modify_name))
        // Index 0 requires at least one bit entry; initUi shows the button 1 row only when the
        // list size is 1, 2 or 3.
        commonEditDialog.setEditContent(electricStatusBean!!.electricSubBitBeanList[0].bitElectricName)
        commonEditDialog.setConfirmListener {
            submitButton1Name(it)
        }
        XPopup.Builder(this).autoOpenSoftInput(true).asCustom(commonEditDialog).show()
    }

    /**
     * Button names go through the presenter rather than the handler, and no loading dialog is
     * shown here. The result returns in singleModifySubBitSuccess, keyed by appElectricSubBitId.
     */
    private fun submitButton1Name(button1Name: String) {
        presenter.singleModifySubBit(
            accountFamilyBean!!.appFamilyId,
            electricBean!!.appElectricId,
            electricStatusBean!!.electricSubBitBeanList[0].appElectricSubBitId,
            button1Name
        )
    }

    private fun showButton2NameDialog(view: View) {
        val commonEditDialog = CommonEditDialog(this)
        commonEditDialog.setTitle(getString(R.string.modify_name))
        // Index 1 is the second bit; this row is visible only when the list has 2 or 3 entries.
        commonEditDialog.setEditContent(electricStatusBean!!.electricSubBitBeanList[1].bitElectricName)
        commonEditDialog.setConfirmListener {
            submitButton2Name(it)
        }
        XPopup.Builder(this).autoOpenSoftInput(true).asCustom(commonEditDialog).show()
    }

    private fun submitButton2Name(button2Name: String) {
        presenter.singleModifySubBit(
            accountFamilyBean!!.appFamilyId,
            electricBean!!.appElectricId,
            electricStatusBean!!.electricSubBitBeanList[1].appElectricSubBitId,
            button2Name
        )
    }
    private fun showButton3NameDialog(view: View) {
        val commonEditDialog = CommonEditDialog(this)
        commonEditDialog.setTitle(getString(R.string.modify_name))
        // Index 2 is the third bit; this row is visible only when the list has exactly 3 entries.
        commonEditDialog.setEditContent(electricStatusBean!!.electricSubBitBeanList[2].bitElectricName)
        commonEditDialog.setConfirmListener {
            submitButton3Name(it)
        }
        XPopup.Builder(this).autoOpenSoftInput(true).asCustom(commonEditDialog).show()
    }
    private fun submitButton3Name(button3Name: String) {
        presenter.singleModifySubBit(
            accountFamilyBean!!.appFamilyId,
            electricBean!!.appElectricId,
            electricStatusBean!!.electricSubBitBeanList[2].appElectricSubBitId,
            button3Name
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun openModifyIconPage(any: Any) {
        // All four beans are forced non-null here, so every launch extra must be present before
        // the icon row is tapped.
        CabinetKeyModifyIconActivity.openActivity(this, accountFamilyBean!!, roomBean!!, electricBean!!, electricStatusBean!!)
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {

        // A safe call is used, so a missing bean or name leaves the title empty instead of
        // throwing.
        binding.title.toolbarTitle.text = electricStatusBean?.subElectricName

        // If either bean is missing, nothing below runs and the rows keep their current
        // visibility.
        if (electricBean!=null && electricStatusBean!=null) {
            // Enabled (flag 1) shows the name, icon and button rows. Any other value hides them
            // all, leaving only the state row to tap.
            if (electricStatusBean!!.hideFlag==1) {
                binding.tvElectricSubState.text = getString(R.string.enable)
                binding.tvElectricSubState.setTextColor(getColor(R.color.black))
                binding.layoutElectricSubName.visibility = View.VISIBLE
                binding.tvElectricSubName.text = electricStatusBean!!.subElectricName
                binding.layoutElectricSubIcon.visibility = View.VISIBLE
                binding.imageElectricSubIcon.setBackgroundResource(IconSourceUtil.getElectricSubIconToCabinet(electricStatusBean!!.electricIcon))
                // The list size picks how many button rows appear; for example, size 2 shows rows
                // 1 and 2 and hides row 3. Sizes outside 1 to 3 match no branch, so the button
                // rows keep whatever visibility they had before.
                when (electricStatusBean!!.electricSubBitBeanList.size) {
                    1 -> {
                        binding.layoutButton1.visibility = View.VISIBLE
                        binding.layoutButton2.visibility = View.GONE
                        binding.layoutButton3.visibility = View.GONE

                        binding.tvButton1Name.text = electricStatusBean!!.electricSubBitBeanList[0].bitElectricName
                    }
                    2 -> {
                        binding.layoutButton1.visibility = View.VISIBLE
                        binding.layoutButton2.visibility = View.VISIBLE
                        binding.layoutButton3.visibility = View.GONE

                        binding.tvButton1Name.text = electricStatusBean!!.electricSubBitBeanList[0].bitElectricName
                        binding.tvButton2Name.text = electricStatusBean!!.electricSubBitBeanList[1].bitElectricName

                    }
                    3 -> {
                        binding.layoutButton1.visibility = View.VISIBLE
                        binding.layoutButton2.visibility = View.VISIBLE
                        binding.layoutButton3.visibility = View.VISIBLE

                        binding.tvButton1Name.text = electricStatusBean!!.electricSubBitBeanList[0].bitElectricName
                        binding.tvButton2Name.text = electricStatusBean!!.electricSubBitBeanList[1].bitElectricName
                        binding.tvButton3Name.text = electricStatusBean!!.electricSubBitBeanList[2].bitElectricName
                    }
                }
            }
            else {
                binding.tvElectricSubState.text = getString(R.string.disable)
                binding.tvElectricSubState.setTextColor(getColor(R.color.color_fd3c31))
                binding.layoutElectricSubName.visibility = View.GONE
                binding.layoutElectricSubIcon.visibility = View.GONE
                binding.layoutButton1.visibility = View.GONE
                binding.layoutButton2.visibility = View.GONE
                binding.layoutButton3.visibility = View.GONE
            }
        }
    }

    /**
     * 处理开胶门默认名称的响应
     */
    fun handleSubNameResponse(response: String, bundle: Bundle) {
        // A status of "1" means success; the server's msg is shown as a toast whether or not the
        // change succeeded, once the JSON parses.
        try {
            val jsonObject = JSONObject(response)
            val status = jsonObject.optString("status")
            val msg = jsonObject.optString("msg")
            hideLoading()
            showToastShort(msg)
            if (status == "1") {
                // This is the name attached in submitSubName, now applied because the cloud
                // accepted it.
                val subElectricName: String? = bundle.getString("value")
                electricStatusBean?.subElectricName = subElectricName
                initUi()
                // Posting the bean lets other screens update; modifyPositionAndIcon here also
                // receives it and copies the name into electricBean's list.
                EventBus.getDefault().post(electricStatusBean)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 处理开胶门默认隐藏状态响应
     */
    fun handleHideFlagResponse(response: String, bundle: Bundle) {
        try {
            val jsonObject = JSONObject(response)
            val status = jsonObject.optString("status")
            val msg = jsonObject.optString("msg")
            hideLoading()
            showToastShort(msg)
            if (status == "1") {
                // getInt returns 0 if the key is missing, which initUi would draw as disabled.
                val hideFlag : Int = bundle.getInt("value")
                electricStatusBean?.hideFlag = hideFlag
                initUi()
                EventBus.getDefault().post(electricStatusBean)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A nested (non-inner) class holding only a WeakReference, so queued replies do not keep a
     * finished activity alive; if the activity has been collected, the reply is dropped.
     */
    class ActivityHandler(looper: Looper, activity: CabinetKeyDetailsActivity) : Handler(looper) {

        private val weakReferenceActivity: WeakReference<CabinetKeyDetailsActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = weakReferenceActivity.get()
            val what = msg.what
            when(what) {
                WHAT_SUB_NAME -> {
                    if (activity != null) {
                        // msg.obj is expected to hold the raw JSON reply, and msg.data is the
                        // bundle that was attached before sending.
                        val response = msg.obj.toString()
                        val bundle = msg.data
                        activity.handleSubNameResponse(response, bundle)
                    }
                }

                WHAT_HIDE_FLAG -> {
                    if (activity != null) {
                        val response = msg.obj.toString()
                        val bundle = msg.data
                        activity.handleHideFlagResponse(response, bundle)
                    }
                }
            }
        }
    }

    /**
     * 当前位置和图标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyPositionAndIcon(electricStatus : ElectricStatusBean) {
        // Finds the entry in electricBean's status list with the same appElectricStatusId and
        // copies the listed fields into it; only the first match is updated. The bit list is not
        // copied. If no entry matches, nothing changes, but the screen is still redrawn.
        for (bean in electricBean!!.electricStatusBeanList) {
            if (bean.appElectricStatusId == electricStatus.appElectricStatusId) {
                // When the event is for the sub-appliance shown here, the received object replaces
                // electricStatusBean, so later edits and initUi use it.
                if (electricStatus.appElectricStatusId == electricStatusBean?.appElectricStatusId)
                    electricStatusBean = electricStatus
                bean.subElectricName = electricStatus.subElectricName
                bean.appFloorId = electricStatus.appFloorId
                bean.floorName = electricStatus.floorName
                bean.appRoomId = electricStatus.appRoomId
                bean.roomName = electricStatus.roomName
                bean.electricIcon = electricStatus.electricIcon
                bean.hideFlag = electricStatus.hideFlag
                break
            }
        }
        initUi()
    }

    /**
     * Without this, EventBus would keep a reference to the destroyed activity and keep delivering
     * events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Renames the first bit whose id matches; with no match the names stay as they are, but the
     * screen is still redrawn and the bean is still posted.
     */
    override fun singleModifySubBitSuccess(appElectricSubBitId: Int, subBitElectricName: String) {

        // electricStatusBean is forced non-null, so this callback assumes the launch extra was
        // present.
        for (bean in electricStatusBean!!.electricSubBitBeanList) {
            if (bean.appElectricSubBitId == appElectricSubBitId) {
                bean.bitElectricName = subBitElectricName
                break
            }
        }
        initUi()
        // The bean is posted after the change so that subscribers, this activity included, receive
        // the new bit name.
        EventBus.getDefault().post(electricStatusBean)
    }

    /**
     * Supplies the presenter that handles singleModifySubBit for this view.
     */
    override fun createPresenter(): CabinetKeyDetailsContract.Presenter {
        return CabinetKeyDetailsPresenter()
    }

    override fun createView(): CabinetKeyDetailsContract.View {
        return this
    }
}
