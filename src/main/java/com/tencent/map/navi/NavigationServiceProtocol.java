/*
 * Holds a regular host, a test host and a status for each of the authorization, search, traffic
 * and offline-navigation services, plus a coordinate type. Instances come only from the static
 * builders. The asset and raw-resource builders read a whole stream as UTF-8 text, and
 * buildFromJson parses that text. Any builder returns null on an I/O error, a JSON error or an
 * unsupported protocol version. A service missing from the JSON keeps the default "" hosts and
 * status 1, which NavigationServiceManager reads as "use the regular host".
 */
package com.tencent.map.navi;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationServiceProtocol {
    private String authHost = "";
    private String authHostTest = "";

    private int authStatus = 1;
    private String searchHost = "";
    private String searchHostTest = "";

    private int searchStatus = 1;
    private String trafficHost = "";
    private String trafficHostTest = "";

    private int trafficStatus = 1;
    private String offlineNavHost = "";
    private String offlineNavHostTest = "";

    private int offlineNavStatus = 1;
    /**
     * Kept unless the JSON carries a coordinateType key.
     */
    private String coordinateType = "gcj02";

    /**
     * Reads in 1024-byte chunks until read returns -1, then decodes the collected bytes once as
     * UTF-8. A multibyte character split across chunks therefore stays intact. Both streams are
     * closed in finally, whether parsing succeeded or not. A null stream gives null.
     */
    private static NavigationServiceProtocol buildFromStream(Context context, InputStream inputStream) {
        NavigationServiceProtocol protocol = null;
        if (inputStream != null) {
            ByteArrayOutputStream outputStream = null;
            try {
                byte[] buf = new byte[1024];
                outputStream = new ByteArrayOutputStream();
                while (true) {
                    int read = inputStream.read(buf);
                    if (-1 == read) {
                        break;
                    }
                    outputStream.write(buf, 0, read);
                }
                protocol = buildFromJson(context, new String(outputStream.toByteArray(), Charset.forName("UTF-8")));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                safeClose(inputStream);
                safeClose(outputStream);
            }
        }
        return protocol;
    }

    /**
     * A failed open is printed and yields null; an opened stream is closed by buildFromStream.
     */
    public static NavigationServiceProtocol buildFromAssets(Context context, String fileName) {
        try {
            return buildFromStream(context, context.getResources().getAssets().open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses a JSON text with an "sdk_protocol" version and a "services" array. Each service's
     * name selects which host, test host and status fields it fills. If several entries share a
     * name, the later one overwrites the earlier. Unknown names are ignored.
     */
    public static NavigationServiceProtocol buildFromJson(Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String version = jsonObject.optString("sdk_protocol", "-1");
            jsonObject.optString("_private_partner", "_unknown");
            // Only the exact version "1.0" passes. A missing key gives "-1", which, like any other
            // value, falls through to return null.
            if (!"-1".equals(version) && "1.0".equals(version)) {
                NavigationServiceProtocol protocol = new NavigationServiceProtocol();
                JSONArray services = jsonObject.optJSONArray("services");
                // A missing or empty services array still yields a protocol with all defaults.
                if (services != null && services.length() > 0) {
                    for (int i = 0; i < services.length(); i++) {
                        // An entry that is not an object throws JSONException, which makes the
                        // whole result null rather than skipping that entry.
                        JSONObject serviceJson = services.getJSONObject(i);
                        // A missing name becomes "_unknown", which passes the emptiness check but
                        // matches no service; only an explicitly empty name is skipped.
                        String name = serviceJson.optString("name", "_unknown");
                        if (!TextUtils.isEmpty(name)) {
                            int status = serviceJson.optInt("status", 1);
                            // Missing hosts come back as the null fallback and replace the ""
                            // defaults. For example, {"name":"search","status":2,"host_test":"h"}
                            // sets searchHost to null, searchHostTest to "h" and searchStatus to
                            // 2.
                            String host = serviceJson.optString("host", null);
                            String hostTest = serviceJson.optString("host_test", null);
                            if (name.equals("authorization")) {
                                protocol.authHost = host;
                                protocol.authHostTest = hostTest;
                                protocol.authStatus = status;
                            } else if (name.equals("search")) {
                                protocol.searchHost = host;
                                protocol.searchHostTest = hostTest;
                                protocol.searchStatus = status;
                            } else if (name.equals("traffic")) {
                                protocol.trafficHost = host;
                                protocol.trafficHostTest = hostTest;
                                protocol.trafficStatus = status;
                            } else if (name.equals("offlineNav")) {
                                protocol.offlineNavHost = host;
                                protocol.offlineNavHostTest = hostTest;
                                protocol.offlineNavStatus = status;
                            }
                        }
                    }
                }
                // When the key is missing, the "gcj02" default is kept.
                protocol.coordinateType = jsonObject.optString("coordinateType", protocol.coordinateType);
                return protocol;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Unlike the asset builder, this does not catch the failure to open, so an unknown resource id
     * throws instead of returning null.
     */
    public static NavigationServiceProtocol buildFromRaw(Context context, int rawId) {
        return buildFromStream(context, context.getResources().openRawResource(rawId));
    }

    /**
     * Ignores null and prints, then swallows, close failures, so one failed close does not stop
     * the other in buildFromStream.
     */
    private static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getAuthHost() {
        return this.authHost;
    }

    public String getAuthHostTest() {
        return this.authHostTest;
    }

    public String getSearchHost() {
        return this.searchHost;
    }

    public int getAuthStatus() {
        return this.authStatus;
    }

    public int getSearchStatus() {
        return this.searchStatus;
    }

    public String getTrafficHostTest() {
        return this.trafficHostTest;
    }

    public String getOfflineNavHost() {
        return this.offlineNavHost;
    }

    public String getOfflineNavHostTest() {
        return this.offlineNavHostTest;
    }

    public String getCoordinateType() {
        return this.coordinateType;
    }

    public String getSearchHostTest() {
        return this.searchHostTest;
    }

    public String getTrafficHost() {
        return this.trafficHost;
    }

    public int getTrafficStatus() {
        return this.trafficStatus;
    }

    public int getOfflineNavStatus() {
        return this.offlineNavStatus;
    }

}
