/*
 * Shows a view-bound result layout and nothing else; every lifecycle hook is empty, so it loads no
 * data and sets no toolbar action or listeners.
 */
package com.calletor.solaiot.module.account.area.other.operate_result

import android.view.View
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.databinding.ActivityOperateResultBinding

class OperateResultActivity : BaseActivity() {
    lateinit var binding: ActivityOperateResultBinding
    override fun setLayoutView(): View {
        binding = ActivityOperateResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {}
    override fun initToolBar() {}
    override fun initView() {}
    override fun initListener() {}
    override fun loadData() {}
}
