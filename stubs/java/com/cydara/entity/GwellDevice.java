// Stand-in for the unserved Gwell cloud helpers (com.cydara): only the members this app and the tree's com/cydara files use.
package com.cydara.entity;

public class GwellDevice {
    public long modifyTime;
    public String permission;
    public String secretKey;
}
