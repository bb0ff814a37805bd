/*
 * Shows a bottom popup that lets the user pick an open or close command for each of up to four
 * sub-lamps of one electric bean, and writes the choice back into that bean. When the popup is
 * created, initView looks up every row's views, shows one row for each of the first four entries
 * in the bean's sub list, and preselects each row from the entry's stored interface switch.
 * initListener then wires the cancel, save and toggle taps. Save reads the images' selection
 * state, rewrites the matching sub entries in place, hands the same bean to the registered
 * listener and closes the popup.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 多联灯命令对话框
 */
public class SelectMultiLampCommandDialog extends BottomPopupView {

    public Context context;
    /**
     * Bean passed to the constructor; save() edits its sub list in place and passes this same
     * instance to the listener, so the caller sees the changes on the object it supplied.
     */
    public SelectElectricBean electricBean;
    public TextView cancelText, saveText;

    /**
     * Row one's group: a row container, a second view made visible together with it, a name label,
     * and open/close tap areas whose ImageViews carry the chosen command through isSelected().
     */
    public LinearLayout oneLayout, oneOpenLayout, oneCloseLayout;
    public View oneView;
    public TextView oneNameText;
    public ImageView oneOpenImage, oneCloseImage; //Command selection

    /**
     * Row two is bound to sub entry index 1; rows three and four follow the same pattern for
     * indices 2 and 3.
     */
    public LinearLayout twoLayout, twoOpenLayout, twoCloseLayout;
    public View twoView;
    public TextView twoNameText;
    public ImageView twoOpenImage, twoCloseImage;

    public LinearLayout threeLayout, threeOpenLayout, threeCloseLayout;
    public View threeView;
    public TextView threeNameText;
    public ImageView threeOpenImage, threeCloseImage;

    public LinearLayout fourLayout, fourOpenLayout, fourCloseLayout;
    public View fourView;
    public TextView fourNameText;
    public ImageView fourOpenImage, fourCloseImage;
    /**
     * Optional callback; when it is null, save() still writes the bean and closes the popup but
     * notifies no one.
     */
    public SelectCommandListener selectCommandListener;

    /**
     * Only stores the context and bean; the views do not exist until onCreate, so nothing is read
     * from the bean here.
     */
    public SelectMultiLampCommandDialog(@NonNull Context context,SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    /**
     * Fixes the popup at 400 dp, converted to pixels for the current screen density.
     */
    @Override
    public int getPopupHeight() {
        return SizeUtils.dp2px(400f);
    }

    /**
     * Layout inflated by the popup base; it must contain every view id that initView looks up.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_multi_lamp_command;
    }

    /**
     * initView must run before initListener, because the listeners are attached to the views that
     * initView looks up; in the reverse order setOnClickListener would be called on null fields.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initListener() {
        // Cancel closes the popup without touching the bean, so any toggles made so far are
        // discarded.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        // Each open/close pair works like a radio pair that may also be empty: tapping a selected
        // image clears it, and tapping an unselected one selects it and clears its partner, so a
        // row ends with open, close or nothing. The same rule repeats for every row below.
        oneOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneOpenImage.isSelected()) {
                    oneOpenImage.setSelected(false);
                } else {
                    oneOpenImage.setSelected(true);
                    oneCloseImage.setSelected(false);
                }
            }
        });
        oneCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneCloseImage.isSelected()) {
                    oneCloseImage.setSelected(false);
                } else {
                    oneCloseImage.setSelected(true);
                    oneOpenImage.setSelected(false);
                }
            }
        });
        twoOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twoOpenImage.isSelected()) {
                    twoOpenImage.setSelected(false);
                } else {
                    twoOpenImage.setSelected(true);
                    twoCloseImage.setSelected(false);
                }
            }
        });
        twoCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twoCloseImage.isSelected()) {
                    twoCloseImage.setSelected(false);
                } else {
                    twoCloseImage.setSelected(true);
                    twoOpenImage.setSelected(false);
                }
            }
        });
        threeOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (threeOpenImage.isSelected()) {
                    threeOpenImage.setSelected(false);
                } else {
                    threeOpenImage.setSelected(true);
                    threeCloseImage.setSelected(false);
                }
            }
        });
        threeCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (threeCloseImage.isSelected()) {
                    threeCloseImage.setSelected(false);
                } else {
                    threeCloseImage.setSelected(true);
                    threeOpenImage.setSelected(false);
                }
            }
        });
        fourOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fourOpenImage.isSelected()) {
                    fourOpenImage.setSelected(false);
                } else {
                    fourOpenImage.setSelected(true);
                    fourCloseImage.setSelected(false);
                }
            }
        });
        fourCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fourCloseImage.isSelected()) {
                    fourCloseImage.setSelected(false);
                } else {
                    fourCloseImage.setSelected(true);
                    fourOpenImage.setSelected(false);
                }
            }
        });
    }

    private void initView() {
        cancelText = findViewById(R.id.tv_cancel);
        saveText = findViewById(R.id.tv_save);

        oneLayout = findViewById(R.id.layout_one);
        oneView = findViewById(R.id.view_one);
        oneNameText = findViewById(R.id.tv_sub_electric_name_one);
        oneOpenLayout = findViewById(R.id.layout_open_one);
        oneOpenImage = findViewById(R.id.image_open_one);
        oneCloseLayout = findViewById(R.id.layout_close_one);
        oneCloseImage = findViewById(R.id.image_close_one);

        twoLayout = findViewById(R.id.layout_two);
        twoView = findViewById(R.id.view_two);
        twoNameText = findViewById(R.id.tv_sub_electric_name_two);
        twoOpenLayout = findViewById(R.id.layout_open_two);
        twoOpenImage = findViewById(R.id.image_open_two);
        twoCloseLayout = findViewById(R.id.layout_close_two);
        twoCloseImage = findViewById(R.id.image_close_two);

        threeLayout = findViewById(R.id.layout_three);
        threeView = findViewById(R.id.view_three);
        threeNameText = findViewById(R.id.tv_sub_electric_name_three);
        threeOpenLayout = findViewById(R.id.layout_open_three);
        threeOpenImage = findViewById(R.id.image_open_three);
        threeCloseLayout = findViewById(R.id.layout_close_three);
        threeCloseImage = findViewById(R.id.image_close_three);

        fourLayout = findViewById(R.id.layout_four);
        fourView = findViewById(R.id.view_four);
        fourNameText = findViewById(R.id.tv_sub_electric_name_four);
        fourOpenLayout = findViewById(R.id.layout_open_four);
        fourOpenImage = findViewById(R.id.image_open_four);
        fourCloseLayout = findViewById(R.id.layout_close_four);
        fourCloseImage = findViewById(R.id.image_close_four);

        // The views are looked up before this check, so the listeners in initListener still have
        // non-null targets when the bean has no sub entries and the method returns here.
        List<SelectElectricSubBean> selectElectricSubBeanList = electricBean.getSelectElectricSubBeanList();
        if (selectElectricSubBeanList == null || selectElectricSubBeanList.size() == 0)
            return;
        // Only indices 0 to 3 map to rows; any entry beyond the fourth is not shown here and is
        // left untouched by save().
        for (int i = 0; i < selectElectricSubBeanList.size(); i++) {
            // Row one accepts both setOn/setOff and setSwitchOn/setSwitchOff, matching what save()
            // writes for a one-entry list versus a longer one. Any other value, such as an empty
            // string, leaves both images unselected.
            if (i == 0) {
                oneNameText.setText(selectElectricSubBeanList.get(i).getSubElectricName());
                if (selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setOn")
                        || selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setSwitchOn")) {
                    oneOpenImage.setSelected(true);
                } else if (selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setOff")
                        || selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setSwitchOff")) {
                    oneCloseImage.setSelected(true);
                } else {
                    oneOpenImage.setSelected(false);
                    oneCloseImage.setSelected(false);
                }
                // Showing the row only for an existing entry is what save() relies on when it
                // decides which unselected rows to reset.
                oneLayout.setVisibility(View.VISIBLE);
                oneView.setVisibility(View.VISIBLE);
            }
            // Rows two to four recognise only setSwitchOn and setSwitchOff, since save() writes
            // the plain setOn/setOff only at index 0.
            if (i == 1) {
                twoNameText.setText(selectElectricSubBeanList.get(i).getSubElectricName());
                if (selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setSwitchOn")) {
                    twoOpenImage.setSelected(true);
                } else if (selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setSwitchOff")) {
                    twoCloseImage.setSelected(true);
                } else {
                    twoOpenImage.setSelected(false);
                    twoCloseImage.setSelected(false);
                }
                twoLayout.setVisibility(View.VISIBLE);
                twoView.setVisibility(View.VISIBLE);
            }
            if (i == 2) {
                threeNameText.setText(selectElectricSubBeanList.get(i).getSubElectricName());
                if (selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setSwitchOn")) {
                    threeOpenImage.setSelected(true);
                } else if (selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setSwitchOff")) {
                    threeCloseImage.setSelected(true);
                } else {
                    threeOpenImage.setSelected(false);
                    threeCloseImage.setSelected(false);
                }
                threeLayout.setVisibility(View.VISIBLE);
                threeView.setVisibility(View.VISIBLE);
            }
            if (i == 3) {
                fourNameText.setText(selectElectricSubBeanList.get(i).getSubElectricName());
                if (selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setSwitchOn")) {
                    fourOpenImage.setSelected(true);
                } else if (selectElectricSubBeanList.get(i).getInterfaceSwitch().equals("setSwitchOff")) {
                    fourCloseImage.setSelected(true);
                } else {
                    fourOpenImage.setSelected(false);
                    fourCloseImage.setSelected(false);
                }
                fourLayout.setVisibility(View.VISIBLE);
                fourView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Save selected command
     */
    private void save() {
        // Saving with every image unselected is refused with a toast and the popup stays open, so
        // at least one row must carry a command.
        if (!oneOpenImage.isSelected() && !oneCloseImage.isSelected() &&
                !twoOpenImage.isSelected() && !twoCloseImage.isSelected() &&
                !threeOpenImage.isSelected() && !threeCloseImage.isSelected() &&
                !fourOpenImage.isSelected() && !fourCloseImage.isSelected()) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            return;
        }
        // Row one's value depends on the list size. With exactly one sub entry, open becomes
        // setOn; with two or more, it becomes setSwitchOn. For example, a two-lamp bean with row
        // one set to open and row two left empty stores setSwitchOn with bind operate 1 at index
        // 0, and an empty string with bind operate 0 at index 1.
        if (oneOpenImage.isSelected()) {
            if (electricBean.getSelectElectricSubBeanList().size() == 1) {
                electricBean.getSelectElectricSubBeanList().get(0).setInterfaceSwitch("setOn");
            } else {
                electricBean.getSelectElectricSubBeanList().get(0).setInterfaceSwitch("setSwitchOn");
            }
            electricBean.getSelectElectricSubBeanList().get(0).setBindOperate(1);
        } else if (oneCloseImage.isSelected()) {
            if (electricBean.getSelectElectricSubBeanList().size() == 1) {
                electricBean.getSelectElectricSubBeanList().get(0).setInterfaceSwitch("setOff");
            } else {
                electricBean.getSelectElectricSubBeanList().get(0).setInterfaceSwitch("setSwitchOff");
            }
            electricBean.getSelectElectricSubBeanList().get(0).setBindOperate(1);
        } else if (oneLayout.getVisibility() == View.VISIBLE) {
            electricBean.getSelectElectricSubBeanList().get(0).setInterfaceSwitch("");
            electricBean.getSelectElectricSubBeanList().get(0).setBindOperate(0);
        }

        // A selected row gets bind operate 1. A visible row with nothing selected is reset to an
        // empty switch and bind operate 0, and a row that is not visible is skipped, so the reset
        // reaches only rows that initView showed for an existing entry.
        if (twoOpenImage.isSelected()) {
            electricBean.getSelectElectricSubBeanList().get(1).setInterfaceSwitch("setSwitchOn");
            electricBean.getSelectElectricSubBeanList().get(1).setBindOperate(1);
        } else if (twoCloseImage.isSelected()) {
            electricBean.getSelectElectricSubBeanList().get(1).setInterfaceSwitch("setSwitchOff");
            electricBean.getSelectElectricSubBeanList().get(1).setBindOperate(1);
        } else if (twoLayout.getVisibility() == View.VISIBLE) {
            electricBean.getSelectElectricSubBeanList().get(1).setInterfaceSwitch("");
            electricBean.getSelectElectricSubBeanList().get(1).setBindOperate(0);
        }

        if (threeOpenImage.isSelected()) {
            electricBean.getSelectElectricSubBeanList().get(2).setInterfaceSwitch("setSwitchOn");
            electricBean.getSelectElectricSubBeanList().get(2).setBindOperate(1);
        } else if (threeCloseImage.isSelected()) {
            electricBean.getSelectElectricSubBeanList().get(2).setInterfaceSwitch("setSwitchOff");
            electricBean.getSelectElectricSubBeanList().get(2).setBindOperate(1);
        } else if (threeLayout.getVisibility() == View.VISIBLE) {
            electricBean.getSelectElectricSubBeanList().get(2).setInterfaceSwitch("");
            electricBean.getSelectElectricSubBeanList().get(2).setBindOperate(0);
        }

        if (fourOpenImage.isSelected()) {
            electricBean.getSelectElectricSubBeanList().get(3).setInterfaceSwitch("setSwitchOn");
            electricBean.getSelectElectricSubBeanList().get(3).setBindOperate(1);
        } else if (fourCloseImage.isSelected()) {
            electricBean.getSelectElectricSubBeanList().get(3).setInterfaceSwitch("setSwitchOff");
            electricBean.getSelectElectricSubBeanList().get(3).setBindOperate(1);
        } else if (fourLayout.getVisibility() == View.VISIBLE) {
            electricBean.getSelectElectricSubBeanList().get(3).setInterfaceSwitch("");
            electricBean.getSelectElectricSubBeanList().get(3).setBindOperate(0);
        }

        // The listener receives the same bean that was passed in, now updated; dismiss() runs
        // whether or not a listener is set.
        if (selectCommandListener != null) {
            selectCommandListener.select(electricBean);
        }
        dismiss();
    }

    /**
     * Read only inside save(), so it must be set before the user taps save in order to be
     * notified.
     */
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }
}
