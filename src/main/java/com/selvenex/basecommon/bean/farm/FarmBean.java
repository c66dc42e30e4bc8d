/*
 * Read-only farm record: every field has a getter and none has a setter. A list that is never
 * assigned stays null and reaches callers that way.
 */
package com.selvenex.basecommon.bean.farm;

import java.util.List;

/**
 * A farm with its tags and media. Media and tag icon URLs are relative to
 * BaseAppliccation.ImgHost.
 */
public class FarmBean {

    private String name;
    private String address;
    private List<FarmTagsBean> farmTags;
    private List<FarmMediaBean> farmMedia;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public List<FarmTagsBean> getFarmTags() {
        return farmTags;
    }

    public List<FarmMediaBean> getFarmMedia() {
        return farmMedia;
    }

    /**
     * One media entry. getIsVideo returns the raw int, so callers compare it against 1 themselves
     * to choose between videoUrl and mediaUrl.
     */
    public static class FarmMediaBean {

        /**
         * isVideo  1 = 视频
         */
        private int isVideo;
        private String videoUrl;
        private String mediaUrl;

        public int getIsVideo() {
            return isVideo;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }
    }

    /**
     * One tag: a relative icon path and its text value.
     */
    public static class FarmTagsBean {

        private String iconUrl;
        private String value;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getValue() {
            return value;
        }
    }
}
