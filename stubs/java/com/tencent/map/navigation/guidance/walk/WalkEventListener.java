package com.tencent.map.navigation.guidance.walk;

import com.tencent.map.navigation.guidance.GreenTravelEventListener;

/** Stand-in (guidance engine listener): events of walk guidance; override the ones wanted. */
public class WalkEventListener extends GreenTravelEventListener {
}
