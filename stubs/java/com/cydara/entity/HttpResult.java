// Stand-in for the unserved Gwell cloud helpers (com.cydara): only the members this app and the tree's com/cydara files use.
package com.cydara.entity;

/** The status every cloud reply carries: error_code "0" is success. */
public class HttpResult {
    private String error_code;
    private String error;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
