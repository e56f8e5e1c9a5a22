/*
 * Holds a walking marker with an int distance, a longitude/latitude pair stored as doubles and an
 * int coor_start, mapped to JCE tags 0 to 3. Unlike the other structs here, readFrom requires tags
 * 0 to 2 and treats only tag 3 as optional. writeTo emits all four fields unconditionally because
 * each is a primitive.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class WalkMarker extends JceStruct implements Cloneable {
	public int distance = 0;
	/**
	 * longitude is tag 1 and latitude is tag 2. This order is the reverse of the lat/lon order in
	 * SubwayEntranceAndExit, so the two structs cannot be mapped to each other by position.
	 */
	public double longitude = 0.0D;
	public double latitude = 0.0D;
	public int coor_start = 0;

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
		jd.display(this.distance, "distance");
		jd.display(this.longitude, "longitude");
		jd.display(this.latitude, "latitude");
		jd.display(this.coor_start, "coor_start");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.displaySimple(this.distance, true);
		jd.displaySimple(this.longitude, true);
		jd.displaySimple(this.latitude, true);
		jd.displaySimple(this.coor_start, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		WalkMarker t = (WalkMarker) o;
		return JceUtil.equals(this.distance, t.distance)
				&& JceUtil.equals(this.longitude, t.longitude)
				&& JceUtil.equals(this.latitude, t.latitude)
				&& JceUtil.equals(this.coor_start, t.coor_start);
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
		// The true flag makes distance, longitude and latitude mandatory, so a stream without any
		// of them fails to decode instead of falling back to 0.
		this.distance = _is.read(this.distance, 0, true);
		this.longitude = _is.read(this.longitude, 1, true);
		this.latitude = _is.read(this.latitude, 2, true);
		// coor_start is the only optional tag, so it keeps its current value when the tag is
		// absent.
		this.coor_start = _is.read(this.coor_start, 3, false);
	}

	public void writeTo(JceOutputStream _os) {
		// All four fields are written every time, so anything produced here satisfies the required
		// tags in readFrom.
		_os.write(this.distance, 0);
		_os.write(this.longitude, 1);
		_os.write(this.latitude, 2);
		_os.write(this.coor_start, 3);
	}

	public String className() {
		return "routesearch.WalkMarker";
	}
}
