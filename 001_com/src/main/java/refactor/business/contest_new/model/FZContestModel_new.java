/*
 * Builds request parameters for the contest endpoints and returns the api observables without
 * subscribing, so callers attach their own handlers. Create and update fill the same form from an
 * FZContestCreateInfo, with update also adding match_id. The list, detail, show and certificate
 * queries pass their arguments straight to the api. No state is kept here apart from the inherited
 * api field, and no method needs another to have run first.
 */
package refactor.business.contest_new.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.contest.data.javabean.FZContestCertificate;
import refactor.business.contest_new.javabean.FZContestCreateInfo;
import refactor.business.contest.data.javabean.FZContestDetail;
import refactor.business.contest.data.javabean.FZContestEditInfo;
import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.business.contest.data.javabean.FZContestMyJoined;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest.data.javabean.FZContestUserDetail;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZContestModel_new extends FZBaseModel {

    /**
     * Flattens the create info into a string map for api.matchSelfAdd. The boolean is_group
     * becomes "1" or "0", and numeric fields go through String.valueOf. Keys put without a null
     * check are added even when their value is null, while course_ids, prize and groups are left
     * out of the map entirely when null.
     */
    public Observable<FZResponse> createContest(FZContestCreateInfo contestInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("pic", contestInfo.pic);
        params.put("title", contestInfo.title);
        params.put("description", contestInfo.description);
        params.put("code", contestInfo.code);
        params.put("rank_type", String.valueOf(contestInfo.rank_type));
        // times are sent in seconds
        params.put("begin_time", String.valueOf(contestInfo.begin_time / 1000));
        params.put("end_time", String.valueOf(contestInfo.end_time / 1000));
        params.put("is_group", contestInfo.is_group ? "1" : "0");
        if (contestInfo.course_ids != null) {
            params.put("course_ids", contestInfo.course_ids);
        }
        if (contestInfo.prize != null) {
            params.put("prize", contestInfo.prize);
        }

        // certificate_rank and certificate_sign are put unconditionally, so a null sign still
        // produces a certificate_sign key.
        params.put("certificate_rank", String.valueOf(contestInfo.certificate_rank));
        params.put("certificate_sign", contestInfo.certificate_sign);
        if (contestInfo.groups != null) {
            params.put("groups", contestInfo.groups);
        }

        return api.matchSelfAdd(params);
    }

    /**
     * Paging is done by a start offset and a num count, both passed through unchanged.
     */
    public Observable<FZResponse<List<FZContestDetail>>> getContestDetails(int start, int num){
        return api.matchSelfUserMatches(start, num);
    }

    public Observable<FZResponse<FZContestEditInfo>> getContestEditInfo(String contestId) {
        return api.matchSelfDetail(contestId);
    }


    /**
     * Builds the same form as createContest, plus match_id, and sends it to api.matchSelfEdit. A
     * key added to one builder has to be added to the other, or create and edit requests will
     * carry different fields.
     */
    public Observable<FZResponse> updateContest(String match_id, FZContestCreateInfo contestInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("match_id", match_id);
        params.put("pic", contestInfo.pic);
        params.put("title", contestInfo.title);
        params.put("description", contestInfo.description);
        params.put("code", contestInfo.code);
        params.put("rank_type", String.valueOf(contestInfo.rank_type));
        // times are sent in seconds
        params.put("begin_time", String.valueOf(contestInfo.begin_time / 1000));
        params.put("end_time", String.valueOf(contestInfo.end_time / 1000));
        params.put("is_group", contestInfo.is_group ? "1" : "0");
        if (contestInfo.course_ids != null) {
            params.put("course_ids", contestInfo.course_ids);
        }
        if (contestInfo.prize != null) {
            params.put("prize", contestInfo.prize);
        }

        params.put("certificate_rank", String.valueOf(contestInfo.certificate_rank));
        params.put("certificate_sign", contestInfo.certificate_sign);
        if (contestInfo.groups != null) {
            params.put("groups", contestInfo.groups);
        }

        return api.matchSelfEdit(params);
    }

    /**
     * Sends a map that holds only match_id to api.matchSelfDelete.
     */
    public Observable<FZResponse> deleteContest(String match_id) {
        Map<String, String> params = new HashMap<>();
        params.put("match_id", match_id);

        return api.matchSelfDelete(params);
    }

    /**
     * Sends match_id, group_id and the start/rows paging window as strings. group_id is put even
     * when null, unlike the queries below that take it as a separate nullable argument.
     */
    public Observable<FZResponse<ArrayList<FZContestJoinedUsers>>> getJoinedUsers(String match_id, String group_id, int start, int rows){
        Map<String, String> params = new HashMap<>();
        params.put("match_id", match_id);
        params.put("group_id", group_id);
        params.put("start", String.valueOf(start));
        params.put("rows", String.valueOf(rows));

        return api.matchSelfJoinedUsers(params);
    }

    /**
     * group_id may be null and is forwarded untouched.
     */
    public Observable<FZResponse<FZContestUserDetail>> getUserDetail(String member_id, String match_id, @Nullable String group_id) {
        return api.matchSelfContestant(member_id, match_id, group_id);
    }

    public Observable<FZResponse<ArrayList<FZContestMyJoined>>> getMyJoinedContests(int start, int rows) {
        return api.matchSelfMyMatches(start, rows);
    }

    /**
     * The integer matchType is converted to its decimal string before it reaches the api, so 2
     * becomes "2". group_id may be null.
     */
    public Observable<FZResponse<ArrayList<FZContestShow>>> getContestShows(int matchType,String match_id, @Nullable String group_id) {
        return api.matchSelfMatchShows(String.valueOf(matchType), match_id, group_id);
    }

    public Observable<FZResponse<FZContestCertificate>> getCertificate(String match_id, @Nullable String group_id) {
        return  api.matchSelfCertificate(match_id, group_id);
    }
}
