/*
 * Supplies the three ViewPager2 pages. It creates a new MenuFragment, SwitchFragment or
 * PreviewFragment for positions 0, 1 and 2. FragmentStateAdapter keeps and restores those
 * fragments as pages come and go.
 */
package com.example.ourom.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.fragment.PreviewFragment;
import com.example.ourom.fragment.SwitchFragment;

/**
 * 主页面 ViewPager2 Adapter，管理三个 Tab 页面
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    /**
     * These constants are the page positions that createFragment switches on, so they must stay
     * between 0 and TAB_COUNT - 1.
     */
    public static final int TAB_MENU = 0;
    public static final int TAB_SWITCH = 1;
    public static final int TAB_PREVIEW = 2;

    /**
     * Changing the number of pages means updating this count and the cases in createFragment
     * together.
     */
    private static final int TAB_COUNT = 3;

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case TAB_MENU:
                return new MenuFragment();
            case TAB_SWITCH:
                return new SwitchFragment();
            case TAB_PREVIEW:
                return new PreviewFragment();
            // Any other position falls back to a SwitchFragment instead of throwing.
            default:
                return new SwitchFragment();
        }
    }

    @Override
    public int getItemCount() {
        return TAB_COUNT;
    }
}
