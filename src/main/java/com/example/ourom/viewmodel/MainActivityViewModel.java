/*
 * Keeps the main screen's current tab index and whether the disclaimer was agreed to, starting at
 * MainPagerAdapter.TAB_SWITCH and false.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.example.ourom.adapter.MainPagerAdapter;

public class MainActivityViewModel extends BaseViewModel {

    private final MutableLiveData<Integer> tabIndexLiveData = new MutableLiveData<>(MainPagerAdapter.TAB_SWITCH);
    private final MutableLiveData<Boolean> disclaimerAgreeLiveData = new MutableLiveData<>(false);

    public MutableLiveData<Integer> getTabIndexLiveData() {
        return tabIndexLiveData;
    }

    public MutableLiveData<Boolean> getDisclaimerAgreeLiveData() {
        return disclaimerAgreeLiveData;
    }

    /**
     * Setters skip setValue when the value is unchanged, so repeated taps don't notify observers
     * again; they must be called on the main thread.
     */
    public void setTabIndex(int tabIndex) {
        Integer current = tabIndexLiveData.getValue();
        if (current != null && current == tabIndex) {
            return;
        }
        tabIndexLiveData.setValue(tabIndex);
    }

    public void setDisclaimerAgree(boolean agree) {
        Boolean current = disclaimerAgreeLiveData.getValue();
        if (current != null && current == agree) {
            return;
        }
        disclaimerAgreeLiveData.setValue(agree);
    }

    public void toggleDisclaimerAgree() {
        setDisclaimerAgree(!isDisclaimerAgree());
    }

    /**
     * Falls back to TAB_SWITCH, the LiveData's starting value, when the held value is null.
     */
    public int getCurrentTabIndex() {
        Integer value = tabIndexLiveData.getValue();
        return value == null ? MainPagerAdapter.TAB_SWITCH : value;
    }

    /**
     * Boolean.TRUE.equals counts null as not agreed.
     */
    public boolean isDisclaimerAgree() {
        return Boolean.TRUE.equals(disclaimerAgreeLiveData.getValue());
    }
}
