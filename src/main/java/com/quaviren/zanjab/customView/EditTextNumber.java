/*
 * An EditText that shows numeric input with commas between groups of three integer digits. After
 * each edit, a TextWatcher detaches itself, rewrites the text through formatWithCommas with the
 * cursor at the end, then reattaches. getMyText returns the value without the commas.
 */
package com.quaviren.zanjab.customView;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.StringTokenizer;

public class EditTextNumber extends EditText {
    public EditTextNumber(Context context, AttributeSet attrs) {
        super(context, attrs);

        addNumberFormatter(this);
    }

    /**
     * Walks the integer part from its last digit backwards and puts a comma in front of every
     * fourth digit, then appends the fraction. Example: "1234567.89" splits into "1234567" and
     * "89" and gives "1,234,567.89".
     */
    public static String formatWithCommas(String value) {
        String str = "";
        // StringTokenizer drops empty tokens, so "12." yields one token and the whole value stays
        // in integerPart.
        StringTokenizer st = new StringTokenizer(value, ".");
        String integerPart = value;
        String fractionPart = "";
        if (st.countTokens() > 1) {
            integerPart = st.nextToken();
            fractionPart = st.nextToken();
        }
        int i = integerPart.length() - 1;

        // Reached when the value ends in a dot, as in "12.": the dot is written first and the loop
        // skips it, so "12." comes back as "12.".
        if (integerPart.charAt(integerPart.length() - 1) == '.') {
            i--;
            str += ".";
        }

        int t = 0;
        for (; i >= 0; i--) {
            if (t == 3) {
                str = "," + str;
                t = 0;
            }

            str = integerPart.charAt(i) + str;
            t++;
        }
        if (fractionPart.length() > 0)
            str = str + "." + fractionPart;
        return str;
    }

    public void addNumberFormatter(final EditText editText) {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                    // Removed while the text is rewritten, since each setText below would
                    // otherwise call afterTextChanged again.
                    EditTextNumber.this.removeTextChangedListener(this);
                    String text = EditTextNumber.this.getText().toString();
                    if (text != null && !text.equals("")) {
                        if (text.startsWith("."))
                            EditTextNumber.this.setText("0.");

                        // Checks the text as read before any rewrite. For example, "05" is
                        // cleared, while "0.5" is kept, and so is a leading-dot entry that the
                        // line above just turned into "0.".
                        if (text.startsWith("0") && !text.startsWith("0."))
                            EditTextNumber.this.setText("");

                        text = EditTextNumber.this.getText().toString().replaceAll(",", "");
                        if (!text.equals("")) {
                            EditTextNumber.this.setText(EditTextNumber.formatWithCommas(text));
                        }
                        EditTextNumber.this.setSelection(EditTextNumber.this.getText().toString().length());
                    }
                    EditTextNumber.this.addTextChangedListener(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Reattached here as well, so a failure in one edit does not stop formatting
                    // of later edits.
                    EditTextNumber.this.addTextChangedListener(this);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Example: "1,234.5" returns "1234.5".
     */
    public String getMyText() {
        String myText = getText().toString();
        if (myText.contains(","))
            return myText.replace(",", "");
        else
            return myText;
    }
}
