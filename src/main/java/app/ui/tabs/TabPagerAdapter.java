/*
 * Pager adapter that takes its page count, fragments and titles from a prebuilt FragmentTabs.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    protected FragmentTabs tabs;

    public TabPagerAdapter(FragmentManager fm, FragmentTabs fragmentTabs) {
        super(fm);
        this.tabs = fragmentTabs;
    }

    @Override
    public int getCount() {
        return this.tabs.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, the superclass default title is returned.
        if (this.tabs.hasTitles()) {
            return this.tabs.getTitle(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int i) {
        return this.tabs.getFragment(i);
    }
}
