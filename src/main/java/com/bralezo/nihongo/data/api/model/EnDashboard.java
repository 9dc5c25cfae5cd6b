/*
 * Holds dashboard data read from JSON: the current time, study time for the day and for the week,
 * and an image value, each as a String. Gson maps the snake_case keys onto the fields through
 * @SerializedName.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

public class EnDashboard implements IResponse {
    @SerializedName("current_time")
    private String currentTime;
    @SerializedName("study_time_of_day")
    private String studyTimeOfDay;
    @SerializedName("study_time_of_week")
    private String studyTimeOfWeek;
    /**
     * The JSON key is image_dasboard exactly as written; Gson matches on this value, so changing
     * it stops the field being filled.
     */
    @SerializedName("image_dasboard")
    private String imageDasboard;
    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getStudyTimeOfDay() {
        return studyTimeOfDay;
    }

    public void setStudyTimeOfDay(String studyTimeOfDay) {
        this.studyTimeOfDay = studyTimeOfDay;
    }

    public String getStudyTimeOfWeek() {
        return studyTimeOfWeek;
    }

    public void setStudyTimeOfWeek(String studyTimeOfWeek) {
        this.studyTimeOfWeek = studyTimeOfWeek;
    }

    public String getImageDasboard() {
        return imageDasboard;
    }

    public void setImageDasboard(String imageDasboard) {
        this.imageDasboard = imageDasboard;
    }

    /**
     * Fixes BaseResponse's type argument to EnDashboard so the whole response can be named as one
     * plain class.
     */
    public static class EnDashboardRes extends BaseResponse<EnDashboard> {

    }
}
