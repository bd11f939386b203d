/*
 * Reads and writes DubbingArt rows through an xUtils DbUtils handle, creating the table when the
 * handler is built. Each query and write method first returns a null, false or zero result if no
 * handle is set, and turns a DbException into a printed stack trace with that same result, so
 * callers learn of failure only through the return value. The list query and the guest-to-user
 * update tie rows to the uid of the user FZLoginManager reports as logged in. setDbUtils swaps the
 * handle later without creating the table again.
 */
package com.prilavex.peiyin.database.dubbingArt;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

import refactor.common.login.FZLoginManager;

/**
 * dubbingArt dubbingArt增删改查实现类
 */
public class DubbingArtHandler implements IDubbingArtHandler {
    private DbUtils mDbUtils;

    /**
     * A failure to create the table is only logged, so the handler is still built and later calls
     * hit the database anyway.
     */
    public DubbingArtHandler(DbUtils dbUtils){
        this.mDbUtils = dbUtils;
        try {
            mDbUtils.createTableIfNotExist(DubbingArt.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<DubbingArt> findAllDubbingArtList() {
        if(mDbUtils==null) {
            return null;
        }
        List<DubbingArt> list = null;
        try {
            Selector selector = Selector.from(DubbingArt.class);
            // Keeps only rows whose art_id is "0" and that belong to the current user; the true
            // passed to orderBy asks for descending create_time.
            selector.where("art_id","=","0");
            // Needs a logged-in user, since getUser() is dereferenced here, outside the
            // DbException catch.
            selector.and("uid", "=", FZLoginManager.getInstance().getUser().uid);
            selector.orderBy("create_time", true);
            list = mDbUtils.findAll(selector);
        }catch(DbException e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean deleteDubbingArtById(int id) {
        if(mDbUtils==null) {
            return false;
        }
        try {
            // Reports true once the delete runs, even if no row had that id.
            mDbUtils.delete(DubbingArt.class, WhereBuilder.b("id", "=", id));
            return true;
        }catch(DbException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteDubbingArtList(List<DubbingArt> dubbingArts) {
        if(mDbUtils==null) {
            return false;
        }
        try {
            // Unlike the save-list method, a null or empty list is passed straight to deleteAll.
            mDbUtils.deleteAll(dubbingArts);
            return true;
        }catch(DbException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean saveOrUpdateDubbingArtList(List<DubbingArt> dubbingArts) {
        if(mDbUtils==null) {
            return false;
        }
        // A null or empty list returns false without touching the database.
        if(dubbingArts==null||dubbingArts.isEmpty()) {
            return false;
        }
        try {
            mDbUtils.saveOrUpdateAll(dubbingArts);
            return true;
        }catch(DbException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean saveOrUpdateDubbingArt(DubbingArt dubbingArt) {
        if(mDbUtils==null) {
            return false;
        }
        if(dubbingArt==null) {
            return false;
        }
        try {
            mDbUtils.saveOrUpdate(dubbingArt);
            return true;
        }catch(DbException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setDbUtils(DbUtils dbUtils) {
        mDbUtils = dbUtils;
    }

    public long getDubbingArtCount(String uid) {
        if (mDbUtils == null) {
            return 0;
        }
        // A null uid, a query error and a user with no rows all give 0, so the result cannot tell
        // these apart.
        if (uid == null) {
            return 0;
        }
        long count = 0;
        try {
            Selector selector = Selector.from(DubbingArt.class);
            selector.where("uid", "=", uid);
            count = mDbUtils.count(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return count;
    }

    public void saveGuesterDubbingToCurrentUser(){
        if (mDbUtils == null) {
            return;
        }
        try {
            // Moves rows stored under uid -1 to the logged-in user's uid by building the SQL text
            // with the uid appended.
            mDbUtils.execNonQuery("update dubbing_art2 set uid="+ FZLoginManager.getInstance().getUser().uid+" where uid=-1");
        }catch(DbException e){
            e.printStackTrace();
        }
    }
}
