package com.fz.lib.ui.refreshview.base;

/**
 * Told when a list item comes into view (true) or leaves it (false). Implementations override one
 * of the callbacks; onItemViewVisible is the one the scroll listener calls, and it hands the event on
 * to the others.
 */
public interface OnItemExposeListener {

    /**
     * An item whose exposure is tracked.
     */
    interface ExposeItem {
        boolean isVisible();

        void setVisible(boolean visible);

        boolean isTracked();

        void setTracked(boolean tracked);

        boolean isFirst();

        void setFirst(boolean first);
    }

    class BaseExposeItem implements ExposeItem {
        private boolean visible;
        private boolean tracked;
        private boolean first;

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        @Override
        public boolean isTracked() {
            return tracked;
        }

        @Override
        public void setTracked(boolean tracked) {
            this.tracked = tracked;
        }

        @Override
        public boolean isFirst() {
            return first;
        }

        @Override
        public void setFirst(boolean first) {
            this.first = first;
        }
    }

    default void onItemViewVisible(boolean visible, int position) {
        onItemVisibleChanged(visible, position);
        onItemExpose(visible, position);
        onItemVisible(visible, position);
        onItemVisibilityChanged(visible, position);
        onItemShown(visible, position);
        onItemExposed(visible, position);
        onItemExposeChanged(visible, position);
        onItemShowEnd(visible, position);
    }

    /**
     * Records on a tracked item whether it is in view now.
     */
    default void onExposeItemVisible(ExposeItem item, boolean visible, int position) {
        item.setVisible(visible);
    }

    default void onItemVisibleChanged(boolean visible, int position) {
    }

    default void onItemExpose(boolean visible, int position) {
    }

    default void onItemVisible(boolean visible, int position) {
    }

    default void onItemVisibilityChanged(boolean visible, int position) {
    }

    default void onItemShown(boolean visible, int position) {
    }

    default void onItemExposed(boolean visible, int position) {
    }

    default void onItemExposeChanged(boolean visible, int position) {
    }

    default void onItemShowEnd(boolean visible, int position) {
    }
}
