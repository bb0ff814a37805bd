/*
 * Shows a centered dialog with one notice's title, author nickname, body, system name and creation
 * date. When the confirm button is tapped, it hands that same notice back to a listener. The
 * notice is given to the constructor and read only in onCreate, where initView fills the text
 * views and initListener wires the button, so it must be non-null by then.
 */
package com.calletor.solaiot.dialog.notice;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.notice.NoticeDetailsBean;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @Description：公告dialog
 */
public class NoticeDialog extends CenterPopupView {
    /* 通知详细信息 */
    public NoticeDetailsBean details;
    /* 标题 */
    public TextView titleView;
    /* 用户名 */
    public TextView nameView;
    /* 内容 */
    public TextView contentView;
    /* 我知道啦按钮 */
    public Button confirmButton;
    /* 公司名 */
    public TextView companyView;
    /* 时间 */
    public TextView timeView;
    /* 确定按钮监听 */
    public ConfirmListener confirmListener;

    public NoticeDialog(@NonNull Context context, NoticeDetailsBean details) {
        super(context);
        this.details = details;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_notice;
    }

    /**
     * 设置最大限制高度
     */
    @Override
    public int getMaxHeight() {
        // The dialog's height is capped at 400 dp, converted to pixels for the current screen
        // density, so long notice content stays within that limit.
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initView() {
        //标题
        titleView = findViewById(R.id.tv_notice_title);
        //名字
        nameView = findViewById(R.id.tv_notice_name);
        //内容
        contentView = findViewById(R.id.tv_notice_content);
        //确定
        confirmButton = findViewById(R.id.btn_i_know);
        //公司名
        companyView = findViewById(R.id.tv_notice_company);
        //时间
        timeView = findViewById(R.id.tv_notice_time);
        // All five texts are copied once, when the popup is created; changing the details field
        // later does not refresh them.
        titleView.setText(details.getTitle());
        nameView.setText(details.getNickName());
        contentView.setText(details.getContent());
        companyView.setText(details.getSysName());
        timeView.setText(details.getCreateDate());
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        //确定按钮
        confirmButton.setOnClickListener(view -> {
            // The click only reports; it does not close the dialog, so dismissing it is up to the
            // listener or other code.
            if (null != confirmListener) {
                confirmListener.confirm(details);
            }
        });
    }

    /**
     * 回调接口
     */
    public interface ConfirmListener {

        /**
         * 点击确定按钮
         *
         * @param details 通知公告详细信息
         */
        void confirm(NoticeDetailsBean details);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
