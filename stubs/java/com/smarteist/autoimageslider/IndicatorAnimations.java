// Stand-in for com.smarteist.autoimageslider.IndicatorAnimations (Android-Image-Slider 1.3.x): how
// SliderView's page indicator moves between dots.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
