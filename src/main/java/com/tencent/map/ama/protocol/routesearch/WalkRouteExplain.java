/*
 * Carries explanation data for a walking route as a JCE struct with seven tagged fields, 0 to 6.
 * readFrom and writeTo walk them in tag order, and the display methods print them in that same
 * order. Static templates filled at class load tell the stream to decode a list of GlobalLink, a
 * WalkExplainTips struct and a list of strings.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class WalkRouteExplain extends JceStruct
  implements Cloneable
{
  // Prototype values telling the input stream which element types to decode
  public static ArrayList<GlobalLink> globalLinkTemplates = new ArrayList<>();
  public static WalkExplainTips tipsTemplate;
  /**
   * Its one element only marks the list element type as String for tag 5.
   */
  public static ArrayList<String> detailIdTemplates;

  public ArrayList<GlobalLink> global_links = null;
  /**
   * Stored and sent as its own tag 3; nothing in this class ties it to the size of global_links.
   */
  public int global_links_length = 0;
  /**
   * A long here, read and written through the stream's long overloads.
   * WalkRoute.routeid, by contrast, is a String.
   */
  public long routeid = 0L;
  public int type = 0;
  public WalkExplainTips tips = null;
  public ArrayList<String> detail_ids = null;
  public long exp_routeid = 0L;

  public WalkRouteExplain()
  {
  }

  /**
   * Shallow copy through Object.clone, so global_links, tips and detail_ids are shared with the
   * original.
   */
  public Object clone()
  {
    try
    {
      Object localObject = super.clone();
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
    }
    return null;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.routeid, "routeid");
    localJceDisplayer.display(this.type, "type");
    localJceDisplayer.display(this.global_links, "global_links");
    localJceDisplayer.display(this.global_links_length, "global_links_length");
    localJceDisplayer.display(this.tips, "tips");
    localJceDisplayer.display(this.detail_ids, "detail_ids");
    localJceDisplayer.display(this.exp_routeid, "exp_routeid");
  }

  /**
   * Same order as display without names; the final false drops the separator after exp_routeid,
   * the last field.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.routeid, true);
    localJceDisplayer.displaySimple(this.type, true);
    localJceDisplayer.displaySimple(this.global_links, true);
    localJceDisplayer.displaySimple(this.global_links_length, true);
    localJceDisplayer.displaySimple(this.tips, true);
    localJceDisplayer.displaySimple(this.detail_ids, true);
    localJceDisplayer.displaySimple(this.exp_routeid, false);
  }

  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkRouteExplain localWalkRouteExplain = (WalkRouteExplain)paramObject;
    return (JceUtil.equals(this.routeid, localWalkRouteExplain.routeid)) && (JceUtil.equals(this.type, localWalkRouteExplain.type)) && (JceUtil.equals(this.global_links, localWalkRouteExplain.global_links)) && (JceUtil.equals(this.global_links_length, localWalkRouteExplain.global_links_length)) && (JceUtil.equals(this.tips, localWalkRouteExplain.tips)) && (JceUtil.equals(this.detail_ids, localWalkRouteExplain.detail_ids)) && (JceUtil.equals(this.exp_routeid, localWalkRouteExplain.exp_routeid));
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return 0;
  }

  /**
   * Absent tags do not throw since required is false; routeid, type, global_links_length and
   * exp_routeid keep their current values when missing, because each read passes that value as its
   * default.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.routeid = paramJceInputStream.read(this.routeid, 0, false);
    this.type = paramJceInputStream.read(this.type, 1, false);
    this.global_links = ((ArrayList)paramJceInputStream.read(globalLinkTemplates, 2, false));
    this.global_links_length = paramJceInputStream.read(this.global_links_length, 3, false);
    this.tips = ((WalkExplainTips)paramJceInputStream.read(tipsTemplate, 4, false));
    this.detail_ids = ((ArrayList)paramJceInputStream.read(detailIdTemplates, 5, false));
    this.exp_routeid = paramJceInputStream.read(this.exp_routeid, 6, false);
  }

  /**
   * routeid, type, global_links_length and exp_routeid are always written, while the list and
   * struct fields are written only when non-null.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.routeid, 0);
    paramJceOutputStream.write(this.type, 1);
    if (this.global_links != null)
      paramJceOutputStream.write(this.global_links, 2);
    paramJceOutputStream.write(this.global_links_length, 3);
    if (this.tips != null)
      paramJceOutputStream.write(this.tips, 4);
    if (this.detail_ids != null)
      paramJceOutputStream.write(this.detail_ids, 5);
    paramJceOutputStream.write(this.exp_routeid, 6);
  }

  public String className()
  {
    return "routesearch.WalkRouteExplain";
  }

  /**
   * Runs once at class load; each template list gets one element so that tags 2 and 5 decode to
   * the right element type.
   */
  static
  {
    globalLinkTemplates.add(new GlobalLink());
    tipsTemplate = new WalkExplainTips();
    detailIdTemplates = new ArrayList<>();
    detailIdTemplates.add("");
  }
}
