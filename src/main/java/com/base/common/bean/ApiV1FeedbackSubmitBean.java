package com.base.common.bean;

import com.base.common.base.BaseBean;

/**
 * Answer to a feedback submit; only the code and message are read.
 */
public class ApiV1FeedbackSubmitBean extends BaseBean {
}
