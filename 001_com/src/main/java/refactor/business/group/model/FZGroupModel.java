/*
 * Gives the group screens one model for their data. Most methods pass their arguments, sometimes
 * repacked into a string-keyed map, to the api inherited from FZBaseModel and return its
 * Observable unchanged. Others wrap the local IM store (ImManager) or the FZGroupSearchHistoryDao
 * singleton in hand-built Observables that run their load only when subscribed, then emit one
 * value. Every method first hands its boxed arguments to PatchProxy.proxy and returns the patch's
 * result when isSupported is set; otherwise it runs its own body. The only state kept here is the
 * static redirect field.
 */
package refactor.business.group.model;

import com.welvonor.publicutils.CacheUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.imgroup.ChatGroupWrapper1;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.me.model.bean.FZUnReadMsgCount;
import refactor.common.base.FZBaseModel;
import refactor.service.db.bean.FZGroupSearchHistory;
import refactor.service.db.dao.FZGroupSearchHistoryDao;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Declares no instance fields, so results depend only on the arguments, the inherited api, the
 * static redirect and the local stores the methods read.
 */
public class FZGroupModel extends FZBaseModel {
    // Robust hotfix redirect; each method first lets PatchProxy dispatch to a patch if one is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes req_cate to the api unchanged, keeping it an int.
     */
    public Observable<FZResponse<List<FZGroupType>>> getGroupTypes(int req_cate) {
        // The arguments are boxed in parameter order and matched by a Class array of the same
        // length, so the patch check sees the full signature.
        Object[] objects = new Object[]{req_cate};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{int.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32481,
                types,
                Observable.class);
        // When a patch handles the call, its Object result is cast to a raw Observable and the
        // network call below is never made.
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getGroupTypes(req_cate);
    }

    /**
     * Unlike getPersonGroupItems, this sends paging values as strings.
     */
    public Observable<FZResponse<FZPersonGroup>> getPersonGroup(String typeId, int start, int rows) {
        Object[] objects = new Object[]{typeId,
                Integer.valueOf(start),
                Integer.valueOf(rows)};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{String.class, int.class, int.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32479,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // String concatenation turns the ints into decimal text, so start 20 and rows 10 go out as
        // "20" and "10".
        return api.getPersonGroup(typeId, start + "", rows + "");
    }

    public Observable<FZResponse<ChatGroupWrapper1>> getChatGroup(int start, int rows) {
        Object[] objects = new Object[]{Integer.valueOf(start), Integer.valueOf(rows)};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{int.class, int.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32478,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Paging ints become strings the same way as in getPersonGroup, for example start 0
        // becomes "0".
        return api.getChatGroup(start + "", rows + "");
    }

    public Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> getPersonGroupItems(int start, int rows) {
        Object[] objects = new Object[]{Integer.valueOf(start), Integer.valueOf(rows)};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{int.class, int.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32485,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // The ints go to the api as they are, with no string conversion.
        return api.getPersonGroupItems(start, rows);
    }

    /**
     * Emits the locally stored group conversations once and then completes; a failed load still
     * completes normally and never signals onError.
     */
    public Observable<List<GroupImConversation>> getGroupConversations() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],
                this,
                FZGroupModel.changeQuickRedirect,
                false,
                32475,
                new Class[0],
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // A raw OnSubscribe is used, so call(Object) acts as the untyped entry point and forwards
        // to the typed subscribe below.
        return Observable.create(new Observable.OnSubscribe() {
            // The anonymous class has its own redirect field, and the proxy calls inside it use
            // this field rather than FZGroupModel's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                // The subscription path has its own patch check, so a patch can replace the whole
                // load without the outer method changing.
                PatchProxyResult subscribe = PatchProxy.proxy(new Object[]{obj},
                        this,
                        changeQuickRedirect,
                        false,
                        32502,
                        new Class[]{Object.class},
                        Void.TYPE);
                if(subscribe.isSupported)
                    return;
                // Unchecked cast: Observable.create only ever passes a Subscriber here.
                subscribe((Subscriber) obj);
            }

            public void subscribe(final Subscriber<? super List<GroupImConversation>> subscriber) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subscriber},
                        this,
                        changeQuickRedirect,
                        false,
                        32501,
                        new Class[]{Subscriber.class},
                        Void.TYPE);
                if(proxy.isSupported)
                    return;

                // The IM store reports back through this callback rather than a return value, so
                // the Observable emits whenever ImManager invokes it.
                ImManager.getImLocal().loadGroupConversations(new ResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object obj) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj},
                                this,
                                changeQuickRedirect,
                                false,
                                32505,
                                new Class[]{Object.class},
                                Void.TYPE);
                        if (proxy.isSupported) return;

                        onSuccess((List<GroupImConversation>) obj);
                    }

                    // Typed overload: it is not an override, so it is reached only through the
                    // bridge above.
                    public void onSuccess(List<GroupImConversation> conversations) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversations},
                                this,
                                changeQuickRedirect,
                                false,
                                32503,
                                new Class[]{List.class},
                                Void.TYPE);

                        if (proxy.isSupported) return;

                        // onNext must come before onCompleted; completing first would mean
                        // subscribers never receive the list.
                        subscriber.onNext(conversations);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // errorCode is boxed for the patch check only and is not passed on to the
                        // subscriber on this path.
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode)},
                                this,
                                changeQuickRedirect,
                                false,
                                32504,
                                new Class[]{Integer.TYPE},
                                Void.TYPE);

                        if (proxy.isSupported) return;

                        // A failed load is passed on as a null list, which FZGroupMsgPresenter
                        // shows as an empty list, and the stream then completes.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Takes no arguments and returns api.messagesIndex() directly.
     */
    public Observable<FZResponse<FZUnReadMsgCount>> getUnReadMsgCount() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32477,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.messagesIndex();
    }

    /**
     * groupId is final so the anonymous callback below can capture it and pass it to the IM store
     * at subscribe time.
     */
    public Observable<GroupImConversation> getGroupConversation(final String groupId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupId},
                this,
                FZGroupModel.changeQuickRedirect,
                false,
                32474,
                new Class[]{String.class},
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Built the same way as getGroupConversations, but for one conversation, and a failure
        // here reaches onError instead of producing a null value.
        return Observable.create(new Observable.OnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                PatchProxyResult subscribe = PatchProxy.proxy(new Object[]{obj},
                        this,
                        changeQuickRedirect,
                        false,
                        32497,
                        new Class[]{Object.class},
                        Void.TYPE);
                if(subscribe.isSupported)
                    return;
                subscribe((Subscriber) obj);
            }

            public void subscribe(final Subscriber<? super GroupImConversation> subscriber) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subscriber},
                        this,
                        changeQuickRedirect,
                        false,
                        32496,
                        new Class[]{Subscriber.class},
                        Void.TYPE);
                if(proxy.isSupported)
                    return;
                // Nothing is loaded until a subscriber arrives; each subscription starts its own
                // lookup for groupId.
                ImManager.getImLocal().loadGroupConversation(groupId, new ResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object obj) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj},
                                this,
                                changeQuickRedirect,
                                false,
                                32500,
                                new Class[]{Object.class},
                                Void.TYPE);
                        if (proxy.isSupported) return;
                        
                        // Casts to GroupImConversation and delegates to the typed overload; the
                        // cast assumes the loader delivers that type.
                        onSuccess((GroupImConversation) obj);
                    }

                    public void onSuccess(GroupImConversation conversation) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation},
                                this,
                                changeQuickRedirect,
                                false,
                                32498,
                                new Class[]{GroupImConversation.class},
                                Void.TYPE);

                        if (proxy.isSupported) return;

                        // Exactly one value is emitted, then the stream completes.
                        subscriber.onNext(conversation);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode)},
                                this,
                                changeQuickRedirect,
                                false,
                                32499,
                                new Class[]{Integer.TYPE},
                                Void.TYPE);

                        if (proxy.isSupported) return;

                        // The numeric error code becomes the Throwable's message, so code 404
                        // reaches subscribers as getMessage() "404"; no onCompleted follows, as
                        // onError ends the stream.
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        });
    }

    /**
     * Forwards the id string unchanged.
     */
    public Observable<FZResponse<List<FZGroupModuleInfo>>> getGroupModules(String id) {
        Object[] objects = new Object[]{id};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32482,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getGroupModules(id);
    }

    /**
     * Fetches group info from the server, unlike getGroupConversation, which reads the local IM
     * store.
     */
    public Observable<FZResponse<GroupImConversation>> getGroupInfo(String groupId) {
        Object[] objects = new Object[]{groupId};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32492,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getGroupInfo(groupId);
    }

    /**
     * The api takes a parameter map rather than a plain argument here.
     */
    public Observable<FZResponse<ArrayList<GroupMember>>> getGroupMembers(String groupId) {
        Object[] objects = new Object[]{groupId};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32493,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // A one-entry map keyed "group_id"; HashMap accepts a null groupId as the value.
        HashMap hashMap = new HashMap();
        hashMap.put("group_id", groupId);
        return api.getGroupMembers(hashMap);
    }

    /**
     * Synchronous read that returns a plain int rather than an Observable.
     */
    public int getFileSettingInt(String key) {
        Object[] objects = new Object[]{key};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32473,
                types,
                Integer.TYPE);
        if(proxy.isSupported) {
            // A patch must return an Integer here, since the result is unboxed with intValue.
            return ((Integer) proxy.result).intValue();
        }
        // Reads key from the "file_setting" store of CacheUtils in the application context,
        // passing 1 as the last argument.
        return CacheUtils.getInt(IShowDubbingApplication.appContext, "file_setting", key, 1);
    }

    /**
     * All five filters go to the api unchanged, ints stay ints, and key_words is passed even when
     * null.
     */
    public Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> searchPersonGroupItems(int start, int rows, int category_id, int tag_id, String key_words) {
        Object[] objects = new Object[]{Integer.valueOf(start), Integer.valueOf(rows), Integer.valueOf(category_id), Integer.valueOf(tag_id), key_words};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{int.class, int.class, int.class, int.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32483,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.searchPersonGroupItems(start, rows, category_id, tag_id, key_words);
    }

    /**
     * Same paging signature as getPersonGroupItems but sent to api.getPersonGroupPage.
     */
    public Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> getPersonGroupPage(int start, int rows) {
        Object[] objects = new Object[]{Integer.valueOf(start), Integer.valueOf(rows)};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{int.class, int.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32484,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getPersonGroupPage(start, rows);
    }

    /**
     * Runs synchronously on the calling thread, with no Observable, and clears the history through
     * the DAO singleton.
     */
    public void clearSearchHistory() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],
                this,
                FZGroupModel.changeQuickRedirect,
                false,
                32489,
                new Class[0],
                Void.TYPE);
        if(proxy.isSupported)
            return;
        FZGroupSearchHistoryDao.getInstance().clear();
    }

    /**
     * Repacks the item into a map; a null personGroupItem throws NullPointerException at the first
     * field read.
     */
    public Observable<FZResponse<GroupImConversation>> createPersonGroup(FZPersonGroup.FZPersonGroupItem personGroupItem) {
        Object[] objects = new Object[]{personGroupItem};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{FZPersonGroup.FZPersonGroupItem.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32486,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        HashMap hashMap = new HashMap();
        // The four fields go into the map as they are, not converted to strings, unlike the paging
        // values in searchPersonGroups.
        hashMap.put("name", personGroupItem.name);
        hashMap.put("category_id", personGroupItem.category_id);
        hashMap.put("tag_id", personGroupItem.tag_id);
        hashMap.put("area_id", personGroupItem.area_id);
        return api.createPersonGroup(hashMap);
    }

    /**
     * Paging ints become strings and keywords is added as given, so start 0, rows 20, "abc"
     * becomes start "0", rows "20", keywords "abc".
     */
    public Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> searchPersonGroups(int start, int rows, String keywords) {
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        // Integer.TYPE is the same Class object as int.class, so this signature matches the form
        // used in the other methods.
        Class[] types = new Class[]{Integer.TYPE, Integer.TYPE, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(start),
                        Integer.valueOf(rows),
                        keywords},
                this,
                changeQuickRedirect,
                false,
                32487,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("start", "" + start);
        hashMap.put("rows", "" + rows);
        hashMap.put("keywords", keywords);
        return api.searchPersonGroups(hashMap);
    }

    /**
     * Reads the stored search history when subscribed and emits one FZSearch, or null, then
     * completes.
     */
    public Observable<FZSearch> getSearchHistory(final long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(id)},
                this,
                FZGroupModel.changeQuickRedirect,
                false,
                32488,
                new Class[]{long.class},
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.create(new Observable.OnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                PatchProxyResult subscribe = PatchProxy.proxy(new Object[]{obj},
                        this,
                        changeQuickRedirect,
                        false,
                        32517,
                        new Class[]{Object.class},
                        Void.TYPE);
                if(subscribe.isSupported)
                    return;
                subscribe((Subscriber) obj);
            }

            public void subscribe(final Subscriber<? super FZSearch> subscriber) {
                // Starts as null so that missing or empty history is emitted as null rather than
                // an empty FZSearch; subscribers must accept null.
                FZSearch search = null;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subscriber},
                        this,
                        changeQuickRedirect,
                        false,
                        32516,
                        new Class[]{Subscriber.class},
                        Void.TYPE);
                if(proxy.isSupported)
                    return;

                // A null list and an empty list are handled the same way by the check that
                // follows.
                List<FZGroupSearchHistory> history = FZGroupSearchHistoryDao.getInstance().findRecent(id);
                if (history != null && !history.isEmpty()) {
                    // The result is built only when at least one entry exists, and searchKey
                    // values are copied in the order the DAO returns them.
                    search = new FZSearch(2);
                    search.searchWords = new ArrayList();
                    for (FZGroupSearchHistory item : history) {
                        search.searchWords.add(item.searchKey);
                    }
                }
                // The DAO read and the emission both happen on the thread that subscribes, because
                // no scheduler is applied here.
                subscriber.onNext(search);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Writes synchronously through the DAO singleton and does nothing for a null argument.
     */
    public void saveSearchHistory(FZGroupSearchHistory searchHistory) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchHistory},
                this,
                FZGroupModel.changeQuickRedirect,
                false,
                32490,
                new Class[]{FZGroupSearchHistory.class},
                Void.TYPE);
        if(proxy.isSupported)
            return;
        if (searchHistory != null) {
            FZGroupSearchHistoryDao.getInstance().saveHistory(searchHistory);
        }
    }

    /**
     * Every argument is a String and goes into the request map under a server key.
     */
    public Observable<FZResponse<Integer>> addGroupSchedule(String loginUid, String authToken, String group_id, String course_ids, String color, String start_time, String end_time) {
        Object[] objects = new Object[]{loginUid, authToken, group_id, course_ids, color, start_time, end_time};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32491,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }

        // Some keys differ from the parameter names: course_ids is sent as "course_list" and color
        // as "remark".
        Map hashMap = new HashMap();
        hashMap.put("uid", loginUid);
        hashMap.put("auth_token", authToken);
        hashMap.put("group_id", group_id);
        hashMap.put("course_list", course_ids);
        hashMap.put("remark", color);
        hashMap.put("start_time", start_time);
        hashMap.put("end_time", end_time);
        return api.addGroupSchedule(hashMap);

    }

    /**
     * Removes a member through the api, sending the member's uid as "del_uid".
     */
    public Observable<FZResponse> removeGroupMember(int type, String groupId, String loginUid) {
        Object[] objects = new Object[]{Integer.valueOf(type), groupId, loginUid};
        ChangeQuickRedirect changeQuickRedirect = FZGroupModel.changeQuickRedirect;
        Class[] types = new Class[]{int.class, String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(objects,
                this,
                changeQuickRedirect,
                false,
                32494,
                types,
                Observable.class);
        if(proxy.isSupported) {
            return (Observable) proxy.result;
        }
        HashMap hashMap = new HashMap();
        // type is sent as decimal text, so type 1 becomes "1".
        hashMap.put("type", String.valueOf(type));
        hashMap.put("group_id", groupId);
        hashMap.put("del_uid", loginUid);
        return api.groupMemberDelGroupMember(hashMap);
    }
}
