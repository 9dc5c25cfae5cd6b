/*
 * Lesson node with id, name, title, creation date and status as strings, plus a flag for running
 * an exam test before. The lesson field holds child nodes of the same class, so one payload can
 * carry nested lessons; EnLessonRes binds a lesson as BaseResponse's payload.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnLesson {
    /**
     * No setter exists for this list; it holds whatever deserialization put there, and nesting can
     * go to any depth.
     */
    private List<EnLesson> lesson;
    @SerializedName("lesson_id")
    private String lessonId;
    private String name;
    private String title;
    @SerializedName("date_create")
    private String dateCreate;
    private String status;
    @SerializedName("run_exam_test_before")
    private boolean runExamTestBefore;

    public List<EnLesson> getLesson() {
        return lesson;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public String getStatus() {
        return status;
    }

    public boolean isRunExamTestBefore() {
        return runExamTestBefore;
    }

    public static class EnLessonRes extends BaseResponse<EnLesson> {

    }
}
