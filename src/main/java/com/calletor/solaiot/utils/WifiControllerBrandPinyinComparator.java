/*
 * Orders brands by their letters field first, then by the pinyin of the brand name. Brands under
 * the same letters therefore sort by pronunciation.
 */
package com.calletor.solaiot.utils;

import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;

import java.util.Comparator;

/**
 * 品牌按拼音首字母排序，首字母相同时按品牌名拼音排序
 */
public class WifiControllerBrandPinyinComparator implements Comparator<WifiControllerBrandBean> {

    @Override
    public int compare(WifiControllerBrandBean o1, WifiControllerBrandBean o2) {
        int result = o1.getLetters().compareTo(o2.getLetters());
        if (result != 0) {
            return result;
        }
        // Both names are transliterated on every comparison. Before Android 10, PinyinUtils
        // returns the names unchanged, so the raw names are compared.
        return PinyinUtils.getPinYin(o1.getBrandName()).compareTo(PinyinUtils.getPinYin(o2.getBrandName()));
    }
}
