/*
 * Holds one question of a finished test together with its scored answers. It shares question_id,
 * content, explain and type with EnQuestionTest, but its answers are EnResultAnswer entries, whose
 * flags carry correctness, and it adds an int duration. Keys map to the field names as written,
 * since no annotations are present.
 */
package com.bralezo.nihongo.data.api.model;

import java.util.List;

public class EnResultsTestDetail {
    private int question_id;
    private String content;
    private String explain;
    private String type;
    /**
     * Defaults to 0 when the key is absent, and this cannot be told apart from a real zero.
     */
    private int duration;
    private List<EnResultAnswer> answers;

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

    public List<EnResultAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<EnResultAnswer> answers) {
        this.answers = answers;
    }
}
