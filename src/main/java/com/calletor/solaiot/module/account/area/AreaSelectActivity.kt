/*
 * Lists areas grouped under labels, lets the user filter them by name or jump to a label from a
 * side bar, and returns the tapped area to the caller. The presenter's getCountry result reaches
 * getCountrySuccess, which keeps the full grouped list and shows it. Search always filters that
 * kept list, never the one on screen. Picking an entry saves it through MySpUtils and finishes
 * with RESULT_OK.
 */
package com.calletor.solaiot.module.account.area

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.account.AreaAdapter
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AreaBean
import com.calletor.solaiot.bean.account.AreaCollectionBean
import com.calletor.solaiot.databinding.ActivityAreaSelectBinding
import com.calletor.solaiot.utils.MySpUtils
import com.calletor.solaiot.widget.MultipleStatusView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale

class AreaSelectActivity : BaseMvpActivity<AreaSelectContract.View, AreaSelectContract.Presenter>(),
    AreaSelectContract.View {

    /**
     * Inflated in setLayoutView; every other method reads views through it.
     */
    lateinit var binding: ActivityAreaSelectBinding
    /**
     * Created in initView and used by all three listeners, so initView must run before
     * initListener or the lateinit access throws.
     */
    lateinit var areaAdapter: AreaAdapter
    lateinit var layoutManager: LinearLayoutManager
    var areaCollectionBean: AreaCollectionBean? = null
    /**
     * The full, unfiltered list; it stays null until getCountrySuccess runs, so a search typed
     * before then finds nothing.
     */
    var areaBeanList: List<AreaBean>? = null

    override fun createView(): AreaSelectContract.View {
        return this
    }

    override fun createPresenter(): AreaSelectContract.Presenter {
        return AreaSelectPresenter()
    }

    override fun getCountrySuccess(areaBean: List<AreaBean>) {
        areaBeanList = areaBean
        areaAdapter.setList(areaBeanList)
    }

    override fun initData() {
        // Read under the lowercase key "areaCollectionBean", while the result goes back under
        // "AreaCollectionBean"; callers must use each spelling as written.
        areaCollectionBean =
            intent.getParcelableExtra<AreaCollectionBean>("areaCollectionBean")
    }

    override fun initListener() {
        bindSearchWatcher()
        bindSideBarListener()
        setAreaSelectListener()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
        multipleStatusView?.setOnRetryClickListener{ onRetryClick(it) }
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7))
        binding.title.toolbarTitle.text = getString(R.string.area)
    }

    override fun initView() {
        // Without the extra, the current-area text is left blank.
        binding.tvCurrentArea.text = areaCollectionBean?.name

        areaAdapter = AreaAdapter(R.layout.adapter_area)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerViewArea.adapter = areaAdapter
        binding.recyclerViewArea.layoutManager = layoutManager

    }

    override fun loadData() {
        presenter.getCountry()
    }

    override fun setLayoutView(): View {
        binding = ActivityAreaSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    fun setAreaSelectListener(){
        areaAdapter.setListener(object :AreaAdapter.SelectListener{
            override fun selectResult(result: AreaCollectionBean) {
                // Saves the picked area as JSON before returning it, so it is stored even if the
                // caller ignores the result.
                MySpUtils.saveArea(Gson().toJson(result))
                val intent = Intent()
                intent.putExtra("AreaCollectionBean", result)
                setResult(RESULT_OK, intent)
                finish()
            }

        })
    }

    fun bindSearchWatcher() {
        binding.editDeviceSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the query restores the full list.
                if (TextUtils.isEmpty(s)) {
                    areaAdapter.setList(areaBeanList)
                    return
                }

                // Filter from the full list so that shortening the query widens the results again
                val searchDatas: MutableList<AreaBean> = ArrayList()
                for (item:AreaBean in areaBeanList.orEmpty()) {
                    val list : MutableList<AreaCollectionBean> = ArrayList()
                    for(item1:AreaCollectionBean in item.areaCollectionBeanList){
                        val name = item1.name
                        // Matching is a case-insensitive substring test in the default locale. For
                        // example, with "an", group A holding Angola and Chad keeps only Angola,
                        // and a group with no match is dropped.
                        if (name.lowercase(Locale.getDefault())
                                .contains(s.toString().lowercase(Locale.getDefault()))
                        ) {
                            list.add(item1)
                        }
                    }
                    if (list.isNotEmpty()){
                        // Each matching group is rebuilt as a new AreaBean that keeps the original
                        // label, so side-bar sections still line up.
                        val areaBean = AreaBean()
                        areaBean.label = item.label
                        areaBean.areaCollectionBeanList = list
                        searchDatas.add(areaBean)
                    }
                }

                areaAdapter.setList(searchDatas)
                // Set after every non-empty search, so it shows whenever no group matches.
                areaAdapter.setEmptyView(R.layout.view_adapter_empty_data)
            }
        })
    }

    fun bindSideBarListener(){
        binding.sideBar.setOnSelectIndexItemListener {
            scrollToSection(it)
        }
    }
    private fun scrollToSection(label: String) {
        if (areaAdapter.data.isEmpty()) return
        // Returns -1 when no section carries that label, for example after a filter removed it.
        val position = areaAdapter.getPositionForSection(label)
        if (position != -1) {
            binding.recyclerViewArea.scrollToPosition(position)
            // An offset of 0 puts the section's first row at the top, while scrollToPosition alone
            // would only bring it into view.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun onBackClick(view: View){
        finish()
    }

    private fun onRetryClick(view: View){
        // Retry simply repeats the initial load.
        presenter.getCountry()
    }
}
