/*
 * Holds a word with its US phonetic and meaning; YouDaoWordEntity builds one from a lookup reply.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

public class TranslateWordEntity implements IKeep {
    public String word;

    //音标
    public String usphonetic;
    //意思
    public String meaning;
}
