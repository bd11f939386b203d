/*
 * Maps each word's rounded start time to its position in the word list, so a playback time can be
 * turned into a tag index and that tag selected in the group. The index is built once in the
 * constructor. highlightAt rounds the given time the same way before looking it up, and a time
 * with no matching key changes nothing.
 */
package com.sylanix.library.mvp.bookreadfollow.customview.tag;

import com.sylanix.library.mvp.bookreadfollow.data.WordInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 词语高亮处理器
 */
public class WordTagHighlighter {

    private CustomTagGroup tagGroup;
    private List<WordInfo> words;
    /**
     * Maps a rounded start-time key to the word's position in the list; filled by buildIndex.
     */
    private HashMap<String, Integer> wordIndexMap = null;

    public WordTagHighlighter(List<WordInfo> words, CustomTagGroup group) {
        this.tagGroup = group;
        this.words = words;
        buildIndex();
    }

    /**
     * 构建索引
     */
    private void buildIndex() {
        if (null == wordIndexMap) {
            wordIndexMap = new HashMap<>();
        }
        for (int i = 0; i < words.size(); i++) {
            WordInfo wordInfo = words.get(i);
            // A later word with the same rounded key overwrites an earlier one, so the last index
            // wins.
            wordIndexMap.put(wordInfo.getHashKey(), i);
        }
    }

    /**
     * 设置高亮显示
     */
    public void setHighlighted(boolean highlighted) {
        tagGroup.setTagTextSize(highlighted ? 16 : 14);
    }

    /**
     * 重置标签状态
     */
    public void resetTags() {
        if (null != tagGroup) {
            tagGroup.clearSelection();
        }
    }

    /**
     * 清除索引
     */
    public void clearIndex() {
        wordIndexMap.clear();
    }

    /**
     * 查找索引
     */
    private int findIndex(long time) {
        // A throwaway WordInfo reuses getHashKey, so the query time is rounded exactly like the
        // indexed words; for example, 1270 and 1299 both look up key 1250.
        WordInfo wordInfo = new WordInfo();
        wordInfo.cue_start_ms = String.valueOf(time);
        if (!wordIndexMap.containsKey(wordInfo.getHashKey())) {
            return -1;
        }
        return wordIndexMap.get(wordInfo.getHashKey());
    }

    /**
     * 在指定时间进行高亮标签显示
     */
    public void highlightAt(long time) {
        int index = findIndex(time);
        if (index != -1) {
            highlightIndex(index);
        }
    }

    /**
     * 高亮指定index的标签
     */
    private void highlightIndex(final int index) {
        if (null != tagGroup) {
            tagGroup.selectTag(index);
        }
    }
}
