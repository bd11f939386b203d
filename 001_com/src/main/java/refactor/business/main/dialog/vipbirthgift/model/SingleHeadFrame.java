/*
 * Pairs a label with a picture URL, used by the gift dialog for the name and avatar frame.
 */
package refactor.business.main.dialog.vipbirthgift.model;

public class SingleHeadFrame {
    public String text;
    public String picUrl;

    public SingleHeadFrame(String text, String picUrl) {
        this.text = text;
        this.picUrl = picUrl;
    }
}
