package com.prilavex.peiyin.database.word;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A word the user added to the word book; uploaded is 1 once it reached the server.
 */
@Table(name = "word")
public class Word implements Serializable {
    @Transient
    private static final long serialVersionUID = 1L;

    @Id(column = "id")
    public int id;
    @Column(column = "uid")
    public int uid;
    @Column(column = "word")
    public String word;
    @Column(column = "meaning")
    public String meaning;
    @Column(column = "usphonetic")
    public String usphonetic;
    @Column(column = "uploaded")
    public int uploaded;
    // Ticked in the word book's edit mode.
    @Transient
    public boolean isSelected;

    public String getWord() {
        return word;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    // The word as sent to the server.
    public String getWordJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("word", word);
            json.put("meaning", meaning);
            json.put("usphonetic", usphonetic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
