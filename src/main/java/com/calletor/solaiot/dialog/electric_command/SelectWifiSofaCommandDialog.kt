/*
 * Shows a bottom sheet of sofa commands (legs expand or fold, and open or close for hip, back,
 * neck and shake) and turns the user's picks into a JSON command list stored on the given
 * SelectElectricBean. onCreate binds the views, attaches click handlers, then re-selects images
 * from any JSON already saved on the bean. Each image's isSelected flag is the only record of a
 * choice. The toggle methods keep each pair mutually exclusive. save reads those flags and writes
 * a JSONArray whose port and interfaceSwitch keys restoreSelectedStates reads back, then marks the
 * chosen bit beans and hands the changed bean to the listener.
 */
package com.calletor.solaiot.dialog.electric_command

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.SelectElectricBean
import com.calletor.solaiot.bean.electric.SelectElectricSubBitBean
import com.calletor.solaiot.listener.SelectCommandListener
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONArray

/**
 * The bean is both input and output: its interfaceSwitch and json seed the initial selection, and
 * save overwrites them and changes its sub beans in place rather than building a new object.
 */
class SelectWifiSofaCommandDialog(context: Context, val selectElectricBean: SelectElectricBean) :
    BottomPopupView(context) {

    /**
     * Each command has a LinearLayout that takes the tap and an ImageView whose isSelected flag is
     * the dialog's only record of whether that command is chosen.
     */
    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView
    private lateinit var layoutSofaLegsExpand: LinearLayout
    private lateinit var imageSofaLegsExpand: ImageView
    private lateinit var layoutSofaLegsShrink: LinearLayout
    private lateinit var imageSofaLegsShrink: ImageView
    private lateinit var layoutNeckOpen: LinearLayout
    private lateinit var imageNeckOpen: ImageView
    private lateinit var layoutNeckClose: LinearLayout
    private lateinit var imageNeckClose: ImageView
    private lateinit var layoutBackOpen: LinearLayout
    private lateinit var imageBackOpen: ImageView
    private lateinit var layoutBackClose: LinearLayout
    private lateinit var imageBackClose: ImageView
    private lateinit var layoutHipOpen: LinearLayout
    private lateinit var imageHipOpen: ImageView
    private lateinit var layoutHipClose: LinearLayout
    private lateinit var imageHipClose: ImageView
    private lateinit var layoutShakeOpen: LinearLayout
    private lateinit var imageShakeOpen: ImageView
    private lateinit var layoutShakeClose: LinearLayout
    private lateinit var imageShakeClose: ImageView
    
    /**
     * Optional; when null, save still rewrites the bean and dismisses, so only the in-place
     * changes to the bean remain.
     */
    private var selectCommandListener: SelectCommandListener? = null

    /**
     * Must be set before the user taps save to receive the result; a later call replaces the
     * earlier listener.
     */
    fun setSelectCommandListener(listener: SelectCommandListener?) {
        selectCommandListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_wifi_sofa_command
    }
    
    /**
     * Fixed sheet height: 400 dp converted to pixels for the current screen, for example 1200 px
     * at a density of 3.0.
     */
    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(400f)
    }


    /**
     * Order matters: initView must run first because the other two calls touch lateinit views, and
     * reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    public override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        // Sets isSelected directly rather than going through the toggle methods, so pair
        // exclusivity is not enforced while restoring.
        restoreSelectedStates()
    }
    
    private fun restoreSelectedStates() {
        // Restores only when the bean was last saved by this dialog (interfaceSwitch "wifiCmd", as
        // set in save) and carries a non-empty JSON string; otherwise every option starts
        // unselected.
        if (selectElectricBean.interfaceSwitch == "wifiCmd" && selectElectricBean.getJson() != null && selectElectricBean.getJson()!!.isNotEmpty()) {
            // A string that is not a JSON array makes this constructor throw JSONException, and
            // nothing here catches it.
            val jsonArray = JSONArray(selectElectricBean.getJson())
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)
                // optInt yields 0 when "port" is missing, and 0 matches none of the branches
                // below, so such entries are skipped; ports above 5 are skipped the same way.
                val port = jsonObject.optInt("port")
                val cmd = jsonObject.optString("cmd")
                val interfaceSwitch = jsonObject.optString("interfaceSwitch")
                
                // Port 1: 沙发腿展开/收拢
                if (port == 1) {
                    // Any value other than "unfold", including an empty or missing one, restores
                    // the fold choice; if two port 1 entries disagree, both images end up selected
                    // and save later keeps only expand, because it tests that first.
                    if (interfaceSwitch == "unfold") {
                        imageSofaLegsExpand.isSelected = true
                    } else {
                        imageSofaLegsShrink.isSelected = true
                    }
                }
                
                // Port 2: 臀部开/关
                if (port == 2) {
                    // Ports 2 to 5 share one rule: only "on" selects the open image and anything
                    // else selects the close image, with the same double-entry outcome as port 1.
                    if (interfaceSwitch == "on") {
                        imageHipOpen.isSelected = true
                    } else {
                        imageHipClose.isSelected = true
                    }
                }
                
                // Port 3: 背部开/关
                if (port == 3) {
                    if (interfaceSwitch == "on") {
                        imageBackOpen.isSelected = true
                    } else {
                        imageBackClose.isSelected = true
                    }
                }
                
                // Port 4: 颈部开/关
                if (port == 4) {
                    if (interfaceSwitch == "on") {
                        imageNeckOpen.isSelected = true
                    } else {
                        imageNeckClose.isSelected = true
                    }
                }
                
                // Port 5: 摇动开/关
                if (port == 5) {
                    if (interfaceSwitch == "on") {
                        imageShakeOpen.isSelected = true
                    } else {
                        imageShakeClose.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Binds all twenty-two views declared above from the layout returned by getImplLayoutId.
     */
    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)
        layoutSofaLegsExpand = findViewById(R.id.layout_sofa_legs_expand)
        imageSofaLegsExpand = findViewById(R.id.image_sofa_legs_expand)
        layoutSofaLegsShrink = findViewById(R.id.layout_sofa_legs_shrink)
        imageSofaLegsShrink = findViewById(R.id.image_sofa_legs_shrink)
        layoutNeckOpen = findViewById(R.id.layout_neck_open)
        imageNeckOpen = findViewById(R.id.image_neck_open)
        layoutNeckClose = findViewById(R.id.layout_neck_close)
        imageNeckClose = findViewById(R.id.image_neck_close)
        layoutBackOpen = findViewById(R.id.layout_back_open)
        imageBackOpen = findViewById(R.id.image_back_open)
        layoutBackClose = findViewById(R.id.layout_back_close)
        imageBackClose = findViewById(R.id.image_back_close)
        layoutHipOpen = findViewById(R.id.layout_hip_open)
        imageHipOpen = findViewById(R.id.image_hip_open)
        layoutHipClose = findViewById(R.id.layout_hip_close)
        imageHipClose = findViewById(R.id.image_hip_close)
        layoutShakeOpen = findViewById(R.id.layout_shake_open)
        imageShakeOpen = findViewById(R.id.image_shake_open)
        layoutShakeClose = findViewById(R.id.layout_shake_close)
        imageShakeClose = findViewById(R.id.image_shake_close)
    }

    /**
     * Taps are taken on the whole row layout, while the toggles change only the image inside it.
     */
    private fun initListener() {
        tvCancel.setOnClickListener { onCancelClick() }
        tvSave.setOnClickListener { onSaveClick() }
        layoutSofaLegsExpand.setOnClickListener { toggleSofaLegsExpand() }
        layoutSofaLegsShrink.setOnClickListener { toggleSofaLegsShrink() }
        layoutNeckOpen.setOnClickListener { toggleNeckOpen() }
        layoutNeckClose.setOnClickListener { toggleNeckClose() }
        layoutBackOpen.setOnClickListener { toggleBackOpen() }
        layoutBackClose.setOnClickListener { toggleBackClose() }
        layoutHipOpen.setOnClickListener { toggleHipOpen() }
        layoutHipClose.setOnClickListener { toggleHipClose() }
        layoutShakeOpen.setOnClickListener { toggleShakeOpen() }
        layoutShakeClose.setOnClickListener { toggleShakeClose() }
    }

    /**
     * Closes without touching the bean, so any toggles made in this session are discarded.
     */
    private fun onCancelClick() {
        dismiss()
    }

    private fun onSaveClick() {
        save()
    }

    /**
     * Each toggle pair follows one rule: tapping a selected option clears it, and tapping an
     * unselected one selects it and clears its partner. At most one of a pair is on, and both may
     * be off, which leaves that port out of the saved commands. With fold selected, tapping expand
     * gives expand on and fold off; tapping expand again leaves both off.
     */
    private fun toggleSofaLegsExpand() {
        if (imageSofaLegsExpand.isSelected) {
            imageSofaLegsExpand.isSelected = false
        } else {
            imageSofaLegsExpand.isSelected = true
            imageSofaLegsShrink.isSelected = false
        }
    }

    private fun toggleSofaLegsShrink() {
        if (imageSofaLegsShrink.isSelected) {
            imageSofaLegsShrink.isSelected = false
        } else {
            imageSofaLegsShrink.isSelected = true
            imageSofaLegsExpand.isSelected = false
        }
    }

    /**
     * The neck, back, hip and shake toggles below repeat the same pair rule for their own images.
     */
    private fun toggleNeckOpen() {
        if (imageNeckOpen.isSelected) {
            imageNeckOpen.isSelected = false
        } else {
            imageNeckOpen.isSelected = true
            imageNeckClose.isSelected = false
        }
    }

    private fun toggleNeckClose() {
        if (imageNeckClose.isSelected) {
            imageNeckClose.isSelected = false
        } else {
            imageNeckClose.isSelected = true
            imageNeckOpen.isSelected = false
        }
    }

    private fun toggleBackOpen() {
        if (imageBackOpen.isSelected) {
            imageBackOpen.isSelected = false
        } else {
            imageBackOpen.isSelected = true
            imageBackClose.isSelected = false
        }
    }

    private fun toggleBackClose() {
        if (imageBackClose.isSelected) {
            imageBackClose.isSelected = false
        } else {
            imageBackClose.isSelected = true
            imageBackOpen.isSelected = false
        }
    }

    private fun toggleHipOpen() {
        if (imageHipOpen.isSelected) {
            imageHipOpen.isSelected = false
        } else {
            imageHipOpen.isSelected = true
            imageHipClose.isSelected = false
        }
    }

    private fun toggleHipClose() {
        if (imageHipClose.isSelected) {
            imageHipClose.isSelected = false
        } else {
            imageHipClose.isSelected = true
            imageHipOpen.isSelected = false
        }
    }

    private fun toggleShakeOpen() {
        if (imageShakeOpen.isSelected) {
            imageShakeOpen.isSelected = false
        } else {
            imageShakeOpen.isSelected = true
            imageShakeClose.isSelected = false
        }
    }

    private fun toggleShakeClose() {
        if (imageShakeClose.isSelected) {
            imageShakeClose.isSelected = false
        } else {
            imageShakeClose.isSelected = true
            imageShakeOpen.isSelected = false
        }
    }

    /**
     * Builds the command list in fixed port order, 1 to 5, one pair at a time; within a pair the
     * open or expand branch is tested first, so if both flags are set only that one is written.
     */
    private fun save() {
        // 检查是否至少选择了一个
        val anySelected = imageSofaLegsExpand.isSelected || imageSofaLegsShrink.isSelected ||
                imageNeckOpen.isSelected || imageNeckClose.isSelected ||
                imageBackOpen.isSelected || imageBackClose.isSelected ||
                imageHipOpen.isSelected || imageHipClose.isSelected ||
                imageShakeOpen.isSelected || imageShakeClose.isSelected

        // With nothing selected the toast shows and the dialog stays open; the bean is left
        // unchanged.
        if (!anySelected) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show()
            return
        }

        // Starts empty on each save, so the stored JSON is replaced as a whole, not merged with
        // earlier entries.
        val jsonArray = org.json.JSONArray()

        // 收集所有选中的命令
        // Port 1: 沙发腿展开/收拢
        if (imageSofaLegsExpand.isSelected) {
            // 沙发腿展开: port=1, cmd="folden", interfaceSwitch="unfold"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 1) {
                    // One object is written per sub bean whose port matches. Two sub beans on port
                    // 1 give two entries, and no sub bean on that port gives none even though the
                    // option was chosen. Example: expand legs plus close neck, with a port 1 sub
                    // bean whose bits are [X, Y] and a port 4 sub bean with bits [P, Q], gives
                    // [{port 1, "folden", "unfold", bit X}, {port 4, "onoff", "off", bit Q}].
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 1)
                        put("cmd", "folden")
                        put("interfaceSwitch", "unfold")
                        put("subElectricName", subBean.subElectricName)
                        // Expand or open choices use bit entry 0 and fold or close choices use
                        // entry 1, so the list must hold at least that many entries or the lookup
                        // throws IndexOutOfBoundsException.
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).bitElectricName)
                    }
                    // After the entry is added, the matching bit bean gets setBindOperate(1); the
                    // bits of options that are not selected are left as they were.
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        } else if (imageSofaLegsShrink.isSelected) {
            // 沙发腿收拢: port=1, cmd="folden", interfaceSwitch="fold"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 1) {
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 1)
                        put("cmd", "folden")
                        put("interfaceSwitch", "fold")
                        put("subElectricName", subBean.subElectricName)
                        // Fold reads bit entry 1, so each port 1 sub bean needs at least two bit
                        // entries.
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        }

        // Port 2: 臀部
        if (imageHipOpen.isSelected) {
            // 臀部打开: port=2, cmd="onoff", interfaceSwitch="on"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 2) {
                    // Ports 2 to 5 use cmd "onoff" with "on" or "off", the same values
                    // restoreSelectedStates compares against.
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 2)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "on")
                        put("subElectricName", subBean.subElectricName)
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        } else if (imageHipClose.isSelected) {
            // 臀部关闭: port=2, cmd="onoff", interfaceSwitch="off"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 2) {
                    // Close for the hip port reads bit entry 1, the same as fold for port 1.
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 2)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "off")
                        put("subElectricName", subBean.subElectricName)
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        }

        // Port 3: 背部
        if (imageBackOpen.isSelected) {
            // 背部打开: port=3, cmd="onoff", interfaceSwitch="on"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 3) {
                    // The back port follows the hip pattern exactly, only with port 3.
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 3)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "on")
                        put("subElectricName", subBean.subElectricName)
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        } else if (imageBackClose.isSelected) {
            // 背部关闭: port=3, cmd="onoff", interfaceSwitch="off"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 3) {
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 3)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "off")
                        put("subElectricName", subBean.subElectricName)
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        }

        // Port 4: 颈部
        if (imageNeckOpen.isSelected) {
            // 颈部打开: port=4, cmd="onoff", interfaceSwitch="on"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 4) {
                    // The neck port follows the same pattern with port 4, matching the port 4
                    // branch in restoreSelectedStates.
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 4)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "on")
                        put("subElectricName", subBean.subElectricName)
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        } else if (imageNeckClose.isSelected) {
            // 颈部关闭: port=4, cmd="onoff", interfaceSwitch="off"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 4) {
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 4)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "off")
                        put("subElectricName", subBean.subElectricName)
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        }

        // Port 5: 摇动
        if (imageShakeOpen.isSelected) {
            // 摇动打开: port=5, cmd="onoff", interfaceSwitch="on"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 5) {
                    // The shake port follows the same pattern with port 5, the last port written.
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 5)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "on")
                        put("subElectricName", subBean.subElectricName)
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[0] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        } else if (imageShakeClose.isSelected) {
            // 摇动关闭: port=5, cmd="onoff", interfaceSwitch="off"
            selectElectricBean.selectElectricSubBeanList.forEach { subBean ->
                if (subBean.port == 5) {
                    val jsonObject = org.json.JSONObject().apply {
                        put("port", 5)
                        put("cmd", "onoff")
                        put("interfaceSwitch", "off")
                        put("subElectricName", subBean.subElectricName)
                        put("bitElectricName", (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).bitElectricName)
                    }
                    jsonArray.put(jsonObject)
                    (subBean.selectElectricSubBitBeanList[1] as SelectElectricSubBitBean).setBindOperate(1)
                }
            }
        }

        // Marks the bean so restoreSelectedStates recognizes and reloads this JSON the next time
        // the dialog opens for it.
        selectElectricBean.interfaceSwitch = "wifiCmd"
        selectElectricBean.setJson(jsonArray.toString())

        // The listener receives the same bean instance that was just changed, not a new one.
        selectCommandListener?.select(selectElectricBean)
        // Dismissed only after the listener returns, so the listener runs while the sheet is still
        // showing.
        dismiss()
    }
}
