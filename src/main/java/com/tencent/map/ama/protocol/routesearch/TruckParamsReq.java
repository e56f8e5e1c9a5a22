/*
 * Holds truck parameters for a route request: float high, width, weight and length, plus int codes
 * axload, axcnt, trail, plate_color and truck_type. It converts them to and from JCE tags 0 to 8.
 * Every field is a primitive, so writeTo emits all nine tags unconditionally with no null checks.
 * readFrom marks each tag optional and keeps the current value when one is missing. display,
 * displaySimple and equals walk the fields in the same tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class TruckParamsReq extends JceStruct implements Cloneable {
	public float high = 0.0F;
	public float width = 0.0F;
	public float weight = 0.0F;
	public int axload = 0;
	public int axcnt = 0;
	public int trail = 0;
	/**
	 * length is declared after trail and uses tag 6. The tag follows the field order, not its
	 * meaning, so new fields must take the next free tag.
	 */
	public float length = 0.0F;
	public int plate_color = 0;
	public int truck_type = 0;

	/**
	 * Every field is a primitive, so the shallow copy made here is fully independent of the
	 * original.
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
		jd.display(this.high, "high");
		jd.display(this.width, "width");
		jd.display(this.weight, "weight");
		jd.display(this.axload, "axload");
		jd.display(this.axcnt, "axcnt");
		jd.display(this.trail, "trail");
		jd.display(this.length, "length");
		jd.display(this.plate_color, "plate_color");
		jd.display(this.truck_type, "truck_type");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.displaySimple(this.high, true);
		jd.displaySimple(this.width, true);
		jd.displaySimple(this.weight, true);
		jd.displaySimple(this.axload, true);
		jd.displaySimple(this.axcnt, true);
		jd.displaySimple(this.trail, true);
		jd.displaySimple(this.length, true);
		jd.displaySimple(this.plate_color, true);
		// Only the last field passes false, which keeps a separator from trailing the output.
		jd.displaySimple(this.truck_type, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TruckParamsReq t = (TruckParamsReq) o;
		// Float fields are compared through JceUtil.equals alongside the ints, so all nine values
		// must match.
		return JceUtil.equals(this.high, t.high) && JceUtil.equals(this.width, t.width)
				&& JceUtil.equals(this.weight, t.weight)
				&& JceUtil.equals(this.axload, t.axload)
				&& JceUtil.equals(this.axcnt, t.axcnt)
				&& JceUtil.equals(this.trail, t.trail)
				&& JceUtil.equals(this.length, t.length)
				&& JceUtil.equals(this.plate_color, t.plate_color)
				&& JceUtil.equals(this.truck_type, t.truck_type);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Each read passes the field itself as the fallback. For example, a stream holding only tags 0
	 * and 1 sets high and width and leaves weight at 0.0F.
	 */
	public void readFrom(JceInputStream _is) {
		this.high = _is.read(this.high, 0, false);
		this.width = _is.read(this.width, 1, false);
		this.weight = _is.read(this.weight, 2, false);
		this.axload = _is.read(this.axload, 3, false);
		this.axcnt = _is.read(this.axcnt, 4, false);
		this.trail = _is.read(this.trail, 5, false);
		this.length = _is.read(this.length, 6, false);
		this.plate_color = _is.read(this.plate_color, 7, false);
		this.truck_type = _is.read(this.truck_type, 8, false);
	}

	/**
	 * The order here must match readFrom tag for tag. The float and int overloads of write choose
	 * the encoding from the field's type.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.high, 0);
		_os.write(this.width, 1);
		_os.write(this.weight, 2);
		_os.write(this.axload, 3);
		_os.write(this.axcnt, 4);
		_os.write(this.trail, 5);
		_os.write(this.length, 6);
		_os.write(this.plate_color, 7);
		_os.write(this.truck_type, 8);
	}

	public String className() {
		return "routesearch.TruckParamsReq";
	}
}
