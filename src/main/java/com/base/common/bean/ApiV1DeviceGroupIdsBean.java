package com.base.common.bean;

import com.base.common.base.BaseBean;

import java.util.List;

public class ApiV1DeviceGroupIdsBean extends BaseBean {

    /**
     * Null when the answer carries no data.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One device group (brand), shown in the brand lists.
     */
    public static class Data {
        /**
         * Boxed, so a missing id stays null.
         */
        private Integer groupId;
        private String manufacturerName;
        /**
         * Short text shown in place of a logo image; may be empty.
         */
        private String logo;
        /**
         * The logo text colour as hex, with or without a leading # or 0x; may be empty.
         */
        private String color;

        public Integer getGroupId() {
            return groupId;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public String getLogo() {
            return logo;
        }

        public String getColor() {
            return color;
        }
    }
}
