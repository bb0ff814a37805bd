/*
 * Shows the room templates for one floor and adds the chosen template's rooms to it. loadData asks
 * the presenter for unit-type templates, and getRoomTemplateResult stores the list, selects the
 * first entry, shows its name and fills a 4-column grid with its room names. Tapping the unit-type
 * row opens an option picker over that same list, and onOptionPicked swaps the selection and the
 * grid. The add button asks for confirmation, then sends the family id, floor id and selected
 * template id to the presenter. On success addTemplateRoomSuccess posts a RoomAddEvent with the
 * same ids and closes the screen.
 */
package com.calletor.solaiot.module.homepage.room.template;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.room.RoomTemplateAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomUnitTypeTemplateBean;
import com.calletor.solaiot.databinding.ActivityTemplateRoomBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.room.RoomAddEvent;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 模板房间
 */
public class TemplateRoomActivity extends BaseMvpActivity<TemplateRoomContract.View, TemplateRoomContract.Presenter> implements TemplateRoomContract.View, OnOptionPickedListener {

    /**
     * ViewBinding
     */
    public ActivityTemplateRoomBinding binding;

    /**
     * 楼层属性实体
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * 所有户型模板
     */
    public List<RoomUnitTypeTemplateBean> unitTypeTemplates;
    /**
     * 模板房间Adapter
     */
    public RoomTemplateAdapter roomTemplateAdapter;
    /**
     * 当前选择的户型模板
     */
    public RoomUnitTypeTemplateBean selectedUnitType;


    /**
     * 启动当前类的方法
     *
     * @param context 上下文
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean) {
        Intent intent = new Intent(context, TemplateRoomActivity.class);
        // The key "account_family_bean" is read back in initData, so both places must change
        // together.
        intent.putExtra("account_family_bean", accountFamilyBean);
        context.startActivity(intent);
    }

    @Override
    public TemplateRoomContract.Presenter createPresenter() {
        return new TemplateRoomPresenter();
    }

    @Override
    public TemplateRoomContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        // Every other view method below uses this binding.
        binding = ActivityTemplateRoomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Holds whatever openActivity put under the same key; its family and floor ids are used
        // when confirming an add and again in the success event.
        accountFamilyBean = (AccountFamilyBean) getIntent().getParcelableExtra("account_family_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.room_template));
    }

    @Override
    public void initStatusView() {
        // attach may return null, and then no retry listener is set; retry repeats the same
        // template request that loadData makes.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.getRoomTemplate();
                }
            });
        }
    }

    @Override
    public void initView() {
        roomTemplateAdapter = new RoomTemplateAdapter(R.layout.adapter_room_template);

        // The grid uses 4 columns, and the decoration below is also given 4 spans, so the two
        // numbers must change together.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        binding.recyclerViewRoomTemplate.setAdapter(roomTemplateAdapter);
        binding.recyclerViewRoomTemplate.setLayoutManager(layoutManager);
        binding.recyclerViewRoomTemplate.addItemDecoration(new GridSpacingItemDecoration(4, 50, false));
    }

    @Override
    public void initListener() {
        //户型模板
        setupUnitTypePicker();
        //添加房间
        setupAddButton();
    }

    @Override
    public void loadData() {
        presenter.getRoomTemplate();
    }

    /**
     * 获得户型模板回调
     */
    @Override
    public void getRoomTemplateResult(List<RoomUnitTypeTemplateBean> unitTypeTemplates) {
        this.unitTypeTemplates = unitTypeTemplates;
        // The list is stored before this check, so on an empty response the picker can still open
        // on an empty list, while selectedUnitType stays null and confirming an add does nothing.
        if (unitTypeTemplates == null || unitTypeTemplates.size() == 0) {
            return;
        }
        // The first template is preselected so that adding works without opening the picker.
        this.selectedUnitType = unitTypeTemplates.get(0);
        binding.tvRoomUnitTypeName.setText(selectedUnitType.getBuildStructure());
        roomTemplateAdapter.setNewInstance(selectedUnitType.getRoomTemplateBeanList());
    }

    /**
     * 选中回调
     *
     * @param index 下标
     * @param item  选中的项
     */
    @Override
    public void onOptionPicked(int index, Object item) {
        // The index refers to a position in unitTypeTemplates, because the picker was given this
        // same list; for example, picking the third entry selects unitTypeTemplates.get(2).
        selectedUnitType = unitTypeTemplates.get(index);
        binding.tvRoomUnitTypeName.setText(selectedUnitType.getBuildStructure());
        roomTemplateAdapter.setNewInstance(selectedUnitType.getRoomTemplateBeanList());
    }

    /**
     * 添加房间成功
     */
    @Override
    public void addTemplateRoomSuccess() {
        RoomAddEvent roomAddEvent = new RoomAddEvent();
        // The event carries the same family and floor ids that were sent with the add request.
        roomAddEvent.setAppFamilyId(accountFamilyBean.getAppFamilyId());
        roomAddEvent.setAppFloorId(accountFamilyBean.getAppFloorId());
        EventBus.getDefault().post(roomAddEvent);
        finish();
    }

    public final void setupAddButton() {
        // throttleFirst lets only the first click in each 1-second window through; for example,
        // taps at 0 ms and 400 ms open a single dialog.
        RxView.clicks(binding.btnAddRoomTemplate)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        CommonDialog commonDialog = new CommonDialog(TemplateRoomActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_add_this_template));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // This is null when no templates have been loaded, and then
                                // confirming sends nothing.
                                if (selectedUnitType == null) {
                                    return;
                                }
                                //添加模板房间
                                presenter.addTemplateRoom(accountFamilyBean.getAppFamilyId(),
                                        accountFamilyBean.getAppFloorId(), selectedUnitType.getTemplateRoomId());
                            }
                        });
                        new XPopup.Builder(TemplateRoomActivity.this)
                                .asCustom(commonDialog)
                                .show();
                    }
                });
    }

    public final void setupUnitTypePicker() {
        // The same 1-second throttle as the add button keeps a double tap from opening two
        // pickers.
        RxView.clicks(binding.layoutRoomUnitTypeName)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // A null list means no template response has arrived yet, so the picker
                        // does not open; an empty list still passes this check.
                        if (unitTypeTemplates != null) {
                            MyOptionPicker myOptionPicker = new MyOptionPicker(TemplateRoomActivity.this);
                            myOptionPicker.setTitle(getString(R.string.select_unit_type));
                            myOptionPicker.setData(unitTypeTemplates);
                            myOptionPicker.setOnOptionPickedListener(TemplateRoomActivity.this);
                            myOptionPicker.show();
                        }
                    }
                });
    }

}
