/*
 * Exam result read by WordTestCompleteViewModel.fetchData, which copies share_pic and beat_percent
 * and maps each words_list entry into a Vocabulary.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class TestCompleteEntity implements IKeep {
    public String share_pic;
    public float beat_percent;
    public List<VocabularyEntity> words_list ;
}
