/*
 * Process-wide holder for a GiftCardDao. Callers store the DAO once it exists and read it back
 * later through the singleton.
 */
package com.fz.module.viparea.data.db;

import com.fz.module.viparea.data.db.giftCard.GiftCardDao;

public class AppDatabaseHelper {

    private static AppDatabaseHelper instance;

    private GiftCardDao giftCardDao;

    private AppDatabaseHelper() {

    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static AppDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new AppDatabaseHelper();
        }
        return instance;
    }

    public void setGiftCardDao(GiftCardDao giftCardDao) {
        this.giftCardDao = giftCardDao;
    }

    /**
     * Returns null until setGiftCardDao has been called.
     */
    public GiftCardDao getGiftCardDao() {
        return giftCardDao;
    }
}
