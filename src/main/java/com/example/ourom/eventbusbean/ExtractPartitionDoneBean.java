/*
 * Immutable completion event that carries the save directory and the failed partitions as one
 * string rather than a list.
 */
package com.example.ourom.eventbusbean;

/**
 * 分区提取完成事件。
 */
public class ExtractPartitionDoneBean {
    private final String saveDir;
    private final String failedPartitions;

    public ExtractPartitionDoneBean(String saveDir, String failedPartitions) {
        this.saveDir = saveDir;
        this.failedPartitions = failedPartitions;
    }

    public String getSaveDir() { return saveDir; }
    public String getFailedPartitions() { return failedPartitions; }
}
