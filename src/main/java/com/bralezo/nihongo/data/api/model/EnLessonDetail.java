/*
 * Details of one lesson: id, flash card id, video URL, view count, duration, type, description,
 * star and total rate, readable through getters only. It is Serializable, and since every field is
 * String or int, the whole object serializes without further work.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnLessonDetail implements Serializable {
    @SerializedName("lesson_id")
    private String lessonId;
    @SerializedName("flash_card_id")
    private int flashCardId;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("total_view")
    private int totalView;
    /**
     * Duration is held as text here, unlike the int durations of the exam classes; nothing in this
     * class parses it.
     */
    private String duration;
    private String type;
    private String description;
    private String star;
    private String total_rate;

    public String getLessonId() {
        return lessonId;
    }

    public int getFlashCardId() {
        return flashCardId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getTotalView() {
        return totalView;
    }

    public String getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getStar() {
        return star;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public static class EnLessonDetailRes extends BaseResponse<EnLessonDetail> {

    }
}
