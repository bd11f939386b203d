/*
 * Lists the five content kinds a comment screen can serve, each with a fixed page label returned
 * by getPage.
 */
package refactor.business.commentDetail;

import com.meituan.robust.ChangeQuickRedirect;

public enum CommentType {
    DUB_SHOW("作品页"),
    SPECIAL_COLUMN("专栏"),
    TV("tv"),
    TOPIC("话题"),
    AUDIO("听力");

    public static ChangeQuickRedirect changeQuickRedirect;
    String page;

    CommentType(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
