/*
 * Shows a family's scene list in a drag-to-reorder list and sends the resulting order to the
 * server. Callers start it through openActivity, which packs the family bean and scene list as
 * intent extras. initData reads those extras into the two nullable fields, and initView hands the
 * list to the adapter, so initData must run before initView. Tapping the toolbar's finish text
 * opens a confirm dialog. Confirming has sortScenes turn each scene's position into a sort value
 * and pass it to the presenter. When the presenter reports success, sortSceneSuccess posts an
 * event with the list and closes the screen.
 */
package com.calletor.solaiot.module.intellect.my_intellect.sort

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.scene.SceneSortListAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.scene.SceneBean
import com.calletor.solaiot.databinding.ActivityIntellectSortBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.event.my_intellect.SortMyIntellectEvent
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 智能管理，排序界面
 */
class IntellectSortActivity :
    BaseMvpActivity<IntellectSortContract.View, IntellectSortContract.Presenter>(),
    IntellectSortContract.View {

    override fun createView(): IntellectSortContract.View = this

    override fun createPresenter(): IntellectSortContract.Presenter = IntellectSortPresenter()

    companion object {

        /**
         * 打开界面
         * @param context Context
         * @param accountFamilyBean AccountFamilyBean
         * @param sceneBeanArrayList ArrayList<SceneBean>
         */
        fun openActivity(
            context: Context,
            accountFamilyBean: AccountFamilyBean,
            sceneBeanArrayList: ArrayList<SceneBean>
        ) {
            // The extra keys here must match the ones initData reads, or both fields stay null.
            val intent =
                Intent(context, IntellectSortActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putParcelableArrayListExtra("scene_bean_list", sceneBeanArrayList)
            context.startActivity(intent)
        }
    }

    /**
     * Set in setLayoutView. Every later init method reads it through the binding.
     */
    private lateinit var binding: ActivityIntellectSortBinding

    //当前集团信息
    private var accountFamilyBean: AccountFamilyBean? = null

    //场景列表信息
    private var sceneBeanList: ArrayList<SceneBean>? = null

    //场景排序列表适配器
    private lateinit var sortAdapter: SceneSortListAdapter

    override fun setLayoutView(): View {
        binding = ActivityIntellectSortBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Either extra comes back null if it is missing, which is why both fields are nullable and
        // the confirm listener checks them.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        sceneBeanList = intent.getParcelableArrayListExtra("scene_bean_list")
    }

    override fun initListener() {
        //点击完成
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // throttleFirst drops further clicks within one second of the first, so a quick double
            // tap opens only one confirm dialog.
            showSortConfirmDialog()
        }
    }

    override fun initToolBar() {
        //返回
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.sort)
        binding.title.toolbarSubtitle.text = getString(R.string.common_finish)
        binding.title.toolbarSubtitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_0B84FF
            )
        )
    }

    override fun initView() {
        // Built from sceneBeanList, so initData must already have filled it. If the extra was
        // missing, the adapter gets null.
        sortAdapter = SceneSortListAdapter(R.layout.adapter_scene_sort_list, sceneBeanList)
        //设置拖拽使能
        sortAdapter.draggableModule.isDragEnabled = true
        // With swipe off, items can be dragged into a new order but not swiped away.
        sortAdapter.draggableModule.isSwipeEnabled = false
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSceneSortList.adapter = sortAdapter
        binding.recyclerViewSceneSortList.layoutManager = layoutManager
    }

    override fun loadData() {

    }

    /**
     * 场景排序回调
     */
    override fun sortSceneSuccess() {
        //发送消息告知智能管理界面，刷新数据
        val event = SortMyIntellectEvent()
        // The event carries the same list that was used to build the request, so the listening
        // screen can refresh without reloading.
        event.sceneBeanList = sceneBeanList
        EventBus.getDefault().post(event)
        // This runs only from the presenter's success callback. On failure the presenter shows a
        // toast and the screen stays open.
        finish()
    }

    /**
     * 展示场景排序确认弹窗
     */
    private fun showSortConfirmDialog() {
        val confirmDialog = CommonDialog(this)
        confirmDialog.title = getString(R.string.scenario_mode_sorting)
        confirmDialog.setContent(getString(R.string.are_you_sure_to_sort_by_current_scenario_mode))
        // If either field is null, confirming does nothing, so the `!!` in sortScenes never fails
        // on this path.
        confirmDialog.confirmListener = {
            //排序
            if (accountFamilyBean != null && sceneBeanList != null) {
                sortScenes()
            }
        }
        XPopup.Builder(this).asCustom(confirmDialog).show()
    }

    /**
     * 修改场景排序
     */
    fun sortScenes() {
        try {
            val jsonArray = JSONArray()
            // Each position in the list becomes that scene's sort value. For scenes [A, B, C] the
            // array is [{sceneId: A.sightId, sort: 0}, {sceneId: B.sightId, sort: 1}, {sceneId:
            // C.sightId, sort: 2}].
            for (index in sceneBeanList!!.indices) {
                val jsonObject = JSONObject()
                jsonObject.put("sceneId", sceneBeanList!![index].sightId)
                jsonObject.put("sort", index)
                jsonArray.put(jsonObject)
            }
            // The family's appFamilyId is passed as the presenter's familyId.
            presenter.sortScene(accountFamilyBean!!.appFamilyId, jsonArray)
        } catch (e: JSONException) {
            // If a JSONObject put throws, the exception is only printed and no request goes out.
            e.printStackTrace()
        }
    }
}
