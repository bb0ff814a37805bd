/*
 * Holds one phone identifier and converts it to and from a JSON object whose only key is
 * "phoneid".
 */
package com.p2p.core.P2PSpecial;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class PhoneInfoBean {
    public String phoneId;

    public PhoneInfoBean() {
    }

    /**
     * Any exception, such as a missing key or a null object, is caught and printed, so phoneId
     * keeps its earlier value (null on a new bean).
     */
    public final void loadFromJSON(JSONObject object) {
        try {
            phoneId = object.getString("phoneid");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"phoneid": phoneId}; returns null only if the stringer throws.
     */
    public String getJSONString() {
        JSONStringer stringer = new JSONStringer();
        try {
            stringer.object();
            stringer.key("phoneid");
            stringer.value(phoneId);
            stringer.endObject();
            return stringer.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getPhoneid() {
        return phoneId;
    }

    public void setPhoneid(String phoneId) {
        this.phoneId = phoneId;
    }

    /**
     * Delegates to the final loadFromJSON, so a subclass cannot change how construction parses.
     */
    public PhoneInfoBean(JSONObject jsonObject){
        loadFromJSON(jsonObject);
    }

}
