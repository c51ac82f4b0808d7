// Stand-in for github.chenupt.springindicator.viewpager.ScrollerViewPager (SpringIndicator 1.0.2,
// here on the AndroidX ViewPager): fixScrollSpeed() makes every page change take one second.
package github.chenupt.springindicator.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ScrollerViewPager extends ViewPager {

    private static final int DURATION = 1000;

    public ScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fixScrollSpeed() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator(1.5f)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, DURATION);
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // The pager keeps its own scroll speed.
        }
    }
}
