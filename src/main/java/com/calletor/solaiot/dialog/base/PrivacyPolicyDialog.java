/*
 * Shows a centred consent popup whose body embeds the service-agreement and privacy-agreement
 * titles as blue tappable links, each opening a web view with a URL from BaseUtils. The confirm
 * and cancel buttons call optional callbacks and then dismiss. onCreate looks up all three views
 * before initView and initListener run, because both use them. The popup height is capped at 320
 * dp.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.module.web.WebViewActivity;
import com.calletor.solaiot.utils.BaseUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPolicyDialog extends CenterPopupView {

    public TextView contentView;

    public TextView confirmView;

    public TextView cancelView;

    public ConfirmListener confirmListener;

    public CancelListener cancelListener;

    public Context context;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        initView();
        initListener();
    }

    @Override
    public int getMaxHeight() {
        // dp2px scales by screen density; at a density of 3.0 the cap becomes 960 px.
        return SizeUtils.dp2px(320f);
    }

    private void initListener() {
        // The callback, when set, runs before dismiss. A missing listener skips straight to
        // closing, so either button always closes the popup.
        cancelView.setOnClickListener(view -> {
            if (cancelListener != null) {
                cancelListener.cancelDialog();
            }
            dismiss();
        });
        confirmView.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.confirmDialog();
            }
            dismiss();
        });
    }

    private void initView() {
        // The 《》-wrapped titles are also the search keys for the span positions below, so only a
        // bracketed occurrence of a title becomes a link.
        String serviceAgreement = "《" + context.getString(R.string.sola_iot_service_protocol) + "》";
        String privacyAgreement = "《" + context.getString(R.string.sola_iot_privacy_protocol) + "》";
        // Each of the two lines is indented with two tabs, and the titles sit between the
        // localized lead-in, "and" and closing texts.
        String privacyPolicy = "\t\t" + context.getString(R.string.protocol_tip)
                + "\n\t\t" + context.getString(R.string.you_can_read)
                + serviceAgreement + context.getString(R.string.and)
                + privacyAgreement + context.getString(R.string.protocol_tip_2);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(privacyPolicy);
        ClickableSpan serviceClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.showWebView(context, BaseUtils.getServiceAgreementUrl(), context.getString(R.string.sola_iot_service_protocol));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super keeps the default link styling, such as the underline, and only the colour
                // is then replaced.
                ds.setColor(ContextCompat.getColor(context, R.color.color_0B84FF));
            }
        };
        // The span covers the first bracketed occurrence, brackets included; for a 10-character
        // key found at index 40, it spans 40 to 50. EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside the link.
        spannableString.setSpan(serviceClick,
                privacyPolicy.indexOf(serviceAgreement),
                privacyPolicy.indexOf(serviceAgreement) + serviceAgreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.showWebView(context, BaseUtils.getPrivacyAgreementUrl(), context.getString(R.string.sola_iot_privacy_protocol));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.color_0B84FF));
            }
        };
        spannableString.setSpan(privacyClick,
                privacyPolicy.indexOf(privacyAgreement),
                privacyPolicy.indexOf(privacyAgreement) + privacyAgreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and the
        // links would not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableString);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Called on confirm, just before the popup dismisses itself.
     */
    public interface ConfirmListener {
        void confirmDialog();
    }

    public interface CancelListener {
        void cancelDialog();
    }
}
