/*
 * Holds no state of its own; all behaviour comes from BaseViewModel.
 */
package com.example.ourom.viewmodel;

import com.base.common.base.BaseViewModel;

public class SmbShareActivityViewModel extends BaseViewModel {
}
