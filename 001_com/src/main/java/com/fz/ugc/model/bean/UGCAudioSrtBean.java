/*
 * Holds an audio-to-subtitle result: a progress value, an id and the subtitle content.
 */
package com.fz.ugc.model.bean;

public class UGCAudioSrtBean implements IKeep{

    public int progress;
    public String id;
    public String srt_content;
}
