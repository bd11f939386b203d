/*
 * Keeps the module's Retrofit API and local store behind one singleton, so callers never pick a
 * source themselves. Network methods return the API's Single unchanged and leave status checks to
 * the subscriber, such as a ResponseObserver. Local methods pass straight through to
 * SyncPracticeLocalDataSource for last-lesson rows and the in-memory VIP ad.
 */
package com.fz.module.syncpractice.data.source;

import com.fz.module.syncpractice.bookMain.data.AdEntity;
import com.fz.module.syncpractice.bookMain.data.RecommendBookListEntity;
import com.fz.module.syncpractice.bookManager.data.AlbumListEntity;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.entity.AddBookEntity;
import com.fz.module.syncpractice.data.entity.AddTextbookEntity;
import com.fz.module.syncpractice.data.entity.BookDetailEntity;
import com.fz.module.syncpractice.data.entity.LessonEntity;
import com.fz.module.syncpractice.data.entity.OpenVipAdEntity;
import com.fz.module.syncpractice.data.entity.SentenceFollowUpEntity;
import com.fz.module.syncpractice.data.entity.UnitDetailEntity;
import com.fz.module.syncpractice.data.source.local.SyncPracticeLocalDataSource;
import com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDb;
import com.fz.module.syncpractice.data.source.remote.SyncPracticeApi;
import com.fz.module.syncpractice.data.source.remote.SyncPracticeRemoteDataSource;
import com.fz.module.syncpractice.lessonDetail.data.LessonDetailEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * The module's one data entry: server calls through the remote source, progress and cached ad
 * through the local one.
 */
public class SyncPracticeRepository {
    private static SyncPracticeRepository instance;

    private final SyncPracticeRemoteDataSource remoteDataSource;
    private final SyncPracticeLocalDataSource localDataSource;

    private SyncPracticeRepository(SyncPracticeRemoteDataSource remoteDataSource, SyncPracticeLocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    /**
     * Only the first call's sources are kept; later calls return the existing instance and ignore
     * their arguments.
     */
    public static SyncPracticeRepository getInstance(SyncPracticeRemoteDataSource remoteDataSource, SyncPracticeLocalDataSource localDataSource) {
        if (instance == null) {
            instance = new SyncPracticeRepository(remoteDataSource, localDataSource);
        }
        return instance;
    }

    /**
     * The API object is fetched from the remote source on every call and is not cached here.
     */
    private SyncPracticeApi api() {
        return remoteDataSource.getApi();
    }

    /**
     * uid, start and rows go unchanged into the query string, so the caller keeps track of the
     * paging offset.
     */
    public Single<Response<List<AlbumListEntity>>> getAlbumList(String uid, int start, int rows) {
        return api().getAlbumList(uid, start, rows);
    }

    public Single<Response> addAlbum(String albumId) {
        return api().addAlbum(albumId);
    }

    /** albumIds: album ids joined with commas. */
    public Single<Response> moveAlbum(String albumIds) {
        return api().moveAlbum(albumIds);
    }

    public Single<Response<List<AddBookEntity>>> getBookVersions() {
        return api().getBookVersions();
    }

    public Single<Response<List<AddTextbookEntity>>> getPublishBooks(String publishId, String gradeId) {
        return api().getPublishBooks(publishId, gradeId);
    }

    public Single<Response<List<OpenVipAdEntity>>> getOpenVipAds() {
        // The ad type and the from value 6 are fixed here, so callers pass no arguments.
        return api().getOpenVipAds("vip_marketing", 6);
    }

    public OpenVipAdEntity getOpenVipAd() {
        // This returns whatever setOpenVipAd stored last, or null before any store, because the
        // local source keeps the ad only in a field.
        return localDataSource.getOpenVipAd();
    }

    public void setOpenVipAd(OpenVipAdEntity openVipAd) {
        localDataSource.setOpenVipAd(openVipAd);
    }

    public Single<Response<List<AdEntity>>> getAds(String type) {
        return api().getAds(type);
    }

    public Single<Response<BookDetailEntity>> getBookDetail(String bookId) {
        return api().getBookDetail(bookId);
    }

    public Single<Response<List<BookDetailEntity.UnitEntity>>> getUnitList(String bookId, int start, int rows) {
        // start and rows go unchanged to the textbook/unitList query, so the caller pages through
        // a book's units.
        return api().getUnitList(bookId, start, rows);
    }

    public Single<Response<List<RecommendBookListEntity>>> getRecommendBookLists(int start, int rows) {
        return api().getRecommendBookLists(start, rows);
    }

    public Single<Response<List<SentenceFollowUpEntity>>> getSentenceReviews(String unitId) {
        // Review sentences are fetched per unit and exercise sentences per lesson; both come back
        // as SentenceFollowUpEntity lists.
        return api().getSentenceReviews(unitId);
    }

    public Single<Response<List<SentenceFollowUpEntity>>> getSentenceExercises(String lessonId) {
        return api().getSentenceExercises(lessonId);
    }

    public Single<Response<UnitDetailEntity>> getUnitDetail(String unitId) {
        return api().getUnitDetail(unitId);
    }

    public Single<Response<List<LessonEntity>>> getLessons(String unitId) {
        return api().getLessons(unitId);
    }

    public Single<Response<LessonDetailEntity>> getLessonDetail(String lessonId) {
        return api().getLessonDetail(lessonId);
    }

    public UnitPracticeDb queryUnitPractice(String uid, String bookId, String unitId) {
        // Returns null when no row matches the user, book and unit, because the DAO's find returns
        // null then.
        return localDataSource.queryUnitPractice(uid, bookId, unitId);
    }

    /** Saves a new row. */
    public void replaceUnitPractice(UnitPracticeDb unitPractice) {
        // This and insertUnitPractice call the same DAO insert, which replaces rows by id. A row
        // read through queryUnitPractice keeps its id and is overwritten, while a new object with
        // id 0 gets a fresh row.
        localDataSource.saveUnitPractice(unitPractice);
    }

    /** Saves a changed row over the stored one. */
    public void insertUnitPractice(UnitPracticeDb unitPractice) {
        // Behaves exactly like replaceUnitPractice; which row is written depends only on the id of
        // the object passed.
        localDataSource.saveUnitPractice(unitPractice);
    }
}
