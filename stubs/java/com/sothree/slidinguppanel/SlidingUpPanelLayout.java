// Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout (AndroidSlidingUpPanel 3.4.0): the
// first child fills the layout above the panel's collapsed 68dp; the second is the panel, showing
// only those 68dp while collapsed; tapping it expands it to its full height over the content, tapping
// again collapses it.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * The library's PanelState also has ANCHORED, HIDDEN and DRAGGING; this stub knows only these
     * two.
     */
    public enum PanelState { EXPANDED, COLLAPSED }

    private final int panelHeight;
    private PanelState panelState = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The height is always 68dp here, and layout attributes such as umanoPanelHeight are
        // ignored, whereas the library reads the panel height from them.
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
    }

    /**
     * Unlike the library, where setPanelState is public and animates the slide, this is private
     * and the panel jumps at the next layout.
     */
    private void setPanelState(PanelState state) {
        panelState = state;
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The library also lets the user drag the panel; this stub only toggles it on a tap.
        if (getChildCount() > 1) getChildAt(1).setOnClickListener(v -> setPanelState(
                panelState == PanelState.EXPANDED ? PanelState.COLLAPSED : PanelState.EXPANDED));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (getChildCount() > 0) getChildAt(0).measure(widthSpec,
                MeasureSpec.makeMeasureSpec(Math.max(0, height - panelHeight), MeasureSpec.EXACTLY));
        if (getChildCount() > 1) getChildAt(1).measure(widthSpec,
                getChildMeasureSpec(heightMeasureSpec, 0, getChildAt(1).getLayoutParams().height));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (getChildCount() > 0) getChildAt(0).layout(0, 0, r - l, height - panelHeight);
        if (getChildCount() > 1) {
            View panel = getChildAt(1);
            int top = height - (panelState == PanelState.EXPANDED ? panel.getMeasuredHeight() : panelHeight);
            panel.layout(0, top, r - l, top + panel.getMeasuredHeight());
        }
    }
}
