/*
 * Status codes as strings, which the host puts in the "status" field of its JSON replies.
 * NetHelper compares them with String.equals, so a code matches only on exact text: "201" matches,
 * but " 201" or "0201" does not. Five of them (201, 209, 214, 301, 312) make NetHelper close the
 * connection and post a connect failure. Every other status, listed here or not, is passed on
 * unchanged to the waiting Message or as a push event. HOST_STATUS_CUSTOM_0 is never expected from
 * the host; NetHelper writes it into the error objects it builds itself.
 */
package com.calletor.solasdk.constant;

/**
 * 主机返回状态码
 */
public class HostServerStatus {
    /**
     * Each value is the decimal text of the number in the constant's name. The numbering has gaps
     * (no 21 to 24, 29, 31, 124, 125, 213, 217 to 221, 303 or 403), so a status the host sends in
     * a gap has no constant here.
     */
    public final static String HOST_STATUS_0 = "0";
    /**
     * Client-side status, not a host code. Its text differs from HOST_STATUS_0, so a check for "0"
     * never matches it. NetHelper puts it in the error JSON it sends to waiting Messages after a
     * heartbeat timeout or when a send is attempted while disconnected.
     */
    public final static String HOST_STATUS_CUSTOM_0 = "0x01";
    public final static String HOST_STATUS_1 = "1";
    public final static String HOST_STATUS_2 = "2";
    public final static String HOST_STATUS_3 = "3";
    public final static String HOST_STATUS_4 = "4";
    public final static String HOST_STATUS_5 = "5";
    public final static String HOST_STATUS_6 = "6";
    public final static String HOST_STATUS_7 = "7";
    public final static String HOST_STATUS_8 = "8";
    public final static String HOST_STATUS_9 = "9";
    public final static String HOST_STATUS_10 = "10";
    public final static String HOST_STATUS_11 = "11";
    public final static String HOST_STATUS_12 = "12";
    public final static String HOST_STATUS_13 = "13";
    public final static String HOST_STATUS_14 = "14";
    public final static String HOST_STATUS_15 = "15";
    public final static String HOST_STATUS_16 = "16";
    public final static String HOST_STATUS_17 = "17";
    public final static String HOST_STATUS_18 = "18";
    public final static String HOST_STATUS_19 = "19";
    public final static String HOST_STATUS_20 = "20";
    public final static String HOST_STATUS_25 = "25";
    public final static String HOST_STATUS_26 = "26";
    public final static String HOST_STATUS_27 = "27";
    public final static String HOST_STATUS_28 = "28";
    public final static String HOST_STATUS_30 = "30";
    public final static String HOST_STATUS_32 = "32";
    public final static String HOST_STATUS_33 = "33";
    public final static String HOST_STATUS_34 = "34";
    public final static String HOST_STATUS_35 = "35";
    public final static String HOST_STATUS_36 = "36";
    public final static String HOST_STATUS_37 = "37";
    public final static String HOST_STATUS_38 = "38";
    public final static String HOST_STATUS_39 = "39";
    public final static String HOST_STATUS_40 = "40";
    public final static String HOST_STATUS_41 = "41";
    public final static String HOST_STATUS_42 = "42";
    /**
     * In the 100, 200, 300 and 400 blocks, the shown code compares against only 201, 209, 214, 301
     * and 312; the other constants are declared here and nothing more.
     */
    public final static String HOST_STATUS_100 = "100";
    public final static String HOST_STATUS_101 = "101";
    public final static String HOST_STATUS_102 = "102";
    public final static String HOST_STATUS_103 = "103";
    public final static String HOST_STATUS_104 = "104";
    public final static String HOST_STATUS_105 = "105";
    public final static String HOST_STATUS_106 = "106";
    public final static String HOST_STATUS_107 = "107";
    public final static String HOST_STATUS_108 = "108";
    public final static String HOST_STATUS_109 = "109";
    public final static String HOST_STATUS_110 = "110";
    public final static String HOST_STATUS_111 = "111";
    public final static String HOST_STATUS_112 = "112";
    public final static String HOST_STATUS_113 = "113";
    public final static String HOST_STATUS_114 = "114";
    public final static String HOST_STATUS_115 = "115";
    public final static String HOST_STATUS_116 = "116";
    public final static String HOST_STATUS_117 = "117";
    public final static String HOST_STATUS_118 = "118";
    public final static String HOST_STATUS_119 = "119";
    public final static String HOST_STATUS_120 = "120";
    public final static String HOST_STATUS_121 = "121";
    public final static String HOST_STATUS_122 = "122";
    public final static String HOST_STATUS_123 = "123";
    public final static String HOST_STATUS_126 = "126";
    public final static String HOST_STATUS_200 = "200";
    /**
     * One of the five statuses on which NetHelper's receive thread closes the socket, cancels the
     * heartbeat and posts a HostConnectBean with INIT_SOCKET_FAIL. The reply itself is not
     * delivered to any Message.
     */
    public final static String HOST_STATUS_201 = "201";
    public final static String HOST_STATUS_202 = "202";
    public final static String HOST_STATUS_203 = "203";
    public final static String HOST_STATUS_204 = "204";
    public final static String HOST_STATUS_205 = "205";
    public final static String HOST_STATUS_206 = "206";
    public final static String HOST_STATUS_207 = "207";
    public final static String HOST_STATUS_208 = "208";
    /**
     * Closes the connection in NetHelper, the same as 201.
     */
    public final static String HOST_STATUS_209 = "209";
    public final static String HOST_STATUS_210 = "210";
    public final static String HOST_STATUS_211 = "211";
    public final static String HOST_STATUS_212 = "212";
    /**
     * Closes the connection in NetHelper, the same as 201.
     */
    public final static String HOST_STATUS_214 = "214";
    public final static String HOST_STATUS_215 = "215";
    public final static String HOST_STATUS_216 = "216";
    public final static String HOST_STATUS_222 = "222";
    public final static String HOST_STATUS_300 = "300";
    /**
     * Closes the connection in NetHelper, the same as 201.
     */
    public final static String HOST_STATUS_301 = "301";
    public final static String HOST_STATUS_302 = "302";
    public final static String HOST_STATUS_304 = "304";
    public final static String HOST_STATUS_305 = "305";
    public final static String HOST_STATUS_306 = "306";
    public final static String HOST_STATUS_307 = "307";
    public final static String HOST_STATUS_308 = "308";
    public final static String HOST_STATUS_309 = "309";
    public final static String HOST_STATUS_310 = "310";
    public final static String HOST_STATUS_311 = "311";
    /**
     * Closes the connection in NetHelper, the same as 201.
     */
    public final static String HOST_STATUS_312 = "312";
    public final static String HOST_STATUS_400 = "400";
    public final static String HOST_STATUS_401 = "401";
    public final static String HOST_STATUS_402 = "402";
    public final static String HOST_STATUS_404 = "404";
    public final static String HOST_STATUS_405 = "405";
    public final static String HOST_STATUS_406 = "406";
    public final static String HOST_STATUS_407 = "407";
    public final static String HOST_STATUS_408 = "408";
    public final static String HOST_STATUS_409 = "409";
    public final static String HOST_STATUS_410 = "410";


}
