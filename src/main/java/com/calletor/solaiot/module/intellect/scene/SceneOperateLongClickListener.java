/*
 * Handles a long press on a scene row by showing a popup menu. The menu's delete, sort and pin
 * entries call back into the owning SceneModeFragment with the pressed row's position.
 */
package com.calletor.solaiot.module.intellect.scene;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.scene.SceneOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

public class SceneOperateLongClickListener implements OnItemLongClickListener {
    /**
     * The fragment whose helpers do the work and whose context hosts the popup.
     */
    private final SceneModeFragment fragment;

    public SceneOperateLongClickListener(SceneModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        SceneOperateDialog sceneOperateDialog = new SceneOperateDialog(fragment.context);
        // Each lambda captures the pressed position, so the chosen action applies to that row even
        // though it runs later.
        sceneOperateDialog.setSceneDeleteListener(() -> fragment.showDeleteDialog(position));
        sceneOperateDialog.setSceneSortListener(() -> fragment.openSortPage(position));
        sceneOperateDialog.setSceneTopListener(() -> fragment.sendTopSight(position));
        new XPopup.Builder(fragment.context)
                .asCustom(sceneOperateDialog)
                .show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
