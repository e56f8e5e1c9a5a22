/*
 * Default guidance callbacks that do nothing and are meant to be overridden; nativeNew and
 * nativeDelete are empty too, and the boolean callbacks return false except onTTSPlay, which
 * returns true.
 */
package com.tencent.map.navigation.guidance.car;

import com.tencent.map.navigation.guidance.data.CompanionRouteOffCourseInfo;
import com.tencent.map.navigation.guidance.data.ConfuseCrossInfo;
import com.tencent.map.navigation.guidance.data.ExitInfo;
import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.HighwayInstructionInfo;
import com.tencent.map.navigation.guidance.data.IdleSectionInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.OffCourseInfo;
import com.tencent.map.navigation.guidance.data.OverSpeedInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RecommendRouteInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.map.navigation.guidance.data.RouteCameraRefreshInfo;
import com.tencent.map.navigation.guidance.data.ShowEnlargeMapInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneUpdateInfo;
import com.tencent.map.navigation.guidance.data.TrafficJamInfo;
import com.tencent.map.navigation.guidance.data.UpdateCommonEnlargedMapInfo;
import com.tencent.map.navigation.guidance.data.UpdateDynamicEnlargedMapInfo;
import com.tencent.map.navigation.guidance.data.ViaArrivalInfo;

import java.util.ArrayList;

/** Stand-in (car guidance engine listener): guidance events; override what is wanted (booleans: handled). */
public class GuidanceEventListener {
    public void nativeNew() { }
    public void nativeDelete() { }
    public void onSegmentUpdate(GuidanceUpdateInfo info) { }
    public void onOffCourse(OffCourseInfo info) { }
    public void onCompanionRouteOffCourse(CompanionRouteOffCourseInfo info) { }
    public boolean onTrafficEventUpdate(TrafficJamInfo info) { return false; }
    public void onTrafficEventHide() { }
    public boolean onLaneGuideShow(LaneInfo info) { return false; }
    public void onLaneGuideHide() { }
    public void onCurrentRoadNameUpdate(String roadName) { }
    public void onSmartLocStatusUpdate(int status) { }
    public boolean onTTSPlay(PlayTtsInfo info) { return true; }
    public void onHighwayInstructionUpdate(ArrayList<HighwayInstructionInfo> list) { }
    public void onHighwayInstructionHide() { }
    public boolean onEnlargeMapShow(ShowEnlargeMapInfo info) { return false; }
    public boolean onEnlargeMapHide() { return false; }
    public void onUpdateCommonEnlargedMap(UpdateCommonEnlargedMapInfo info) { }
    public boolean onDynamicEnlargedMapUpdate(UpdateDynamicEnlargedMapInfo info) { return false; }
    public void onResetRouteCameraList(RouteCameraRefreshInfo info) { }
    public void onCameraEnlarge(ArrayList<RouteCameraInRange> cameras) { }
    public void onCameraHide(int[] indexes) { }
    public void onArrivalDestination() { }
    public void onArrivalVia(ViaArrivalInfo info) { }
    public void onEnterIdleSection(IdleSectionInfo info) { }
    public void onSpeedZoneCameraShow(SpeedLimitZoneInfo info) { }
    public void onSpeedZoneUpdate(SpeedLimitZoneUpdateInfo info) { }
    public void onExitInfoShow(ExitInfo info) { }
    public void onExitInfoHide() { }
    public void onRoadOverSpeedingShow(OverSpeedInfo info) { }
    public void onRoadOverSpeedingHide() { }
    public void onConfuseCrossShow(ArrayList<ConfuseCrossInfo> list) { }
    @Deprecated
    public void onRoadSpeedLimitChanged(int speedLimit) { }
    public void onSilentChangeMainRoute(RecommendRouteInfo info) { }
}
