/*
 * Holds the text of one 弹幕 entry; the text is set in the constructor and can be replaced through
 * the setter.
 */
package refactor.business.dub.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 弹幕
 */
public class DanMu {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String content;

    public DanMu(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
