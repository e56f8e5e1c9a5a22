/*
 * Holds one place result (an id string, a Point, the query text, name, address, several int codes,
 * a long code and an optional nested SimpleXPInfo) and converts it to and from the JCE tagged
 * binary format. readFrom and writeTo must agree on the tag numbers 0 to 9, one tag per field, or
 * a round trip puts values in the wrong fields. No read is required, so a missing tag never stops
 * decoding. display and displaySimple print the same ten fields in tag order, and equals compares
 * all ten through JceUtil.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class SimplePOIResultInfo extends JceStruct implements Cloneable {
	/**
	 * These static prototypes are handed to the reader for tags 1 and 5 so it knows which struct
	 * type to decode there. All instances read through these same two objects.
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

	/**
	 * Object.clone copies fields shallowly, so the copy and the original share the same point and
	 * xpinfo objects.
	 */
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
		jd.display(uid, "uid");
		jd.display(point, "point");
		jd.display(query, "query");
		jd.display(isxp, "isxp");
		jd.display(ccode, "ccode");
		jd.display(xpinfo, "xpinfo");
		jd.display(name, "name");
		jd.display(addr, "addr");
		jd.display(poiType, "poiType");
		jd.display(adcode, "adcode");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.displaySimple(uid, true);
		jd.displaySimple(point, true);
		jd.displaySimple(query, true);
		jd.displaySimple(isxp, true);
		jd.displaySimple(ccode, true);
		jd.displaySimple(xpinfo, true);
		jd.displaySimple(name, true);
		jd.displaySimple(addr, true);
		jd.displaySimple(poiType, true);
		// The flag is true for every field but the last, so the separator goes only between
		// fields.
		jd.displaySimple(adcode, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SimplePOIResultInfo t = (SimplePOIResultInfo) o;
		return JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.point, t.point)
				&& JceUtil.equals(this.query, t.query)
				&& JceUtil.equals(this.isxp, t.isxp)
				&& JceUtil.equals(this.ccode, t.ccode)
				&& JceUtil.equals(this.xpinfo, t.xpinfo)
				&& JceUtil.equals(this.name, t.name)
				&& JceUtil.equals(this.addr, t.addr)
				&& JceUtil.equals(this.poiType, t.poiType)
				&& JceUtil.equals(this.adcode, t.adcode);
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
		// String reads take no fallback value, so a missing tag replaces the field with whatever
		// readString returns. The numeric reads below pass the current value instead, so a missing
		// isxp keeps its default of 0.
		this.uid = _is.readString(0, false);
		this.point = ((Point) _is.read(pointProto, 1, false));
		this.query = _is.readString(2, false);
		this.isxp = _is.read(this.isxp, 3, false);
		this.ccode = _is.read(this.ccode, 4, false);
		this.xpinfo = ((SimpleXPInfo) _is.read(xpinfoProto, 5, false));
		this.name = _is.readString(6, false);
		this.addr = _is.readString(7, false);
		this.poiType = _is.read(this.poiType, 8, false);
		this.adcode = _is.read(this.adcode, 9, false);
	}

	public void writeTo(JceOutputStream _os) {
		// Null references are skipped, so that tag is left out of the stream. The primitives at
		// tags 3, 4, 8 and 9 are always written. readFrom accepts the gaps because every read in
		// it is optional.
		if (this.uid != null) {
			_os.write(this.uid, 0);
		}
		if (this.point != null) {
			_os.write(this.point, 1);
		}
		if (this.query != null) {
			_os.write(this.query, 2);
		}
		_os.write(this.isxp, 3);
		_os.write(this.ccode, 4);
		if (this.xpinfo != null) {
			_os.write(this.xpinfo, 5);
		}
		if (this.name != null) {
			_os.write(this.name, 6);
		}
		if (this.addr != null) {
			_os.write(this.addr, 7);
		}
		_os.write(this.poiType, 8);
		_os.write(this.adcode, 9);
	}

	public String className() {
		return "routesearch.SimplePOIResultInfo";
	}
}
