/*
 * Implements the main course service that other modules look up through ARouter at
 * /serviceMainCourse/mainCourse. init builds the Room database, hands its two DAOs to the
 * MainCourseLocalDataSource singleton and initialises MainCourseSp, then shows a toast naming any
 * required services that are not registered. Most open methods forward to MainCourseRouter, some
 * with fixed values filled in. The fragment getters build a fresh fragment and presenter from
 * DataInjection on each call. setMyMainCourseListener queries the repository on the io scheduler
 * and reports a single visibility flag on the main thread.
 */
package com.fz.module.maincourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.event.EventQuestionnaireComplete;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.entity.MyMainCourseEntity;
import com.fz.module.maincourse.data.source.local.AppDatabase;
import com.fz.module.maincourse.data.source.local.MainCourseLocalDataSource;
import com.fz.module.maincourse.data.source.local.MainCourseSp;
import com.fz.module.maincourse.purchasedList.PurchasedMainCourseFragment;
import com.fz.module.maincourse.purchasedList.PurchasedMainCoursePresenter;
import com.fz.module.maincourse.searchMainCourse.SearchMainCourseContract;
import com.fz.module.maincourse.searchMainCourse.SearchMainCourseFragment;
import com.fz.module.maincourse.searchMainCourse.SearchMainCoursePresenter;
import com.fz.module.maincourse.service.IMyMainCourse;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.maincourse.service.MyMainCourseListener;
import com.fz.module.maincourse.service.SearchFragment;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this class under the service path with ARouter, which is how callers obtain it.
 */
@Route(path = "/serviceMainCourse/mainCourse")
public class MainCourseServiceImpl implements MainCourseService {
    /**
     * Patch hook for the methods of this class; each anonymous class below declares its own field
     * of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called once to prepare the module before its screens use local storage.
     */
    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11023, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.d("--------- MainCourseServiceImpl init ---------");

        // Storage is set up before the dependency check, and the check only shows a toast, so init
        // never stops early because a service is missing.
        setupDatabase(context);
        checkMissingServices(context);
    }

    /**
     * Forwards all three arguments unchanged to the more-courses list.
     */
    @Override
    public void openCourseList(String categoryId, String secondCategoryId, String title) {
        if (PatchProxy.proxy(new Object[]{categoryId, secondCategoryId, title}, this, changeQuickRedirect, false, 11028, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        MainCourseRouter.openMoreMainCourse(categoryId, secondCategoryId, title);
    }

    /**
     * Opens the course detail screen without a unit id.
     */
    @Override
    public void openCourseById(String mainCourseId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId}, this, changeQuickRedirect, false, 11026, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MainCourseRouter.openMainCourseDetail(mainCourseId);
    }

    /**
     * Leads to the introduce screen, not to a separate purchase route.
     */
    @Override
    public void openCoursePurchase(String mainCourseId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId}, this, changeQuickRedirect, false, 11029, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MainCourseRouter.openIntroduce(mainCourseId);
    }

    /**
     * Shows the purchased course list for the given category.
     */
    @Override
    public void openCourseSummary(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 11031, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MainCourseRouter.openPurchasedList(categoryId);
    }

    /**
     * Starting a course opens the video question screen for the given lesson.
     */
    @Override
    public void startMainCourse(String mainCourseId, String unitId, String lessonId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId, lessonId}, this, changeQuickRedirect, false, 11040, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // openVideoQuestion takes lessonId first, so the order is changed here; passing them in
        // this method's order would send each id under the wrong extra key.
        MainCourseRouter.openVideoQuestion(lessonId, mainCourseId, unitId);
    }

    @Override
    public void openCourseDetail(String mainCourseId, String unitId, String lessonId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId, lessonId}, this, changeQuickRedirect, false, 11038, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills in values the router needs but this interface does not take: type 0, isPay true
        // and an empty cover.
        MainCourseRouter.openLessonTest(mainCourseId, unitId, lessonId, 0, true, "");
    }

    @Override
    public void openStudyPlan(String mainCourseId, String unitId, String lessonId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId, lessonId}, this, changeQuickRedirect, false, 11039, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the lesson video with an empty cover, type 0, isSee false and isPay true.
        MainCourseRouter.openLessonVideo(mainCourseId, unitId, lessonId, "", 0, false, true);
    }

    @Override
    public void openStudyCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts an event on the default EventBus instead of navigating; any subscriber to
        // EventQuestionnaireComplete reacts, and with no subscriber nothing opens.
        EventBus.getDefault().post(new EventQuestionnaireComplete());
    }

    @Override
    public void openCourseCatalog(String lessonCourseId) {
        if (PatchProxy.proxy(new Object[]{lessonCourseId}, this, changeQuickRedirect, false, 11043, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MainCourseRouter.openLessonCourseJump(lessonCourseId);
    }

    /**
     * Writes the static MainCourseConfig.enabled flag directly, with no patch check, so every
     * reader of that flag sees the new value.
     */
    @Override
    public void setCourseVisible(boolean visible) {
        MainCourseConfig.enabled = visible;
    }

    @Override
    public Fragment getCourseFragment(String categoryId, String secondCategoryId, String type) {
        // Non-void methods read PatchProxyResult, and when a patch handles the call its result
        // field is cast and returned in place of a new fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{categoryId, secondCategoryId, type}, this, changeQuickRedirect, false, 11033, new Class[]{String.class, String.class, String.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Each call makes a new fragment; the presenter is built with it, the repository and
        // schedulers from DataInjection and the type string, and this class keeps no reference to
        // it.
        PurchasedMainCourseFragment toActivity = PurchasedMainCourseFragment.newInstance(categoryId, secondCategoryId);
        new PurchasedMainCoursePresenter(toActivity, DataInjection
                .provideRepository(), DataInjection.provideSchedulerProvider(), type);
        return toActivity;
    }

    @Override
    public SearchFragment getSearchFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11034, new Class[0], SearchFragment.class);
        if (result.isSupported) {
            return (SearchFragment) result.result;
        }
        // Builds a new fragment and presenter on every call; the anonymous wrapper below captures
        // both.
        SearchMainCourseFragment toActivity = new SearchMainCourseFragment();
        SearchMainCourseContract.Presenter presenter = new SearchMainCoursePresenter(toActivity, DataInjection
                .provideRepository(), DataInjection.provideSchedulerProvider());
        // Callers get the fragment and reach the presenter only through this wrapper, whose
        // setKeyword, search and setResultCallback all forward to the captured presenter.
        SearchFragment fragment = new SearchFragment() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment getFragment() {
                return toActivity;
            }

            @Override
            public void setKeyword(String keyword) {
                if (PatchProxy
                        .proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 11045, new Class[]{String
                                .class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.setKeyword(keyword);
            }

            @Override
            public void search(String keyword) {
                if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 11046, new Class[]{String
                        .class}, Void
                        .TYPE).isSupported) {
                    return;
                }
                presenter.search(keyword);
            }

            @Override
            public void setResultCallback(SearchFragment.ResultCallback callback) {
                if (PatchProxy
                        .proxy(new Object[]{callback}, this, changeQuickRedirect, false, 11047, new Class[]{SearchFragment.ResultCallback
                                .class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.setResultCallback(callback);
            }
        };
        return fragment;
    }

    @Override
    @Deprecated
    public void openMainCourse(String categoryId, String title) {
        // Forwards with an empty secondCategoryId, so only the category and title narrow the list.
        MainCourseRouter.openMoreMainCourse(categoryId, "", title);
    }

    @Override
    public void openMyMainCourse(Activity context, int requestCode) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(requestCode)}, this, changeQuickRedirect, false, 11032, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the caller's activity and request code through unchanged, so the result returns
        // to that activity.
        MainCourseRouter.openMyMainCourse(context, requestCode);
    }

    @Override
    public List<IMyMainCourse> getMyMainCourses(Intent intent) {
        // A supported patch result is returned as a raw List.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 11035, new Class[]{Intent.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Reads a Serializable extra under key_my_main_course and casts it to a raw List; both a
        // null intent and an intent without that extra give null.
        if (intent != null) {
            return (List) intent.getSerializableExtra("key_my_main_course");
        }
        return null;
    }

    @Override
    public void setMyMainCourseListener(final MyMainCourseListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 11036, new Class[]{MyMainCourseListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Looks up the user service at call time, and if it is not registered the listener is
        // never called.
        UserService userService = (UserService) Router.getInstance().getService("/serviceUser/user");
        if (userService != null) {
            // Queries with the user's uid and the arguments 0 and 10, runs on the io scheduler and
            // observes on the main thread, so the listener is called on the main thread.
            DataInjection.provideRepository().getMyMainCourses(userService.getUid(), 0, 10).subscribeOn(DataInjection.provideSchedulerProvider().io()).observeOn(DataInjection.provideSchedulerProvider().mainThread()).subscribe(new SingleObserver<Response<List<MyMainCourseEntity>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(Response<List<MyMainCourseEntity>> listResponse) {
                    if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 11048, new Class[]{Response.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Reports whether the returned data holds any course. A response with null or
                    // empty data therefore reports false.
                    listener.onCourseVisibleChanged(!FZUtils.isEmpty(listResponse.data));
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11049, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Any error reports false, the same value as an empty result.
                    listener.onCourseVisibleChanged(false);
                }
            });
        }
    }

    /**
     * Opens the module database and hands its DAOs and a context to the module singletons.
     */
    private void setupDatabase(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11025, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Step from schema version 1 to 2; the new column is NOT NULL, so SQLite needs the DEFAULT
        // 0 to fill rows that already exist.
        Migration MIGRATION_1_2 = new Migration(1, 2) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void migrate(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 11044, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                db.execSQL("ALTER TABLE MainCourseLesson  ADD COLUMN video_position_max INTEGER NOT NULL DEFAULT 0");
            }
        };

        // Room opens ModuleMainCourse.db, and the registered step lets it upgrade a file written
        // at version 1 instead of failing on open.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "ModuleMainCourse.db");
        builder.addMigrations(MIGRATION_1_2);
        AppDatabase appDatabase = (AppDatabase) builder.build();

        // The two DAOs come from this database instance, so every init call builds a new database
        // and passes a new pair to the singleton.
        MainCourseLocalDataSource.getInstance().setDaos(appDatabase.getMainCourseLessonDao(), appDatabase.getMainCourseTestDao());
        MainCourseSp.getInstance().init(context);
    }

    /**
     * 检测所有依赖的服务
     */
    private void checkMissingServices(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11024, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Collects each missing path followed by "+"; if only the net and user services are
        // missing, the text becomes /serviceNet/net+/serviceUser/user+.
        StringBuilder builder = new StringBuilder();
        // Each check asks the router for the service by path, and a null answer counts as missing.
        if (Router.getInstance().getService("/serviceConstants/constants") == null) {
            builder.append("/serviceConstants/constants");
            builder.append("+");
        }
        if (Router.getInstance().getService("/serviceNet/net") == null) {
            builder.append("/serviceNet/net");
            builder.append("+");
        }
        if (Router.getInstance().getService("/serviceTrack/track") == null) {
            builder.append("/serviceTrack/track");
            builder.append("+");
        }
        if (Router.getInstance().getService("/serviceHttpCache/httpCache") == null) {
            builder.append("/serviceHttpCache/httpCache");
            builder.append("+");
        }
        if (Router.getInstance().getService("/serviceUser/user") == null) {
            builder.append("/serviceUser/user");
            builder.append("+");
        }
        if (Router.getInstance().getService("/serviceCompat/compat") == null) {
            builder.append("/serviceCompat/compat");
            builder.append("+");
        }
        // An empty builder means all six services resolved and no toast is shown; the check never
        // throws.
        if (builder.length() > 0) {
            Toast.makeText(context, "未实现服务：" + builder.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
