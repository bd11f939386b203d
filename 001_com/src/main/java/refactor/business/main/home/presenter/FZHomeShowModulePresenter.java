/*
 * Loads one page of a channel's show feed and turns the server's module list into flat display
 * rows for a list view. loadData clears the per-page collections and requests modules for the
 * channel key and id, using the inherited start and rows paging values. The response callback then
 * walks each module, adds a title row plus item rows, and hands the rows to success. Grid rows get
 * an isLeft flag from their position so that items pair up two per row. Shows gathered in
 * guessLikeShows, bestShows and selectedShows feed recommendation reports after each load, while
 * trackShowExposure and trackClickShow send analytics events keyed by the channel name.
 */
package refactor.business.main.home.presenter;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.main.home.contract.FZHomeShowModuleContract;
import refactor.business.main.home.model.FZHomeModel;
import refactor.business.main.home.model.bean.FZHomeActivityWrapper;
import refactor.business.main.home.model.bean.FZHomeAdWrapper;
import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeGuessShowWrapper;
import refactor.business.main.home.model.bean.FZHomeSchemeWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.home.model.bean.FZHomeShowWrapper;
import refactor.business.main.home.model.bean.FZHomeSignWrapper;
import refactor.business.main.home.model.bean.FZHomeSpecialColWrapper;
import refactor.business.main.home.model.bean.FZHomeTitleWrapper;
import refactor.business.main.home.model.bean.FZHomeTopicWrapper;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeShowModulePresenter extends FZListDataPresenter<FZHomeShowModuleContract.IView, FZHomeModel, FZHomeDataWrapper> implements FZHomeShowModuleContract.IPresenter {
    /**
     * Static redirect handed to every PatchProxy.proxy call below; when a patch reports the call
     * as supported, the method returns the patch result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Collects the show of each guess item in a "show" module and each show entry in a "feeds"
     * module; cleared at the start of every loadData, so the reports cover only the latest page.
     */
    ArrayList<FZHomeShowModuleWrapper.Show> guessLikeShows = new ArrayList<>();
    ArrayList<FZHomeShowModuleWrapper.Show> bestShows = new ArrayList<>();
    ArrayList<FZHomeShowModuleWrapper.Show> selectedShows = new ArrayList<>();
    /**
     * Filled with screen ads and media feed wrappers during loadData and cleared on the next load;
     * nothing else in this class reads them.
     */
    ArrayList<FZHomeShowModuleWrapper.Slider> screenAds = new ArrayList<>();
    ArrayList<FZHomeSchemeWrapper> mediaWrappers = new ArrayList<>();
    /**
     * Supplies the key and id for the request and the name for every tracking event and report, so
     * it must be non-null before loadData or any tracking call.
     */
    FZHomeShowModuleWrapper.Channel channel;

    /**
     * Copied into each click event through buildTrackParams under the "from" key.
     */
    private String from;

    public FZHomeShowModulePresenter(FZHomeShowModuleContract.IView view, FZHomeShowModuleWrapper.Channel channel, String from) {
        super(view, new FZHomeModel());
        this.channel = channel;
        this.from = from;
        // Page size sent with start in loadData; twice the 10 modules that FZHomeShowPresenter
        // requests when loading channels.
        this.rows = 20;
    }

    /**
     * Returns a fresh map on each call, so callers can add keys without touching other events;
     * works_type holds whatever module name the caller passes.
     */
    private Map<String, Object> buildTrackParams(String moduleName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{moduleName}, this, changeQuickRedirect, false, 37062, new Class[]{String.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("from", from);
        params.put("tab_name", channel.name);
        params.put("works_type", moduleName);

        return params;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing before the request means that after a later page loads, the collections hold
        // only that page and no longer the earlier pages.
        screenAds.clear();
        mediaWrappers.clear();
        guessLikeShows.clear();
        bestShows.clear();
        selectedShows.clear();
        // The subscription is added to the inherited subscriptions collection, and the model gets
        // the channel key, the channel id and the paging window.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getShowModuleWrappers(channel.key, channel.id, start, rows), new FZNetBaseSubscriber<FZResponse<List<FZHomeShowModuleWrapper>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String errAndMsg) {
                if (PatchProxy.proxy(new Object[]{errAndMsg}, this, changeQuickRedirect, false, 37070, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Error path: the message goes to the inherited fail and no rows are delivered.
                fail(errAndMsg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeShowModuleWrapper>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37069, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A response with null data still ends in success, with an empty list (see the
                // else branch), not in fail.
                if (response.data != null) {
                    List<FZHomeDataWrapper> list = new ArrayList<>();
                    for (FZHomeShowModuleWrapper wrapper : response.data) {
                        // Runs before the odd-item trim below, so exposure events cover each
                        // module's list as it was received.
                        trackShowExposure(wrapper);
                        // Grid modules show two items per row, so an odd last item is dropped.
                        switch (wrapper.module) {
                            case "best_show":
                                if (FZUtils.isNotEmpty(wrapper.best_show)) {
                                    list.add(new FZHomeTitleWrapper(wrapper.title, wrapper.module, wrapper.sub_title, wrapper.icon));
                                    // Trims the server list in place; for example 5 shows lose
                                    // index 4, and the four kept get isLeft true, false, true,
                                    // false.
                                    if (wrapper.best_show.size() % 2 != 0) {
                                        wrapper.best_show.remove(wrapper.best_show.size() - 1);
                                    }
                                    int i = 0;
                                    for (FZHomeShowModuleWrapper.Show show : wrapper.best_show) {
                                        FZHomeShowWrapper showWrapper = new FZHomeShowWrapper(wrapper.title, wrapper.module, show);
                                        showWrapper.mWorksType = "高手秀场";
                                        showWrapper.isLeft = i % 2 == 0;
                                        // Every show in the module points at the same trimmed
                                        // list, cast to ArrayList, so the server list must really
                                        // be an ArrayList or the cast throws ClassCastException.
                                        show.mCurrentList = (ArrayList) wrapper.best_show;
                                        list.add(showWrapper);
                                        FZHomeShowModulePresenter.this.bestShows.add(show);
                                        i++;
                                    }
                                }
                                break;
                            case "seleted_show":
                                if (FZUtils.isNotEmpty(wrapper.seleted_show)) {
                                    list.add(new FZHomeTitleWrapper(wrapper.title, wrapper.module, wrapper.sub_title, wrapper.icon));
                                    if (wrapper.seleted_show.size() % 2 != 0) {
                                        wrapper.seleted_show.remove(wrapper.seleted_show.size() - 1);
                                    }
                                    int i = 0;
                                    for (FZHomeShowModuleWrapper.Show show : wrapper.seleted_show) {
                                        FZHomeShowWrapper showWrapper = new FZHomeShowWrapper(wrapper.title, wrapper.module, show);
                                        showWrapper.mWorksType = "编辑精选";
                                        showWrapper.isLeft = i % 2 == 0;
                                        show.mCurrentList = (ArrayList) wrapper.seleted_show;
                                        list.add(showWrapper);
                                        FZHomeShowModulePresenter.this.selectedShows.add(show);
                                        i++;
                                    }
                                }
                                break;
                            case "show":
                                if (FZUtils.isNotEmpty(wrapper.show)) {
                                    // The title is added only for the first page (start 0), so
                                    // later pages append guess rows under the title already shown.
                                    if (FZHomeShowModulePresenter.this.start == 0) {
                                        list.add(new FZHomeTitleWrapper(wrapper.title, wrapper.module, "", wrapper.icon, false));
                                    }
                                    if (wrapper.show.size() % 2 != 0) {
                                        wrapper.show.remove(wrapper.show.size() - 1);
                                    }
                                    int i = 0;
                                    for (FZHomeShowModuleWrapper.GuessShow guessShow : wrapper.show) {
                                        FZAdvertBean adv = guessShow.adv;
                                        if (adv != null) {
                                            adv.mAdSite = "作品-推荐-猜你喜欢";
                                            // The impression position comes from indexOf on the
                                            // trimmed list, which returns the first element equal
                                            // to this item.
                                            AdTrack.trackAdImpression("作品猜你喜欢", adv.title, adv.id, wrapper.show.indexOf(guessShow));
                                        }
                                        FZHomeDataWrapper guessWrapper = new FZHomeGuessShowWrapper(wrapper.title, wrapper.module, guessShow);
                                        // The counter advances for every guess item, including
                                        // items that carry an ad, so ads take a grid slot like
                                        // shows.
                                        guessWrapper.isLeft = i % 2 == 0;
                                        list.add(guessWrapper);
                                        FZHomeShowModuleWrapper.Show show = guessShow.show;
                                        // Items with no show, such as ad-only entries, are shown
                                        // but not counted in the guess-like report.
                                        if (show != null) {
                                            FZHomeShowModulePresenter.this.guessLikeShows.add(show);
                                        }
                                        i++;
                                    }
                                }
                                break;
                            case "sentence": {
                                FZHomeShowModuleWrapper.Sign sentence = wrapper.sentence;
                                // A sentence module adds a single row with no title row.
                                if (sentence != null) {
                                    list.add(new FZHomeSignWrapper(wrapper.title, wrapper.module, sentence));
                                }
                                break;
                            }
                            case "activity":
                                if (wrapper.activity != null) {
                                    list.add(new FZHomeTitleWrapper(wrapper.title, wrapper.module, wrapper.sub_title, wrapper.icon));
                                    list.add(new FZHomeActivityWrapper(wrapper.title, wrapper.module, wrapper.activity));
                                }
                                break;
                            case "topic":
                                if (FZUtils.isNotEmpty(wrapper.topic)) {
                                    FZHomeTitleWrapper titleWrapper = new FZHomeTitleWrapper(wrapper.title, wrapper.module, wrapper.sub_title, wrapper.icon);
                                    // The server sub_title is replaced by a string resource read
                                    // through the application instance.
                                    titleWrapper.subTitle = FZUtils.getString(IShowDubbingApplication.getInstance(), 2131820636);
                                    list.add(titleWrapper);
                                    list.add(new FZHomeTopicWrapper(wrapper.title, wrapper.module, wrapper.topic));
                                }
                                break;
                            case "weekly_column":
                                if (FZUtils.isNotEmpty(wrapper.weekly_column)) {
                                    list.add(new FZHomeTitleWrapper(wrapper.title, wrapper.module, wrapper.sub_title, wrapper.icon));
                                    // Only the first weekly column entry gets a row, however many
                                    // the server sends.
                                    list.add(new FZHomeSpecialColWrapper(wrapper.title, wrapper.module, wrapper.weekly_column.get(0)));
                                }
                                break;
                            case "feeds":
                                if (FZUtils.isNotEmpty(wrapper.feeds)) {
                                    // For example 3 feeds become 2, but a single feed becomes 0,
                                    // which is why emptiness is checked again before the loop.
                                    if (wrapper.feeds.size() % 2 != 0) {
                                        wrapper.feeds.remove(wrapper.feeds.size() - 1);
                                    }
                                    if (FZUtils.isNotEmpty(wrapper.feeds)) {
                                        int i = 0;
                                        for (FZHomeShowModuleWrapper.Feed feed : wrapper.feeds) {
                                            // Each module_type maps to one wrapper, and i advances
                                            // for every entry, the default included, so isLeft
                                            // alternates strictly by position in feeds.
                                            switch (feed.module_type) {
                                                case "screen_ad": {
                                                    FZHomeDataWrapper adWrapper = new FZHomeAdWrapper(wrapper.title, wrapper.module, feed.screen_ad);
                                                    adWrapper.isLeft = i % 2 == 0;
                                                    list.add(adWrapper);
                                                    FZHomeShowModulePresenter.this.screenAds.add(feed.screen_ad);
                                                    break;
                                                }
                                                case "scheme": {
                                                    FZHomeDataWrapper schemeWrapper = new FZHomeSchemeWrapper(wrapper.title, wrapper.module, feed.scheme);
                                                    schemeWrapper.isLeft = i % 2 == 0;
                                                    list.add(schemeWrapper);
                                                    break;
                                                }
                                                case "video_recording": {
                                                    // The record detail link is built from the item id;
                                                    // the info label is written onto the same item
                                                    // object after the wrapper is created.
                                                    feed.video_recording.url = "englishtalk://record_detail?id=" + feed.video_recording.id;
                                                    FZHomeSchemeWrapper schemeWrapper = new FZHomeSchemeWrapper(wrapper.title, wrapper.module, feed.video_recording);
                                                    schemeWrapper.isLeft = i % 2 == 0;
                                                    feed.video_recording.info = "英趣TV";
                                                    list.add(schemeWrapper);
                                                    FZHomeShowModulePresenter.this.mediaWrappers.add(schemeWrapper);
                                                    break;
                                                }
                                                case "study_plan": {
                                                    FZHomeShowModuleWrapper.Scheme studyPlan = feed.study_plan;
                                                    // The study plan link takes no id, and a default sub
                                                    // title is set only when the server sends an empty
                                                    // one.
                                                    studyPlan.url = "englishtalk://study_plan";
                                                    if (FZUtils.isEmpty(studyPlan.getSubTitle())) {
                                                        feed.study_plan.sub_title = "学习计划";
                                                    }
                                                    FZHomeDataWrapper schemeWrapper = new FZHomeSchemeWrapper(wrapper.title, wrapper.module, feed.study_plan);
                                                    schemeWrapper.isLeft = i % 2 == 0;
                                                    list.add(schemeWrapper);
                                                    break;
                                                }
                                                case "fm_audio": {
                                                    // Audio lessons and the audio_strate entries below
                                                    // use the same detail link with their own id, and
                                                    // differ only in the info label.
                                                    feed.fm_audio.url = "englishtalk://audio_lesson_detail?id=" + feed.fm_audio.id;
                                                    FZHomeSchemeWrapper schemeWrapper = new FZHomeSchemeWrapper(wrapper.title, wrapper.module, feed.fm_audio);
                                                    schemeWrapper.isLeft = i % 2 == 0;
                                                    feed.fm_audio.info = "英趣FM";
                                                    list.add(schemeWrapper);
                                                    FZHomeShowModulePresenter.this.mediaWrappers.add(schemeWrapper);
                                                    break;
                                                }
                                                case "audio_strate": {
                                                    feed.audio_strate.url = "englishtalk://audio_lesson_detail?id=" + feed.audio_strate.id;
                                                    FZHomeSchemeWrapper schemeWrapper = new FZHomeSchemeWrapper(wrapper.title, wrapper.module, feed.audio_strate);
                                                    schemeWrapper.isLeft = i % 2 == 0;
                                                    feed.audio_strate.info = "配音讲解";
                                                    list.add(schemeWrapper);
                                                    FZHomeShowModulePresenter.this.mediaWrappers.add(schemeWrapper);
                                                    break;
                                                }
                                                case "show": {
                                                    FZHomeDataWrapper showWrapper = new FZHomeShowWrapper(wrapper.title, wrapper.module, feed.show);
                                                    showWrapper.isLeft = i % 2 == 0;
                                                    list.add(showWrapper);
                                                    // Feed shows also go into guessLikeShows, so the
                                                    // guess-like report mixes them with shows from
                                                    // "show" modules.
                                                    FZHomeShowModulePresenter.this.guessLikeShows.add(feed.show);
                                                    break;
                                                }
                                                default: {
                                                    // Unknown feed types still add a blank wrapper,
                                                    // which keeps the row count even and the left-right
                                                    // pairing in step.
                                                    list.add(new FZHomeDataWrapper());
                                                    break;
                                                }
                                            }
                                            i++;
                                        }
                                    }
                                }
                                break;
                            // Slider modules and any unrecognised module name add no rows.
                            case "slider":
                            default:
                                break;
                        }
                    }
                    FZHomeShowModulePresenter.this.success(list);
                    try {
                        // Each report receives a copy of the collection, so the clears at the next
                        // loadData do not change what was reported; any exception from reporting
                        // is swallowed after success has already run.
                        FZSensorsTrack.reportHomeShowRec(new ArrayList<FZHomeShowModuleWrapper.Show>(FZHomeShowModulePresenter.this.guessLikeShows), FZHomeShowModulePresenter.this.channel.name, 0, "猜你喜欢");
                        FZSensorsTrack.reportHomeShowRec(new ArrayList<FZHomeShowModuleWrapper.Show>(FZHomeShowModulePresenter.this.bestShows), FZHomeShowModulePresenter.this.channel.name, 0, "高手秀场");
                        FZSensorsTrack.reportHomeShowRec(new ArrayList<FZHomeShowModuleWrapper.Show>(FZHomeShowModulePresenter.this.selectedShows), FZHomeShowModulePresenter.this.channel.name, 0, "编辑精选");
                    } catch (Exception e) {
                        // tracking failures must not affect the list
                    }
                } else {
                    FZHomeShowModulePresenter.this.success(new ArrayList<FZHomeDataWrapper>());
                }
            }
        }));
    }

    @Override
    public FZHomeShowModuleWrapper.Channel getChannel() {
        return this.channel;
    }

    @Override
    public void seeAdvertInfo(String id, String title) {
        if (PatchProxy.proxy(new Object[]{id, title}, this, changeQuickRedirect, false, 37060, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reports an ad event through a new advert model; the error override is empty, so failures
        // are silent and nothing is sent to the view.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().reportAdEvent(id, title), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String errAndMsg) {
            }
        }));
    }

    @Override
    public void trackClickShow(FZHomeShowModuleWrapper.Show item, String moduleName) {
        if (PatchProxy.proxy(new Object[]{item, moduleName}, this, changeQuickRedirect, false, 37061, new Class[]{FZHomeShowModuleWrapper.Show.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The module name is stored under both works_type and module_name, and the channel name
        // under both tab_name and column_name.
        Map<String, Object> params = buildTrackParams(moduleName);
        params.put("module_name", moduleName);
        params.put("nterbehavior", "点击");
        params.put("column_name", this.channel.name);
        params.put("qpy_user_id", item.uid);
        params.put("show_id", item.id);
        params.put("course_id", item.course_id);
        params.put("course_title", item.course_title);
        // One click event per call, carrying the user, show and course fields of the tapped item.
        FZSensorsTrack.trackEventMap("home_page_show", params);
    }

    private void trackShowExposure(FZHomeShowModuleWrapper data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 37064, new Class[]{FZHomeShowModuleWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FZHomeShowModuleWrapper.Show> list = null;
        Map<String, Object> params = new HashMap<>();
        String module = data.module;
        // The hash comparison is always confirmed with equals, so only the exact names best_show,
        // seleted_show and show set an index of 0, 1 and 2; any other module leaves -1, the list
        // stays null and no events are sent.
        int moduleIndex = -1;
        int hashCode = module.hashCode();
        if (hashCode != 3529469) {
            if (hashCode != 1289260152) {
                if (hashCode == 1643527156 && module.equals("seleted_show")) {
                    moduleIndex = 1;
                }
            } else if (module.equals("best_show")) {
                moduleIndex = 0;
            }
        } else if (module.equals("show")) {
            moduleIndex = 2;
        }
        if (moduleIndex == 0) {
            list = data.best_show;
            params.put("module_name", "高手秀场");
        } else if (moduleIndex == 1) {
            list = data.seleted_show;
            params.put("module_name", "编辑精选");
        } else if (moduleIndex == 2) {
            // Only guess items whose type equals TYPE_SHOW contribute their show; ad items in the
            // same module are skipped.
            List<FZHomeShowModuleWrapper.GuessShow> items = data.show;
            if (FZUtils.isNotEmpty(items)) {
                list = new ArrayList<>();
                for (FZHomeShowModuleWrapper.GuessShow item : items) {
                    if (FZHomeShowModuleWrapper.GuessShow.TYPE_SHOW.equals(item.type)) {
                        list.add(item.show);
                    }
                }
            }
            params.put("module_name", "猜你喜欢");
        }
        // These keys are set even when no events follow, and stay the same for every show in the
        // module.
        params.put("nterbehavior", "曝光");
        params.put("column_name", this.channel.name);
        // Sends one exposure event per show, reusing the same params map and overwriting the four
        // item fields each time.
        if (FZUtils.isNotEmpty(list)) {
            for (FZHomeShowModuleWrapper.Show item2 : list) {
                params.put("qpy_user_id", item2.uid);
                params.put("show_id", item2.id);
                params.put("course_id", item2.course_id);
                params.put("course_title", item2.course_title);
                FZSensorsTrack.trackEventMap("home_page_show", params);
            }
        }
    }
}
