package com.sylanix.library.mvp.wordcard.data;

import com.sylanix.library.LibrarySerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The score of one word card, with the local recording and, once uploaded, its remote path.
 */
public class WordScoreData implements LibrarySerializable {

    public String id;
    public String score;
    public String localPath;
    public String path;

    public WordScoreData(String localPath, String score) {
        this.localPath = localPath;
        this.score = score;
    }

    /**
     * The word's id, score and uploaded path as one JSON object, for words_json.
     */
    public String toJsonBean() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("score", score);
            json.put("path", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
