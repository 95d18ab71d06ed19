/*
 * Activity component list limited to system apps, with isSystemAppPage returning true.
 */
package com.example.ourom.fragment;

public class ComponentActivitySystemListFragment extends ComponentActivityListFragment {
    @Override
    protected boolean isSystemAppPage() {
        return true;
    }
}
