/*
 * Service component list limited to user apps, with isSystemAppPage returning false.
 */
package com.example.ourom.fragment;

public class ComponentServiceUserListFragment extends ComponentServiceListFragment {
    @Override
    protected boolean isSystemAppPage() {
        return false;
    }
}
