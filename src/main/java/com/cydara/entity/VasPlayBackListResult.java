/*
 * Describes one playback segment by start time, end time and URL, and orders segments by start
 * time so a list of them can be sorted directly.
 */
package com.cydara.entity;

public class VasPlayBackListResult implements Comparable<VasPlayBackListResult> {

    private long endtime;
    private long starttime;
    private String url;

    public long getEndtime() {
        return endtime;
    }

    public long getStarttime() {
        return starttime;
    }

    public String getUrl() {
        return url;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "PlayBackItem{" +
                "endtime=" + endtime +
                ", starttime=" + starttime +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int compareTo(VasPlayBackListResult o) {
        // Long.compare avoids the overflow that a subtraction cast to int could cause; equal start
        // times compare as 0 whatever the end times or URLs.
        return Long.compare(getStarttime(), o.getStarttime());
    }
}
