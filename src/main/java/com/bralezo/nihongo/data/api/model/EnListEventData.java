/*
 * One page of event posts plus the total page count, with total_page mapped to totalPage by
 * @SerializedName.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnListEventData {
    private List<EnEventNews> posts;
    @SerializedName("total_page")
    private int totalPage;

    public List<EnEventNews> getPosts() {
        return posts;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
