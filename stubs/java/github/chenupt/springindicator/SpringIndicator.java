// Stand-in for github.chenupt.springindicator.SpringIndicator (SpringIndicator 1.0.2, for the
// AndroidX ViewPager): a row of the pager's page titles; a dot slides under the current page as the
// pager scrolls, and tapping a title opens its page.
package github.chenupt.springindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SpringIndicator extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private float offset;

    public SpringIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The color is fixed here, whereas the library takes its indicator colors from XML
        // attributes.
        paint.setColor(Color.parseColor("#FF4081"));
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? String.valueOf(i + 1) : title);
            tab.setGravity(Gravity.CENTER);
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        position = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pagePosition, float pageOffset, int pixels) {
                position = pagePosition;
                offset = pageOffset;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getChildCount() == 0) return;
        float tabWidth = getWidth() / (float) getChildCount(), r = getHeight() / 2f;
        // Tabs run from the right in right-to-left layouts.
        float x = (position + offset + 0.5f) * tabWidth;
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) x = getWidth() - x;
        // A plain circle stands in for the library's spring shape, which stretches between the
        // current tab and the next one while the pager scrolls.
        canvas.drawCircle(x, r, r * 0.8f, paint);
    }
}
