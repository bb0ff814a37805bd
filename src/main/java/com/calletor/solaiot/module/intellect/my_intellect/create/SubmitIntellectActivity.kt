/*
 * Lets the user name a new automation made from a condition and an ordered action list received by
 * intent, then submits it through the presenter. initData reads both beans from the intent and
 * builds twelve suggested names, initView shows them in a three-column grid, and tapping one
 * copies its text into the name field. Save validates the input, flattens the actions into JSON
 * and calls addScene; the presenter then calls back addSceneSuccess, which posts a refresh event
 * and opens the main screen. The lateinit list and adapter require initData to run before
 * initView, and initView before initListener.
 */
package com.calletor.solaiot.module.intellect.my_intellect.create

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.scene.SceneRecommendNameAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.scene.SceneActionsBean
import com.calletor.solaiot.bean.scene.SceneConditionsBean
import com.calletor.solaiot.bean.scene.SelectSceneNameBean
import com.calletor.solaiot.databinding.ActivitySubmitIntellectBinding
import com.calletor.solaiot.event.my_intellect.MyIntellectRefreshEvent
import com.calletor.solaiot.module.MainActivity
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.utils.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SubmitIntellectActivity : BaseMvpActivity<SubmitIntellectContract.View, SubmitIntellectContract.Presenter>(), SubmitIntellectContract.View {

    /**
     * Assigned in setLayoutView; every other view access goes through it, so setLayoutView must
     * run before any of them.
     */
    lateinit var binding: ActivitySubmitIntellectBinding
    /**
     * Nullable because the intent extra may be missing; submitScene checks this and
     * sceneActionsBeans for null and shows a failure toast instead of building JSON.
     */
    var sceneConditionsBean: SceneConditionsBean? = null
    var sceneActionsBeans: List<SceneActionsBean>? = null
    /**
     * Twelve suggested names; the adapter shares this list, so a click position indexes straight
     * into it.
     */
    lateinit var selectSceneNameBeanList: ArrayList<SelectSceneNameBean>
    lateinit var sceneRecommendNameAdapter: SceneRecommendNameAdapter

    companion object {
        /**
         * The extra keys must match those read in initData, otherwise both beans stay null and
         * every save fails.
         */
        fun openActivity(context: Context, sceneConditionsBean: SceneConditionsBean, sceneActionsBeanList: ArrayList<SceneActionsBean>) {
            val intent = Intent(context, SubmitIntellectActivity::class.java)
            intent.putExtra("scene_conditions_bean", sceneConditionsBean)
            intent.putParcelableArrayListExtra("scene_actions_bean_list", sceneActionsBeanList)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): SubmitIntellectContract.Presenter {
        return SubmitIntellectPresenter()
    }

    override fun createView(): SubmitIntellectContract.View {
        return this
    }

    override fun setLayoutView(): View {
        binding = ActivitySubmitIntellectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { view: View -> onBackClick(view) }
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7))
        binding.title.toolbarTitle.text = getString(R.string.my_intelligence_configuration)
    }

    fun onBackClick(view: View) {
        finish()
    }

    override fun initData() {
        // getParcelableExtra returns null when the key is absent, which submitScene later checks.
        sceneConditionsBean = intent.getParcelableExtra("scene_conditions_bean")
        sceneActionsBeans = intent.getParcelableArrayListExtra("scene_actions_bean_list")
        selectSceneNameBeanList = ArrayList<SelectSceneNameBean>()
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.home_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.leave_home_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.dining_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.sleep_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.wake_up_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.viewing_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.end_of_movie_viewing)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.conference_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.end_of_conference)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.working_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.off_duty_mode)))
        selectSceneNameBeanList.add(SelectSceneNameBean(getString(R.string.reception_mode)))
    }

    override fun initView() {
        // The adapter receives the same list instance, so the positions in onRecommendItemClick
        // line up with selectSceneNameBeanList.
        sceneRecommendNameAdapter = SceneRecommendNameAdapter(R.layout.adapter_scene_recommend_name, selectSceneNameBeanList)
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 3)
        binding.recyclerViewSceneRecommendName.layoutManager = gridLayoutManager
        binding.recyclerViewSceneRecommendName.adapter = sceneRecommendNameAdapter
        // The first argument, 3, must match the span count of the grid manager above.
        binding.recyclerViewSceneRecommendName.addItemDecoration(GridSpacingItemDecoration(3, 40, false))
    }

    override fun loadData() {

    }

    override fun initListener() {
        bindItemClick()
        bindSaveClick()
    }

    private fun bindSaveClick() {
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a quick double tap sends only one addScene request.
        RxView.clicks(binding.btnSave).throttleFirst(1, TimeUnit.SECONDS).subscribe { view: Any -> onSaveClick(view) }
    }

    fun onSaveClick(view: Any) {
        submitScene()
    }

    fun bindItemClick() {
        sceneRecommendNameAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onRecommendItemClick(
                adapter,
                view,
                position
            )
        }
    }

    fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        sceneRecommendNameAdapter.select(position)
        binding.editSceneName.setText(selectSceneNameBeanList[position].getSceneName())
        // Moves the cursor to the end of the inserted name so further typing appends to it.
        binding.editSceneName.setSelection(binding.editSceneName.text.length)
    }

    fun submitScene() {
        // Only an empty field is rejected; a name made of spaces passes and is sent as typed.
        if (TextUtils.isEmpty(binding.editSceneName.text.toString())) {
            showToastShort(getString(R.string.the_intelligence_name_cannot_be_empty))
            return
        } else if (sceneConditionsBean == null || sceneActionsBeans == null) {
            showToastShort(getString(R.string.fail))
            return
        } else {
            val conditionObject = JSONObject()
            // The condition payload carries only conditionMenu from the condition bean.
            conditionObject.put("conditionMenu", sceneConditionsBean!!.getConditionMenu())
            val actionArray = JSONArray()
            // sortNumber is the zero-based list index, so with three actions they are sent as 0, 1
            // and 2 in list order.
            for ((sortNumber, actionsBean) in sceneActionsBeans!!.withIndex()) {
                val actionObject = JSONObject()
                // Menu 1 sends only the menu, delay and position; for example, a delay action
                // second in the list becomes actionMenu 1, its delayTime, and sortNumber 1.
                if (actionsBean.getActionMenu() == 1) {
                    actionObject.put("actionMenu", actionsBean.getActionMenu())
                    actionObject.put("delayTime", actionsBean.getDelayTime())
                    actionObject.put("sortNumber", sortNumber)
                } else if (actionsBean.getActionMenu() == 2) {
                    actionObject.put("actionMenu", 2)
                    actionObject.put("sortNumber", sortNumber)
                    actionObject.put("electricId", actionsBean.getSelectElectricBean().getElectricId())
                    actionObject.put("appElectricId", actionsBean.getSelectElectricBean().getAppElectricId())
                    actionObject.put("electricName", actionsBean.getSelectElectricBean().getElectricName())
                    actionObject.put("electricType", actionsBean.getSelectElectricBean().getElectricType())
                    actionObject.put("interfaceSwitch", actionsBean.getSelectElectricBean().getInterfaceSwitch())
                    actionObject.put("parentElectricId", actionsBean.getSelectElectricBean().getParentElectricId())
                    actionObject.put("parentElectricIcon", actionsBean.getSelectElectricBean().getParentElectricIcon())
                    // The json key is left out entirely when the device's json is empty, rather
                    // than sent as an empty value.
                    if (!TextUtils.isEmpty(actionsBean.getSelectElectricBean().getJson())) {
                        actionObject.put("json", actionsBean.getSelectElectricBean().getJson())
                    }
                    // Null or empty sub lists add no sceneActionSubList key, so the action object
                    // carries only the device fields.
                    if (actionsBean.getSelectElectricBean().getSelectElectricSubBeanList() != null && actionsBean.getSelectElectricBean().getSelectElectricSubBeanList().isNotEmpty()) {
                        val actionsSubArray = JSONArray()
                        for (actionSubBean in actionsBean.getSelectElectricBean().getSelectElectricSubBeanList()) {
                            val exchangeObjectSub = JSONObject()
                            exchangeObjectSub.put("port", actionSubBean.getPort())
                            exchangeObjectSub.put("interfaceSwitch", actionSubBean.getInterfaceSwitch())
                            exchangeObjectSub.put("subElectricName", actionSubBean.getSubElectricName())
                            exchangeObjectSub.put("bindOperate", actionSubBean.getBindOperate())
                            // sceneBitList is added only when a sub-entry has bit entries;
                            // otherwise that sub object ends after bindOperate.
                            if (actionSubBean.getSelectElectricSubBitBeanList() != null && actionSubBean.getSelectElectricSubBitBeanList().isNotEmpty()) {
                                val actionsSubBitArray = JSONArray()
                                for (i in 0 until actionSubBean.getSelectElectricSubBitBeanList().size) {
                                    val actionSubBitBean = actionSubBean.getSelectElectricSubBitBeanList()[i]
                                    val exchangeObjectSubBit = JSONObject()
                                    exchangeObjectSubBit.put("bitPort", actionSubBitBean.getBitPort())
                                    exchangeObjectSubBit.put("bitElectricName", actionSubBitBean.getBitElectricName())
                                    exchangeObjectSubBit.put("bindOperate", actionSubBitBean.getBindOperate())
                                    exchangeObjectSubBit.put("interfaceSwitch", actionSubBitBean.interfaceSwitch)
                                    actionsSubBitArray.put(exchangeObjectSubBit)
                                }
                                exchangeObjectSub.put("sceneBitList", actionsSubBitArray)
                            }
                            actionsSubArray.put(exchangeObjectSub)
                        }
                        actionObject.put("sceneActionSubList", actionsSubArray)
                    }
                }
                // An action whose menu is neither 1 nor 2 still adds an empty object, so the array
                // length always equals the number of actions.
                actionArray.put(actionObject)
            }
            // The family id comes from the application's current account family bean at the moment
            // of saving.
            val appFamilyId: Int = MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()
            // The name sent is the field's current text, which may be a typed value rather than
            // one of the suggestions.
            presenter.addScene(appFamilyId, binding.editSceneName.text.toString(), conditionObject, actionArray)
        }
    }

    /**
     * Called by the presenter once the request succeeds; posts the refresh event before leaving
     * this screen.
     */
    override fun addSceneSuccess() {
        val myIntellectRefreshEvent: MyIntellectRefreshEvent = MyIntellectRefreshEvent()
        myIntellectRefreshEvent.setScrollToPosition(true)
        EventBus.getDefault().post(myIntellectRefreshEvent)
        // Opens MainActivity and then finishes this screen, so back does not return to the submit
        // form.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
