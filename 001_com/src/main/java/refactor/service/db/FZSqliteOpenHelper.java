/*
 * Defines the app's SQLite schema through OrmLite. onCreate creates one table per listed entity
 * class when that table is missing. onUpgrade first reruns onCreate so that tables introduced
 * later appear, then adds columns with raw ALTER TABLE statements chosen by the old version
 * number. getInstance hands out one helper obtained from OpenHelperManager with the application
 * context. The constructor passes databaseName and databaseVersion to the base class, which
 * compares the version stored in the file to decide whether onCreate or onUpgrade runs. Both
 * callbacks catch every exception and only log it.
 */
package refactor.service.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import refactor.thirdParty.sylaNix.FZAbcOrder;
import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.dub.model.bean.FZCommentLikeRecord;
import refactor.business.dub.model.bean.FZGuessLoveLocal;
import refactor.business.login.model.FZUser;
import refactor.business.loveReport.FZLoveReport;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.business.main.model.bean.FZSearchHistory;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.business.recordCourse.model.bean.FZVideoHistory;
import refactor.service.db.bean.FZAlbumLastCourse;
import refactor.service.db.bean.FZDownloadCollation;
import refactor.service.db.bean.FZFmAudioRecord;
import refactor.service.db.bean.FZGroupSearchHistory;
import refactor.service.db.bean.FZLocalContact;
import refactor.service.db.bean.FZRemark;
import refactor.service.db.bean.FreeDubRecord;
import refactor.thirdParty.FZLog;

/**
 * 应用的OrmLiteSqliteOpenHelper，负责建表和按版本升级表结构
 */
public class FZSqliteOpenHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Name of the database file. Changing it opens a different, empty file instead of renaming the
     * existing one.
     */
    public static String databaseName = "feizhukejiApp.db";
    /**
     * To change the schema, raise this to N and add a block guarded by oldvVersion < N, the way
     * version 29 pairs with the last block. The base class then runs onUpgrade once with the old
     * number.
     */
    public static int databaseVersion = 29;


    private static FZSqliteOpenHelper instance = null;

    /**
     * Fetches the helper from OpenHelperManager with the application context on the first call and
     * caches it, so later calls return the same object.
     */
    public static FZSqliteOpenHelper getInstance() {
        if (null == instance) {
            instance = OpenHelperManager.getHelper(IShowDubbingApplication.getInstance().getContext(), FZSqliteOpenHelper.class);
        }
        return instance;
    }

    public FZSqliteOpenHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

        try {
            // createTableIfNotExists lets this list run again from onUpgrade without touching
            // existing tables. All seventeen calls share one try, so if one throws, the tables
            // after it are not created.
            TableUtils.createTableIfNotExists(connectionSource, FZUser.class);
            TableUtils.createTableIfNotExists(connectionSource, FZCourseTitle.class);
            TableUtils.createTableIfNotExists(connectionSource, FZSearchHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, FZGroupSearchHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, FZLocalContact.class);
            TableUtils.createTableIfNotExists(connectionSource, FZCommentLikeRecord.class);
            TableUtils.createTableIfNotExists(connectionSource, FZLoveReport.class);
            TableUtils.createTableIfNotExists(connectionSource, FZAudioHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, FZVideoHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, FZRemark.class);
            TableUtils.createTableIfNotExists(connectionSource, FZSubscribe.class);
            TableUtils.createTableIfNotExists(connectionSource, FZFmAudioRecord.class);
            TableUtils.createTableIfNotExists(connectionSource, FZDownloadCollation.class);
            TableUtils.createTableIfNotExists(connectionSource, FZGuessLoveLocal.class);
            TableUtils.createTableIfNotExists(connectionSource, FZAlbumLastCourse.class);
            TableUtils.createTableIfNotExists(connectionSource, FreeDubRecord.class);
            TableUtils.createTableIfNotExists(connectionSource, FZAbcOrder.class);
            FZLog.logError(getClass().getSimpleName(), "createTableSuccess......");
        } catch (Exception e) {
            FZLog.logError(FZSqliteOpenHelper.class.getSimpleName(), "createTableError: " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldvVersion, int newVersion) {
        try {
            // Running onCreate first creates any table whose entity came after the installed
            // version. Existing tables keep their columns, so the ALTER statements below are still
            // needed for them.
            onCreate(sqLiteDatabase, connectionSource);
            if (oldvVersion < 3) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column is_vip integer");
                sqLiteDatabase.execSQL("alter table fzusermodel add column vip_endtime varchar");
                sqLiteDatabase.execSQL("alter table fzusermodel add column video_upload_token varchar");
            } else if (oldvVersion < 4) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column dif_level integer");
            } else if (oldvVersion < 5) {
                sqLiteDatabase.execSQL("alter table FZSearchHistory add column search_type integer");
            }
            // From here each check stands alone, so the steps add up. A database at version 20
            // runs every block from the one for 21 through the one for 29, nine blocks in all.
            if (oldvVersion < 7) {
                sqLiteDatabase.execSQL("alter table fzlovereport add column request_id varchar");
            }
            if (oldvVersion < 8) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column is_pwd_seted integer");
                sqLiteDatabase.execSQL("alter table fzusermodel add column is_new integer");
            }
            if (oldvVersion < 9) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column is_modelvip integer");
                sqLiteDatabase.execSQL("alter table fzusermodel add column modelvip_endtime integer");
            }
            if (oldvVersion < 13) {
                sqLiteDatabase.execSQL("alter table fzguesslove add column request_id varchar");
            }
            if (oldvVersion < 14) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column libu_level varchar");
            }
            if (oldvVersion < 15) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column upload_evaluetoken varchar");
            }
            if (oldvVersion < 16) {//新增is_svip和svip_endtime字段
                sqLiteDatabase.execSQL("alter table fzusermodel add column is_svip integer");
                sqLiteDatabase.execSQL("alter table fzusermodel add column svip_endtime varchar");
            }
            if (oldvVersion < 17) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column school_identity varchar");
                sqLiteDatabase.execSQL("alter table fzusermodel add column dv_status varchar");
            }
            if (oldvVersion < 18) {
                sqLiteDatabase.execSQL("alter table dubbing_art2 add column if_subtitle varchar");
            }
            if (oldvVersion < 19) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column is_planvip integer");
                sqLiteDatabase.execSQL("alter table fzusermodel add column plan_endtime integer");
            }
            if (oldvVersion < 20) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column mobile_total varchar");
            }
            if (oldvVersion < 21) {//新增是否电话号码验证状态字段
                sqLiteDatabase.execSQL("alter table fzusermodel add column auth_mobile varchar");
            }
            if (oldvVersion < 22) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column score_times integer");
                sqLiteDatabase.execSQL("alter table fzusermodel add column new_user integer");
                // Existing fzusermodel rows get 1 in status. The other added columns start as NULL
                // for rows already present.
                sqLiteDatabase.execSQL("alter table fzusermodel add column status integer default 1");
            }
            if (oldvVersion < 23) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column group_white varchar");
                sqLiteDatabase.execSQL("alter table fzusermodel add column white_password varchar");
            }
            if (oldvVersion < 24) {//用户学习阶段相关字段
                sqLiteDatabase.execSQL("alter table fzusermodel add column study_stage varchar");
                sqLiteDatabase.execSQL("alter table fzusermodel add column isset_downgrade varchar");
            }
            if (oldvVersion < 25) {//用户学习阶段等级
                sqLiteDatabase.execSQL("alter table fzusermodel add column study_stage_grade varchar");
            }
            if (oldvVersion < 26) {//头像框，草稿
                sqLiteDatabase.execSQL("alter table fzusermodel add column avatar_frame varchar");
                sqLiteDatabase.execSQL("alter table fzusermodel add column upload_draft varchar");
            }
            if (oldvVersion < 27) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column birthday_gift_pop integer");
            }
            if (oldvVersion < 28) {
                sqLiteDatabase.execSQL("alter table fzusermodel add column dv_type integer");
                sqLiteDatabase.execSQL("alter table fzusermodel add column forbid_end_time varchar");
            }
            if (oldvVersion < 29) {
                // This is the newest step. A later schema change appends its own block after it,
                // inside the same try.
                sqLiteDatabase.execSQL("alter table FZFmAudioRecord add column duration integer");
            }
            FZLog.logError(getClass().getSimpleName(), "onUpgradeSuccess......");
        } catch (Exception e) {
            // A failed statement ends the upgrade here, and the later ALTERs in the chain are not
            // run. Because the exception is caught, onUpgrade returns normally and the new version
            // is still recorded.
            FZLog.logError(FZSqliteOpenHelper.class.getSimpleName(), "onUpgradeTableError: " + e.getMessage());
        }
    }

}
