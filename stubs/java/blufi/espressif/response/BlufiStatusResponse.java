// Stand-in for the unserved Espressif Blufi library (blufi.espressif): only the members this app calls.
package blufi.espressif.response;

/** The device's Wi-Fi state report. */
public class BlufiStatusResponse {

    public int opMode;
    public int staConnectionStatus = -1;
    public int softAPConnectionCount;
    public String staBSSID;
    public String staSSID;

    /** Whether the station is connected to an access point (state 0). */
    public boolean isStaConnectWifi() {
        return staConnectionStatus == 0;
    }

    /** The reported values as lines of text. */
    public String generateValidInfo() {
        StringBuilder info = new StringBuilder();
        info.append("OpMode: ").append(opMode).append('\n');
        info.append("Station connected: ").append(isStaConnectWifi()).append('\n');
        if (staBSSID != null) info.append("Station BSSID: ").append(staBSSID).append('\n');
        if (staSSID != null) info.append("Station SSID: ").append(staSSID).append('\n');
        info.append("SoftAP connections: ").append(softAPConnectionCount);
        return info.toString();
    }
}
