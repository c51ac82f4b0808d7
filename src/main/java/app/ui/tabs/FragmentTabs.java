/*
 * Collects fragments and optional page titles in two parallel lists, one fragment per data item,
 * for TabPagerAdapter to serve by position.
 */
package app.ui.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentTabs {
    private List<CharSequence> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    // Creates one fragment of the given class per item, passing the item as the "data" argument
    public FragmentTabs addFragments(Class<?> cls, List<? extends Serializable> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                // cls needs an accessible no-argument constructor. If creation fails, the
                // exception is printed, the loop stops, and fragments already added remain.
                Fragment fragment = (Fragment) cls.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", list.get(i));
                fragment.setArguments(bundle);
                this.fragments.add(fragment);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
        return this;
    }

    public FragmentTabs addFragmentsWithTitles(Class<?> cls, List<? extends Serializable> list, List<String> pageTitles) {
        // Titles are appended before the fragments, and position i in both lists must refer to the
        // same page, so pageTitles needs exactly one entry per item in list.
        this.titles.addAll(pageTitles);
        addFragments(cls, list);
        return this;
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getFragment(int i) {
        return this.fragments.get(i);
    }

    public CharSequence getTitle(int i) {
        return this.titles.get(i);
    }

    public boolean hasTitles() {
        // Any title at all makes this true, and getTitle is then used for every position.
        return this.titles.size() != 0;
    }
}
