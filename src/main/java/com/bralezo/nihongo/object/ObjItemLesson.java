/*
 * Records a lesson's test outcome and attempt count in a Serializable bean. The ids, duration and
 * number_of_time_tessed are ints that default to 0. score and create_date stay strings, so nothing
 * here parses dates or numbers.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;

public class ObjItemLesson implements Serializable {
    private int lesson_id;
    private String lesson_name;
    /**
     * result_test_id and exam_id are separate ints. A field that was never set reads as 0, the
     * same as an id of 0.
     */
    private int result_test_id;
    private int exam_id;
    private int duration;
    private String score;
    /**
     * Its getter is isIs_pass(), which puts "is" in front of a field already starting with is_.
     */
    private boolean is_pass;
    private String create_date;
    /**
     * Renaming number_of_time_tessed changes its serialized form and any name-based mapping.
     */
    private int number_of_time_tessed;

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public int getResult_test_id() {
        return result_test_id;
    }

    public void setResult_test_id(int result_test_id) {
        this.result_test_id = result_test_id;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isIs_pass() {
        return is_pass;
    }

    public void setIs_pass(boolean is_pass) {
        this.is_pass = is_pass;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getNumber_of_time_tessed() {
        return number_of_time_tessed;
    }

    public void setNumber_of_time_tessed(int number_of_time_tessed) {
        this.number_of_time_tessed = number_of_time_tessed;
    }
}
