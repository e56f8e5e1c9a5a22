/*
 * Holds a subway entrance or exit: a subway_name, a lat/lon pair stored as doubles, and an
 * exit_name. It maps these four fields to JCE tags 0 to 3 in both readFrom and writeTo, and that
 * order must stay in step. The two doubles are always written, while the strings are written only
 * when non-null.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class SubwayEntranceAndExit extends JceStruct implements Cloneable {
	public String subway_name = "";
	/**
	 * lat is tag 1 and lon is tag 2. Swapping either the read or the write order alone would
	 * silently exchange the coordinates.
	 */
	public double lat = 0.0D;
	public double lon = 0.0D;
	public String exit_name = "";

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
		jd.display(this.subway_name, "subway_name");
		jd.display(this.lat, "lat");
		jd.display(this.lon, "lon");
		jd.display(this.exit_name, "exit_name");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.displaySimple(this.subway_name, true);
		jd.displaySimple(this.lat, true);
		jd.displaySimple(this.lon, true);
		jd.displaySimple(this.exit_name, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SubwayEntranceAndExit t = (SubwayEntranceAndExit) o;
		// The coordinates are compared with JceUtil.equals, so two entrances match only when both
		// doubles match as well as both names.
		return JceUtil.equals(this.subway_name, t.subway_name)
				&& JceUtil.equals(this.lat, t.lat) && JceUtil.equals(this.lon, t.lon)
				&& JceUtil.equals(this.exit_name, t.exit_name);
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
		this.subway_name = _is.readString(0, false);
		// Each coordinate passes its current value as the fallback, so a missing tag leaves it at
		// 0.0.
		this.lat = _is.read(this.lat, 1, false);
		this.lon = _is.read(this.lon, 2, false);
		this.exit_name = _is.readString(3, false);
	}

	public void writeTo(JceOutputStream _os) {
		if (this.subway_name != null) {
			_os.write(this.subway_name, 0);
		}
		_os.write(this.lat, 1);
		_os.write(this.lon, 2);
		if (this.exit_name != null) {
			_os.write(this.exit_name, 3);
		}
	}

	public String className() {
		return "routesearch.SubwayEntranceAndExit";
	}
}
