/*
 * Plane geometry helpers for the round menu: the distance between two points, and the angle of a
 * touch point around a centre in degrees, measured clockwise.
 */
package com.calletor.solaiot.widget.roundmenu.utils;

public class DLMathUtils {
    //两点间距离
    public static double getDistanceFromTwoSpot(float x1, float y1, float x2, float y2) {
        // The differences are taken as absolute values before squaring. For (0,0) and (3,4) this
        // gives sqrt(9 + 16) = 5.
        float x = 0;
        x = (x1 > x2) ? (x1 - x2) : (x2 - x1);
        float y = 0;
        y = (y1 > y2) ? (y1 - y2) : (y2 - y1);
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 圆心坐标
     * 触摸点坐标
     * 触摸物体边框经过的固定点坐标，比如竖线和圆交点坐标
     **/
    public static double getRotationBetweenLines(float centerX, float centerY, float spotX, float spotY) {
        double rotation = 0;
        float x1 = centerX;
        float y1 = centerY;
        float x2 = 2 * centerX;
        float y2 = centerY;
        float row1 = y2 - y1;
        float col1 = x2 - x1;
        float row2 = spotY - y1;
        float col2 = spotX - x1;
        // The reference line runs level from the centre, so row1 is 0 and theda1 is 0. thedaR then
        // reduces to |dy/dx|, and atan gives the angle to the horizontal, between 0 and 90
        // degrees.
        double theda1 = (double) row1 / col1;
        double theda2 = (double) row2 / col2;
        //到(r,0)点,顺时针为正,逆时针为负
        double thedaR = Math.abs(theda1 - theda2) / (1 + theda1 * theda2);
        rotation = Math.atan(thedaR) / Math.PI * 180;

        // Each quadrant turns that angle into degrees clockwise from straight up on screen, where
        // y grows downward. With centre (100,100) and spot (200,0), atan(1) = 45 and 90 - 45 = 45.
        if (spotX > centerX && spotY < centerY) {
            rotation = 90 - rotation;
        } else if (spotX > centerX && spotY > centerY) {
            rotation = 90 + rotation;
        } else if (spotX < centerX && spotY > centerY) {
            rotation = 270 - rotation;
        } else if (spotX < centerX && spotY < centerY) {
            rotation = 270 + rotation;
        } else if (spotX == centerX && spotY < centerY) {
            rotation = 0;
        } else if (spotX == centerX && spotY > centerY) {
            rotation = 180;
        } else {
            rotation = 0;
        }
        return rotation;
    }

}
