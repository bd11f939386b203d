/*
 * Turns the guess-love screen's requests into calls on the inherited api and returns its
 * Observables unchanged. Each method first asks PatchProxy whether a replacement supplies the
 * result, and uses it if so. It adds a course to an album, loads a page of guess-love items, and
 * fetches a course's details and collected status. Nothing is cached here, so every call issues a
 * new request.
 */
package refactor.business.main.guesslove.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.guesslove.contract.FZGuessLoveListContract;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZBaseModel;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZGuessLoveListModel extends FZBaseModel implements FZGuessLoveListContract.Model {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<FZResponse> addCourseToAlbum(String courseId, String albumId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId, albumId}, this, changeQuickRedirect, false, 36199, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            // The request body uses the keys album_id and course_id. The argument order here is
            // the reverse of the method's parameter order.
            Map<String, String> map = new HashMap<>();
            map.put("album_id", albumId);
            map.put("course_id", courseId);
            return api.addCourseToAlbum(map);
        }
    }

    @Override
    public Observable<FZResponse<ArrayList<FZGuessLove>>> getGuessLoveList(int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false, 36203, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            // The page and page size are passed through as given. The study stage comes from the
            // logged-in user, so a user must be available from FZLoginManager before this call.
            return api.getGuessLoveList(page, pageSize, FZLoginManager.getInstance().getUser().study_stage);
        }
    }

    @Override
    public Observable<FZResponse<FZCourseDetail>> getCourseDetail(String courseId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 36201, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            // Only the course id varies. The second argument is always 1.
            return api.getCourseDetail(courseId, 1);
        }
    }

    @Override
    public Observable<FZResponse<FZCourseAlbum.IsCollected>> getCollectedStatus(String courseId, String uniqueID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId, uniqueID}, this, changeQuickRedirect, false, 36202, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            // Both ids are passed straight to the api with no checks.
            return api.getCollectedStatus(courseId, uniqueID);
        }
    }

}
