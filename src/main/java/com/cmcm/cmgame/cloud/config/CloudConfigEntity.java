package com.cmcm.cmgame.cloud.config;

/**
 * One entry of the cloud config: its function type, section, priority and raw value. Entries of
 * the same type and section sort by priority, highest first.
 */
public class CloudConfigEntity implements Comparable<CloudConfigEntity> {
    public int funcType;
    public String section;
    public int priority;
    public String data;

    @Override
    public int compareTo(CloudConfigEntity other) {
        return Integer.compare(other.priority, priority);
    }
}
