/*
 * Describes a choice exercise: a list of options, an index, a title, content and an enabled flag
 * that starts true. getHint builds its text from the option at that index, but only when every
 * option up to it is a TextPickOption. The exercise counts as passed only with a full score.
 */
package com.fz.module.lightlesson.exercise.pickOption;

import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOption;
import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOption;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 描述：选择答案练习
 */
public class PickOptionExercise extends BaseExercise {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<PickOption> options;
    private int index;
    private String title;
    private String content;
    private boolean enabled;

    public PickOptionExercise(List<PickOption> options, int index, String title, String content) {
        this.options = options;
        this.index = index;
        this.enabled = true;
        this.title = title;
        this.content = content;
    }

    @Override
    public String getHint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9295, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: with index 2 and three text options, the hint is optionLabels[2] + " " + the
        // third option's text. If option 1 is not text, the loop breaks and the parent hint is
        // used. The parent hint is also used when index lies outside the list. indexOf finds the
        // first equal element, so a duplicate option matches at its earlier position.
        for (PickOption option : options) {
            if (!(option instanceof TextPickOption)) {
                break;
            } else if (index == options.indexOf(option)) {
                TextPickOption textOption = (TextPickOption) option;
                return TextPickOption.optionLabels[index] + " " + textOption.getText();
            }
        }
        return super.getHint();
    }

    public void setEnabled(boolean enabled) {
        // Only a stored flag; nothing is notified here.
        this.enabled = enabled;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean isAnswerRequired() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9294, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only exactly 100 passes; 99 returns false.
        return getScore() == 100;
    }

    public int getIndex() {
        return index;
    }

    public List<PickOption> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
