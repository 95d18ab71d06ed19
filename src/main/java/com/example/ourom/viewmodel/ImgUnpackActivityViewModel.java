package com.example.ourom.viewmodel;

import com.base.common.base.BaseViewModel;

public class ImgUnpackActivityViewModel extends BaseViewModel {
}
