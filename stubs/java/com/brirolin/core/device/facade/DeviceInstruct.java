// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

/** The command channel of a DeviceFacade. */
public interface DeviceInstruct {
}
