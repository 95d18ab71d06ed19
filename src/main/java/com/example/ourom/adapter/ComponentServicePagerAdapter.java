/*
 * Supplies the two pages of a ViewPager2 for service components, the user list at position 0 and
 * the system list at position 1; FragmentStateAdapter asks createFragment for each page when it is
 * needed.
 */
package com.example.ourom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.ourom.fragment.ComponentServiceSystemListFragment;
import com.example.ourom.fragment.ComponentServiceUserListFragment;

public class ComponentServicePagerAdapter extends FragmentStateAdapter {

    /**
     * Page positions used by createFragment; TAB_COUNT must stay in step with them.
     */
    public static final int TAB_USER = 0;
    public static final int TAB_SYSTEM = 1;
    private static final int TAB_COUNT = 2;

    public ComponentServicePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than TAB_SYSTEM gets the user list, so position 0 and any unexpected
        // value both show user services.
        return position == TAB_SYSTEM
                ? new ComponentServiceSystemListFragment()
                : new ComponentServiceUserListFragment();
    }

    @Override
    public int getItemCount() {
        return TAB_COUNT;
    }
}
