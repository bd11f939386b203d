/*
 * Backs one paged "more" list in the member area, loading a page of courses from the network and
 * sending analytics events for what is shown and clicked. The view calls fetchPage with a start
 * offset and row count. fetchPage picks one of several loaders from `type`, and for `svip_content`
 * also from `channel`. Each loader runs its request on the io scheduler and returns to the main
 * thread. Its observer then hands the list to the inherited onDataLoaded, or calls showError on
 * failure. Exposure events are sent per item as pages arrive, and onCourseClick sends the matching
 * click events. Both use the entrance key from getEntranceKey and page_from from getPageFrom.
 */
package com.fz.module.viparea.presenter;

import android.content.Context;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.base.MySimpleListPresenter;
import com.fz.module.viparea.contract.IVipModuleMoreItemContract;
import com.fz.module.viparea.data.javabean.SVipPrivateAlbum;
import com.fz.module.viparea.data.javabean.VipAuidoStrate;
import com.fz.module.viparea.data.javabean.VipDiscountAlbum;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipMouleMoreItemPresenter extends MySimpleListPresenter<ISimpleCourse> implements IVipModuleMoreItemContract.IPresenter {
    /**
     * Each method below passes this field to PatchProxy first. When the proxy reports isSupported,
     * the method returns at once, with result.result for methods that return a value, and the body
     * after the guard never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Drives both which loader fetchPage calls and which entrance key getEntranceKey returns. It
     * must be non-null, because both switch on it and a switch on a null String throws
     * NullPointerException.
     */
    public String type;
    /**
     * moduleId is sent with the vip, discount and audio requests; subId is sent only with the vip
     * album request.
     */
    public final String moduleId, subId;
    private String pageTitle;
    private String moduleName;
    /**
     * Read only when type is svip_content, to choose between the fm, tv and main course sources.
     */
    public String channel;


    /**
     * Cached once and used only for the entrance events. The list-event helpers look the service
     * up from ServiceProvider again on each call.
     */
    private TrackService trackService;

    public VipMouleMoreItemPresenter(IVipModuleMoreItemContract.IView view, String type, String moduleId, String subId
            , String channel, String pageTitle, String moduleName) {
        super(view);
        // The view gets its presenter reference here, before any page is requested.
        view.setPresenter(this);
        // Each page for this list asks for 20 rows unless the caller of fetchPage passes another
        // count.
        pageSize = 20;
        this.type = type;
        this.moduleId = moduleId;
        this.subId = subId;
        this.channel = channel;
        this.pageTitle = pageTitle;
        this.moduleName = moduleName;
        trackService = ServiceProvider.getInstance().getTrackService();
    }



    /**
     * 会员专区 右上角跟进更多 新专辑
     */
    private void loadNewAlbums(int start, int rows) {
        if (PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 16140, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // onDataLoaded and showError always run on the UI thread.
        NetRequestProvider.getNetApi().getNewAlbums(String.valueOf(start), String.valueOf(rows))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The page goes to the base list before any event is sent. Each item then
                    // passes through reportExposure; for type new_album getEntranceKey gives null,
                    // so only the album-list event is sent.
                    public void handleNewAlbums(Response<List<VipNewAlbum>> responseData) {
                        if (PatchProxy.proxy(new Object[]{responseData}, this, changeQuickRedirect, false, 16166, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        onDataLoaded(responseData.data);
                        for (ISimpleCourse datum : responseData.data) {
                            reportExposure(datum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 16167, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Any request or parsing failure ends in the base class's showError; this
                        // observer does not retry.
                        showError();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 16168, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The observer is raw, so the payload arrives as Object and is cast to
                        // Response; the list's element type is not checked at runtime.
                        handleNewAlbums((Response) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });

    }

    /**
     * 会员专区 右上角跟进更多 限免专辑
     */
    private void loadDiscountAlbums(int start, int rows) {
        if (PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 16141, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike new albums, discount albums are requested for the current moduleId.
        NetRequestProvider.getNetApi().getDiscountAlbums(moduleId, String.valueOf(start), String.valueOf(rows))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleDiscountAlbums(Response<List<VipDiscountAlbum>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16169, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // For type pay_album, each item here also sends the discount entrance
                        // event along with the album-list event.
                        onDataLoaded(response.data);
                        for (VipDiscountAlbum album : response.data) {
                            reportExposure(album);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 16170, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showError();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 16171, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleDiscountAlbums((Response) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    private void loadSvipAlbums(int start, int rows) {
        if (PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 16142, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fm source, the tv source and the main course source all share the observer built by
        // createPrivateAlbumObserver.
        NetRequestProvider.getNetApi()
                .getSvipFmAlbums(String.valueOf(start), String.valueOf(rows))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createPrivateAlbumObserver());
    }


    private void loadTvAlbums(int start, int rows) {
        if (PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 16143, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        NetRequestProvider.getNetApi()
                .getSvipTvAlbums(String.valueOf(start), String.valueOf(rows))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createPrivateAlbumObserver());
    }

    private void loadVipAlbums(int start, int rows) {
        if (PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 16138, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The only request that sends both moduleId and subId.
        NetRequestProvider.getNetApi().getVipAlbums(moduleId, subId, String.valueOf(start), String.valueOf(rows))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleVipAlbums(Response<List<VipNewAlbum>> responseData) {
                        if (PatchProxy.proxy(new Object[]{responseData}, this, changeQuickRedirect, false, 16160, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The page is shown first; then each item sends exposure, which for type
                        // vip_album includes the exclusive-content entrance event.
                        onDataLoaded(responseData.data);
                        for (ISimpleCourse datum : responseData.data) {
                            reportExposure(datum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 16161, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showError();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 16162, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleVipAlbums((Response) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Yields the page other than the current one. Example: if pageTitle is "会员专区" the result is
     * "会员中心"; any other title, null included, gives "会员专区".
     */
    private String getPageFrom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16156, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "会员专区".equals(this.pageTitle) ? "会员中心" : "会员专区";
    }

    /**
     * A new observer is built for every request, so concurrent fm, tv or main course loads do not
     * share state.
     */
    private SingleObserver<Response<List<SVipPrivateAlbum>>> createPrivateAlbumObserver() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16145, new Class[0], SingleObserver.class);
        if (result.isSupported) {
            return (SingleObserver) result.result;
        }
        return new SingleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handlePrivateAlbums(Response<List<SVipPrivateAlbum>> listResponse) {
                if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 16172, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only items whose type is "main_course" send the member_svip_freeclass_list
                // exposure; other items are listed without an event. onDataLoaded still runs when
                // the list is null or empty.
                if (FZUtils.isNotEmpty(listResponse.data)) {
                    for (SVipPrivateAlbum datum : listResponse.data) {
                        if ("main_course".equals(datum.type)) {
                            trackSvipExposure(datum);
                        }
                    }
                }
                onDataLoaded(listResponse.data);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 16173, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                showError();
            }

            @Override
            public void onSuccess(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 16174, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handlePrivateAlbums((Response) o);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        };
    }

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16137, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // Delegates to the view held by the base class, so it needs the view still attached.
        return viewControl.getContext();
    }


    private void loadAudioStrates(int start, int rows) {
        if (PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 16139, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Audio items are requested for the current moduleId.
        NetRequestProvider.getNetApi().getAudioStrates(moduleId, String.valueOf(start), String.valueOf(rows))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleAudioStrates(Response<List<VipAuidoStrate>> listResponse) {
                        if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 16163, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Every non-null list sends one dubbing exposure per item before the page
                        // reaches the base list.
                        if (FZUtils.isNotEmpty(listResponse.data)) {
                            for (ISimpleCourse datum : listResponse.data) {
                                trackDubbingExposure(datum);
                            }
                        }
                        onDataLoaded(listResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 16164, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showError();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 16165, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleAudioStrates((Response) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    private void loadMainCourse(int start, int rows) {
        if (PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 16144, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The three leading arguments are fixed; only start and rows change from page to page, and
        // they are passed as ints rather than Strings.
        NetRequestProvider.getNetApi()

                .getMainCourses("0", -1, 0, start, rows)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createPrivateAlbumObserver());
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void fetchPage(int start, int rows) {
        if (PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 16136, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log("VipMouleMoreItemPresenter", "start == " + start + ", rows == " + rows);
        switch (type) {
            case "vip_album":
                loadVipAlbums(start, rows);
                break;
            case "pay_album":
                loadDiscountAlbums(start, rows);
                break;
            case "audio_strate":
                loadAudioStrates(start, rows);
                break;
            case "new_album":
                loadNewAlbums(start, rows);
                break;
            // Example: channel "tv" loads tv albums, and "main_course" loads main courses. "fm",
            // null or any other value loads the fm albums, because equals is called on the literal
            // and is null-safe.
            case "svip_content":
                if ("fm".equals(channel)) {
                    loadSvipAlbums(start, rows);
                } else if ("tv".equals(channel)) {
                    loadTvAlbums(start, rows);
                } else if ("main_course".equals(channel)) {
                    loadMainCourse(start, rows);
                } else {
                    loadSvipAlbums(start, rows);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Dubbing-course exposure uses its own event and id/name keys rather than the album keys, with
     * page_from from getPageFrom.
     */
    private void trackDubbingExposure(ISimpleCourse datum) {
        if (PatchProxy.proxy(new Object[]{datum}, this, changeQuickRedirect, false, 16151, new Class[]{ISimpleCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "曝光");
        params.put("page_from", getPageFrom());
        params.put("dubbingskill_course_id", datum.getId());
        params.put("dubbingskill_course_name", datum.getTitle());
        ServiceProvider.getInstance().getTrackService().track("member_dubbingskill_course_list", params);
    }

    /**
     * Sends up to two events per item. The entrance event carries the album fields plus
     * using_behavior; the album-list event carries moduleName.
     */
    private void reportExposure(ISimpleCourse datum) {
        if (PatchProxy.proxy(new Object[]{datum}, this, changeQuickRedirect, false, 16146, new Class[]{ISimpleCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = buildTrackParams(datum);
        params.put("using_behavior", "曝光");
        String key = getEntranceKey(type);
        // Only vip_album and pay_album produce a key, so the other types skip this event.
        if (key != null) trackService.track(key, params);

        // Sent for every item, whatever the type, with the module name given at construction.
        trackAlbumExposure(datum, moduleName);
    }

    /**
     * Sent only for main_course items from the private-album observer, under
     * member_svip_freeclass_list.
     */
    private void trackSvipExposure(ISimpleCourse datum) {
        if (PatchProxy.proxy(new Object[]{datum}, this, changeQuickRedirect, false, 16152, new Class[]{ISimpleCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "曝光");
        params.put("page_from", getPageFrom());
        params.put("main_course_id", datum.getId());
        params.put("main_course_name", datum.getTitle());
        ServiceProvider.getInstance().getTrackService().track("member_svip_freeclass_list", params);
    }

    private void trackAlbumExposure(ISimpleCourse datum, String moduleName) {
        if (PatchProxy.proxy(new Object[]{datum, moduleName}, this, changeQuickRedirect, false, 16150, new Class[]{ISimpleCourse.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("module_name", moduleName);
        params.put("nterbehavior", "曝光");
        params.put("page_from", getPageFrom());
        params.put("album_id", datum.getId());
        params.put("album_title", datum.getTitle());
        ServiceProvider.getInstance().getTrackService().track("member_album_list_album", params);
    }

    /**
     * Maps a list type to its entrance event name, and returns null for every other type. The
     * result also names the extra parameter built in buildTrackParams.
     */
    private String getEntranceKey(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 16149, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        switch (type) {
            case "vip_album":
                return "membership_exclusivecontent_more";
            case "pay_album":
                return "membership_discountcontent_more";
        }
        return null;
    }

    @Override
    public void onCourseClick(ISimpleCourse datum, int module) {
        if (PatchProxy.proxy(new Object[]{datum, module}, this, changeQuickRedirect, false, 16147, new Class[]{ISimpleCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = buildTrackParams(datum);
        params.put("using_behavior", "点击");
        String key = getEntranceKey(type);
        if (key != null) trackService.track(key, params);
        // module codes of the clicked item's list
        switch (module) {
            // Codes 0 and 4 both count as album lists and send the album-list click with
            // moduleName.
            case 0:
            case 4:
                trackAlbumClick(datum, moduleName);
                break;
            case 1:
                trackDubbingClick(datum);
                break;
            //svip
            case 3:
                trackSvipClick(datum);
                break;
            // Any other code, such as 2, sends only the entrance click, if there is one.
            default:
                break;

        }
    }

    /**
     * Example: with type "pay_album" and pageTitle "X", the map holds album_id, album_title and
     * "membership_discountcontent_more_entrance" → "X". For types without a key, only the two
     * album fields are set.
     */
    private Map<String, Object> buildTrackParams(ISimpleCourse datum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{datum}, this, changeQuickRedirect, false, 16148, new Class[]{ISimpleCourse.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("album_id", datum.getId());
        params.put("album_title", datum.getTitle());
        String key = getEntranceKey(type);
        if (key != null) {
            key += "_entrance";
            params.put(key, pageTitle);
        }

        return params;
    }

    /**
     * Sends the same fields as trackAlbumExposure, but with the click value "点击" in place of the
     * exposure value.
     */
    private void trackAlbumClick(ISimpleCourse datum, String moduleName) {
        if (PatchProxy.proxy(new Object[]{datum, moduleName}, this, changeQuickRedirect, false, 16153, new Class[]{ISimpleCourse.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("module_name", moduleName);
        params.put("nterbehavior", "点击");
        params.put("page_from", getPageFrom());
        params.put("album_id", datum.getId());
        params.put("album_title", datum.getTitle());
        ServiceProvider.getInstance().getTrackService().track("member_album_list_album", params);
    }

    /**
     * Click counterpart of trackSvipExposure, using the same event name and main_course keys.
     */
    private void trackSvipClick(ISimpleCourse datum) {
        if (PatchProxy.proxy(new Object[]{datum}, this, changeQuickRedirect, false, 16155, new Class[]{ISimpleCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "点击");
        params.put("page_from", getPageFrom());
        params.put("main_course_id", datum.getId());
        params.put("main_course_name", datum.getTitle());
        ServiceProvider.getInstance().getTrackService().track("member_svip_freeclass_list", params);
    }

    /**
     * Click counterpart of trackDubbingExposure, using the same event name and dubbingskill keys.
     */
    private void trackDubbingClick(ISimpleCourse datum) {
        if (PatchProxy.proxy(new Object[]{datum}, this, changeQuickRedirect, false, 16154, new Class[]{ISimpleCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "点击");
        params.put("page_from", getPageFrom());
        params.put("dubbingskill_course_id", datum.getId());
        params.put("dubbingskill_course_name", datum.getTitle());
        ServiceProvider.getInstance().getTrackService().track("member_dubbingskill_course_list", params);
    }


}
