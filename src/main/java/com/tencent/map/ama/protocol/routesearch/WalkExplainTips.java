/*
 * Holds a walking tip: an int tipsType plus title, content and card_text strings, mapped to JCE
 * tags 0 to 3. readFrom treats every tag as optional. writeTo always writes the type code and
 * writes each string only when non-null. display and displaySimple print the four fields in tag
 * order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class WalkExplainTips extends JceStruct implements Cloneable {
	public int tipsType = 0;
	public String title = "";
	public String content = "";
	public String card_text = "";

	/**
	 * The shallow copy only shares immutable strings, so changing a field on the copy does not
	 * affect the original.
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
		jd.display(this.tipsType, "tipsType");
		jd.display(this.title, "title");
		jd.display(this.content, "content");
		jd.display(this.card_text, "card_text");
	}

	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.displaySimple(this.tipsType, true);
		jd.displaySimple(this.title, true);
		jd.displaySimple(this.content, true);
		jd.displaySimple(this.card_text, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		WalkExplainTips t = (WalkExplainTips) o;
		return JceUtil.equals(this.tipsType, t.tipsType)
				&& JceUtil.equals(this.title, t.title)
				&& JceUtil.equals(this.content, t.content)
				&& JceUtil.equals(this.card_text, t.card_text);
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
		// tipsType keeps its current value when tag 0 is absent. The three string reads that
		// follow replace their fields with whatever readString yields.
		this.tipsType = _is.read(this.tipsType, 0, false);
		this.title = _is.readString(1, false);
		this.content = _is.readString(2, false);
		this.card_text = _is.readString(3, false);
	}

	public void writeTo(JceOutputStream _os) {
		// The type code at tag 0 is always present in the output, while the strings at tags 1 to 3
		// appear only when set.
		_os.write(this.tipsType, 0);
		if (this.title != null) {
			_os.write(this.title, 1);
		}
		if (this.content != null) {
			_os.write(this.content, 2);
		}
		if (this.card_text != null) {
			_os.write(this.card_text, 3);
		}
	}

	public String className() {
		return "routesearch.WalkExplainTips";
	}
}
