/*
 * Supplies the main screen's pager pages: position 0 is CheckDeviceFragment, 1 CategoriesFragment
 * and 2 HistoryFragment, each built anew when the pager asks for it.
 */
package org.velnovio.wirelessapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public static int selectedTab;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A PageCreationException, or any position outside 0 to 2, yields null instead of a
        // fragment.
        switch (position) {
            case 0:
                try {
                    return new CheckDeviceFragment();
                } catch (PageCreationException e) {
                    return null;
                }
            case 1:
                try {
                    return new CategoriesFragment();
                } catch (PageCreationException e) {
                    return null;
                }
            case 2:
                try {
                    return new HistoryFragment();
                } catch (PageCreationException e) {
                    return null;
                }
        }
        return null;
    }

    @Override
    public int getCount() {
        // When DeviceChecks.matchesBrand() is true only two pages are counted, so position 2, the
        // history page, is never requested.
        return DeviceChecks.matchesBrand() ? 2 : 3;
    }

}
