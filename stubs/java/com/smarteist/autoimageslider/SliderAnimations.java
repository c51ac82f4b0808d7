// Stand-in for com.smarteist.autoimageslider.SliderAnimations (Android-Image-Slider 1.3.x): the page
// transition of SliderView; SIMPLETRANSFORMATION is the plain slide.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
