/*
 * Holds one page of open live courses as nested beans read only through getters: the page's
 * response holds a data list, and each entry describes a course and its live room. Each level
 * keeps its default null when that part is not filled in, so callers check response, data and
 * cclive before reading further.
 */
package com.weldemex.kuozhi.v4.live;

import java.util.List;

/** One page of open live courses. */
public class LiveOpenCourseFind {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            /**
             * The count is a string, so it must be parsed before any arithmetic.
             */
            private String studentNum;
            private String middlePicture;
            /** Start and end in seconds since 1970. */
            private String startTime;
            /**
             * Being seconds, these must be multiplied by 1000 before use as Java millisecond
             * times; for example 60 becomes 60000.
             */
            private String endTime;
            private CcliveBean cclive;

            public String getTitle() {
                return title;
            }

            public String getStudentNum() {
                return studentNum;
            }

            public String getMiddlePicture() {
                return middlePicture;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public CcliveBean getCclive() {
                return cclive;
            }

            /** The live room's login data; recordId is empty until a replay exists. */
            public static class CcliveBean {
                private String roomId;
                private String userId;
                private String liveId;
                /**
                 * An empty recordId means there is no replay yet, so it tells live playback apart
                 * from replay.
                 */
                private String recordId;
                private String viewerName;
                /**
                 * viewerName and viewerToken are the login data the viewer joins the room with.
                 */
                private String viewerToken;

                public String getRoomId() {
                    return roomId;
                }

                public String getUserId() {
                    return userId;
                }

                public String getLiveId() {
                    return liveId;
                }

                public String getRecordId() {
                    return recordId;
                }

                public String getViewerName() {
                    return viewerName;
                }

                public String getViewerToken() {
                    return viewerToken;
                }
            }
        }
    }
}
