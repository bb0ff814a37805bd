/*
 * Carries scene beans as an ArrayList for the my-intelligence sort; the setter stores the caller's
 * list and the getter returns it unchanged.
 */
package com.calletor.solaiot.event.my_intellect;

import com.calletor.solaiot.bean.scene.SceneBean;

import java.util.ArrayList;

/**
 * @name 我的智能排序事件
 */
public class SortMyIntellectEvent {

    public ArrayList<SceneBean> sceneBeanList;

    public ArrayList<SceneBean> getSceneBeanList() {
        return sceneBeanList;
    }

    public void setSceneBeanList(ArrayList<SceneBean> sceneBeanList) {
        this.sceneBeanList = sceneBeanList;
    }
}
