/*
 * Shows a fixed list of thirteen room names in a vertical list, lets the user mark one, and
 * returns the marked entry to the calling screen. initData builds roomNames, initView hands that
 * list to the adapter, and initListener hooks up the row taps and the toolbar action, so the three
 * must run in that order. The chosen row index is kept in selectedPosition, which the tap listener
 * writes and the finish action reads.
 */
package com.calletor.solaiot.module.homepage.room.add;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.room.RoomPictureSelectAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.room.SelectRoomNameBean;
import com.calletor.solaiot.databinding.ActivityRoomPictureSelectBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 房间图片选择Activity
 */
public class RoomPictureSelectActivity extends BaseActivity {

    public ActivityRoomPictureSelectBinding binding;
    // 房间名称列表
    public List<SelectRoomNameBean> roomNames;
    // RecyclerView适配器
    public RoomPictureSelectAdapter adapter;
    // 当前选中项的位置
    public int selectedPosition = -1;

    @Override
    public void initData() {
        // Entry order fixes the row positions: index 0 is the default name, index 2 the master
        // bedroom, and so on up to index 12 for the garage; selectedPosition indexes straight into
        // this list.
        roomNames = new ArrayList<>();
        roomNames.add(new SelectRoomNameBean(getString(R.string.common_default)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.parlour)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.master_bedroom)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.second_bedroom)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.children_room)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.study_room)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.restaurant)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.kitchen)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.toilet)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.balcony)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.office)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.corridor)));
        roomNames.add(new SelectRoomNameBean(getString(R.string.garage)));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position is stored here as well as in the adapter because the finish action
                // reads it to pick the bean; tapping the third row gives 2 and returns the master
                // bedroom entry.
                selectedPosition = i;
                adapter.select(i);
            }
        });
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap cannot set the result and call finish twice.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // -1 is the start value and means no row has been tapped yet, so the user is
                // prompted instead of the screen returning.
                if (selectedPosition == -1) {
                    showToastShort(getString(R.string.please_select_an_image));
                } else {
                    Intent intent = new Intent();
                    // The chosen bean goes back as a Parcelable extra under the key
                    // SelectRoomNameBean, together with RESULT_OK, before finish closes the
                    // screen.
                    intent.putExtra("SelectRoomNameBean", (Parcelable) roomNames.get(selectedPosition));
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.room_picture)); // 设置标题
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void initView() {

        // Reads roomNames, so initData must already have filled it; the adapter shows the entries
        // in list order.
        adapter = new RoomPictureSelectAdapter(R.layout.adapter_room_picture_select, roomNames);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerRoomPicture.setLayoutManager(linearLayoutManager);
        binding.recyclerRoomPicture.setAdapter(adapter);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityRoomPictureSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
