// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin and com/tg files use.
package com.tg.app.util;

import com.tg.appcommon.android.TGLog;

/** The SDK's business log upload: written to the log (there is no log server here). */
public final class BizLogWrapper {
    private BizLogWrapper() {
    }

    public static void uploadLogN(String key, String info) {
        TGLog.i("BizLog", key + " " + info);
    }
}
