/*
 * Shows a bottom sheet of fixed height that lists ElectricBean items and reports the one whose
 * child view is tapped. The constructor stores the context and list. onCreate builds the
 * RecyclerView and adapter from them, then wires the clicks, and the caller's
 * SelectElectricListener receives the chosen item. The sheet stays open after a pick; only the
 * close image dismisses it.
 */
package com.calletor.solaiot.dialog.brirolin_camera;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.brirolin_camera.BriroLinCameraRelationLockAdapter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BriroLinCameraRelationLockDialog extends BottomPopupView
{
    public RecyclerView recyclerView;
    public BriroLinCameraRelationLockAdapter adapter;
    public ImageView closeImage;

    public Context context;
    /**
     * The same list is given to the adapter in initView, and click positions are looked up in it
     * to find the chosen item.
     */
    public List<ElectricBean> electricList;

    /**
     * Read when a click arrives, so it can be set before or after the popup is shown; while it is
     * null, taps on items are ignored.
     */
    public SelectElectricListener selectElectricListener;

    public BriroLinCameraRelationLockDialog(@NonNull Context context, List<ElectricBean> electricList) {
        super(context);
        this.context = context;
        this.electricList = electricList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tan_ge_camera_relation_lock;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views and adapter must exist before initListener attaches handlers to them, or it
        // would dereference null fields.
        initView();
        initListener();
    }

    @Override
    public int getPopupHeight() {
        // Converts 300 dp to pixels for the screen density, so the sheet is 600 px tall at density
        // 2.
        return SizeUtils.dp2px(300);
    }

    private void initListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //点击绑定锁
                if(selectElectricListener != null) {
                    selectElectricListener.selectResult(electricList.get(position));
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view_tan_ge_camera_relation_lock);
        closeImage = findViewById(R.id.image_close);

        adapter = new BriroLinCameraRelationLockAdapter(R.layout.adapter_tan_ge_camera_relation_lock, electricList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setSelectElectricListener(SelectElectricListener listener) {
        this.selectElectricListener = listener;
    }

    public interface SelectElectricListener {
        void selectResult(ElectricBean electricBean);
    }
}
