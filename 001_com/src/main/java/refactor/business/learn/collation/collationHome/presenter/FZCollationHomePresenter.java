/*
 * Drives the collation home screen. loadBook turns the book's catalogue into lesson rows, rewrites
 * page and track names into local paths and URLs, and tags each page with its lesson id, then
 * tells the view the book is loaded. getCurrentLesson, getLessonStartPageIndex and playPage read
 * those lessons and the rewritten pages, so they depend on loadBook having finished.
 * currentLessonId picks the lesson; playback is sent to the FZCollationIJKPlayer singleton.
 */
package refactor.business.learn.collation.collationHome.presenter;

import java.util.ArrayList;
import java.util.Arrays;

import refactor.business.FZAppConstants;
import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.business.learn.collation.collationHome.contract.FZCollationHomeContract;
import refactor.business.learn.collation.collationHome.model.FZCollationIJKPlayer;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscription;
import refactor.thirdParty.FZLog;

import rx.Observable;
import rx.Subscriber;

public class FZCollationHomePresenter extends FZBasePresenter implements FZCollationHomeContract.IPresenter {

    FZCollationHomeContract.IView view;

    FZCollationDetail detail;

    FZCollationData.BookBean book;

    ArrayList<FZCollationLesson> lessons = new ArrayList<>();

    String bookDir;

    String currentLessonId;

    /**
     * A lesson is locked when its 1-based catalogue position exceeds this count, unless the book
     * is free or bought.
     */
    private int freeLessonCount;

    /**
     * Set true by startPlayer and playPage, set false only by pausePlayer; stopPlayer pauses
     * without changing it.
     */
    boolean isPlaying = false;

    public FZCollationHomePresenter(FZCollationHomeContract.IView view, FZCollationData.BookBean book, FZCollationDetail detail, String lessonId, int freeLessonCount) {
        this.book = book;
        this.view = view;
        view.setPresenter(this);
        this.detail = detail;
        // Ends in "/" so that "data/bookpage/" and "data/mp3/" can be appended directly below.
        bookDir = FZAppConstants.COLLATION_DIR + detail.id + "/";
        this.currentLessonId = lessonId;
        this.freeLessonCount = freeLessonCount;
    }

    @Override
    public String getLessonId() {
        return currentLessonId;
    }

    @Override
    public void loadBook() {
        view.showLoading();

        Observable observable = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                buildLessons((Subscriber<? super FZCollationData.BookBean>) o);
            }

            private void buildLessons(Subscriber<? super FZCollationData.BookBean> subscriber) {
                // Holds the previous entry's unit, so only the first of consecutive entries
                // sharing a unit_id shows the header; units A, A, B put headers on entries 1 and
                // 3.
                String unitId = null;
                for (FZCollationData.BookBean.CatalogueBean cb : book.catalogue) {
                    int index = book.catalogue.indexOf(cb);
                    FZCollationLesson lesson = new FZCollationLesson();
                    if (!cb.unit_id.equals(unitId)) {
                        // first lesson of a new unit shows the unit header
                        unitId = cb.unit_id;
                        lesson.isShowUnit = true;
                    }

                    lesson.unit = cb.unit;
                    lesson.title = cb.title;
                    // Not guarded here, unlike the page_id split below; a non-numeric page throws
                    // out of this loop.
                    lesson.page = Integer.parseInt(cb.page);
                    // With freeLessonCount 2 in a paid, unbought book, indexes 0 and 1 stay open
                    // and index 2 locks because 3 > 2.
                    boolean isFree = detail.isFree() || detail.isBuy();
                    lesson.isFree = isFree;
                    if (isFree) {
                        lesson.isLock = false;
                    } else {
                        lesson.isLock = ((index + 1) > freeLessonCount);
                    }
                    lesson.lesson_id = cb.catalogue_id;
                    try {
                        // page_id is a comma-separated list; any exception, such as from a null
                        // page_id, leaves the lesson without page ids.
                        lesson.pageIds.addAll(Arrays.asList(cb.page_id.split(",")));
                    } catch (Exception e) {

                    }

                    lessons.add(lesson);
                }

                for (FZCollationData.BookBean.PageBean pageBean : book.page) {
                    // These writes change the book's own page and track objects, so every later
                    // reader sees full paths and URLs.
                    pageBean.page_name = bookDir + "data/bookpage/" + pageBean.page_name;//回写全路径
                    pageBean.page_url = detail.pic_prefix + pageBean.page_url;
                    for (FZCollationData.BookBean.PageBean.TrackBean track : pageBean.track) {
                        track.mp3name = bookDir + "data/mp3/" + track.mp3name;
                        track.mp3url = detail.mp3_prefix + track.mp3url;
                    }

                    // The first lesson listing this page wins; a page in no lesson keeps its
                    // previous catalogue_id.
                    for (FZCollationLesson lesson : lessons) {
                        if (lesson.containsPage(pageBean.page_id)) {
                            pageBean.catalogue_id = lesson.lesson_id;
                            break;
                        }
                    }
                }

                subscriber.onNext(book);
                subscriber.onCompleted();
            }
        });
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                FZLog.logError(FZCollationHomePresenter.class.getSimpleName(), "error: " + e.getMessage());
                view.showError();
            }

            @Override
            public void onNext(Object o) {
                showBook((FZCollationData.BookBean) o);
            }

            private void showBook(FZCollationData.BookBean bean) {
                view.hideLoading();
                view.onBookLoaded();
            }
        }));
    }

    @Override
    public int getPageIndex(String pageId) {
        // Returns the page's position in book.page, or the page count if no page matches; with
        // pages p1, p2, p3 the result is 1 for p2 and 3 for an unknown id.
        int index = 0;
        try {
            for (FZCollationData.BookBean.PageBean pageBean : book.page) {
                if (pageBean.page_id.equals(pageId)) {
                    break;
                }
                index++;
            }
        } catch (Exception e) {

        }
        return index;
    }

    @Override
    public void pausePlayer() {
      isPlaying = false;
      FZCollationIJKPlayer.getInstance().pause();
    }

    @Override
    public void startPlayer() {
        isPlaying = true;

        // Resumes whatever the player already holds; a playlist has to have been set first by
        // playPage.
        FZCollationIJKPlayer.getInstance().replayCurrentItem();
    }

    @Override
    public void setLessonId(String lessonId) {
        this.currentLessonId = lessonId;
    }

    /**
     * Finds the current lesson's first page id in book.page, falling back to 0 when it is absent.
     */
    @Override
    public int getLessonStartPageIndex() {
        FZCollationLesson lesson = getCurrentLesson();
        int index = 0;
        if (lesson != null) {
            String pageId = lesson.getFristPageId();
            for (FZCollationData.BookBean.PageBean pageBean : book.page) {
                if (pageId.equals(pageBean.page_id)) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void stopPlayer() {
        FZCollationIJKPlayer.getInstance().pause();
    }

    @Override
    public FZCollationLesson getCurrentLesson() {
        for (FZCollationLesson lesson : lessons) {
            if (lesson.lesson_id.equals(currentLessonId)) {
                return lesson;
            }
        }
        return lessons.get(0);
    }

    @Override
    public ArrayList<FZCollationLesson> getLessons() {
        return lessons;
    }

    @Override
    public FZCollationData.BookBean getBook() {
        return book;
    }

    @Override
    public void playTrack(FZCollationData.BookBean.PageBean.TrackBean track) {
        FZCollationIJKPlayer.getInstance().playTrack(track);
    }

    @Override
    public void playPage(int pageIndex) {
        isPlaying = true;
        FZCollationLesson lesson = getCurrentLesson();
        if (lesson != null) {
            int index = 0;
            int pageIndexOffset = 0;
            ArrayList<FZCollationData.BookBean.PageBean.TrackBean> trackList = new ArrayList<>();
            // pageIndex must be a valid index into book.page or get throws.
            FZCollationData.BookBean.PageBean targetPageBean = book.page.get(pageIndex);
            for (FZCollationData.BookBean.PageBean pageBean : book.page) {
                if (lesson.containsPage(pageBean.page_id)) {
                    index++;
                    if (pageBean.page_id.equals(targetPageBean.page_id)) {
                        pageIndexOffset = trackList.size();
                    }
                    trackList.addAll(pageBean.track);
                }
                // The scan stops once as many lesson pages have been found as the lesson lists
                // ids, skipping the rest of the book.
                if (index >= lesson.pageIds.size()) {
                    break;
                }
            }
            FZCollationIJKPlayer.getInstance().setPlaylist(trackList, pageIndexOffset);
        }
    }
}
