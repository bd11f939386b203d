/*
 * Converts a WarmDataEntity from the repository into WarmUpData. Each vocabulary, sentence and
 * paragraph entity becomes a WarmUpWord, WarmUpSentence or WarmUpParagraph in source order. The
 * three lists and music_video then go to the WarmUpData constructor, which flattens them into one
 * item list. LessonWarmUpPresenter calls toWarmUpData with the response body on the main
 * scheduler.
 */
package com.fz.module.lightlesson.lessonWarmUp;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.data.entity.WarmDataEntity;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpParagraph;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpSentence;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpWord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe entity转换
 */
public class WarmUpDataMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * data must be non-null, but null or empty sub-lists are fine and simply yield empty lists.
     */
    public WarmUpData toWarmUpData(WarmDataEntity data) {
        // When the proxy reports the call as supported, its result is cast to WarmUpData and
        // returned without mapping.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10353, new Class[]{WarmDataEntity.class}, WarmUpData.class);
        if (result.isSupported) {
            return (WarmUpData) result.result;
        }
        List<WarmUpWord> words = new ArrayList<>();
        if (!FZUtils.isEmpty(data.vocabularies)) {
            for (WarmDataEntity.VocabulariesEntity entity : data.vocabularies) {
                // Arguments are positional Strings in the order key_vocabulary, soundmask,
                // translation, audio, pic, so a reordering compiles but swaps values.
                words.add(new WarmUpWord(
                        entity.key_vocabulary,
                        entity.soundmask,
                        entity.translation,
                        entity.audio,
                        entity.pic));
            }
        }

        List<WarmUpSentence> sets = new ArrayList<>();
        if (!FZUtils.isEmpty(data.sentences)) {
            for (WarmDataEntity.SentencesEntity entity : data.sentences) {
                // Arguments follow WarmUpSentence's parameter order: key_sentence, translation,
                // analysis, audio, pic.
                sets.add(new WarmUpSentence(
                        entity.key_sentence,
                        entity.translation,
                        entity.analysis,
                        entity.audio,
                        entity.pic));
            }
        }

        List<WarmUpParagraph> paragraphs = new ArrayList<>();
        if (!FZUtils.isEmpty(data.paragraphs)) {
            for (WarmDataEntity.ParagraphsEntity entity : data.paragraphs) {
                // The order video, pic, audio, text, translation must match WarmUpParagraph's
                // constructor. All five are Strings, so a swap would compile without error.
                paragraphs.add(new WarmUpParagraph(
                        entity.video,
                        entity.pic,
                        entity.audio,
                        entity.text,
                        entity.translation
                ));
            }
        }
        // Empty lists are passed rather than null, and WarmUpData skips them when it builds its
        // items.
        return new WarmUpData(words, sets,paragraphs, data.music_video);
    }
}
