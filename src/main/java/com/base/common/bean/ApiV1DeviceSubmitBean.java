package com.base.common.bean;

import com.base.common.base.BaseBean;

/**
 * Answer to a device submit; only the code and message are read.
 */
public class ApiV1DeviceSubmitBean extends BaseBean {
}
