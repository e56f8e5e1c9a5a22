// Stand-in for the navigation SDK's missing JCE envelope struct (fields from JceRequestHelper and WalkRouteRequest; tags are this project's own).
package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/** The envelope of a route search: command, encoding, the Header bytes, the body bytes and tags. */
public final class Package extends JceStruct {
    static ArrayList<Tag> cache_vTag = new ArrayList<>();

    static {
        cache_vTag.add(new Tag());
    }

    public short shVer = 0;
    public int eCmd = 0;
    public String strSubCmd = "";
    public int iSeqNo = 0;
    /** 3: busiBuff is deflated. */
    public byte cEncodeType = 0;
    public String sAppId = "";
    public String uin = "";
    public byte[] head = null;
    public byte[] busiBuff = null;
    public ArrayList<Tag> vTag = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(shVer, 0);
        _os.write(eCmd, 1);
        _os.write(strSubCmd, 2);
        _os.write(iSeqNo, 3);
        _os.write(cEncodeType, 4);
        _os.write(sAppId, 5);
        _os.write(uin, 6);
        _os.write(head, 7);
        _os.write(busiBuff, 8);
        _os.write(vTag, 9);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        shVer = (short) _is.read(shVer, 0, false);
        eCmd = _is.read(eCmd, 1, true);
        strSubCmd = _is.readString(2, false);
        iSeqNo = _is.read(iSeqNo, 3, false);
        cEncodeType = (byte) _is.read(cEncodeType, 4, false);
        sAppId = _is.readString(5, false);
        uin = _is.readString(6, false);
        head = _is.read(head, 7, true);
        busiBuff = _is.read(busiBuff, 8, false);
        vTag = (ArrayList<Tag>) _is.read(cache_vTag, 9, false);
    }
}
