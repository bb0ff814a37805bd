/*
 * Binds AreaBean groups, each showing its label above a nested list of AreaCollectionBean entries,
 * and finds where a section index should jump. Each bind builds a fresh AreaLevelAdapter for its
 * group, and a click in any nested list is forwarded to the one SelectListener this adapter holds.
 */
package com.calletor.solaiot.adapter.account

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.account.AreaBean
import com.calletor.solaiot.bean.account.AreaCollectionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AreaAdapter(layoutResId: Int) : BaseQuickAdapter<AreaBean, BaseViewHolder>(layoutResId) {
    private var selectListener: SelectListener? = null

    /**
     * 获取分类首字母的位置
     */
    fun getPositionForSection(index: String): Int {
        // Scans in order and returns the first item whose label equals index exactly. With labels
        // A, B, C and index "B" it returns 1, and an unmatched index gives -1.
        for (i in 0 until itemCount) {
            val areaBean: AreaBean = data[i]
            if (areaBean.label == index) {
                return i
            }
        }
        return -1
    }

    fun setListener(listener: SelectListener){
        this.selectListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: AreaBean) {
        holder.setText(R.id.tv_label, item.label)
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view_area_level)
        val adapter = AreaLevelAdapter(R.layout.adapter_area_level, item.areaCollectionBeanList)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        // selectListener is read at click time, so setting it after binding still takes effect,
        // and with none set the click is dropped.
        adapter.setOnItemClickListener { _, _, position ->
            selectListener?.selectResult(adapter.data[position])
        }
    }

    interface SelectListener{
        fun selectResult(areaCollectionBean: AreaCollectionBean)
    }
}
