/*
 * Registers the light-lesson module as a routable service and acts as its entry point for other
 * modules. init has to run first: it fills the user and track fields, shows a toast naming any
 * required service path that cannot be resolved, opens the Room database with its migration chain,
 * hands the DAOs to the local data source, and prepares the repository and scheduler provider. The
 * other methods either forward to LightLessonRouter screens, post events on the default EventBus,
 * or build the purchased-course fragment with its presenter. Every method except setAudioEnabled
 * first lets the patch proxy take over the call.
 */
package com.fz.module.lightlesson;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.module.lightlesson.common.event.EventRefreshMoreLightLesson;
import com.fz.module.lightlesson.common.event.EventReportDubData;
import com.fz.module.lightlesson.data.source.local.AppDatabase;
import com.fz.module.lightlesson.data.source.local.LightLessonLocalDataSource;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.purchasedList.PurchasedLightCourseFragment;
import com.fz.module.lightlesson.purchasedList.PurchasedLightCoursePresenter;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/serviceLightLesson/lightLesson")
public class LightLessonServiceImpl implements LightLessonService {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by the generated syringe from this router path; checkServices treats null as an
     * unregistered service.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Assigned the same way as mTrackService; a null value here is reported by checkServices.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Collects every unavailable required service path into one list, each entry followed by '+',
     * and shows it in a long toast; an empty list shows nothing. User and track are judged by
     * their injected fields, the other four by a fresh router lookup. Example: with only the net
     * and track services missing, the text ends in /serviceNet/net+/serviceTrack/track+.
     */
    private void checkServices(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7486, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        if (mUserService == null) {
            sb.append("/serviceUser/user").append("+");
        }

        if (Router.getInstance().navigateByPath("/serviceNet/net") == null) {
            sb.append("/serviceNet/net").append("+");
        }

        if (mTrackService == null) {
            sb.append("/serviceTrack/track").append("+");
        }

        if (Router.getInstance().navigateByPath("/serviceHttpCache/httpCache") == null) {
            sb.append("/serviceHttpCache/httpCache").append("+");
        }

        if (Router.getInstance().navigateByPath("/serviceConstants/constants") == null) {
            sb.append("/serviceConstants/constants").append("+");
        }

        if (Router.getInstance().navigateByPath("/dependenceLightLesson/lightLesson") == null) {
            sb.append("/dependenceLightLesson/lightLesson").append("+");
        }

        if (sb.length() > 0) {
            Toast.makeText(context, "未实现服务：" + sb.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7485, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.d("--------- LightLessonServiceImpl init ---------");
        // checkServices reads the injected fields, so injection must come before it; otherwise
        // user and track would always be listed as missing.
        Router.getInstance().inject(this);
        checkServices(context);
        // The database is opened and its DAOs handed to the local data source before the
        // repository is requested.
        initDatabase(context);
        // Neither return value is kept here.
        DataInjection.provideRepository();
        DataInjection.provideSchedulerProvider();
    }

    /**
     * Builds the Room database with migrations from version 1 up to 4. It then passes the three
     * DAOs to the local data source singleton and initializes LightLessonSp with the context.
     */
    private void initDatabase(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7487, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Room chains these by version, so a file at version 1 runs 1->2, 2->3 and 3->4 in order.
        // A gap in the chain makes Room fail to open an older file.
        Migration migration1 = new Migration(1, 2) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void migrate(SupportSQLiteDatabase database) {
                if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 7501, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // DEFAULT 0 is required with NOT NULL so that existing rows get a value when the
                // column is added.
                database.execSQL("ALTER TABLE LightLessonExercise  ADD COLUMN record_len INTEGER NOT NULL DEFAULT 0");
            }
        };
        Migration migration2 = new Migration(2, 3) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void migrate(SupportSQLiteDatabase database) {
                if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 7502, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The columns must match what the CourseIntroduce entity expects, because Room
                // validates the schema after migrating.
                database.execSQL("CREATE TABLE CourseIntroduce(" +
                        "id INTEGER NOT NULL," +
                        "uid TEXT," +
                        "course_id TEXT," +
                        "is_video_complete INTEGER NOT NULL," +
                        "is_add_teacher_complete INTEGER NOT NULL," +
                        "is_explain_complete INTEGER NOT NULL," +
                        "PRIMARY KEY(id))");
            }
        };

        Migration migration3 = new Migration(3, 4) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void migrate(SupportSQLiteDatabase database) {
                if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 7503, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                database.execSQL("ALTER TABLE LightLessonExercise  ADD COLUMN candy_num INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE LightLessonExercise  ADD COLUMN speaking_outputs INTEGER NOT NULL DEFAULT 0");
                // report_data is nullable, so unlike the two integer columns it needs no default.
                database.execSQL("ALTER TABLE LightLessonDetail  ADD COLUMN report_data TEXT");
            }
        };

        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "ModuleLightLesson.db");
        builder.addMigrations(migration1);
        builder.addMigrations(migration2);
        builder.addMigrations(migration3);

        // Without this, Room throws when a query runs on the main thread.
        builder.allowMainThreadQueries();
        AppDatabase database = builder.build();

        // The DAOs are passed in setDaos's order: exercise, detail, then course introduce.
        LightLessonLocalDataSource.getInstance().setDaos(database.getLightLessonExerciseDao(), database.getLightLessonDetailDao(), database.getCourseIntroduceDao());

        LightLessonSp.getInstance().init(context);

    }

    /**
     * Builds the purchased-course fragment from intent and bundle, then creates a presenter for it
     * with the shared repository and scheduler provider; type goes only to the presenter. If a
     * patch handles the call, the patch's fragment is returned instead.
     */
    @Override
    public Fragment createFragment(String intent, String bundle, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, bundle, type}, this, changeQuickRedirect, false, 7494, new Class[]{String.class, String.class, String.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PurchasedLightCourseFragment fragment = PurchasedLightCourseFragment.newInstance(intent, bundle);
        new PurchasedLightCoursePresenter(fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), type);
        return fragment;
    }

    /**
     * Opens no screen itself; it posts an EventReportDubData for subscribers to handle.
     */
    @Override
    public void startLesson(String lessonId, String courseId, String subId, int lessonIndex, int lessonCount, String lessonTitle, int exerciseScore, int exerciseCandy) {
        if (PatchProxy.proxy(new Object[]{lessonId, courseId, subId, lessonIndex, lessonCount, lessonTitle, exerciseScore, exerciseCandy}, this, changeQuickRedirect, false, 7488, new Class[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The event constructor takes lessonTitle before lessonIndex, which differs from this
        // method's parameter order.
        EventBus.getDefault().post(new EventReportDubData(lessonId, courseId, subId,
                lessonTitle, lessonIndex, lessonCount, exerciseScore, exerciseCandy));
    }

    /**
     * Forwards to LightLessonRouter.openMore with the arguments in the same order.
     */
    @Override
    public void openRecord(String courseId, String lessonId, String levelId) {
        if (PatchProxy.proxy(new Object[]{courseId, lessonId, levelId}, this, changeQuickRedirect, false, 7489, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LightLessonRouter.openMore(courseId, lessonId, levelId);
    }


    @Override
    public void openCourseList(String courseId, String levelId) {
        if (PatchProxy.proxy(new Object[]{courseId, levelId}, this, changeQuickRedirect, false, 7490, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LightLessonRouter.openLessonIntroduce(courseId, levelId);
    }

    @Override
    public void openResult(String courseId, String levelId, String unitId) {
        if (PatchProxy.proxy(new Object[]{courseId, levelId, unitId}, this, changeQuickRedirect, false, 7491, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LightLessonRouter.openMain(courseId, unitId);
    }

    /**
     * Posts a field-less EventRefreshMoreLightLesson; any subscriber to that type reacts to it.
     */
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new EventRefreshMoreLightLesson());
    }

    @Override
    public void openLessonDetail(String lessonId, String enterSource) {
        if (PatchProxy.proxy(new Object[]{lessonId, enterSource}, this, changeQuickRedirect, false, 7492, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LightLessonRouter.openPrepare(lessonId, enterSource);
    }

    @Override
    public void startPlayback(String nativeLessonId, boolean onlyWatch, String nativeCourse) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false, while its
        // declared type stays boolean.
        if (PatchProxy.proxy(new Object[]{nativeLessonId, new Byte(onlyWatch ? (byte) 1 : (byte) 0), nativeCourse}, this, changeQuickRedirect, false, 7498, new Class[]{String.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LightLessonRouter.openMyCreation(nativeLessonId, onlyWatch, nativeCourse);
    }

    /**
     * All five ids pass unchanged to openMainWithLevel.
     */
    @Override
    public void startReview(String mainLevelId, String selectedLessonId, String courseId, String unitType, String initTabType) {
        if (PatchProxy.proxy(new Object[]{mainLevelId, selectedLessonId, courseId, unitType, initTabType}, this, changeQuickRedirect, false, 7499, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LightLessonRouter.openMainWithLevel(mainLevelId, selectedLessonId, courseId, unitType, initTabType);
    }

    /**
     * Writes a static flag on LightLessonConfig, so the value is shared across the whole process.
     * Unlike the other methods, it has no patch-proxy check.
     */
    @Override
    public void setAudioEnabled(boolean enabled) {
        LightLessonConfig.enabled = enabled;
    }
}
