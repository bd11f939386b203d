/*
 * Holds a title and show id that Gson reads from the title and show_id keys, both kept as strings,
 * with plain getters and setters.
 */
package com.fz.module.dub.follow.data;

import com.fz.module.dub.data.IKeep;
import com.google.gson.annotations.SerializedName;

public class NoticeNewShowEntity implements IKeep {

    @SerializedName("title")
    private String title;
    @SerializedName("show_id")
    private String showId;

    public String getTitle() {
        return title;
    }

    public String getShowId() {
        return showId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }
}
