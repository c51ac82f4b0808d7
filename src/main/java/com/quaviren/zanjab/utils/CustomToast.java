/*
 * Builds a toast whose view is a TextView with white text on a rounded GradientDrawable in the
 * ToastType's colour, with the type's icon at the start edge only when asked.
 */
package com.quaviren.zanjab.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.toast.ToastBase;
import lib.toast.ToastType;

/** A toast on a rounded background of its type's colour, with the type's icon if asked. */
public class CustomToast extends ToastBase {

    public CustomToast(Context context) {
        super(context);
    }

    public static Toast makeText(Context context, String message, int duration, ToastType type, boolean icon) {
        // Sizes are in dp scaled by the screen density, e.g. at density 2 the padding is 32 by 20
        // px, the corner radius 24 px and the icon gap 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(type.color);
        background.setCornerRadius(12 * density);
        text.setBackground(background);
        if (icon) {
            // A relative start drawable, so the icon moves to the right side in right-to-left
            // layouts.
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(type.icon, 0, 0, 0);
            text.setCompoundDrawablePadding((int) (8 * density));
        }
        CustomToast toast = new CustomToast(context);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}
