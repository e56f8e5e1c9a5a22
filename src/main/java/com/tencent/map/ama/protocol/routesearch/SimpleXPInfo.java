package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * Nested in SimplePOIResultInfo and StartEndInfo. readFrom and writeTo must agree on field numbers
 * 0 to 2.
 */
public final class SimpleXPInfo extends JceStruct implements Cloneable {
	/**
	 * Shared static instance that readFrom passes for field 2.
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
		jd.e(this.src, "src");
		jd.i(this.svid, "svid");
		jd.g(this.point, "point");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.x(this.src, true);
		jd.B(this.svid, true);
		jd.z(this.point, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SimpleXPInfo t = (SimpleXPInfo) o;
		return JceUtil.f(this.src, t.src) && JceUtil.h(this.svid, t.svid)
				&& JceUtil.h(this.point, t.point);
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
		this.src = _is.f(this.src, 0, false);
		this.svid = _is.z(1, false);
		this.point = ((Point) _is.h(pointProto, 2, false));
	}

	/**
	 * src is always written; svid and point only when non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.h(this.src, 0);
		if (this.svid != null) {
			_os.l(this.svid, 1);
		}
		if (this.point != null) {
			_os.j(this.point, 2);
		}
	}

	public String className() {
		return "routesearch.SimpleXPInfo";
	}
}
