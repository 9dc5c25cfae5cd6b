/*
 * Exam submission body holding exam id, duration, language and a list of question and answer id
 * pairs. It has setters only, and the list setter stores the caller's list itself, not a copy.
 */
package com.bralezo.nihongo.data.api.model;

import java.util.List;

public class EnAnswerExamTestLessionReq {
    private int exam_id;
    private int duration;
    private String language;
    private List<EnAnswerQuestion> answer_question;

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAnswer_question(List<EnAnswerQuestion> answer_question) {
        this.answer_question = answer_question;
    }
}
