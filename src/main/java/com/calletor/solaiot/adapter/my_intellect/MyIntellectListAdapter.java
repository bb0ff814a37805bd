/*
 * Binds scene beans to row layouts chosen by each bean's item type. Loop and timing scenes share a
 * layout with an on/off switch, and manual scenes use a layout with an execute button. convert
 * looks up the row's view type and hands the row to one of three binders. Each binder sets the
 * scene name, and the loop and timing binders also set the icon, the description and the switch
 * state. A switch toggled by the user's touch is passed to the registered OnSceneStateListener
 * with the item's current position, and taps on the execute and sync images go through the base
 * adapter's child-click events.
 */
package com.calletor.solaiot.adapter.my_intellect;

import androidx.appcompat.widget.SwitchCompat;

import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyIntellectListAdapter extends BaseMultiItemQuickAdapter<SceneBean, BaseViewHolder> {

    /**
     * May be null, and every call checks it first, so with no listener a toggle only changes the
     * switch.
     */
    public OnSceneStateListener onSceneStateListener;

    public MyIntellectListAdapter() {
        super();
        // Loop and timing rows share the style 2 layout, which holds the switch; manual rows use
        // style 1, which holds the execute image.
        addItemType(AppConstants.Scene.LOOP_CONDITION, R.layout.adapter_scene_mode_list_style_2);
        addItemType(AppConstants.Scene.MANUAL_EXECUTION_CONDITION, R.layout.adapter_scene_mode_list_style_1);
        addItemType(AppConstants.Scene.TIMING_CONDITION, R.layout.adapter_scene_mode_list_style_2);
        // Taps on these two images go to the child-click listener set on this adapter, with the
        // row position.
        addChildClickViewIds(R.id.image_execute_scene, R.id.image_sync);
    }

    public void setOnSceneStateListener(OnSceneStateListener onSceneStateListener) {
        this.onSceneStateListener = onSceneStateListener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SceneBean item) {
        // The view type is found through the item's position; a type not listed here leaves the
        // row unbound.
        switch (getItemViewType(getItemPosition(item))) {
            case AppConstants.Scene.LOOP_CONDITION:
                convertLoopScene(helper, item);
                break;
            case AppConstants.Scene.MANUAL_EXECUTION_CONDITION:
                convertManualScene(helper, item);
                break;
            case AppConstants.Scene.TIMING_CONDITION:
                convertTimingScene(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 转换循环场景状态
     */
    public final void convertLoopScene(BaseViewHolder helper, SceneBean item) {
        helper.setText(R.id.tv_scene_name, item.getSightName());
        helper.setImageResource(R.id.image_scene_style, R.drawable.ic_scene_loop);
        // The interval is joined between the two strings with no unit added, e.g. interval 5 gives
        // every_other + "5" + execute_once. The conditions bean must be non-null.
        helper.setText(R.id.tv_scene_describe, getContext().getString(R.string.every_other) + item.getSceneConditionsBean().getIntervalTime() + getContext().getString(R.string.execute_once));
        SwitchCompat switchCompat = helper.findView(R.id.switch_compat);
        if (switchCompat != null) {
            // 设置场景开关状态
            if (item.getSwitchStatus() == 1) {
                switchCompat.setChecked(true);
            } else if (item.getSwitchStatus() == 0) {
                switchCompat.setChecked(false);
            }
            // The isPressed check passes only touch-driven changes, so setChecked calls made while
            // binding, even with a previous item's listener still attached, never reach the
            // listener. The position is looked up when the toggle happens, not when the row is
            // bound.
            switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed() && onSceneStateListener != null) {
                    onSceneStateListener.clickSceneState(getItemPosition(item), isChecked);
                }
            });
        }
        // Loop rows hide the sync image and show the switch.
        helper.setGone(R.id.image_sync, true);
        helper.setGone(R.id.switch_compat, false);
    }

    /**
     * 转换手动场景状态
     */
    public final void convertManualScene(BaseViewHolder helper, SceneBean item) {
        helper.setText(R.id.tv_scene_name, item.getSightName());
        // Manual rows hide the sync image and show the execute image.
        helper.setGone(R.id.image_sync, true);
        helper.setGone(R.id.image_execute_scene, false);
    }

    /**
     * 转换定时场景状态
     */
    public final void convertTimingScene(BaseViewHolder helper, SceneBean item) {
        helper.setText(R.id.tv_scene_name, item.getSightName());
        helper.setImageResource(R.id.image_scene_style, R.drawable.ic_scene_timing);
        SwitchCompat switchCompat = helper.findView(R.id.switch_compat);
        if (switchCompat != null) {
            // 设置场景开关状态
            if (item.getSwitchStatus() == 1) {
                switchCompat.setChecked(true);
            } else if (item.getSwitchStatus() == 0) {
                switchCompat.setChecked(false);
            }
            switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed() && onSceneStateListener != null) {
                    onSceneStateListener.clickSceneState(getItemPosition(item), isChecked);
                }
            });
        }
        // Must be non-null; an execution type matching none of the three branches leaves the
        // description text unchanged.
        SceneConditionsBean sceneConditionsBean = item.getSceneConditionsBean();
        // 执行类型(1：单次,2：按星期,3：每天)
        if (sceneConditionsBean.getExecutionType() == AppConstants.Scene.EXECUTE_ONCE_TIMING) { // 单次执行
            helper.setText(R.id.tv_scene_describe, getContext().getString(R.string.execute_once) + " " + sceneConditionsBean.getDefineTime());
        } else if (sceneConditionsBean.getExecutionType() == AppConstants.Scene.WEEK_TIMING) { // 按星期执行
            try {
                StringBuilder weekStr = new StringBuilder();
                // weekName holds a JSON array of objects with a "week" field from 1 (Monday) to 7
                // (Sunday); other values are skipped. For [{"week":1},{"week":3}] the loop builds
                // "Monday,Wednesday," in the localized day names.
                JSONArray weekNameJsonArray = new JSONArray(sceneConditionsBean.getWeekName());
                for (int k = 0; k < weekNameJsonArray.length(); k++) {
                    JSONObject jsonObject = weekNameJsonArray.optJSONObject(k);
                    int week = jsonObject.optInt("week");
                    if (week == 1) { // 周一
                        weekStr.append(getContext().getString(R.string.monday)).append(",");
                    } else if (week == 2) { // 周二
                        weekStr.append(getContext().getString(R.string.tuesday)).append(",");
                    } else if (week == 3) { // 周三
                        weekStr.append(getContext().getString(R.string.wednesday)).append(",");
                    } else if (week == 4) { // 周四
                        weekStr.append(getContext().getString(R.string.thursday)).append(",");
                    } else if (week == 5) { // 周五
                        weekStr.append(getContext().getString(R.string.friday)).append(",");
                    } else if (week == 6) { // 周六
                        weekStr.append(getContext().getString(R.string.saturday)).append(",");
                    } else if (week == 7) { // 周日
                        weekStr.append(getContext().getString(R.string.sunday)).append(",");
                    }
                }
                // The trailing comma is cut, so the example gives "Monday,Wednesday" + " " +
                // defineTime; Math.max keeps the cut at 0 when no day matched, leaving only " " +
                // defineTime.
                helper.setText(R.id.tv_scene_describe, weekStr.substring(0, Math.max(0, weekStr.length() - 1)) + " " + sceneConditionsBean.getDefineTime());
            } catch (JSONException e) {
                // When weekName does not parse, the description is not set for this row.
                e.printStackTrace();
            }
        } else if (sceneConditionsBean.getExecutionType() == AppConstants.Scene.EVERY_DAY_TIMING) { // 每天
            helper.setText(R.id.tv_scene_describe, getContext().getString(R.string.everyday) + " " + sceneConditionsBean.getDefineTime());
        }
        helper.setGone(R.id.image_sync, true);
        helper.setGone(R.id.switch_compat, false);
    }

    /**
     * Receives the row position and the switch's new checked state after a user toggle.
     */
    public interface OnSceneStateListener {
        void clickSceneState(int position, boolean checked);
    }

}
