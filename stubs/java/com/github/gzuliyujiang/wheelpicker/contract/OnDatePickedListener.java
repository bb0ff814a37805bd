// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
