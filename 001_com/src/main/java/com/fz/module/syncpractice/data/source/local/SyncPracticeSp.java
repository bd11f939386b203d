package com.fz.module.syncpractice.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared-preferences store of the sync practice module. init must run before it is used.
 */
public class SyncPracticeSp {
    private static SyncPracticeSp instance;
    private SharedPreferences preferences;

    private SyncPracticeSp() {
    }

    public static SyncPracticeSp getInstance() {
        if (instance == null) {
            instance = new SyncPracticeSp();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("module_sync_practice", Context.MODE_PRIVATE);
    }
}
