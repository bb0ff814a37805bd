/*
 * Renders the scene list as three row kinds, loop, manual and timing, and convert sends each row
 * to the bind method for its view type. Loop and timing rows show a switch. When the user toggles
 * it, the row position and new state go to the one OnSceneStateListener set from outside. The
 * execute and sync icons are registered as child click targets for the library's child click
 * callback. In every kind, if any of the scene's devices reports gatewaySync 0, the sync icon
 * replaces the switch or execute button; otherwise the reverse holds.
 */
package com.calletor.solaiot.adapter.scene;

import androidx.appcompat.widget.SwitchCompat;

import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.bean.scene.SceneDeviceBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class SceneModeListAdapter extends BaseMultiItemQuickAdapter<SceneBean, BaseViewHolder> {

    public SceneModeListAdapter() {
        // Loop and timing rows share the second layout, and their bind methods set the same name,
        // style icon, description, switch and sync views in it.
        addItemType(AppConstants.Scene.LOOP_CONDITION, R.layout.adapter_scene_mode_list_style_2);
        addItemType(AppConstants.Scene.MANUAL_EXECUTION_CONDITION, R.layout.adapter_scene_mode_list_style_1);
        addItemType(AppConstants.Scene.TIMING_CONDITION, R.layout.adapter_scene_mode_list_style_2);
        // Taps on these two views go to whatever child click listener the owner registers, which
        // tells them apart by view id.
        addChildClickViewIds(R.id.image_execute_scene, R.id.image_sync);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SceneBean item) {
        // The view type comes from the item's own type through the multi-item base. A value other
        // than these three is not bound here.
        switch (helper.getItemViewType()) {
            case AppConstants.Scene.LOOP_CONDITION:
                bindLoopScene(helper, item);
                break;
            case AppConstants.Scene.MANUAL_EXECUTION_CONDITION:
                bindManualScene(helper, item);
                break;
            case AppConstants.Scene.TIMING_CONDITION:
                bindTimingScene(helper, item);
                break;
        }
    }

    /**
     * This may be null. Both switch handlers check it before calling, so toggles made before it is
     * set are dropped.
     */
    public OnSceneStateListener sceneStateListener;

    public void setOnSceneStateListener(OnSceneStateListener sceneStateListener) {
        this.sceneStateListener = sceneStateListener;
    }

    public interface OnSceneStateListener {
        /**
         * position is the holder's layout position at the moment of the toggle, and isState is the
         * switch's new checked state.
         */
        void clickSceneState(int position, boolean isState);
    }

    // A scene sent without a device list binds as one with no devices.
    private static List<SceneDeviceBean> devicesOf(SceneBean item) {
        return item.getSceneDeviceBeanList() != null ? item.getSceneDeviceBeanList() : Collections.emptyList();
    }

    /**
     * 绑定轮询场景
     */
    private void bindLoopScene(BaseViewHolder holder, SceneBean item) {
        holder.setText(R.id.tv_scene_name, item.getSightName());
        holder.setImageResource(R.id.image_scene_style, R.drawable.ic_scene_loop);
        // The interval sits between the every_other and execute_once strings.
        // getSceneConditionsBean() is used without a null check, so loop scenes must carry
        // conditions.
        holder.setText(R.id.tv_scene_describe, getContext().getString(R.string.every_other) + item.getSceneConditionsBean().getIntervalTime() + getContext().getString(R.string.execute_once));
        SwitchCompat switchCompat = holder.findView(R.id.switch_compat);
        if (switchCompat != null) {
            // Only 1 and 0 change the switch. Any other status keeps the checked state the
            // recycled view last had.
            if (item.getSwitchStatus() == 1) {
                switchCompat.setChecked(true);
            } else if (item.getSwitchStatus() == 0) {
                switchCompat.setChecked(false);
            }
            // isPressed passes only user touches, so setChecked above does not report back. This
            // matters because a listener left from an earlier bind is still attached while
            // setChecked runs. The layout position is read at toggle time, so it stays right after
            // rows move.
            switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed()) {
                    if (sceneStateListener != null) {
                        sceneStateListener.clickSceneState(holder.getLayoutPosition(), isChecked);
                    }
                }
            });
        }

        // One unsynced device is enough: the sync icon shows, the switch hides and the method
        // returns early. If all devices are synced, or there are none, the sync icon hides and the
        // switch shows. Both branches set both views, so a recycled row never keeps the other
        // state.
        for (SceneDeviceBean deviceBean : devicesOf(item)) {
            if (deviceBean.getGatewaySync() == 0) {
                //网关未同步
                holder.setGone(R.id.image_sync, false);
                holder.setGone(R.id.switch_compat, true);
                return;
            }
        }
        holder.setGone(R.id.image_sync, true);
        holder.setGone(R.id.switch_compat, false);
    }

    /**
     * 绑定手动场景
     */
    private void bindManualScene(BaseViewHolder holder, SceneBean item) {
        holder.setText(R.id.tv_scene_name, item.getSightName());
        // This follows the same sync rule as the loop row, but here the sync icon takes the place
        // of the execute button.
        for (SceneDeviceBean deviceBean : devicesOf(item)) {
            if (deviceBean.getGatewaySync() == 0) {
                holder.setGone(R.id.image_sync, false);
                holder.setGone(R.id.image_execute_scene, true);
                return;
            }
        }
        holder.setGone(R.id.image_sync, true);
        holder.setGone(R.id.image_execute_scene, false);
    }

    /**
     * 绑定定时场景
     */
    private void bindTimingScene(BaseViewHolder holder, SceneBean item) {
        holder.setText(R.id.tv_scene_name, item.getSightName());
        holder.setImageResource(R.id.image_scene_style, R.drawable.ic_scene_timing);
        SwitchCompat switchCompat = holder.findView(R.id.switch_compat);
        if (switchCompat != null) {
            if (item.getSwitchStatus() == 1) {
                switchCompat.setChecked(true);
            } else if (item.getSwitchStatus() == 0) {
                switchCompat.setChecked(false);
            }
            switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed()) {
                    if (sceneStateListener != null) {
                        sceneStateListener.clickSceneState(holder.getLayoutPosition(), isChecked);
                    }
                }
            });
        }
        // The conditions are used without a null check, so timing scenes must carry them. An
        // execution type that matches none of the three branches leaves the description as the
        // recycled row had it.
        SceneConditionsBean sceneConditionsBean = item.getSceneConditionsBean();
        if (sceneConditionsBean.getExecutionType() == AppConstants.Scene.EXECUTE_ONCE_TIMING) {
            holder.setText(R.id.tv_scene_describe, getContext().getString(R.string.execute_once) + " " + sceneConditionsBean.getDefineTime());
        } else if (sceneConditionsBean.getExecutionType() == AppConstants.Scene.WEEK_TIMING) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                // weekName holds a JSON array of objects, each with a week field from 1 (monday)
                // to 7 (sunday), e.g. [{"week":1},{"week":5}]. Values outside 1 to 7 are skipped.
                JSONArray jsonArray = new JSONArray(sceneConditionsBean.getWeekName());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // A missing or non-numeric week reads as 0, so it adds no day.
                    int week = jsonObject.optInt("week");

                    if (week == 1) {
                        stringBuilder.append(getContext().getString(R.string.monday));
                        stringBuilder.append(",");
                    } else if (week == 2) {
                        stringBuilder.append(getContext().getString(R.string.tuesday));
                        stringBuilder.append(",");
                    } else if (week == 3) {
                        stringBuilder.append(getContext().getString(R.string.wednesday));
                        stringBuilder.append(",");
                    } else if (week == 4) {
                        stringBuilder.append(getContext().getString(R.string.thursday));
                        stringBuilder.append(",");
                    } else if (week == 5) {
                        stringBuilder.append(getContext().getString(R.string.friday));
                        stringBuilder.append(",");
                    } else if (week == 6) {
                        stringBuilder.append(getContext().getString(R.string.saturday));
                        stringBuilder.append(",");
                    } else if (week == 7) {
                        stringBuilder.append(getContext().getString(R.string.sunday));
                        stringBuilder.append(",");
                    }
                }
                // The substring drops the trailing comma, e.g. "Monday,Friday," becomes
                // "Monday,Friday". An empty builder leaves the day list empty.
                holder.setText(R.id.tv_scene_describe, stringBuilder.substring(0, Math.max(0, stringBuilder.length() - 1)) + " " + sceneConditionsBean.getDefineTime());
            } catch (JSONException e) {
                // On a malformed array the description is not set for this bind, and the sync
                // check below still runs.
                e.printStackTrace();
            }
        } else if (sceneConditionsBean.getExecutionType() == AppConstants.Scene.EVERY_DAY_TIMING) {
            holder.setText(R.id.tv_scene_describe, getContext().getString(R.string.everyday) + " " + sceneConditionsBean.getDefineTime());
        }

        // This uses the same sync rule as the loop row, with the switch hidden while any device is
        // unsynced.
        for (SceneDeviceBean deviceBean : devicesOf(item)) {
            if (deviceBean.getGatewaySync() == 0) {
                //网关未同步
                holder.setGone(R.id.image_sync, false);
                holder.setGone(R.id.switch_compat, true);
                return;
            }
        }
        holder.setGone(R.id.image_sync, true);
        holder.setGone(R.id.switch_compat, false);
    }
}
