/*
 * Shows a scrollable list of communities in a popup attached to another view and reports a tapped
 * one to a caller-supplied listener. The constructor only stores the list; onCreate builds the
 * RecyclerView and adapter over it, then attaches the click handler, which indexes the same list
 * by adapter position.
 */
package com.calletor.solaiot.dialog.community;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.community.CommunitySelectAdapter;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class SelectCommunityDialog extends AttachPopupView {
    public RecyclerView recyclerView;
    public CommunitySelectAdapter adapter;
    public SelectListener selectListener;
    /**
     * The click handler looks items up here by adapter position, so this list must stay in the
     * same order as the rows the adapter displays.
     */
    public List<CommunityBean> communities;

    public SelectCommunityDialog(@NonNull Context context, List<CommunityBean> communities) {
        super(context);
        this.communities = communities;
    }

    public interface SelectListener {
        void select(CommunityBean communityBean);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_community;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initView must run first because it creates the adapter that initListener dereferences;
        // swapping the two calls would fail on a null adapter.
        initView();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //只有点击未选中的项才回调
            if (!communities.get(position).isSelected() && selectListener != null) {
                selectListener.select(communities.get(position));
            }
            // Dismissal is unconditional, so tapping the already selected community just closes
            // the popup without a callback.
            dismiss();
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view_community_select);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        adapter = new CommunitySelectAdapter(R.layout.adapter_community_select, communities);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(adapter);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getPopupHeight() {
        // Fixed height of 200 dp converted to pixels, for example 600 px on a screen with density
        // 3.0; longer lists scroll inside it.
        return SizeUtils.dp2px(200);
    }

    @Override
    public int getPopupWidth() {
        // 95 percent of the app width, truncated by the int cast: an app width of 1080 px gives
        // 1026 px.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.95f);
    }
}
