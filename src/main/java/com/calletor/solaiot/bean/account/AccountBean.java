/*
 * Holds the account data returned by login: user ID, flag, phone number, signature, a nested
 * Server with the gateway server's address, and a nested Token with the credentials. It is a plain
 * holder with no checks. Fields that were never set keep Java defaults: 0 for the ints and null
 * for strings and nested objects.
 */
package com.calletor.solaiot.bean.account;

/**
 * 登录返回的账号信息（由服务器JSON解析）
 */
public class AccountBean {

    /**
     * 用户ID
     */
    private int userId;

    /**
     * 用户标识
     */
    private int userFlag;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 签名
     */
    private String sign;

    /**
     * 网关服务器公网地址
     */
    private Server server;

    /**
     * 认证信息
     */
    private Token token;

    public int getUserId() {
        return userId;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public Server getServer() {
        // Returns null when no server was set, so callers reading getIp or getPort must handle
        // that case.
        return server;
    }

    public Token getToken() {
        // Returns null when no token was set.
        return token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setServer(Server server) {
        this.server = server;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    /**
     * 网关服务器公网IP地址和端口
     */
    public static class Server {
        private String ip;
        /**
         * Stays 0 if never set.
         */
        private int port;

        public String getIp() {
            return ip;
        }

        public int getPort() {
            return port;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setPort(int port) {
            this.port = port;
        }
    }

    /**
     * 客户端从服务器获取的认证信息
     */
    public static class Token {
        private String accessToken;
        /**
         * Kept apart from accessToken; both values are needed to form the credentials.
         */
        private String tokenType;

        public String getAccessToken() {
            return accessToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }
    }
}
