/*
 * Screen for moving one room to another floor of the same family. It reads the family and room
 * from the launching Intent, asks the presenter for floor templates and for the family's floors,
 * and lists every floor except the family bean's current floor. Tapping a listed floor opens a
 * confirmation dialog, and confirming sends the move request; on success the screen posts a
 * RoomMoveEvent and closes. The toolbar subtitle opens a template picker that creates a floor,
 * after which the list reloads. The fields floors and floorTemplates are filled by presenter
 * callbacks and read by the click handlers, so those handlers depend on the callbacks having
 * arrived first.
 */
package com.calletor.solaiot.module.homepage.room.move;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.floor.FloorListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.floor.FloorTemplateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityMoveRoomBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.floor.FloorAddEvent;
import com.calletor.solaiot.event.room.RoomMoveEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MoveRoomActivity extends BaseMvpActivity<MoveRoomContract.View, MoveRoomContract.Presenter> implements MoveRoomContract.View, OnOptionPickedListener {

    public ActivityMoveRoomBinding binding;

    //转入楼层
    public List<FloorBean> floors;

    //当前楼层
    public AccountFamilyBean familyBean;
    //房间
    public RoomBean roomBean;
    //楼层模板
    public List<FloorTemplateBean> floorTemplates;

    public FloorListAdapter floorAdapter;

    /**
     * The extra keys here must match the ones initData reads back with getParcelableExtra, so both
     * beans travel as Parcelables.
     */
    public static void openMoveRoomActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean) {
        Intent intent = new Intent(context, MoveRoomActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        context.startActivity(intent);
    }

    @Override
    public MoveRoomContract.View createView() {
        return this;
    }

    /**
     * 创建楼层
     */
    public void createFloorOnListener(){
        // Only the first click in each one-second window gets through, so a double tap opens a
        // single picker. If the templates have not arrived yet, the tap only requests them again
        // and no picker opens; the user has to tap once more after floorTemplateResult fills the
        // cache.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (getFloorTemplates(MoveRoomActivity.this) != null) {
                            // 选项选择器
                            MyOptionPicker picker = new MyOptionPicker(MoveRoomActivity.this);
                            picker.setTitle(getString(R.string.create_floor));
                            picker.setData(getFloorTemplates(MoveRoomActivity.this));
                            picker.setOnOptionPickedListener(MoveRoomActivity.this);
                            picker.show();
                        } else {
                            presenter.getFloorTemplate();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
    }

    @Override
    public MoveRoomContract.Presenter createPresenter() {
        return new MoveRoomPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityMoveRoomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        // Retry switches back to the loading view and repeats the same floor list request that
        // pull-to-refresh makes.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingView();
                    presenter.getFloorList(familyBean);
                }
            });
        }
    }

    @Override
    public void initView() {
        // The adapter starts with no data; getFloorListResult supplies the filtered list.
        floorAdapter = new FloorListAdapter(R.layout.adapter_floor_list, null);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        binding.recyclerViewFloorList.setLayoutManager(layout);
        binding.recyclerViewFloorList.setAdapter(floorAdapter);
    }

    @Override
    public void loadData() {
        // Templates are fetched up front so that the first tap on create floor can open the
        // picker. autoRefresh triggers the refresh listener set in initListener, which loads the
        // floors.
        presenter.getFloorTemplate();
        binding.refresh.autoRefresh();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> MoveRoomActivity.this.finish());
        binding.title.toolbarTitle.setText(getString(R.string.floor_manage));
        binding.title.toolbarSubtitle.setText(getString(R.string.create_floor));
    }

    @Override
    public void initListener() {
        //创建楼层
        createFloorOnListener();
        // Each pull-to-refresh reloads the floors; getFloorListFinish stops the spinner once the
        // request ends.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getFloorList(familyBean);
            }
        });

        floorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                CommonDialog dialog = new CommonDialog(MoveRoomActivity.this);
                dialog.setTitle(getString(R.string.sure_move_tip));
                // Here position indexes floors, which is the same filtered list that was handed to
                // the adapter, so the tapped row and the named floor agree.
                dialog.setContent(String.format(getString(R.string.sure_move_content), getFloors(MoveRoomActivity.this).get(position).getFloorName()));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // The single room id is wrapped in an array and turned into a bracketed
                        // string, e.g. room id 42 gives "[42]", and that string is passed as
                        // appRoomIds. The source floor is the family bean's floor, and the
                        // destination is the tapped floor.
                        String[] ints = {String.valueOf(getRoomBean(MoveRoomActivity.this).getAppRoomId())};
                        presenter.moveRoom(
                                String.valueOf(getFamilyBean(MoveRoomActivity.this).getAppFamilyId()),
                                Arrays.toString(ints),

                                String.valueOf(getFamilyBean(MoveRoomActivity.this).getAppFloorId()),
                                String.valueOf(getFloors(MoveRoomActivity.this).get(position).getAppFloorId())
                        );
                    }
                });
                new XPopup.Builder(MoveRoomActivity.this).asCustom(dialog).show();
            }
        });
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        // Here position indexes floorTemplates, the same list given to the picker, so the picked
        // template's name and sort become the new floor's name and sort.
        presenter.addFloor(String.valueOf(familyBean.getAppFamilyId()), floorTemplates.get(position).getCommonName(), floorTemplates.get(position).getFloorSort());
    }

    @Override
    public void floorTemplateResult(List<FloorTemplateBean> floorTemplateList) {
        // Cached for the create-floor click handler, which opens the picker only when this is
        // non-null.
        floorTemplates = floorTemplateList;
    }

    @Override
    public void getFloorListResult(List<FloorBean> floorBeanList) {
        // The full, unfiltered list is posted to other subscribers before the current floor is
        // removed for this screen.
        FloorAddEvent floorAddEvent = new FloorAddEvent();
        floorAddEvent.setFloorBeanList(floorBeanList);
        EventBus.getDefault().post(floorAddEvent);

        List<FloorBean> beans = new ArrayList<>();
        for (int i = 0; i < floorBeanList.size(); i++) {
            FloorBean floorBean = floorBeanList.get(i);
            // The floor the family bean is on is dropped, e.g. ids 1, 2, 3 with current floor 2
            // leave 1 and 3. The floors field and the adapter hold the same list, so tap positions
            // map straight onto floors.
            if (floorBean.getAppFloorId() == familyBean.getAppFloorId()) {
                continue;
            }
            beans.add(floorBean);
        }
        floors = beans;
        floorAdapter.setList(beans);
    }

    @Override
    public void getFloorListFinish() {
        binding.refresh.finishRefresh();
    }

    @Override
    public void addFloorSuccess() {
        // Reloads the floors so the newly created one shows up in the list.
        presenter.getFloorList(familyBean);
    }

    @Override
    public void moveRoomSuccess() {
        RoomMoveEvent moveEvent = new RoomMoveEvent();
        moveEvent.setAppFamilyId(familyBean.getAppFamilyId());
        // The event carries the family bean's floor id, i.e. the floor the room left, not the
        // destination.
        moveEvent.setAppFloorId(familyBean.getAppFloorId());
        moveEvent.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(moveEvent);

        finish();
    }


    /**
     * Static accessors that the anonymous listeners use to read the activity's fields.
     */
    public static RoomBean getRoomBean(MoveRoomActivity moveRoomActivity) {
        return moveRoomActivity.roomBean;
    }

    public static AccountFamilyBean getFamilyBean(MoveRoomActivity moveRoomActivity) {
        return moveRoomActivity.familyBean;
    }

    public static List<FloorBean> getFloors(MoveRoomActivity moveRoomActivity) {
        return moveRoomActivity.floors;
    }

    public static List<FloorTemplateBean> getFloorTemplates(MoveRoomActivity moveRoomActivity) {
        return moveRoomActivity.floorTemplates;
    }
}
