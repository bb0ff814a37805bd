/*
 * Callback for a local host search: found hosts as a list, then a separate end call.
 */
package com.calletor.solasdk.listener;

import com.calletor.solasdk.model.LocalHostBean;

import java.util.List;

public interface OnLocalSearchHostListener {
    void searchResult(List<LocalHostBean> searchResultList);
    void endSearch();
}
