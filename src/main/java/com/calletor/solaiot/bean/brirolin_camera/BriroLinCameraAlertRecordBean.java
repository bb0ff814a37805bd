/*
 * Plain mutable holder for one camera alert record: a creation time, a tag with its display name,
 * a numeric event id and a thumbnail path, each stored and returned exactly as given, with no
 * parsing or validation.
 */
package com.calletor.solaiot.bean.brirolin_camera;

/**
 * Holds one alert record entry. Fields change only through plain accessors, so an unset
 * brirolinEventId stays 0 and unset strings stay null.
 */
public class BriroLinCameraAlertRecordBean {
    /**
     * Kept as the text it was set with; nothing here parses it, so its format is whatever the
     * caller supplies.
     */
    private String createTime;
    private String tag;
    private String tagName;
    private int brirolinEventId;
    private String thumbnailPath;

    public String getCreateTime() {
        return createTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTagName() {
        return tagName;
    }

    public int getBrirolinEventId() {
        return brirolinEventId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setBrirolinEventId(int brirolinEventId) {
        this.brirolinEventId = brirolinEventId;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
