/*
 * Describes a start or end segment with a dir string, an int distance, an optional SimpleXPInfo
 * and two text strings, sText and stream_info. It converts that data to and from the JCE tag
 * layout 0 to 4. As in the sibling structs, each reference field is written only when non-null and
 * each read is optional, so data with absent fields still decodes. display and displaySimple print
 * the fields in tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class StartEndInfo extends JceStruct implements Cloneable {
	/**
	 * Static prototype that tells readFrom to decode tag 2 as a SimpleXPInfo. It is shared across
	 * every instance.
	 */
	public static SimpleXPInfo xpinfoProto = new SimpleXPInfo();

	public String dir = "";
	public int distance = 0;
	public SimpleXPInfo xpinfo = null;
	public String sText = "";
	public String stream_info = "";

	/**
	 * The copy is shallow, so a cloned StartEndInfo shares its xpinfo object with the original.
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
		jd.display(this.dir, "dir");
		jd.display(this.distance, "distance");
		jd.display(this.xpinfo, "xpinfo");
		jd.display(this.sText, "sText");
		jd.display(this.stream_info, "stream_info");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.displaySimple(this.dir, true);
		jd.displaySimple(this.distance, true);
		jd.displaySimple(this.xpinfo, true);
		jd.displaySimple(this.sText, true);
		jd.displaySimple(this.stream_info, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		StartEndInfo t = (StartEndInfo) o;
		return JceUtil.equals(this.dir, t.dir)
				&& JceUtil.equals(this.distance, t.distance)
				&& JceUtil.equals(this.xpinfo, t.xpinfo)
				&& JceUtil.equals(this.sText, t.sText)
				&& JceUtil.equals(this.stream_info, t.stream_info);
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
		this.dir = _is.readString(0, false);
		// If tag 1 is absent, distance keeps its current value because that value is passed as the
		// fallback.
		this.distance = _is.read(this.distance, 1, false);
		this.xpinfo = ((SimpleXPInfo) _is.read(xpinfoProto, 2, false));
		this.sText = _is.readString(3, false);
		this.stream_info = _is.readString(4, false);
	}

	public void writeTo(JceOutputStream _os) {
		if (this.dir != null) {
			_os.write(this.dir, 0);
		}
		// distance is an int, so it is always emitted. The four reference fields around it are
		// guarded against null.
		_os.write(this.distance, 1);
		if (this.xpinfo != null) {
			_os.write(this.xpinfo, 2);
		}
		if (this.sText != null) {
			_os.write(this.sText, 3);
		}
		if (this.stream_info != null) {
			_os.write(this.stream_info, 4);
		}
	}

	public String className() {
		return "routesearch.StartEndInfo";
	}
}
