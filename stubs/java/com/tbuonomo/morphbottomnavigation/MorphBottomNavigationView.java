// Stand-in for com.tbuonomo.morphbottomnavigation.MorphBottomNavigationView (morph-bottom-navigation
// 1.0.1): the Material BottomNavigationView it extends, without the morphing background.
package com.tbuonomo.morphbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MorphBottomNavigationView extends BottomNavigationView {

    public MorphBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
