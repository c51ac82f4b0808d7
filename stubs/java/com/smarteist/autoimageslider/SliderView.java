// Stand-in for com.smarteist.autoimageslider.SliderView (Android-Image-Slider 1.3.x): pages through
// the adapter's views in a ViewPager and draws a dot indicator over them.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * setSliderTransformAnimation ignores its argument and removes any page transformer, so every
 * value slides the pages plainly, where the library installs a transformer for the chosen
 * animation.
 */
public class SliderView extends FrameLayout {

    private final ViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorAnimations indicatorAnimation;
    private int position;
    private float offset;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pagePosition, float pageOffset, int pixels) {
                position = pagePosition;
                offset = pageOffset;
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
        invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // SIMPLETRANSFORMATION slides the pages without a transformer.
        pager.setPageTransformer(false, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count < 2) return;
        float dp = getResources().getDisplayMetrics().density, r = 3 * dp, gap = 12 * dp;
        float x0 = (getWidth() - (count - 1) * gap) / 2f, y = getHeight() - 12 * dp;
        paint.setColor(0x88FFFFFF);
        for (int i = 0; i < count; i++) canvas.drawCircle(x0 + i * gap, y, r, paint);
        float from = x0 + position * gap, left, right;
        if (indicatorAnimation == IndicatorAnimations.WORM) {
            // The worm's head reaches the next dot in the first half of a swipe, its tail in the second.
            left = from + Math.max(0f, offset * 2 - 1) * gap;
            right = from + Math.min(1f, offset * 2) * gap;
        } else {
            left = right = from + Math.round(offset) * gap;
        }
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(left - r, y - r, right + r, y + r, r, r, paint);
    }
}
