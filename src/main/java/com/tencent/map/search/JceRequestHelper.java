/*
 * Builds JCE request packages and unpacks their replies. buildPackage fills a Header with device,
 * platform, channel and network fields and serializes it into the package head, then deflates the
 * serialized request body. parsePackage turns raw bytes into a Package. parseResponse reads the
 * head back; on success it inflates the body when the package is marked encode type 3 and decodes
 * it into the caller's struct.
 */
package com.tencent.map.search;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.compress.CompressUtils;
import com.tencent.map.ama.protocol.sosomap.CmdResult;
import com.tencent.map.ama.protocol.sosomap.Header;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.PrefsUtils;
import com.tencent.map.util.StringUtils;
import com.qq.taf.jce.JceInputStream;

public class JceRequestHelper {
    private Context mContext;
    private String imsi = null;
    private String userID;

    private String getImsi() {
        return this.imsi;
    }

    public JceRequestHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Encode type 3 marks the body as deflated, the form buildPackage always produces and the one
     * parseResponse inflates.
     */
    public Package buildRequest(int eCmd, String strSubCmd, JceStruct jceStruct) {
        Package request = buildPackage(strSubCmd, "0", eCmd, jceStruct, "UTF-8", 3);
        return request;
    }

    /**
     * Returns "wifi" on Wi-Fi, otherwise the lower-cased extra info of the active network. It
     * returns an empty string when there is no active network, no extra info, or any exception.
     */
    public String getNetworkType() {
        String ret = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService("connectivity");

            NetworkInfo info = cm.getActiveNetworkInfo();

            if (info == null) {
                return ret;
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                ret = "wifi";
            } else {
                String netType = info.getExtraInfo();
                if (StringUtils.isEmpty(netType)) {
                    return ret;
                }

                ret = netType.toLowerCase();
            }
        } catch (Exception e) {
        }
        return ret;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * encodeType only sets cEncodeType, while busiBuff is deflated whatever its value, so
     * parseResponse inflates the body only when 3 was passed.
     */
    public Package buildPackage(String strSubCmd, String uin, int eCmd, JceStruct jceStruct, String enc, int encodeType) {
        Package pack = new Package();
        pack.shVer = 0;
        pack.eCmd = eCmd;
        pack.strSubCmd = strSubCmd;
        pack.iSeqNo = 0;
        pack.cEncodeType = 0;
        pack.sAppId = "0";
        pack.uin = uin;

        Header header = new Header();

        header.strLC = getChannel();
        header.strImei = TencentNavi.getDeviceId(mContext);
        header.strPf = "Android" + Build.VERSION.RELEASE;
        // strFr comes from the stored "UserId" preference, while strUserId is the value given to
        // setUserID, null until that is called.
        header.strFr = PrefsUtils.getString(mContext, "UserId", "");
        header.strUserId = this.userID;
        header.strMobver = "5.4.1.3";
        header.strNettp = getNetworkType();
        header.strImsi = getImsi();
        header.strChannel = getChannel();
        header.strOsVersion = ("Android" + Build.VERSION.RELEASE);
        header.strMachineModel = "";
        header.strSoftVersion = "5.4.1.3";
        pack.cEncodeType = (byte) encodeType;
        pack.head = header.toByteArray(enc);

        byte[] busiBuff = jceStruct.toByteArray(enc);

        busiBuff = CompressUtils.deflate(busiBuff);

        pack.busiBuff = busiBuff;

        return pack;
    }

    public String getChannel() {
        return "sdk_client";
    }

    /**
     * Decodes the outer Package, then decodes its head only to log a non-zero server error. The
     * package is returned whatever that code is, and any decoding exception is printed and
     * rethrown.
     */
    public Package parsePackage(byte[] buffer, String enc) throws Exception {
        Package pack = null;
        try {
            pack = new Package();
            JceInputStream is = new JceInputStream(buffer);
            is.setServerEncoding(enc);
            pack.readFrom(is);

            byte[] b = pack.head;
            is = new JceInputStream(b);

            Header header = new Header();
            header.readFrom(is);

            if (header.stResult != null && header.stResult.iErrCode != 0) {
                TLog.e("JceRequest", 1, "getPackage Header error:" + header.stResult.iErrCode + ", "
                        + header.stResult.strErrDesc);
            }

            return pack;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns -1 for a null package or a head without a result, otherwise the result's error code;
     * jceStruct is filled only when that code is 0.
     */
    public int parseResponse(Package pkg, JceStruct jceStruct, String enc) {
        if (pkg == null)
            return -1;

        Header headerJCE = new Header();
        byte[] b = pkg.head;
        JceInputStream is = new JceInputStream(b);
        headerJCE.readFrom(is);
        if (headerJCE.stResult == null) {
            TLog.e("[navisdk_search]", 1, "headerJCE 反序列化错误!");
        }

        CmdResult result = headerJCE.stResult;

        if (result != null) {
            if (result.iErrCode == 0) {
                // Only encode type 3 bodies are inflated; any other type is read as plain JCE
                // bytes.
                if (3 == pkg.cEncodeType) {
                    byte[] inflateBuffer = CompressUtils.inflate(pkg.busiBuff);
                    is = new JceInputStream(inflateBuffer);
                } else {
                    is = new JceInputStream(pkg.busiBuff);
                }
                is.setServerEncoding(enc);
                jceStruct.readFrom(is);
            }
            return headerJCE.stResult.iErrCode;
        }

        return -1;
    }
}
