/*
 * Holds the sentences of a repeat exercise and decides from the score inherited from BaseExercise
 * whether an answer is required.
 */
package com.fz.module.lightlesson.exercise.repeat;

import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RepeatExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<RepeatSentence> sentences;

    public RepeatExercise(List<RepeatSentence> sentences) {
        this.sentences = sentences;
    }

    @Override
    public boolean isAnswerRequired() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 9503, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Inclusive threshold: a score of 45 returns true and 44 false, unlike
        // QuestionAnswerExercise, which needs an average above 60.
        return getScore() >= 45;
    }

    public List<RepeatSentence> getSentences() {
        // Returns the stored list itself.
        return sentences;
    }
}
