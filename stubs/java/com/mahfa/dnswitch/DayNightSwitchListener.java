// Stand-in for com.mahfa.dnswitch.DayNightSwitchListener (DayNightSwitch 1.5).
package com.mahfa.dnswitch;

public interface DayNightSwitchListener {
    void onSwitch(boolean isNight);
}
