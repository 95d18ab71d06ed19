/*
 * Supplies the two pages of a ViewPager2: position 1 is the guide fragment and every other
 * position is the status fragment, so page 0 shows the status. A new fragment instance is created
 * each time the pager asks for one.
 */
package com.example.ourom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.ourom.fragment.SmbShareLocalGuideFragment;
import com.example.ourom.fragment.SmbShareLocalStatusFragment;

public class SmbShareLocalPagerAdapter extends FragmentStateAdapter {

    public SmbShareLocalPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 1) {
            return new SmbShareLocalGuideFragment();
        }
        return new SmbShareLocalStatusFragment();
    }

    @Override
    public int getItemCount() {
        // Must stay in step with createFragment; a third page would fall through to the status
        // fragment.
        return 2;
    }
}
