/*
 * Room database type that exposes the DAO for the GiftCard table; AppDatabase_Impl supplies the
 * schema and the DAO.
 */
package com.fz.module.viparea.data.db;

import androidx.room.RoomDatabase;

import com.fz.module.viparea.data.db.giftCard.GiftCardDao;

public abstract class AppDatabase extends RoomDatabase {
    
    public abstract GiftCardDao getGiftCardDao();
}
