/*
 * Compares dotted three-part version strings: gatewayVersionContrast returns true when the account
 * version is at least the target, checking major, then minor, then patch numerically.
 */
package com.calletor.solaiot.utils

object GatewayUtil {
    /**
     * 网关版本瞄点
     */
    fun gatewayVersionContrast(accountVersion :String,targetVersion :String):Boolean{
        //false需要更新，true不需要

        val account_array = accountVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Both strings need at least three numeric parts, otherwise indexing or Integer.parseInt
        // throws. The major part decides when it differs, e.g. 2.0.0 vs 1.9.9 gives true.
        val target_array = targetVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (Integer.parseInt(account_array[0]) > Integer.parseInt(target_array[0])){
            return true
        } else if (Integer.parseInt(account_array[0]) < Integer.parseInt(target_array[0])){
            return false
        }
        if (Integer.parseInt(account_array[1]) > Integer.parseInt(target_array[1])) {
            return true
        } else if (Integer.parseInt(account_array[1]) < Integer.parseInt(target_array[1])) {
            return false
        }
        // Equal major and minor fall through to patch: 1.2.3 vs 1.2.4 gives false, 1.2.4 vs 1.2.4
        // gives true.
        return if (Integer.parseInt(account_array[2]) >= Integer.parseInt(target_array[2])) {
            true
        } else Integer.parseInt(account_array[2]) >= Integer.parseInt(target_array[2])
    }
}
