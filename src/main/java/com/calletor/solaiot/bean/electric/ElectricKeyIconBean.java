/*
 * Holds one selectable key icon for a device's main key: an int icon value, a key name and an icon
 * name, plus a selection flag exposed through ISelect. The only constructor requires all three
 * values and leaves the flag false. It is not Parcelable, so it lives only in memory.
 */
package com.calletor.solaiot.bean.electric;

import com.calletor.solaiot.bean.ISelect;

/**
 * describe :电器主控按键图标类
 */
public class ElectricKeyIconBean implements ISelect {

    private int iconResources;

    private String keyName;

    private boolean isSelected = false;

    private String iconName;

    public ElectricKeyIconBean(int iconResources, String keyName, String iconName) {
        this.iconResources = iconResources;
        this.keyName = keyName;
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconResources() {
        return iconResources;
    }

    public String getKeyName() {
        return keyName;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconResources(int iconResources) {
        this.iconResources = iconResources;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    /**
     * Changes only the selection flag; the icon and names are untouched.
     */
    @Override
    public void setSelected(boolean flag) {
        isSelected = flag;
    }
}
