// Stand-in for the R of the unserved Tuya default panel module (com.tuya.smart.androiddefaultpanel): the layout, id
// and string StandardPanelActivity names, whose resources are in src/main/res, with the app's values.
package com.tuya.smart.androiddefaultpanel;

public final class R {
    public static final class id {
        public static final int fragment_container = com.calletor.solaiot.R.id.fragment_container;
    }

    public static final class layout {
        public static final int tuya_standard_panel_activity_standard_panel =
                com.calletor.solaiot.R.layout.tuya_standard_panel_activity_standard_panel;
    }

    public static final class string {
        public static final int tuya_default_panel_non_standard_tip =
                com.calletor.solaiot.R.string.tuya_default_panel_non_standard_tip;
    }
}
