// Stand-in for the navigation SDK's missing JCE key/value struct (members from WalkRouteRequest; tags are this project's own).
package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** A named value sent along with a Package, such as the API key. */
public final class Tag extends JceStruct {
    public String key = "";
    public byte[] value = null;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(key, 0);
        _os.write(value, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        key = _is.readString(0, false);
        value = _is.read(value, 1, false);
    }
}
