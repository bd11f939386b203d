/*
 * Gathers the requests for the user's purchased content lists (recordings, audio lessons,
 * click-books and albums) behind one model. Each method passes its paging arguments to the
 * inherited api client and returns the Rx observable unchanged. No request runs until a presenter
 * subscribes.
 */
package refactor.business.me.purchase.model;

import java.util.List;

import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZPurchasedModel extends FZBaseModel {

    /**
     * 已购电视
     */
    public Observable<FZResponse<List<FZTV>>> getPurchasedTvs(String wwdId, int page, int countPerPage){
        return api.recordMyRecordBuy(wwdId, page, countPerPage);
    }

    public Observable<FZResponse<List<FZFmCourse>>> getPurchasedFmCourses(int page, int pageSize){
        return api.audioLessonMyAudioBuy(page, pageSize);
    }

    public Observable<FZResponse<List<FZCollationDetail>>> getPurchasedCollations(int page, int pageSize) {
        // This endpoint takes page and size as strings, so the ints are concatenated with an empty
        // string.
        return api.clickMyClickbookBuylist(page + "", pageSize + "");
    }

    public Observable<FZResponse<List<FZPurchasedAlbum>>> getPurchasedAlbums(int page, int pageSize){
        return api.albumBuyRecommend(page, pageSize);
    }

    public Observable<FZResponse<List<FZFmCourse>>> getPurchasedCourses(int page, int pageSize){
        // The first argument is a fixed 1 rather than a caller value.
        return api.audioLessonRecommend(1, page, pageSize);
    }
    public Observable<FZResponse<List<FZTV>>> getPurchasedTvList(int page, int nextPageSize){
        // The leading filter arguments are passed as fixed values; only page and size come from
        // the caller.
        return api.recordListByCategory("", "", 1, page, nextPageSize);
    }
    public Observable<FZResponse<List<FZPurchasedAlbum>>> getPurchasedAlbumsPaged(int page, int pageSize) {
        return api.albumMyAlbumBuy(page + "", pageSize + "");
    }
}
