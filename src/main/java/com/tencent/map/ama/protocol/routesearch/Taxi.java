/*
 * Holds a taxi estimate: an int dist, an int fee, a list of Fee entries and a night_time string.
 * It converts these to and from JCE tags 0 to 3. Decoding the list depends on the static
 * feesProto, which is filled with one Fee when the class loads. display, displaySimple and equals
 * cover the same four fields in tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class Taxi extends JceStruct implements Cloneable {
	/**
	 * List prototype for tag 2. The reader takes the Fee it holds as the template for the element
	 * type of the decoded list.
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
		jd.display(this.dist, "dist");
		jd.display(this.fee, "fee");
		jd.display(this.fees, "fees");
		jd.display(this.night_time, "night_time");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.displaySimple(this.dist, true);
		jd.displaySimple(this.fee, true);
		jd.displaySimple(this.fees, true);
		jd.displaySimple(this.night_time, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		Taxi t = (Taxi) o;
		return JceUtil.equals(this.dist, t.dist) && JceUtil.equals(this.fee, t.fee)
				&& JceUtil.equals(this.fees, t.fees)
				&& JceUtil.equals(this.night_time, t.night_time);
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
		this.dist = _is.read(this.dist, 0, false);
		this.fee = _is.read(this.fee, 1, false);
		// The raw ArrayList cast relies on feesProto holding a Fee, so the decoded entries are Fee
		// objects.
		this.fees = ((ArrayList) _is.read(feesProto, 2, false));
		this.night_time = _is.readString(3, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.dist, 0);
		_os.write(this.fee, 1);
		// A null fees list is left out of the stream entirely, so it cannot be told apart from a
		// list that was never sent.
		if (this.fees != null) {
			_os.write(this.fees, 2);
		}
		if (this.night_time != null) {
			_os.write(this.night_time, 3);
		}
	}

	public String className() {
		return "routesearch.Taxi";
	}

	static {
		Fee fee = new Fee();
		feesProto.add(fee);
	}
}
