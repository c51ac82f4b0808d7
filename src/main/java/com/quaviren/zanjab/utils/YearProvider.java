package com.quaviren.zanjab.utils;

import java.util.Calendar;

/** The current year of the Iranian (Solar Hijri) calendar, in which build years are typed. */
public class YearProvider {
    public int currentYear() {
        Calendar now = Calendar.getInstance();
        // A Gregorian year Y gives Y − 621 from Nowruz on and Y − 622 before it, which is what the
        // check below applies.
        int year = now.get(Calendar.YEAR) - 621;
        // The Solar Hijri year starts at Nowruz, about the 21st of March.
        if (now.get(Calendar.MONTH) < Calendar.MARCH
                || (now.get(Calendar.MONTH) == Calendar.MARCH && now.get(Calendar.DAY_OF_MONTH) < 21)) {
            year--;
        }
        return year;
    }
}
