/*
 * Splits the number into groups of three digits from the right. It names each group from the word
 * tables, adds that group's scale word, and joins the groups with the Persian "and", largest
 * first.
 */
package com.quaviren.zanjab.utils;

/**
 * Writes a whole number of toman in Persian words, e.g. "1500000" gives
 * "یک میلیون و پانصد هزار " (with a trailing space, since callers append "تومان").
 */
public class PriceFormatter {
    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه"};
    private static final String[] TEENS = {"ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    private static final String[] SCALES = {"", " هزار", " میلیون", " میلیارد", " تریلیون", " کوادریلیون", " کوینتیلیون"};

    public String format(String digits) {
        long number;
        try {
            // Text that is not a whole number, or that overflows a long, fails here and comes back
            // unchanged with the trailing space.
            number = Long.parseLong(digits.trim());
        } catch (NumberFormatException e) {
            return digits + " ";
        }
        // Zero needs its own word, since the loop below would produce nothing.
        if (number == 0) {
            return "صفر ";
        }
        String words = "";
        // E.g. 1500000: the 0 group at scale 0 is skipped, 500 takes the thousand scale, and 1
        // takes the million scale and goes in front. Seven scales cover every long, which has at
        // most seven groups.
        for (int scale = 0; number > 0; scale++, number /= 1000) {
            int group = (int) (number % 1000);
            if (group > 0) {
                String part = group(group) + SCALES[scale];
                words = words.isEmpty() ? part : part + " و " + words;
            }
        }
        return words + " ";
    }

    private static String group(int n) {
        String words = HUNDREDS[n / 100];
        n %= 100;
        // 10 to 19 use TEENS; otherwise the tens and the ones are joined by "and" only when both
        // are present, e.g. 45 gives TENS[4], "and", ONES[5].
        String rest = n >= 10 && n < 20 ? TEENS[n - 10]
                : TENS[n / 10] + (n / 10 > 1 && n % 10 > 0 ? " و " : "") + ONES[n % 10];
        if (words.isEmpty()) {
            return rest;
        }
        return rest.isEmpty() ? words : words + " و " + rest;
    }
}
