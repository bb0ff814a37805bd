/*
 * Shows a bottom popup where the user picks at most one of up, down or stop for each of six nodes,
 * then writes that choice back into the SelectElectricBean it was given. onCreate binds a fixed
 * set of views and wires the click rules. It then labels and shows or hides nodes and rows from
 * the bean's sub-beans, and re-selects rows from a JSON command list saved earlier. Selection
 * lives only in each row image's isSelected flag. On save those flags become a JSON array of port
 * and command entries, the sub-bit beans' bindOperate values are rewritten, and the same bean goes
 * to the listener before the popup closes.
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
import com.calletor.solaiot.bean.electric.SelectElectricSubBean
import com.calletor.solaiot.bean.electric.SelectElectricSubBitBean
import com.calletor.solaiot.listener.SelectCommandListener
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONArray
import org.json.JSONObject

/**
 * selectElectricBean is read when the popup is created and changed in place by save. The caller
 * that passed it in sees the new interfaceSwitch, json and bindOperate values even without a
 * listener.
 */
class SelectWifiCareBedCommandDialog(context: Context, val selectElectricBean: SelectElectricBean) : BottomPopupView(context) {

    /**
     * Cancel and save actions in the popup's header row. Their handlers are attached in
     * initListener.
     */
    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView

    /**
     * Views for node 1: a node layout, its name label, and three bit rows, each made of a
     * clickable layout, a label and an image. The image's isSelected is the row's whole selection
     * state. Bit 1 stands for up, bit 2 for down and bit 3 for stop, as read back in
     * applyElectricState and written in save.
     */
    private lateinit var layoutNode1: LinearLayout
    private lateinit var tvNode1Name: TextView
    private lateinit var layoutNode1Bit1: LinearLayout
    private lateinit var tvNode1Bit1Name: TextView
    private lateinit var imageNode1Bit1: ImageView
    private lateinit var layoutNode1Bit2: LinearLayout
    private lateinit var tvNode1Bit2Name: TextView
    private lateinit var imageNode1Bit2: ImageView
    private lateinit var layoutNode1Bit3: LinearLayout
    private lateinit var tvNode1Bit3Name: TextView
    private lateinit var imageNode1Bit3: ImageView

    /**
     * Node 2 views, built the same way as node 1's and matched to sub-beans whose port is 2.
     */
    private lateinit var layoutNode2: LinearLayout
    private lateinit var tvNode2Name: TextView
    private lateinit var layoutNode2Bit1: LinearLayout
    private lateinit var tvNode2Bit1Name: TextView
    private lateinit var imageNode2Bit1: ImageView
    private lateinit var layoutNode2Bit2: LinearLayout
    private lateinit var tvNode2Bit2Name: TextView
    private lateinit var imageNode2Bit2: ImageView
    private lateinit var layoutNode2Bit3: LinearLayout
    private lateinit var tvNode2Bit3Name: TextView
    private lateinit var imageNode2Bit3: ImageView

    /**
     * Node 3 views, matched to port 3.
     */
    private lateinit var layoutNode3: LinearLayout
    private lateinit var tvNode3Name: TextView
    private lateinit var layoutNode3Bit1: LinearLayout
    private lateinit var tvNode3Bit1Name: TextView
    private lateinit var imageNode3Bit1: ImageView
    private lateinit var layoutNode3Bit2: LinearLayout
    private lateinit var tvNode3Bit2Name: TextView
    private lateinit var imageNode3Bit2: ImageView
    private lateinit var layoutNode3Bit3: LinearLayout
    private lateinit var tvNode3Bit3Name: TextView
    private lateinit var imageNode3Bit3: ImageView

    /**
     * Node 4 views, matched to port 4.
     */
    private lateinit var layoutNode4: LinearLayout
    private lateinit var tvNode4Name: TextView
    private lateinit var layoutNode4Bit1: LinearLayout
    private lateinit var tvNode4Bit1Name: TextView
    private lateinit var imageNode4Bit1: ImageView
    private lateinit var layoutNode4Bit2: LinearLayout
    private lateinit var tvNode4Bit2Name: TextView
    private lateinit var imageNode4Bit2: ImageView
    private lateinit var layoutNode4Bit3: LinearLayout
    private lateinit var tvNode4Bit3Name: TextView
    private lateinit var imageNode4Bit3: ImageView

    /**
     * Node 5 views, matched to port 5.
     */
    private lateinit var layoutNode5: LinearLayout
    private lateinit var tvNode5Name: TextView
    private lateinit var layoutNode5Bit1: LinearLayout
    private lateinit var tvNode5Bit1Name: TextView
    private lateinit var imageNode5Bit1: ImageView
    private lateinit var layoutNode5Bit2: LinearLayout
    private lateinit var tvNode5Bit2Name: TextView
    private lateinit var imageNode5Bit2: ImageView
    private lateinit var layoutNode5Bit3: LinearLayout
    private lateinit var tvNode5Bit3Name: TextView
    private lateinit var imageNode5Bit3: ImageView

    /**
     * Node 6 views, matched to port 6.
     */
    private lateinit var layoutNode6: LinearLayout
    private lateinit var tvNode6Name: TextView
    private lateinit var layoutNode6Bit1: LinearLayout
    private lateinit var tvNode6Bit1Name: TextView
    private lateinit var imageNode6Bit1: ImageView
    private lateinit var layoutNode6Bit2: LinearLayout
    private lateinit var tvNode6Bit2Name: TextView
    private lateinit var imageNode6Bit2: ImageView
    private lateinit var layoutNode6Bit3: LinearLayout
    private lateinit var tvNode6Bit3Name: TextView
    private lateinit var imageNode6Bit3: ImageView

    /**
     * Stays null unless setSelectCommandListener is called. In that case save still updates the
     * bean and dismisses, but nobody is notified.
     */
    private var selectCommandListener: SelectCommandListener? = null

    /**
     * The listener is only read inside save, so it can be set before or after the popup is shown,
     * as long as that happens before the user taps save.
     */
    fun setSelectCommandListener(selectCommandListener: SelectCommandListener?) {
        this.selectCommandListener = selectCommandListener
    }

    /**
     * This layout must contain every id looked up in initView, since each lookup fills a non-null
     * lateinit field.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_select_wifi_care_bed_command

    /**
     * Fixed height of 500 dp, turned into pixels for the screen density. For example, at density
     * 3.0 it becomes 1500 px.
     */
    override fun getPopupHeight(): Int = SizeUtils.dp2px(500f)

    /**
     * initView must run first, because the listeners and the state pass both use the lateinit view
     * fields. applyElectricState sets isSelected directly and does not go through the click
     * handlers, so the restored state does not depend on the listeners already being attached.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        applyElectricState()
    }

    /**
     * Fills every view field from the inflated layout. Reading any of these fields before this
     * runs throws UninitializedPropertyAccessException, because they are lateinit.
     */
    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)

        // For each node, the layout, the name label, and then the three rows in bit order. Each
        // row is a clickable layout plus its label and image.
        layoutNode1 = findViewById(R.id.layout_node_1)
        tvNode1Name = findViewById(R.id.tv_node_1_name)
        layoutNode1Bit1 = findViewById(R.id.layout_node_1_bit_1)
        tvNode1Bit1Name = findViewById(R.id.tv_node_1_bit_1_name)
        imageNode1Bit1 = findViewById(R.id.image_node_1_bit_1)
        layoutNode1Bit2 = findViewById(R.id.layout_node_1_bit_2)
        tvNode1Bit2Name = findViewById(R.id.tv_node_1_bit_2_name)
        imageNode1Bit2 = findViewById(R.id.image_node_1_bit_2)
        layoutNode1Bit3 = findViewById(R.id.layout_node_1_bit_3)
        tvNode1Bit3Name = findViewById(R.id.tv_node_1_bit_3_name)
        imageNode1Bit3 = findViewById(R.id.image_node_1_bit_3)

        layoutNode2 = findViewById(R.id.layout_node_2)
        tvNode2Name = findViewById(R.id.tv_node_2_name)
        layoutNode2Bit1 = findViewById(R.id.layout_node_2_bit_1)
        tvNode2Bit1Name = findViewById(R.id.tv_node_2_bit_1_name)
        imageNode2Bit1 = findViewById(R.id.image_node_2_bit_1)
        layoutNode2Bit2 = findViewById(R.id.layout_node_2_bit_2)
        tvNode2Bit2Name = findViewById(R.id.tv_node_2_bit_2_name)
        imageNode2Bit2 = findViewById(R.id.image_node_2_bit_2)
        layoutNode2Bit3 = findViewById(R.id.layout_node_2_bit_3)
        tvNode2Bit3Name = findViewById(R.id.tv_node_2_bit_3_name)
        imageNode2Bit3 = findViewById(R.id.image_node_2_bit_3)

        layoutNode3 = findViewById(R.id.layout_node_3)
        tvNode3Name = findViewById(R.id.tv_node_3_name)
        layoutNode3Bit1 = findViewById(R.id.layout_node_3_bit_1)
        tvNode3Bit1Name = findViewById(R.id.tv_node_3_bit_1_name)
        imageNode3Bit1 = findViewById(R.id.image_node_3_bit_1)
        layoutNode3Bit2 = findViewById(R.id.layout_node_3_bit_2)
        tvNode3Bit2Name = findViewById(R.id.tv_node_3_bit_2_name)
        imageNode3Bit2 = findViewById(R.id.image_node_3_bit_2)
        layoutNode3Bit3 = findViewById(R.id.layout_node_3_bit_3)
        tvNode3Bit3Name = findViewById(R.id.tv_node_3_bit_3_name)
        imageNode3Bit3 = findViewById(R.id.image_node_3_bit_3)

        layoutNode4 = findViewById(R.id.layout_node_4)
        tvNode4Name = findViewById(R.id.tv_node_4_name)
        layoutNode4Bit1 = findViewById(R.id.layout_node_4_bit_1)
        tvNode4Bit1Name = findViewById(R.id.tv_node_4_bit_1_name)
        imageNode4Bit1 = findViewById(R.id.image_node_4_bit_1)
        layoutNode4Bit2 = findViewById(R.id.layout_node_4_bit_2)
        tvNode4Bit2Name = findViewById(R.id.tv_node_4_bit_2_name)
        imageNode4Bit2 = findViewById(R.id.image_node_4_bit_2)
        layoutNode4Bit3 = findViewById(R.id.layout_node_4_bit_3)
        tvNode4Bit3Name = findViewById(R.id.tv_node_4_bit_3_name)
        imageNode4Bit3 = findViewById(R.id.image_node_4_bit_3)

        layoutNode5 = findViewById(R.id.layout_node_5)
        tvNode5Name = findViewById(R.id.tv_node_5_name)
        layoutNode5Bit1 = findViewById(R.id.layout_node_5_bit_1)
        tvNode5Bit1Name = findViewById(R.id.tv_node_5_bit_1_name)
        imageNode5Bit1 = findViewById(R.id.image_node_5_bit_1)
        layoutNode5Bit2 = findViewById(R.id.layout_node_5_bit_2)
        tvNode5Bit2Name = findViewById(R.id.tv_node_5_bit_2_name)
        imageNode5Bit2 = findViewById(R.id.image_node_5_bit_2)
        layoutNode5Bit3 = findViewById(R.id.layout_node_5_bit_3)
        tvNode5Bit3Name = findViewById(R.id.tv_node_5_bit_3_name)
        imageNode5Bit3 = findViewById(R.id.image_node_5_bit_3)

        layoutNode6 = findViewById(R.id.layout_node_6)
        tvNode6Name = findViewById(R.id.tv_node_6_name)
        layoutNode6Bit1 = findViewById(R.id.layout_node_6_bit_1)
        tvNode6Bit1Name = findViewById(R.id.tv_node_6_bit_1_name)
        imageNode6Bit1 = findViewById(R.id.image_node_6_bit_1)
        layoutNode6Bit2 = findViewById(R.id.layout_node_6_bit_2)
        tvNode6Bit2Name = findViewById(R.id.tv_node_6_bit_2_name)
        imageNode6Bit2 = findViewById(R.id.image_node_6_bit_2)
        layoutNode6Bit3 = findViewById(R.id.layout_node_6_bit_3)
        tvNode6Bit3Name = findViewById(R.id.tv_node_6_bit_3_name)
        imageNode6Bit3 = findViewById(R.id.image_node_6_bit_3)
    }

    /**
     * Attaches the header actions and the selection rule to all eighteen bit rows. The row layout
     * is the click target, while the state is kept on the image inside it.
     */
    private fun initListener() {
        // Cancel closes without calling the listener and leaves interfaceSwitch, json and
        // bindOperate as they were.
        tvCancel.setOnClickListener { dismiss() }
        // save may refuse to close the popup. It shows a message and returns when nothing is
        // selected.
        tvSave.setOnClickListener { save() }

        // Within a node at most one of up / down / stop is selected; tapping a selected one clears it
        layoutNode1Bit1.setOnClickListener {
            // Example: node 1 has down selected and the user taps up. Up turns on and down and
            // stop turn off. Tapping up again leaves node 1 with nothing selected, and save then
            // writes no entry for it.
            if (imageNode1Bit1.isSelected) {
                imageNode1Bit1.isSelected = false
            } else {
                imageNode1Bit1.isSelected = true
                imageNode1Bit2.isSelected = false
                imageNode1Bit3.isSelected = false
            }
        }
        layoutNode1Bit2.setOnClickListener {
            if (imageNode1Bit2.isSelected) {
                imageNode1Bit2.isSelected = false
            } else {
                imageNode1Bit2.isSelected = true
                imageNode1Bit1.isSelected = false
                imageNode1Bit3.isSelected = false
            }
        }
        layoutNode1Bit3.setOnClickListener {
            if (imageNode1Bit3.isSelected) {
                imageNode1Bit3.isSelected = false
            } else {
                imageNode1Bit3.isSelected = true
                imageNode1Bit1.isSelected = false
                imageNode1Bit2.isSelected = false
            }
        }

        // Node 2 follows the same rule as node 1, using only its own three images, so a choice
        // here never changes another node.
        layoutNode2Bit1.setOnClickListener {
            if (imageNode2Bit1.isSelected) {
                imageNode2Bit1.isSelected = false
            } else {
                imageNode2Bit1.isSelected = true
                imageNode2Bit2.isSelected = false
                imageNode2Bit3.isSelected = false
            }
        }
        layoutNode2Bit2.setOnClickListener {
            if (imageNode2Bit2.isSelected) {
                imageNode2Bit2.isSelected = false
            } else {
                imageNode2Bit2.isSelected = true
                imageNode2Bit1.isSelected = false
                imageNode2Bit3.isSelected = false
            }
        }
        layoutNode2Bit3.setOnClickListener {
            if (imageNode2Bit3.isSelected) {
                imageNode2Bit3.isSelected = false
            } else {
                imageNode2Bit3.isSelected = true
                imageNode2Bit1.isSelected = false
                imageNode2Bit2.isSelected = false
            }
        }

        // Node 3 works the same way. Each handler changes only the images of its own node.
        layoutNode3Bit1.setOnClickListener {
            if (imageNode3Bit1.isSelected) {
                imageNode3Bit1.isSelected = false
            } else {
                imageNode3Bit1.isSelected = true
                imageNode3Bit2.isSelected = false
                imageNode3Bit3.isSelected = false
            }
        }
        layoutNode3Bit2.setOnClickListener {
            if (imageNode3Bit2.isSelected) {
                imageNode3Bit2.isSelected = false
            } else {
                imageNode3Bit2.isSelected = true
                imageNode3Bit1.isSelected = false
                imageNode3Bit3.isSelected = false
            }
        }
        layoutNode3Bit3.setOnClickListener {
            if (imageNode3Bit3.isSelected) {
                imageNode3Bit3.isSelected = false
            } else {
                imageNode3Bit3.isSelected = true
                imageNode3Bit1.isSelected = false
                imageNode3Bit2.isSelected = false
            }
        }

        // Node 4 works the same way. Up is bit 1, down is bit 2 and stop is bit 3.
        layoutNode4Bit1.setOnClickListener {
            if (imageNode4Bit1.isSelected) {
                imageNode4Bit1.isSelected = false
            } else {
                imageNode4Bit1.isSelected = true
                imageNode4Bit2.isSelected = false
                imageNode4Bit3.isSelected = false
            }
        }
        layoutNode4Bit2.setOnClickListener {
            if (imageNode4Bit2.isSelected) {
                imageNode4Bit2.isSelected = false
            } else {
                imageNode4Bit2.isSelected = true
                imageNode4Bit1.isSelected = false
                imageNode4Bit3.isSelected = false
            }
        }
        layoutNode4Bit3.setOnClickListener {
            if (imageNode4Bit3.isSelected) {
                imageNode4Bit3.isSelected = false
            } else {
                imageNode4Bit3.isSelected = true
                imageNode4Bit1.isSelected = false
                imageNode4Bit2.isSelected = false
            }
        }

        // Node 5 works the same way.
        layoutNode5Bit1.setOnClickListener {
            if (imageNode5Bit1.isSelected) {
                imageNode5Bit1.isSelected = false
            } else {
                imageNode5Bit1.isSelected = true
                imageNode5Bit2.isSelected = false
                imageNode5Bit3.isSelected = false
            }
        }
        layoutNode5Bit2.setOnClickListener {
            if (imageNode5Bit2.isSelected) {
                imageNode5Bit2.isSelected = false
            } else {
                imageNode5Bit2.isSelected = true
                imageNode5Bit1.isSelected = false
                imageNode5Bit3.isSelected = false
            }
        }
        layoutNode5Bit3.setOnClickListener {
            if (imageNode5Bit3.isSelected) {
                imageNode5Bit3.isSelected = false
            } else {
                imageNode5Bit3.isSelected = true
                imageNode5Bit1.isSelected = false
                imageNode5Bit2.isSelected = false
            }
        }

        // Node 6 works the same way. After any tap, zero or one of its three images is selected.
        layoutNode6Bit1.setOnClickListener {
            if (imageNode6Bit1.isSelected) {
                imageNode6Bit1.isSelected = false
            } else {
                imageNode6Bit1.isSelected = true
                imageNode6Bit2.isSelected = false
                imageNode6Bit3.isSelected = false
            }
        }
        layoutNode6Bit2.setOnClickListener {
            if (imageNode6Bit2.isSelected) {
                imageNode6Bit2.isSelected = false
            } else {
                imageNode6Bit2.isSelected = true
                imageNode6Bit1.isSelected = false
                imageNode6Bit3.isSelected = false
            }
        }
        layoutNode6Bit3.setOnClickListener {
            if (imageNode6Bit3.isSelected) {
                imageNode6Bit3.isSelected = false
            } else {
                imageNode6Bit3.isSelected = true
                imageNode6Bit1.isSelected = false
                imageNode6Bit2.isSelected = false
            }
        }
    }

    /**
     * Called once from onCreate. The first pass sets node and row visibility and labels from the
     * sub-beans. The second pass turns on row images named in the bean's saved JSON. Nodes with no
     * matching sub-bean keep the visibility and text set in the layout file.
     */
    private fun applyElectricState() {
        // A null sub-bean list shows no nodes.
        for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList() ?: emptyList()) {
            // Port picks the node block by value, not by list position. Ports outside 1 to 6 are
            // skipped, and if two sub-beans share a port the later one's name and visibility win.
            when (bean.getPort()) {
                1 -> {
                    // A hideFlag of 1 shows the node layout; any other value, such as 0, sets it
                    // to GONE.
                    layoutNode1.visibility = if (bean.getHideFlag() == 1) View.VISIBLE else View.GONE
                    tvNode1Name.text = bean.getSubElectricName()
                    // Rows are picked by each sub-bit bean's bitPort value; values other than 1, 2
                    // or 3 are ignored. save addresses the same rows by list position 0, 1 and 2
                    // instead.
                    for (subBean: SelectElectricSubBitBean in bean.getSelectElectricSubBitBeanList()) {
                        when (subBean.getBitPort()) {
                            1 -> {
                                // The same hideFlag rule applies to each row: 1 shows it and
                                // anything else hides it.
                                layoutNode1Bit1.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode1Bit1Name.text = subBean.getBitElectricName()
                            }
                            2 -> {
                                layoutNode1Bit2.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode1Bit2Name.text = subBean.getBitElectricName()
                            }
                            3 -> {
                                layoutNode1Bit3.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode1Bit3Name.text = subBean.getBitElectricName()
                            }
                        }
                    }
                }
                // Port 2 fills the node 2 views in the same way as port 1.
                2 -> {
                    layoutNode2.visibility = if (bean.getHideFlag() == 1) View.VISIBLE else View.GONE
                    tvNode2Name.text = bean.getSubElectricName()
                    for (subBean: SelectElectricSubBitBean in bean.getSelectElectricSubBitBeanList()) {
                        when (subBean.getBitPort()) {
                            1 -> {
                                layoutNode2Bit1.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode2Bit1Name.text = subBean.getBitElectricName()
                            }
                            2 -> {
                                layoutNode2Bit2.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode2Bit2Name.text = subBean.getBitElectricName()
                            }
                            3 -> {
                                layoutNode2Bit3.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode2Bit3Name.text = subBean.getBitElectricName()
                            }
                        }
                    }
                }
                // Port 3 fills the node 3 views.
                3 -> {
                    layoutNode3.visibility = if (bean.getHideFlag() == 1) View.VISIBLE else View.GONE
                    tvNode3Name.text = bean.getSubElectricName()
                    for (subBean: SelectElectricSubBitBean in bean.getSelectElectricSubBitBeanList()) {
                        when (subBean.getBitPort()) {
                            1 -> {
                                layoutNode3Bit1.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode3Bit1Name.text = subBean.getBitElectricName()
                            }
                            2 -> {
                                layoutNode3Bit2.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode3Bit2Name.text = subBean.getBitElectricName()
                            }
                            3 -> {
                                layoutNode3Bit3.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode3Bit3Name.text = subBean.getBitElectricName()
                            }
                        }
                    }
                }
                // Port 4 fills the node 4 views.
                4 -> {
                    layoutNode4.visibility = if (bean.getHideFlag() == 1) View.VISIBLE else View.GONE
                    tvNode4Name.text = bean.getSubElectricName()
                    for (subBean: SelectElectricSubBitBean in bean.getSelectElectricSubBitBeanList()) {
                        when (subBean.getBitPort()) {
                            1 -> {
                                layoutNode4Bit1.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode4Bit1Name.text = subBean.getBitElectricName()
                            }
                            2 -> {
                                layoutNode4Bit2.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode4Bit2Name.text = subBean.getBitElectricName()
                            }
                            3 -> {
                                layoutNode4Bit3.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode4Bit3Name.text = subBean.getBitElectricName()
                            }
                        }
                    }
                }
                // Port 5 fills the node 5 views.
                5 -> {
                    layoutNode5.visibility = if (bean.getHideFlag() == 1) View.VISIBLE else View.GONE
                    tvNode5Name.text = bean.getSubElectricName()
                    for (subBean: SelectElectricSubBitBean in bean.getSelectElectricSubBitBeanList()) {
                        when (subBean.getBitPort()) {
                            1 -> {
                                layoutNode5Bit1.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode5Bit1Name.text = subBean.getBitElectricName()
                            }
                            2 -> {
                                layoutNode5Bit2.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode5Bit2Name.text = subBean.getBitElectricName()
                            }
                            3 -> {
                                layoutNode5Bit3.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode5Bit3Name.text = subBean.getBitElectricName()
                            }
                        }
                    }
                }
                // Port 6 fills the node 6 views.
                6 -> {
                    layoutNode6.visibility = if (bean.getHideFlag() == 1) View.VISIBLE else View.GONE
                    tvNode6Name.text = bean.getSubElectricName()
                    for (subBean: SelectElectricSubBitBean in bean.getSelectElectricSubBitBeanList()) {
                        when (subBean.getBitPort()) {
                            1 -> {
                                layoutNode6Bit1.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode6Bit1Name.text = subBean.getBitElectricName()
                            }
                            2 -> {
                                layoutNode6Bit2.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode6Bit2Name.text = subBean.getBitElectricName()
                            }
                            3 -> {
                                layoutNode6Bit3.visibility = if (subBean.getHideFlag() == 1) View.VISIBLE else View.GONE
                                tvNode6Bit3Name.text = subBean.getBitElectricName()
                            }
                        }
                    }
                }
            }
        }

        // Restore the selections from a previously saved command list
        if ("wifiCmd" == selectElectricBean.interfaceSwitch && selectElectricBean.json != null && selectElectricBean.json!!.isNotEmpty()) {
            // The saved text is parsed as a JSON array of objects, in the shape save writes. Text
            // that is not a valid array throws JSONException, which is not caught here, during
            // onCreate.
            val jsonArray = JSONArray(selectElectricBean.json)
            // Entries are processed in array order. Since each one only turns an image on, order
            // does not change the result.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)
                // optInt returns 0 when port is missing, and 0 matches none of the six checks
                // below, so that entry is skipped.
                val port = jsonObject.optInt("port")
                val cmd = jsonObject.optString("cmd")
                // optString returns an empty string when the key is missing. That value matches no
                // case in the when blocks, so no row is selected for it.
                val interfaceSwitch = jsonObject.optString("interfaceSwitch")
                // up maps to bit 1, down to bit 2 and stop to bit 3. Other images are not cleared
                // here. If two entries name port 1 with up and stop, both images end up selected;
                // save then keeps only up, because it checks up before down before stop.
                if (port == 1 && interfaceSwitch != null) {
                    when (interfaceSwitch) {
                        "down" -> imageNode1Bit2.isSelected = true
                        "stop" -> imageNode1Bit3.isSelected = true
                        "up" -> imageNode1Bit1.isSelected = true
                    }
                }
                // Port 2 entries select rows of node 2 using the same mapping.
                if (port == 2 && interfaceSwitch != null) {
                    when (interfaceSwitch) {
                        "down" -> imageNode2Bit2.isSelected = true
                        "stop" -> imageNode2Bit3.isSelected = true
                        "up" -> imageNode2Bit1.isSelected = true
                    }
                }
                // Port 3 entries select rows of node 3.
                if (port == 3 && interfaceSwitch != null) {
                    when (interfaceSwitch) {
                        "down" -> imageNode3Bit2.isSelected = true
                        "stop" -> imageNode3Bit3.isSelected = true
                        "up" -> imageNode3Bit1.isSelected = true
                    }
                }
                // Port 4 entries select rows of node 4.
                if (port == 4 && interfaceSwitch != null) {
                    when (interfaceSwitch) {
                        "down" -> imageNode4Bit2.isSelected = true
                        "stop" -> imageNode4Bit3.isSelected = true
                        "up" -> imageNode4Bit1.isSelected = true
                    }
                }
                // Port 5 entries select rows of node 5.
                if (port == 5 && interfaceSwitch != null) {
                    when (interfaceSwitch) {
                        "down" -> imageNode5Bit2.isSelected = true
                        "stop" -> imageNode5Bit3.isSelected = true
                        "up" -> imageNode5Bit1.isSelected = true
                    }
                }
                // Port 6 entries select rows of node 6.
                if (port == 6 && interfaceSwitch != null) {
                    when (interfaceSwitch) {
                        "down" -> imageNode6Bit2.isSelected = true
                        "stop" -> imageNode6Bit3.isSelected = true
                        "up" -> imageNode6Bit1.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Checks that something is selected, rewrites bindOperate and builds the command array node by
     * node in port order 1 to 6, then stores the result on the bean, notifies the listener and
     * closes. Rows hidden by hideFlag still count if their image is selected.
     */
    private fun save() {
        // True if any of the eighteen row images is selected, whatever node it belongs to.
        val hasSelected = imageNode1Bit1.isSelected ||
                imageNode1Bit2.isSelected ||
                imageNode1Bit3.isSelected ||
                imageNode2Bit1.isSelected ||
                imageNode2Bit2.isSelected ||
                imageNode2Bit3.isSelected ||
                imageNode3Bit1.isSelected ||
                imageNode3Bit2.isSelected ||
                imageNode3Bit3.isSelected ||
                imageNode4Bit1.isSelected ||
                imageNode4Bit2.isSelected ||
                imageNode4Bit3.isSelected ||
                imageNode5Bit1.isSelected ||
                imageNode5Bit2.isSelected ||
                imageNode5Bit3.isSelected ||
                imageNode6Bit1.isSelected ||
                imageNode6Bit2.isSelected ||
                imageNode6Bit3.isSelected

        // This returns before anything is changed, so with no selection the bean keeps its old
        // values and the popup stays open.
        if (!hasSelected) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show()
            return
        }

        // Every sub-bit's bindOperate is cleared to 0 here, so only the chosen entries end as 1.
        for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList() ?: emptyList()) {
            // A sub-bean with a null sub-bit list is skipped here.
            for (subBean: SelectElectricSubBitBean in bean.getSelectElectricSubBitBeanList() ?: emptyList()) {
                subBean.setBindOperate(0)
            }
        }

        // Entries are added in port order 1 to 6, not in the order the user tapped. For example,
        // choosing node 3 up and then node 1 down gives the port 1 entry first.
        val jsonArray = JSONArray()
        // The if / else-if chain writes at most one command per node, checking up, then down, then
        // stop.
        if (imageNode1Bit1.isSelected) {
            // Every sub-bean with port 1 gets its own entry. If none has port 1, nothing is
            // written for this node even though a row is selected.
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 1) {
                    val json = JSONObject()
                    json.put("port", 1)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "up")
                    json.put("subElectricName", bean.getSubElectricName())
                    // Up reads its label from the first sub-bit bean in the list, so the list
                    // needs at least one element here.
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[0].getBitElectricName())
                    jsonArray.put(json)
                    // Marks the up sub-bit as bound. It ends as the only 1 in this sub-bean,
                    // because all values were cleared to 0 above.
                    bean.getSelectElectricSubBitBeanList()[0].setBindOperate(1)
                }
            }
        } else if (imageNode1Bit2.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 1) {
                    val json = JSONObject()
                    json.put("port", 1)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "down")
                    json.put("subElectricName", bean.getSubElectricName())
                    // Down uses list position 1, so the list needs at least two elements.
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[1].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[1].setBindOperate(1)
                }
            }
        } else if (imageNode1Bit3.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 1) {
                    val json = JSONObject()
                    json.put("port", 1)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "stop")
                    json.put("subElectricName", bean.getSubElectricName())
                    // Stop uses list position 2, so the list needs at least three elements.
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[2].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[2].setBindOperate(1)
                }
            }
        }

        // Node 2 is written in the same way for port 2. Example: down gives
        // {"port":2,"cmd":"updown","interfaceSwitch":"down",…} and sets bindOperate 1 on position
        // 1.
        if (imageNode2Bit1.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 2) {
                    val json = JSONObject()
                    json.put("port", 2)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "up")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[0].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[0].setBindOperate(1)
                }
            }
        } else if (imageNode2Bit2.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 2) {
                    val json = JSONObject()
                    json.put("port", 2)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "down")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[1].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[1].setBindOperate(1)
                }
            }
        } else if (imageNode2Bit3.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 2) {
                    val json = JSONObject()
                    json.put("port", 2)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "stop")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[2].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[2].setBindOperate(1)
                }
            }
        }

        // Node 3 is written the same way for port 3.
        if (imageNode3Bit1.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 3) {
                    val json = JSONObject()
                    json.put("port", 3)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "up")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[0].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[0].setBindOperate(1)
                }
            }
        } else if (imageNode3Bit2.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 3) {
                    val json = JSONObject()
                    json.put("port", 3)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "down")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[1].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[1].setBindOperate(1)
                }
            }
        } else if (imageNode3Bit3.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 3) {
                    val json = JSONObject()
                    json.put("port", 3)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "stop")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[2].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[2].setBindOperate(1)
                }
            }
        }

        // Node 4 is written the same way for port 4.
        if (imageNode4Bit1.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 4) {
                    val json = JSONObject()
                    json.put("port", 4)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "up")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[0].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[0].setBindOperate(1)
                }
            }
        } else if (imageNode4Bit2.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 4) {
                    val json = JSONObject()
                    json.put("port", 4)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "down")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[1].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[1].setBindOperate(1)
                }
            }
        } else if (imageNode4Bit3.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 4) {
                    val json = JSONObject()
                    json.put("port", 4)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "stop")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[2].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[2].setBindOperate(1)
                }
            }
        }

        // Node 5 is written the same way for port 5.
        if (imageNode5Bit1.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 5) {
                    val json = JSONObject()
                    json.put("port", 5)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "up")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[0].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[0].setBindOperate(1)
                }
            }
        } else if (imageNode5Bit2.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 5) {
                    val json = JSONObject()
                    json.put("port", 5)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "down")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[1].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[1].setBindOperate(1)
                }
            }
        } else if (imageNode5Bit3.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 5) {
                    val json = JSONObject()
                    json.put("port", 5)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "stop")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[2].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[2].setBindOperate(1)
                }
            }
        }

        // Node 6 is written the same way for port 6, the last entry in the array.
        if (imageNode6Bit1.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 6) {
                    val json = JSONObject()
                    json.put("port", 6)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "up")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[0].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[0].setBindOperate(1)
                }
            }
        } else if (imageNode6Bit2.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 6) {
                    val json = JSONObject()
                    json.put("port", 6)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "down")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[1].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[1].setBindOperate(1)
                }
            }
        } else if (imageNode6Bit3.isSelected) {
            for (bean: SelectElectricSubBean in selectElectricBean.getSelectElectricSubBeanList()) {
                if (bean.getPort() == 6) {
                    val json = JSONObject()
                    json.put("port", 6)
                    json.put("cmd", "updown")
                    json.put("interfaceSwitch", "stop")
                    json.put("subElectricName", bean.getSubElectricName())
                    json.put("bitElectricName", bean.getSelectElectricSubBitBeanList()[2].getBitElectricName())
                    jsonArray.put(json)
                    bean.getSelectElectricSubBitBeanList()[2].setBindOperate(1)
                }
            }
        }

        // applyElectricState checks for this marker before it restores selections, so opening the
        // popup again on this bean re-selects the saved rows.
        selectElectricBean.interfaceSwitch = "wifiCmd"
        // Stored as JSON text. For example, node 1 up alone gives a one-element array whose object
        // has port 1, cmd "updown", interfaceSwitch "up" and the two name fields.
        selectElectricBean.json = jsonArray.toString()
        // The listener receives the same bean instance that was changed above, not a copy made by
        // this dialog.
        selectCommandListener?.select(selectElectricBean)
        // Dismisses only after the listener has returned.
        dismiss()
    }
}
