/*
 * Response payload holding the lessons as a list of EnLessonItem; the getter returns the stored
 * list itself.
 */
package com.bralezo.nihongo.data.api.model;

import java.util.List;

public class EnLessonList implements IResponse {
    private List<EnLessonItem> lessons;

    public List<EnLessonItem> getLessons() {
        return lessons;
    }

    public void setLessons(List<EnLessonItem> lessons) {
        this.lessons = lessons;
    }
}
