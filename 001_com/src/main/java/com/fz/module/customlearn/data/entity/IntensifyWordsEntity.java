/*
 * Holds one word from the reinforcement word list: its text, phonetic, translation, audio and
 * route, plus intensify and grasp as ints.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

/**
 * 加强点单词库 single word Entity
 */

public class IntensifyWordsEntity implements IKeep{
    public String id;
    public String mixture_id;
    public String word;
    public String phonetic;
    public String create_time;
    public String translate;
    public String audio;
    public String route_id;
    public int intensify;
    public int grasp;
}
