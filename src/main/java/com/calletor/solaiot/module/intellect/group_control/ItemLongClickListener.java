/*
 * A long press on a group-control row opens an operate dialog, whose delete, sort and top actions
 * call back into the fragment with the pressed position.
 */
package com.calletor.solaiot.module.intellect.group_control;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.scene.SceneOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

/**
 * 群控列表Item长按监听器
 */
public class ItemLongClickListener implements OnItemLongClickListener {

    public final GroupControlListFragment fragment;

    public ItemLongClickListener(GroupControlListFragment context) {
        this.fragment = context;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        SceneOperateDialog sceneOperateDialog = new SceneOperateDialog(fragment.context);
        // The position is captured at press time, and each fragment method reads the adapter row
        // at that position when its action is chosen.
        sceneOperateDialog.setSceneDeleteListener(() -> fragment.showDeleteDialog(position));
        sceneOperateDialog.setSceneSortListener(() -> fragment.openSortActivity(position));
        sceneOperateDialog.setSceneTopListener(() -> fragment.topItem(position));
        new XPopup.Builder(fragment.context).asCustom(sceneOperateDialog).show();
        // Returns true, so the long press is consumed and no item click follows it.
        return true;
    }
}
