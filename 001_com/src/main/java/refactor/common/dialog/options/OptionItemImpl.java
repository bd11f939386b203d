/*
 * Plain data for one option row: texts, selection mark and divider flag.
 */
package refactor.common.dialog.options;

public class OptionItemImpl {
    public String title;
    public String subTitle;
    public boolean selected;
    public boolean showDivider;
}
