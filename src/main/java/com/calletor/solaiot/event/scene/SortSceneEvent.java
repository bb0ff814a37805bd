/*
 * Carries an ArrayList of SceneBean; the list reference is stored and returned as is, so a change
 * made through either reference shows in both.
 */
package com.calletor.solaiot.event.scene;

import com.calletor.solaiot.bean.scene.SceneBean;

import java.util.ArrayList;

public class SortSceneEvent {

    public ArrayList<SceneBean> sceneBeanList;

    public ArrayList<SceneBean> getSceneBeanList() {
        return sceneBeanList;
    }

    public void setSceneBeanList(ArrayList<SceneBean> sceneBeanList) {
        this.sceneBeanList = sceneBeanList;
    }

}
