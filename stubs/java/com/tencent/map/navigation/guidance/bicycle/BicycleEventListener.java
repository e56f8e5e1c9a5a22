package com.tencent.map.navigation.guidance.bicycle;

import com.tencent.map.navigation.guidance.GreenTravelEventListener;

/** Stand-in (guidance engine listener): events of bicycle guidance; override the ones wanted. */
public class BicycleEventListener extends GreenTravelEventListener {
}
