// Stand-in for com.mahfa.dnswitch.DayNightSwitch (DayNightSwitch 1.5): a switch drawn as a day (sky)
// or night track with a sun or moon knob; a click toggles it and reports the new state.
package com.mahfa.dnswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DayNightSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isNight;
    private DayNightSwitchListener listener;

    public DayNightSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    private void toggle() {
        setIsNight(!isNight, true);
    }

    public void setIsNight(boolean isNight, boolean triggerListener) {
        this.isNight = isNight;
        // Redraws at once, unlike the library, which animates the knob between states.
        invalidate();
        if (triggerListener && listener != null) listener.onSwitch(isNight);
    }

    public void setListener(DayNightSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2f;
        paint.setColor(isNight ? Color.parseColor("#1B2A49") : Color.parseColor("#21B5E7"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(isNight ? Color.parseColor("#E0E0E0") : Color.parseColor("#FFD54F"));
        canvas.drawCircle(isNight ? w - r : r, r, r * 0.8f, paint);
    }
}
