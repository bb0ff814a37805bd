/*
 * Lets the user reorder one room's electrics by dragging and then save that order to the server.
 * openActivity packs the family, room and electric list into the intent, and initData reads them
 * back under the same keys. initView then binds that list to an adapter that allows dragging.
 * Tapping the toolbar's finish text opens a confirm dialog, and confirming calls submitSort, which
 * builds a JSON body and passes it to the presenter. When the request succeeds, the presenter
 * calls electricSortSuccess, which broadcasts the new order over EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.sort;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricSortListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityElectricSortBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.electric.SortElectricEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电器排序
 */
public class ElectricSortActivity extends BaseMvpActivity<ElectricSortContract.View, ElectricSortContract.Presenter> implements ElectricSortContract.View {

    /**
     * Set in setLayoutView and used by the toolbar, listener and view setup to reach the toolbar
     * and the list.
     */
    public ActivityElectricSortBinding binding;

    /**
     * Supplies the family and floor ids for both the request body and the success event. It is
     * read from the intent, so it is null if the caller left out that extra.
     */
    public AccountFamilyBean familyBean;

    public RoomBean roomBean;

    /**
     * Holds the electrics in their on-screen order. submitSort turns each index into a sort value,
     * and the same list is posted in the success event.
     */
    public List<ElectricBean> electricBeans;

    public ElectricSortListAdapter adapter;

    /**
     * The extra keys used here must match the ones read in initData. The list must be an ArrayList
     * because it travels as a parcelable array list extra.
     */
    public static void openActivity(Context context, AccountFamilyBean familyBean, RoomBean roomBean, ArrayList<ElectricBean> electricBeans) {
        Intent intent = new Intent(context, ElectricSortActivity.class);
        intent.putExtra("account_family_bean", familyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putParcelableArrayListExtra("electric_bean_list", electricBeans);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBeans = intent.getParcelableArrayListExtra("electric_bean_list");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.sort));
        // The subtitle slot acts as the finish button that starts the save.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // throttleFirst passes the first tap and drops any others within the next second, so a
        // double tap opens only one confirm dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showConfirmDialog();
                    }
                });
    }

    @Override
    public void initView() {
        // The adapter is built on the electricBeans list read in initData, and submitSort later
        // reads that same list.
        adapter = new ElectricSortListAdapter(R.layout.adapter_electric_sort_list, electricBeans);

        // Dragging rows is how the order to be saved gets changed.
        adapter.getDraggableModule().setDragEnabled(true);
        // 关闭侧滑
        adapter.getDraggableModule().setSwipeEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewElectricSortList.setAdapter(adapter);
        binding.recyclerViewElectricSortList.setLayoutManager(manager);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityElectricSortBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Nothing is sent until the user confirms. Dismissing the dialog leaves the order unsaved on
     * the server.
     */
    private void showConfirmDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.electrical_sorting));
        dialog.setContent(getString(R.string.determine_the_current_sorting_order));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                submitSort();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Builds {appFamilyId, appFloorId, appRoomId, electricList:[{appElectricId, sort}]}, where
     * sort is the list index. For example, electrics in the order C, A, B are sent as C sort 0, A
     * sort 1, B sort 2.
     */
    public final void submitSort() {
        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId", familyBean.getAppFamilyId());
            object.put("appFloorId", familyBean.getAppFloorId());
            object.put("appRoomId", roomBean.getAppRoomId());
            JSONArray array = new JSONArray();
            for (int i = 0; i < electricBeans.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("appElectricId", electricBeans.get(i).getAppElectricId());
                obj.put("sort", i);
                array.put(obj);
            }
            object.put("electricList", array);
            presenter.electricSort(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public ElectricSortContract.Presenter createPresenter() {
        return new ElectricSortPresenter();
    }

    @Override
    public ElectricSortContract.View createView() {
        return this;
    }

    /**
     * The presenter calls this after the server accepts the order. The event carries the family,
     * floor and room ids plus the reordered list to any EventBus subscriber, and then the activity
     * closes.
     */
    @Override
    public void electricSortSuccess() {
        SortElectricEvent event = new SortElectricEvent();
        event.setAppFamilyId(familyBean.getAppFamilyId());
        event.setAppFloorId(familyBean.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        event.setElectricBeanList(electricBeans);
        EventBus.getDefault().post(event);
        finish();
    }
}
