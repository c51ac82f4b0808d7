// Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView 2.1.3): an animated
// loading indicator; callers show and hide it with setVisibility.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
