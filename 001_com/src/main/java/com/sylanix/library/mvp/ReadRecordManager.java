/*
 * Keeps one lazily created shared instance. It records which books the user has read in the saved
 * user profile and tells observers when a new book id is added.
 */
package com.sylanix.library.mvp;

import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.data.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ReadRecordManager extends Observable {

    private static ReadRecordManager instance;

    private ReadRecordManager() {
    }

    public static ReadRecordManager getInstance() {
        if (instance == null) {
            instance = new ReadRecordManager();
        }
        return instance;
    }

    public static void reset() {
        if (instance != null) {
            instance.deleteObservers();
        }
        // Dropping the observers and the instance means the next getInstance starts with no
        // listeners.
        instance = null;
    }

    public void addReadRecord(String bookId) {
        //1.更新并保存用户的阅读记录
        UserEntity userEntity = AppPrefs.getUserEntity();
        if (null != userEntity) {
            List<String> readRecList = userEntity.readRecList;
            if (null == readRecList) {
                readRecList = new ArrayList<>();
            }
            if (!readRecList.contains(bookId)) {
                readRecList.add(bookId);
                userEntity.readRecList = readRecList;
                AppPrefs.saveUser(userEntity);
                setChanged();
            }
        }

        //2.通知观察者
        notifyObservers(bookId);
    }
}
