/*
 * Holds a count and a list of AddWordsBean word entries. The outer class only stores and returns
 * them through plain getters and setters, with no checks and no copying of the list.
 */
package refactor.business.nwords.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZNewSearchWordsBean implements FZBean, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored by reference in setAdd_words and returned as is by getAdd_words, so callers share one
     * list instance. It stays null until set.
     */
    private List<AddWordsBean> add_words;
    /**
     * A separate int count. Nothing here ties it to the size of add_words, so the two values are
     * set independently.
     */
    private int new_words;

    public List<AddWordsBean> getAdd_words() {
        return add_words;
    }

    public int getNew_words() {
        return new_words;
    }

    public void setAdd_words(List<AddWordsBean> add_words) {
        this.add_words = add_words;

    }

    public void setNew_words(int new_words) {
        this.new_words = new_words;
    }

    /**
     * One word entry holding two identifier strings, word_id and id, as separate fields. Every
     * setter stores its value unchanged, without validation.
     */
    public static class AddWordsBean implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String word_id;
        private String word;
        private int uid;
        /**
         * create_time and update_time are ints here, while FZNewWordsCompleteBean.WordListBean
         * keeps its times as Strings, so values moved between the two need conversion.
         */
        private int create_time;
        private int update_time;
        private int uploaded;
        private String id;

        public int getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getUploaded() {
            return uploaded;
        }

        public String getWord() {
            return word;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setUploaded(int uploaded) {
            this.uploaded = uploaded;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }
    }
}
