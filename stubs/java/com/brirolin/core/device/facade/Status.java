// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

/** Connection states a DeviceFacade reports. */
public enum Status {
    NONE,
    CONNECTING,
    SUCCESS,
    RETRYING,
    FAILED,
    DISCONNECTED_BY_DEVICE
}
