/*
 * Immutable holder for one unit's practice content: the book and unit identity plus the row items,
 * set once in the constructor and only read back through getters.
 */
package com.fz.module.syncpractice.unitPractice;

import java.util.List;

public class UnitPracticeData {
    private String bookId;
    private String unitId;
    private String unitTitle;
    private String bookTitle;
    /**
     * Typed as Object so rows of different kinds can share one list; the list given to the
     * constructor is kept as is, not copied.
     */
    private List<Object> items;

    public UnitPracticeData(String bookId, String unitId, String unitTitle, String bookTitle, List<Object> items) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.unitTitle = unitTitle;
        this.bookTitle = bookTitle;
        this.items = items;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public List<Object> getItems() {
        return items;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public String getBookId() {
        return bookId;
    }
}
