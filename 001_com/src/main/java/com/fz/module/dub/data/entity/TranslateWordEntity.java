/*
 * Holds a word with its US phonetic and meaning, as plain strings.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class TranslateWordEntity implements IKeep{

    public String word;
    public String usphonetic;
    public String meaning;

}
