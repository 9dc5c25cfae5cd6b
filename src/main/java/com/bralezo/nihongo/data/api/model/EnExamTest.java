/*
 * Exam definition with its id, lesson id, title, duration, description, a passed value and its
 * questions, each with a getter and setter. Nothing here checks or relates the fields; duration
 * and passed are plain ints with no unit or range fixed by this class.
 */
package com.bralezo.nihongo.data.api.model;

import java.util.List;

public class EnExamTest {
    private int exam_id;
    private int lessionId;
    private String title;
    private int duration;
    private String description;
    private int passed;
    /**
     * The setter stores the given list by reference, so later changes to that list show here; the
     * field stays null until it is set.
     */
    private List<EnQuestionTest> questions;

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getLessionId() {
        return lessionId;
    }

    public void setLessionId(int lessionId) {
        this.lessionId = lessionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPassed() {
        return passed;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }

    public List<EnQuestionTest> getQuestions() {
        return questions;
    }

    public void setQuestions(List<EnQuestionTest> questions) {
        this.questions = questions;
    }
}
