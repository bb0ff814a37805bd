/*
 * Holds one linkage action, an int actionMenu plus selected electric, scene and group-control
 * beans, and flattens it into an Android Parcel, for example as an item of a LinkageCmdBean's
 * action list. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them: actionMenu first, then the electric, scene and group-control beans.
 */
package com.calletor.solaiot.bean.linkage;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.group_control.SelectGroupControlBean;
import com.calletor.solaiot.bean.scene.SelectSceneBean;

public class LinkageActionBean implements Parcelable {
    /**
     * A plain int with no checks in this class. Nothing here ties its value to which of the three
     * selection beans is filled in.
     */
    private int actionMenu;
    /**
     * 电器
     */
    private SelectElectricBean selectElectricBean;
    /**
     * 场景
     */
    private SelectSceneBean selectSceneBean;

    /**
     * 群控
     */
    private SelectGroupControlBean selectGroupControlBean;

    public int getActionMenu() {
        return actionMenu;
    }

    public SelectElectricBean getSelectElectricBean() {
        return selectElectricBean;
    }

    public SelectGroupControlBean getSelectGroupControlBean() {
        return selectGroupControlBean;
    }

    public SelectSceneBean getSelectSceneBean() {
        return selectSceneBean;
    }

    public void setActionMenu(int actionMenu) {
        this.actionMenu = actionMenu;
    }

    public void setSelectElectricBean(SelectElectricBean selectElectricBean) {
        this.selectElectricBean = selectElectricBean;
    }

    public void setSelectGroupControlBean(SelectGroupControlBean selectGroupControlBean) {
        this.selectGroupControlBean = selectGroupControlBean;
    }

    public void setSelectSceneBean(SelectSceneBean selectSceneBean) {
        this.selectSceneBean = selectSceneBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.actionMenu);
        // writeParcelable records the concrete class name before each object, so any of the three
        // beans may be null and is read back as null.
        dest.writeParcelable(this.selectElectricBean, flags);
        dest.writeParcelable(this.selectSceneBean, flags);
        dest.writeParcelable(this.selectGroupControlBean, flags);
    }

    public LinkageActionBean() {
    }

    public LinkageActionBean(Parcel in) {
        this.actionMenu = in.readInt();
        // Each nested bean is resolved with its own class's loader. Reading these three in a
        // different order from the writes would hand one type's bytes to another type's creator.
        this.selectElectricBean = in.readParcelable(SelectElectricBean.class.getClassLoader());
        this.selectSceneBean = in.readParcelable(SelectSceneBean.class.getClassLoader());
        this.selectGroupControlBean = in.readParcelable(SelectGroupControlBean.class.getClassLoader());
    }

    public static final Creator<LinkageActionBean> CREATOR = new Creator<LinkageActionBean>() {
        @Override
        public LinkageActionBean createFromParcel(Parcel source) {
            return new LinkageActionBean(source);
        }

        @Override
        public LinkageActionBean[] newArray(int size) {
            return new LinkageActionBean[size];
        }
    };
}
