package com.base.common.bean;

/**
 * Request body of the device query: the group whose device records are wanted.
 */
public class ApiV1DeviceQueryDto {
    private Integer groupId;

    public ApiV1DeviceQueryDto(Integer groupId) {
        this.groupId = groupId;
    }
}
