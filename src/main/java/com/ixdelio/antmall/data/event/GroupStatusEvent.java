/*
 * Event pairing a group id with a status value; both are set by the constructor and stay publicly
 * writable.
 */
package com.ixdelio.antmall.data.event;

public class GroupStatusEvent {

    public int groupId;
    public int status;

    public GroupStatusEvent(int groupId, int status) {
        this.groupId = groupId;
        this.status = status;
    }
}
