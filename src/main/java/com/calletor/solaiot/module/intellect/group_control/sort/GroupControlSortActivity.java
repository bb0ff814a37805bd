/*
 * Lets the user reorder a family's group-control entries by dragging them, then submit the new
 * order. The list comes from the launching intent and is shown through a draggable adapter.
 * Tapping the toolbar subtitle opens a confirmation dialog. Its confirm action builds a JSON
 * payload from the list's current order and hands it to the presenter. When the presenter reports
 * success, the list is posted on EventBus and the screen closes.
 */
package com.calletor.solaiot.module.intellect.group_control.sort;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.group_control.GroupControlSortListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.calletor.solaiot.databinding.ActivityGroupControlSortBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.group_control.SortGroupControlEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 组控排序
 */
public class GroupControlSortActivity extends BaseMvpActivity<GroupControlSortContract.View, GroupControlSortContract.Presenter> implements GroupControlSortContract.View {

    public ActivityGroupControlSortBinding binding;
    public GroupControlSortListAdapter sortAdapter;

    /**
     * Filled from the intent in initData. The same reference is handed to the adapter in initView
     * and read again in submitSortOrder, so it must be set before initView runs.
     */
    public ArrayList<GroupControlListBean> groupControlList;

    @Override
    public GroupControlSortContract.View createView() {
        return this;
    }

    @Override
    public GroupControlSortContract.Presenter createPresenter() {
        return new GroupControlSortPresenter();
    }

    @Override
    public void initData() {
        groupControlList = getIntent().getParcelableArrayListExtra("GroupControlListBeanList");
    }

    @Override
    public void initListener() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens one confirmation dialog instead of two.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> showConfirmDialog());
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.sort));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        sortAdapter = new GroupControlSortListAdapter(R.layout.adapter_group_control_sort_list, groupControlList);
        // Drag is on and swipe is off, so rows can be reordered but not swiped away. The order
        // that gets submitted is whatever order groupControlList holds at confirm time.
        sortAdapter.getDraggableModule().setDragEnabled(true);
        sortAdapter.getDraggableModule().setSwipeEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.recyclerViewGroupControlSortList.setAdapter(sortAdapter);
        binding.recyclerViewGroupControlSortList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        // Assigns binding, which initToolBar, initListener and initView all dereference, so the
        // layout has to be inflated before any of them runs.
        binding = ActivityGroupControlSortBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 确认弹窗
     */
    private void showConfirmDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.group_control_group_sorting));
        dialog.setContent(getString(R.string.are_you_sure_to_sort_in_the_current_order));
        // Only the confirm action calls submitSortOrder; until the user confirms, nothing is sent.
        dialog.setConfirmListener(this::submitSortOrder);
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 提交排序顺序
     */
    public final void submitSortOrder() {
        try {
            JSONObject paraJson = new JSONObject();
            paraJson.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());

            JSONArray jsonArray = new JSONArray();
            // Each entry's sort value is its index. For groups [A, B, C] the payload is listGroup
            // [{groupId A, sort 0}, {groupId B, sort 1}, {groupId C, sort 2}] beside the current
            // family's appFamilyId.
            for (int i = 0; i < groupControlList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("groupId", groupControlList.get(i).getGroupId());
                jsonObject.put("sort", i);
                jsonArray.put(jsonObject);
            }
            paraJson.put("listGroup", jsonArray);

            presenter.groupControlSort(paraJson.toString());
        } catch (JSONException e) {
            // If building the JSON throws, the trace is printed, no request is made and the user
            // sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void groupControlSortSuccess() {
        // Posts the local list rather than a server response, so listeners get the order exactly
        // as it was submitted. finish then leaves the screen.
        SortGroupControlEvent event = new SortGroupControlEvent();
        event.setGroupControlListBeans(groupControlList);
        EventBus.getDefault().post(event);
        finish();
    }
}
