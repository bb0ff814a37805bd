/*
 * Shows the given beans as a three-column grid in a 400 dp tall bottom popup and passes the bean
 * behind a tapped cell to the click listener. The adapter is built on the same keyList, so a
 * tapped position indexes both the adapter and the list.
 */
package com.calletor.solaiot.dialog.wifi_controller;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.TestMoreKeyAdapter;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 测试更多按键弹窗
 */
public class TestMoreKeyDialog extends BottomPopupView {

    public Context context;
    public List<InfraredCodeBean> keyList;
    public RecyclerView recyclerView;
    public TestMoreKeyAdapter adapter;
    public OnClickMoreKeyListener clickListener;

    public TestMoreKeyDialog(@NonNull Context context, List<InfraredCodeBean> keyList) {
        super(context);
        this.context = context;
        this.keyList = keyList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_test_more_key;
    }

    @Override
    public int getPopupHeight() {
        // The height is fixed here, converted from dp to pixels for the screen, no matter how many
        // keys the list holds.
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler_view_test_more_key);
        adapter = new TestMoreKeyAdapter(R.layout.adapter_test_more_key, keyList);
        // Three columns, and the spacing decoration is given the same count of 3.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps made while no listener is set are dropped.
                if (clickListener != null) {
                    clickListener.onClickMoreKey(keyList.get(position));
                }
            }
        });
    }

    /**
     * 点击更多按键监听器
     *
     * @param listener 点击更多按键结果监听器
     */
    public void setOnClickMoreKeyListener(OnClickMoreKeyListener listener) {
        // Only the latest listener is kept, and it is read at tap time, so it can be set before or
        // after the popup is shown.
        clickListener = listener;
    }

    /**
     * 点击更多按键结果监听器
     */
    public interface OnClickMoreKeyListener {

        /**
         * 点击更多按键结果
         *
         * @param clickResult 点击结果
         */
        void onClickMoreKey(InfraredCodeBean clickResult);

    }

}
