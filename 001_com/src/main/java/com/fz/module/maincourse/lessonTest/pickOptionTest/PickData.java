/*
 * Holds the options of one pick question and the index of the right one. Each Item carries its own
 * pick state, which is whether a pick has been made and which position was picked. This lets every
 * row be drawn from its own item alone.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest;

import java.util.List;

public class PickData {
    private List<Item> items;

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }


    /**
     * Zero-based position in items of the right option. It is compared with the clicked adapter
     * position.
     */
    private int correctIndex;

    public int getCorrectIndex() {
        return correctIndex;
    }

    public void setCorrectIndex(int correctIndex) {
        this.correctIndex = correctIndex;
    }


    public static class Item {
        private String content;
        private boolean checked;
        private int selectedIndex;

        public Item(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }

}
