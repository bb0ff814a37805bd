/*
 * A bottom popup that offers network setup for a device found by a Bluetooth LE scan, choosing
 * what to show and which setup screen to open from the device name's prefix. Names starting with
 * SLV1 or SL01 get a two-choice layout with two connect buttons, and SL30, SL60, SL50, SL70, SL35
 * and SL36 get a single-device layout with one start button. A connect click builds the setup
 * Intent in the shared intent field, then starts it right away if a real room is known. If no room
 * is known, it opens SelectRoomActivity instead, and the Intent is launched later when a
 * FindDeviceSelectRoomEvent arrives over EventBus, which is registered in onCreate and
 * unregistered in dismiss.
 */
package com.calletor.solaiot.dialog.find_device

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.event.find_device.FindDeviceSelectRoomEvent
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller.AirConditionControllerSetNetworkActivity
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller_mini.AirMiniSetNetworkActivity
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSetNetworkActivity
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.BottomPopupView
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The popup needs the scan result, the family and a room. A room whose appRoomId is -1 means no
 * room was chosen, so any connect click goes through the room picker first.
 */
class FindDeviceDialog(val mContext: Context,
                       val scanResult: ScanResult,
                       val accountFamilyBean: AccountFamilyBean,
                       val roomBean: RoomBean) :
                       BottomPopupView(mContext) {

    /**
     * Views of the single-device layout, which applyDeviceLayout shows for the SL30, SL60, SL50,
     * SL70 and SL35/SL36 prefixes.
     */
    private lateinit var layoutBase: LinearLayout
    private lateinit var imageElectricIcon: ImageView
    private lateinit var tvElectricName: TextView
    private lateinit var btnIgnore: Button
    private lateinit var btnStartConnecting: Button

    /**
     * Views of the two-choice layout, used for the SLV1 and SL01 prefixes, where slot 1 and slot 2
     * each start setup for a different product.
     */
    private lateinit var layoutSelectElectric: LinearLayout
    private lateinit var imageSelectElectric1Icon: ImageView
    private lateinit var tvSelectElectric1Name: TextView
    private lateinit var btnSelectElectric1Connect: Button
    private lateinit var imageSelectElectric2Icon: ImageView
    private lateinit var tvSelectElectric2Name: TextView
    private lateinit var btnSelectElectric2Connect: Button
    private lateinit var btnSelectElectricIgnore: Button

    /**
     * Holds the Intent built by the last connect click. It stays set after that click, so
     * findDeviceSelectRoomEvent can add the chosen room and launch it once the user has picked
     * one. It stays null if no click has matched a known prefix.
     */
    private var intent: Intent? = null

    /**
     * Optional callback. When set, dismiss reports the scan result to it, so the caller learns
     * which device's popup closed.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Callback type for setDismissListener; it receives the same ScanResult the popup was built
     * with.
     */
    interface DismissListener {
        fun dismiss(scanResult: ScanResult)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_find_device
    }

    /**
     * The order matters: initView must fill the lateinit view fields before initListener and
     * applyDeviceLayout read them, or they throw UninitializedPropertyAccessException. Registering
     * with EventBus first lets the room-selection event reach this popup while it is open.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        initView()
        initListener()
        applyDeviceLayout()
    }

    /**
     * Each ID must exist in dialog_find_device, or findViewById returns null and the non-null
     * assignment fails.
     */
    private fun initView() {
        layoutBase = findViewById(R.id.layout_base)
        imageElectricIcon = findViewById(R.id.image_electric_icon)
        tvElectricName = findViewById(R.id.tv_electric_name)
        btnIgnore = findViewById(R.id.btn_ignore)
        btnStartConnecting = findViewById(R.id.btn_start_connecting)

        layoutSelectElectric = findViewById(R.id.layout_select_electric)
        imageSelectElectric1Icon = findViewById(R.id.image_select_electric_1_icon)
        tvSelectElectric1Name = findViewById(R.id.tv_select_electric_1_name)
        btnSelectElectric1Connect = findViewById(R.id.btn_select_electric_1_connect)
        imageSelectElectric2Icon = findViewById(R.id.image_select_electric_2_icon)
        tvSelectElectric2Name = findViewById(R.id.tv_select_electric_2_name)
        btnSelectElectric2Connect = findViewById(R.id.btn_select_electric_2_connect)
        btnSelectElectricIgnore = findViewById(R.id.btn_select_electric_ignore)
    }

    /**
     * Wires both ignore buttons and the three connect buttons. The device name is read directly
     * and is assumed to be non-null.
     */
    @SuppressLint("MissingPermission")
    private fun initListener() {
        // Passes the device name to the application's auto-find ignore setting, then closes the
        // popup, which also notifies the dismiss listener.
        btnIgnore.setOnClickListener {
            MyApplication.getInstance().setAutoFindDeviceIgnore(scanResult.device.name)
            dismiss()
        }

        // Ignore button of the two-choice layout; it behaves the same as btnIgnore.
        btnSelectElectricIgnore.setOnClickListener {
            MyApplication.getInstance().setAutoFindDeviceIgnore(scanResult.device.name)
            dismiss()
        }

        // Each bind method subscribes to its button's clicks; a subscription is made once per
        // popup creation.
        bindSelectElectric1Connect()
        bindSelectElectric2Connect()
        bindStartConnecting()
    }

    /**
     * Shows one of the two layouts and fills its icon and label from the name prefix. All eight
     * prefixes are distinct four-character strings, so at most one branch matches. For a name that
     * matches none, no visibility is changed and both layouts stay as the XML defines them.
     */
    @SuppressLint("MissingPermission")
    private fun applyDeviceLayout() {
        when {
            // Example: "SLV1x" hides the single layout and fills slot 1 with the jtb300505 product
            // and slot 2 with jtb300507. This matches the SLV1 branches in
            // bindSelectElectric1Connect and bindSelectElectric2Connect.
            scanResult.device.name.startsWith("SLV1") -> {
                layoutBase.visibility = View.GONE
                layoutSelectElectric.visibility = View.VISIBLE

                imageSelectElectric1Icon.setImageResource(R.drawable.ic_jtb300505)
                tvSelectElectric1Name.text = mContext.getString(R.string.jtb300505_name)
                imageSelectElectric2Icon.setImageResource(R.drawable.ic_jtb300507)
                tvSelectElectric2Name.text = mContext.getString(R.string.jtb300507_name)
            }
            scanResult.device.name.startsWith("SL01") -> {
                layoutBase.visibility = View.GONE
                layoutSelectElectric.visibility = View.VISIBLE

                imageSelectElectric1Icon.setImageResource(R.drawable.ic_wifi_cat)
                tvSelectElectric1Name.text = mContext.getString(R.string.smart_cat_house_name)
                imageSelectElectric2Icon.setImageResource(R.drawable.ic_wifi_dog)
                tvSelectElectric2Name.text = mContext.getString(R.string.smart_dog_house_name)
            }
            // From here on, each prefix shows the single layout with one icon and name. The string
            // used here matches the electric_name extra that bindStartConnecting sets for the same
            // prefix.
            scanResult.device.name.startsWith("SL30") -> {
                layoutBase.visibility = View.VISIBLE
                layoutSelectElectric.visibility = View.GONE

                imageElectricIcon.setImageResource(R.drawable.ic_wifi_smart_switch)
                tvElectricName.text = mContext.getString(R.string.wifi_multi_lamp_name)
            }
            scanResult.device.name.startsWith("SL60") -> {
                layoutBase.visibility = View.VISIBLE
                layoutSelectElectric.visibility = View.GONE

                imageElectricIcon.setImageResource(R.drawable.ic_tea_service_guide)
                tvElectricName.text = mContext.getString(R.string.wifi_tea_service_name)
            }
            scanResult.device.name.startsWith("SL50") -> {
                layoutBase.visibility = View.VISIBLE
                layoutSelectElectric.visibility = View.GONE

                imageElectricIcon.setImageResource(R.drawable.ic_smart_massage_chair)
                tvElectricName.text = mContext.getString(R.string.wifi_sofa_name)
            }
            scanResult.device.name.startsWith("SL70") -> {
                layoutBase.visibility = View.VISIBLE
                layoutSelectElectric.visibility = View.GONE

                imageElectricIcon.setImageResource(R.drawable.ic_wifi_bed)
                tvElectricName.text = mContext.getString(R.string.wifi_bed_name)
            }
            scanResult.device.name.startsWith("SL35") -> {
                layoutBase.visibility = View.VISIBLE
                layoutSelectElectric.visibility = View.GONE

                imageElectricIcon.setImageResource(R.drawable.ic_curtain_panel)
                tvElectricName.text = mContext.getString(R.string.wifi_curtain)
            }

            scanResult.device.name.startsWith("SL36") -> {
                layoutBase.visibility = View.VISIBLE
                layoutSelectElectric.visibility = View.GONE

                imageElectricIcon.setImageResource(R.drawable.ic_roller_shutter)
                tvElectricName.text = mContext.getString(R.string.wifi_roller_shutter)
            }
        }
    }

    /**
     * Closes the popup, tells the listener which scan result was shown, and unregisters from
     * EventBus. After this, a later FindDeviceSelectRoomEvent no longer reaches this instance.
     */
    override fun dismiss() {
        super.dismiss()
        // The explicit null check and the safe call both guard the same thing; the listener is
        // called only when one was set.
        if (null != dismissListener) {
            dismissListener?.dismiss(scanResult)
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles the start button of the single layout. Every branch targets
     * WifiSwitchSetNetworkActivity, and the branches differ only in electric_name and
     * electric_type. Each branch also passes the family, the BluetoothDevice and
     * airConditionControllerConnectNetwork=1.
     */
    @SuppressLint("MissingPermission")
    fun bindStartConnecting() {
        RxView.clicks(btnStartConnecting)
            .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许点击多次
            .subscribe {
                // Example: "SL36ab" builds an Intent with electric_type WifiRollerShutter. With
                // roomBean.appRoomId 3, room_bean is added, the activity starts and the popup
                // closes. With -1, the room picker opens and the popup stays open.
                when {
                    scanResult.device.name.startsWith("SL30") -> {
                        intent =
                            Intent(mContext,  WifiSwitchSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.wifi_multi_lamp_name)
                        )
                        intent?.putExtra("electric_type", "WifiMultilamp")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                    scanResult.device.name.startsWith("SL60") -> {
                        intent =
                            Intent(mContext,  WifiSwitchSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.wifi_tea_service_name)
                        )
                        intent?.putExtra("electric_type", "WifiTeaService")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                    scanResult.device.name.startsWith("SL50") -> {
                        intent =
                            Intent(mContext,  WifiSwitchSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.wifi_sofa_name)
                        )
                        intent?.putExtra("electric_type", "WifiSofa")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                    scanResult.device.name.startsWith("SL70") -> {
                        intent =
                            Intent(mContext,  WifiSwitchSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.wifi_bed_name)
                        )
                        intent?.putExtra("electric_type", "WifiBed")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                    scanResult.device.name.startsWith("SL35") -> {
                        intent =
                            Intent(mContext,  WifiSwitchSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.wifi_curtain)
                        )
                        intent?.putExtra("electric_type", "WifiCurtain2g")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                    scanResult.device.name.startsWith("SL36") -> {
                        intent =
                            Intent(mContext,  WifiSwitchSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.wifi_roller_shutter)
                        )
                        intent?.putExtra("electric_type", "WifiRollerShutter")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                }
                // A room ID of -1 defers the launch. The popup stays open, and the stored intent
                // is finished in findDeviceSelectRoomEvent. The picker opens even when no prefix
                // matched and intent is null.
                if (roomBean.appRoomId == -1) {
                    mContext.startActivity(Intent(mContext,  SelectRoomActivity::class.java))
                } else {
                    // Without a matching prefix, intent is still null here, unless an earlier
                    // click built one. In that case the click does nothing and the popup stays
                    // open.
                    if (null != intent) {
                        intent?.putExtra("room_bean", roomBean)
                        mContext.startActivity(intent)
                        dismiss()
                    }
                }
            }
    }


    /**
     * Slot 1 of the two-choice layout. SLV1 opens AirConditionControllerSetNetworkActivity as type
     * JTB300505, and SL01 opens WifiSwitchSetNetworkActivity as type SmartPetHouse, the cat house.
     */
    @SuppressLint("MissingPermission")
    fun bindSelectElectric1Connect(){
        RxView.clicks(btnSelectElectric1Connect)
            .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许点击多次
            .subscribe {
                when {
                    // Each two-choice branch sets the same extras as bindStartConnecting; only the
                    // target activity, the name and the type differ.
                    scanResult.device.name.startsWith("SLV1") -> {
                        intent =
                            Intent(mContext,  AirConditionControllerSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.jtb300505_name)
                        )
                        intent?.putExtra("electric_type", "JTB300505")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                    // SL01 slot 1 and slot 2 share the setup activity and are told apart by
                    // electric_type: SmartPetHouse here and SmartPetHouseDog in slot 2.
                    scanResult.device.name.startsWith("SL01") -> {
                        intent =
                            Intent(mContext,  WifiSwitchSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.smart_cat_house_name)
                        )
                        intent?.putExtra("electric_type", "SmartPetHouse")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                }

                // Same room rule as the start button: -1 sends the user to SelectRoomActivity, and
                // any other ID launches setup with this room and closes the popup.
                if (roomBean.appRoomId == -1) {
                    mContext.startActivity(Intent(mContext,  SelectRoomActivity::class.java))
                } else {
                    if (null != intent) {
                        intent?.putExtra("room_bean", roomBean)
                        mContext.startActivity(intent)
                        dismiss()
                    }
                }
            }
    }

    /**
     * Slot 2 of the two-choice layout. SLV1 opens AirMiniSetNetworkActivity as type JTB300507, and
     * SL01 opens the pet-house setup as type SmartPetHouseDog.
     */
    @SuppressLint("MissingPermission")
    fun bindSelectElectric2Connect(){
        RxView.clicks(btnSelectElectric2Connect)
            .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许点击多次
            .subscribe {
                when {
                    // Slot 2 for SLV1 uses a different activity from slot 1, so the slot the user
                    // taps decides which setup flow runs.
                    scanResult.device.name.startsWith("SLV1") -> {
                        intent =
                            Intent(mContext,  AirMiniSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.jtb300507_name)
                        )
                        intent?.putExtra("electric_type", "JTB300507")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                    // Dog-house choice; it differs from slot 1 only in the name string and the
                    // electric_type value.
                    scanResult.device.name.startsWith("SL01") -> {
                        intent =
                            Intent(mContext,  WifiSwitchSetNetworkActivity::class.java)
                                .putExtra("account_family_bean", accountFamilyBean)
                        intent?.putExtra(
                            "electric_name",
                            mContext.getString(R.string.smart_dog_house_name)
                        )
                        intent?.putExtra("electric_type", "SmartPetHouseDog")
                        intent?.putExtra("BluetoothDevice", scanResult.device)
                        intent?.putExtra("airConditionControllerConnectNetwork", 1)
                    }
                }

                // Same deferred-room handling as the other connect buttons; the intent built above
                // waits in the field if the room is -1.
                if (roomBean.appRoomId == -1) {
                    mContext.startActivity(Intent(mContext,  SelectRoomActivity::class.java))
                } else {
                    if (null != intent) {
                        intent?.putExtra("room_bean", roomBean)
                        mContext.startActivity(intent)
                        dismiss()
                    }
                }
            }

    }

    /**
     * Replaces any earlier listener; only the last one set is called on dismiss.
     */
    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    /**
     * @description 选择房间后，带着所选房间继续打开配网页面
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun findDeviceSelectRoomEvent(findDeviceSelectRoomEvent: FindDeviceSelectRoomEvent) {
        // Runs on the main thread for any FindDeviceSelectRoomEvent received while this popup is
        // registered. It uses the room carried by the event instead of the constructor's roomBean.
        // If no connect click has built an intent yet, the event is ignored and the popup stays
        // open.
        if (null != intent) {
            intent?.putExtra("room_bean", findDeviceSelectRoomEvent.roomBean)
            mContext.startActivity(intent)
            dismiss()
        }
    }

}
