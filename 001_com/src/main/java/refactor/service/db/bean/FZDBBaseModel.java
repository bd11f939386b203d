/*
 * Base for ORMLite table models that save, remove or modify their own row. Each operation borrows
 * the DAO for the runtime class from FZSqliteOpenHelper, runs the BaseDaoEnabled operation, and
 * clears the DAO again in finally, so no DAO stays attached between calls. Failures are logged and
 * reported as -1 instead of thrown.
 */
package refactor.service.db.bean;

import com.j256.ormlite.misc.BaseDaoEnabled;

import refactor.service.db.FZSqliteOpenHelper;
import refactor.thirdParty.FZLog;

public class FZDBBaseModel extends BaseDaoEnabled {
    /**
     * ORM保存数据对象
     **/
    @Override
    public int create() {
        // Locking on the instance keeps a second thread from replacing or clearing the attached
        // DAO while the first is still using it.
        synchronized (this) {
            int insert = -1;
            try {
                setDao(FZSqliteOpenHelper.getInstance().getDao(getClass()));
                insert = super.create();
            } catch (Exception e) {
                FZLog.logError(getClass().getSimpleName(), "create-error: " + e.getMessage());
            } finally {
                setDao(null);
            }
            // -1 marks a caught exception; otherwise this is the row count returned by
            // BaseDaoEnabled.
            return insert;
        }
    }

    @Override
    public int delete() {
        synchronized (this) {
            int delete = -1;
            try {
                setDao(FZSqliteOpenHelper.getInstance().getDao(getClass()));
                delete = super.delete();
            } catch (Exception e) {
                FZLog.logError(getClass().getSimpleName(), "delete-error: " + e.getMessage());
            } finally {
                setDao(null);
            }
            return delete;
        }
    }

    @Override
    public int update() {
        synchronized (this) {
            int update = -1;
            try {
                setDao(FZSqliteOpenHelper.getInstance().getDao(getClass()));
                update = super.update();
            } catch (Exception e) {
                FZLog.logError(getClass().getSimpleName(), "update-error: " + e.getMessage());
            } finally {
                setDao(null);
            }
            return update;
        }
    }
}
