/*
 * Carries an int src, an svid string and a Point, encoded under JCE tags 0 to 2. Both
 * SimplePOIResultInfo and StartEndInfo nest it as their xpinfo field.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class SimpleXPInfo extends JceStruct implements Cloneable {
	/**
	 * Shared prototype that tells the reader to decode tag 2 as a Point.
	 */
	public static Point pointProto = new Point();

	public int src = 0;
	public String svid = "";
	public Point point = null;

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.display(this.src, "src");
		jd.display(this.svid, "svid");
		jd.display(this.point, "point");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.displaySimple(this.src, true);
		jd.displaySimple(this.svid, true);
		jd.displaySimple(this.point, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SimpleXPInfo t = (SimpleXPInfo) o;
		return JceUtil.equals(this.src, t.src) && JceUtil.equals(this.svid, t.svid)
				&& JceUtil.equals(this.point, t.point);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public void readFrom(JceInputStream _is) {
		// Passing the current src as the fallback means a stream without tag 0 leaves src at 0.
		this.src = _is.read(this.src, 0, false);
		this.svid = _is.readString(1, false);
		this.point = ((Point) _is.read(pointProto, 2, false));
	}

	public void writeTo(JceOutputStream _os) {
		// src is a primitive, so it is always written. svid and point are written only when
		// non-null, which matches the optional reads above.
		_os.write(this.src, 0);
		if (this.svid != null) {
			_os.write(this.svid, 1);
		}
		if (this.point != null) {
			_os.write(this.point, 2);
		}
	}

	public String className() {
		return "routesearch.SimpleXPInfo";
	}
}
