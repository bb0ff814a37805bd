// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

import android.text.TextUtils;

/** Where to find a camera on the local network. */
public class LANReq {
    public String ip;
    public int port;

    public boolean empty() {
        return TextUtils.isEmpty(ip) || port <= 0;
    }
}
