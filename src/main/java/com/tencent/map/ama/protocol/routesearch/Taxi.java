package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * dist and fee are ints, fees is a Fee list. readFrom and writeTo share field numbers 0 to 3.
 */
public final class Taxi extends JceStruct implements Cloneable {
	/**
	 * The static block below puts one Fee in this list. readFrom passes the list for field 2, so
	 * emptying it or adding to it changes every later read.
	 */
	public static ArrayList<Fee> feesProto = new ArrayList<Fee>();

	public int dist = 0;
	public int fee = 0;
	public ArrayList<Fee> fees = null;
	public String night_time = "";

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
		jd.e(this.dist, "dist");
		jd.e(this.fee, "fee");
		jd.j(this.fees, "fees");
		jd.i(this.night_time, "night_time");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.x(this.dist, true);
		jd.x(this.fee, true);
		jd.C(this.fees, true);
		jd.B(this.night_time, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		Taxi t = (Taxi) o;
		return JceUtil.f(this.dist, t.dist) && JceUtil.f(this.fee, t.fee)
				&& JceUtil.h(this.fees, t.fees)
				&& JceUtil.h(this.night_time, t.night_time);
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
		this.dist = _is.f(this.dist, 0, false);
		this.fee = _is.f(this.fee, 1, false);
		this.fees = ((ArrayList) _is.i(feesProto, 2, false));
		this.night_time = _is.z(3, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.h(this.dist, 0);
		_os.h(this.fee, 1);
		// fees is left out only when null; an empty list is still handed to the output stream.
		if (this.fees != null) {
			_os.m(this.fees, 2);
		}
		if (this.night_time != null) {
			_os.l(this.night_time, 3);
		}
	}

	public String className() {
		return "routesearch.Taxi";
	}

	static {
		// Runs once at class load, before any readFrom can use feesProto.
		Fee fee = new Fee();
		feesProto.add(fee);
	}
}
