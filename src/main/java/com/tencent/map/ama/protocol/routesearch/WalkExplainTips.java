package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * readFrom and writeTo share field numbers 0 to 3.
 */
public final class WalkExplainTips extends JceStruct implements Cloneable {
	public int tipsType = 0;
	public String title = "";
	public String content = "";
	public String card_text = "";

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
		jd.e(this.tipsType, "tipsType");
		jd.i(this.title, "title");
		jd.i(this.content, "content");
		jd.i(this.card_text, "card_text");
	}

	/**
	 * Only the last call passes false; keep that when appending a field.
	 */
	public void displaySimple(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.x(this.tipsType, true);
		jd.B(this.title, true);
		jd.B(this.content, true);
		jd.B(this.card_text, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		WalkExplainTips t = (WalkExplainTips) o;
		return JceUtil.f(this.tipsType, t.tipsType)
				&& JceUtil.h(this.title, t.title)
				&& JceUtil.h(this.content, t.content)
				&& JceUtil.h(this.card_text, t.card_text);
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
		this.tipsType = _is.f(this.tipsType, 0, false);
		this.title = _is.z(1, false);
		this.content = _is.z(2, false);
		this.card_text = _is.z(3, false);
	}

	/**
	 * tipsType is always written; title, content and card_text only when non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.h(this.tipsType, 0);
		if (this.title != null) {
			_os.l(this.title, 1);
		}
		if (this.content != null) {
			_os.l(this.content, 2);
		}
		if (this.card_text != null) {
			_os.l(this.card_text, 3);
		}
	}

	public String className() {
		return "routesearch.WalkExplainTips";
	}
}
