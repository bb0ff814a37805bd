/*
 * Lets the user rename one key of a Wi-Fi switch by typing a name or picking one from a grid of
 * recommended names, then confirming in a dialog. initData reads the family, room, device and
 * key-status beans from Intent extras. initView puts the key's current name in the edit box and
 * builds an empty grid, which loadData fills by asking the presenter for name templates. After a
 * confirmed save succeeds, the key-status bean gets the new name, is posted on the default
 * EventBus, and the screen closes.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.electric.ElectricRecommendNameAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricRecommendMenuNameBean
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchKeyModifyNameBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * WIFI开关按键修改名称
 */
class WifiSwitchKeyModifyNameActivity : BaseMvpActivity<WifiSwitchKeyModifyNameContract.View, WifiSwitchKeyModifyNameContract.Presenter>(),
    WifiSwitchKeyModifyNameContract.View {

    /**
     * Assigned in setLayoutView, and the adapter in initView; reading either before that throws
     * because they are lateinit.
     */
    lateinit var binding: ActivityWifiSwitchKeyModifyNameBinding
    lateinit var adapter: ElectricRecommendNameAdapter
    override fun createPresenter(): WifiSwitchKeyModifyNameContract.Presenter {
        return WifiSwitchKeyModifyNamePresenter()
    }

    override fun createView(): WifiSwitchKeyModifyNameContract.View {
        return this
    }

    /**
     * Nullable because the matching extras may be missing; submitModifiedName replaces each
     * missing id with 0.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null
    var electricStatusBean: ElectricStatusBean? = null

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchKeyModifyNameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initData() {
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
        electricStatusBean = intent.getParcelableExtra("electric_status_bean")
    }

    override fun initView() {
        // 当前按键名称
        binding.editElectricKeyName.setText(electricStatusBean?.subElectricName)

        // Header rows use the first layout and name rows use the second; the list stays empty
        // until electricNameTemplateSuccess supplies data.
        adapter = ElectricRecommendNameAdapter(R.layout.adapter_electric_recommend_name_head,
            R.layout.adapter_electric_recommend_name, ArrayList())

        // 初始化列表
        binding.recyclerViewElectricKeyRecommendNameList.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerViewElectricKeyRecommendNameList.adapter = adapter

    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7))
        binding.title.toolbarTitle.text = getString(R.string.modify_electric_key_name)
        // The subtitle acts as the finish button; its clicks are bound in bindSubmitClick.
        binding.title.toolbarSubtitle.text = getString(R.string.common_finish)
    }

    override fun initListener() {

        // 列表点击监听
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onRecommendItemClick(baseQuickAdapter, view, position)
        }

        // 完成按钮点击监听
        bindSubmitClick()
    }

    /**
     * 完成按钮被点击
     */
    fun bindSubmitClick() {
        // throttleFirst keeps the first click in each one-second window and drops the others, so a
        // quick double tap opens only one dialog.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { showConfirmDialog(it) }
    }

    /**
     * 确认对话框
     */
    private fun showConfirmDialog(any: Any) {
        val contentDialog = CommonDialog(this)
        contentDialog.setTitle(getString(R.string.reminder))
        // The message puts the text of the edit box, as it is when the dialog opens, between two
        // string resources.
        contentDialog.setContent(getString(R.string.confirm_to_modify_to) + binding.editElectricKeyName.text + getString(R.string.is_that_okay))
        contentDialog.setConfirmListener {
            // The save runs only after confirmation, and it reads the edit box again at that
            // moment.
            submitModifiedName()
        }
        XPopup.Builder(this).isLightStatusBar(true).asCustom(contentDialog).show()
    }

    /**
     * 提交修改
     */
    private fun submitModifiedName() {
        // Sends an empty icon and a statusIndex of -1 together with the typed name.
        presenter.wifiSingleModifyStatus(accountFamilyBean?.appFamilyId ?: 0,
            electricBean?.appElectricId ?: 0,
            "",
            electricStatusBean?.appElectricStatusId ?: 0,
            -1, binding.editElectricKeyName.text.toString())
    }

    override fun loadData() {
        // Requests templates for type 1; the result arrives in electricNameTemplateSuccess.
        presenter.electricNameTemplate(1)
    }

    /**
     * 导航点击回调
     */
    private fun onNavigationClick(view: View) {
        finish()
    }

    /**
     * 推荐名称列表点击回调
     */
    private fun onRecommendItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val listItem = adapter.data[position]
        // Header rows hold only a menu title, so clicks on them are ignored; only name rows carry
        // an ElectricRecommendNameBean in object.
        if (!listItem.isHeader) {
            val recommendNameBean = listItem.`object` as ElectricRecommendNameBean

            adapter.select(position)

            binding.editElectricKeyName.setText(recommendNameBean.electricRecommendName)
            // Places the cursor after the inserted name so the user can keep typing at the end.
            binding.editElectricKeyName.setSelection(binding.editElectricKeyName.text.length)
        }
    }


    override fun electricNameTemplateSuccess(data: List<ElectricRecommendMenuNameBean>) {
        // The list already holds header and name rows mixed in server order, and the adapter's
        // layouts depend on that.
        adapter.setList(data)
    }

    override fun wifiSingleModifyStatusSuccess(appElectricStatusId: Int, subElectricName: String) {
        // 通过EventBus发布修改后的按键状态
        electricStatusBean?.subElectricName = subElectricName
        EventBus.getDefault().post(electricStatusBean)
        finish()
    }
}
