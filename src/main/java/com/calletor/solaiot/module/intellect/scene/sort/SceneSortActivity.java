/*
 * Lets the user reorder a family's scenes by dragging and then submits the new order. openActivity
 * packs the family and the scene list into the launch intent, initData reads them back, and
 * initView hands the list to an adapter with dragging turned on. Tapping the toolbar's finish
 * label opens a confirm dialog. Its confirm button builds a JSON body from the current list order
 * and passes it to the presenter. When the presenter reports success, the list is posted on
 * EventBus and the screen closes.
 */
package com.calletor.solaiot.module.intellect.scene.sort;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.scene.SceneSortListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.databinding.ActivitySceneSortBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.scene.SortSceneEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneSortActivity extends BaseMvpActivity<SceneSortContract.View, SceneSortContract.Presenter> implements SceneSortContract.View {

    /**
     * The extra keys used here must match the ones read in initData. The scene list is sent as a
     * Parcelable ArrayList, so SceneBean must be Parcelable, and AccountFamilyBean must be too,
     * because initData reads it with getParcelableExtra.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, ArrayList<SceneBean> sceneBeans) {
        Intent intent = new Intent(context, SceneSortActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putParcelableArrayListExtra("scene_bean_list", sceneBeans);
        context.startActivity(intent);
    }

    //----------------------------------------------绑定控件---------------------------------------
    public SceneSortListAdapter sceneAdapter;
    /**
     * Created in setLayoutView. The toolbar and recycler view used by the other init methods are
     * reached through it, so it must be set before they run.
     */
    public ActivitySceneSortBinding binding;


    //----------------------------------------------定义成员变量---------------------------------------
    public ArrayList<SceneBean> sceneBeans;
    /**
     * Read from the launch intent. Only its appFamilyId is used, as the family field of the
     * submitted body.
     */
    public AccountFamilyBean accountFamilyBean;

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Fills sceneBeans, which initView and submitSceneSort both depend on, so this must run
        // before either of them.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        sceneBeans = intent.getParcelableArrayListExtra("scene_bean_list");

    }

    @Override
    public void initListener() {
        // throttleFirst lets the first tap through and drops any further taps for one second, so a
        // quick double tap opens one confirm dialog instead of two.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object object) throws Exception {
                        showConfirmDialog();
                    }
                });
    }

    @Override
    public void initToolBar() {
        // Back navigation closes the screen without submitting. The subtitle serves as the finish
        // action, and initListener wires it to the confirm dialog.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.sort));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this,R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        // The adapter is built on sceneBeans itself, and submitSceneSort later reads the order
        // from sceneBeans. Drag moves must therefore show up in that list for the new order to be
        // sent.
        sceneAdapter = new SceneSortListAdapter(R.layout.adapter_scene_sort_list, sceneBeans);
        // Only dragging is enabled. Swiping is off, so rows can be reordered but not swiped away.
        sceneAdapter.getDraggableModule().setDragEnabled(true);
        sceneAdapter.getDraggableModule().setSwipeEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSceneSortList.setAdapter(sceneAdapter);
        binding.recyclerViewSceneSortList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public View setLayoutView() {
        // Inflates the binding and returns its root as the screen's content view. binding stays
        // null until this runs.
        binding = ActivitySceneSortBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SceneSortContract.View createView() {
        return this;
    }

    @Override
    public SceneSortContract.Presenter createPresenter() {
        return new SceneSortPresenter();
    }

    /**
     * Asks for confirmation before submitting. The request is sent only from the dialog's confirm
     * listener, so closing the dialog any other way leaves the order unsaved.
     */
    private void showConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(this);

        commonDialog.setTitle(getString(R.string.scenario_mode_sorting));
        commonDialog.setContent(getString(R.string.are_you_sure_to_sort_by_current_scenario_mode));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {

            @Override
            public void confirmDialog() {
                //提交排序

                submitSceneSort();
            }
        });
        new XPopup.Builder(this).asCustom(commonDialog).show();
    }

    /**
     * Builds the request body from the current list order and hands it to the presenter. For
     * example, scenes with sightIds 7, 3 and 9 in that order give listSight
     * [{"sightId":7,"sort":0},{"sightId":3,"sort":1},{"sightId":9,"sort":2}] alongside
     * appFamilyId. If a JSONException occurs, it is only printed, and no request is sent.
     */
    private void submitSceneSort() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < sceneBeans.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("sightId", sceneBeans.get(i).getSightId());
                // The sort value is the zero-based list index at submit time, not a value stored
                // on the scene.
                object.put("sort", i);
                jsonArray.put(object);
            }
            jsonObject.put("listSight", jsonArray);
            presenter.sceneSort(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter calls this after the sort request succeeds. It posts the list, in its
     * submitted order, as a SortSceneEvent on the default EventBus for any subscribers, then
     * finishes the activity.
     */
    @Override
    public void sceneSortSuccess() {
        SortSceneEvent sortSceneEvent = new SortSceneEvent();
        sortSceneEvent.setSceneBeanList(sceneBeans);
        EventBus.getDefault().post(sortSceneEvent);
        finish();
    }
}
