/*
 * One subtitle line with text, audio path, time span and vocabulary; id keys grading.
 */
package com.fz.module.customlearn.video;

import java.util.List;

public class Srt {
    public String id;
    public String text;
    public String audioPath;
    public int startTime;
    public int endTime;
    public List<Vocabulary> vocabularies;
}
