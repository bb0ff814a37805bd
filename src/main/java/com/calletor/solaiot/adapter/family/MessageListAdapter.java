/*
 * Binds a mixed message list in which each item's type picks the layout. Electric and system
 * messages share one layout, and scene messages use another. Every row shows an unread marker, an
 * icon, a name, the time and the content. Electric and system rows also show room and floor.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.MessageBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageListAdapter() {
        addItemType(MessageBean.ELECTRIC_TYPE, R.layout.adapter_message_list_type_1);
        addItemType(MessageBean.SCENE_TYPE, R.layout.adapter_message_list_type_2);
        addItemType(MessageBean.SYSTEM_MESSAGE, R.layout.adapter_message_list_type_1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        // Any read flag other than 1 counts as unread. For example, 0 shows the marker.
        helper.setVisible(R.id.view_unread, item.getReadFlag() != 1);

        // The icon follows getEventCate(). Electric and system messages use the icon for their
        // electric type, scene messages a fixed scene icon, and any other category a no-picture
        // icon.
        if (item.getEventCate() == MessageBean.ELECTRIC_TYPE || item.getEventCate() == MessageBean.SYSTEM_MESSAGE) {
            helper.setImageResource(R.id.image_message_type, IconSourceUtil.getElectricImage(item.getElectricType()));
        } else if (item.getEventCate() == MessageBean.SCENE_TYPE) {
            helper.setImageResource(R.id.image_message_type, R.drawable.ic_scene);
        } else {
            helper.setImageResource(R.id.image_message_type, R.drawable.ic_no_picture);
        }

        // Only scene messages use the sight name; every other category shows the electric name.
        if (item.getEventCate() == MessageBean.SCENE_TYPE) {
            helper.setText(R.id.tv_message_name, item.getSightName());
        } else {
            helper.setText(R.id.tv_message_name, item.getElectricName());
        }

        helper.setText(R.id.tv_message_time, item.getCreateTimeFormat());
        helper.setText(R.id.tv_message_content, item.getMessageContent());

        // Room and floor views exist only in the shared electric and system layout. The first test
        // reads the row's view type through a position lookup, and the second reads the event
        // category.
        if (getItemViewType(getItemPosition(item)) == MessageBean.ELECTRIC_TYPE || item.getEventCate() == MessageBean.SYSTEM_MESSAGE) {
            helper.setText(R.id.tv_message_room, item.getRoomName());
            helper.setText(R.id.tv_message_floor, item.getFloorName());
        }
    }
}
