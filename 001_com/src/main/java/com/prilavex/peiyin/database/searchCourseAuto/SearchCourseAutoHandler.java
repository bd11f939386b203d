/*
 * Persists SearchCourseAuto rows through an xUtils DbUtils handle, which the constructor also uses
 * to create the table. Each method returns false or null when the handle is null, then makes one
 * DbUtils call. A caught exception is printed and turned into that same false or null, so a failed
 * query looks the same to the caller as a missing handle. Reads sort by update_time descending, so
 * the head of a list or a findFirst result is the most recently updated row.
 */
package com.prilavex.peiyin.database.searchCourseAuto;

import android.database.sqlite.SQLiteFullException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SearchCourseAutoHandler implements ISearchCourseAutoHandler {
    private DbUtils mDbUtils;

    /**
     * The table is created here so that later reads and writes find it; a DbException is only
     * printed, and construction still completes.
     */
    public SearchCourseAutoHandler(DbUtils db) {
        mDbUtils = db;
        try {
            mDbUtils.createTableIfNotExist(SearchCourseAuto.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDbUtils(DbUtils db) {
        mDbUtils = db;
    }

    @Override
    public boolean saveOrUpdateSearchCourseAutoList(List<SearchCourseAuto> searchCourseAutoList) {
        if (mDbUtils == null) {
            return false;
        }
        if (searchCourseAutoList == null) {
            return false;
        }
        // An empty list is turned away as false before any database call, which is the same result
        // as a failed write.
        if (searchCourseAutoList.isEmpty()) {
            return false;
        }
        try {
            mDbUtils.saveOrUpdateAll(searchCourseAutoList);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        } catch (SQLiteFullException s){
            s.printStackTrace();
            return false;
        }
    }

    /**
     * True for null or zero-length text; a string of spaces counts as non-empty.
     */
    private boolean isEmpty(String title) {
        if (title == null) {
            return true;
        }
        if (title.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean saveOrUpdateSearchCourseAuto(SearchCourseAuto searchCourseAuto) {
        if (mDbUtils == null) {
            return false;
        }
        if (searchCourseAuto == null) {
            return false;
        }
        // Only DbException is caught here, unlike in the list variant, so a SQLiteFullException
        // reaches the caller.
        try {
            mDbUtils.saveOrUpdate(searchCourseAuto);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<SearchCourseAuto> findAllSearchCourseAutoList() {
        if (mDbUtils == null) {
            return null;
        }
        List<SearchCourseAuto> list = null;
        try {
            Selector selector = Selector.from(SearchCourseAuto.class);
            // The true flag makes the sort descending, with the newest update_time first.
            selector.orderBy("update_time", true);
            list = mDbUtils.findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public List<SearchCourseAuto> findAllSearchCourseAutoListByPartOfTitle(String partOfTitle) {
        if (mDbUtils == null) {
            return null;
        }
        if (isEmpty(partOfTitle)) {
            return null;
        }
        try {
            // The fragment is wrapped in % on both sides, so "ab" becomes "%ab%" and matches a
            // title such as "cabin"; any % or _ inside the fragment also acts as a LIKE wildcard.
            return mDbUtils.findAll(Selector.from(SearchCourseAuto.class).where("title", "like", "%" + partOfTitle + "%"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean cleanSearchCourseAutoTable() {
        if (mDbUtils == null) {
            return false;
        }
        try {
            mDbUtils.deleteAll(SearchCourseAuto.class);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public SearchCourseAuto findNewestCourseSearchCourseAuto() {
        if (mDbUtils == null) {
            return null;
        }
        SearchCourseAuto searchCourseAuto = null;
        try {
            Selector selector = Selector.from(SearchCourseAuto.class);
            // Restricts the query to type 0 rows; with the descending order, findFirst gives the
            // most recently updated one, or null if there is none.
            selector.where("type","=",0);
            selector.orderBy("update_time", true);
            searchCourseAuto = mDbUtils.findFirst(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return searchCourseAuto;
    }

    @Override
    public SearchCourseAuto findNewestAlbumSearchCourseAuto() {
        if (mDbUtils == null) {
            return null;
        }
        SearchCourseAuto searchCourseAuto = null;
        try {
            Selector selector = Selector.from(SearchCourseAuto.class);
            // Same query as the type 0 lookup, but filtered to type 1.
            selector.where("type","=",1);
            selector.orderBy("update_time", true);
            searchCourseAuto = mDbUtils.findFirst(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return searchCourseAuto;
    }

}
