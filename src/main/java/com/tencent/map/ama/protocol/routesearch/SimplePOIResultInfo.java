package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * Serialized POI result. Each field keeps one number, 0 to 9 in declaration order, which readFrom
 * and writeTo must both use.
 */
public final class SimplePOIResultInfo extends JceStruct implements Cloneable {
	/**
	 * Public static and shared by every instance. readFrom passes pointProto for field 1 and
	 * xpinfoProto for field 5, so reassigning either changes every later read.
	 */
	public static Point pointProto = new Point();
	public static SimpleXPInfo xpinfoProto = new SimpleXPInfo();

	public String uid = "";
	public Point point = null;
	public String query = "";
	public int isxp = 0;
	public int ccode = 0;
	public SimpleXPInfo xpinfo = null;
	public String name = "";
	public String addr = "";
	public int poiType = 0;
	public long adcode = 0L;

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
		jd.i(uid, "uid");
		jd.g(point, "point");
		jd.i(query, "query");
		jd.e(isxp, "isxp");
		jd.e(ccode, "ccode");
		jd.g(xpinfo, "xpinfo");
		jd.i(name, "name");
		jd.i(addr, "addr");
		jd.e(poiType, "poiType");
		jd.f(adcode, "adcode");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.B(uid, true);
		jd.z(point, true);
		jd.B(query, true);
		jd.x(isxp, true);
		jd.x(ccode, true);
		jd.z(xpinfo, true);
		jd.B(name, true);
		jd.B(addr, true);
		jd.x(poiType, true);
		// Every call passes true except the last, which passes false. A field added at the end
		// must take over that false.
		jd.y(adcode, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SimplePOIResultInfo t = (SimplePOIResultInfo) o;
		return JceUtil.h(this.uid, t.uid) && JceUtil.h(this.point, t.point)
				&& JceUtil.h(this.query, t.query)
				&& JceUtil.f(this.isxp, t.isxp)
				&& JceUtil.f(this.ccode, t.ccode)
				&& JceUtil.h(this.xpinfo, t.xpinfo)
				&& JceUtil.h(this.name, t.name)
				&& JceUtil.h(this.addr, t.addr)
				&& JceUtil.f(this.poiType, t.poiType)
				&& JceUtil.g(this.adcode, t.adcode);
	}

	/**
	 * Always returns 0 after printing a stack trace, so all instances hash alike whatever their
	 * fields hold.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public void readFrom(JceInputStream _is) {
		this.uid = _is.z(0, false);
		this.point = ((Point) _is.h(pointProto, 1, false));
		this.query = _is.z(2, false);
		this.isxp = _is.f(this.isxp, 3, false);
		this.ccode = _is.f(this.ccode, 4, false);
		this.xpinfo = ((SimpleXPInfo) _is.h(xpinfoProto, 5, false));
		this.name = _is.z(6, false);
		this.addr = _is.z(7, false);
		this.poiType = _is.f(this.poiType, 8, false);
		this.adcode = _is.g(this.adcode, 9, false);
	}

	/**
	 * Null string and object fields are left out. isxp, ccode, poiType and adcode are always
	 * written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.uid != null) {
			_os.l(this.uid, 0);
		}
		if (this.point != null) {
			_os.j(this.point, 1);
		}
		if (this.query != null) {
			_os.l(this.query, 2);
		}
		_os.h(this.isxp, 3);
		_os.h(this.ccode, 4);
		if (this.xpinfo != null) {
			_os.j(this.xpinfo, 5);
		}
		if (this.name != null) {
			_os.l(this.name, 6);
		}
		if (this.addr != null) {
			_os.l(this.addr, 7);
		}
		_os.h(this.poiType, 8);
		_os.i(this.adcode, 9);
	}

	public String className() {
		return "routesearch.SimplePOIResultInfo";
	}
}
