/*
 * Shows offline help for one appliance and turns a word inside each of two tip strings into a
 * tappable link. The appliance record arrives as a Parcelable intent extra in initData. It is
 * passed unchanged to the repair or replace screen once the user confirms in a popup dialog.
 * setLayoutView creates the view binding that initToolBar and initView then use, so it has to run
 * before them. A link tap only opens a confirmation dialog; navigation happens only from that
 * dialog's confirm callback.
 */
package com.calletor.solaiot.module.homepage.electric.help;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityElectricOffLineHelpBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.homepage.electric.set.common.repair.ElectricRepairActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.replace.ReplaceElectricGuideActivity;
import com.lxj.xpopup.XPopup;

public class ElectricOffLineHelpActivity extends BaseActivity {

    /**
     * Created in setLayoutView and null until then; every other lifecycle hook here reads it.
     */
    public ActivityElectricOffLineHelpBinding viewBinding;

    /**
     * May be null if the starting intent lacks the extra; it is forwarded as is to both target
     * screens.
     */
    public ElectricBean electricBean;

    @Override
    public void initData() {
        // The key must match the one the launching screen used when it put the parcel into the
        // intent.
        electricBean = getIntent().getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        viewBinding.title.toolbar.setNavigationOnClickListener(v -> finish());
        viewBinding.title.toolbarTitle.setText(getString(R.string.more_help));
    }

    @Override
    public View setLayoutView() {
        viewBinding = ActivityElectricOffLineHelpBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        String repair = getString(R.string.electric_repair);
        String replace = getString(R.string.replace_device);
        String repairContent = getString(R.string.electric_offline_help_tip_4);
        String replaceContent = getString(R.string.electric_offline_help_tip_5);
        // The span is attached to a copy of the full tip text, so the visible text stays the tip
        // and only the label part becomes clickable.
        SpannableStringBuilder repairSpannableStringBuilder = new SpannableStringBuilder(repairContent);
        ClickableSpan repairClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ElectricOffLineHelpActivity.this.showRepairDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link styling (link colour and underline) first, and
                // then the colour is overridden with the app colour resource.
                ds.setColor(ContextCompat.getColor(ElectricOffLineHelpActivity.this, R.color.color_0B84FF));
            }
        };
        // The span covers the first occurrence of the repair label in the tip; for example, a
        // 4-character label found at index 10 spans 10 to 14. The label must appear in the tip,
        // because indexOf returns -1 otherwise and setSpan rejects a negative start.
        repairSpannableStringBuilder.setSpan(repairClickableSpan, repairContent.indexOf(repair), repairContent.indexOf(repair) + repair.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // the link would be drawn but would not respond.
        viewBinding.tvRepairDevice.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.tvRepairDevice.setText(repairSpannableStringBuilder);

        SpannableStringBuilder replaceSpannableStringBuilder = new SpannableStringBuilder(replaceContent);
        ClickableSpan replaceClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ElectricOffLineHelpActivity.this.showReplaceDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ElectricOffLineHelpActivity.this, R.color.color_0B84FF));
            }
        };
        // Same range rule as the repair link: the replace label must occur inside the replace tip
        // text.
        replaceSpannableStringBuilder.setSpan(replaceClickableSpan, replaceContent.indexOf(replace), replaceContent.indexOf(replace) + replace.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvReplaceDevice.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.tvReplaceDevice.setText(replaceSpannableStringBuilder);
    }

    @Override
    public void loadData() {

    }

    /**
     * 显示电器维修确定弹窗
     */
    public final void showRepairDialog() {
        CommonDialog commonDialog = new CommonDialog(ElectricOffLineHelpActivity.this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_electrical_repairs));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Runs only when the user confirms, so cancelling the dialog leaves the user on
                // this help screen.
                ElectricRepairActivity.openActivity(ElectricOffLineHelpActivity.this, electricBean);
            }
        });
        new XPopup.Builder(ElectricOffLineHelpActivity.this)
                .asCustom(commonDialog)
                .show();
    }

    /**
     * 显示替换设备确定弹窗
     */
    public final void showReplaceDialog() {
        CommonDialog commonDialog = new CommonDialog(ElectricOffLineHelpActivity.this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_replace_the_device));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Receives the same electricBean that this screen got from its intent.
                ReplaceElectricGuideActivity.openActivity(ElectricOffLineHelpActivity.this, electricBean);
            }
        });
        new XPopup.Builder(ElectricOffLineHelpActivity.this)
                .asCustom(commonDialog)
                .show();
    }
}
