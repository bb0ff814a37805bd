/*
 * Records what a voice panel button does: actionMenu picks electric control or scene control, and
 * the matching selected electric or scene bean holds the target. Both beans are written and read
 * regardless of actionMenu, so readers must check actionMenu to know which one applies.
 */
package com.calletor.solaiot.bean.voice_panel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.scene.SelectSceneBean;

/**
 * 说明：语音面板按钮命令
 */
public class VoicePanelActionsBean implements Parcelable {
    //没设置哪个功能，0电器控制1场景控制
    private int actionMenu;
    //选中的电器
    private SelectElectricBean selectElectricBean;
    //选中的场景
    private SelectSceneBean selectSceneBean;

    /**
     * actionMenu defaults to 0, the electric control value, and both selections start null.
     */
    public VoicePanelActionsBean() {
    }

    public int getActionMenu() {
        return actionMenu;
    }

    public SelectElectricBean getSelectElectricBean() {
        return selectElectricBean;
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

    public void setSelectSceneBean(SelectSceneBean selectSceneBean) {
        this.selectSceneBean = selectSceneBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each nested bean's class name before its data and accepts null, so
     * an unset selection round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.actionMenu);
        dest.writeParcelable(this.selectElectricBean, flags);
        dest.writeParcelable(this.selectSceneBean, flags);
    }

    /**
     * Each readParcelable gets the class loader of its own bean type so the nested class can be
     * resolved. The int must be read first, then the two beans in the order they were written.
     */
    public VoicePanelActionsBean(Parcel in) {
        this.actionMenu = in.readInt();
        this.selectElectricBean = in.readParcelable(SelectElectricBean.class.getClassLoader());
        this.selectSceneBean = in.readParcelable(SelectSceneBean.class.getClassLoader());
    }

    public static final Creator<VoicePanelActionsBean> CREATOR = new Creator<VoicePanelActionsBean>() {
        @Override
        public VoicePanelActionsBean createFromParcel(Parcel source) {
            return new VoicePanelActionsBean(source);
        }

        @Override
        public VoicePanelActionsBean[] newArray(int size) {
            return new VoicePanelActionsBean[size];
        }
    };
}
