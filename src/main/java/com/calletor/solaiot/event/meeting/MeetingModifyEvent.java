/*
 * Describes a change to a meeting by kind of change, meeting id, schedule id and title; all four
 * are public and mirrored by plain accessors.
 */
package com.calletor.solaiot.event.meeting;

/**
 * @name 会议修改事件
 */
public class MeetingModifyEvent {

    /**
     * The kind of change is a bare int; this class gives its values no meaning and checks no
     * range. The ids read 0 until set.
     */
    public int modifyType;
    public int meetId;
    public int meetScheduleId;
    /**
     * Null until set.
     */
    public String meetTitle;

    public int getMeetId() {
        return meetId;
    }

    public int getMeetScheduleId() {
        return meetScheduleId;
    }

    public String getMeetTitle() {
        return meetTitle;
    }

    public int getModifyType() {
        return modifyType;
    }

    public void setMeetId(int meetId) {
        this.meetId = meetId;
    }

    public void setMeetScheduleId(int meetScheduleId) {
        this.meetScheduleId = meetScheduleId;
    }

    public void setMeetTitle(String meetTitle) {
        this.meetTitle = meetTitle;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }
}
