/*
 * Mutable holder for two strings, first and second, read and written through plain accessors with
 * no validation.
 */
package com.quaviren.zanjab.model;

public class StringPair {
    String first;
    String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setCount(int count) {
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
