/*
 * Holds one question of a test result: id, text, explanation, type, a duration and the graded
 * answers. Each answer is an ObjResultAnswer carrying correct and chosen flags, and all fields are
 * plain Serializable values with getters and setters.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;
import java.util.List;

public class ObjResultsTestDetail implements Serializable {
    private int question_id;
    private String content;
    private String explain;
    private String type;
    /**
     * A plain int with no unit or range check here; it reads 0 when never set.
     */
    private int duration;
    /**
     * The same list object is stored and returned, null until set.
     */
    private List<ObjResultAnswer> answers;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<ObjResultAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<ObjResultAnswer> answers) {
        this.answers = answers;
    }
}
