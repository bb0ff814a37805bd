// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 0: year, month and day wheels; 1: year and month. */
@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    int YEAR_MONTH_DAY = 0;
}
