/*
 * Attached popup on the message page that lists families and reports a newly picked one. The
 * caller passes the currently selected family and the list, and onCreate hands both to the adapter
 * when it builds the view. A tap on a family whose appFamilyId differs from the selected one calls
 * OnClickSelectListener. Every tap closes the popup.
 */
package com.calletor.solaiot.dialog.family;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.MessageSelectFamilyAdapter;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

/**
 * Function: 消息页面选择家庭弹窗
 */
public class MessageSelectFamilyDialog extends AttachPopupView {

    public Context popupContext;// 上下文环境

    public RecyclerView familyListView;// 家庭列表

    public MessageSelectFamilyAdapter familyAdapter;// 家庭列表适配器

    public FamilyBean selectedFamily;// 选中的家庭

    /**
     * Positions from item clicks index into this list, and the same list is given to the adapter.
     */
    public final List<FamilyBean> familyList;// 家庭列表

    public MessageSelectFamilyDialog(@NonNull Context context, FamilyBean selectedFamily, List<FamilyBean> familyList) {
        super(context);
        this.popupContext = context;
        this.selectedFamily = selectedFamily;
        this.familyList = familyList;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_message_select_family;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 320 dp, converted to pixels for the current screen density, so a long
        // list scrolls inside the RecyclerView.
        return SizeUtils.dp2px(320);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    /*-----------------------------------------Init-----------------------------------------*/
    private void initListener() {
        familyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ids are compared rather than object identity, so picking the family already
                // shown counts as no change even when it is a different FamilyBean instance.
                if (familyList.get(position).getAppFamilyId() != selectedFamily.getAppFamilyId()) {
                    if (selectListener != null) selectListener.select(familyList.get(position));
                }
                // Dismiss runs for every tap, including a tap on the current family.
                dismiss();
            }
        });
    }

    private void initView() {
        familyListView = findViewById(R.id.recycler_view_message_select_family_list);

        // The adapter receives selectedFamily as it stands when onCreate runs.
        familyAdapter = new MessageSelectFamilyAdapter(R.layout.adapter_message_select_family, selectedFamily, familyList);
        LinearLayoutManager familyLayoutManager = new LinearLayoutManager(popupContext);
        familyListView.setAdapter(familyAdapter);
        familyListView.setLayoutManager(familyLayoutManager);
    }

    /*-----------------------------------------Inner Member-----------------------------------------*/
    public interface OnClickSelectListener {
        void select(FamilyBean familyBean);
    }

    public OnClickSelectListener selectListener;

    public void setOnClickSelectListener(OnClickSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Changes only the family used in the click comparison. Reassigning the field does not reach
     * the adapter, which was handed the earlier object in initView.
     */
    public void setSelectFamily(FamilyBean familyBean) {
        this.selectedFamily = familyBean;
    }
}
