package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import jce.JceDisplayer;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceUtil;

/**
 * Serializable struct for one walking route, with fields numbered 0 through 22. readFrom and
 * writeTo pair each field with the same number, so a change on one side must be matched on the
 * other.
 */
public final class WalkRoute extends JceStruct
  implements Cloneable
{
  // Prototype values telling the input stream which element types to decode
  public static ArrayList<WalkRouteSegment> segmentTemplates = new ArrayList<>();
  public static StartEndInfo startInfoTemplate;
  public static StartEndInfo endInfoTemplate;
  public static ArrayList<WalkMarker> markerTemplates;
  public static SubwayEntranceAndExit subwayTemplate;
  public static ArrayList<RouteLink> linkTemplates;

  /**
   * Declaration order is not the numbered order. display, displaySimple and equals all follow the
   * numbers, so a new field belongs at its number's position in each.
   */
  public int cross_num = 0;
  public String coors = "";
  public int crosswalk_num = 0;
  public int distance = 0;
  public int time = 0;
  public ArrayList<WalkRouteSegment> vSegs = null;
  public StartEndInfo startInfo = null;
  public ArrayList<RouteLink> explain_links = null;
  public StartEndInfo endInfo = null;
  public int ferry_num = 0;
  public int has_outer_road = 0;
  public int kcal = 0;
  public int light_num = 0;
  public int overpass_num = 0;
  public int rope_num = 0;
  public int underpass_num = 0;
  public String routeid = "";
  public ArrayList<WalkMarker> vMarkers = null;
  public String route_distance_tip = "";
  public String special_seg = "";
  public int step_num = 0;
  public String tag = "";
  public SubwayEntranceAndExit subway_start = null;

  public WalkRoute()
  {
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
    localJceDisplayer.i(this.coors, "coors");
    localJceDisplayer.e(this.distance, "distance");
    localJceDisplayer.e(this.time, "time");
    localJceDisplayer.j(this.vSegs, "vSegs");
    localJceDisplayer.g(this.startInfo, "startInfo");
    localJceDisplayer.g(this.endInfo, "endInfo");
    localJceDisplayer.e(this.crosswalk_num, "crosswalk_num");
    localJceDisplayer.e(this.light_num, "light_num");
    localJceDisplayer.e(this.overpass_num, "overpass_num");
    localJceDisplayer.e(this.underpass_num, "underpass_num");
    localJceDisplayer.i(this.routeid, "routeid");
    localJceDisplayer.e(this.kcal, "kcal");
    localJceDisplayer.j(this.vMarkers, "vMarkers");
    localJceDisplayer.i(this.route_distance_tip, "route_distance_tip");
    localJceDisplayer.i(this.special_seg, "special_seg");
    localJceDisplayer.e(this.step_num, "step_num");
    localJceDisplayer.e(this.cross_num, "cross_num");
    localJceDisplayer.i(this.tag, "tag");
    localJceDisplayer.g(this.subway_start, "subway_start");
    localJceDisplayer.j(this.explain_links, "explain_links");
    localJceDisplayer.e(this.has_outer_road, "has_outer_road");
    localJceDisplayer.e(this.rope_num, "rope_num");
    localJceDisplayer.e(this.ferry_num, "ferry_num");
  }

  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.B(this.coors, true);
    localJceDisplayer.x(this.distance, true);
    localJceDisplayer.x(this.time, true);
    localJceDisplayer.C(this.vSegs, true);
    localJceDisplayer.z(this.startInfo, true);
    localJceDisplayer.z(this.endInfo, true);
    localJceDisplayer.x(this.crosswalk_num, true);
    localJceDisplayer.x(this.light_num, true);
    localJceDisplayer.x(this.overpass_num, true);
    localJceDisplayer.x(this.underpass_num, true);
    localJceDisplayer.B(this.routeid, true);
    localJceDisplayer.x(this.kcal, true);
    localJceDisplayer.C(this.vMarkers, true);
    localJceDisplayer.B(this.route_distance_tip, true);
    localJceDisplayer.B(this.special_seg, true);
    localJceDisplayer.x(this.step_num, true);
    localJceDisplayer.x(this.cross_num, true);
    localJceDisplayer.B(this.tag, true);
    localJceDisplayer.z(this.subway_start, true);
    localJceDisplayer.C(this.explain_links, true);
    localJceDisplayer.x(this.has_outer_road, true);
    localJceDisplayer.x(this.rope_num, true);
    // Only this last entry passes false. A field appended after it must take the false, and this
    // call must switch to true.
    localJceDisplayer.x(this.ferry_num, false);
  }

  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkRoute localWalkRoute = (WalkRoute)paramObject;
    // A field added to readFrom and writeTo needs a clause here too. Without one, two routes that
    // differ only in that field compare equal.
    return (JceUtil.h(this.coors, localWalkRoute.coors)) && (JceUtil.f(this.distance, localWalkRoute.distance)) && (JceUtil.f(this.time, localWalkRoute.time)) && (JceUtil.h(this.vSegs, localWalkRoute.vSegs)) && (JceUtil.h(this.startInfo, localWalkRoute.startInfo)) && (JceUtil.h(this.endInfo, localWalkRoute.endInfo)) && (JceUtil.f(this.crosswalk_num, localWalkRoute.crosswalk_num)) && (JceUtil.f(this.light_num, localWalkRoute.light_num)) && (JceUtil.f(this.overpass_num, localWalkRoute.overpass_num)) && (JceUtil.f(this.underpass_num, localWalkRoute.underpass_num)) && (JceUtil.h(this.routeid, localWalkRoute.routeid)) && (JceUtil.f(this.kcal, localWalkRoute.kcal)) && (JceUtil.h(this.vMarkers, localWalkRoute.vMarkers)) && (JceUtil.h(this.route_distance_tip, localWalkRoute.route_distance_tip)) && (JceUtil.h(this.special_seg, localWalkRoute.special_seg)) && (JceUtil.f(this.step_num, localWalkRoute.step_num)) && (JceUtil.f(this.cross_num, localWalkRoute.cross_num)) && (JceUtil.h(this.tag, localWalkRoute.tag)) && (JceUtil.h(this.subway_start, localWalkRoute.subway_start)) && (JceUtil.h(this.explain_links, localWalkRoute.explain_links)) && (JceUtil.f(this.has_outer_road, localWalkRoute.has_outer_road)) && (JceUtil.f(this.rope_num, localWalkRoute.rope_num)) && (JceUtil.f(this.ferry_num, localWalkRoute.ferry_num));
  }

  /**
   * Every call prints a stack trace and returns 0, so all instances share one hash value. That
   * stays consistent with equals, but a hash-based collection puts every route in the same bucket.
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
   * String and struct fields are replaced outright. Int fields hand their current value to the
   * stream along with the number. List and struct fields decode against the shared static
   * templates, which must already be filled.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.coors = paramJceInputStream.z(0, false);
    this.distance = paramJceInputStream.f(this.distance, 1, false);
    this.time = paramJceInputStream.f(this.time, 2, false);
    this.vSegs = ((ArrayList)paramJceInputStream.i(segmentTemplates, 3, false));
    this.startInfo = ((StartEndInfo)paramJceInputStream.h(startInfoTemplate, 4, false));
    this.endInfo = ((StartEndInfo)paramJceInputStream.h(endInfoTemplate, 5, false));
    this.crosswalk_num = paramJceInputStream.f(this.crosswalk_num, 6, false);
    this.light_num = paramJceInputStream.f(this.light_num, 7, false);
    this.overpass_num = paramJceInputStream.f(this.overpass_num, 8, false);
    this.underpass_num = paramJceInputStream.f(this.underpass_num, 9, false);
    this.routeid = paramJceInputStream.z(10, false);
    this.kcal = paramJceInputStream.f(this.kcal, 11, false);
    this.vMarkers = ((ArrayList)paramJceInputStream.i(markerTemplates, 12, false));
    this.route_distance_tip = paramJceInputStream.z(13, false);
    this.special_seg = paramJceInputStream.z(14, false);
    this.step_num = paramJceInputStream.f(this.step_num, 15, false);
    this.cross_num = paramJceInputStream.f(this.cross_num, 16, false);
    this.tag = paramJceInputStream.z(17, false);
    this.subway_start = ((SubwayEntranceAndExit)paramJceInputStream.h(subwayTemplate, 18, false));
    this.explain_links = ((ArrayList)paramJceInputStream.i(linkTemplates, 19, false));
    this.has_outer_road = paramJceInputStream.f(this.has_outer_road, 20, false);
    this.rope_num = paramJceInputStream.f(this.rope_num, 21, false);
    this.ferry_num = paramJceInputStream.f(this.ferry_num, 22, false);
  }

  /**
   * Null reference fields are skipped, so their numbers are absent from the output. Every int
   * field is always written, zero included.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.coors != null)
      paramJceOutputStream.l(this.coors, 0);
    paramJceOutputStream.h(this.distance, 1);
    paramJceOutputStream.h(this.time, 2);
    if (this.vSegs != null)
      paramJceOutputStream.m(this.vSegs, 3);
    if (this.startInfo != null)
      paramJceOutputStream.j(this.startInfo, 4);
    if (this.endInfo != null)
      paramJceOutputStream.j(this.endInfo, 5);
    paramJceOutputStream.h(this.crosswalk_num, 6);
    paramJceOutputStream.h(this.light_num, 7);
    paramJceOutputStream.h(this.overpass_num, 8);
    paramJceOutputStream.h(this.underpass_num, 9);
    if (this.routeid != null)
      paramJceOutputStream.l(this.routeid, 10);
    paramJceOutputStream.h(this.kcal, 11);
    if (this.vMarkers != null)
      paramJceOutputStream.m(this.vMarkers, 12);
    if (this.route_distance_tip != null)
      paramJceOutputStream.l(this.route_distance_tip, 13);
    if (this.special_seg != null)
      paramJceOutputStream.l(this.special_seg, 14);
    paramJceOutputStream.h(this.step_num, 15);
    paramJceOutputStream.h(this.cross_num, 16);
    if (this.tag != null)
      paramJceOutputStream.l(this.tag, 17);
    if (this.subway_start != null)
      paramJceOutputStream.j(this.subway_start, 18);
    if (this.explain_links != null)
      paramJceOutputStream.m(this.explain_links, 19);
    paramJceOutputStream.h(this.has_outer_road, 20);
    paramJceOutputStream.h(this.rope_num, 21);
    paramJceOutputStream.h(this.ferry_num, 22);
  }

  public String getTag()
  {
    return this.tag;
  }

  public String className()
  {
    return "routesearch.WalkRoute";
  }

  /**
   * Runs after the segmentTemplates initializer above, because static initializers execute in
   * textual order, so that list exists before the add. Each list template holds exactly one
   * element, which supplies the element type.
   */
  static
  {
    segmentTemplates.add(new WalkRouteSegment());
    startInfoTemplate = new StartEndInfo();
    endInfoTemplate = new StartEndInfo();
    markerTemplates = new ArrayList<>();
    markerTemplates.add(new WalkMarker());
    subwayTemplate = new SubwayEntranceAndExit();
    linkTemplates = new ArrayList<>();
    linkTemplates.add(new RouteLink());
  }
}
