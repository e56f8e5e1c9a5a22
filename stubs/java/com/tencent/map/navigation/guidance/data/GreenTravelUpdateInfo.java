package com.tencent.map.navigation.guidance.data;

import java.util.ArrayList;

/** Stand-in (guidance engine data class): walk/ride guidance state after a matched location. */
public class GreenTravelUpdateInfo {
    public ArrayList<GreenTravelUpdateInfoItem> guidanceInfo = new ArrayList<>();
}
