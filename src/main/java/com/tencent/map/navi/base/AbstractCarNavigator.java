/*
 * Base car-navigation listener that lets subclasses set up beacon reporting and gives them an
 * onCarStop hook that does nothing unless overridden.
 */
package com.tencent.map.navi.base;

import android.content.Context;

import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.car.CarNaviListener;

public abstract class AbstractCarNavigator implements CarNaviListener {

    public void initBeacon(Context context) {
        BeaconHelper.init(context);
    }

    public void onCarStop() {

    }
}
