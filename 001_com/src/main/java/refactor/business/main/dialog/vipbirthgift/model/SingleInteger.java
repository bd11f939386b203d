/*
 * Pairs a title text with an icon URL, used by the gift dialog for its title and icon.
 */
package refactor.business.main.dialog.vipbirthgift.model;

public class SingleInteger {
    public String text;
    public String picUrl;

    public SingleInteger(String text, String picUrl) {
        this.text = text;
        this.picUrl = picUrl;
    }
}
