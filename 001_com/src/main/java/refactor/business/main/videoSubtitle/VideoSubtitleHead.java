/*
 * Holds one looked-up word for the subtitle search list: its text, US and UK phonetics, syllables,
 * meaning, grade, id and an is_add flag, each kept as a plain string with a getter and setter. The
 * only derived value is isAddWord, which reads the flag. VideoSubtitleHeadVH reads these fields to
 * fill its row, and after a successful add it writes id and is_add back onto the same object.
 */
package refactor.business.main.videoSubtitle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;
import refactor.common.utils.FZUtils;

public class VideoSubtitleHead implements FZBean {
    /**
     * Patch hook for this class. When a patch is installed here, PatchProxy can route isAddWord to
     * it instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String grade;

    private String id;

    /**
     * Stored as text. Only the exact value "1" counts as added; see isAddWord.
     */
    private String is_add;

    private String meaning;

    private String syllables;

    private String ukphonetic;

    private String usphonetic;

    private String word;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_add() {
        return is_add;
    }

    /**
     * 是否已经加入生词本
     */
    public boolean isAddWord() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38854, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returns true only for "1". For example, null, "", "0" or "true" all give false.
        return !FZUtils.isStringEmpty(is_add) && "1".equals(is_add);
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getSyllables() {
        return syllables;
    }

    public void setSyllables(String syllables) {
        this.syllables = syllables;
    }

    public String getUkphonetic() {
        return ukphonetic;
    }

    public void setUkphonetic(String ukphonetic) {
        this.ukphonetic = ukphonetic;
    }

    public String getUsphonetic() {
        return usphonetic;
    }

    public void setUsphonetic(String usphonetic) {
        this.usphonetic = usphonetic;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
