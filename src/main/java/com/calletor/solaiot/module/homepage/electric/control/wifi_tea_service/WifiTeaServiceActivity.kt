/*
 * Screen built on BaseMvpActivity. It inflates ActivityWifiTeaServiceBinding as its layout,
 * creates a WifiTeaServicePresenter and supplies itself as that presenter's view. Every lifecycle
 * hook and both command callbacks have empty bodies, so a command result or failure leaves the
 * screen unchanged.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_tea_service

import android.view.View
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.databinding.ActivityWifiTeaServiceBinding

class WifiTeaServiceActivity : BaseMvpActivity<WifiTeaServiceContract.View, WifiTeaServiceContract.Presenter>(), WifiTeaServiceContract.View
{
    // Assigned only in setLayoutView; reading it before that method runs throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: ActivityWifiTeaServiceBinding

    override fun setLayoutView(): View
    {
        binding = ActivityWifiTeaServiceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): WifiTeaServiceContract.Presenter
    {
        return WifiTeaServicePresenter()
    }

    // This activity is the view handed to the presenter, so its wifiCommandSuccess and
    // wifiCommandFail receive the results.
    override fun createView(): WifiTeaServiceContract.View
    {
        return this
    }

    override fun initToolBar()
    {
    }

    override fun initView()
    {
    }

    override fun initListener()
    {
    }

    override fun initData()
    {
    }

    override fun loadData()
    {
    }

    override fun wifiCommandSuccess(cmd: String, port: Int, interfaceSwitch: String, result: String)
    {
    }

    override fun wifiCommandFail(info: String)
    {
    }

}
