/*
 * Opens one SQLite database through the xUtils DbUtils library and answers all eleven handler
 * interfaces it implements by forwarding each call to a handler object built on that same DbUtils.
 * The private constructor is reached only through the synchronized getInstance. It chooses where
 * the database file lives, opens it at DATABASE_VERSION with this object as the upgrade listener,
 * and then creates the handlers, so onUpgrade works on raw SQL and not through any handler. Nearly
 * every method first passes its arguments to PatchProxy.proxy and returns the proxy's result when
 * that result reports isSupported. Otherwise most methods check the target handler for null,
 * returning false, null, 0 or nothing, and only then delegate. The handlers stay null when no
 * application context is available, so callers get those defaults in place of an exception.
 */
package com.prilavex.peiyin.database;

import android.content.Context;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.contactor.Contactor;
import com.prilavex.peiyin.database.contactor.ContactorHandler;
import com.prilavex.peiyin.database.contactor.IContactorHandler;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.course.CourseHandler;
import com.prilavex.peiyin.database.course.ICourseHandler;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourseHandler;
import com.prilavex.peiyin.database.coursedraftbox.IDraftBoxCourseHandler;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.database.dubbingArt.DubbingArtHandler;
import com.prilavex.peiyin.database.dubbingArt.IDubbingArtHandler;
import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.database.group.ChatGroupHandler;
import com.prilavex.peiyin.database.group.IChatGroupHandler;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.database.group.message.GroupChatMessageHandler;
import com.prilavex.peiyin.database.group.message.IGroupChatMessageHandler;
import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.database.message.ChatMessageHandler;
import com.prilavex.peiyin.database.message.IChatMessageHandler;
import com.prilavex.peiyin.database.searchCourseAuto.ISearchCourseAutoHandler;
import com.prilavex.peiyin.database.searchCourseAuto.SearchCourseAuto;
import com.prilavex.peiyin.database.searchCourseAuto.SearchCourseAutoHandler;
import com.prilavex.peiyin.database.searchCourseHistory.ISearchCourseHistoryHandler;
import com.prilavex.peiyin.database.searchCourseHistory.SearchCourseHistory;
import com.prilavex.peiyin.database.searchCourseHistory.SearchCourseHistoryHandler;
import com.prilavex.peiyin.database.searchUserHistory.ISearchUserHistoryHandler;
import com.prilavex.peiyin.database.searchUserHistory.SearchTeacherHistory;
import com.prilavex.peiyin.database.searchUserHistory.SearchUserHistory;
import com.prilavex.peiyin.database.searchUserHistory.SearchUserHistoryHandler;
import com.prilavex.peiyin.database.word.IWordHandler;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.database.word.WordHandler;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.CLog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 操作Sqlite的帮助类
 */
public class DataBaseHelper implements DbUtils.DbUpgradeListener, IDubbingArtHandler, ICourseHandler,IChatMessageHandler,IWordHandler,IContactorHandler,IGroupChatMessageHandler,IChatGroupHandler,
        ISearchCourseHistoryHandler,ISearchCourseAutoHandler,ISearchUserHistoryHandler,IDraftBoxCourseHandler {
    /**
     * Log tag for the onUpgrade messages; the constructor logs under its own fixed tag instead.
     */
    private static final String TAG = "DataBaseHelper";
    /**
     * File name given to both DbUtils.create variants, so the database keeps this name whether it
     * is created under the SD-card directory or in the default location.
     */
    private static final String DATABASE_NAME = "iShowdubbing.db";
    /**
     * Target schema version handed to DbUtils. onUpgrade has blocks for old versions up to 15, so
     * raising this number needs a new oldVersion block there for every added column, or upgraded
     * installs keep the old table layout while fresh installs get the new one.
     */
    private static final int DATABASE_VERSION = 16;// 数据库版本
    /**
     * Static hook that is passed into every PatchProxy.proxy call in this class; when the proxy
     * result reports isSupported, the calling method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single shared instance, created lazily by getInstance and never cleared in this class.
     */
    private static DataBaseHelper mDataBaseHelper = null;

    /**
     * The database connection that every handler is built on; it stays null when the application
     * context is null at construction.
     */
    private DbUtils mDbUtils = null;

    /**
     * Each handler field below is assigned once, in the constructor, from the same mDbUtils. All
     * of them remain null when there was no context, and that is the case the per-method null
     * checks turn into default return values.
     */
    private IDubbingArtHandler mDubbingArtHandler;
    private ICourseHandler mCourseHandler;
    private IChatMessageHandler mChatMessageHandler;
    private IWordHandler mWordHandler;
    private IContactorHandler mContactorHandler;
    private IGroupChatMessageHandler mGroupChatMessageHandler;
    private IChatGroupHandler mChatGroupHandler;
    private ISearchCourseHistoryHandler mSearchCourseHistoryHandler;
    private ISearchCourseAutoHandler mSearchCourseAutoHandler;
    private ISearchUserHistoryHandler mSearchUserHistoryHandler;
    private IDraftBoxCourseHandler mDraftBoxCourseHandler;

    /**
     * Private so that getInstance is the only way to build the helper; building it opens the
     * database and so may trigger onUpgrade.
     */
    private DataBaseHelper() {
        CLog.logVerbose("MyInitTimeDebug", "DataBaseHelper startInit ");
        // The application context is used because this object lives for the whole process, which
        // means holding it keeps no Activity alive.
        Context mContext = IShowDubbingApplication.getInstance().getApplicationContext();
        // With a null context nothing below runs, so mDbUtils and every handler stay null and each
        // wrapper method falls back to its default result.
        if (mContext != null) {
            // The directory returned here decides the database location; a null or empty string
            // sends creation to the library's default database location instead.
            String path = OtherUtils.getSdCardDir();
            if(path!=null&&!path.equals("")){
                try{
                    // Creates or opens the database file inside the SD-card directory, with this
                    // object registered as the DbUpgradeListener.
                    mDbUtils = DbUtils.create(mContext, path, DATABASE_NAME, DATABASE_VERSION, this);
                }catch(RuntimeException e){
                    // Only a RuntimeException from the directory-based create lands here. The
                    // database is then opened in the default location with the same name, version
                    // and listener, which means it is a separate file from the SD-card copy.
                    mDbUtils = DbUtils.create(mContext, DATABASE_NAME, DATABASE_VERSION, this);
                }

            }else{
                // No usable external path, so the database is opened directly in the default
                // location.
                mDbUtils = DbUtils.create(mContext, DATABASE_NAME, DATABASE_VERSION, this);
            }
            // Turns on DbUtils debug output, so the SQL it runs is logged.
            mDbUtils.configDebug(true);// 调试输出日志
            // With transactions disabled, DbUtils does not wrap its own save and delete calls in a
            // transaction; a multi-row write that fails partway may therefore leave the earlier
            // rows written.
            mDbUtils.configAllowTransaction(false);//默认不开启事务
            // The course handler is the only one that also receives the context; the rest are
            // given only the DbUtils.
            mCourseHandler = new CourseHandler(mDbUtils,mContext);
            // The remaining handlers are built in order from the same connection, so they all read
            // and write one database file.
            mDubbingArtHandler = new DubbingArtHandler(mDbUtils);
            mChatMessageHandler = new ChatMessageHandler(mDbUtils);
            mWordHandler = new WordHandler(mDbUtils);
            mContactorHandler = new ContactorHandler(mDbUtils);
            mGroupChatMessageHandler = new GroupChatMessageHandler(mDbUtils);
            mChatGroupHandler = new ChatGroupHandler(mDbUtils);
            mSearchCourseHistoryHandler = new SearchCourseHistoryHandler(mDbUtils);
            mSearchCourseAutoHandler = new SearchCourseAutoHandler(mDbUtils);
            mSearchUserHistoryHandler = new SearchUserHistoryHandler(mDbUtils);
            mSearchUserHistoryHandler = new SearchUserHistoryHandler(mDbUtils);
            // The draft-box handler is created last, after the two search-user history assignments
            // above.
            mDraftBoxCourseHandler = new DraftBoxCourseHandler(mDbUtils);
            // This end marker is logged only on the path where a context existed and all the
            // handlers were created.
            CLog.logVerbose("MyInitTimeDebug", "DataBaseHelper endInit ");
        }
    }

    /**
     * The lock on the class makes sure that concurrent first callers build only one instance. The
     * first call pays for opening, and possibly upgrading, the database on the caller's thread.
     */
    public synchronized static DataBaseHelper getInstance() {
         // The proxy gets an empty argument array and a null target because the method is static;
         // a supported result replaces the singleton lookup entirely.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,18594,new Class[0],DataBaseHelper.class);
        if(proxyResult.isSupported){
            return (DataBaseHelper)proxyResult.result;
        }
        // The instance is created lazily; after the first call, every caller gets the same object,
        // even if its handlers are null.
        if (mDataBaseHelper == null) {
            mDataBaseHelper = new DataBaseHelper();
        }
        return mDataBaseHelper;
    }

    /**
     * 升级数据库时，按旧版本号依次补齐新增的字段
     *
     */
    @Override
    public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
         // The boxed old and new versions are offered to the proxy; a supported result ends the
         // upgrade here, so none of the ALTER statements below run.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dbUtils,new Integer(oldVersion),new Integer(newVersion)},this,changeQuickRedirect,false,18595,new Class[]{DbUtils.class,int.class,int.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }

        // DbUtils calls this with the version stored in the database file and DATABASE_VERSION.
        // The checks below are independent if statements that test only oldVersion, so every block
        // whose bound is at least oldVersion runs, in ascending order. For example, oldVersion 13
        // runs the blocks for 13, 14 and 15, adding dubbing_art2.is_show_hide and then seven
        // draftbox_course columns, while oldVersion 15 runs only the last block.
        CLog.logVerbose(TAG,"onUpgrade oldVersion:"+oldVersion);
        CLog.logVerbose(TAG,"onUpgrade newVersion:"+newVersion);
        // Databases at version 2 or below get the cid column on ChatMessage; a DbException, such
        // as the column already being there, is logged and the upgrade goes on to the next block.
        if (oldVersion <= 2) {
            try {
                dbUtils.execNonQuery("alter table ChatMessage add column cid varchar");
            } catch (DbException e) {
                CLog.logVerbose(TAG,"ChatMessageHandler DbException e:"+e);
                e.printStackTrace();
            }
        }

        // Adds the isteacher integer column to search_user_history for databases at version 3 or
        // below.
        if (oldVersion <= 3) {
            try {
                dbUtils.execNonQuery("alter table search_user_history add column isteacher integer");
            } catch (DbException e) {
                CLog.logVerbose(TAG,"search_user_history DbException e:"+e);
                e.printStackTrace();
            }
        }
        CLog.logVerbose(TAG,"search_course_history DbException e:"+oldVersion);
        // For version 4 or below, search_course_history gains the isAddGroupTask integer column.
        if (oldVersion <= 4) {
            try{
            dbUtils.execNonQuery("alter table search_course_history add column isAddGroupTask integer");
            }catch(DbException e){
                CLog.logVerbose(TAG,"search_course_history DbException e:"+e);
                e.printStackTrace();
            }
        }

        // This block touches three tables in one try and catches any Exception, not only
        // DbException. If one statement throws, the remaining statements in this block are
        // skipped, but later blocks still run.
        if (oldVersion <= 5) {
            try {
                dbUtils.execNonQuery("alter table ChatMessage add column pic_file_key varchar");
                dbUtils.execNonQuery("alter table ChatMessage add column av_file_key varchar");
                dbUtils.execNonQuery("alter table ChatMessage add column tyid integer");
                dbUtils.execNonQuery("alter table GroupChatMessage add column album_flag varchar");
                dbUtils.execNonQuery("alter table GroupChatMessage add column level integer");
                dbUtils.execNonQuery("alter table download_course add column feedback_url varchar");
                dbUtils.execNonQuery("alter table download_course add column course_url varchar");

            } catch (Exception e) {
                CLog.logVerbose(TAG,"search_course_history DbException e:"+e);
                e.printStackTrace();
            }
        }

        // Adds is_share to dubbing_art2 for version 6 or below; a failure is only printed.
        if (oldVersion <= 6) {
            try {
                dbUtils.execNonQuery("alter table dubbing_art2 add column is_share integer");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // Version 7 or below: one column on download_course, two on dubbing_art2 and one on
        // draftbox_course. Because they share one try, a failure on an earlier statement skips the
        // ones after it.
        if (oldVersion <= 7) {
            try {
                dbUtils.execNonQuery("alter table download_course add column is_score integer");
                dbUtils.execNonQuery("alter table dubbing_art2 add column localScore varchar");
                dbUtils.execNonQuery("alter table draftbox_course add column scoreList varchar");//草稿箱课程剧本评分字段
                dbUtils.execNonQuery("alter table dubbing_art2 add column course_video varchar");//作品课程视频字段
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // For version 8 or below, both dubbing_art2 and draftbox_course gain cooperation_id,
        // cooperation_uid, show_role and role, in a different statement order for each table.
        if (oldVersion <= 8) {
            try {
                dbUtils.execNonQuery("alter table dubbing_art2 add column cooperation_id varchar");
                dbUtils.execNonQuery("alter table dubbing_art2 add column cooperation_uid varchar");
                dbUtils.execNonQuery("alter table dubbing_art2 add column show_role integer");
                dbUtils.execNonQuery("alter table dubbing_art2 add column role integer");
                dbUtils.execNonQuery("alter table draftbox_course add column cooperation_id varchar");
                dbUtils.execNonQuery("alter table draftbox_course add column cooperation_uid varchar");
                dbUtils.execNonQuery("alter table draftbox_course add column role integer");
                dbUtils.execNonQuery("alter table draftbox_course add column show_role integer");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // Adds info to dubbing_art2 for version 9 or below. No block is bounded at 10, so a
        // database at version 10 starts at the next block.
        if (oldVersion <= 9) {
            try {
                dbUtils.execNonQuery("alter table dubbing_art2 add column info varchar");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // For version 11 or below, dub_duration and dub_count are added to draftbox_course, and
        // audio_zip, dub_duration, grade_result and grade_type to dubbing_art2.
        if (oldVersion <= 11) {
            try {
                dbUtils.execNonQuery("alter table draftbox_course add column dub_duration integer");
                dbUtils.execNonQuery("alter table draftbox_course add column dub_count varchar");
                dbUtils.execNonQuery("alter table dubbing_art2 add column audio_zip varchar");
                dbUtils.execNonQuery("alter table dubbing_art2 add column dub_duration integer");
                dbUtils.execNonQuery("alter table dubbing_art2 add column grade_result varchar");
                dbUtils.execNonQuery("alter table dubbing_art2 add column grade_type integer");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // Version 12 or below: contest_id and contest_groupid are added to both draftbox_course
        // and dubbing_art2, and is_textbook to dubbing_art2, declared with the boolean type name.
        if (oldVersion <= 12) {
            try {
                dbUtils.execNonQuery("alter table draftbox_course add column contest_id varchar");
                dbUtils.execNonQuery("alter table draftbox_course add column contest_groupid varchar");
                dbUtils.execNonQuery("alter table dubbing_art2 add column contest_id varchar");
                dbUtils.execNonQuery("alter table dubbing_art2 add column contest_groupid varchar");
                dbUtils.execNonQuery("alter table dubbing_art2 add column is_textbook boolean");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // A database at version 13 or below gains dubbing_art2.is_show_hide.
        if (oldVersion <= 13) {
            try {
                dbUtils.execNonQuery("alter table dubbing_art2 add column is_show_hide integer");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // For version 14 or below, draftbox_course gains cooperation_name, cooperation_audio,
        // version and grade_engine_type.
        if (oldVersion <= 14) {
            try {
                dbUtils.execNonQuery("alter table draftbox_course add column cooperation_name varchar");
                dbUtils.execNonQuery("alter table draftbox_course add column cooperation_audio varchar");
                dbUtils.execNonQuery("alter table draftbox_course add column version integer");
                dbUtils.execNonQuery("alter table draftbox_course add column grade_engine_type integer");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // This is the last block, reached from version 15 or below, and it is the only one a
        // version-15 database runs on its way to 16.
        if (oldVersion <= 15) {
            try {
                dbUtils.execNonQuery("alter table draftbox_course add column cooperation_avatar varchar");
                dbUtils.execNonQuery("alter table draftbox_course add column aacooperation_sentence varchar");
                dbUtils.execNonQuery("alter table draftbox_course add column is_cooperation_original integer");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 数据库连接
     *
     * @return
     */
    public DbUtils getDbUtils() {
        // Returns the shared connection, which is null when construction had no context; callers
        // that use it directly bypass the handlers' null handling.
        return mDbUtils;
    }

    /**
     * Only the helper's own reference is swapped. The handlers were built from the connection
     * present at construction and are not rebuilt here, so they keep whatever connection they were
     * given.
     */
    @Override
    public void setDbUtils(DbUtils mDbUtils) {
        this.mDbUtils = mDbUtils;
    }

    /**
     * Delegates to the dubbing-art handler with no arguments and does nothing when that handler
     * was never created.
     */
    @Override
    public void saveGuesterDubbingToCurrentUser() {
         // The proxy is offered an empty argument array; a supported result skips the delegation.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18629,new Class[0],Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mDubbingArtHandler==null){
            return;
        }
        mDubbingArtHandler.saveGuesterDubbingToCurrentUser();
    }

    /**
     * Deletes by integer id through the dubbing-art handler; false covers both a missing handler
     * and whatever failure the handler itself reports.
     */
    @Override
    public boolean deleteDubbingArtById(int id) {
         // The int id is boxed into an Integer so it can travel in the proxy's Object array, while
         // int.class records the real parameter type.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id)},this,changeQuickRedirect,false,18630,new Class[]{int.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mDubbingArtHandler==null){
            return false;
        }
        return mDubbingArtHandler.deleteDubbingArtById(id);
    }

    /**
     * The list is passed unchanged to the dubbing-art handler; with no handler the result is
     * false, whatever the list holds.
     */
    @Override
    public boolean deleteDubbingArtList(List<DubbingArt> list) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18631,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mDubbingArtHandler==null){
            return false;
        }
        return mDubbingArtHandler.deleteDubbingArtList(list);
    }

    /**
     * Save-or-update for a single work; the boolean result comes from the handler, or is false
     * when there is no handler.
     */
    @Override
    public boolean saveOrUpdateDubbingArt(DubbingArt dubbingArt) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dubbingArt},this,changeQuickRedirect,false,18632,new Class[]{DubbingArt.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mDubbingArtHandler==null){
            return false;
        }
        return mDubbingArtHandler.saveOrUpdateDubbingArt(dubbingArt);
    }

    /**
     * Batch counterpart of saveOrUpdateDubbingArt. Because transactions are disabled on the
     * connection, any all-or-nothing behaviour would have to come from the handler itself.
     */
    @Override
    public boolean saveOrUpdateDubbingArtList(List<DubbingArt> list) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18627,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mDubbingArtHandler==null){
            return false;
        }
        return mDubbingArtHandler.saveOrUpdateDubbingArtList(list);
    }

    /**
     * Returns null, not an empty list, when the dubbing-art handler is missing, so callers must
     * check for null before iterating.
     */
    @Override
    public List<DubbingArt> findAllDubbingArtList() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18628,new Class[0],List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mDubbingArtHandler==null){
            return null;
        }
        return mDubbingArtHandler.findAllDubbingArtList();
    }

    /**
     * Counts works for the given uid through the handler. A missing handler yields 0, which looks
     * the same as a user with no works.
     */
    @Override
    public long getDubbingArtCount(String uid) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid},this,changeQuickRedirect,false,18633,new Class[]{String.class},Long.TYPE);
        if(proxyResult.isSupported){
            return ((Long)proxyResult.result).longValue();
        }
        if(mDubbingArtHandler==null){
            return 0l;
        }
        return mDubbingArtHandler.getDubbingArtCount(uid);
    }

    /**
     * Lists the courses for a uid; the result is null when the course handler was not created.
     */
    @Override
    public List<Course> findAllCourseList(String uid) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid},this,changeQuickRedirect,false,18634,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mCourseHandler==null){
            return null;
        }
        return mCourseHandler.findAllCourseList(uid);
    }

    /**
     * Both uid and partName go straight to the course handler; the wrapper adds no filtering of
     * its own.
     */
    @Override
    public List<Course> findAllCourseListByPartName(String uid, String partName) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid,partName},this,changeQuickRedirect,false,18635,new Class[]{String.class,String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mCourseHandler==null){
            return null;
        }
        return mCourseHandler.findAllCourseListByPartName(uid,partName);
    }

    /**
     * Looks up courses by uid and course id and returns the handler's list as it is, or null
     * without a handler.
     */
    @Override
    public List<Course> findAllCourseByCourseId(String uid, String courseId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid,courseId},this,changeQuickRedirect,false,18636,new Class[]{String.class,String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mCourseHandler==null){
            return null;
        }
        return mCourseHandler.findAllCourseByCourseId(uid,courseId);
    }

    /**
     * Deletes a course for the given uid and courseId; false when no course handler exists.
     */
    @Override
    public boolean deleteCourseByCourseId(String uid, String courseId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid,courseId},this,changeQuickRedirect,false,18637,new Class[]{String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mCourseHandler==null){
            return false;
        }
        return mCourseHandler.deleteCourseByCourseId(uid,courseId);
    }

    /**
     * This is the only course method here that declares DbException, so a failure raised by the
     * handler propagates to the caller and is not turned into false.
     */
    @Override
    public boolean saveOrUpdateCourse(Course course) throws DbException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{course},this,changeQuickRedirect,false,18638,new Class[]{Course.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mCourseHandler==null){
            return false;
        }
        return mCourseHandler.saveOrUpdateCourse(course);
    }

    /**
     * List save for courses; a missing handler makes it return false without touching the list.
     */
    @Override
    public boolean saveOrUpdateCourseList(List<Course> list) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18639,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mCourseHandler==null){
            return false;
        }
        return mCourseHandler.saveOrUpdateCourseList(list);
    }

    /**
     * Returns the handler's course count, or 0 when the course handler is null.
     */
    @Override
    public long getCountCourse() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18641,new Class[0],Long.TYPE);
        if(proxyResult.isSupported){
            return ((Long)proxyResult.result).longValue();
        }
        if(mCourseHandler==null){
            return 0l;
        }
        return mCourseHandler.getCountCourse();
    }

    /**
     * Forwards the table drop to the course handler; the wrapper returns silently when that
     * handler is absent.
     */
    @Override
    public void dropTableCourse() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18640,new Class[0],Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mCourseHandler==null){
            return;
        }
        mCourseHandler.dropTableCourse();
    }

    /**
     * Clears chat messages through the chat-message handler; this is a no-op when the handler is
     * null.
     */
    @Override
    public void clearAllMessage() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18643,new Class[0],Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatMessageHandler==null){
            return;
        }
        mChatMessageHandler.clearAllMessage();
    }

    /**
     * The long count for userId comes from the chat-message handler, with 0 as the fallback.
     */
    @Override
    public long findMessageCount(String userId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18642,new Class[]{String.class},Long.TYPE);
        if(proxyResult.isSupported){
            return ((Long)proxyResult.result).longValue();
        }
        if(mChatMessageHandler==null){
            return 0l;
        }
        return mChatMessageHandler.findMessageCount(userId);
    }

    /**
     * Clears contactor data for userId through the contactor handler and returns silently when it
     * is missing.
     */
    @Override
    public void clearContactor(String userId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18650,new Class[]{String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mContactorHandler==null){
            return;
        }
        mContactorHandler.clearContactor(userId);
    }

    /**
     * The int state is boxed for the proxy and then passed unchanged to the contactor handler.
     */
    @Override
    public void updateContactorState(String userId, int state) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,new Integer(state)},this,changeQuickRedirect,false,18648,new Class[]{String.class,int.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mContactorHandler==null){
            return;
        }
        mContactorHandler.updateContactorState(userId,state);
    }

    /**
     * Sets the unread count for one contactor. Because the method returns void, a missing handler
     * is not reported to the caller.
     */
    @Override
    public void updateContactorUnreadCount(String userId, int count) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,new Integer(count)},this,changeQuickRedirect,false,18649,new Class[]{String.class,int.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mContactorHandler==null){
            return;
        }
        mContactorHandler.updateContactorUnreadCount(userId,count);
    }

    /**
     * Deletes the contactor for userId through the handler; nothing happens without a handler.
     */
    @Override
    public void deleteContactor(String userId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18651,new Class[]{String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mContactorHandler==null){
            return;
        }
        mContactorHandler.deleteContactor(userId);
    }

    /**
     * Single-object save or update for a contactor, forwarded as it is.
     */
    @Override
    public void saveOrUpdateContactor(Contactor contactor) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contactor},this,changeQuickRedirect,false,18646,new Class[]{Contactor.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mContactorHandler==null){
            return;
        }
        mContactorHandler.saveOrUpdateContactor(contactor);
    }

    /**
     * Forwards a whole contactor list in one call to the handler.
     */
    @Override
    public void saveOrUpdateContactorList(List<Contactor> list) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18647,new Class[]{List.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mContactorHandler==null){
            return;
        }
        mContactorHandler.saveOrUpdateContactorList(list);
    }

    /**
     * Returns the contactor found by the handler for userId, or null when there is no handler;
     * callers cannot tell that case apart from "not found".
     */
    @Override
    public Contactor findContactor(String userId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18645,new Class[]{String.class},Contactor.class);
        if(proxyResult.isSupported){
            return (Contactor)proxyResult.result;
        }
        if(mContactorHandler==null){
            return null;
        }
        return mContactorHandler.findContactor(userId);
    }

    /**
     * Returns the contactor list for userId, or null when there is no handler.
     */
    @Override
    public List<Contactor> findContactorList(String userId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18644,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mContactorHandler==null){
            return null;
        }
        return mContactorHandler.findContactorList(userId);
    }

    /**
     * Unread count for userId as computed by the contactor handler; 0 when it is unavailable.
     */
    @Override
    public int getUnreadCount(String userId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18653,new Class[]{String.class},Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        if(mContactorHandler==null){
            return 0;
        }
        return mContactorHandler.getUnreadCount(userId);
    }

    /**
     * Same fallback as getUnreadCount, but forwards to the handler's all-unread total for userId.
     */
    @Override
    public int getAllUnreadCount(String userId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18652,new Class[]{String.class},Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        if(mContactorHandler==null){
            return 0;
        }
        return mContactorHandler.getAllUnreadCount(userId);
    }

    /**
     * Saves a batch of group chat messages; the result is false when the group-message handler is
     * null.
     */
    @Override
    public boolean saveOrUpdateGroupMessageList(List<GroupChatMessage> list) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18655,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mGroupChatMessageHandler==null){
            return false;
        }
        return mGroupChatMessageHandler.saveOrUpdateGroupMessageList(list);
    }

    /**
     * Forwards groupId, userId and limit unchanged; the limit is boxed for the proxy as an
     * Integer.
     */
    @Override
    public List<GroupChatMessage> findGroupMessageListByGruopId(String groupId, String userId, int limit) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,userId,new Integer(limit)},this,changeQuickRedirect,false,18657,new Class[]{String.class,String.class,int.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mGroupChatMessageHandler==null){
            return null;
        }
        return mGroupChatMessageHandler.findGroupMessageListByGruopId(groupId,userId,limit);
    }

    /**
     * Deletes the group's messages for this user through the handler, returning false without it.
     */
    @Override
    public boolean deleteGroupMessageByGroupId(String groupId, String userId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,userId},this,changeQuickRedirect,false,18661,new Class[]{String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mGroupChatMessageHandler==null){
            return false;
        }
        return mGroupChatMessageHandler.deleteGroupMessageByGroupId(groupId,userId);
    }

    /**
     * Deletes a single group message by its string id.
     */
    @Override
    public boolean deleteGroupMessageById(String id) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id},this,changeQuickRedirect,false,18662,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mGroupChatMessageHandler==null){
            return false;
        }
        return mGroupChatMessageHandler.deleteGroupMessageById(id);
    }

    /**
     * Saves one group message object; a separate overload further down takes individual fields
     * instead.
     */
    @Override
    public boolean saveOrUpdateGroupMessage(GroupChatMessage message) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message},this,changeQuickRedirect,false,18656,new Class[]{GroupChatMessage.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mGroupChatMessageHandler==null){
            return false;
        }
        return mGroupChatMessageHandler.saveOrUpdateGroupMessage(message);
    }

    /**
     * Paging variant of the group-message query: messageId is boxed as a Long for the proxy and
     * passed with the limit to the handler, which decides how it bounds the page.
     */
    @Override
    public List<GroupChatMessage> findMoreGroupMessageListByGruopId(String groupId, String userId, int limit, long messageId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,userId,new Integer(limit),new Long(messageId)},this,changeQuickRedirect,false,18658,new Class[]{String.class,String.class,int.class,long.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mGroupChatMessageHandler==null){
            return null;
        }
        return mGroupChatMessageHandler.findMoreGroupMessageListByGruopId(groupId,userId,limit,messageId);
    }

    /**
     * Returns the handler's latest-messages list for groupId, or null without a handler.
     */
    @Override
    public List<GroupChatMessage> findLastedGroupMessageListByGroupId(String groupId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId},this,changeQuickRedirect,false,18659,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mGroupChatMessageHandler==null){
            return null;
        }
        return mGroupChatMessageHandler.findLastedGroupMessageListByGroupId(groupId);
    }

    /**
     * Marks the group's messages as read through the handler; false when there is none.
     */
    @Override
    public boolean updataGroupMessageReaded(String groupId) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId},this,changeQuickRedirect,false,18680,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mGroupChatMessageHandler==null){
            return false;
        }
        return mGroupChatMessageHandler.updataGroupMessageReaded(groupId);
    }

    /**
     * Applies sendState to the messages of groupId. It shares its name with the chat-message
     * overload that takes userId and two states.
     */
    @Override
    public boolean updateMessageListSendState(String groupId, int sendState) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,new Integer(sendState)},this,changeQuickRedirect,false,18660,new Class[]{String.class,int.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mGroupChatMessageHandler==null){
            return false;
        }
        return mGroupChatMessageHandler.updateMessageListSendState(groupId,sendState);
    }

    /**
     * Overload that identifies a message by its local string id together with the numeric group
     * and server message ids. The two longs are boxed as Long and the state as Integer for the
     * proxy.
     */
    @Override
    public boolean saveOrUpdateGroupMessage(String messageId, long groupId, long serverMessageId, int sendState) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{messageId,new Long(groupId),new Long(serverMessageId),new Integer(sendState)},this,changeQuickRedirect,false,18674,new Class[]{String.class,long.class,long.class,int.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mGroupChatMessageHandler==null){
            return false;
        }
        return mGroupChatMessageHandler.saveOrUpdateGroupMessage(messageId,groupId,serverMessageId,sendState);
    }

    /*************************************************群聊列表****************************************************************/
    @Override
    public void saveOrUpdateChatGroup(ChatGroup chatGroup) {
         // Saves or updates one chat group through the chat-group handler; this is a no-op when
         // that handler is null.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chatGroup},this,changeQuickRedirect,false,18665,new Class[]{ChatGroup.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.saveOrUpdateChatGroup(chatGroup);
    }

    @Override
    public void saveOrUpdateChatGroupList(List<ChatGroup> list) {
         // List form of saveOrUpdateChatGroup, forwarded in a single handler call.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18666,new Class[]{List.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.saveOrUpdateChatGroupList(list);
    }

    @Override
    public int findChatGroupUnreadCount(String groupId) {
         // Unread count for one group by groupId alone; an overload further down also takes
         // userId.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId},this,changeQuickRedirect,false,18670,new Class[]{String.class},Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        if(mChatGroupHandler==null){
            return 0;
        }
        return mChatGroupHandler.findChatGroupUnreadCount(groupId);
    }

    @Override
    public int getAllGroupUnreadCount(String userId) {
         // Returns the chat-group handler's total unread count for userId, or 0 when the handler
         // is null.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18679,new Class[]{String.class},Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        if(mChatGroupHandler==null){
            return 0;
        }
        return mChatGroupHandler.getAllGroupUnreadCount(userId);
    }

    @Override
    public void updateChatGroupUnreadCount(String groupId, int count) {
         // Stores count as the unread value for groupId through the handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,new Integer(count)},this,changeQuickRedirect,false,18667,new Class[]{String.class,int.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.updateChatGroupUnreadCount(groupId,count);
    }

    @Override
    public void updateChatGroupNickName(String groupId, String nickName, String userId) {
         // Passes the nickname update for groupId and userId to the handler; the parameter order
         // is kept exactly.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,nickName,userId},this,changeQuickRedirect,false,18677,new Class[]{String.class,String.class,String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.updateChatGroupNickName(groupId,nickName,userId);
    }

    @Override
    public void updateChatGroupLevelName(String groupId, String levelName, String userId) {
         // Same shape as updateChatGroupNickName, but for the level name.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,levelName,userId},this,changeQuickRedirect,false,18678,new Class[]{String.class,String.class,String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.updateChatGroupLevelName(groupId,levelName,userId);
    }

    @Override
    public void updateChatGroupInputText(String groupId, String inputText, String userId) {
         // Persists the group's pending input text for this user through the chat-group handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,inputText,userId},this,changeQuickRedirect,false,18683,new Class[]{String.class,String.class,String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.updateChatGroupInputText(groupId,inputText,userId);
    }

    @Override
    public void deleteChatGroup(String groupId, String userId) {
         // Two-argument delete scoped to userId; a one-argument overload near the end of this
         // section deletes by groupId alone.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,userId},this,changeQuickRedirect,false,18682,new Class[]{String.class,String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.deleteChatGroup(groupId,userId);
    }

    @Override
    public ChatGroup findChatGroup(String groupId) {
         // Finds a chat group by groupId and returns null when there is no handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId},this,changeQuickRedirect,false,18664,new Class[]{String.class},ChatGroup.class);
        if(proxyResult.isSupported){
            return (ChatGroup)proxyResult.result;
        }
        if(mChatGroupHandler==null){
            return null;
        }
        return mChatGroupHandler.findChatGroup(groupId);
    }

    @Override
    public List<ChatGroup> findChatGroupList(String groupId) {
         // Returns a list from the handler for the argument, which is named groupId here, or null
         // without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId},this,changeQuickRedirect,false,18663,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mChatGroupHandler==null){
            return null;
        }
        return mChatGroupHandler.findChatGroupList(groupId);
    }

    @Override
    public void clearChatGroup(String userId) {
         // Clears chat groups for userId; a silent no-op without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18668,new Class[]{String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.clearChatGroup(userId);
    }

    @Override
    public ChatGroup findChatGroupByGotyGroupId(String groupId, String userId) {
         // Lookup by the Goty group id and userId, as opposed to findChatGroupByGroupId, which
         // takes the regular group id.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,userId},this,changeQuickRedirect,false,18675,new Class[]{String.class,String.class},ChatGroup.class);
        if(proxyResult.isSupported){
            return (ChatGroup)proxyResult.result;
        }
        if(mChatGroupHandler==null){
            return null;
        }
        return mChatGroupHandler.findChatGroupByGotyGroupId(groupId,userId);
    }

    @Override
    public ChatGroup findChatGroupByGroupId(String groupId, String userId) {
         // Looks up a group by groupId and userId; null both when there is no handler and when the
         // handler finds nothing.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,userId},this,changeQuickRedirect,false,18676,new Class[]{String.class,String.class},ChatGroup.class);
        if(proxyResult.isSupported){
            return (ChatGroup)proxyResult.result;
        }
        if(mChatGroupHandler==null){
            return null;
        }
        return mChatGroupHandler.findChatGroupByGroupId(groupId,userId);
    }

    @Override
    public boolean updateChatGroup(String groupId, String gotyGroupId, int type, String groupName, long messageId, int unreadCount, String groupAvatar, String userId) {
         // Eight values, including the Goty group id, are boxed where primitive: type and
         // unreadCount as Integer, messageId as Long. They reach the handler in the declared
         // order.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,gotyGroupId,new Integer(type),groupName,new Long(messageId),new Integer(unreadCount),groupAvatar,userId},this,changeQuickRedirect,false,18671,new Class[]{String.class,String.class,int.class,String.class,long.class,int.class,String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatGroupHandler==null){
            return false;
        }
        return mChatGroupHandler.updateChatGroup(groupId,gotyGroupId,type,groupName,messageId,unreadCount,groupAvatar,userId);
    }

    @Override
    public boolean updateChatGroup(String groupId, int type, String groupName, long messageId, int unreadCount, String groupAvatar, String userId) {
         // Same update without the Goty group id, forwarded to the handler's seven-argument
         // overload.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,new Integer(type),groupName,new Long(messageId),new Integer(unreadCount),groupAvatar,userId},this,changeQuickRedirect,false,18672,new Class[]{String.class,int.class,String.class,long.class,int.class,String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatGroupHandler==null){
            return false;
        }
        return mChatGroupHandler.updateChatGroup(groupId,type,groupName,messageId,unreadCount,groupAvatar,userId);
    }

    @Override
    public int findChatGroupUnreadCount(String groupId, String userId) {
         // Two-argument unread lookup that adds userId to the groupId-only overload above.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId,userId},this,changeQuickRedirect,false,18673,new Class[]{String.class,String.class},Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        if(mChatGroupHandler==null){
            return 0;
        }
        return mChatGroupHandler.findChatGroupUnreadCount(groupId,userId);
    }

    @Override
    public void deleteChatGroup(String groupId) {
         // Deletes a chat group by groupId alone, without the userId that the overload above
         // takes.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId},this,changeQuickRedirect,false,18669,new Class[]{String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatGroupHandler==null){
            return;
        }
        mChatGroupHandler.deleteChatGroup(groupId);
    }

    /*****************************************with ISearchCourseHistoryHandler******************************************************/
    @Override
    public boolean saveOrUpdateSearchCourseHistory(SearchCourseHistory SearchCourseHistory){
         // Saves one search-course history entry. The parameter name equals its class name, which
         // is legal Java, so SearchCourseHistory.class still refers to the type.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{SearchCourseHistory},this,changeQuickRedirect,false,18685,new Class[]{SearchCourseHistory.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseHistoryHandler==null){
            return false;
        }
        return mSearchCourseHistoryHandler.saveOrUpdateSearchCourseHistory(SearchCourseHistory);
    }

    @Override
    public boolean saveOrUpdateSearchCourseHistoryList(List<SearchCourseHistory> list){
         // Batch save of course search history through the history handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18684,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseHistoryHandler==null){
            return false;
        }
        return mSearchCourseHistoryHandler.saveOrUpdateSearchCourseHistoryList(list);
    }


    @Override
    public boolean deleteBySearchCourseHistoryName(String searchCourseHistoryName,String userId){
         // Deletes the history entry matching the name for userId; false without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchCourseHistoryName,userId},this,changeQuickRedirect,false,18688,new Class[]{String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseHistoryHandler==null){
            return false;
        }
        return mSearchCourseHistoryHandler.deleteBySearchCourseHistoryName(searchCourseHistoryName,userId);
    }

    @Override
    public boolean deleteSearchCourseHistoryList(List<SearchCourseHistory> list){
         // Deletes each listed history entry through the handler in one call.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18689,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseHistoryHandler==null){
            return false;
        }
        return mSearchCourseHistoryHandler.deleteSearchCourseHistoryList(list);
    }

    @Override
    public List<SearchCourseHistory> findAllSearchCourseHistoryListByIdDescTime(String userId){
         // Returns the handler's history list for userId, or null when the handler is missing.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18686,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mSearchCourseHistoryHandler==null){
            return null;
        }
        return mSearchCourseHistoryHandler.findAllSearchCourseHistoryListByIdDescTime(userId);
    }

    @Override
    public List<SearchCourseHistory> findAllGroupTaskSearchCourseHistoryListByIdDescTime(String groupTaskId){
         // Keyed by groupTaskId rather than userId, unlike the plain history query above.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupTaskId},this,changeQuickRedirect,false,18687,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mSearchCourseHistoryHandler==null){
            return null;
        }
        return mSearchCourseHistoryHandler.findAllGroupTaskSearchCourseHistoryListByIdDescTime(groupTaskId);
    }

    @Override
    public boolean cleanGroupTaskSearchCourseHistoryTable(String userId){
         // Clears the group-task history for userId; the boolean comes from the handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18691,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseHistoryHandler==null){
            return false;
        }
        return mSearchCourseHistoryHandler.cleanGroupTaskSearchCourseHistoryTable(userId);
    }

    @Override
    public boolean cleanSearchCourseHistoryTable(String userId){
         // Clears the regular course search history for userId through the same handler as the
         // group-task variant.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18690,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseHistoryHandler==null){
            return false;
        }
        return mSearchCourseHistoryHandler.cleanSearchCourseHistoryTable(userId);
    }


    /*****************************************with ISearchCourseAutoHandler******************************************************/
    @Override
    public boolean saveOrUpdateSearchCourseAuto(SearchCourseAuto searchCourseAuto) {
         // Saves one autocomplete entry through the search-course-auto handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchCourseAuto},this,changeQuickRedirect,false,18693,new Class[]{SearchCourseAuto.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseAutoHandler==null){
            return false;
        }
        return mSearchCourseAutoHandler.saveOrUpdateSearchCourseAuto(searchCourseAuto);
    }

    @Override
    public boolean saveOrUpdateSearchCourseAutoList(List<SearchCourseAuto> list) {
         // Batch save for autocomplete entries; the result comes from the search-course-auto
         // handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18692,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseHistoryHandler==null){
            return false;
        }
        return mSearchCourseAutoHandler.saveOrUpdateSearchCourseAutoList(list);
    }

    @Override
    public List<SearchCourseAuto> findAllSearchCourseAutoList() {
         // Returns every autocomplete entry the handler finds, or null without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18694,new Class[0],List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mSearchCourseAutoHandler==null){
            return null;
        }
        return mSearchCourseAutoHandler.findAllSearchCourseAutoList();
    }

    @Override
    public List<SearchCourseAuto> findAllSearchCourseAutoListByPartOfTitle(String userId) {
         // The single argument is named userId and is passed unchanged to the handler's
         // part-of-title query.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18695,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mSearchCourseAutoHandler==null){
            return null;
        }
        return mSearchCourseAutoHandler.findAllSearchCourseAutoListByPartOfTitle(userId);
    }

    @Override
    public SearchCourseAuto findNewestAlbumSearchCourseAuto() {
         // Returns the handler's newest album entry, or null both when there is no handler and
         // when none exists.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18698,new Class[0],SearchCourseAuto.class);
        if(proxyResult.isSupported){
            return (SearchCourseAuto)proxyResult.result;
        }
        if(mSearchCourseAutoHandler==null){
            return null;
        }
        return mSearchCourseAutoHandler.findNewestAlbumSearchCourseAuto();
    }

    @Override
    public SearchCourseAuto findNewestCourseSearchCourseAuto() {
         // Course counterpart of findNewestAlbumSearchCourseAuto, with the same null fallback.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18697,new Class[0],SearchCourseAuto.class);
        if(proxyResult.isSupported){
            return (SearchCourseAuto)proxyResult.result;
        }
        if(mSearchCourseAutoHandler==null){
            return null;
        }
        return mSearchCourseAutoHandler.findNewestCourseSearchCourseAuto();
    }

    @Override
    public boolean cleanSearchCourseAutoTable() {
         // Clears the autocomplete table through the handler; false when the handler is null.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18696,new Class[0],Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchCourseAutoHandler==null){
            return false;
        }
        return mSearchCourseAutoHandler.cleanSearchCourseAutoTable();
    }

    /*****************************************with IChatMessageHandler****************************************************/
    @Override
    public boolean saveOrUpdateMessageList(List<ChatMessage> list) {
         // Saves a batch of one-to-one chat messages through the chat-message handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18604,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.saveOrUpdateMessageList(list);
    }

    @Override
    public boolean saveOrUpdateMessage(ChatMessage message) {
         // Single chat-message save or update; false without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message},this,changeQuickRedirect,false,18605,new Class[]{ChatMessage.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.saveOrUpdateMessage(message);
    }

    @Override
    public List<ChatMessage> findMessageListByUserId(String userId, String otherId, int limit) {
         // Fetches up to limit messages between userId and otherId, with the limit boxed for the
         // proxy.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,otherId,new Integer(limit)},this,changeQuickRedirect,false,18606,new Class[]{String.class,String.class,int.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mChatMessageHandler==null){
            return null;
        }
        return mChatMessageHandler.findMessageListByUserId(userId,otherId,limit);
    }

    @Override
    public List<ChatMessage> findMessageListByCid(String userId, String cid) {
         // Looks up messages by userId and cid, the column that onUpgrade adds to ChatMessage for
         // old version 2 or below.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,cid},this,changeQuickRedirect,false,18607,new Class[]{String.class,String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        return mChatMessageHandler.findMessageListByCid(userId,cid);
    }

    @Override
    public List<ChatMessage> findMessageListByUserId(String userId, String otherId, int limit, long messageId) {
         // Paging overload: messageId is boxed as a Long and passed to the handler along with
         // limit.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,otherId,new Integer(limit),new Long(messageId)},this,changeQuickRedirect,false,18608,new Class[]{String.class,String.class,int.class,long.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mChatMessageHandler==null){
            return null;
        }
        return mChatMessageHandler.findMessageListByUserId(userId,otherId,limit,messageId);
    }

    @Override
    public List<ChatMessage> findLastedMessageListByUserId(String userId) {
         // Returns the handler's latest-message list for userId, or null without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18609,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mChatMessageHandler==null){
            return null;
        }
        return mChatMessageHandler.findLastedMessageListByUserId(userId);
    }

    @Override
    public int findUnreadMsgCount(String userId) {
         // Unread message count for userId alone; 0 when the chat-message handler is null.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18610,new Class[]{String.class},Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        if(mChatMessageHandler==null){
            return 0;
        }
        return mChatMessageHandler.findUnreadMsgCount(userId);
    }

    @Override
    public boolean updateAllListUpdateState(String userId, boolean isUdpate) {
         // The boolean is sent to the proxy as a Byte of 1 or 0, while the class array still
         // declares boolean.class; the handler receives the plain boolean.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,new Byte(isUdpate ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,18611,new Class[]{String.class,boolean.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.updateAllListUpdateState(userId,isUdpate);
    }

    @Override
    public boolean updateAllListUpdateStateByUserId(String userId, String otherId, boolean isUdpate) {
         // Same boolean-to-Byte boxing for the proxy, with the update limited to the userId and
         // otherId pair.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,otherId,new Byte(isUdpate ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,18612,new Class[]{String.class,String.class,boolean.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.updateAllListUpdateStateByUserId(userId,otherId,isUdpate);
    }

    @Override
    public boolean updateMessageListSendState(String userId, int fromSendState, int toSendState) {
         // Forwards both the from-state and the to-state to the handler, which selects and
         // rewrites the matching messages.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,new Integer(fromSendState),new Integer(toSendState)},this,changeQuickRedirect,false,18614,new Class[]{String.class,int.class,int.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.updateMessageListSendState(userId,fromSendState,toSendState);
    }

    @Override
    public boolean updateMessageReadStateById(String messageId, boolean isRead) {
         // Sets the read flag of one message by id, using the same Byte encoding of the boolean
         // for the proxy.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{messageId,new Byte(isRead ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,18615,new Class[]{String.class,boolean.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.updateMessageReadStateById(messageId,isRead);
    }

    @Override
    public boolean updateMessageListReadStateByUserId(String userId, String otherId, boolean isRead) {
         // Read-state update for the conversation between userId and otherId.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,otherId,new Byte(isRead ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,18613,new Class[]{String.class,String.class,boolean.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.updateMessageListReadStateByUserId(userId,otherId,isRead);
    }

    @Override
    public void updataUserMessageReaded(String userId) {
         // Marks the user's messages as read; void, so a missing handler goes unnoticed.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18681,new Class[]{String.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatMessageHandler==null){
            return;
        }
        mChatMessageHandler.updataUserMessageReaded(userId);
    }

    @Override
    public boolean deleteMessageList(String userId) {
         // Deletes the message list for userId; false without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18616,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.deleteMessageList(userId);
    }

    @Override
    public boolean deleteMessageListByType(String userId, String type) {
         // Deletes messages for userId that match the given type string.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,type},this,changeQuickRedirect,false,18617,new Class[]{String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.deleteMessageListByType(userId,type);
    }

    @Override
    public boolean deleteChatMessageById(String id) {
         // Deletes one chat message by its string id.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id},this,changeQuickRedirect,false,18618,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mChatMessageHandler==null){
            return false;
        }
        return mChatMessageHandler.deleteChatMessageById(id);
    }

    @Override
    public void updateUnreadMsgCount(String uid, String GroupId, int unreadCount) {
         // Stores unreadCount for the uid and GroupId pair through the chat-message handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid,GroupId,new Integer(unreadCount)},this,changeQuickRedirect,false,18619,new Class[]{String.class,String.class,int.class},Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mChatMessageHandler==null){
            return;
        }
        mChatMessageHandler.updateUnreadMsgCount(uid,GroupId,unreadCount);
    }

    @Override
    public int findUnreadMsgCount(String uid, String GroupId) {
         // Reads back the count for the same uid and GroupId pair, or 0 without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid,GroupId},this,changeQuickRedirect,false,18620,new Class[]{String.class,String.class},Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        if(mChatMessageHandler==null){
            return 0;
        }
        return mChatMessageHandler.findUnreadMsgCount(uid,GroupId);
    }

    /**************************************************************WORD********************************************************************************************/

    @Override
    public boolean saveOrUpdateWordList(List<Word> list) {
         // Saves a list of words through the word handler; false when it is absent.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18621,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mWordHandler==null){
            return false;
        }
        return mWordHandler.saveOrUpdateWordList(list);
    }

    @Override
    public boolean saveOrUpdateWord(Word word) {
         // Single-word save or update, forwarded unchanged.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{word},this,changeQuickRedirect,false,18622,new Class[]{Word.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mWordHandler==null){
            return false;
        }
        return mWordHandler.saveOrUpdateWord(word);
    }

    @Override
    public boolean deleteByWordName(String word, String userId) {
         // Deletes by word text scoped to userId; the argument order is word first, then userId.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{word,userId},this,changeQuickRedirect,false,18624,new Class[]{String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mWordHandler==null){
            return false;
        }
        return mWordHandler.deleteByWordName(word,userId);
    }

    @Override
    public boolean deleteWordList(List<Word> list) {
         // Deletes all listed words through the handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18654,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mWordHandler==null){
            return false;
        }
        return mWordHandler.deleteWordList(list);
    }

    @Override
    public List<Word> findAllWordListByWordName(String userId, String word) {
         // The argument order flips to userId first, then word, for this lookup.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,word},this,changeQuickRedirect,false,18623,new Class[]{String.class,String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mWordHandler==null){
            return null;
        }
        return mWordHandler.findAllWordListByWordName(userId,word);
    }
    @Override
    public List<Word> findAllWordListByUploadStatu(String userId, String status) {
         // Filters the user's words by the status string given.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,status},this,changeQuickRedirect,false,18625,new Class[]{String.class,String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mWordHandler==null){
            return null;
        }
        return mWordHandler.findAllWordListByUploadStatu(userId,status);
    }
    @Override
    public List<Word> findAllWordListById(String userId) {
         // Returns all words for userId, or null without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18626,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mWordHandler==null){
            return null;
        }
        return mWordHandler.findAllWordListById(userId);
    }


    /**************************************************************DRAFTBOXCOURSEHETTER********************************************************************************************/
    @Override
    public boolean saveOrUpdateDraftBoxCourseList(List<DraftBoxCourse> list) {
         // Saves a list of draft-box courses through the draft-box handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18596,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mDraftBoxCourseHandler==null){
            return false;
        }
        return mDraftBoxCourseHandler.saveOrUpdateDraftBoxCourseList(list);
    }

    @Override
    public boolean saveOrUpdateDraftBoxCourse(DraftBoxCourse draftBoxCourse) {
         // Saves one draft-box course. The columns that onUpgrade adds to draftbox_course from
         // version 7 onward must exist for the handler's writes to fit the table.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{draftBoxCourse},this,changeQuickRedirect,false,18601,new Class[]{DraftBoxCourse.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mDraftBoxCourseHandler==null){
            return false;
        }
        return mDraftBoxCourseHandler.saveOrUpdateDraftBoxCourse(draftBoxCourse);
    }

    @Override
    public boolean deleteDraftBoxCourseList(List<DraftBoxCourse> list) {
         // Deletes the listed draft-box courses; false without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18600,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mDraftBoxCourseHandler==null){
            return false;
        }
        return mDraftBoxCourseHandler.deleteDraftBoxCourseList(list);
    }

    @Override
    public List<DraftBoxCourse> findAllDraftBoxCourseList() {
         // Returns every draft-box course the handler lists, or null without a handler; unlike
         // most queries here it takes no user id.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18597,new Class[0],List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mDraftBoxCourseHandler==null){
            return null;
        }
        return mDraftBoxCourseHandler.findAllDraftBoxCourseList();
    }

    @Override
    public DraftBoxCourse findDraftBoxCourseByCourseId(String courseId) {
         // Single draft lookup by courseId, returning null both without a handler and when none
         // matches.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{courseId},this,changeQuickRedirect,false,18598,new Class[]{String.class},DraftBoxCourse.class);
        if(proxyResult.isSupported){
            return (DraftBoxCourse)proxyResult.result;
        }
        if(mDraftBoxCourseHandler==null){
            return null;
        }
        return mDraftBoxCourseHandler.findDraftBoxCourseByCourseId(courseId);
    }

    @Override
    public boolean deleteDraftBoxCourseByCourseId(String courseId) {
         // Deletes the draft for courseId through the handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{courseId},this,changeQuickRedirect,false,18599,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mDraftBoxCourseHandler==null){
            return false;
        }
        return mDraftBoxCourseHandler.deleteDraftBoxCourseByCourseId(courseId);
    }

    @Override
    public long getCountDraftBoxCourse() {
         // Draft count, or 0 when the draft-box handler is null.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18603,new Class[0],Long.TYPE);
        if(proxyResult.isSupported){
            return ((Long)proxyResult.result).longValue();
        }
        if(mDraftBoxCourseHandler==null){
            return 0l;
        }
        return mDraftBoxCourseHandler.getCountDraftBoxCourse();
    }

    @Override
    public void dropTableDraftBoxCourse() {
         // Drops the draft-box table through the handler; this is a no-op without one.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18602,new Class[0],Void.TYPE);
        if(proxyResult.isSupported){
            return;
        }
        if(mDraftBoxCourseHandler==null){
            return;
        }
        mDraftBoxCourseHandler.dropTableDraftBoxCourse();
    }


    /**************************************************************SearchUSER********************************************************************************************/

    @Override
    public boolean saveOrUpdateSearchUserHistoryList(List<SearchUserHistory> list) {
         // Batch save of user-search history through the search-user history handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18699,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchUserHistoryHandler==null){
            return false;
        }
        return mSearchUserHistoryHandler.saveOrUpdateSearchUserHistoryList(list);
    }

    @Override
    public boolean saveOrUpdateSearchUserHistory(SearchUserHistory searchUserHistory) {
         // Single save for the general user-search history type.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchUserHistory},this,changeQuickRedirect,false,18700,new Class[]{SearchUserHistory.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchUserHistoryHandler==null){
            return false;
        }
        return mSearchUserHistoryHandler.saveOrUpdateSearchUserHistory(searchUserHistory);
    }

    @Override
    public boolean saveOrUpdateSearchTeacherHistory(SearchTeacherHistory searchTeacherHistory) {
         // Teacher search entries use their own SearchTeacherHistory type but go through the same
         // handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchTeacherHistory},this,changeQuickRedirect,false,18701,new Class[]{SearchTeacherHistory.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchUserHistoryHandler==null){
            return false;
        }
        return mSearchUserHistoryHandler.saveOrUpdateSearchTeacherHistory(searchTeacherHistory);
    }

    @Override
    public boolean deleteBySearchUserHistoryNotTeacherName(String name, String userId) {
         // Deletes a non-teacher entry by name for userId.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name,userId},this,changeQuickRedirect,false,18706,new Class[]{String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchUserHistoryHandler==null){
            return false;
        }
        return mSearchUserHistoryHandler.deleteBySearchUserHistoryNotTeacherName(name,userId);
    }

    @Override
    public boolean deleteBySearchUserHistoryTeacherName(String name, String userId) {
         // Teacher counterpart of the delete above, with the same name and userId arguments.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name,userId},this,changeQuickRedirect,false,18707,new Class[]{String.class,String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchUserHistoryHandler==null){
            return false;
        }
        return mSearchUserHistoryHandler.deleteBySearchUserHistoryTeacherName(name,userId);
    }

    @Override
    public boolean deleteSearchUserHistoryList(List<SearchUserHistory> list) {
         // Deletes the listed user-search entries through the handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,18708,new Class[]{List.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(mSearchUserHistoryHandler==null){
            return false;
        }
        return mSearchUserHistoryHandler.deleteSearchUserHistoryList(list);
    }

    @Override
    public List<SearchTeacherHistory> findAllSearchTeacherHistoryListByIdDescTime(String userId) {
         // Returns teacher search history for userId as SearchTeacherHistory objects, or null
         // without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18702,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mSearchUserHistoryHandler==null){
            return null;
        }
        return mSearchUserHistoryHandler.findAllSearchTeacherHistoryListByIdDescTime(userId);
    }

    @Override
    public List<SearchUserHistory> findAllSearchUserHistoryTeacherListByIdDescTime(String userId) {
         // Returns SearchUserHistory rows for the teacher side, a different entity type from the
         // query above.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18705,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mSearchUserHistoryHandler==null){
            return null;
        }
        return mSearchUserHistoryHandler.findAllSearchUserHistoryTeacherListByIdDescTime(userId);
    }

    @Override
    public List<SearchUserHistory> findAllSearchUserHistoryNotTeacherListByIdDescTime(String userId) {
         // Non-teacher user-search history for userId, or null without a handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18704,new Class[]{String.class},List.class);
        if(proxyResult.isSupported){
            return (List)proxyResult.result;
        }
        if(mSearchUserHistoryHandler==null){
            return null;
        }
        return mSearchUserHistoryHandler.findAllSearchUserHistoryNotTeacherListByIdDescTime(userId);
    }

    @Override
    public SearchTeacherHistory findTeacherHistory(String userId, String name) {
         // Looks up one teacher history entry for userId and name through the search-user history
         // handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId,name},this,changeQuickRedirect,false,18711,new Class[]{String.class,String.class},SearchTeacherHistory.class);
        if(proxyResult.isSupported){
            return (SearchTeacherHistory)proxyResult.result;
        }
        return mSearchUserHistoryHandler.findTeacherHistory(userId,name);
    }

    @Override
    public boolean cleanSearchUserHistoryTeacherTable(String userId) {
         // Clears the teacher rows of the user-search history for userId through the handler.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18710,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        return mSearchUserHistoryHandler.cleanSearchUserHistoryTeacherTable(userId);
    }

    @Override
    public boolean cleanSearchUserHistoryNotTeacherTable(String userId) {
         // Clears the non-teacher rows of the user-search history for userId.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18709,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        return mSearchUserHistoryHandler.cleanSearchUserHistoryNotTeacherTable(userId);
    }

    @Override
    public boolean cleanSearchTeacherHistoryTeacherTable(String userId) {
         // Clears the teacher table kept in the separate SearchTeacherHistory type for userId.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false,18703,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        return mSearchUserHistoryHandler.cleanSearchTeacherHistoryTeacherTable(userId);
    }
}
