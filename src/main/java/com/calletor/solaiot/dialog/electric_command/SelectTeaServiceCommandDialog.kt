/*
 * Shows a 400 dp bottom popup where the user picks commands for four device ports, and turns the
 * picks into a JSON array stored on the SelectElectricBean it was given. Each option is a
 * LinearLayout paired with an ImageView, and the ImageView's isSelected flag holds the choice. The
 * click handlers toggle that flag and clear the other options in the same group, so each group
 * holds at most one pick. onCreate binds the views, wires the clicks, then restores the flags from
 * the bean's saved json. On save the bean is filled in, passed to the listener, and the popup
 * closes.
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
 * @Description: 选择茶台指令
 */
class SelectTeaServiceCommandDialog : BottomPopupView{

   /**
    * The same instance is read when restoring the picks and changed in place on save. The listener
    * receives this object, not a copy.
    */
   val selectElectricBean:SelectElectricBean

    /**
     * These are assigned in initView during onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvCancel:TextView
    lateinit var tvSave:TextView
    lateinit var layoutTeaServiceRise:LinearLayout
    lateinit var imageTeaServiceRise:ImageView
    lateinit var layoutTeaServiceDrop:LinearLayout
    lateinit var imageTeaServiceDrop:ImageView
    lateinit var layoutTeaServiceStop:LinearLayout
    lateinit var imageTeaServiceStop:ImageView
    lateinit var layoutSendTea:LinearLayout
    lateinit var imageSendTea:ImageView
    lateinit var layoutReturnTea:LinearLayout
    lateinit var imageReturnTea:ImageView
    lateinit var layoutBoilWaterOpen:LinearLayout
    lateinit var imageBoilWaterOpen:ImageView
    lateinit var layoutBoilWaterClose:LinearLayout
    lateinit var imageBoilWaterClose:ImageView
    lateinit var layoutLampOpen:LinearLayout
    lateinit var imageLampOpen:ImageView
    lateinit var layoutLampClose:LinearLayout
    lateinit var imageLampClose:ImageView

    /**
     * When this is null, save still writes to the bean and dismisses, but nothing is notified.
     */
    private var selectCommandListener: SelectCommandListener? = null

    /**
     * 设置监听事件
     */
    fun setSelectCommandListener(selectCommandListener: SelectCommandListener?) {
        // The listener is read only when save runs, so it can be set any time before the save
        // button is tapped.
        this.selectCommandListener = selectCommandListener
    }

    constructor(context: Context , selectElectricBean:SelectElectricBean): super(context){
        this.selectElectricBean = selectElectricBean
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_tea_service_command
    }


    /**
     * The height is fixed in dp and converted to pixels, so the popup does not size itself to its
     * content.
     */
    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(400f)
    }

    /**
     * The order matters. Views must be bound before the listeners use them, and
     * restoreSelectedState writes to the bound ImageViews.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        restoreSelectedState()
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() {
        tvCancel.setOnClickListener { onCancelClick(it) }
        tvSave.setOnClickListener { onSaveClick(it) }
        layoutTeaServiceRise.setOnClickListener { onTeaServiceRiseClick(it) }
        layoutTeaServiceDrop.setOnClickListener { onTeaServiceDropClick(it) }
        layoutTeaServiceStop.setOnClickListener { onTeaServiceStopClick(it) }
        layoutSendTea.setOnClickListener { onSendTeaClick(it) }
        layoutReturnTea.setOnClickListener { onReturnTeaClick(it) }
        layoutBoilWaterOpen.setOnClickListener { onBoilWaterOpenClick(it) }
        layoutBoilWaterClose.setOnClickListener { onBoilWaterCloseClick(it) }
        layoutLampOpen.setOnClickListener { onLampOpenClick(it) }
        layoutLampClose.setOnClickListener { onLampCloseClick(it) }
    }


    /**
     * 初始化控件
     */
    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSave = findViewById(R.id.tv_save)
        layoutTeaServiceRise = findViewById(R.id.layout_tea_service_rise)
        imageTeaServiceRise = findViewById(R.id.image_tea_service_rise)
        layoutTeaServiceDrop = findViewById(R.id.layout_tea_service_drop)
        imageTeaServiceDrop = findViewById(R.id.image_tea_service_drop)
        layoutTeaServiceStop = findViewById(R.id.layout_tea_service_stop)
        imageTeaServiceStop = findViewById(R.id.image_tea_service_stop)
        layoutSendTea = findViewById(R.id.layout_send_tea)
        imageSendTea = findViewById(R.id.image_send_tea)
        layoutReturnTea = findViewById(R.id.layout_return_tea)
        imageReturnTea = findViewById(R.id.image_return_tea)
        layoutBoilWaterOpen = findViewById(R.id.layout_boil_water_open)
        imageBoilWaterOpen = findViewById(R.id.image_boil_water_open)
        layoutBoilWaterClose = findViewById(R.id.layout_boil_water_close)
        imageBoilWaterClose = findViewById(R.id.image_boil_water_close)
        layoutLampOpen = findViewById(R.id.layout_lamp_open)
        imageLampOpen = findViewById(R.id.image_lamp_open)
        layoutLampClose = findViewById(R.id.layout_lamp_close)
        imageLampClose = findViewById(R.id.image_lamp_close)
    }


    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        // Closes without touching the bean, so any picks made in this session are dropped.
        dismiss()
    }

    /**
     * 保存
     */
    private fun onSaveClick(view: View) {
        save()
    }

    /**
     * 保存并返回数据
     */
    private fun save() {
        // Nothing is sent when every option is off. A toast is shown and the popup stays open.
        if(!imageTeaServiceRise.isSelected&&!imageTeaServiceDrop.isSelected&&!imageTeaServiceStop.isSelected&&!imageSendTea.isSelected&&!imageReturnTea.isSelected&&!imageBoilWaterOpen.isSelected&&!imageBoilWaterClose.isSelected&&!imageLampOpen.isSelected&&!imageLampClose.isSelected){
            Toast.makeText(context,context.getString(R.string.select_at_least_one_command),Toast.LENGTH_SHORT).show()
            return
        }
        // Entries are added group by group in port order 2, 1, 4, 3, with one object per group
        // that has a pick. For example, picking rise plus lamp close gives
        // [{"port":2,"value":1},{"port":3,"value":0}].
        var jsonArray = JSONArray()
        // Port 2 encodes rise as 1, drop as 0 and stop as 2. The if/else chain means that if more
        // than one flag were set, the earlier branch wins.
        if(imageTeaServiceRise.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",2)
            jsonObject.put("value",1)
            jsonArray.put(jsonObject)
        }else if(imageTeaServiceDrop.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",2)
            jsonObject.put("value",0)
            jsonArray.put(jsonObject)
        }else if(imageTeaServiceStop.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",2)
            jsonObject.put("value",2)
            jsonArray.put(jsonObject)
        }
        // Port 1 carries send tea as 1 and return tea as 0.
        if(imageSendTea.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",1)
            jsonObject.put("value",1)
            jsonArray.put(jsonObject)
        }else if(imageReturnTea.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",1)
            jsonObject.put("value",0)
            jsonArray.put(jsonObject)
        }
        // Port 4 carries boil water open as 1 and close as 0.
        if(imageBoilWaterOpen.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",4)
            jsonObject.put("value",1)
            jsonArray.put(jsonObject)
        }else if(imageBoilWaterClose.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",4)
            jsonObject.put("value",0)
            jsonArray.put(jsonObject)
        }
        // Port 3 carries lamp open as 1 and close as 0.
        if(imageLampOpen.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",3)
            jsonObject.put("value",1)
            jsonArray.put(jsonObject)
        }else if(imageLampClose.isSelected){
            var jsonObject = JSONObject()
            jsonObject.put("port",3)
            jsonObject.put("value",0)
            jsonArray.put(jsonObject)
        }
        // Replaces whatever interfaceSwitch and json the bean held before. restoreSelectedState
        // checks this same marker string on the next open.
        selectElectricBean.interfaceSwitch = "muliSwitch"
        selectElectricBean.json = jsonArray.toString()
        selectCommandListener?.select(selectElectricBean)
        dismiss()
    }


    /**
     * 茶台-送茶
     */
    private fun onSendTeaClick(view: View) {
        // Tapping a picked option clears it, leaving the group empty. Picking it also clears
        // return tea, its partner in the group.
        if(imageSendTea.isSelected){
            imageSendTea.isSelected = false
        }else{
            imageSendTea.isSelected = true
            imageReturnTea.isSelected = false
        }
    }

    /**
     * 茶台-收茶
     */
    private fun onReturnTeaClick(view: View) {
        // Same toggle rule as send tea, with the roles reversed.
        if(imageReturnTea.isSelected){
            imageReturnTea.isSelected = false
        }else{
            imageSendTea.isSelected = false
            imageReturnTea.isSelected = true
        }
    }


    /**
     * 茶台-上升
     */
    private fun onTeaServiceRiseClick(view: View) {
        // The rise, drop and stop handlers form a group of three. Selecting one clears the other
        // two, and tapping the selected one again leaves none picked.
        if(imageTeaServiceRise.isSelected){
            imageTeaServiceRise.isSelected = false
        }else{
            imageTeaServiceRise.isSelected = true
            imageTeaServiceDrop.isSelected = false
            imageTeaServiceStop.isSelected = false
        }
    }

    /**
     * 茶台-下降
     */
    private fun onTeaServiceDropClick(view: View) {
        if(imageTeaServiceDrop.isSelected){
            imageTeaServiceDrop.isSelected = false
        }else{
            imageTeaServiceRise.isSelected = false
            imageTeaServiceDrop.isSelected = true
            imageTeaServiceStop.isSelected = false
        }
    }

    /**
     * 茶台-停止
     */
    private fun onTeaServiceStopClick(view: View) {
        if(imageTeaServiceStop.isSelected){
            imageTeaServiceStop.isSelected = false
        }else{
            imageTeaServiceRise.isSelected = false
            imageTeaServiceDrop.isSelected = false
            imageTeaServiceStop.isSelected = true
        }
    }

    /**
     * 烧水-启动
     */
    private fun onBoilWaterOpenClick(view: View) {
        // The boil water pair follows the same two-option toggle as the send and return tea pair.
        if(imageBoilWaterOpen.isSelected){
            imageBoilWaterOpen.isSelected = false
        }else{
            imageBoilWaterOpen.isSelected = true
            imageBoilWaterClose.isSelected = false
        }
    }

    /**
     * 烧水-关闭
     */
    private fun onBoilWaterCloseClick(view: View) {
        if(imageBoilWaterClose.isSelected){
            imageBoilWaterClose.isSelected = false
        }else{
            imageBoilWaterOpen.isSelected = false
            imageBoilWaterClose.isSelected = true
        }
    }

    /**
     * 灯-开启
     */
    private fun onLampOpenClick(view: View) {
        // The lamp pair follows the same two-option toggle.
        if(imageLampOpen.isSelected){
            imageLampOpen.isSelected = false
        }else{
            imageLampOpen.isSelected = true
            imageLampClose.isSelected = false
        }
    }

    /**
     * 灯-关闭
     */
    private fun onLampCloseClick(view: View) {
        if(imageLampClose.isSelected){
            imageLampClose.isSelected = false
        }else{
            imageLampOpen.isSelected = false
            imageLampClose.isSelected = true
        }
    }


    /**
     * 回显已选择的状态
     */
    private fun restoreSelectedState() {
        // Restoring only happens when the marker matches and json is non-empty; otherwise every
        // option starts off. Malformed json makes the JSONArray constructor throw JSONException,
        // which is not caught here, so it propagates out of onCreate.
        if(selectElectricBean.interfaceSwitch=="muliSwitch" && selectElectricBean.json!=null && selectElectricBean.json.length>0){
            var jsonArray = JSONArray(selectElectricBean.json)
            for(i in 0 until jsonArray.length()){
                // Each entry is expected to be a JSON object, because its optInt results are used
                // directly.
                var jsonObject = jsonArray.optJSONObject(i)
                // optInt returns 0 for a missing key. So an entry without "value" restores as
                // drop, return tea, boil water close or lamp close, depending on its port.
                var port = jsonObject.optInt("port")
                var value = jsonObject.optInt("value")
                // For port 1, only value 1 means send tea, and every other value selects return
                // tea. This mirrors the 1/0 encoding in save.
                if(port==1){
                    if(value==1){
                        imageSendTea.isSelected = true
                    }else{
                        imageReturnTea.isSelected = true
                    }
                }
                if(port==2){
                    // Values outside 0 to 2 leave the port 2 group unselected.
                    when(value){
                        1->imageTeaServiceRise.isSelected = true
                        0->imageTeaServiceDrop.isSelected = true
                        2->imageTeaServiceStop.isSelected = true
                    }
                }

                // Like port 1, any value other than 1 selects the close option.
                if(port==3){
                    if(value==1){
                        imageLampOpen.isSelected = true
                    }else{
                        imageLampClose.isSelected = true
                    }
                }
                // For port 4, value 1 restores boil water open and anything else restores close.
                // Unknown ports are skipped.
                if(port==4){
                    if(value==1){
                        imageBoilWaterOpen.isSelected = true
                    }else{
                        imageBoilWaterClose.isSelected = true
                    }
                }
            }
        }
    }

}
