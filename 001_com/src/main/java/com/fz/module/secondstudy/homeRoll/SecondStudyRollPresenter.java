/*
 * Feeds course batches to the roll view and runs the grading engine whose results it forwards.
 * loadCourses fetches ten courses starting at the saved progress index, and each loadMoreCourses
 * call fetches the next ten. Both append through view.appendCourses and share the loading and
 * noMoreData flags. saveProgress writes the index to resume from, and unsubscribe disposes pending
 * requests and tears down the engine. The constructor registers with the view and injects the two
 * services that initGradeEngine uses.
 */
package com.fz.module.secondstudy.homeRoll;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.SecondPreference;
import com.fz.module.secondstudy.common.schedulers.BaseSchedulerProvider;
import com.fz.module.secondstudy.data.Response;
import com.fz.module.secondstudy.data.ResponseObserver;
import com.fz.module.secondstudy.data.source.SecondStudyRepository;
import com.fz.module.secondstudy.home.SecondStudyCourse;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.UserService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SecondStudyRollPresenter implements SecondStudyRollContract.Presenter {
    private static final String TAG = SecondStudyRollPresenter.class.getSimpleName();
    private SecondStudyRollContract.View view;

    /**
     * Set by unsubscribe and checked in the engine's result listener, so results arriving after
     * unsubscribe are not forwarded to the view.
     */
    private boolean unsubscribed;

    /**
     * Holds every request subscription so unsubscribe can dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private SecondStudyRepository repository;

    private BaseSchedulerProvider schedulerProvider;

    private String categoryId;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;

    private GradeEngine gradeEngine;

    /**
     * page is the start index read from saved progress; requestedPage is the start index of the
     * latest batch, advanced by ten per load-more.
     */
    private int page;
    private boolean loading;
    private boolean noMoreData;
    private int requestedPage;

    @Override
    public GradeEngine getGradeEngine(){
        return gradeEngine;
    }

    SecondStudyRollPresenter(SecondStudyRollContract.View view,
                             SecondStudyRepository repository,
                             BaseSchedulerProvider schedulerProvider, String categoryId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.categoryId = categoryId;
        // The view gets this presenter before Router injects the service fields, which only
        // initGradeEngine reads later.
        view.setPresenter(this);
        Router.getInstance().inject(this);
    }

    /**
     * Example: with page 21 and the pager on position 3, the saved index is 3 + 21 + 1 = 25; if
     * loadCourses never ran, page is 0 and the index is position + 1.
     */
    public void saveProgress(int position, boolean isLast){
        // Start over from the first course once the last one has been reached
        if(noMoreData && isLast)
            SecondPreference.getInstance().saveLastCourseIndex(1);
        else
            SecondPreference.getInstance().saveLastCourseIndex(position + page + 1);
    }

    public void loadMoreCourses(){
        // A request in flight or an earlier empty batch stops further requests.
        if(loading || noMoreData)
            return;
        // Advances by the batch size first: after loadCourses from index 1, the first load-more
        // asks for index 11.
        requestedPage += 10;
        loading = true;
        repository.getCourseList(requestedPage, 10, categoryId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(new ResponseObserver<Response<List<SecondStudyCourse>>>() {
                    @Override
                    public void onData(Response<List<SecondStudyCourse>> data) {
                        // An empty or missing list marks the end, so later last-page selections
                        // stop requesting; a non-empty one clears the mark.
                        loading = false;
                        if(FZUtils.isNotEmpty(data.data)){
                           view.appendCourses(data.data);
                            noMoreData = false;
                        } else
                            noMoreData = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing the flag on error lets the next last-page selection retry.
                        // requestedPage is stepped back so the retry asks for the same batch.
                        requestedPage -= 10;
                        loading = false;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    public void loadCourses(){
        // A saved index of 0 is treated as 1, and requestedPage is reset to it even if the load
        // below is skipped because one is already running.
        page = SecondPreference.getInstance().getLastCourseIndex();
        if(page == 0)
            page = 1;
        requestedPage = page;
        if(loading)
            return;
        loading = true;
        repository.getCourseList(page, 10, categoryId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(new ResponseObserver<Response<List<SecondStudyCourse>>>() {
                    @Override
                    public void onData(Response<List<SecondStudyCourse>> data) {
                        loading = false;
                        if(FZUtils.isNotEmpty(data.data)){
                            view.appendCourses(data.data);
                            noMoreData = false;
                        } else
                            noMoreData = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading = false;
                    }

                    @Override
                    public void onSubscribe(Disposable d){
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
        // clear disposes pending requests so their callbacks stop, and the container still accepts
        // new additions.
        disposables.clear();
        // gradeEngine stays null for non-VIP users or before initGradeEngine runs.
        if(gradeEngine != null){
            gradeEngine.stop();
            gradeEngine.destroy();
        }
    }

    private boolean engineStarted;
    public void initGradeEngine(){
        // Runs only for VIP users and only until an init succeeds. A failed init leaves
        // engineStarted false, so the next call, such as from onResume, creates a fresh engine.
        if(mUserService.isVip() && !engineStarted) {
            gradeEngine= GradeEngineFactory.createGradeEngine(2);
            GradeConfig config = new GradeConfig.Builder()
                    .setAppKey(mAppConstantsService.getAppName())
                    .setSecretKey(mAppConstantsService.getBuildType())
                    .setDebug(false)
                    .setCoreType(1)
                    .setUserId(mUserService.getUid())
                    .build();
            engineStarted = gradeEngine.init(view.getContext(), config);
            // The listener is attached only when init reports success.
            if(engineStarted){
                gradeEngine.setResultListener(new GradeEngine.ResultListener() {
                    @Override
                    public void onError(int requestId, String errorMsg, int errorId) {
                        // Engine errors are only logged; the view is not told.
                        FZLogger.error(TAG, errorMsg);
                    }

                    @Override
                    public void onResult(GradeResult gradeResult, int requestId) {
                        if(gradeResult != null && !unsubscribed){
                            view.showGradeResult(gradeResult);
                        }
                    }
                });
            }
        }
    }
}
