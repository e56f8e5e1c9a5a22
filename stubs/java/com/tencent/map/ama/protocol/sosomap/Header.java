// Stand-in for the navigation SDK's missing JCE header struct (fields from JceRequestHelper; tags are this project's own).
package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** The client's device and network details on a request; the command's result on an answer. */
public final class Header extends JceStruct {
    static CmdResult cache_stResult = new CmdResult();

    public String strLC = "";
    public String strImei = "";
    public String strPf = "";
    public String strFr = "";
    public String strUserId = "";
    public String strMobver = "";
    public String strNettp = "";
    public String strImsi = "";
    public String strChannel = "";
    public String strOsVersion = "";
    public String strMachineModel = "";
    public String strSoftVersion = "";
    public CmdResult stResult = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(strLC, 0);
        _os.write(strImei, 1);
        _os.write(strPf, 2);
        _os.write(strFr, 3);
        _os.write(strUserId, 4);
        _os.write(strMobver, 5);
        _os.write(strNettp, 6);
        _os.write(strImsi, 7);
        _os.write(strChannel, 8);
        _os.write(strOsVersion, 9);
        _os.write(strMachineModel, 10);
        _os.write(strSoftVersion, 11);
        _os.write(stResult, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        strLC = _is.readString(0, false);
        strImei = _is.readString(1, false);
        strPf = _is.readString(2, false);
        strFr = _is.readString(3, false);
        strUserId = _is.readString(4, false);
        strMobver = _is.readString(5, false);
        strNettp = _is.readString(6, false);
        strImsi = _is.readString(7, false);
        strChannel = _is.readString(8, false);
        strOsVersion = _is.readString(9, false);
        strMachineModel = _is.readString(10, false);
        strSoftVersion = _is.readString(11, false);
        stResult = (CmdResult) _is.read(cache_stResult, 12, false);
    }
}
