/*
 * Holds one word's text, bounding box and cue times as strings, and derives a lookup key from its
 * start time.
 */
package com.sylanix.library.mvp.bookreadfollow.data;

import android.text.TextUtils;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;

public class WordInfo implements LibrarySerializable, Serializable {

    public String boundingbox_height;
    public String boundingbox_left;
    public String boundingbox_top;
    public String boundingbox_width;
    public String cue_end_ms;
    public String cue_start_ms;
    public String word_sequence;
    public String word_text;

    /**
     * 将开始时间按50毫秒取整后作为索引键
     */
    public String getHashKey() {
        String cue_start_ms = TextUtils.isEmpty(this.cue_start_ms) ? "0" : this.cue_start_ms;
        // A start time that is null or empty counts as 0; non-numeric text throws
        // NumberFormatException.
        int time = Integer.parseInt(cue_start_ms);
        if (time > 100) {
            // Keeps the hundreds and adds 50 when the remainder is over 50: 1270 gives 1250, 1250
            // gives 1200, and 1234 gives 1200; 100 or less gives 0.
            time = (time / 100) * 100 + (time - 100 * (time / 100) > 50 ? 50 : 0);
        } else {
            time = 0;
        }
        return String.valueOf(time);
    }
}
