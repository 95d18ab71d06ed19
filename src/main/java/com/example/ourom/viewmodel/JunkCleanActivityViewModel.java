/*
 * Declares nothing of its own, so only BaseViewModel behavior applies.
 */
package com.example.ourom.viewmodel;

import com.base.common.base.BaseViewModel;

public class JunkCleanActivityViewModel extends BaseViewModel {
}
