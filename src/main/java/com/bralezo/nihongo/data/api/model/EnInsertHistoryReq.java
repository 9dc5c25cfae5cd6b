/*
 * Request body recording a lesson session with language, lesson id and start and end times, all
 * strings and with setters only. @SerializedName sends the camel-case fields as lesson_id,
 * start_time and end_time, while language keeps its own name.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

public class EnInsertHistoryReq {
    private String language;
    @SerializedName("lesson_id")
    private String lessonId;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
