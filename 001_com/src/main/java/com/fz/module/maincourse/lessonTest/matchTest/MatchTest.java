/*
 * Holds one matching exercise as two parallel item lists, one shown as pictures and one as
 * captions. The view holder changes each item's selected, matched and enabled flags in place and
 * redraws from them, so the items also hold the exercise's on-screen state.
 */
package com.fz.module.maincourse.lessonTest.matchTest;

import com.fz.module.maincourse.lessonTest.LessonTest;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MatchTest extends LessonTest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<MatchItem> imageItems;
    private List<MatchItem> textItems;

    public MatchTest(List<MatchItem> imageItems, List<MatchItem> textItems) {
        this.imageItems = imageItems;
        this.textItems = textItems;
    }

    public List<MatchItem> getImageItems() {
        return imageItems;
    }

    public List<MatchItem> getTextItems() {
        return textItems;
    }

    /**
     * One card of the exercise. A picture card and a caption card form a correct pair when their
     * text values are equal.
     */
    public static class MatchItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageUrl;
        private String text;

        private boolean selected;
        /**
         * Set once the item has been matched. The view holder then shows the match mark and keeps
         * the item disabled.
         */
        private boolean visible;
        private boolean enabled;


        /**
         * Items start enabled, unselected and unmatched, because the other boolean fields default
         * to false.
         */
        public MatchItem(String imageUrl, String text) {
            this.imageUrl = imageUrl;
            this.text = text;
            enabled = true;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getText() {
            return text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

}
