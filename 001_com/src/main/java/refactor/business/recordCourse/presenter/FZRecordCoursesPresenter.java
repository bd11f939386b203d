/*
 * Fills a course list in one of two modes chosen by the constructor. In category mode, it pages
 * courses of mCateId through loadData. In detail mode, it shows videos handed over by the detail
 * page without any request. subscribe picks the mode and defers to the base class only for
 * category mode. loadData turns each page into a list of FZICourseVideo for success.
 */
package refactor.business.recordCourse.presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.recordCourse.contract.FZRecordCoursesContract;
import refactor.business.recordCourse.model.RecordCourseModel;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourseVideo;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

public class FZRecordCoursesPresenter extends FZListDataPresenter<FZRecordCoursesContract.CoursesView, RecordCourseModel, FZICourseVideo> implements FZRecordCoursesContract.IPresenter {

    int mCateId;
    /**
     * True only when built from a video list. The view reads it through isIntentByDetail.
     */
    boolean isIntentByDetail;
    /**
     * Null in category mode, so it is read only when isIntentByDetail is true.
     */
    ArrayList<FZRecordCourseVideo> mVideos;

    public FZRecordCoursesPresenter(FZRecordCoursesContract.CoursesView view, int cateId) {
        super(view, new RecordCourseModel());
        mCateId = cateId;
    }

    public FZRecordCoursesPresenter(FZRecordCoursesContract.CoursesView view, ArrayList<FZRecordCourseVideo> videos) {
        super(view, new RecordCourseModel());
        isIntentByDetail = true;
        mVideos = videos;
    }

    @Override
    public void subscribe() {
        if (isIntentByDetail) {
            // videos were handed over by the detail page, no request needed
            getDataList().clear();
            getDataList().addAll(mVideos);

            // The view call is posted to the main looper and runs 800 ms after subscribe, with
            // showList(false).
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showList(false);
                }
            }, 800);
        } else {
            super.subscribe();
        }
    }

    @Override
    public void loadData() {
        // Every page asks for the category id as text with null and 1 as the fixed other
        // arguments. Only start and rows change between pages.
        subscriptions.add(RequestHelper.request(model.getCourses(mCateId + "", null, 1, start, rows), new ResponseCallback<FZResponse<List<FZRecordCourse>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZRecordCourse>> response) {
                super.onSuccess(response);
                List<FZICourseVideo> list = new ArrayList<>();
                // A null or empty page still reaches success, as an empty list.
                if (response.data != null && response.data.size() > 0) {
                    list.addAll(response.data);
                }
                success(list);
            }

            @Override
            public void onFail(String msg) {
                fail(msg);
            }
        }));
    }

    @Override
    public boolean isIntentByDetail() {
        return isIntentByDetail;
    }
}
