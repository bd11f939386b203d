/*
 * Holds the result of a finished review: a new-word count, the reviewed words and the next
 * courses. Every field here and in WordListBean is private behind plain getters and setters except
 * nextCourseList, which is public.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class ReviewCompleteEntity implements IKeep {

    /**
     * Set to 0 explicitly, which matches Java's default for an int.
     */
    private int new_words_num = 0;
    /**
     * Left null until set, and getWord_list returns that null rather than an empty list.
     */
    private List<WordListBean> word_list;
    public ArrayList<String> nextCourseList;

    public int getNew_words_num() {
        return new_words_num;
    }

    public void setNew_words_num(int new_words_num) {
        this.new_words_num = new_words_num;
    }

    public List<WordListBean> getWord_list() {
        return word_list;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getWord_list.
     */
    public void setWord_list(List<WordListBean> word_list) {
        this.word_list = word_list;
    }

    /**
     * Holds one reviewed word. Although the sample above shows numbers, exercise_num and grasp are
     * Strings here, while is_error is an int; it is the same data PracticeEntity.WordEntity keeps,
     * but with accessors.
     */
    public static class WordListBean implements IKeep{

        /**
         * id : 12524
         * mixture_id : 3
         * word : year
         * phonetic : jɪjə
         * exercise_num : 0
         * grasp : 0
         * translate : n.  年；年岁；学年
         * hint : 
         */

        private String id;
        private String mixture_id;
        private String word;
        private String exercise_num;
        private String grasp;
        private String translate;
        private String hint;
        /**
         * Not in the sample above; defaults to 0 when never set.
         */
        private int is_error;

        public int getIs_error() {
            return is_error;
        }

        public void setIs_error(int is_error) {
            this.is_error = is_error;
        }

        /**
         * Declared after the is_error accessors but part of the same word record; audio is also
         * absent from the sample.
         */
        private String phonetic;
        private String audio;

        public String getId() {
            return id;
        }

        public String getMixture_id() {
            return mixture_id;
        }

        public String getWord() {
            return word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getTranslate() {
            return translate;
        }

        public String getAudio() {
            return audio;
        }


        public String getExercise_num() {
            return exercise_num;
        }

        public String getGrasp() {
            return grasp;
        }

        public String getHint() {
            return hint;
        }

        /**
         * Each setter assigns as given with no checks, so null is stored as is.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setMixture_id(String mixture_id) {
            this.mixture_id = mixture_id;
        }

        public void setExercise_num(String exercise_num) {
            this.exercise_num = exercise_num;
        }

        public void setGrasp(String grasp) {
            this.grasp = grasp;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public void setTranslate(String translate) {
            this.translate = translate;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }


    }
}
