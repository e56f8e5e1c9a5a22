/*
 * Holds one walking route as a JCE struct and converts it to and from the tagged binary stream.
 * readFrom and writeTo handle tags 0 to 22 in ascending order, and display and displaySimple print
 * the same fields in that same tag order. The static templates are shared by every instance and
 * are filled once at class load, so readFrom can decode the nested lists and structs without any
 * setup by the caller. Tag numbers, not field declaration order, fix the wire layout, so a new
 * field needs a fresh tag in readFrom, writeTo and both display methods.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class WalkRoute extends JceStruct
  implements Cloneable
{
  // Prototype values telling the input stream which element types to decode
  public static ArrayList<WalkRouteSegment> segmentTemplates = new ArrayList<>();
  /**
   * A separate instance from endInfoTemplate, though both serve only to tell the stream to decode
   * a StartEndInfo for tags 4 and 5.
   */
  public static StartEndInfo startInfoTemplate;
  public static StartEndInfo endInfoTemplate;
  public static ArrayList<WalkMarker> markerTemplates;
  public static SubwayEntranceAndExit subwayTemplate;
  public static ArrayList<RouteLink> linkTemplates;

  /**
   * Each int counter starts at 0 and keeps its current value when readFrom finds no matching tag,
   * because every primitive read passes that value back as its default.
   */
  public int cross_num = 0;
  /**
   * Tag 0; writeTo leaves it out of the stream while it is null.
   */
  public String coors = "";
  public int crosswalk_num = 0;
  public int distance = 0;
  public int time = 0;
  /**
   * Null until readFrom decodes tag 3; writeTo omits it while null, and the same holds for the
   * other list and struct fields.
   */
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
   * Object.clone makes a shallow copy, so the clone shares vSegs, vMarkers, explain_links and the
   * nested structs with this route. Because the class implements Cloneable, the catch branch is
   * not reached in practice and the null return is only a fallback.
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
   * Writes each field with its name into the builder at the given indent level, in tag order 0 to
   * 22 rather than declaration order; for example cross_num is declared first but printed
   * seventeenth, as tag 16.
   */
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.coors, "coors");
    localJceDisplayer.display(this.distance, "distance");
    localJceDisplayer.display(this.time, "time");
    localJceDisplayer.display(this.vSegs, "vSegs");
    localJceDisplayer.display(this.startInfo, "startInfo");
    localJceDisplayer.display(this.endInfo, "endInfo");
    localJceDisplayer.display(this.crosswalk_num, "crosswalk_num");
    localJceDisplayer.display(this.light_num, "light_num");
    localJceDisplayer.display(this.overpass_num, "overpass_num");
    localJceDisplayer.display(this.underpass_num, "underpass_num");
    localJceDisplayer.display(this.routeid, "routeid");
    localJceDisplayer.display(this.kcal, "kcal");
    localJceDisplayer.display(this.vMarkers, "vMarkers");
    localJceDisplayer.display(this.route_distance_tip, "route_distance_tip");
    localJceDisplayer.display(this.special_seg, "special_seg");
    localJceDisplayer.display(this.step_num, "step_num");
    localJceDisplayer.display(this.cross_num, "cross_num");
    localJceDisplayer.display(this.tag, "tag");
    localJceDisplayer.display(this.subway_start, "subway_start");
    localJceDisplayer.display(this.explain_links, "explain_links");
    localJceDisplayer.display(this.has_outer_road, "has_outer_road");
    localJceDisplayer.display(this.rope_num, "rope_num");
    localJceDisplayer.display(this.ferry_num, "ferry_num");
  }

  /**
   * Prints the same fields in the same order as display but without names; every call passes true
   * to add a separator after the value except the last one, ferry_num, so the output ends without
   * a trailing separator.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.coors, true);
    localJceDisplayer.displaySimple(this.distance, true);
    localJceDisplayer.displaySimple(this.time, true);
    localJceDisplayer.displaySimple(this.vSegs, true);
    localJceDisplayer.displaySimple(this.startInfo, true);
    localJceDisplayer.displaySimple(this.endInfo, true);
    localJceDisplayer.displaySimple(this.crosswalk_num, true);
    localJceDisplayer.displaySimple(this.light_num, true);
    localJceDisplayer.displaySimple(this.overpass_num, true);
    localJceDisplayer.displaySimple(this.underpass_num, true);
    localJceDisplayer.displaySimple(this.routeid, true);
    localJceDisplayer.displaySimple(this.kcal, true);
    localJceDisplayer.displaySimple(this.vMarkers, true);
    localJceDisplayer.displaySimple(this.route_distance_tip, true);
    localJceDisplayer.displaySimple(this.special_seg, true);
    localJceDisplayer.displaySimple(this.step_num, true);
    localJceDisplayer.displaySimple(this.cross_num, true);
    localJceDisplayer.displaySimple(this.tag, true);
    localJceDisplayer.displaySimple(this.subway_start, true);
    localJceDisplayer.displaySimple(this.explain_links, true);
    localJceDisplayer.displaySimple(this.has_outer_road, true);
    localJceDisplayer.displaySimple(this.rope_num, true);
    localJceDisplayer.displaySimple(this.ferry_num, false);
  }

  /**
   * Compares all 23 fields in tag order through JceUtil.equals and stops at the first one that
   * differs.
   */
  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkRoute localWalkRoute = (WalkRoute)paramObject;
    return (JceUtil.equals(this.coors, localWalkRoute.coors)) && (JceUtil.equals(this.distance, localWalkRoute.distance)) && (JceUtil.equals(this.time, localWalkRoute.time)) && (JceUtil.equals(this.vSegs, localWalkRoute.vSegs)) && (JceUtil.equals(this.startInfo, localWalkRoute.startInfo)) && (JceUtil.equals(this.endInfo, localWalkRoute.endInfo)) && (JceUtil.equals(this.crosswalk_num, localWalkRoute.crosswalk_num)) && (JceUtil.equals(this.light_num, localWalkRoute.light_num)) && (JceUtil.equals(this.overpass_num, localWalkRoute.overpass_num)) && (JceUtil.equals(this.underpass_num, localWalkRoute.underpass_num)) && (JceUtil.equals(this.routeid, localWalkRoute.routeid)) && (JceUtil.equals(this.kcal, localWalkRoute.kcal)) && (JceUtil.equals(this.vMarkers, localWalkRoute.vMarkers)) && (JceUtil.equals(this.route_distance_tip, localWalkRoute.route_distance_tip)) && (JceUtil.equals(this.special_seg, localWalkRoute.special_seg)) && (JceUtil.equals(this.step_num, localWalkRoute.step_num)) && (JceUtil.equals(this.cross_num, localWalkRoute.cross_num)) && (JceUtil.equals(this.tag, localWalkRoute.tag)) && (JceUtil.equals(this.subway_start, localWalkRoute.subway_start)) && (JceUtil.equals(this.explain_links, localWalkRoute.explain_links)) && (JceUtil.equals(this.has_outer_road, localWalkRoute.has_outer_road)) && (JceUtil.equals(this.rope_num, localWalkRoute.rope_num)) && (JceUtil.equals(this.ferry_num, localWalkRoute.ferry_num));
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
   * Reads each field by tag with required set to false, so a stream lacking a tag does not throw.
   * Primitive reads pass the current value as the default, so an absent int tag keeps it;
   * readString takes no default, so an absent string tag does not keep the earlier string.
   * Example: a stream carrying only tags 0 and 1 sets coors and distance, and leaves time,
   * crosswalk_num and the other counters as they were.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.coors = paramJceInputStream.readString(0, false);
    this.distance = paramJceInputStream.read(this.distance, 1, false);
    this.time = paramJceInputStream.read(this.time, 2, false);
    // The template only supplies the element type; the result is cast back to ArrayList, as is
    // also done for tags 12 and 19.
    this.vSegs = ((ArrayList)paramJceInputStream.read(segmentTemplates, 3, false));
    this.startInfo = ((StartEndInfo)paramJceInputStream.read(startInfoTemplate, 4, false));
    this.endInfo = ((StartEndInfo)paramJceInputStream.read(endInfoTemplate, 5, false));
    this.crosswalk_num = paramJceInputStream.read(this.crosswalk_num, 6, false);
    this.light_num = paramJceInputStream.read(this.light_num, 7, false);
    this.overpass_num = paramJceInputStream.read(this.overpass_num, 8, false);
    this.underpass_num = paramJceInputStream.read(this.underpass_num, 9, false);
    this.routeid = paramJceInputStream.readString(10, false);
    this.kcal = paramJceInputStream.read(this.kcal, 11, false);
    this.vMarkers = ((ArrayList)paramJceInputStream.read(markerTemplates, 12, false));
    this.route_distance_tip = paramJceInputStream.readString(13, false);
    this.special_seg = paramJceInputStream.readString(14, false);
    this.step_num = paramJceInputStream.read(this.step_num, 15, false);
    this.cross_num = paramJceInputStream.read(this.cross_num, 16, false);
    this.tag = paramJceInputStream.readString(17, false);
    this.subway_start = ((SubwayEntranceAndExit)paramJceInputStream.read(subwayTemplate, 18, false));
    this.explain_links = ((ArrayList)paramJceInputStream.read(linkTemplates, 19, false));
    this.has_outer_road = paramJceInputStream.read(this.has_outer_road, 20, false);
    this.rope_num = paramJceInputStream.read(this.rope_num, 21, false);
    this.ferry_num = paramJceInputStream.read(this.ferry_num, 22, false);
  }

  /**
   * Ints are always written, while strings, lists and structs are written only when non-null, so a
   * route with null lists still serializes; tags go out in ascending order, matching readFrom.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.coors != null)
      paramJceOutputStream.write(this.coors, 0);
    paramJceOutputStream.write(this.distance, 1);
    paramJceOutputStream.write(this.time, 2);
    if (this.vSegs != null)
      paramJceOutputStream.write(this.vSegs, 3);
    if (this.startInfo != null)
      paramJceOutputStream.write(this.startInfo, 4);
    if (this.endInfo != null)
      paramJceOutputStream.write(this.endInfo, 5);
    paramJceOutputStream.write(this.crosswalk_num, 6);
    paramJceOutputStream.write(this.light_num, 7);
    paramJceOutputStream.write(this.overpass_num, 8);
    paramJceOutputStream.write(this.underpass_num, 9);
    if (this.routeid != null)
      paramJceOutputStream.write(this.routeid, 10);
    paramJceOutputStream.write(this.kcal, 11);
    if (this.vMarkers != null)
      paramJceOutputStream.write(this.vMarkers, 12);
    if (this.route_distance_tip != null)
      paramJceOutputStream.write(this.route_distance_tip, 13);
    if (this.special_seg != null)
      paramJceOutputStream.write(this.special_seg, 14);
    paramJceOutputStream.write(this.step_num, 15);
    paramJceOutputStream.write(this.cross_num, 16);
    if (this.tag != null)
      paramJceOutputStream.write(this.tag, 17);
    if (this.subway_start != null)
      paramJceOutputStream.write(this.subway_start, 18);
    if (this.explain_links != null)
      paramJceOutputStream.write(this.explain_links, 19);
    paramJceOutputStream.write(this.has_outer_road, 20);
    paramJceOutputStream.write(this.rope_num, 21);
    paramJceOutputStream.write(this.ferry_num, 22);
  }

  /**
   * Returns the string field that readFrom fills from stream tag 17.
   */
  public String getTag()
  {
    return this.tag;
  }

  /**
   * Returns a fixed name made of the last package segment and the class name.
   */
  public String className()
  {
    return "routesearch.WalkRoute";
  }

  /**
   * Runs once at class load, after segmentTemplates has been created by its own initializer, since
   * static initializers run in source order. Each template list gets exactly one prototype element
   * so the stream knows what to build for tags 3, 12 and 19, and the struct templates serve tags
   * 4, 5 and 18.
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
