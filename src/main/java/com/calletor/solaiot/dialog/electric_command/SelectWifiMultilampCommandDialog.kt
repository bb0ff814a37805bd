/*
 * Builds a bottom-sheet dialog for choosing on/off commands for one electric device with up to
 * three sub-device ports, and turns the choice into a JSON command array. onCreate binds the
 * views, wires the click handlers, and then rebuilds the UI from the bean's sub-device list and
 * any earlier saved JSON. The click handlers only toggle the selected state of the images, and
 * those flags are the dialog's whole selection state. save() reads the flags back, writes
 * bindOperate, interfaceSwitch and json onto the same bean passed to the constructor, and hands
 * that bean to the listener.
 */
package com.calletor.solaiot.dialog.electric_command

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.SelectElectricBean
import com.calletor.solaiot.listener.SelectCommandListener
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONArray
import org.json.JSONObject

/**
 * Mutates the bean it is given instead of copying it, so the caller sees the new bindOperate,
 * interfaceSwitch and json values on its own object once save runs.
 */
class SelectWifiMultilampCommandDialog(
    context: Context,
    val selectElectricBean: SelectElectricBean,
) : BottomPopupView(context) {

    /**
     * Every lateinit view below is assigned only in initView; reading one before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvCancel: TextView
    lateinit var tvSave: TextView

    lateinit var tvElectricName: TextView

    // 电器
    lateinit var layoutElectricAllOpen: LinearLayout
    /**
     * The selected state of this image and its all-close partner is the whole-device choice; at
     * most one of the pair is selected at a time.
     */
    lateinit var imageElectricAllOpen: ImageView
    lateinit var layoutElectricAllClose: LinearLayout
    lateinit var imageElectricAllClose: ImageView

    // 第一个节点
    lateinit var layoutNode1: LinearLayout
    /**
     * Filled from the sub-device whose port is 1 when selections are restored.
     */
    lateinit var tvNode1Name: TextView

    /**
     * Bit1 stands for "on" and Bit2 for "off" on port 1, as save shows; the click handlers keep at
     * most one of them selected.
     */
    lateinit var layoutNode1Bit1: LinearLayout
    lateinit var imageNode1Bit1: ImageView
    lateinit var layoutNode1Bit2: LinearLayout
    lateinit var imageNode1Bit2: ImageView

    // 第二个节点
    lateinit var layoutNode2: LinearLayout
    lateinit var tvNode2Name: TextView

    lateinit var layoutNode2Bit1: LinearLayout
    lateinit var imageNode2Bit1: ImageView
    lateinit var layoutNode2Bit2: LinearLayout
    lateinit var imageNode2Bit2: ImageView

    // 第三个节点
    lateinit var layoutNode3: LinearLayout
    lateinit var tvNode3Name: TextView

    lateinit var layoutNode3Bit1: LinearLayout
    lateinit var imageNode3Bit1: ImageView
    lateinit var layoutNode3Bit2: LinearLayout
    lateinit var imageNode3Bit2: ImageView

    /**
     * Optional; when null, save still updates the bean and dismisses, but no one is told.
     */
    private var selectCommandListener: SelectCommandListener? = null

    fun setSelectCommandListener(selectCommandListener: SelectCommandListener?) {
        this.selectCommandListener = selectCommandListener
    }

    /**
     * The layout must contain every id looked up in initView, or findViewById returns null and the
     * assignment to a non-null lateinit fails.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_wifi_multilamp_command
    }

    /**
     * Fixed sheet height of 400 dp, converted to pixels for the current screen density.
     */
    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(400F)
    }

    /**
     * initView must run first, because both initListener and restoreSelection read the lateinit
     * views it assigns.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        restoreSelection()
    }

    /**
     * Bound function references let each layout row handle taps for its image, so the tap target
     * is the whole row rather than only the icon.
     */
    private fun initListener() {
        tvCancel.setOnClickListener(::onCancelClick)
        tvSave.setOnClickListener(::onSaveClick)

        layoutNode1Bit1.setOnClickListener(::onNode1Bit1Click)
        layoutNode1Bit2.setOnClickListener(::onNode1Bit2Click)

        layoutNode2Bit1.setOnClickListener(::onNode2Bit1Click)
        layoutNode2Bit2.setOnClickListener(::onNode2Bit2Click)

        layoutNode3Bit1.setOnClickListener(::onNode3Bit1Click)
        layoutNode3Bit2.setOnClickListener(::onNode3Bit2Click)

        layoutElectricAllOpen.setOnClickListener(::onElectricAllOpenClick)
        layoutElectricAllClose.setOnClickListener(::onElectricAllCloseClick)
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)

        tvElectricName = findViewById(R.id.tv_electric_name)

        // 电器
        layoutElectricAllOpen = findViewById(R.id.layout_electric_all_open)
        imageElectricAllOpen = findViewById(R.id.image_electric_all_open)
        layoutElectricAllClose = findViewById(R.id.layout_electric_all_close)
        imageElectricAllClose = findViewById(R.id.image_electric_all_close)

        // 第一个节点
        layoutNode1 = findViewById(R.id.layout_node_1)
        tvNode1Name = findViewById(R.id.tv_node_1_name)

        layoutNode1Bit1 = findViewById(R.id.layout_node_1_bit_1)
        imageNode1Bit1 = findViewById(R.id.image_node_1_bit_1)
        layoutNode1Bit2 = findViewById(R.id.layout_node_1_bit_2)
        imageNode1Bit2 = findViewById(R.id.image_node_1_bit_2)

        // 第二个节点
        layoutNode2 = findViewById(R.id.layout_node_2)
        tvNode2Name = findViewById(R.id.tv_node_2_name)

        layoutNode2Bit1 = findViewById(R.id.layout_node_2_bit_1)
        imageNode2Bit1 = findViewById(R.id.image_node_2_bit_1)
        layoutNode2Bit2 = findViewById(R.id.layout_node_2_bit_2)
        imageNode2Bit2 = findViewById(R.id.image_node_2_bit_2)

        // 第三个节点
        layoutNode3 = findViewById(R.id.layout_node_3)
        tvNode3Name = findViewById(R.id.tv_node_3_name)

        layoutNode3Bit1 = findViewById(R.id.layout_node_3_bit_1)
        imageNode3Bit1 = findViewById(R.id.image_node_3_bit_1)
        layoutNode3Bit2 = findViewById(R.id.layout_node_3_bit_2)
        imageNode3Bit2 = findViewById(R.id.image_node_3_bit_2)

        // The title is set once, so later changes to electricName are not shown while the dialog
        // is open.
        tvElectricName.text = selectElectricBean.electricName
    }

    /**
     * 取消点击事件
     *
     * @param view View
     */
    fun onCancelClick(view: View) {
        // Leaves the bean untouched, so cancelling throws away every toggle made in this session.
        dismiss()
    }

    /**
     * 保存点击事件
     *
     * @param view View
     */
    fun onSaveClick(view: View) {
        save()
    }

    /**
     * Tapping a selected option clears it, and tapping an unselected one selects it and clears its
     * partner. Any node choice also clears both whole-device options, so node and whole-device
     * commands never mix.
     */
    fun onNode1Bit1Click(view: View) {
        if (imageNode1Bit1.isSelected) {
            imageNode1Bit1.isSelected = false
        } else {
            imageNode1Bit1.isSelected = true
            imageNode1Bit2.isSelected = false
        }
        // Both whole-device flags are cleared even when this tap only unselected the node option.
        imageElectricAllOpen.isSelected = false
        imageElectricAllClose.isSelected = false
    }

    /**
     * Mirrors onNode1Bit1Click with the roles of the two images swapped; the handlers for nodes 2
     * and 3 below follow the same pattern.
     */
    fun onNode1Bit2Click(view: View) {
        if (imageNode1Bit2.isSelected) {
            imageNode1Bit2.isSelected = false
        } else {
            imageNode1Bit2.isSelected = true
            imageNode1Bit1.isSelected = false
        }
        imageElectricAllOpen.isSelected = false
        imageElectricAllClose.isSelected = false
    }

    fun onNode2Bit1Click(view: View) {
        if (imageNode2Bit1.isSelected) {
            imageNode2Bit1.isSelected = false
        } else {
            imageNode2Bit1.isSelected = true
            imageNode2Bit2.isSelected = false
        }
        imageElectricAllOpen.isSelected = false
        imageElectricAllClose.isSelected = false
    }

    fun onNode2Bit2Click(view: View) {
        if (imageNode2Bit2.isSelected) {
            imageNode2Bit2.isSelected = false
        } else {
            imageNode2Bit2.isSelected = true
            imageNode2Bit1.isSelected = false
        }
        imageElectricAllOpen.isSelected = false
        imageElectricAllClose.isSelected = false
    }

    fun onNode3Bit1Click(view: View) {
        if (imageNode3Bit1.isSelected) {
            imageNode3Bit1.isSelected = false
        } else {
            imageNode3Bit1.isSelected = true
            imageNode3Bit2.isSelected = false
        }
        imageElectricAllOpen.isSelected = false
        imageElectricAllClose.isSelected = false
    }

    fun onNode3Bit2Click(view: View) {
        if (imageNode3Bit2.isSelected) {
            imageNode3Bit2.isSelected = false
        } else {
            imageNode3Bit2.isSelected = true
            imageNode3Bit1.isSelected = false
        }
        imageElectricAllOpen.isSelected = false
        imageElectricAllClose.isSelected = false
    }

    /**
     * Toggles all-open against all-close in the same way as a node pair.
     */
    fun onElectricAllOpenClick(view: View) {
        // 电器全开
        if (imageElectricAllOpen.isSelected) {
            imageElectricAllOpen.isSelected = false
        } else {
            imageElectricAllOpen.isSelected = true
            imageElectricAllClose.isSelected = false
        }
        // Every node option is cleared even when this tap only unselected all-open, so after any
        // whole-device tap no node option is selected.
        imageNode1Bit1.isSelected = false
        imageNode1Bit2.isSelected = false
        imageNode2Bit1.isSelected = false
        imageNode2Bit2.isSelected = false
        imageNode3Bit1.isSelected = false
        imageNode3Bit2.isSelected = false
    }

    fun onElectricAllCloseClick(view: View) {
        // 电器全关
        if (imageElectricAllClose.isSelected) {
            imageElectricAllClose.isSelected = false
        } else {
            imageElectricAllClose.isSelected = true
            imageElectricAllOpen.isSelected = false
        }
        imageNode1Bit1.isSelected = false
        imageNode1Bit2.isSelected = false
        imageNode2Bit1.isSelected = false
        imageNode2Bit2.isSelected = false
        imageNode3Bit1.isSelected = false
        imageNode3Bit2.isSelected = false
    }

    /**
     * Example: with only node 1 "on" selected and a single port-1 sub-device named "Lamp", the
     * stored json is [{"port":1,"cmd":"onoff","interfaceSwitch":"on","subElectricName":"Lamp"}],
     * and only that sub-device ends with bindOperate 1.
     */
    private fun save() {
        // With nothing selected, the method stops here and leaves the bean unchanged.
        if (!imageNode1Bit1.isSelected
            && !imageNode1Bit2.isSelected
            && !imageNode2Bit1.isSelected
            && !imageNode2Bit2.isSelected
            && !imageNode3Bit1.isSelected
            && !imageNode3Bit2.isSelected
            && !imageElectricAllOpen.isSelected
            && !imageElectricAllClose.isSelected
        ) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show()
            return
        }
        val jsonCmdArray = JSONArray()
        // Every sub-device starts at 0 here, so only those the commands below touch end up as 1.
        selectElectricBean.selectElectricSubBeanList?.forEach { it.bindOperate = 0 }
        // A whole-device command is one entry with port 0 and an empty interfaceSwitch, and it
        // marks every sub-device as bound. The click handlers prevent it from appearing together
        // with node entries.
        if (imageElectricAllOpen.isSelected) {
            // 电器全开
            for (bean in selectElectricBean.selectElectricSubBeanList) {
                bean.bindOperate = 1
            }
            val obj = JSONObject()
            obj.put("port", 0)
            obj.put("cmd", "switchon")
            obj.put("interfaceSwitch", "")
            jsonCmdArray.put(obj)
        } else if (imageElectricAllClose.isSelected) {
            // 电器全关
            for (bean in selectElectricBean.selectElectricSubBeanList) {
                bean.bindOperate = 1
            }
            val obj = JSONObject()
            obj.put("port", 0)
            obj.put("cmd", "switchoff")
            obj.put("interfaceSwitch", "")
            jsonCmdArray.put(obj)
        }
        // Adds one entry for each sub-device on port 1. If several share that port, each gets its
        // own entry. If none has it, the selection adds nothing to the array.
        if (imageNode1Bit1.isSelected) {
            for (bean in selectElectricBean.selectElectricSubBeanList) {
                // Matching is by port number alone; hideFlag is ignored here, so a port whose row
                // is hidden can still receive a command if its option was selected before.
                if (bean.port == 1) {
                    val obj = JSONObject()
                    obj.put("port", 1)
                    obj.put("cmd", "onoff")
                    obj.put("interfaceSwitch", "on")
                    obj.put("subElectricName", bean.subElectricName)
                    jsonCmdArray.put(obj)
                    bean.bindOperate = 1
                }
            }
        } else if (imageNode1Bit2.isSelected) {
            for (bean in selectElectricBean.selectElectricSubBeanList) {
                if (bean.port == 1) {
                    val obj = JSONObject()
                    obj.put("port", 1)
                    obj.put("cmd", "onoff")
                    obj.put("interfaceSwitch", "off")
                    obj.put("subElectricName", bean.subElectricName)
                    jsonCmdArray.put(obj)
                    bean.bindOperate = 1
                }
            }
        }

        // Same as the port 1 block, for port 2.
        if (imageNode2Bit1.isSelected) {
            for (bean in selectElectricBean.selectElectricSubBeanList) {
                if (bean.port == 2) {
                    val obj = JSONObject()
                    obj.put("port", 2)
                    obj.put("cmd", "onoff")
                    obj.put("interfaceSwitch", "on")
                    obj.put("subElectricName", bean.subElectricName)
                    jsonCmdArray.put(obj)
                    bean.bindOperate = 1
                }
            }
        } else if (imageNode2Bit2.isSelected) {
            for (bean in selectElectricBean.selectElectricSubBeanList) {
                if (bean.port == 2) {
                    val obj = JSONObject()
                    obj.put("port", 2)
                    obj.put("cmd", "onoff")
                    obj.put("interfaceSwitch", "off")
                    obj.put("subElectricName", bean.subElectricName)
                    jsonCmdArray.put(obj)
                    bean.bindOperate = 1
                }
            }
        }

        // Same as the port 1 block, for port 3.
        if (imageNode3Bit1.isSelected) {
            for (bean in selectElectricBean.selectElectricSubBeanList) {
                if (bean.port == 3) {
                    val obj = JSONObject()
                    obj.put("port", 3)
                    obj.put("cmd", "onoff")
                    obj.put("interfaceSwitch", "on")
                    obj.put("subElectricName", bean.subElectricName)
                    jsonCmdArray.put(obj)
                    bean.bindOperate = 1
                }
            }
        } else if (imageNode3Bit2.isSelected) {
            for (bean in selectElectricBean.selectElectricSubBeanList) {
                if (bean.port == 3) {
                    val obj = JSONObject()
                    obj.put("port", 3)
                    obj.put("cmd", "onoff")
                    obj.put("interfaceSwitch", "off")
                    obj.put("subElectricName", bean.subElectricName)
                    jsonCmdArray.put(obj)
                    bean.bindOperate = 1
                }
            }
        }

        // restoreSelection only parses json when this marker is set, so a later reopen recognises
        // the array written here.
        selectElectricBean.interfaceSwitch = "wifiCmd"
        // A valid selection that matches no sub-device port still stores "[]".
        selectElectricBean.json = jsonCmdArray.toString()

        // The listener gets the same bean instance this dialog changed.
        selectCommandListener?.select(selectElectricBean)
        dismiss()
    }

    /**
     * 复原选择情况
     */
    private fun restoreSelection() {
        // Node rows are driven by sub-device data. A port outside 1 to 3 is ignored, and a node
        // whose port is absent keeps the layout's own visibility and name.
        val selectElectricSubBeanList = selectElectricBean.selectElectricSubBeanList
        if (selectElectricSubBeanList != null) {
            for (bean in selectElectricSubBeanList) {
                when (bean.port) {
                    1 -> {
                        // A row is shown only when hideFlag equals 1, and any other value hides
                        // it. If two sub-devices share a port, the later one in the list wins.
                        layoutNode1.visibility = if (bean.hideFlag == 1) View.VISIBLE else View.GONE
                        tvNode1Name.text = bean.subElectricName
                    }

                    2 -> {
                        layoutNode2.visibility = if (bean.hideFlag == 1) View.VISIBLE else View.GONE
                        tvNode2Name.text = bean.subElectricName
                    }

                    3 -> {
                        layoutNode3.visibility = if (bean.hideFlag == 1) View.VISIBLE else View.GONE
                        tvNode3Name.text = bean.subElectricName
                    }
                }
            }
        }

        // JSON stored under any other interfaceSwitch value is not parsed, so all options start
        // unselected.
        if (selectElectricBean.interfaceSwitch == "wifiCmd" && selectElectricBean.json != null) {
            val json = selectElectricBean.json
            // An empty string returns early, so the JSONArray constructor never sees it.
            if (json.isEmpty()) {
                return
            }
            // The JSONArray constructor throws JSONException if the stored text is not a valid
            // array.
            val jsonArray = JSONArray(selectElectricBean.json)
            for (index in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.optJSONObject(index)

                // optInt gives 0 when "port" is missing, so such an "onoff" entry matches none of
                // ports 1 to 3.
                val jsonPort = jsonObj.optInt("port")
                val jsonCmd = jsonObj.optString("cmd")
                // optString gives an empty string when the key is missing, and anything other than
                // "on" selects the off option below.
                val interfaceSwitch = jsonObj.optString("interfaceSwitch")

                // Flags are only ever set to true here, never cleared. The views start unselected,
                // so the restored state is the union of all entries.
                when (jsonCmd) {
                    "switchon" -> {
                        imageElectricAllOpen.isSelected = true
                    }

                    "switchoff" -> {
                        imageElectricAllClose.isSelected = true
                    }

                    "onoff" -> {
                        // Example: {"port":2,"cmd":"onoff","interfaceSwitch":"off"} selects
                        // imageNode2Bit2 only.
                        if (jsonPort == 1) {
                            if (interfaceSwitch == "on") {
                                imageNode1Bit1.isSelected = true
                            } else {
                                imageNode1Bit2.isSelected = true
                            }
                        }
                        if (jsonPort == 2) {
                            if (interfaceSwitch == "on") {
                                imageNode2Bit1.isSelected = true
                            } else {
                                imageNode2Bit2.isSelected = true
                            }
                        }
                        if (jsonPort == 3) {
                            if (interfaceSwitch == "on") {
                                imageNode3Bit1.isSelected = true
                            } else {
                                imageNode3Bit2.isSelected = true
                            }
                        }
                    }
                }
            }
        }
    }
}
