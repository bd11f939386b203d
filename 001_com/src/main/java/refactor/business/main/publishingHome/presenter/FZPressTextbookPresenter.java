/*
 * Serves a paged list of textbook albums filtered by grade and press, and the grade labels for
 * choosing a filter. getGrades builds the labels, indexOfGrade turns a label back into its number,
 * and setGrade stores that number, resets paging and reloads. loadData asks the model for one page
 * using grade, press, start and rows. It fills the shared dataList from the reply and tells the
 * view what happened.
 */
package refactor.business.main.publishingHome.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.publishingHome.contract.FZPressTextbookContract;
import refactor.business.main.publishingHome.view.FZPressTextbookFragment;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZPressTextbookPresenter extends FZListDataPresenter<FZPressTextbookFragment, FZMainModel, FZICourseVideo> implements FZPressTextbookContract.Presenter{

    /**
     * When non-empty, limits which grade labels getGrades returns; it is matched as text, not
     * parsed.
     */
    private String gradeIds;
    /**
     * A grade number that is also an index into the label table; it is sent with every fetch.
     */
    private int grade;

    private String press;

    public FZPressTextbookPresenter(FZPressTextbookFragment fragment, FZMainModel model, int grade, String press, String gradeIds, String from, String fromModule) {
        super(fragment, model);
        this.grade = grade;
        this.press = press;
        view.setPresenter(this);
        this.gradeIds = gradeIds;
    }

    @Override
    public List<String> getGrades() {
        // The index of each label is its grade number: 0 is all grades, 1 to 9 are grades one to
        // nine, and 10 is other grades.
        String[] grades = {"所有年级", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "其他年级"};
        List<String> list;
        if (!TextUtils.isEmpty(gradeIds)) {
            list = new ArrayList<>();
            // The all-grades label is kept whatever gradeIds holds.
            list.add(0, grades[0]);
            // only the grades whose number appears in gradeIds
            for (int i = 1; i < grades.length; i++) {
                // A grade is kept when its number appears as a substring; for example, gradeIds
                // "1,3" yields all grades, grade one and grade three.
                if (!gradeIds.contains((i+"")))
                    continue;
                list.add(grades[i]);
            }
        }else {
            // A null or empty gradeIds gives all 11 labels.
            list = new ArrayList<>();
            list.add(0, grades[0]);
            for (int i = 1; i < grades.length; i++) {
                list.add(grades[i]);
            }
        }

        return list;
    }

    @Override
    public void setGrade(int grade) {
        this.grade = grade;
        // Paging restarts at the first page so the new grade's results are not appended after an
        // offset from the old grade.
        start = 0;
        loadData();
    }

    @Override
    public int indexOfGrade(String grade) {
        // Returns the position in the full table, not in getGrades' filtered list. With gradeIds
        // "1,3", grade three returns 3 though it is third in that list. An unknown label returns
        // 0, the same as all grades.
        String[] grades = {"所有年级", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "其他年级"};
        for (int i = 0; i < grades.length; i++) {
            if (grade.equals(grades[i])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void loadData() {
        // Adds the request to the presenter's subscriptions so it is tracked with the others.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.fetchHomeAlbums(grade, press, start, rows),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Album>>>() {
                    @Override
                    public void showToast(String message) {
                        super.showToast(message);
                        // A failed request leaves the view in its no-data state.
                        view.onNoData();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Album>> listFZResponse) {
                        super.showMiniToastDialog(listFZResponse);
                        // A refresh drops the old items before the new page is added.
                        if (isRefresh()) {
                            dataList.clear();
                        }
                        // An empty page stops the refresh when nothing is loaded at all; otherwise
                        // it reports no more data while keeping the existing items.
                        if (listFZResponse.data == null || listFZResponse.data.isEmpty()) {
                            if (dataList.isEmpty()) {
                                view.stopRefresh();
                            } else {
                                view.onDataLoaded(false);
                            }
                            return;
                        }
                        dataList.addAll(listFZResponse.data);
                        // Walks the whole dataList, so items from earlier pages are tagged again
                        // on each load.
                        for (FZICourseVideo o : dataList) {
                            FZCourseTag.applyVideoTag(o);
                            if (o instanceof FZHomeWrapper.Album) {
                                processAlbum((FZHomeWrapper.Album)o);
                            }
                        }
                        view.onDataLoaded(true);
                    }
                })
        );
    }

    @Override
    public void onAlbumSelected(FZHomeWrapper.Album album) {

    }

    private void processAlbum(FZHomeWrapper.Album album) {

    }
}
