/*
 * Centered popup shown for an offline electric appliance, built from an ElectricBean. onCreate
 * picks the appliance image and writes the name plus the offline string. It also turns the repair
 * and replace phrases inside a help sentence into tappable blue spans. Each span opens a
 * CommonDialog confirmation whose confirm starts the repair or replacement activity with the bean
 * and closes this popup. The more-help text starts a help activity that receives the bean as the
 * "electric_bean" extra.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.homepage.electric.help.ElectricOffLineHelpActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.repair.ElectricRepairActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.replace.ReplaceElectricGuideActivity;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ElectricOffLineDialog extends CenterPopupView {

    public final Context context;

    public ElectricBean electricBean;

    public ElectricOffLineDialog(@NonNull Context context, ElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_electric_off_line;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView imageView = findViewById(R.id.image_electric);
        // TeaCabinet appliances take their image from the parent appliance's icon value; every
        // other type maps its image from the type string.
        if (electricBean.getElectricType().equals("TeaCabinet")) {
            imageView.setImageResource(IconSourceUtil.getElectricIconToCabinet(electricBean.getParentElectricIcon()));
        } else {
            imageView.setImageResource(IconSourceUtil.getElectricImage(electricBean.getElectricType()));
        }
        TextView offlineTip = findViewById(R.id.tv_electric_offline_tip);
        offlineTip.setText(String.format("%s%s", electricBean.getElectricName(), context.getString(R.string.gateway_offline)));

        TextView hyperlink = findViewById(R.id.tv_hyperlink);
        TextView hyperlink2 = findViewById(R.id.tv_more_help);

        String mRepair = context.getString(R.string.electric_repair);
        String mReplace = context.getString(R.string.replace_device);
        // The spans are found by searching this sentence for the repair and replace strings, so
        // those two resource strings must appear word for word inside electric_offline_tip_4.
        String text = getContext().getString(R.string.electric_offline_tip_4);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ClickableSpan Span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showRepairDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super keeps the default link drawing, such as the underline; only the
                // colour is overridden to color_0B84FF.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.color_0B84FF));

            }
        };
        ClickableSpan Span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showReplaceDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.color_0B84FF));
            }
        };
        // Each span covers the half-open range from the phrase's start to start plus its length;
        // for example, a phrase found at 12 with length 4 spans 12 to 16. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span.
        builder.setSpan(Span, text.indexOf(mRepair), text.indexOf(mRepair) + mRepair.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(Span2, text.indexOf(mReplace), text.indexOf(mReplace) + mReplace.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick, so
        // the phrases would be coloured but would not respond to taps.
        hyperlink.setMovementMethod(LinkMovementMethod.getInstance());
        hyperlink.setText(builder);

        RxView.clicks(hyperlink2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(getContext(), ElectricOffLineHelpActivity.class);
                        intent.putExtra("electric_bean", electricBean);
                        getContext().startActivity(intent);
                        // The offline popup closes once the help activity has been started.
                        dismiss();
                    }
                });
    }

    private void showRepairDialog() {
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(context.getString(R.string.reminder));
        commonDialog.setContent(context.getString(R.string.are_you_sure_you_want_electrical_repairs));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                ElectricRepairActivity.openActivity(context, electricBean);
                dismiss();
            }
        });
        new XPopup.Builder(context)
                .asCustom(commonDialog)
                .show();
    }

    private void showReplaceDialog() {
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(context.getString(R.string.reminder));
        commonDialog.setContent(context.getString(R.string.are_you_sure_you_want_to_replace_the_device));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                ReplaceElectricGuideActivity.openActivity(context, electricBean);
                dismiss();
            }
        });
        new XPopup.Builder(context)
                .asCustom(commonDialog)
                .show();
    }
}
