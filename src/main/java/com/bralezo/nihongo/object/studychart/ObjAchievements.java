/*
 * Read-only pair of an exam title and a score percent, the score kept as a String.
 */
package com.bralezo.nihongo.object.studychart;

public class ObjAchievements {
    private String exam_title;
    private String score_percent;

    public String getExam_title() {
        return exam_title;
    }

    public String getScore_percent() {
        return score_percent;
    }
}
