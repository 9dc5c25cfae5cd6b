/*
 * Models study-time statistics as a tree. The same type serves as the top-level payload and as
 * each entry of studyTimes, so a node may hold its own date and time, a nested list, or both.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnStatistic {
    private String date;
    @SerializedName("study_time")
    private String studyTime;
    @SerializedName("study_times")
    private List<EnStatistic> studyTimes;

    public String getDate() {
        return date;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public List<EnStatistic> getStudyTimes() {
        return studyTimes;
    }

    /**
     * Concrete response whose payload is the top-level EnStatistic node.
     */
    public static class EnStatisticRes extends BaseResponse<EnStatistic> {

    }
}
