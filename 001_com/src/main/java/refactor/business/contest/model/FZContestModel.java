/*
 * Turns contest requests into calls on the inherited api client, and each call returns an rx
 * Observable of FZResponse wrapping the listed beans. Every method first passes its boxed
 * arguments, its own id constant and its parameter types to PatchProxy.proxy, together with the
 * shared static changeQuickRedirect. When that result reports isSupported, the method returns it
 * and skips the api call. Most methods forward their arguments unchanged. Delete, create, edit and
 * joined-user requests first pack them into a String map, converting millisecond times to seconds
 * and flags to "1" or "0".
 */
package refactor.business.contest.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.contest.data.javabean.FZContestCertificate;
import refactor.business.contest.data.javabean.FZContestCreateInfo;
import refactor.business.contest.data.javabean.FZContestDetail;
import refactor.business.contest.data.javabean.FZContestEditInfo;
import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.business.contest.data.javabean.FZContestMyJoined;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest.data.javabean.FZContestUserDetail;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.model.bean.FZContestNew;
import refactor.business.contest.model.bean.FZContestRank;
import refactor.business.contest.model.bean.FZContestUser;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZContestModel extends FZBaseModel {
    /**
     * Passed to every PatchProxy.proxy call in this class; a method returns the proxy's result
     * instead of calling api whenever that result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public rx.Observable<FZResponse<List<FZContestNew>>> getNewContests(int start, int rows, String type) {
        // The ints are boxed into the Object[] argument array, while Integer.TYPE in the Class[]
        // records that the parameters are primitive; each method in this class passes its own
        // distinct id constant.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows), type}, this, changeQuickRedirect, false, 29566, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        // start, rows and type are forwarded to matchNewShow exactly as given.
        return api.matchNewShow(start, rows, type);
    }

    public rx.Observable<FZResponse<List<FZContestRank>>> getContestRanks(int start, int rows, String matchId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows), matchId}, this, changeQuickRedirect, false, 29567, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        // Ranks here and users in getContestUsers are both paged by start and rows and keyed by
        // matchId; only the api endpoint differs.
        return api.matchShowTop(start, rows, matchId);
    }

    public rx.Observable<FZResponse<List<FZContestUser>>> getContestUsers(int start, int rows, String matchId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows), matchId}, this, changeQuickRedirect, false, 29568, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        return api.getContestUsers(start, rows, matchId);
    }

    public rx.Observable<FZResponse<List<FZContest>>> getContests(int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 29562, new Class[]{Integer.TYPE, Integer.TYPE}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        // Uses matchMatchList, a different endpoint from the matchContestList behind
        // getDefaultContests and getFilteredContests.
        return api.matchMatchList(start, rows);
    }

    // Same request as getFilteredContests, without a filter
    public rx.Observable<FZResponse<List<FZContest>>> getDefaultContests(int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 29563, new Class[]{Integer.TYPE, Integer.TYPE}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        return api.matchContestList(start, rows, null);
    }

    public rx.Observable<FZResponse<List<FZContest>>> getFilteredContests(int start, int rows, String filter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows), filter}, this, changeQuickRedirect, false, 29564, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        // The filter string reaches matchContestList unchanged, so passing null here builds the
        // same request as getDefaultContests.
        return api.matchContestList(start, rows, filter);
    }

    public rx.Observable<FZResponse<ArrayList<FZContestMyJoined>>> getMyJoinedContests(int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 29578, new Class[]{Integer.TYPE, Integer.TYPE}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        // Declared to yield an ArrayList rather than a List, matching the type of
        // matchSelfMyMatches.
        return api.matchSelfMyMatches(start, rows);
    }

    /**
     * The list items are the imported javabean FZContestDetail, not the model.bean FZContestDetail
     * that getContestDetail returns.
     */
    public rx.Observable<FZResponse<List<FZContestDetail>>> getContestDetails(int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 29572, new Class[]{Integer.TYPE, Integer.TYPE}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        return api.matchSelfUserMatches(start, rows);
    }

    /**
     * The model.bean FZContestDetail is spelled out in full because the short name FZContestDetail
     * refers to the imported javabean class.
     */
    public rx.Observable<FZResponse<refactor.business.contest.model.bean.FZContestDetail>> getContestDetail(String matchId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{matchId}, this, changeQuickRedirect, false, 29565, new Class[]{String.class}, rx.Observable.class);
        if (result.isSupported) {
            return (rx.Observable) result.result;
        }
        return api.getContestDetail(matchId);
    }

    public Observable<FZResponse> postMatchId(String matchId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{matchId}, this, changeQuickRedirect, false, 29575,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The id travels as the single match_id entry of a String map handed to matchSelfDelete.
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        return api.matchSelfDelete(params);
    }

    public Observable<FZResponse<FZContestEditInfo>> getContestEditInfo(String matchId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{matchId}, this, changeQuickRedirect, false, 29573,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.matchSelfDetail(matchId);
    }

    public Observable<FZResponse<FZContestQueryResult>> queryContest(String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 29581,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.queryContest(pid);
    }

    public Observable<FZResponse> createContest(FZContestCreateInfo contestCreateInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contestCreateInfo}, this, changeQuickRedirect, false, 29571,
                new Class[]{FZContestCreateInfo.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Each bean field is mapped onto a server key. editContest repeats this mapping and adds
        // match_id, so a key added or renamed here must be changed there as well.
        Map<String, String> params = new HashMap<>();
        params.put("pic", contestCreateInfo.pic);
        params.put("title", contestCreateInfo.title);
        params.put("description", contestCreateInfo.description);
        params.put("code", contestCreateInfo.code);
        params.put("rank_type", String.valueOf(contestCreateInfo.rank_type));
        // Times are divided by 1000 with integer truncation, so 90500 becomes "90". The bean's
        // times are therefore read as milliseconds.
        params.put("begin_time", String.valueOf(contestCreateInfo.begin_time / 1000));
        params.put("end_time", String.valueOf(contestCreateInfo.end_time / 1000));
        // The boolean becomes "1" or "0"; rank_type, multiple_works and certificate_rank go
        // through String.valueOf.
        params.put("is_group", contestCreateInfo.is_group ? "1" : "0");
        params.put("multiple_works", String.valueOf(contestCreateInfo.multiple_works));
        // course_ids, prize_json and groups are put only when non-null, whereas pic, title,
        // description, code and certificate_sign are put even when null.
        if (contestCreateInfo.course_ids != null) {
            params.put("course_ids", contestCreateInfo.course_ids);
        }
        if (contestCreateInfo.prize_json != null) {
            params.put("prize_json", contestCreateInfo.prize_json);
        }
        params.put("certificate_rank", String.valueOf(contestCreateInfo.certificate_rank));
        params.put("certificate_sign", contestCreateInfo.certificate_sign);//add data for certificate
        if (contestCreateInfo.groups != null) {
            params.put("groups", contestCreateInfo.groups);
        }
        return api.matchSelfAdd(params);
    }

    public Observable<FZResponse> editContest(String matchId, FZContestCreateInfo contestCreateInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{matchId, contestCreateInfo}, this, changeQuickRedirect,
                false, 29574, new Class[]{String.class, FZContestCreateInfo.class},
                Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Builds the same map as createContest, with match_id added first, and sends it to
        // matchSelfEdit instead of matchSelfAdd.
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        params.put("pic", contestCreateInfo.pic);
        params.put("title", contestCreateInfo.title);
        params.put("description", contestCreateInfo.description);
        params.put("code", contestCreateInfo.code);
        params.put("rank_type", String.valueOf(contestCreateInfo.rank_type));
        params.put("begin_time", String.valueOf(contestCreateInfo.begin_time / 1000));
        params.put("end_time", String.valueOf(contestCreateInfo.end_time / 1000));
        params.put("is_group", contestCreateInfo.is_group ? "1" : "0");
        params.put("multiple_works", String.valueOf(contestCreateInfo.multiple_works));
        if (contestCreateInfo.course_ids != null) {
            params.put("course_ids", contestCreateInfo.course_ids);
        }
        if (contestCreateInfo.prize_json != null) {
            params.put("prize_json", contestCreateInfo.prize_json);
        }
        params.put("certificate_rank", String.valueOf(contestCreateInfo.certificate_rank));
        params.put("certificate_sign", contestCreateInfo.certificate_sign);//add data for certificate
        if (contestCreateInfo.groups != null) {
            params.put("groups", contestCreateInfo.groups);
        }
        return api.matchSelfEdit(params);
    }

    public Observable<FZResponse> postUserMatch(String usrId, String matchId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{usrId, matchId}, this, changeQuickRedirect, false, 29569,
                new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The user id goes first and the match id second, both here and in getContestCertificate.
        return api.postUserMatch(usrId, matchId);
    }

    public Observable<FZResponse<FZContestCertificate>> getContestCertificate(String usrId, String matchId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{usrId, matchId}, this, changeQuickRedirect, false, 29580,
                new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getContestCertificate(usrId, matchId);
    }

    public Observable<FZResponse<ArrayList<FZContestJoinedUsers>>> getJoinedUsers(String matchId, String groupId,
            int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{matchId, groupId, new Integer(start),
                new Integer(rows)}, this, changeQuickRedirect, false, 29576,
                new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Unlike getContestUsers, the paging values are sent as decimal strings inside the map,
        // alongside match_id and group_id.
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        params.put("group_id", groupId);
        params.put("start", String.valueOf(start));
        params.put("rows", String.valueOf(rows));
        return api.getJoinedUsers(params);
    }

    public Observable<FZResponse<FZContestUserDetail>> getUserDetail(String matchId, String groupId, String userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{matchId, groupId, userId}, this, changeQuickRedirect,
                false, 29577, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The api takes userId, matchId and groupId in that order, which differs from this
        // method's matchId, groupId, userId. Reordering the arguments here would query a different
        // contestant.
        return api.matchSelfContestant(userId, matchId, groupId);
    }

    public Observable<FZResponse<ArrayList<FZContestShow>>> getContestShows(int timeType, String matchId,
            String defaultGroupId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(timeType), matchId, defaultGroupId}, this,
                changeQuickRedirect, false, 29579, new Class[]{Integer.TYPE, String.class, String.class},
                Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // timeType is sent as its decimal string, for example 2 becomes "2", and matchId and
        // defaultGroupId are forwarded as given.
        return api.getContestShows(String.valueOf(timeType), matchId, defaultGroupId);
    }
}
