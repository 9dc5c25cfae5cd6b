/*
 * Holds per-item study details. The parsed path runs from EnStatisticDetailRes to
 * EnStatisticDetailData, whose details list holds each EnStatisticDetail.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnStatisticDetail {
    private String name;
    private String title;
    @SerializedName("is_pass")
    private boolean isPass;
    @SerializedName("study_time")
    private String studyTime;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * isPass is read through getIsPass(), and its JSON key is_pass comes from the annotation, not
     * from the field name.
     */
    public boolean getIsPass() {
        return isPass;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public static class EnStatisticDetailRes extends BaseResponse<EnStatisticDetailData> {

    }

    public static class EnStatisticDetailData {
        private List<EnStatisticDetail> details;

        public List<EnStatisticDetail> getDetails() {
            return details;
        }
    }
}
