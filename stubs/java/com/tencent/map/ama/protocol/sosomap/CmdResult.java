// Stand-in for the navigation SDK's missing JCE result struct (fields from JceRequestHelper; tags are this project's own).
package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** A command's outcome in an answer's Header: 0 is success, else a code and its description. */
public final class CmdResult extends JceStruct {
    public int iErrCode = 0;
    public String strErrDesc = "";

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iErrCode, 0);
        _os.write(strErrDesc, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iErrCode = _is.read(iErrCode, 0, true);
        strErrDesc = _is.readString(1, false);
    }
}
