package com.fz.module.syncpractice.data.source.local.db.unitPracitce;

/**
 * Room data access for the last opened lesson, keyed by user, book and unit.
 */
public interface UnitPracticeDao {
    /** Inserts a new row (id 0) or replaces the row with the same id. */
    void insert(UnitPracticeDb unitPractice);

    UnitPracticeDb find(String uid, String bookId, String unitId);
}
