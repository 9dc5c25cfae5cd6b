/*
 * Read-only summary of a scored test: Gson fills the fields and only getters are exposed.
 * Serializable lets a whole instance pass through Java serialization.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnScoreTest implements Serializable {
    private String lesson_name;
    @SerializedName("result_test_id")
    private int resultTestId;
    /**
     * The score is kept as the string it arrives as, so any numeric use needs parsing by the
     * caller.
     */
    private String score;
    private boolean is_pass;
    private int duration;
    /**
     * ranking and total_ranking are plain ints that default to 0 when missing.
     */
    private int ranking;
    private int total_ranking;

    public String getLesson_name() {
        return lesson_name;
    }

    public int getResultTestId() {
        return resultTestId;
    }

    public String getScore() {
        return score;
    }

    public boolean isIs_pass() {
        return is_pass;
    }

    public int getDuration() {
        return duration;
    }

    public int getRanking() {
        return ranking;
    }

    public int getTotal_ranking() {
        return total_ranking;
    }
}
