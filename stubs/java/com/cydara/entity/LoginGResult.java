// Stand-in for the unserved Gwell cloud helpers (com.cydara): only the members this app and the tree's com/cydara files use.
package com.cydara.entity;

/** The reply to a cloud login: the account's P2P identity and session. */
public class LoginGResult extends HttpResult {
    private String UserID;
    private String P2PVerifyCode1;
    private String P2PVerifyCode2;
    private String SessionID;
    private String SessionID2;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getP2PVerifyCode1() {
        return P2PVerifyCode1;
    }

    public void setP2PVerifyCode1(String p2PVerifyCode1) {
        P2PVerifyCode1 = p2PVerifyCode1;
    }

    public String getP2PVerifyCode2() {
        return P2PVerifyCode2;
    }

    public void setP2PVerifyCode2(String p2PVerifyCode2) {
        P2PVerifyCode2 = p2PVerifyCode2;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public String getSessionID2() {
        return SessionID2;
    }

    public void setSessionID2(String sessionID2) {
        SessionID2 = sessionID2;
    }
}
