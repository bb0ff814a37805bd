/*
 * Shows a bottom sheet where the user picks rise, drop or stop for six bed motor groups (back,
 * foot, head, tail, whole bed, turning frame), with at most one pick per group. The picks are
 * stored as a JSON command list on the SelectElectricBean passed in. onCreate binds the views,
 * attaches the click handlers, then restores earlier picks from the bean's json when its
 * interfaceSwitch is "wifiCmd". Selection state lives only in the isSelected flags of eighteen
 * image views: the row handlers flip those flags and save reads them back. save writes the array
 * into the same bean, hands the bean to the listener, then dismisses.
 */
package com.calletor.solaiot.dialog.electric_command

import android.annotation.SuppressLint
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

//无线床控
@SuppressLint("CutPasteId")
class SelectWifiBedCommandDialog(
    context: Context,
    val selectElectricBean: SelectElectricBean
) : BottomPopupView(context) {

    //床体停止
    private lateinit var layoutWholeBedStop: LinearLayout
    //床体上升
    private lateinit var layoutWholeBedRise: LinearLayout
    //床体下降
    private lateinit var layoutWholeBedDrop: LinearLayout
    //床体停止选中
    private lateinit var imageWholeBedStop: ImageView
    //床体上升选中
    private lateinit var imageWholeBedRise: ImageView
    //床体下降选中
    private lateinit var imageWholeBedDrop: ImageView
    //翻身上升
    private lateinit var layoutBedFrameRotation: LinearLayout
    //翻身停止
    private lateinit var layoutBedFrameStop: LinearLayout
    //翻身下降
    private lateinit var layoutBedFrameRestoration: LinearLayout
    //翻身上升选中
    private lateinit var imageBedFrameRotation: ImageView
    //翻身停止选中
    private lateinit var imageBedFrameStop: ImageView
    //翻身下降选中
    private lateinit var imageBedFrameRestoration: ImageView
    //背板上升
    private lateinit var layoutBedBackRise: LinearLayout
    //背板停止
    private lateinit var layoutBedBackStop: LinearLayout
    //背板下降
    private lateinit var layoutBedBackDrop: LinearLayout
    //背板上升选中
    private lateinit var imageBedBackRise: ImageView
    //背板停止选中
    private lateinit var imageBedBackStop: ImageView
    //背板下降选中
    private lateinit var imageBedBackDrop: ImageView
    //腿板上升
    private lateinit var layoutBedFootRise: LinearLayout
    //腿板停止
    private lateinit var layoutBedFootStop: LinearLayout
    //腿板下降
    private lateinit var layoutBedFootDrop: LinearLayout
    //腿板选中
    private lateinit var imageBedFootRise: ImageView
    //腿板停止选中
    private lateinit var imageBedFootStop: ImageView
    //腿板下降选中
    private lateinit var imageBedFootDrop: ImageView
    //屁股上升
    private lateinit var layoutBedTailRise: LinearLayout
    //屁股停止
    private lateinit var layoutBedTailStop: LinearLayout
    //屁股下降
    private lateinit var layoutBedTailDrop: LinearLayout
    //屁股上升选中
    private lateinit var imageBedTailRise: ImageView
    //屁股停止选中
    private lateinit var imageBedTailStop: ImageView
    //屁股下降选中
    private lateinit var imageBedTailDrop: ImageView
    //头部上升
    private lateinit var layoutBedHeadRise: LinearLayout
    //头部停止
    private lateinit var layoutBedHeadStop: LinearLayout
    //头部下降
    private lateinit var layoutBedHeadDrop: LinearLayout
    //头部上升选中
    private lateinit var imageBedHeadRise: ImageView
    //头部停止选中
    private lateinit var imageBedHeadStop: ImageView
    //头部下降选中
    private lateinit var imageBedHeadDrop: ImageView
    //取消
    private lateinit var tvCancel: TextView
    //保存
    private lateinit var tvSave: TextView
    //保存筛选回调
    private var selectCommandListener: SelectCommandListener? = null

    /**
     * Stores the callback that save invokes. A later call replaces the earlier one. Passing null
     * means save still updates the bean and dismisses, but notifies no one. It must be set before
     * the user can press save to have any effect.
     */
    fun setSelectCommandListener(selectCommandListener: SelectCommandListener?) {
        this.selectCommandListener = selectCommandListener
    }

    /**
     * XPopup inflates this layout as the popup body, so every id looked up in initView has to
     * exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_wifi_bed_command
    }

    /**
     * Fixes the sheet height at 500 dp converted to pixels for the current screen density; on a
     * density of 3.0, for example, this returns 1500.
     */
    override fun getPopupHeight(): Int {
        //设置Dialog的高度
        return SizeUtils.dp2px(500F)
    }

    /**
     * The three steps below run once, when the popup content is created, and must keep this order.
     */
    override fun onCreate() {
        super.onCreate()
        // Runs first because the listeners and the restore step both touch the lateinit views, and
        // reading any of them before assignment throws UninitializedPropertyAccessException.
        initView()
        initListener()
        // Restoring sets isSelected directly rather than through clicks, so the sibling-clearing
        // rule of the click handlers is not applied to restored flags.
        applySavedCommands()
    }

    //初始化View
    private fun initView() {
        // The cancel and save texts are the only non-option views; every other lookup below binds
        // one row layout and its image view as a pair.
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)
        // Each row layout receives the click while its paired image holds the selected flag, so
        // both halves of every pair must be bound here for the handlers and save to work.
        layoutBedFrameRotation = findViewById(R.id.layout_bed_frame_rotation)
        imageBedFrameRotation = findViewById(R.id.image_bed_frame_rotation)
        layoutBedFrameRestoration = findViewById(R.id.layout_bed_frame_restoration)
        imageBedFrameRestoration = findViewById(R.id.image_bed_frame_restoration)
        layoutBedFrameStop = findViewById(R.id.layout_bed_frame_stop)
        imageBedFrameStop = findViewById(R.id.image_bed_frame_stop)
        layoutWholeBedRise = findViewById(R.id.layout_whole_bed_rise)
        imageWholeBedRise = findViewById(R.id.image_whole_bed_rise)
        layoutWholeBedDrop = findViewById(R.id.layout_whole_bed_drop)
        imageWholeBedDrop = findViewById(R.id.image_whole_bed_drop)
        layoutWholeBedStop = findViewById(R.id.layout_whole_bed_stop)
        imageWholeBedStop = findViewById(R.id.image_whole_bed_stop)
        layoutBedHeadRise = findViewById(R.id.layout_bed_head_rise)
        imageBedHeadRise = findViewById(R.id.image_bed_head_rise)
        layoutBedHeadDrop = findViewById(R.id.layout_bed_head_drop)
        imageBedHeadDrop = findViewById(R.id.image_bed_head_drop)
        layoutBedHeadStop = findViewById(R.id.layout_bed_head_stop)
        imageBedHeadStop = findViewById(R.id.image_bed_head_stop)
        layoutBedTailRise = findViewById(R.id.layout_bed_tail_rise)
        imageBedTailRise = findViewById(R.id.image_bed_tail_rise)
        layoutBedTailDrop = findViewById(R.id.layout_bed_tail_drop)
        imageBedTailDrop = findViewById(R.id.image_bed_tail_drop)
        layoutBedTailStop = findViewById(R.id.layout_bed_tail_stop)
        imageBedTailStop = findViewById(R.id.image_bed_tail_stop)
        layoutBedBackRise = findViewById(R.id.layout_bed_back_rise)
        imageBedBackRise = findViewById(R.id.image_bed_back_rise)
        layoutBedBackDrop = findViewById(R.id.layout_bed_back_drop)
        imageBedBackDrop = findViewById(R.id.image_bed_back_drop)
        layoutBedBackStop = findViewById(R.id.layout_bed_back_stop)
        imageBedBackStop = findViewById(R.id.image_bed_back_stop)
        layoutBedFootRise = findViewById(R.id.layout_bed_foot_rise)
        imageBedFootRise = findViewById(R.id.image_bed_foot_rise)
        layoutBedFootDrop = findViewById(R.id.layout_bed_foot_drop)
        imageBedFootDrop = findViewById(R.id.image_bed_foot_drop)
        layoutBedFootStop = findViewById(R.id.layout_bed_foot_stop)
        imageBedFootStop = findViewById(R.id.image_bed_foot_stop)
    }

    //展示已经保存的指令
    private fun applySavedCommands() {
        // Restores only commands saved by this dialog, marked by interfaceSwitch "wifiCmd". Any
        // other marker, a null json or an empty string leaves every option unselected.
        if (selectElectricBean.interfaceSwitch == "wifiCmd" &&
            selectElectricBean.json != null &&
            selectElectricBean.json.isNotEmpty()
        ) {
            // Text that is not a JSON array makes this constructor throw JSONException. Nothing
            // here catches it, so it propagates out of onCreate.
            val jsonArray = JSONArray(selectElectricBean.json)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)
                // A missing port key yields 0, which matches none of the six groups below, so that
                // entry selects nothing.
                val port = jsonObject.optInt("port")
                val cmd = jsonObject.optString("cmd")
                // This is the per-entry direction (up, down or stop), separate from the bean-level
                // interfaceSwitch checked above. save writes exactly these three words, so the
                // round trip restores what was saved.
                val interfaceSwitch = jsonObject.optString("interfaceSwitch")
                //背板
                if (port == 1 && interfaceSwitch != null) {
                    // Port 1 is the back group. Any direction other than the three listed is
                    // ignored. Flags are only set to true here, so this relies on every image
                    // starting unselected.
                    when (interfaceSwitch) {
                        "up" -> imageBedBackRise.isSelected = true
                        "down" -> imageBedBackDrop.isSelected = true
                        "stop" -> imageBedBackStop.isSelected = true
                    }
                }
                //腿
                if (port == 2 && interfaceSwitch != null) {
                    // Port 2 restores the foot group, using the same up, down and stop words that
                    // save writes for it.
                    when (interfaceSwitch) {
                        "up" -> imageBedFootRise.isSelected = true
                        "down" -> imageBedFootDrop.isSelected = true
                        "stop" -> imageBedFootStop.isSelected = true
                    }
                }
                //头
                if (port == 3 && interfaceSwitch != null) {
                    // Port 3 restores the head group.
                    when (interfaceSwitch) {
                        "up" -> imageBedHeadRise.isSelected = true
                        "down" -> imageBedHeadDrop.isSelected = true
                        "stop" -> imageBedHeadStop.isSelected = true
                    }
                }
                //尾
                if (port == 4 && interfaceSwitch != null) {
                    // Port 4 restores the tail group.
                    when (interfaceSwitch) {
                        "up" -> imageBedTailRise.isSelected = true
                        "down" -> imageBedTailDrop.isSelected = true
                        "stop" -> imageBedTailStop.isSelected = true
                    }
                }
                //全部
                if (port == 5 && interfaceSwitch != null) {
                    // Port 5 restores the whole-bed group.
                    when (interfaceSwitch) {
                        "up" -> imageWholeBedRise.isSelected = true
                        "down" -> imageWholeBedDrop.isSelected = true
                        "stop" -> imageWholeBedStop.isSelected = true
                    }
                }

                //翻身
                if (port == 6 && interfaceSwitch != null) {
                    // Port 6 is the turning frame. Up maps to the rotation image and down to the
                    // restoration image, matching how save writes index 0 for rotation and index 1
                    // for restoration.
                    when (interfaceSwitch) {
                        "up" -> imageBedFrameRotation.isSelected = true
                        "down" -> imageBedFrameRestoration.isSelected = true
                        "stop" -> imageBedFrameStop.isSelected = true
                    }
                }
            }
        }
    }

    //初始化监听
    private fun initListener() {
        // 取消
        tvCancel.setOnClickListener(onCancel)
        // 保存
        tvSave.setOnClickListener(onSave)

        // 翻身上升
        layoutBedFrameRotation.setOnClickListener(toggleBedFrameRotation)
        // 翻身下降
        layoutBedFrameRestoration.setOnClickListener(toggleBedFrameRestoration)
        // 翻身停止
        layoutBedFrameStop.setOnClickListener(toggleBedFrameStop)

        // 床大体抬高
        layoutWholeBedRise.setOnClickListener(toggleWholeBedRise)
        // 床大体下降
        layoutWholeBedDrop.setOnClickListener(toggleWholeBedDrop)
        // 床大体停止
        layoutWholeBedStop.setOnClickListener(toggleWholeBedStop)

        // 上半身（头部）抬高
        layoutBedHeadRise.setOnClickListener(toggleBedHeadRise)
        // 上半身（头部）下降
        layoutBedHeadDrop.setOnClickListener(toggleBedHeadDrop)
        // 上半身（头部）停止
        layoutBedHeadStop.setOnClickListener(toggleBedHeadStop)

        // 上半身下（尾部）放上升
        layoutBedTailRise.setOnClickListener(toggleBedTailRise)
        // 上半身下（尾部）放下降
        layoutBedTailDrop.setOnClickListener(toggleBedTailDrop)
        // 上半身下（尾部）放停止
        layoutBedTailStop.setOnClickListener(toggleBedTailStop)

        // 上半身（背部）抬高
        layoutBedBackRise.setOnClickListener(toggleBedBackRise)
        // 上半身（背部）下降
        layoutBedBackDrop.setOnClickListener(toggleBedBackDrop)
        // 上半身（背部）停止
        layoutBedBackStop.setOnClickListener(toggleBedBackStop)

        // 腿部（腿部）抬高
        layoutBedFootRise.setOnClickListener(toggleBedFootRise)
        // 腿部（腿部）下降
        layoutBedFootDrop.setOnClickListener(toggleBedFootDrop)
        // 腿部（腿部）停止
        layoutBedFootStop.setOnClickListener(toggleBedFootStop)
    }

    // 取消
    private val onCancel = View.OnClickListener {
        // Closes the popup without touching the bean or calling the listener, so any json saved
        // earlier stays as it was.
        dismiss()
    }

    // 保存
    private val onSave = View.OnClickListener {
        // All validation and writing happen in save; this handler only forwards the click.
        save()
    }

    // 翻身上升
    private val toggleBedFrameRotation = View.OnClickListener {
        // Each group acts like a radio group that can also be emptied. Clicking the selected
        // option clears it; clicking another option selects it and clears its two siblings. For
        // example, with frame stop selected, one click on rotation turns rotation on and stop off,
        // and a second click leaves the frame group empty.
        if (imageBedFrameRotation.isSelected) {
            imageBedFrameRotation.isSelected = false
        } else {
            // Clearing both siblings keeps at most one flag per group true, so what the user sees
            // matches the single entry save writes for the group.
            imageBedFrameRotation.isSelected = true
            imageBedFrameRestoration.isSelected = false
            imageBedFrameStop.isSelected = false
        }
    }

    // 翻身下降
    private val toggleBedFrameRestoration = View.OnClickListener {
        // Same rule for restoration, the frame option that save writes as direction "down" with
        // bit index 1.
        if (imageBedFrameRestoration.isSelected) {
            imageBedFrameRestoration.isSelected = false
        } else {
            imageBedFrameRestoration.isSelected = true
            imageBedFrameRotation.isSelected = false
            imageBedFrameStop.isSelected = false
        }
    }

    // 翻身停止
    private val toggleBedFrameStop = View.OnClickListener {
        // Frame stop is saved as direction "stop" and takes bit index 2, so a port 6 sub device
        // needs at least three bit entries for this choice.
        if (imageBedFrameStop.isSelected) {
            imageBedFrameStop.isSelected = false
        } else {
            imageBedFrameStop.isSelected = true
            imageBedFrameRotation.isSelected = false
            imageBedFrameRestoration.isSelected = false
        }
    }

    // 床身大体升高
    private val toggleWholeBedRise = View.OnClickListener {
        // Whole-bed rise, saved under port 5 with direction "up".
        if (imageWholeBedRise.isSelected) {
            imageWholeBedRise.isSelected = false
        } else {
            imageWholeBedRise.isSelected = true
            imageWholeBedDrop.isSelected = false
            imageWholeBedStop.isSelected = false
        }
    }

    // 床身大体下降
    private val toggleWholeBedDrop = View.OnClickListener {
        // Whole-bed drop clears rise and stop, so the group still holds one pick at most.
        if (imageWholeBedDrop.isSelected) {
            imageWholeBedDrop.isSelected = false
        } else {
            imageWholeBedDrop.isSelected = true
            imageWholeBedRise.isSelected = false
            imageWholeBedStop.isSelected = false
        }
    }

    // 床身大体停止
    private val toggleWholeBedStop = View.OnClickListener {
        // Whole-bed stop follows the same toggle rule as the other two options in its group.
        if (imageWholeBedStop.isSelected) {
            imageWholeBedStop.isSelected = false
        } else {
            imageWholeBedStop.isSelected = true
            imageWholeBedRise.isSelected = false
            imageWholeBedDrop.isSelected = false
        }
    }

    // 床身头部升高
    private val toggleBedHeadRise = View.OnClickListener {
        // Head rise, saved under port 3; selecting it turns off head drop and head stop.
        if (imageBedHeadRise.isSelected) {
            imageBedHeadRise.isSelected = false
        } else {
            imageBedHeadRise.isSelected = true
            imageBedHeadDrop.isSelected = false
            imageBedHeadStop.isSelected = false
        }
    }

    // 床身头部下降
    private val toggleBedHeadDrop = View.OnClickListener {
        // Head drop uses bit index 1 when saved.
        if (imageBedHeadDrop.isSelected) {
            imageBedHeadDrop.isSelected = false
        } else {
            imageBedHeadDrop.isSelected = true
            imageBedHeadRise.isSelected = false
            imageBedHeadStop.isSelected = false
        }
    }

    // 床身头部停止
    private val toggleBedHeadStop = View.OnClickListener {
        // Head stop uses bit index 2 when saved.
        if (imageBedHeadStop.isSelected) {
            imageBedHeadStop.isSelected = false
        } else {
            imageBedHeadStop.isSelected = true
            imageBedHeadRise.isSelected = false
            imageBedHeadDrop.isSelected = false
        }
    }

    // 床身躯干升高
    private val toggleBedTailRise = View.OnClickListener {
        // Tail rise, saved under port 4.
        if (imageBedTailRise.isSelected) {
            imageBedTailRise.isSelected = false
        } else {
            imageBedTailRise.isSelected = true
            imageBedTailDrop.isSelected = false
            imageBedTailStop.isSelected = false
        }
    }

    // 床身躯干下降
    private val toggleBedTailDrop = View.OnClickListener {
        // Tail drop clears tail rise and tail stop before save reads the group.
        if (imageBedTailDrop.isSelected) {
            imageBedTailDrop.isSelected = false
        } else {
            imageBedTailDrop.isSelected = true
            imageBedTailRise.isSelected = false
            imageBedTailStop.isSelected = false
        }
    }

    // 床身躯干停止
    private val toggleBedTailStop = View.OnClickListener {
        // Tail stop: a second click empties the tail group, which save then skips.
        if (imageBedTailStop.isSelected) {
            imageBedTailStop.isSelected = false
        } else {
            imageBedTailStop.isSelected = true
            imageBedTailRise.isSelected = false
            imageBedTailDrop.isSelected = false
        }
    }

    // 床身背部升高
    private val toggleBedBackRise = View.OnClickListener {
        // Back rise, saved under port 1 and the first group save checks.
        if (imageBedBackRise.isSelected) {
            imageBedBackRise.isSelected = false
        } else {
            imageBedBackRise.isSelected = true
            imageBedBackDrop.isSelected = false
            imageBedBackStop.isSelected = false
        }
    }

    // 床身背部下降
    private val toggleBedBackDrop = View.OnClickListener {
        // Back drop, saved with direction "down".
        if (imageBedBackDrop.isSelected) {
            imageBedBackDrop.isSelected = false
        } else {
            imageBedBackDrop.isSelected = true
            imageBedBackRise.isSelected = false
            imageBedBackStop.isSelected = false
        }
    }

    // 床身背部停止
    private val toggleBedBackStop = View.OnClickListener {
        // Back stop, saved with direction "stop".
        if (imageBedBackStop.isSelected) {
            imageBedBackStop.isSelected = false
        } else {
            imageBedBackStop.isSelected = true
            imageBedBackRise.isSelected = false
            imageBedBackDrop.isSelected = false
        }
    }

    // 床身腿部升高
    private val toggleBedFootRise = View.OnClickListener {
        // Foot rise, saved under port 2.
        if (imageBedFootRise.isSelected) {
            imageBedFootRise.isSelected = false
        } else {
            imageBedFootRise.isSelected = true
            imageBedFootDrop.isSelected = false
            imageBedFootStop.isSelected = false
        }
    }

    // 床身腿部下降
    private val toggleBedFootDrop = View.OnClickListener {
        // Foot drop clears the other two foot options.
        if (imageBedFootDrop.isSelected) {
            imageBedFootDrop.isSelected = false
        } else {
            imageBedFootDrop.isSelected = true
            imageBedFootRise.isSelected = false
            imageBedFootStop.isSelected = false
        }
    }

    // 床身腿部停止
    private val toggleBedFootStop = View.OnClickListener {
        // Foot stop; as in every group, clicking it again leaves the foot group with nothing
        // selected.
        if (imageBedFootStop.isSelected) {
            imageBedFootStop.isSelected = false
        } else {
            imageBedFootStop.isSelected = true
            imageBedFootRise.isSelected = false
            imageBedFootDrop.isSelected = false
        }
    }

    /**
     * Builds the command list from the current flags, writes it into the bean and reports back.
     * Groups are checked in port order 1 to 6, so the array follows port order, not the order of
     * clicks.
     */
    private fun save() {
        //没有选中,提示后不做处理
        if (!imageBedFrameRotation.isSelected &&
            !imageBedFrameRestoration.isSelected &&
            !imageBedFrameStop.isSelected &&
            !imageWholeBedRise.isSelected &&
            !imageWholeBedDrop.isSelected &&
            !imageWholeBedStop.isSelected &&
            !imageBedHeadRise.isSelected &&
            !imageBedHeadDrop.isSelected &&
            !imageBedHeadStop.isSelected &&
            !imageBedTailRise.isSelected &&
            !imageBedTailDrop.isSelected &&
            !imageBedTailStop.isSelected &&
            !imageBedBackRise.isSelected &&
            !imageBedBackDrop.isSelected &&
            !imageBedBackStop.isSelected &&
            !imageBedFootRise.isSelected &&
            !imageBedFootDrop.isSelected &&
            !imageBedFootStop.isSelected
        ) {
            // Shown when all eighteen flags are false; the popup stays open for another try.
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show()
            // Returning here leaves the bean, its json and every bindOperate value untouched.
            return
        }
        //不为空则给数据源添加指令
        val array = JSONArray()
        //1.判断背板床号
        if (imageBedBackRise.isSelected) {
            // Each sub device whose port is 1 adds one entry. No matching sub device adds nothing
            // even though the group was chosen, and two matches add two entries.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 1) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 1)
                    // cmd is "updown" for every group and direction; the direction travels only in
                    // interfaceSwitch.
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "up")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[0].bitElectricName
                    )
                    // Example: a port 1 sub device named A whose bit names are R, D and S, with
                    // back rise chosen, adds
                    // {"port":1,"cmd":"updown","interfaceSwitch":"up","subElectricName":"A","bitElectricName":"R"}.
                    array.put(jsonObject)
                    // Marks the same bit entry whose name was just stored, directly on the
                    // caller's bean object.
                    it.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageBedBackDrop.isSelected) {
            // The else-if chain writes at most one direction per group; if several flags were set,
            // rise takes precedence over drop and drop over stop.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 1) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 1)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "down")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[1].bitElectricName
                    )
                    array.put(jsonObject)
                    // Drop always marks index 1, the same entry whose name was written above.
                    it.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        } else if (imageBedBackStop.isSelected) {
            // Stop is checked last in the back group and reads the third bit entry.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 1) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 1)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "stop")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[2].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[2].bindOperate = 1
                }
            }
        }
        //2.判断腿板床号
        if (imageBedFootRise.isSelected) {
            // The foot group repeats the back pattern under port 2, with the same
            // index-per-direction mapping.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 2) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 2)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "up")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[0].bitElectricName
                    )
                    array.put(jsonObject)
                    // With the example names R, D, S on a port 2 sub device, foot rise stores R
                    // and marks that entry.
                    it.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageBedFootDrop.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 2) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 2)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "down")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[1].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        } else if (imageBedFootStop.isSelected) {
            // Foot stop needs a third bit entry on each port 2 sub device.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 2) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 2)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "stop")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[2].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[2].bindOperate = 1
                }
            }
        }
        //3.判断头部床号
        if (imageBedHeadRise.isSelected) {
            // The head group is written under port 3 after back and foot, so its entries follow
            // theirs in the array.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 3) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 3)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "up")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[0].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageBedHeadDrop.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 3) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 3)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "down")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[1].bitElectricName
                    )
                    array.put(jsonObject)
                    // Head drop marks index 1 on each port 3 sub device.
                    it.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        } else if (imageBedHeadStop.isSelected) {
            // Head stop reads index 2.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 3) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 3)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "stop")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[2].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[2].bindOperate = 1
                }
            }
        }
        //4.判断尾部床号
        if (imageBedTailRise.isSelected) {
            // The tail group is written under port 4.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 4) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 4)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "up")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[0].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageBedTailDrop.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 4) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 4)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "down")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[1].bitElectricName
                    )
                    array.put(jsonObject)
                    // Tail drop stores and marks bit index 1.
                    it.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        } else if (imageBedTailStop.isSelected) {
            // Tail stop stores and marks bit index 2.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 4) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 4)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "stop")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[2].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[2].bindOperate = 1
                }
            }
        }
        //5.判断全部床号
        if (imageWholeBedRise.isSelected) {
            // The whole-bed group is written under port 5. It is handled like any other port here;
            // no entries for other ports are added or removed because of it.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 5) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 5)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "up")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[0].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageWholeBedDrop.isSelected) {
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 5) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 5)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "down")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[1].bitElectricName
                    )
                    array.put(jsonObject)
                    // Whole-bed drop uses bit index 1.
                    it.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        } else if (imageWholeBedStop.isSelected) {
            // Whole-bed stop uses bit index 2.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 5) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 5)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "stop")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[2].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[2].bindOperate = 1
                }
            }
        }
        //6.判断翻身床号
        if (imageBedFrameRotation.isSelected) {
            // The turning frame is written last, under port 6. Rotation is saved as "up" with
            // index 0, which applySavedCommands maps back to the rotation image.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 6) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 6)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "up")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[0].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[0].bindOperate = 1
                }
            }
        } else if (imageBedFrameRestoration.isSelected) {
            // Restoration is saved as "down" with index 1.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 6) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 6)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "down")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[1].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[1].bindOperate = 1
                }
            }
        } else if (imageBedFrameStop.isSelected) {
            // Frame stop is saved as "stop" with index 2.
            selectElectricBean.selectElectricSubBeanList.forEach {
                if (it.port == 6) {
                    val jsonObject = JSONObject()
                    jsonObject.put("port", 6)
                    jsonObject.put("cmd", "updown")
                    jsonObject.put("interfaceSwitch", "stop")
                    jsonObject.put("subElectricName", it.subElectricName)
                    jsonObject.put(
                        "bitElectricName",
                        it.selectElectricSubBitBeanList[2].bitElectricName
                    )
                    array.put(jsonObject)
                    it.selectElectricSubBitBeanList[2].bindOperate = 1
                }
            }
        }

        // Marks the bean so applySavedCommands recognises it the next time the dialog opens with
        // it.
        selectElectricBean.interfaceSwitch = "wifiCmd"
        // Replaces any previous json entirely, so a group left empty this time drops out of the
        // saved list. For example, picking only back rise and whole-bed stop gives a two-entry
        // array when each of ports 1 and 5 has one sub device.
        selectElectricBean.json = array.toString()
        // The listener receives the same bean instance given to the constructor, now changed. With
        // no listener set, the changes remain only on that object.
        selectCommandListener?.select(selectElectricBean)
        // Dismisses only after the callback returns, so the listener runs while the popup is still
        // showing.
        dismiss()
    }

}
