/*
 * Popup attached to another view that lists houses and passes a tapped house to an optional
 * listener. onCreate builds the adapter over the list handed to the constructor before binding the
 * click handler, which reads the list by adapter position and then closes the popup.
 */
package com.calletor.solaiot.dialog.community;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.community.HouseSelectAdapter;
import com.calletor.solaiot.bean.community.HouseBean;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class SelectHouseDialog extends AttachPopupView {
    public RecyclerView recyclerView;
    public HouseSelectAdapter adapter;
    public SelectListener selectListener;
    /**
     * Indexed by adapter position in the click handler, so its order must match the rows the
     * adapter shows.
     */
    public List<HouseBean> houses;

    public SelectHouseDialog(@NonNull Context context, List<HouseBean> houses) {
        super(context);
        this.houses = houses;
    }

    public interface SelectListener {
        void select(HouseBean houseBean);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_house;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        // Runs after initView because the click binding needs the adapter that initView creates.
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //只有点击未选中的项才回调
            if (!houses.get(position).isSelected() && selectListener != null) {
                selectListener.select(houses.get(position));
            }
            // Closes the popup even when the tapped house was already selected and no callback was
            // made.
            dismiss();
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view_house_select);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        adapter = new HouseSelectAdapter(R.layout.adapter_house_select, houses);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(adapter);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getPopupHeight() {
        // 200 dp in pixels, e.g. 600 px at density 3.0.
        return SizeUtils.dp2px(200);
    }

    @Override
    public int getPopupWidth() {
        // 90 percent of the app width, truncated: 1080 px becomes 972 px.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.9f);
    }
}
