/*
 * Forwards the dub module's backend requests to a Retrofit DubApi proxy and hands back the RxJava
 * Single it returns, sometimes after adding fixed extra arguments. Because these Singles are cold,
 * no request is sent until a caller subscribes. There is one shared instance, made by getInstance.
 * Its constructor first has the router inject mNetService and then asks that service for the
 * DubApi implementation, so every method depends on that order. Almost every method opens with a
 * Robust PatchProxy check that can swap its body at run time; addComment and removeFollow have no
 * such check.
 */
package com.fz.module.dub.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.data.entity.CommentEntity;
import com.fz.module.dub.data.entity.CourseDetailAdEntity;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.data.entity.CourseEntity;
import com.fz.module.dub.data.entity.CourseRankEntity;
import com.fz.module.dub.data.entity.CourseRecommendEntity;
import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.data.entity.OpenVipAdEntity;
import com.fz.module.dub.data.entity.RankCategoryEntity;
import com.fz.module.dub.data.entity.RankShowEntity;
import com.fz.module.dub.data.entity.RankTimeEntity;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.fz.module.dub.data.entity.ShowDubbedUserEntity;
import com.fz.module.dub.data.entity.ShowRecommendEntity;
import com.fz.module.dub.data.entity.TranslateWordEntity;
import com.fz.module.dub.follow.data.FollowAdNetEntity;
import com.fz.module.dub.follow.data.FollowWorkNetEntity;
import com.fz.module.dub.follow.data.NoticeNewShowEntity;
import com.fz.module.dub.follow.data.RecommendFollowUserNetEntity;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.originalVideo.bean.CateAddBean;
import com.fz.module.dub.originalVideo.bean.CateBean;
import com.fz.module.dub.originalVideo.bean.CheckCollectBean;
import com.fz.module.dub.originalVideo.bean.SelectCollectBean;
import com.fz.module.dub.works.data.BasicHtmlEntity;
import com.fz.module.dub.works.data.WorkNetEntity;
import com.fz.module.dub.works.data.WorkTopEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DubRemoteDataSource implements IDubRemoteDataSource {
    /**
     * Robust sets this when a patch is loaded. While it is null, PatchProxy reports isSupported as
     * false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared instance, returned by getInstance.
     */
    private static DubRemoteDataSource instance;
    /**
     * Set once in the constructor from mNetService and used by every request method; it stays null
     * if getService returns null.
     */
    private DubApi api;
    /**
     * Package-private rather than private because the generated syringe in this package assigns
     * substitute.mNetService directly.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    public static DubRemoteDataSource getInstance() {
        // The method is static, so the patch check gets a null target and the static flag true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4187, new Class[0], DubRemoteDataSource.class);
        if (proxy.isSupported) {
            return (DubRemoteDataSource) proxy.result;
        }
        // The first call builds the object and later calls return that same object, so the
        // injection and DubApi lookup in the constructor happen once per process.
        if (instance == null) {
            instance = new DubRemoteDataSource();
        }
        return instance;
    }

    private DubRemoteDataSource() {
        // mNetService is only filled by injection, so this call must come before the getService
        // call below; otherwise that call dereferences null.
        Router.getInstance().inject(this);
        // Every method in the class calls through this proxy, so a failure here makes getInstance
        // fail.
        api = mNetService.getService(DubApi.class);

        // Translation client; the created api instance is not kept
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // With BODY level, OkHttp's logging interceptor writes full request and response headers
        // and bodies for calls made through this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        // The Gson converter parses JSON replies, and the RxJava2 adapter lets YouDaoApi methods
        // return reactive types.
        Retrofit retrofitYouDao = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl("http://fanyi.youdao.com")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        YouDaoApi youDaoApi = retrofitYouDao.create(YouDaoApi.class);
    }

    @Override
    public Single<Response<List<NotifyMessageBean>>> getNotifyMessages() {
        // When a Robust patch covers this method, PatchProxy returns the patched result and the
        // request below is never built. Otherwise isSupported is false and the normal path runs.
        // Every later method uses the same pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4243, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Always asks for the first page: start 0, rows 20 and show_type 2, each turned into a
        // string, because the map holds String values only.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("start", String.valueOf(0));
        hashMap.put("rows", String.valueOf(20));
        hashMap.put("show_type", String.valueOf(2));
        return this.api.getSystemMessages(hashMap);
    }

    @Override
    public Single<Response<WorkTopEntity>> getWorkTop() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4219, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Takes no parameters and returns the api Single unchanged.
        return this.api.getSquareIndex();
    }

    @Override
    public Single<Response<CourseDetailEntity>> getCourseDetail(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 4189, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Inserts the constant 1 between the two caller strings, so getCourseDetail("a", "b")
        // calls api.getCourseDetail("a", 1, "b").
        return this.api.getCourseDetail(str, 1, str2);
    }

    @Override
    public Single<Response<List<CourseRankEntity>>> getRankCourses(String str, int i, int i2) {
        // Integers are boxed with Integer.valueOf, because PatchProxy takes its arguments as an
        // Object array and their types as a separate Class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4193, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Same three arguments as getRankCoursesPage, but sent to getCourseHotShows instead of
        // getCourseShows.
        return this.api.getCourseHotShows(str, i, i2);
    }

    @Override
    public Single<Response<List<CourseRankEntity>>> getRankCoursesPage(String str, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4194, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return this.api.getCourseShows(str, i, i2);
    }

    @Override
    public Single<Response<List<CourseEntity>>> getCoursesPage(String str, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4190, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Forwards the id and the two ints in the same order to getAlbumCourses.
        return this.api.getAlbumCourses(str, i, i2);
    }

    /**
     * getComments and getCommentsPage differ only in the last argument, "0" or "1". The paging values are passed
     * through unchanged.
     */
    @Override
    public Single<Response<List<CommentEntity>>> getComments(String str, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4215, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return this.api.getShowComments(str, i, i2, "0");
    }

    @Override
    public Single<Response<List<CommentEntity>>> getCommentsPage(String str, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4216, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return this.api.getShowComments(str, i, i2, "1");
    }

    @Override
    public Single<Response> addComment(String showId, String showUid, String comment) {
        // No PatchProxy check, so this method always calls addShowComment with the three strings
        // in order.
        return this.api.addShowComment(showId, showUid, comment);
    }

    @Override
    public Single<Response> updateCollect(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 4217, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Two-argument call to supportShowWithUid; getCollectState uses the three-argument
        // supportShow instead.
        return this.api.supportShowWithUid(str, str2);
    }

    @Override
    public Single<Response<List<CourseRecommendEntity>>> getRecommendCourses(String str, String str2, boolean z, int i, int i2, String str3) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy, while its declared type in the
        // Class array stays Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), Integer.valueOf(i2), str3}, this, changeQuickRedirect, false, 4191, new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The boolean becomes an int for the api, so true sends 1 and false sends 0. The other
        // arguments keep their order.
        return this.api.getRelatedCourses(str, str2, z ? 1 : 0, i, i2, str3);
    }

    @Override
    public Single<Response> queryResult(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4201, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Forwards the single string to freeGiveAlbum and returns the untyped Response.
        return this.api.freeGiveAlbum(str);
    }

    @Override
    public Single<Response<CourseDetailAdEntity>> getCourseDetailAd(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4202, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Passes the id to getCourseRecommend and returns a Single typed as CourseDetailAdEntity.
        return this.api.getCourseRecommend(str);
    }

    @Override
    public Single<Response<AlbumBindCourseEntity>> getAlbumBindCourse(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4203, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // One string in, forwarded unchanged to getAlbumBindCourses.
        return this.api.getAlbumBindCourses(str);
    }

    @Override
    public Single<Response> removeDraft(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4188, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Makes the same api.addFan call that getRawData makes.
        return this.api.addFan(str);
    }

    @Override
    public Single<Response<List<OpenVipAdEntity>>> getOpenVipAds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4204, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Takes no parameters. Both api arguments are fixed: the key "vip_marketing" and the count
        // 6.
        return this.api.getOpenVipAds("vip_marketing", 6);
    }

    @Override
    public Single<Response<ShowDetailEntity>> getShowDetail(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4212, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Plain pass-through of the show id.
        return this.api.getShowDetail(str);
    }

    @Override
    public Single<Response> reportAd(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 4199, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Forwards both strings in order to recordAdView.
        return this.api.recordAdView(str, str2);
    }

    @Override
    public Single<Response<TranslateWordEntity>> translateWord(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4241, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Goes through the main DubApi, not the YouDao client that the constructor builds.
        return this.api.translateWord(str);
    }

    public Single<Response<NoticeNewShowEntity>> getNoticeNewShow() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4226, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // No arguments; returns api.getMyNewShow as is.
        return this.api.getMyNewShow();
    }

    public Single<Response> recommendShow(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4227, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Passes the id to fetchShowRecommend and returns the untyped Response.
        return this.api.fetchShowRecommend(str);
    }

    public Single<Response<List<Object>>> getFollowWorkList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4229, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The payload is an untyped List<Object>, so callers must check each element's type
        // themselves.
        return this.api.getRankCategoryObjects();
    }

    public Single<Response<List<FollowWorkNetEntity>>> getFollowWorks(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4210, new Class[]{Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The two ints go to getFollowFeed in the same order.
        return this.api.getFollowFeed(i, i2);
    }

    public Single<Response<List<RecommendFollowUserNetEntity>>> getRecommendFollowUsers(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4208, new Class[]{Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Paging ints are passed unchanged to getRecommendFollowUsers.
        return this.api.getRecommendFollowUsers(i, i2);
    }

    public Single<Response<List<FollowAdNetEntity>>> getFollowAds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4209, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Fixed arguments "follow_list" and 6, the same count getOpenVipAds uses.
        return this.api.getFollowAds("follow_list", 6);
    }

    public Single<Response<List<ShowRecommendEntity>>> getShowRecommends(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4233, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The single id goes to getMemberShows.
        return this.api.getMemberShows(str);
    }

    @Override
    public Single<Response<List<CourseEntity>>> loadCourses(String str, int i, int i2, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2), str2}, this, changeQuickRedirect, false, 4211, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // All four arguments go through in order: the string, the two ints, then the second
        // string.
        return this.api.getGuessLoveCourses(str, i, i2, str2);
    }

    public Single<Response> cancelFollow(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4235, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Forwards the id to api.shareShow and returns the untyped Response.
        return this.api.shareShow(str);
    }

    public Single<Response> getCollectState(String str, String str2, String str3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, 4207, new Class[]{String.class, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Three-argument form sent to supportShow with the strings in the order given.
        return this.api.supportShow(str, str2, str3);
    }

    @Override
    public Single<Response<List<RankTimeEntity>>> getRankTimes() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4231, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // No parameters; returns api.getRankTimes as is.
        return this.api.getRankTimes();
    }

    @Override
    public Single<Response<List<RankCategoryEntity>>> getRankCategories() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4230, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // No parameters; returns api.getRankCategories as is.
        return this.api.getRankCategories();
    }

    @Override
    public Single<Response<CheckCollectBean>> checkCollect(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 4240, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Both strings go in order to checkCollect, whose Single carries a CheckCollectBean.
        return this.api.checkCollect(str, str2);
    }

    @Override
    public Single<Response> removeShow(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4196, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Forwards the id to getCoursePrivilege and returns the untyped Response.
        return this.api.getCoursePrivilege(str);
    }

    @Override
    public Single<Response<List<ShowDubbedUserEntity>>> getDubbedUsers(int i, int i2, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), str}, this, changeQuickRedirect, false, 4213, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The argument order matches the api's: both ints first, then the string.
        return this.api.getLastShowPeoples(i, i2, str);
    }

    public Single<Response> getRawData(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4221, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Makes the same addFan call as removeDraft.
        return this.api.addFan(str);
    }

    /**
     * Unfollows the given user; the counterpart of getRawData, which follows.
     */
    public Single<Response> removeFollow(String str) {
        // No PatchProxy check, so this method always calls deleteFan with the given string.
        return this.api.deleteFan(str);
    }

    public Single<Response<List<WorkNetEntity>>> getWorks(String str, int i, int i2, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2), str2}, this, changeQuickRedirect, false, 4220, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Forwards the string, both ints and the second string, in that order, to getShowList.
        return this.api.getShowList(str, i, i2, str2);
    }

    @Override
    public Single<Response<List<WorkTopEntity.TopicEntity>>> getTopics(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 4222, new Class[]{Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The caller gives only the int. The first api argument is always the string "2", so
        // getTopics(3) calls api.getTopics("2", 3).
        return this.api.getTopics("2", i);
    }

    @Override
    public Single<Response> deleteComment(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4239, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Forwards the id to api.deleteCollect.
        return this.api.deleteCollect(str);
    }

    @Override
    public Single<Response<List<MoreShowEntity>>> getMoreShows(String str, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4224, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Passes the id and two ints to getExcellentShows unchanged.
        return this.api.getExcellentShows(str, i, i2);
    }

    @Override
    public Single<Response<BasicHtmlEntity>> getBasicHtml() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4228, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // No parameters; returns the BasicHtmlEntity Single from fetchBasicHtml.
        return this.api.fetchBasicHtml();
    }

    @Override
    public Single<Response<List<RankShowEntity>>> getRankShows(int i, int i2, String str, String str2, String str3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), str, str2, str3}, this, changeQuickRedirect, false, 4232, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The two ints come first, then the three strings, exactly as the api call takes them.
        return this.api.getTopShows(i, i2, str, str2, str3);
    }

    @Override
    public Single<Response> updateStatus(String str, String str2, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, Integer.valueOf(i)}, this, changeQuickRedirect, false, 4234, new Class[]{String.class, String.class, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The two strings and the int go in order to submitCourseFeedback.
        return this.api.submitCourseFeedback(str, str2, i);
    }

    @Override
    public Single<Response<List<CateBean>>> getCateList(String str, String str2, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4236, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Same argument order as the api: two strings, then two ints.
        return this.api.getCateList(str, str2, i, i2);
    }

    @Override
    public Single<Response<CateAddBean>> addCate(String str, String str2, int i, String str3, String str4, String str5) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, Integer.valueOf(i), str3, str4, str5}, this, changeQuickRedirect, false, 4237, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // All six arguments are forwarded in order. The int is third, between the second and third
        // strings.
        return this.api.addCate(str, str2, i, str3, str4, str5);
    }

    @Override
    public Single<Response<SelectCollectBean>> selectCollect(String showId, String memberId, String status) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{showId, memberId, status}, this, changeQuickRedirect, false, 4238, new Class[]{String.class, String.class, String.class}, Single.class);
        if (patchProxyResult.isSupported) {
            return (Single) patchProxyResult.result;
        }
        // Uses the api field without the this prefix, but it is the same proxy the other methods
        // use. The three strings are passed in order to collectCourse.
        return api.collectCourse(showId, memberId, status);
    }
}
