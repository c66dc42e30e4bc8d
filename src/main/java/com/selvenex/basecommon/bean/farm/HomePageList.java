/*
 * Each record nests media entries, one ear-tag reading, tag entries and a holder for its live
 * cameras. Fields are read through getters only, and any field the data does not set stays null or
 * 0.
 */
package com.selvenex.basecommon.bean.farm;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recommended farms. A record is passed between screens as a Serializable extra, so
 * it and every type it holds are Serializable.
 */
public class HomePageList {

    /**
     * getRecords returns the list as it is, so an absent list reaches callers as null.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Serializing works only while every nested bean it holds also implements Serializable. A new
     * field of a non-Serializable type would make writing the extra throw
     * NotSerializableException.
     */
    public static class RecordsBean implements Serializable {

        private String name;
        private String iconUrl;
        private String address;
        /**
         * Empty: the farm layout (photo, ear tag, tags banner) is shown.
         */
        private String description;
        /**
         * liveCount is a separate number from the size of homeLiveVOS's list, and nothing here
         * keeps the two in step.
         */
        private int liveCount;
        private List<DdFarmMediaListsBean> ddFarmMediaLists;
        /**
         * A single object, unlike the list fields beside it.
         */
        private DdTagEventBean ddTagEvent;
        private List<DdFarmTagsListsBean> ddFarmTagsLists;
        /**
         * Wraps the camera list one level deeper, so callers go through
         * getHomeLiveVOS().getDdLiveLists().
         */
        private HomeLiveVOSBean homeLiveVOS;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public List<DdFarmMediaListsBean> getDdFarmMediaLists() {
            return ddFarmMediaLists;
        }

        public DdTagEventBean getDdTagEvent() {
            return ddTagEvent;
        }

        public List<DdFarmTagsListsBean> getDdFarmTagsLists() {
            return ddFarmTagsLists;
        }

        public HomeLiveVOSBean getHomeLiveVOS() {
            return homeLiveVOS;
        }

        /**
         * One media address with its own description text.
         */
        public static class DdFarmMediaListsBean implements Serializable {

            private String mediaUrl;
            private String description;

            public String getMediaUrl() {
                return mediaUrl;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * The latest ear-tag reading of the farm.
         */
        public static class DdTagEventBean implements Serializable {

            private String labelNumber;
            /**
             * The temperature is text, not a number, so any parsing or unit handling is left to
             * the caller.
             */
            private String temperature;

            public String getLabelNumber() {
                return labelNumber;
            }

            public String getTemperature() {
                return temperature;
            }
        }

        public static class DdFarmTagsListsBean implements Serializable {

            /**
             * type  1, 12, 16, 17, 19, 20 pick the background image
             */
            private int type;
            /**
             * value is the text of the tag; type stays the raw int.
             */
            private String value;

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }

        public static class HomeLiveVOSBean implements Serializable {

            private List<DdLiveListsBean> ddLiveLists;

            public List<DdLiveListsBean> getDdLiveLists() {
                return ddLiveLists;
            }
        }

        /**
         * One camera. deviceType and channelNo as in FarmMonitorBean.
         */
        public static class DdLiveListsBean implements Serializable {

            /**
             * Besides the fields it shares with FarmMonitorBean, this camera entry also carries an
             * icon, srow and webUrl.
             */
            private String iconUrl;
            private String description;
            private int srow;
            private String deviceCode;
            private int channelNo;
            private int deviceType;
            /**
             * rmtpUrl is the stream address, with the server's spelling as in FarmMonitorBean;
             * webUrl is a separate address kept beside it.
             */
            private String rmtpUrl;
            private String webUrl;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getDescription() {
                return description;
            }

            public int getSrow() {
                return srow;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public int getChannelNo() {
                return channelNo;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public String getRmtpUrl() {
                return rmtpUrl;
            }

            public String getWebUrl() {
                return webUrl;
            }
        }
    }
}
