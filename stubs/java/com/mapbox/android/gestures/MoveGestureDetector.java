// Stand-in for com.mapbox.android.gestures.MoveGestureDetector (mapbox-android-gestures 0.7): the
// detector of a map drag, handed to MapboxMap.OnMoveListener.
package com.mapbox.android.gestures;

/**
 * Has no members here, unlike the library's detector.
 */
public class MoveGestureDetector {
}
