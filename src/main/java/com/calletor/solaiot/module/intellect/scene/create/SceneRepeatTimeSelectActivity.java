/*
 * Lets the user choose when a scene condition repeats: a single run, all seven days, or any set of
 * weekdays. openActivity starts the screen for a result and passes a SceneConditionsBean as an
 * extra. initData reads the bean, and initView redraws the checkmarks from it. The click listeners
 * then toggle image views, and their selected state is the only record of the choice. Tapping the
 * confirm subtitle turns that state into an execution type and a weekday JSON string on the same
 * bean, which goes back under the same extra key with RESULT_OK.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.databinding.ActivitySceneRepeatTimeSelectBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneRepeatTimeSelectActivity extends BaseActivity {


    /**
     * Inflated in setLayoutView. Every handler and restoreSelection reads and writes the choice
     * through its image views, so the binding must exist before they run.
     */
    public ActivitySceneRepeatTimeSelectBinding binding;
    /**
     * The bean comes from the caller. saveSelection only sets its execution type and week name
     * before sending it back.
     */
    public SceneConditionsBean sceneConditionsBean;

    /**
     * The context is cast to Activity, so it must be one. The result reaches that activity's
     * onActivityResult with request code 1011, with the edited bean under "scene_conditions_bean".
     */
    public static void openActivity(Context context, SceneConditionsBean sceneConditionsBean) {
        Intent intent = new Intent(context, SceneRepeatTimeSelectActivity.class);
        intent.putExtra("scene_conditions_bean", sceneConditionsBean);
        ((Activity) context).startActivityForResult(intent, 1011);
    }

    @Override
    public void initData() {
        // This is null when the extra is absent, and restoreSelection then closes the screen.
        sceneConditionsBean = getIntent().getParcelableExtra("scene_conditions_bean");
    }

    @Override
    public void initListener() {

        // Each weekday row toggles its own checkmark and clears the single-run checkmark, so
        // clicks keep a weekday choice and a single run mutually exclusive.
        binding.layoutMonday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageMonday.setSelected(!binding.imageMonday.isSelected());
                binding.imageExecuteOnce.setSelected(false);
            }
        });

        binding.layoutTuesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageTuesday.setSelected(!binding.imageTuesday.isSelected());
                binding.imageExecuteOnce.setSelected(false);
            }
        });

        binding.layoutWednesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageWednesday.setSelected(!binding.imageWednesday.isSelected());
                binding.imageExecuteOnce.setSelected(false);
            }
        });

        binding.layoutThursday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageThursday.setSelected(!binding.imageThursday.isSelected());
                binding.imageExecuteOnce.setSelected(false);
            }
        });

        binding.layoutFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageFriday.setSelected(!binding.imageFriday.isSelected());
                binding.imageExecuteOnce.setSelected(false);
            }
        });

        binding.layoutSaturday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageSaturday.setSelected(!binding.imageSaturday.isSelected());
                binding.imageExecuteOnce.setSelected(false);
            }
        });

        binding.layoutSunday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageSunday.setSelected(!binding.imageSunday.isSelected());
                binding.imageExecuteOnce.setSelected(false);
            }
        });

        // Toggles the single run and clears all seven weekday checkmarks. Turning the single run
        // off this way leaves nothing selected, and saveSelection then rejects the confirm with a
        // toast.
        binding.layoutExecuteOnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageExecuteOnce.setSelected(!binding.imageExecuteOnce.isSelected());
                binding.imageMonday.setSelected(false);
                binding.imageTuesday.setSelected(false);
                binding.imageWednesday.setSelected(false);
                binding.imageThursday.setSelected(false);
                binding.imageFriday.setSelected(false);
                binding.imageSaturday.setSelected(false);
                binding.imageSunday.setSelected(false);
            }
        });

        // throttleFirst passes the first confirm tap and drops any further taps in the next
        // second, so a quick double tap cannot save and finish twice.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        saveSelection();
                    }
                });
    }

    /**
     * Maps the checkmarks onto the bean and returns it. With nothing selected, it shows a toast
     * and stays on the screen. A single run gives type 1 and all seven days give type 3, both with
     * an empty week name. Any other mix gives type 2, with the week name as a JSON array that
     * numbers Monday as 1 through Sunday as 7.
     */
    private void saveSelection() {
        if (!binding.imageMonday.isSelected() && !binding.imageTuesday.isSelected()
                && !binding.imageWednesday.isSelected() && !binding.imageThursday.isSelected()
                && !binding.imageFriday.isSelected() && !binding.imageSaturday.isSelected()
                && !binding.imageSunday.isSelected() && !binding.imageExecuteOnce.isSelected()) {
            showToastShort(getString(R.string.please_select_a_time_period));
            return;
        }

        if (binding.imageExecuteOnce.isSelected()) {
            sceneConditionsBean.setExecutionType(1);
            sceneConditionsBean.setWeekName("");
        } else if (binding.imageMonday.isSelected() && binding.imageTuesday.isSelected()
                && binding.imageWednesday.isSelected() && binding.imageThursday.isSelected()
                && binding.imageFriday.isSelected() && binding.imageSaturday.isSelected()
                && binding.imageSunday.isSelected() && !binding.imageExecuteOnce.isSelected()) {
            sceneConditionsBean.setExecutionType(3);
            sceneConditionsBean.setWeekName("");
        } else {
            try {
                // Example: selecting Monday and Friday gives [{"week":1},{"week":5}]. Entries
                // follow Monday-to-Sunday order, whatever order the days were tapped in.
                JSONArray weekName = new JSONArray();
                if (binding.imageMonday.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("week", 1);
                    weekName.put(jsonObject);
                }
                if (binding.imageTuesday.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("week", 2);
                    weekName.put(jsonObject);
                }
                if (binding.imageWednesday.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("week", 3);
                    weekName.put(jsonObject);
                }
                if (binding.imageThursday.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("week", 4);
                    weekName.put(jsonObject);
                }
                if (binding.imageFriday.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("week", 5);
                    weekName.put(jsonObject);
                }
                if (binding.imageSaturday.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("week", 6);
                    weekName.put(jsonObject);
                }
                if (binding.imageSunday.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("week", 7);
                    weekName.put(jsonObject);
                }
                // Type and week name are set only after the whole array is built, so a
                // JSONException leaves both fields as they were on the bean.
                sceneConditionsBean.setExecutionType(2);
                sceneConditionsBean.setWeekName(weekName.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Sends the edited bean back under the key that openActivity used, as the result for
        // request code 1011.
        Intent intent = new Intent();
        intent.putExtra("scene_conditions_bean", sceneConditionsBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initToolBar() {
        // Back navigation finishes without setResult, so the caller receives RESULT_CANCELED and
        // no bean.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.repeat_time));
        // The subtitle acts as the confirm button; initListener wires it to saveSelection.
        binding.title.toolbarSubtitle.setText(getString(R.string.confirm));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        // Needs sceneConditionsBean, read in initData, to show the caller's current choice.
        restoreSelection();
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivitySceneRepeatTimeSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 将执行时间的类型数据展示在界面上
     */
    public final void restoreSelection() {
        // Without a bean there is nothing to show or send back, so the screen closes at once.
        if (sceneConditionsBean == null) {
            finish();
            return;
        }
        // Reverses saveSelection. Type 1 shows only the single run, type 3 shows all seven days,
        // and type 2 shows the days listed in the week name. Any other type leaves the checkmarks
        // in their layout default state.
        if (sceneConditionsBean.getExecutionType() == 1) {
            binding.imageMonday.setSelected(false);
            binding.imageTuesday.setSelected(false);
            binding.imageWednesday.setSelected(false);
            binding.imageThursday.setSelected(false);
            binding.imageFriday.setSelected(false);
            binding.imageSaturday.setSelected(false);
            binding.imageSunday.setSelected(false);
            binding.imageExecuteOnce.setSelected(true);
        } else if (sceneConditionsBean.getExecutionType() == 3) {
            binding.imageMonday.setSelected(true);
            binding.imageTuesday.setSelected(true);
            binding.imageWednesday.setSelected(true);
            binding.imageThursday.setSelected(true);
            binding.imageFriday.setSelected(true);
            binding.imageSaturday.setSelected(true);
            binding.imageSunday.setSelected(true);
            binding.imageExecuteOnce.setSelected(false);
        } else if (sceneConditionsBean.getExecutionType() == 2) {
            try {
                // Parses the array that saveSelection writes. A week name that is not a JSON array
                // throws here and is caught, which leaves the checkmarks as they were.
                JSONArray weekName = new JSONArray(sceneConditionsBean.getWeekName());
                for (int i = 0; i < weekName.length(); i++) {
                    JSONObject week = weekName.optJSONObject(i);
                    // optInt gives 0 for a missing key. Numbers outside 1 to 7 match no branch, so
                    // such entries select nothing.
                    int num = week.optInt("week");
                    if (num == 1) {
                        binding.imageMonday.setSelected(true);
                    } else if (num == 2) {
                        binding.imageTuesday.setSelected(true);
                    } else if (num == 3) {
                        binding.imageWednesday.setSelected(true);
                    } else if (num == 4) {
                        binding.imageThursday.setSelected(true);
                    } else if (num == 5) {
                        binding.imageFriday.setSelected(true);
                    } else if (num == 6) {
                        binding.imageSaturday.setSelected(true);
                    } else if (num == 7) {
                        binding.imageSunday.setSelected(true);
                    }
                }
                binding.imageExecuteOnce.setSelected(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
