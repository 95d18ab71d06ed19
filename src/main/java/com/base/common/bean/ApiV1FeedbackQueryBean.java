package com.base.common.bean;

import com.base.common.base.BaseBean;

public class ApiV1FeedbackQueryBean extends BaseBean {

    /**
     * True when the queried device is a member; false when the answer carries none.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }
}
