/*
 * View model that adds no state or behaviour beyond BaseViewModel.
 */
package com.example.ourom.viewmodel;

import com.base.common.base.BaseViewModel;

public class ComponentManagerActivityViewModel extends BaseViewModel {
}
