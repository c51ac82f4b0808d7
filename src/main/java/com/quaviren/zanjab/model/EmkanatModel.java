package com.quaviren.zanjab.model;

/**
 * One row of the listing's feature grid: a title and a drawable resource id (0 = no icon).
 */
public class EmkanatModel {
    String title;
    /**
     * Stays 0, the value for no icon, until setIcon runs.
     */
    int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
