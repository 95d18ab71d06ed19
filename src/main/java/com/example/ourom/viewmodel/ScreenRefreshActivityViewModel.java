/*
 * An empty view model with no members beyond those of BaseViewModel.
 */
package com.example.ourom.viewmodel;

import com.base.common.base.BaseViewModel;

public class ScreenRefreshActivityViewModel extends BaseViewModel {
}
