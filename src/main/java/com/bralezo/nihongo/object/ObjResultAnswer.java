/*
 * Holds one answer of a graded result: id, text, whether it is correct and whether the student
 * chose it. These are plain Serializable fields.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;

public class ObjResultAnswer implements Serializable {
    private int answer_id;
    private String content;
    private boolean is_correct;
    private boolean is_student_answer;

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

    /**
     * Getters keep the whole field name after the is prefix, giving isIs_correct and
     * isIs_student_answer; both flags default to false.
     */
    public boolean isIs_correct() {
        return is_correct;
    }

    public void setIs_correct(boolean is_correct) {
        this.is_correct = is_correct;
    }

    public boolean isIs_student_answer() {
        return is_student_answer;
    }

    public void setIs_student_answer(boolean is_student_answer) {
        this.is_student_answer = is_student_answer;
    }
}
