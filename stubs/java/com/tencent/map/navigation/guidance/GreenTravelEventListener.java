package com.tencent.map.navigation.guidance;

import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;

/** Stand-in (guidance engine listener): events of walk and bicycle guidance; override the ones wanted. */
public class GreenTravelEventListener {
    public boolean onTTSPlay(PlayTtsInfo info) {
        return true;
    }

    public void onOffCourse() {
    }

    public void onArrivalDestination() {
    }

    public void onSegmentUpdate(GreenTravelUpdateInfo info) {
    }
}
