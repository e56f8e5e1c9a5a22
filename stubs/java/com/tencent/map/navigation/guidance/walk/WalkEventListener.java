package com.tencent.map.navigation.guidance.walk;

import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;

/** Stand-in (guidance engine listener): events of walk guidance; override the ones wanted. */
public class WalkEventListener {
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
