package refactor.business.dub.complete;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Immutable pair of a word's text and its server id; getNewWordNumber builds it, and
 * removeUnKnowWord deletes by the id.
 */
public class UnKnowWord {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String word;
    private String id;

    public UnKnowWord(String word, String id) {
        this.word = word;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }
}
