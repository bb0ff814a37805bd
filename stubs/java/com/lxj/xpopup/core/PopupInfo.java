// Stand-in for the unserved XPopup library (com.lxj.xpopup): the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition = PopupPosition.Left;
    public int offsetY;
    public boolean isCenterHorizontal;
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoOpenSoftInput;
    public boolean isLightStatusBar;
    public boolean isLightNavigationBar;
}
