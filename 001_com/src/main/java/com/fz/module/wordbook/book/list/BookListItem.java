/*
 * Display model for one word book, built from a BookListEntity.BookEntity by static factories.
 * Every factory maps id, image and title, join_num to learnCount, words_num to wordCount, and sets
 * added and finished only when is_add and is_finish equal 1. The variants also attach a label, a
 * label plus sublabel, or progress counts. fromEntityWithProgress with withProgress true turns
 * progressShown on and replaces learnCount and wordCount with the parsed learn_num and
 * total_words_num strings, using 0 for text that does not parse. setProgressShown is the only
 * public setter.
 */
package com.fz.module.wordbook.book.list;

import com.fz.module.wordbook.data.entity.BookListEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BookListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String image;
    private String id;
    private String title;
    /**
     * join_num by default; the parsed learn_num when fromEntityWithProgress shows progress.
     */
    private int learnCount;
    /**
     * words_num by default; the parsed total_words_num when fromEntityWithProgress shows progress.
     */
    private int wordCount;
    private boolean added;
    private boolean finished;
    private String label;
    private String sublabel;
    private boolean progressShown;

    /**
     * Leaves label and sublabel null and progressShown false; the longer constructors chain to
     * this one.
     */
    public BookListItem(String id, String image, String title, int learnCount, int wordCount, boolean added, boolean finished) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.learnCount = learnCount;
        this.wordCount = wordCount;
        this.added = added;
        this.finished = finished;
    }

    public BookListItem(String id, String image, String title, int learnCount, int wordCount,
                        boolean added, String label, boolean finished) {
        // Chains to the seven-argument constructor, then sets label; sublabel stays null.
        this(id, image, title, learnCount, wordCount, added, finished);
        this.label = label;
    }

    public BookListItem(String id, String image, String title, int learnCount, int wordCount,
                        boolean added, String label, String sublabel, boolean finished) {
        // Chains through the label constructor, so all base fields and label are set before
        // sublabel.
        this(id, image, title, learnCount, wordCount, added, label, finished);
        this.sublabel = sublabel;
    }

    public void setProgressShown(boolean progressShown) {
        this.progressShown = progressShown;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getLearnCount() {
        return learnCount;
    }

    public String getSublabel() {
        return sublabel;
    }

    public String getTitle() {
        return title;
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Returns the same added field as isAdded; the two are interchangeable.
     */
    public boolean isJoined() {
        return added;
    }

    public boolean isProgressShown() {
        return progressShown;
    }

    public String getImage() {
        return image;
    }

    public static BookListItem fromEntity(BookListEntity.BookEntity bookEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookEntity}, null, changeQuickRedirect, true, 17025,
                new Class[]{BookListEntity.BookEntity.class}, BookListItem.class);
        if (result.isSupported) {
            return (BookListItem) result.result;
        }
        // A flag is true only when its value equals 1; for example is_add 0 or 2 gives added
        // false.
        return new BookListItem(
                bookEntity.id, bookEntity.image, bookEntity.title,
                bookEntity.join_num, bookEntity.words_num, bookEntity.is_add == 1,
                bookEntity.is_finish == 1
        );
    }

    public static BookListItem fromEntityWithProgress(BookListEntity.BookEntity bookEntity, boolean withProgress) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookEntity, new Byte(withProgress ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17026, new Class[]{BookListEntity.BookEntity.class, boolean.class},
                BookListItem.class);
        if (result.isSupported) {
            return (BookListItem) result.result;
        }
        BookListItem item = new BookListItem(
                bookEntity.id, bookEntity.image, bookEntity.title,
                bookEntity.join_num, bookEntity.words_num, bookEntity.is_add == 1,
                bookEntity.is_finish == 1
        );
        // Example: learn_num "35" and total_words_num "1200" give learnCount 35 and wordCount
        // 1200, and a null or "abc" value gives 0. Without the flag the counts from join_num and
        // words_num stay and progressShown stays false.
        if (withProgress) {
            item.progressShown = true;
            item.learnCount = parseIntOrZero(bookEntity.learn_num);
            item.wordCount = parseIntOrZero(bookEntity.total_words_num);
        }

        return item;
    }

    public static BookListItem fromEntityWithLabel(BookListEntity.BookEntity bookEntity, String label) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookEntity, label}, null, changeQuickRedirect, true,
                17027, new Class[]{BookListEntity.BookEntity.class, String.class}, BookListItem.class);
        if (result.isSupported) {
            return (BookListItem) result.result;
        }
        // Same mapping as fromEntity plus the given label; sublabel stays null.
        return new BookListItem(
                bookEntity.id, bookEntity.image, bookEntity.title,
                bookEntity.join_num, bookEntity.words_num, bookEntity.is_add == 1,
                label, bookEntity.is_finish == 1
        );
    }

    public static BookListItem fromEntityWithLabels(BookListEntity.BookEntity bookEntity, String label, String sublabel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookEntity, label, sublabel}, null, changeQuickRedirect,
                true, 17028, new Class[]{BookListEntity.BookEntity.class, String.class, String.class},
                BookListItem.class);
        if (result.isSupported) {
            return (BookListItem) result.result;
        }
        return new BookListItem(
                bookEntity.id, bookEntity.image, bookEntity.title,
                bookEntity.join_num, bookEntity.words_num, bookEntity.is_add == 1,
                label, sublabel, bookEntity.is_finish == 1
        );
    }

    /**
     * Returns 0 instead of throwing for null, empty, non-numeric or decimal text, or values
     * outside the int range, since Integer.parseInt throws NumberFormatException for all of them;
     * "-5" parses to -5.
     */
    private static int parseIntOrZero(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 17029,
                new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int ret;
        try {
            ret = Integer.parseInt(s);

        } catch (Exception e) {
            ret = 0;
        }
        return ret;
    }
}
