// Stand-in for the unserved Gwell cloud helpers (com.cydara): only the members this app and the tree's com/cydara files use.
package com.cydara.entity;

/** The reply to adding or removing a device on the cloud account. */
public class OptionDeviceResult extends HttpResult {
}
