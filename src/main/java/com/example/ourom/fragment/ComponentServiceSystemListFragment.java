/*
 * Service component list limited to system apps, with isSystemAppPage returning true.
 */
package com.example.ourom.fragment;

public class ComponentServiceSystemListFragment extends ComponentServiceListFragment {
    @Override
    protected boolean isSystemAppPage() {
        return true;
    }
}
