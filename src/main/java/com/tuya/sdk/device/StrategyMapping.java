/*
 * Maps a strategy code string to one of three shared mapper singletons, logging the code and
 * returning null for any code not listed.
 */
package com.tuya.sdk.device;

import com.tuya.smart.android.common.utils.L;

public class StrategyMapping {
    public static final String LOG_TAG = "Standard-StrategyMapping";

    /**
     * A null code throws NullPointerException at the string switch; matching is exact and
     * case-sensitive, so "Enum" finds no strategy.
     */
    public static EnumMapper getStrategy(String mapperStrategy) {
        L.d(LOG_TAG, "strategyCode: " + mapperStrategy);
        switch (mapperStrategy) {
            case "enum":
                return EnumStrategy.getInstance();
            case "default":
                return DefaultStrategy.getInstance();
            case "dj_v1_hsv_alg":
            case "dj_v2_contr_alg":
            case "dj_v1_scene_alg":
            case "dj_v2_color_alg":
            case "dj_v2_scene_alg":
            case "dj_v2_music_alg":
            case "cz_timer2_alg":
            case "cz_timer1_alg":
                return LightStrategy.getInstance();
            default:
                break;
        }
        L.e(LOG_TAG, mapperStrategy + " have no match strategy !");
        return null;
    }
}
