package com.calletor.solaiot.bean;

/**
 * Contract for items whose selected state can be read and set.
 */
public interface ISelect {
    boolean isSelected();
    void setSelected(boolean selected);
}
