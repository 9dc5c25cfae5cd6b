/*
 * Plain Serializable pair of an answer id and its display text, with mutable accessors and no
 * validation.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;

public class ObjAnswerExam implements Serializable {
    private int answer_id;
    private String content;

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
