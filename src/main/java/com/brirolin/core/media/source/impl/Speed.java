/*
 * Playback speed multipliers, each mapped by toValue to its integer factor of 1, 2 or 4.
 */
package com.brirolin.core.media.source.impl;

import kotlin.NoWhenBranchMatchedException;

/**
 * 倍速
 */
public enum Speed {
    /**
     * 1倍速
     */
    x1,

    /**
     * 2倍速
     */
    x2,

    /**
     * 4倍速
     */
    x4;

    /**
     * 转换为数值
     *
     * @return 对应数值
     */
    public final int toValue() {
        switch (this) {
            case x2:
                return 2;
            case x4:
                return 4;
            case x1:
                return 1;
            default:
                // Only reached by a constant that has no case here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
