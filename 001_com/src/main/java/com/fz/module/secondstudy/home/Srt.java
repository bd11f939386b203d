/*
 * Holds one subtitle line with its timing, text and speaker, plus per-line recording state;
 * dubbing and the tip start enabled, while the recording, playback and score flags start false.
 */
package com.fz.module.secondstudy.home;

import com.fz.module.secondstudy.data.IKeep;

public class Srt implements IKeep {
    public int beginTime;
    public int endTime;
    public String srtBody;
    public String roleName;
    public int sex;
    public int totalDataLen;
    public int recordDataLen;
    public int timeLen;
    public int recordTime;
    public boolean isCooperation;

    public boolean isCanDub = true;
    public boolean isRecording;
    public boolean isPlayingRecord;
    public boolean isCanShowScore;

    public String recordFilePath;

    public boolean isShowTip = true;

}
