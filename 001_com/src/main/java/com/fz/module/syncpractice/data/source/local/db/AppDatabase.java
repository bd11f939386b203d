package com.fz.module.syncpractice.data.source.local.db;

import androidx.room.RoomDatabase;

import com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDao;

/**
 * Room database of the sync practice module; the generated AppDatabase_Impl supplies the open
 * helper and the DAO.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract UnitPracticeDao getUnitPracticeDao();
}
