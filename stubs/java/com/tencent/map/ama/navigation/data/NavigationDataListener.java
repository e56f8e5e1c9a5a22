package com.tencent.map.ama.navigation.data;

/** Navigation SDK interface (missing from the first commit): marks a receiver of the guidance engine's navigation data (DriveNavEngine); it declares nothing of its own. */
public interface NavigationDataListener {
}
