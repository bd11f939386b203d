package refactor.business.me.myDubList;

/**
 * Contract between the "my dubs" screen and its list pages (unpublished, drafts, recycle bin).
 */
public interface MyDubListContract {

    /**
     * A page whose items can be selected and deleted from the host's bottom bar.
     */
    interface DeleteView {
        void setAllSelected(boolean allSelected);

        boolean isAllSelected();

        void delete();
    }

    /**
     * The host screen of the pages.
     */
    interface MyDubListHost {
        void refreshData();

        void setDeleteCount(int count);

        void exitEditMode();
    }
}
