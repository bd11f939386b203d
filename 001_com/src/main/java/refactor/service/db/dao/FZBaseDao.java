/*
 * Shared save, delete, update, lookup and clear operations for table DAOs; each subclass supplies
 * the ORMLite DAO through getTableDao and the table name through getTableName. Every operation
 * catches exceptions, logs them with the subclass name, and returns false or null instead of
 * throwing. save, delete, update and deleteById lock on the DAO instance; findById and clearTable
 * do not.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.thirdParty.FZLog;

public abstract class FZBaseDao<T> {
    /**
     * Never assigned here; subclasses keep their own DAO field returned from getTableDao.
     */
    protected Dao<T, String> dao;

    /**
     * 保存
     **/
    public boolean save(T t) {
        synchronized (this) {
            boolean result = false;
            int row = 0;
            try {
                // createOrUpdate inserts when the object's id is not yet in the table and updates
                // otherwise; success means at least one line changed.
                row = getTableDao().createOrUpdate(t).getNumLinesChanged();
            } catch (Exception e) {
                FZLog.logError(this.getClass().getSimpleName(), "create-error: " + e.getMessage());
                return false;
            }
            if (row >= 1) {
                result = true;
            }
            return result;
        }
    }

    public boolean delete(T t) {
        synchronized (this) {
            boolean result = false;
            int row = 0;
            try {
                row = getTableDao().delete(t);
            } catch (Exception e) {
                FZLog.logError(this.getClass().getSimpleName(), "delete-error: " + e.getMessage());
                return false;
            }
            if (row >= 1) {
                result = true;
            }
            return result;
        }
    }

    public boolean update(T t) {
        synchronized (this) {
            boolean result = false;
            int row = 0;
            try {
                row = getTableDao().update(t);
            } catch (Exception e) {
                FZLog.logError(this.getClass().getSimpleName(), "update-error: " + e.getMessage());
                return false;
            }
            if (row >= 1) {
                result = true;
            }
            return result;
        }
    }

    public boolean deleteById(int id) {
        synchronized (this) {
            boolean result = false;
            int row = 0;
            try {
                // Returns true only when a row with this id existed and was removed; an unknown id
                // changes 0 rows and gives false.
                row = getTableDao().deleteById(id);
            } catch (Exception e) {
                FZLog.logError(this.getClass().getSimpleName(), "delete-error: " + e.getMessage());
                return false;
            }
            if (row >= 1) {
                result = true;
            }
            return result;
        }
    }

    /**
     * 通过ID查找
     **/
    public T findById(int id) {
        T t = null;
        try {
            // queryForId returns null for an unknown id, so null covers both a missing row and a
            // logged failure.
            t = getTableDao().queryForId(id);
        } catch (Exception e) {
            FZLog.logError(this.getClass().getSimpleName(), "queryByUID-error: " + e.getMessage());
        }
        return t;
    }

    public boolean clearTable() {
        try {
            // Removes every row with one raw statement built from getTableName, without taking the
            // lock; true means the statement ran, not that any rows existed.
            getTableDao().executeRawNoArgs("delete from " + getTableName());
        } catch (Exception e) {
            FZLog.logError(this.getClass().getSimpleName(), "clearTableData-error: " + e.getMessage());
            return false;
        }
        return true;
    }

    public abstract String getTableName();

    public abstract Dao<T, Object> getTableDao() throws SQLException;
}
