/*
 * Carries a review summary (a config flag, two counters and a list of WordListBean entries) and
 * derives the label for the review action from it. getReviewTip first offers the call to the
 * Robust PatchProxy hook so an installed patch can supply the string. Otherwise it decides from
 * is_config and getUnfinish_num alone. WordListBean keeps every field, including flags and times,
 * as a String with plain accessors.
 */
package refactor.business.nwords.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZNewWordsCompleteBean implements FZBean, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared only against 1 and 0 in getReviewTip, and any other value yields the settings
     * label.
     */
    private int is_config;
    /**
     * Not read by getReviewTip; only is_config and unfinish_num shape the label.
     */
    private int learn_num;
    private int unfinish_num;
    /**
     * Stored and returned by reference through setWord_list and getWord_list, and null until set.
     */
    private List<WordListBean> word_list;

    public int getIs_config() {
        return is_config;
    }

    public int getLearn_num() {
        return learn_num;
    }

    /**
     * Returns "去复习" only when is_config is 1 and unfinish_num is positive; every other combination
     * returns "复习设置". Example: is_config 1 with unfinish_num 3 gives "去复习", is_config 1 with
     * unfinish_num 0 gives "复习设置", and is_config 0 with any count gives "复习设置".
     */
    public String getReviewTip() {
        // When the patch hook reports isSupported, its result is cast to String and returned,
        // skipping the label logic below entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42679, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (is_config == 1) {
            // Reads through the getter rather than the field, so an override of getUnfinish_num in
            // a subclass changes the label.
            if (getUnfinish_num() > 0) {
                return "去复习";
            }
        } else if (is_config == 0) {
        }
        return "复习设置";
    }

    public int getUnfinish_num() {
        return unfinish_num;
    }

    public List<WordListBean> getWord_list() {
        return word_list;
    }

    public void setIs_config(int is_config) {
        this.is_config = is_config;
    }

    public void setLearn_num(int learn_num) {
        this.learn_num = learn_num;
    }

    public void setUnfinish_num(int unfinish_num) {
        this.unfinish_num = unfinish_num;
    }

    public void setWord_list(List<WordListBean> word_list) {
        this.word_list = word_list;
    }

    public static class WordListBean implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Every field, including flag-like ones such as is_grasp and uploaded, is a String that
         * callers must parse themselves. FZNewWordsBean, by contrast, types is_grasp and uploaded
         * as int.
         */
        private String create_time;
        private String word_id;
        private String cancel_auto_grasp;
        private String ukphonetic;
        private String uid;
        private String update_time;
        private String uploaded;
        private String word;
        private String is_grasp;
        private String meaning;
        private String usphonetic;
        private String grasp_time;
        private String id;


        private String score;
        private String reads;
        private String course_views;

        public String getCancel_auto_grasp() {
            return cancel_auto_grasp;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGrasp_time() {
            return grasp_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_grasp() {
            return is_grasp;
        }

        public String getMeaning() {
            return meaning;
        }

        public String getUid() {
            return uid;
        }

        public String getUkphonetic() {
            return ukphonetic;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUploaded() {
            return uploaded;
        }

        public String getUsphonetic() {
            return usphonetic;
        }

        public String getWord() {
            return word;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setCancel_auto_grasp(String cancel_auto_grasp) {
            this.cancel_auto_grasp = cancel_auto_grasp;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGrasp_time(String grasp_time) {
            this.grasp_time = grasp_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_grasp(String is_grasp) {
            this.is_grasp = is_grasp;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUkphonetic(String ukphonetic) {
            this.ukphonetic = ukphonetic;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUploaded(String uploaded) {
            this.uploaded = uploaded;
        }

        public void setUsphonetic(String usphonetic) {
            this.usphonetic = usphonetic;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }
    }
}
