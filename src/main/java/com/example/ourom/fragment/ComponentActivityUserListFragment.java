/*
 * Activity component list limited to user apps, with isSystemAppPage returning false.
 */
package com.example.ourom.fragment;

public class ComponentActivityUserListFragment extends ComponentActivityListFragment {
    @Override
    protected boolean isSystemAppPage() {
        return false;
    }
}
