package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * Coordinates are doubles. readFrom and writeTo share field numbers 0 to 3.
 */
public final class SubwayEntranceAndExit extends JceStruct implements Cloneable {
	public String subway_name = "";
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
		jd.i(this.subway_name, "subway_name");
		jd.c(this.lat, "lat");
		jd.c(this.lon, "lon");
		jd.i(this.exit_name, "exit_name");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.B(this.subway_name, true);
		jd.v(this.lat, true);
		jd.v(this.lon, true);
		jd.B(this.exit_name, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SubwayEntranceAndExit t = (SubwayEntranceAndExit) o;
		// Both coordinates and both names must match for two records to be equal.
		return JceUtil.h(this.subway_name, t.subway_name)
				&& JceUtil.d(this.lat, t.lat) && JceUtil.d(this.lon, t.lon)
				&& JceUtil.h(this.exit_name, t.exit_name);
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
		this.subway_name = _is.z(0, false);
		this.lat = _is.d(this.lat, 1, false);
		this.lon = _is.d(this.lon, 2, false);
		this.exit_name = _is.z(3, false);
	}

	/**
	 * lat and lon are written every time, even at 0.0; the names only when non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.subway_name != null) {
			_os.l(this.subway_name, 0);
		}
		_os.f(this.lat, 1);
		_os.f(this.lon, 2);
		if (this.exit_name != null) {
			_os.l(this.exit_name, 3);
		}
	}

	/**
	 * The returned name drops the com.tencent.map.ama.protocol prefix.
	 */
	public String className() {
		return "routesearch.SubwayEntranceAndExit";
	}
}
