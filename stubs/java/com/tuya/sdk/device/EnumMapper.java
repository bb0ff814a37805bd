// Stand-in for the unserved Tuya device SDK's DP value mapper (com.tuya.sdk.device): only the members this app calls.
package com.tuya.sdk.device;

import java.util.Map;

public interface EnumMapper {
    Map<String, Object> mapEnumValues(String enumMapping, Object dpValue, String strategyValue);
}
