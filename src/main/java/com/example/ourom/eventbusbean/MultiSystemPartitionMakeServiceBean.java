/*
 * Event sent when the service ends, with an output directory and a success flag; unlike the other
 * events, it is mutable and has a no-argument constructor.
 */
package com.example.ourom.eventbusbean;

/**
 * MultiSystemPartitionMakeService服务结束事件
 */
public class MultiSystemPartitionMakeServiceBean {
    private String outputDir;
    private boolean success;

    /**
     * Leaves outputDir null and success false until the setters are called.
     */
    public MultiSystemPartitionMakeServiceBean() {}

    public MultiSystemPartitionMakeServiceBean(String outputDir, boolean success) {
        this.outputDir = outputDir;
        this.success = success;
    }

    public String getOutputDir() { return outputDir; }
    public void setOutputDir(String outputDir) { this.outputDir = outputDir; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
}
