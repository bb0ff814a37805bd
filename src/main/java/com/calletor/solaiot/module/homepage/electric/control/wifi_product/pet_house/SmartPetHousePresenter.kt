/*
 * Backs the pet-house control screen with four device requests: a command, a detail query, setting
 * a timer in minutes, and cancelling it. Every request registers its Disposable in one
 * CompositeDisposable that onDestroy clears. The timer calls show a loading message and toast
 * errors. The command and detail calls run without a loading indicator. Their results, and the
 * command's failures, go through dedicated view callbacks. Response bodies are AES-decrypted with
 * the cloud key before they are handed on or parsed.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.pet_house

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 *  智能宠物屋
 */
class SmartPetHousePresenter : BasePresenter<SmartPetHouseContract.View>(), SmartPetHouseContract.Presenter {
    /** 网络请求实体 */
    private val electricModel : ElectricModel = ElectricModel()
    /** AES */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /** 网络请求事务集合 */
    private val disposables = CompositeDisposable()
    /**
     * 取消定时器
     * @param deviceId 设备ID
     * @param channelId 端口ID
     */
    override fun cancelTimer(deviceId: Int, channelId: Int) {
        // Feedback follows the same pattern as wifiTimer. The toast messages come from the server,
        // and success replaces the loading text with the success string before cancelTimerSuccess.
        electricModel.cancelTimer(deviceId, channelId, object : BaseObserver<String?>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let {
                    disposables.add(it)
                }
                getView()?.showLoading(MyApplication.getInstance().getString(R.string.setting_up))
            }

            override fun endRequest() {
                getView()?.hideLoading()
            }

            override fun onError(code: Int, msg: String?) {
                getView()?.showToastShort(msg)
            }

            override fun onFailed(code: Int, msg: String?) {
                getView()?.showToastShort(msg)
            }

            override fun onSuccess(data: String?) {
                getView()?.showLoading(MyApplication.getInstance().getString(R.string.setting_successful))
                getView()?.cancelTimerSuccess()
            }
        })
    }
    /**
     * 销毁页面
     * @param owner 生命周期管理者
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Clearing cancels any command, detail or timer request still in flight, so its callbacks
        // stop touching the view.
        disposables.clear()
    }
    /**
     * Wi-Fi 控制接口
     * @param deviceId 设备ID
     * @param channelId 端口号
     * @param cmd 控制命令
     * @param port 端口
     * @param interfaceSwitch 设备接口总开关
     */
    override fun wifiCommand(deviceId: Int, channelId: Int, cmd: String, port: Int, interfaceSwitch: String) {
        // Runs silently, with no loading indicator, so endRequest has nothing to undo.
        electricModel.wifiCommand(deviceId, channelId, cmd, port, interfaceSwitch, object : BaseObserver<String?>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let {
                    disposables.add(it)
                }
            }

            override fun endRequest() {}

            override fun onError(code: Int, msg: String?) {
                // A null message becomes an empty string because wifiCommandFail takes a non-null
                // String.
                getView()?.wifiCommandFail(msg ?: "")
            }

            override fun onFailed(code: Int, msg: String?) {
                getView()?.wifiCommandFail(msg ?: "")
            }

            override fun onSuccess(data: String?) {
                // The original cmd, port and interfaceSwitch are echoed back with the decrypted
                // response, so the view can tell which command this result belongs to.
                getView()?.wifiCommandSuccess(cmd, port, interfaceSwitch, aesUtils.decrypt(data))
            }
        })
    }
    /**
     * Wi-Fi 设备详情
     * @param deviceId 设备ID
     * @param channelId 端口号
     */
    override fun wifiDetail(deviceId: Int, channelId: Int) {
        // Used as a background query: failures are dropped without feedback, and the view keeps
        // whatever it last showed.
        electricModel.wifiDetail(deviceId, channelId, object : BaseObserver<String?>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let {
                    disposables.add(it)
                }
            }

            override fun endRequest() {}

            override fun onError(code: Int, msg: String?) {}

            override fun onFailed(code: Int, msg: String?) {}

            override fun onSuccess(data: String?) {
                // optInt yields 0 for any absent key. For example, decrypting to
                // {"timerFlag":1,"minute":5} calls wifiDetailSuccess(1, 5, 0).
                val jsonObject = JSONObject(aesUtils.decrypt(data))
                val status = jsonObject.optInt("timerFlag")
                val minute = jsonObject.optInt("minute")
                val second = jsonObject.optInt("second")
                getView()?.wifiDetailSuccess(status, minute, second)
            }
        })
    }
    /**
     * 智能宠物屋 定时器
     * @param deviceId 设备ID
     * @param channelId 端口ID
     * @param minute 分钟
     */
    override fun wifiTimer(deviceId: Int, channelId: Int, minute: Int) {
        // The minute value is passed to the model as given, and the same value is echoed to
        // wifiTimerSuccess.
        electricModel.wifiTimer(deviceId, channelId, minute, object : BaseObserver<String?>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let {
                    disposables.add(it)
                }
                getView()?.showLoading(MyApplication.getInstance().getString(R.string.setting_up))
            }

            override fun endRequest() {
                getView()?.hideLoading()
            }

            override fun onError(code: Int, msg: String?) {
                getView()?.showToastShort(msg)
            }

            override fun onFailed(code: Int, msg: String?) {
                getView()?.showToastShort(msg)
            }

            override fun onSuccess(data: String?) {
                getView()?.showLoading(MyApplication.getInstance().getString(R.string.setting_successful))
                getView()?.wifiTimerSuccess(minute)
            }
        })
    }
}
