package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Gps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * Request struct with fields numbered 0 through 20. readFrom and writeTo pair each field with the
 * same number, and display, displaySimple and equals follow that numbered order rather than
 * declaration order.
 */
public final class WalkRouteReq extends JceStruct
  implements Cloneable
{
  // Prototype values telling the input stream which element types to decode
  public static SimplePOIRequestInfo startTemplate = new SimplePOIRequestInfo();
  public static SimplePOIRequestInfo destTemplate = new SimplePOIRequestInfo();
  public static ArrayList<SimplePOIRequestInfo> passTemplates = new ArrayList<>();
  public static ArrayList<Gps> gpsTemplates;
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
   * Starts at -1 rather than 0, and writeTo always sends it, so an untouched request carries -1
   * under number 11.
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
   * Runs after the three template fields initialized above, because static initializers execute in
   * textual order. passTemplates must already exist for the add.
   */
  static
  {
    passTemplates.add(new SimplePOIRequestInfo());
    gpsTemplates = new ArrayList<>();
    gpsTemplates.add(new Gps());
    HashMap localHashMap = new HashMap();
    transDataTemplate = localHashMap;
    // The map template needs one entry so that both the String key type and the byte[] value type
    // are present for decoding.
    localHashMap.put("", new byte[] { 0 });
  }

  /**
   * start, dest, pass and gps are left null here, so writeTo omits numbers 0, 1, 12 and 13 until
   * they are assigned. third_party_name is declared at the end of the class but is still
   * initialized before this body runs.
   */
  public WalkRouteReq()
  {
    this.angle = "";
    // Like sref, this defaults to a negative value, and writeTo sends it under number 14 on every
    // write.
    this.phone_dir = -1.0F;
    this.from_third_party_jump = false;
    this.third_party_name = "";
    this.status = "";
    this.mt = 0;
    this.cloud_ver = 0;
    this.trans_data_v2 = null;
  }

  /**
   * Returns null instead of throwing if the superclass refuses to clone, so callers must check the
   * result.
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
    localJceDisplayer.g(this.start, "start");
    localJceDisplayer.g(this.dest, "dest");
    localJceDisplayer.i(this.city, "city");
    localJceDisplayer.e(this.maptype, "maptype");
    localJceDisplayer.m(this.bNeedUrl, "bNeedUrl");
    localJceDisplayer.i(this.angle, "angle");
    localJceDisplayer.i(this.reason, "reason");
    localJceDisplayer.e(this.adsorb_len, "adsorb_len");
    localJceDisplayer.i(this.routeid, "routeid");
    localJceDisplayer.i(this.now_routeid, "now_routeid");
    localJceDisplayer.e(this.yawp, "yawp");
    localJceDisplayer.e(this.sref, "sref");
    localJceDisplayer.j(this.pass, "pass");
    localJceDisplayer.j(this.gps, "gps");
    localJceDisplayer.d(this.phone_dir, "phone_dir");
    localJceDisplayer.m(this.from_third_party_jump, "from_third_party_jump");
    localJceDisplayer.i(this.third_party_name, "third_party_name");
    localJceDisplayer.i(this.status, "status");
    localJceDisplayer.e(this.mt, "mt");
    localJceDisplayer.e(this.cloud_ver, "cloud_ver");
    localJceDisplayer.k(this.trans_data_v2, "trans_data_v2");
  }

  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.z(this.start, true);
    localJceDisplayer.z(this.dest, true);
    localJceDisplayer.B(this.city, true);
    localJceDisplayer.x(this.maptype, true);
    localJceDisplayer.F(this.bNeedUrl, true);
    localJceDisplayer.B(this.angle, true);
    localJceDisplayer.B(this.reason, true);
    localJceDisplayer.x(this.adsorb_len, true);
    localJceDisplayer.B(this.routeid, true);
    localJceDisplayer.B(this.now_routeid, true);
    localJceDisplayer.x(this.yawp, true);
    localJceDisplayer.x(this.sref, true);
    localJceDisplayer.C(this.pass, true);
    localJceDisplayer.C(this.gps, true);
    localJceDisplayer.w(this.phone_dir, true);
    localJceDisplayer.F(this.from_third_party_jump, true);
    localJceDisplayer.B(this.third_party_name, true);
    localJceDisplayer.B(this.status, true);
    localJceDisplayer.x(this.mt, true);
    localJceDisplayer.x(this.cloud_ver, true);
    localJceDisplayer.D(this.trans_data_v2, false);
  }

  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkRouteReq localWalkRouteReq = (WalkRouteReq)paramObject;
    // A field added to readFrom and writeTo needs a clause here too, or requests that differ only
    // in that field compare equal.
    return (JceUtil.h(this.start, localWalkRouteReq.start)) && (JceUtil.h(this.dest, localWalkRouteReq.dest)) && (JceUtil.h(this.city, localWalkRouteReq.city)) && (JceUtil.f(this.maptype, localWalkRouteReq.maptype)) && (JceUtil.j(this.bNeedUrl, localWalkRouteReq.bNeedUrl)) && (JceUtil.h(this.angle, localWalkRouteReq.angle)) && (JceUtil.h(this.reason, localWalkRouteReq.reason)) && (JceUtil.f(this.adsorb_len, localWalkRouteReq.adsorb_len)) && (JceUtil.h(this.routeid, localWalkRouteReq.routeid)) && (JceUtil.h(this.now_routeid, localWalkRouteReq.now_routeid)) && (JceUtil.f(this.yawp, localWalkRouteReq.yawp)) && (JceUtil.f(this.sref, localWalkRouteReq.sref)) && (JceUtil.h(this.pass, localWalkRouteReq.pass)) && (JceUtil.h(this.gps, localWalkRouteReq.gps)) && (JceUtil.e(this.phone_dir, localWalkRouteReq.phone_dir)) && (JceUtil.j(this.from_third_party_jump, localWalkRouteReq.from_third_party_jump)) && (JceUtil.h(this.third_party_name, localWalkRouteReq.third_party_name)) && (JceUtil.h(this.status, localWalkRouteReq.status)) && (JceUtil.f(this.mt, localWalkRouteReq.mt)) && (JceUtil.f(this.cloud_ver, localWalkRouteReq.cloud_ver)) && (JceUtil.h(this.trans_data_v2, localWalkRouteReq.trans_data_v2));
  }

  /**
   * Every call prints a stack trace and returns 0, so all requests share one hash value.
   */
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
   * String fields are replaced outright. Struct, list and map fields decode against the static
   * templates. Scalar fields pass their current value, so a freshly built request hands -1 for
   * sref and -1.0F for phone_dir to the stream.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.start = ((SimplePOIRequestInfo)paramJceInputStream.h(startTemplate, 0, false));
    this.dest = ((SimplePOIRequestInfo)paramJceInputStream.h(destTemplate, 1, false));
    this.city = paramJceInputStream.z(2, false);
    this.maptype = paramJceInputStream.f(this.maptype, 3, false);
    this.bNeedUrl = paramJceInputStream.k(this.bNeedUrl, 4, false);
    this.angle = paramJceInputStream.z(5, false);
    this.reason = paramJceInputStream.z(6, false);
    this.adsorb_len = paramJceInputStream.f(this.adsorb_len, 7, false);
    this.routeid = paramJceInputStream.z(8, false);
    this.now_routeid = paramJceInputStream.z(9, false);
    this.yawp = paramJceInputStream.f(this.yawp, 10, false);
    this.sref = paramJceInputStream.f(this.sref, 11, false);
    this.pass = ((ArrayList)paramJceInputStream.i(passTemplates, 12, false));
    this.gps = ((ArrayList)paramJceInputStream.i(gpsTemplates, 13, false));
    this.phone_dir = paramJceInputStream.e(this.phone_dir, 14, false);
    this.from_third_party_jump = paramJceInputStream.k(this.from_third_party_jump, 15, false);
    this.third_party_name = paramJceInputStream.z(16, false);
    this.status = paramJceInputStream.z(17, false);
    this.mt = paramJceInputStream.f(this.mt, 18, false);
    this.cloud_ver = paramJceInputStream.f(this.cloud_ver, 19, false);
    this.trans_data_v2 = ((Map)paramJceInputStream.i(transDataTemplate, 20, false));
  }

  /**
   * Null reference fields are skipped. The booleans, ints and phone_dir are always written,
   * whatever their value.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.start != null)
      paramJceOutputStream.j(this.start, 0);
    if (this.dest != null)
      paramJceOutputStream.j(this.dest, 1);
    if (this.city != null)
      paramJceOutputStream.l(this.city, 2);
    paramJceOutputStream.h(this.maptype, 3);
    paramJceOutputStream.p(this.bNeedUrl, 4);
    if (this.angle != null)
      paramJceOutputStream.l(this.angle, 5);
    if (this.reason != null)
      paramJceOutputStream.l(this.reason, 6);
    paramJceOutputStream.h(this.adsorb_len, 7);
    if (this.routeid != null)
      paramJceOutputStream.l(this.routeid, 8);
    if (this.now_routeid != null)
      paramJceOutputStream.l(this.now_routeid, 9);
    paramJceOutputStream.h(this.yawp, 10);
    paramJceOutputStream.h(this.sref, 11);
    if (this.pass != null)
      paramJceOutputStream.m(this.pass, 12);
    if (this.gps != null)
      paramJceOutputStream.m(this.gps, 13);
    paramJceOutputStream.g(this.phone_dir, 14);
    paramJceOutputStream.p(this.from_third_party_jump, 15);
    if (this.third_party_name != null)
      paramJceOutputStream.l(this.third_party_name, 16);
    if (this.status != null)
      paramJceOutputStream.l(this.status, 17);
    paramJceOutputStream.h(this.mt, 18);
    paramJceOutputStream.h(this.cloud_ver, 19);
    if (this.trans_data_v2 != null)
      paramJceOutputStream.n(this.trans_data_v2, 20);
  }

  public String className()
  {
    return "routesearch.WalkRouteReq";
  }

  /**
   * Declared after the methods, but still an ordinary instance field, set to "" before the
   * constructor body and numbered 16 in readFrom and writeTo.
   */
  public String third_party_name = "";
}
