/*
 * Models a make-sentence exercise: one teacher sentence, a title and a word list. The nested
 * Sentence classes are data-binding models for list items. Changing their selection notifies
 * BR.playing, so bound views treat "selected" and "playing" as the same flag. A UserSentence
 * carries the learner's photo as its avatar and a mutable answer. The view holders toggle these
 * items and report selection to a HostListener.
 */
package com.fz.module.lightlesson.exercise.makeSentence;

import androidx.databinding.BaseObservable;

import com.fz.module.lightlesson.BR;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 描述：造句题
 */
public class MakeSentenceExercise extends BaseExercise {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TeacherSentence teacherSentence;
    private String title;
    private List<String> words;

    public MakeSentenceExercise(TeacherSentence teacherSentence, String title, List<String> words) {
        this.teacherSentence = teacherSentence;
        this.title = title;
        this.words = words;
    }

    @Override
    public boolean isAnswerRequired() {
        // When an installed patch handles this call, its result is returned instead. Otherwise the
        // threshold below is strict: a score of 60 returns false and 61 returns true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9236, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //得分高于60分算通过
        return getScore() > 60;
    }

    public List<String> getWords() {
        return words;
    }

    public String getTitle() {
        return title;
    }

    public TeacherSentence getTeacherSentence() {
        return teacherSentence;
    }

    /**
     * Position is not set by the constructor, so it stays 0 until setPosition is called.
     */
    public static class Sentence extends BaseObservable {
        private String avatar;
        private String text;
        private boolean selected;
        private String audio;
        private String content;
        private int position;

        public static ChangeQuickRedirect changeQuickRedirect;

        public Sentence(String avatar, String text, String audio, String content) {
            this.avatar = avatar;
            this.text = text;
            this.audio = audio;
            this.content = content;
        }

        /**
         * If the patch proxy handles the call, both the assignment and the notification are
         * skipped.
         */
        public void setSelected(boolean selected) {
            if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9237, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            this.selected = selected;
            // The item layouts read this state as "playing".
            notifyPropertyChanged(BR.playing);
        }

        public String getText() {
            return text;
        }

        /**
         * There is no separate playing state; this and isSelected read the same field, which only
         * setSelected changes.
         */
        public boolean isPlaying() {
            return selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getAudio() {
            return audio;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9238, new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            this.position = position;
            // Notifies BR.position so bound views pick up the new position.
            notifyPropertyChanged(BR.position);
        }
    }

    /**
     * Adds a translation that is fixed at construction and has no setter or change notification.
     */
    public static class TeacherSentence extends Sentence {
        private String translation;

        public TeacherSentence(String avatar, String text, String audio, String content, String translation) {
            super(avatar, text, audio, content);
            this.translation = translation;
        }

        public String getTranslation() {
            return translation;
        }
    }

    public static class UserSentence extends Sentence {
        private String answer;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The photo fills the avatar slot, while text, audio and content stay null. The answer is
         * filled later through setAnswer, which does not call notifyPropertyChanged.
         */
        public UserSentence(String photo) {
            super(photo, null, null, null);
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
