/*
 * Pairs a question id with an answer id. The no-argument constructor leaves both at 0, while the
 * two-argument one sets both in one step.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;

public class ObjAnswerQuestion implements Serializable {
    private int question_id;
    private int answer_id;

    public ObjAnswerQuestion() {
    }

    /**
     * Arguments go question first, then answer. Both are ints, so swapping them still compiles.
     */
    public ObjAnswerQuestion(int question_id, int answer_id) {
        this.question_id = question_id;
        this.answer_id = answer_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }
}
