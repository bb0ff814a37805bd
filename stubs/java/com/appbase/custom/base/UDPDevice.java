// Stand-in for the unserved TG camera SDK base types (com.appbase.custom): only the members this app calls.
package com.appbase.custom.base;

/** A camera found by the LAN search: serial number, state, address and P2P id. */
public class UDPDevice {
    public String sn;
    public int state;
    public String ip;
    public String p2pid;
}
