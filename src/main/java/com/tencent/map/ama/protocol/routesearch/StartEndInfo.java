package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * readFrom and writeTo must agree on field numbers 0 to 4.
 */
public final class StartEndInfo extends JceStruct implements Cloneable {
	/**
	 * Static and shared. readFrom passes it for field 2, the same type SimplePOIResultInfo reads
	 * as its field 5.
	 */
	public static SimpleXPInfo xpinfoProto = new SimpleXPInfo();

	public String dir = "";
	public int distance = 0;
	public SimpleXPInfo xpinfo = null;
	public String sText = "";
	public String stream_info = "";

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
		jd.i(this.dir, "dir");
		jd.e(this.distance, "distance");
		jd.g(this.xpinfo, "xpinfo");
		jd.i(this.sText, "sText");
		jd.i(this.stream_info, "stream_info");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.B(this.dir, true);
		jd.x(this.distance, true);
		jd.z(this.xpinfo, true);
		jd.B(this.sText, true);
		// Only the last call passes false; keep that when appending a field.
		jd.B(this.stream_info, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		StartEndInfo t = (StartEndInfo) o;
		return JceUtil.h(this.dir, t.dir)
				&& JceUtil.f(this.distance, t.distance)
				&& JceUtil.h(this.xpinfo, t.xpinfo)
				&& JceUtil.h(this.sText, t.sText)
				&& JceUtil.h(this.stream_info, t.stream_info);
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
		this.dir = _is.z(0, false);
		this.distance = _is.f(this.distance, 1, false);
		this.xpinfo = ((SimpleXPInfo) _is.h(xpinfoProto, 2, false));
		this.sText = _is.z(3, false);
		this.stream_info = _is.z(4, false);
	}

	/**
	 * distance is always written. dir, xpinfo, sText and stream_info are skipped when null.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.dir != null) {
			_os.l(this.dir, 0);
		}
		_os.h(this.distance, 1);
		if (this.xpinfo != null) {
			_os.j(this.xpinfo, 2);
		}
		if (this.sText != null) {
			_os.l(this.sText, 3);
		}
		if (this.stream_info != null) {
			_os.l(this.stream_info, 4);
		}
	}

	public String className() {
		return "routesearch.StartEndInfo";
	}
}
