// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
