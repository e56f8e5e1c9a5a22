/*
 * Describes a walking route request as a JCE struct with tags 0 to 20. It carries start and dest
 * points, a pass list of SimplePOIRequestInfo, a list of Gps, string and numeric settings, and a
 * map from string keys to byte arrays. readFrom, writeTo and both display methods visit the fields
 * in the same tag order. Defaults come from the field initializers together with the constructor,
 * and the static block prepares the templates the stream needs for the list and map tags.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Gps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class WalkRouteReq extends JceStruct
  implements Cloneable
{
  // Prototype values telling the input stream which element types to decode
  public static SimplePOIRequestInfo startTemplate = new SimplePOIRequestInfo();
  /**
   * A separate instance from startTemplate, though both serve only to tell the stream to decode a
   * SimplePOIRequestInfo for tags 0 and 1.
   */
  public static SimplePOIRequestInfo destTemplate = new SimplePOIRequestInfo();
  public static ArrayList<SimplePOIRequestInfo> passTemplates = new ArrayList<>();
  public static ArrayList<Gps> gpsTemplates;
  /**
   * Its single entry only marks the key type as String and the value type as byte array for tag
   * 20.
   */
  public static Map<String, byte[]> transDataTemplate;

  public String angle;
  public int cloud_ver;
  public SimplePOIRequestInfo dest;
  public boolean from_third_party_jump;
  public ArrayList<Gps> gps;
  public int mt;
  public float phone_dir;
  public ArrayList<SimplePOIRequestInfo> pass;
  /**
   * Defaults to -1 rather than 0, and readFrom keeps -1 when tag 11 is absent.
   */
  public int sref = -1;
  public SimplePOIRequestInfo start;
  public String status;
  public Map<String, byte[]> trans_data_v2;
  public String city = "";
  public int maptype = 0;
  public boolean bNeedUrl = false;
  public String reason = "";
  public int adsorb_len = 0;
  public String routeid = "";
  public String now_routeid = "";
  public int yawp = 0;

  /**
   * Runs once at class load, after startTemplate, destTemplate and passTemplates have been created
   * by their initializers. It adds one prototype element to each list and builds the map template,
   * so tags 12, 13 and 20 can be decoded.
   */
  static
  {
    passTemplates.add(new SimplePOIRequestInfo());
    gpsTemplates = new ArrayList<>();
    gpsTemplates.add(new Gps());
    HashMap localHashMap = new HashMap();
    transDataTemplate = localHashMap;
    localHashMap.put("", new byte[] { 0 });
  }

  /**
   * Fields without initializers get their starting values here: angle and status become empty
   * strings and phone_dir becomes -1.0F. Field initializers, including the one for
   * third_party_name at the end of the class, run before this body regardless of their position.
   */
  public WalkRouteReq()
  {
    this.angle = "";
    this.phone_dir = -1.0F;
    this.from_third_party_jump = false;
    this.third_party_name = "";
    this.status = "";
    this.mt = 0;
    this.cloud_ver = 0;
    this.trans_data_v2 = null;
  }

  /**
   * Object.clone makes a shallow copy, so start, dest, pass, gps and trans_data_v2 are shared with
   * the original.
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

  /**
   * Prints fields by tag order 0 to 20, which differs from declaration order; angle, for example,
   * is declared first but printed sixth, as tag 5.
   */
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.start, "start");
    localJceDisplayer.display(this.dest, "dest");
    localJceDisplayer.display(this.city, "city");
    localJceDisplayer.display(this.maptype, "maptype");
    localJceDisplayer.display(this.bNeedUrl, "bNeedUrl");
    localJceDisplayer.display(this.angle, "angle");
    localJceDisplayer.display(this.reason, "reason");
    localJceDisplayer.display(this.adsorb_len, "adsorb_len");
    localJceDisplayer.display(this.routeid, "routeid");
    localJceDisplayer.display(this.now_routeid, "now_routeid");
    localJceDisplayer.display(this.yawp, "yawp");
    localJceDisplayer.display(this.sref, "sref");
    localJceDisplayer.display(this.pass, "pass");
    localJceDisplayer.display(this.gps, "gps");
    localJceDisplayer.display(this.phone_dir, "phone_dir");
    localJceDisplayer.display(this.from_third_party_jump, "from_third_party_jump");
    localJceDisplayer.display(this.third_party_name, "third_party_name");
    localJceDisplayer.display(this.status, "status");
    localJceDisplayer.display(this.mt, "mt");
    localJceDisplayer.display(this.cloud_ver, "cloud_ver");
    localJceDisplayer.display(this.trans_data_v2, "trans_data_v2");
  }

  /**
   * Same order as display without names; the last call passes false so no separator follows
   * trans_data_v2.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.start, true);
    localJceDisplayer.displaySimple(this.dest, true);
    localJceDisplayer.displaySimple(this.city, true);
    localJceDisplayer.displaySimple(this.maptype, true);
    localJceDisplayer.displaySimple(this.bNeedUrl, true);
    localJceDisplayer.displaySimple(this.angle, true);
    localJceDisplayer.displaySimple(this.reason, true);
    localJceDisplayer.displaySimple(this.adsorb_len, true);
    localJceDisplayer.displaySimple(this.routeid, true);
    localJceDisplayer.displaySimple(this.now_routeid, true);
    localJceDisplayer.displaySimple(this.yawp, true);
    localJceDisplayer.displaySimple(this.sref, true);
    localJceDisplayer.displaySimple(this.pass, true);
    localJceDisplayer.displaySimple(this.gps, true);
    localJceDisplayer.displaySimple(this.phone_dir, true);
    localJceDisplayer.displaySimple(this.from_third_party_jump, true);
    localJceDisplayer.displaySimple(this.third_party_name, true);
    localJceDisplayer.displaySimple(this.status, true);
    localJceDisplayer.displaySimple(this.mt, true);
    localJceDisplayer.displaySimple(this.cloud_ver, true);
    localJceDisplayer.displaySimple(this.trans_data_v2, false);
  }

  /**
   * Compares all 21 fields in tag order through JceUtil.equals and stops at the first one that
   * differs.
   */
  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkRouteReq localWalkRouteReq = (WalkRouteReq)paramObject;
    return (JceUtil.equals(this.start, localWalkRouteReq.start)) && (JceUtil.equals(this.dest, localWalkRouteReq.dest)) && (JceUtil.equals(this.city, localWalkRouteReq.city)) && (JceUtil.equals(this.maptype, localWalkRouteReq.maptype)) && (JceUtil.equals(this.bNeedUrl, localWalkRouteReq.bNeedUrl)) && (JceUtil.equals(this.angle, localWalkRouteReq.angle)) && (JceUtil.equals(this.reason, localWalkRouteReq.reason)) && (JceUtil.equals(this.adsorb_len, localWalkRouteReq.adsorb_len)) && (JceUtil.equals(this.routeid, localWalkRouteReq.routeid)) && (JceUtil.equals(this.now_routeid, localWalkRouteReq.now_routeid)) && (JceUtil.equals(this.yawp, localWalkRouteReq.yawp)) && (JceUtil.equals(this.sref, localWalkRouteReq.sref)) && (JceUtil.equals(this.pass, localWalkRouteReq.pass)) && (JceUtil.equals(this.gps, localWalkRouteReq.gps)) && (JceUtil.equals(this.phone_dir, localWalkRouteReq.phone_dir)) && (JceUtil.equals(this.from_third_party_jump, localWalkRouteReq.from_third_party_jump)) && (JceUtil.equals(this.third_party_name, localWalkRouteReq.third_party_name)) && (JceUtil.equals(this.status, localWalkRouteReq.status)) && (JceUtil.equals(this.mt, localWalkRouteReq.mt)) && (JceUtil.equals(this.cloud_ver, localWalkRouteReq.cloud_ver)) && (JceUtil.equals(this.trans_data_v2, localWalkRouteReq.trans_data_v2));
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
   * Required is false for every tag, so missing tags do not throw. Primitive reads keep the
   * current value as their default, and readString takes none. Example: a stream with only tags 0
   * and 1 fills start and dest, while sref stays -1, phone_dir stays -1.0F and maptype stays 0.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.start = ((SimplePOIRequestInfo)paramJceInputStream.read(startTemplate, 0, false));
    this.dest = ((SimplePOIRequestInfo)paramJceInputStream.read(destTemplate, 1, false));
    this.city = paramJceInputStream.readString(2, false);
    this.maptype = paramJceInputStream.read(this.maptype, 3, false);
    this.bNeedUrl = paramJceInputStream.read(this.bNeedUrl, 4, false);
    this.angle = paramJceInputStream.readString(5, false);
    this.reason = paramJceInputStream.readString(6, false);
    this.adsorb_len = paramJceInputStream.read(this.adsorb_len, 7, false);
    this.routeid = paramJceInputStream.readString(8, false);
    this.now_routeid = paramJceInputStream.readString(9, false);
    this.yawp = paramJceInputStream.read(this.yawp, 10, false);
    this.sref = paramJceInputStream.read(this.sref, 11, false);
    this.pass = ((ArrayList)paramJceInputStream.read(passTemplates, 12, false));
    this.gps = ((ArrayList)paramJceInputStream.read(gpsTemplates, 13, false));
    this.phone_dir = paramJceInputStream.read(this.phone_dir, 14, false);
    this.from_third_party_jump = paramJceInputStream.read(this.from_third_party_jump, 15, false);
    this.third_party_name = paramJceInputStream.readString(16, false);
    this.status = paramJceInputStream.readString(17, false);
    this.mt = paramJceInputStream.read(this.mt, 18, false);
    this.cloud_ver = paramJceInputStream.read(this.cloud_ver, 19, false);
    this.trans_data_v2 = ((Map)paramJceInputStream.read(transDataTemplate, 20, false));
  }

  /**
   * Ints, booleans and phone_dir are always written, so a request built by the constructor sends
   * sref as -1 at tag 11 and phone_dir as -1.0F at tag 14 even if neither was set. Objects and
   * strings are skipped while null.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.start != null)
      paramJceOutputStream.write(this.start, 0);
    if (this.dest != null)
      paramJceOutputStream.write(this.dest, 1);
    if (this.city != null)
      paramJceOutputStream.write(this.city, 2);
    paramJceOutputStream.write(this.maptype, 3);
    paramJceOutputStream.write(this.bNeedUrl, 4);
    if (this.angle != null)
      paramJceOutputStream.write(this.angle, 5);
    if (this.reason != null)
      paramJceOutputStream.write(this.reason, 6);
    paramJceOutputStream.write(this.adsorb_len, 7);
    if (this.routeid != null)
      paramJceOutputStream.write(this.routeid, 8);
    if (this.now_routeid != null)
      paramJceOutputStream.write(this.now_routeid, 9);
    paramJceOutputStream.write(this.yawp, 10);
    paramJceOutputStream.write(this.sref, 11);
    if (this.pass != null)
      paramJceOutputStream.write(this.pass, 12);
    if (this.gps != null)
      paramJceOutputStream.write(this.gps, 13);
    paramJceOutputStream.write(this.phone_dir, 14);
    paramJceOutputStream.write(this.from_third_party_jump, 15);
    if (this.third_party_name != null)
      paramJceOutputStream.write(this.third_party_name, 16);
    if (this.status != null)
      paramJceOutputStream.write(this.status, 17);
    paramJceOutputStream.write(this.mt, 18);
    paramJceOutputStream.write(this.cloud_ver, 19);
    if (this.trans_data_v2 != null)
      paramJceOutputStream.write(this.trans_data_v2, 20);
  }

  public String className()
  {
    return "routesearch.WalkRouteReq";
  }

  /**
   * Declared after the methods but still uses tag 16, between from_third_party_jump and status, in
   * every serialization and display method.
   */
  public String third_party_name = "";
}
