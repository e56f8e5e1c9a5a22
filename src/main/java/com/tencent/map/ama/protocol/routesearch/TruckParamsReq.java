package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * All nine fields are primitive, so writeTo writes each one with no null check. readFrom and
 * writeTo share field numbers 0 to 8.
 */
public final class TruckParamsReq extends JceStruct implements Cloneable {
	public float high = 0.0F;
	public float width = 0.0F;
	public float weight = 0.0F;
	public int axload = 0;
	public int axcnt = 0;
	public int trail = 0;
	/**
	 * length is field 6, among the ints rather than with the other floats. Numbers follow
	 * declaration order, not type.
	 */
	public float length = 0.0F;
	public int plate_color = 0;
	public int truck_type = 0;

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
		jd.d(this.high, "high");
		jd.d(this.width, "width");
		jd.d(this.weight, "weight");
		jd.e(this.axload, "axload");
		jd.e(this.axcnt, "axcnt");
		jd.e(this.trail, "trail");
		jd.d(this.length, "length");
		jd.e(this.plate_color, "plate_color");
		jd.e(this.truck_type, "truck_type");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.w(this.high, true);
		jd.w(this.width, true);
		jd.w(this.weight, true);
		jd.x(this.axload, true);
		jd.x(this.axcnt, true);
		jd.x(this.trail, true);
		jd.w(this.length, true);
		jd.x(this.plate_color, true);
		// Only the last call passes false; keep that when appending a field.
		jd.x(this.truck_type, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TruckParamsReq t = (TruckParamsReq) o;
		return JceUtil.e(this.high, t.high) && JceUtil.e(this.width, t.width)
				&& JceUtil.e(this.weight, t.weight)
				&& JceUtil.f(this.axload, t.axload)
				&& JceUtil.f(this.axcnt, t.axcnt)
				&& JceUtil.f(this.trail, t.trail)
				&& JceUtil.e(this.length, t.length)
				&& JceUtil.f(this.plate_color, t.plate_color)
				&& JceUtil.f(this.truck_type, t.truck_type);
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
	 * Floats (0, 1, 2, 6) and ints go through different calls. Changing a field's type means
	 * changing its read, write, display and equals calls together.
	 */
	public void readFrom(JceInputStream _is) {
		this.high = _is.e(this.high, 0, false);
		this.width = _is.e(this.width, 1, false);
		this.weight = _is.e(this.weight, 2, false);
		this.axload = _is.f(this.axload, 3, false);
		this.axcnt = _is.f(this.axcnt, 4, false);
		this.trail = _is.f(this.trail, 5, false);
		this.length = _is.e(this.length, 6, false);
		this.plate_color = _is.f(this.plate_color, 7, false);
		this.truck_type = _is.f(this.truck_type, 8, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.g(this.high, 0);
		_os.g(this.width, 1);
		_os.g(this.weight, 2);
		_os.h(this.axload, 3);
		_os.h(this.axcnt, 4);
		_os.h(this.trail, 5);
		_os.g(this.length, 6);
		_os.h(this.plate_color, 7);
		_os.h(this.truck_type, 8);
	}

	public String className() {
		return "routesearch.TruckParamsReq";
	}
}
