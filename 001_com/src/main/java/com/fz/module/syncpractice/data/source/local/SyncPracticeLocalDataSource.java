/*
 * Holds the module's local state in a lazily created singleton. A Room DAO injected through
 * setUnitPracticeDao reads and writes last-lesson rows. The VIP ad is kept in a plain field and is
 * not persisted, so it is gone when the process ends.
 */
package com.fz.module.syncpractice.data.source.local;

import com.fz.module.syncpractice.data.entity.OpenVipAdEntity;
import com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDao;
import com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDb;

/**
 * Local data: the last opened lesson per unit (Room) and the VIP ad kept in memory.
 */
public class SyncPracticeLocalDataSource {
    private static SyncPracticeLocalDataSource instance;

    private UnitPracticeDao unitPracticeDao;

    private OpenVipAdEntity openVipAd;

    private SyncPracticeLocalDataSource() {
    }

    public static SyncPracticeLocalDataSource getInstance() {
        if (instance == null) {
            instance = new SyncPracticeLocalDataSource();
        }
        return instance;
    }

    /**
     * Must be called before queryUnitPractice or saveUnitPractice, because both use the DAO
     * without a null check.
     */
    public void setUnitPracticeDao(UnitPracticeDao unitPracticeDao) {
        this.unitPracticeDao = unitPracticeDao;
    }

    public UnitPracticeDb queryUnitPractice(String uid, String bookId, String unitId) {
        return unitPracticeDao.find(uid, bookId, unitId);
    }

    public void saveUnitPractice(UnitPracticeDb unitPractice) {
        unitPracticeDao.insert(unitPractice);
    }

    public OpenVipAdEntity getOpenVipAd() {
        return openVipAd;
    }

    public void setOpenVipAd(OpenVipAdEntity openVipAd) {
        this.openVipAd = openVipAd;
    }
}
