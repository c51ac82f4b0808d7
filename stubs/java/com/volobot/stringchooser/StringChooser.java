// Stand-in for com.volobot.stringchooser.StringChooser (String-Picker-Android 1.3): a wheel of the
// given strings (a NumberPicker) that reports the string and index the user settles on.
package com.volobot.stringchooser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class StringChooser extends NumberPicker {

    private List<String> strings;
    private StringChooserCallback callback;

    public StringChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (callback != null) callback.onStringPickerValueChange(strings.get(newVal), newVal);
        });
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, strings.size() - 1));
        if (!strings.isEmpty()) setDisplayedValues(strings.toArray(new String[0]));
        setValue(0);
    }

    public void setStringChooserCallback(StringChooserCallback callback) {
        this.callback = callback;
    }

    public interface StringChooserCallback {
        void onStringPickerValueChange(String option, int position);
    }
}
