/*
 * Holds one word with its phonetic, audio, translation and video, all as strings.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

public class WordCapsuleEntity implements IKeep {
    public String word;
    public String phonetic;
    public String audio;
    public String translate;
    public String video;
}
