/*
 * Shows a bottom popup where the user toggles any combination of four fan speeds (automatic, low,
 * mid, high) and confirms the choice. The constructor stores the incoming option strings, and
 * `onCreate` binds the views, preselects the matching rows and then attaches the click handlers.
 * The four boolean flags are the only selection state: `initView`, the row toggles and
 * `submitSelection` all read or write them. On confirm, the checked speeds go to the listener as
 * localized strings in a fixed order, and the popup closes.
 */
package com.calletor.solaiot.dialog.wifi_controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class AirConditionerSelectWindDialog extends BottomPopupView {

    /**
     * Strings are compared with the localized automatic, low, mid and high texts. Entries that
     * match none of them are ignored, and duplicates set the same flag again. The list must be
     * non-null by the time the popup is created, because `initView` iterates it.
     */
    public List<String> options;

    /**
     * Used both to look up the localized speed strings and as the Toast context.
     */
    public Context dialogContext;

    public AirConditionerSelectWindDialog(@NonNull Context context,List<String> options) {
        super(context);

        this.dialogContext =context;
        this.options=options;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_air_conditioner_select_wind;
    }

    /**
     * Every view field stays null until `initView` runs inside `onCreate`.
     */
    public TextView cancelView;

    public TextView confirmView;

    public RelativeLayout autoLayout;

    public ImageView autoImage;

    /**
     * 自动是否选中
     */
    public boolean autoChecked = false;

    public RelativeLayout lowLayout;

    public ImageView lowImage;

    /**
     * 低速是否选中
     */
    public boolean lowChecked = false;

    public RelativeLayout midLayout;

    public ImageView midImage;

    /**
     * 中速是否选中
     */
    public boolean midChecked = false;

    public RelativeLayout highLayout;

    public ImageView highImage;

    /**
     * 高速是否选中
     */
    public boolean highChecked = false;

    /**
     * `initView` must run before `initListener`, because the listeners are attached to views that
     * `initView` looks up.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        initView();
        initListener();
    }

    private void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        autoLayout = findViewById(R.id.layout_auto);
        autoImage = findViewById(R.id.image_auto);
        lowLayout = findViewById(R.id.layout_low);
        lowImage = findViewById(R.id.image_low);
        midLayout = findViewById(R.id.layout_mid);
        midImage = findViewById(R.id.image_mid);
        highLayout = findViewById(R.id.layout_high);
        highImage = findViewById(R.id.image_high);

        // Matching is by the current locale's string text. For example, if `options` holds the
        // texts of `R.string.low` and `R.string.high`, then only `lowChecked` and `highChecked`
        // become true. Texts in another language match nothing and leave every row unchecked.
        for (String wind : options) {
            if(dialogContext.getString(R.string.automatic).equals(wind)) {
                autoChecked = true;
            } else if(dialogContext.getString(R.string.low).equals(wind)) {
                lowChecked = true;
            } else if(dialogContext.getString(R.string.mid).equals(wind)) {
                midChecked = true;
            } else if(dialogContext.getString(R.string.high).equals(wind)) {
                highChecked = true;
            }
        }

        // Each row's icon is set from its flag so that the first drawing agrees with the
        // preselection.
        if (autoChecked) {
            autoImage.setImageResource(R.drawable.icon_check_circle);
        } else {
            autoImage.setImageResource(R.drawable.icon_no_check_circle);
        }

        if (lowChecked) {
            lowImage.setImageResource(R.drawable.icon_check_circle);
        } else {
            lowImage.setImageResource(R.drawable.icon_no_check_circle);
        }

        if (midChecked) {
            midImage.setImageResource(R.drawable.icon_check_circle);
        } else {
            midImage.setImageResource(R.drawable.icon_no_check_circle);
        }

        if (highChecked) {
            highImage.setImageResource(R.drawable.icon_check_circle);
        } else {
            highImage.setImageResource(R.drawable.icon_no_check_circle);
        }
    }

    private void initListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        });

        // Each tap flips the flag and the icon together, so the two never disagree and a row can
        // be toggled off again.
        autoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoChecked) {
                    autoChecked = false;
                    autoImage.setImageResource(R.drawable.icon_no_check_circle);
                } else {
                    autoChecked = true;
                    autoImage.setImageResource(R.drawable.icon_check_circle);
                }
            }
        });

        lowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lowChecked) {
                    lowChecked = false;
                    lowImage.setImageResource(R.drawable.icon_no_check_circle);
                } else {
                    lowChecked = true;
                    lowImage.setImageResource(R.drawable.icon_check_circle);
                }
            }
        });

        midLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (midChecked) {
                    midChecked = false;
                    midImage.setImageResource(R.drawable.icon_no_check_circle);
                } else {
                    midChecked = true;
                    midImage.setImageResource(R.drawable.icon_check_circle);
                }
            }
        });

        highLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (highChecked) {
                    highChecked = false;
                    highImage.setImageResource(R.drawable.icon_no_check_circle);
                } else {
                    highChecked = true;
                    highImage.setImageResource(R.drawable.icon_check_circle);
                }
            }
        });
    }

    private void submitSelection() {
        // With nothing checked, a toast asks for at least one speed and the popup stays open
        // without calling the listener.
        if (!autoChecked && !lowChecked && !midChecked && !highChecked) {
            Toast.makeText(dialogContext, dialogContext.getString(R.string.select_at_least_one_type_of_air_volume), Toast.LENGTH_SHORT).show();
            return;
        }

        // The order is always automatic, low, mid, high, whatever the tap order or the order of
        // `options`. Duplicates in `options` collapse to a single entry.
        ArrayList<String> winds = new ArrayList<>();
        if (autoChecked) {
            winds.add(dialogContext.getString(R.string.automatic));
        }
        if (lowChecked) {
            winds.add(dialogContext.getString(R.string.low));
        }
        if (midChecked) {
            winds.add(dialogContext.getString(R.string.mid));
        }
        if (highChecked) {
            winds.add(dialogContext.getString(R.string.high));
        }

        // The listener is optional; the popup is dismissed after a valid confirm whether or not
        // one is set.
        if (null != selectWindListener) {
            selectWindListener.selectWindResult(winds);
        }
        dismiss();
    }

    public void setSelectWindListener(SelectWindListener selectWindListener) {
        this.selectWindListener = selectWindListener;
    }

    public SelectWindListener selectWindListener;
    /**
     * Receives a list that `submitSelection` guarantees to be non-empty.
     */
    public interface SelectWindListener{

        void selectWindResult(ArrayList<String> winds);
    }
}
