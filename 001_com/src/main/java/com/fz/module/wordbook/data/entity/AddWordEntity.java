/*
 * Request item carrying one word; addNewWordBook serializes a list of these.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

public class AddWordEntity implements IKeep {
    public String word;

    public AddWordEntity(String word) {
        this.word = word;
    }
}
