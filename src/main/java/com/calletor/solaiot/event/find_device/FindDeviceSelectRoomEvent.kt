package com.calletor.solaiot.event.find_device

import com.calletor.solaiot.bean.room.RoomBean

/**

 * 搜索选中房间的事件
 */
data class FindDeviceSelectRoomEvent(val roomBean: RoomBean)
