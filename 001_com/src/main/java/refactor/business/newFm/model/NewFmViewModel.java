/*
 * Loads an audio home feed into a flat list of mixed row objects and exposes that list, together
 * with a loading state, through LiveData. fetchData resets paging and requests the recommended
 * modules; setDatas then turns each module into a heading row followed by its content rows.
 * loadMore pages through a further audio list, adding a one-time "more" heading and then one row
 * per audio. Both loads work on the same backing list, mDatas, which mDataList holds after a
 * non-empty fetch. Each request is added to mSubscriptions, so onCleared can cancel them together.
 */
package refactor.business.newFm.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.newFm.model.bean.FZMultiFmWrapper;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.business.newFm.model.bean.FZNewFmModuleTitle;
import refactor.business.newFm.model.bean.FZSingleFmWrapper;
import refactor.business.newFm.model.bean.FZTopRankFmWrapper;
import refactor.common.LoadingState;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class NewFmViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MULTI = "1";
    private FZRequestApi mApi;
    private MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    private MutableLiveData<List<Object>> mDataList = new MutableLiveData<>();
    /**
     * Backing list for both loads. setDatas publishes this exact object, and loadMore appends to
     * whatever mDataList holds, which is this list after a non-empty fetch.
     */
    private List<Object> mDatas = new ArrayList<>();
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Offset of the last requested page. fetchData resets it to 0, and each loadMore adds mRows
     * before requesting, so the first loadMore asks for start 20 and the next for start 40.
     */
    private int mStart;
    private int mRows = 20;//每次拿20条
    /**
     * Keeps the "more" heading to a single row per feed. A fetch that returns data clears it, so
     * the next loadMore adds the heading again after the rebuilt modules.
     */
    private boolean isAddMoreTitle = false;

    public NewFmViewModel() {
        mApi = FZNetManager.getInstance().getRequestApi();
    }

    public MutableLiveData<LoadingState> getLoadingState() {
        return mLoadingState;
    }

    public MutableLiveData<List<Object>> getDataList() {
        return mDataList;
    }

    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42390, new Class[0], void.class).isSupported) {
            return;
        }
        mStart = 0;
        mLoadingState.setValue(LoadingState.LOADING);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.audioLessonTabRecommend(), new FZNetBaseSubscriber<FZResponse<List<FZNewFmAudio>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZNewFmAudio>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 42397, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                // A non-empty response drops the old rows and rebuilds the feed. Otherwise only
                // EMPTY is set, and the previously published rows stay as they were.
                if (!FZUtils.isEmpty(fzResponse.data)) {
                    mDatas.clear();
                    isAddMoreTitle = false;
                    setDatas(fzResponse.data);
                    mLoadingState.setValue(LoadingState.HAVE_MORE);
                } else {
                    mLoadingState.setValue(LoadingState.EMPTY);
                }
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 42398, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(msg);
                // Sets ERROR without touching mDatas, so any earlier rows remain published.
                mLoadingState.setValue(LoadingState.ERROR);
            }
        }));
    }

    /**
     * Walks the modules in order, adding one heading row per recognised module and then its
     * content rows. A heading's isVisible is true only when the module has audios. Unrecognised
     * modules add nothing. mDataList is set once, after the loop.
     */
    private void setDatas(List<FZNewFmAudio> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 42391, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        FZNewFmModuleTitle titleWrapper;
        FZTopRankFmWrapper topRankFmWrapper;
        Iterator<FZNewFmAudio> it = datas.iterator();
        while (it.hasNext()) {
            FZNewFmAudio fmAudio = it.next();
            String str = fmAudio.module;
            // c starts at 65535, which none of the branches below test, so an unmatched module
            // skips every case. module must be non-null because hashCode is called on it.
            char c = 65535;
            int hashCode = str.hashCode();
            // Each hash branch is confirmed with equals, which maps "special_column" to 0, "top"
            // to 1 and "new" to 2.
            if (hashCode != -248054372) {
                if (hashCode != 108960) {
                    if (hashCode == 115029 && str.equals("top")) {
                        c = 1;
                    }
                } else if (str.equals("new")) {
                    c = 2;
                }
            } else if (str.equals("special_column")) {
                c = 0;
            }
            if (c == 0) {
                titleWrapper = new FZNewFmModuleTitle();
                titleWrapper.title = fmAudio.title;
                // show_type drives both the more flag and the layout. "1" gives up to two grid
                // rows through addMultiNewFm; any other value gives one FZSingleFmWrapper per
                // audio.
                titleWrapper.isShowMore = "1".equals(fmAudio.show_type);
                titleWrapper.newFmCourse = fmAudio;
                titleWrapper.isVisible = !FZUtils.isEmpty(fmAudio.audio_list);
                mDatas.add(titleWrapper);
                if ("1".equals(fmAudio.show_type)) {
                    addMultiNewFm(copyAudioList(fmAudio.audio_list), fmAudio.title);
                } else {
                    // A null audio_list is copied as an empty list.
                    List<FZNewFmAudio.AudioBean> source = copyAudioList(fmAudio.audio_list);
                    // If mapper throws, the rest of this module's audios are skipped, but the loop
                    // still goes on to the next module.
                    try {
                        for (FZNewFmAudio.AudioBean bean : source) {
                            mDatas.add(FZSingleFmWrapper.mapper(bean));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (c == 1) {
                titleWrapper = new FZNewFmModuleTitle();
                titleWrapper.title = fmAudio.title;
                titleWrapper.newFmCourse = fmAudio;
                titleWrapper.isVisible = !FZUtils.isEmpty(fmAudio.audio_list);
                mDatas.add(titleWrapper);
                List<FZNewFmAudio.AudioBean> source2 = copyAudioList(fmAudio.audio_list);
                // The ranking module becomes a single wrapper holding its whole copied list, even
                // when that list is empty.
                topRankFmWrapper = new FZTopRankFmWrapper(source2, fmAudio.title);
                mDatas.add(topRankFmWrapper);
            } else if (c == 2) {
                titleWrapper = new FZNewFmModuleTitle();
                titleWrapper.title = fmAudio.title;
                // For "new" modules isShowMore is always true, unlike special columns, where
                // show_type decides.
                titleWrapper.isShowMore = true;
                titleWrapper.newFmCourse = fmAudio;
                titleWrapper.isVisible = !FZUtils.isEmpty(fmAudio.audio_list);
                mDatas.add(titleWrapper);
                addMultiNewFm(copyAudioList(fmAudio.audio_list), fmAudio.title);
            }
        }
        mDataList.setValue(mDatas);
    }

    private List<FZNewFmAudio.AudioBean> copyAudioList(List<FZNewFmAudio.AudioBean> list) {
        // Returns a distinct ArrayList, so the wrappers and subList views built from it are not
        // backed by the bean's own list. A null input becomes an empty list.
        return list == null ? new ArrayList<FZNewFmAudio.AudioBean>() : new ArrayList<>(list);
    }

    private void addMoreTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42393, new Class[0], void.class).isSupported) {
            return;
        }
        // Called before each non-empty page is appended, so the heading sits directly above the
        // first loaded page.
        if (!isAddMoreTitle) {
            FZNewFmModuleTitle titleBean = new FZNewFmModuleTitle();
            titleBean.title = "更多内容";
            titleBean.isVisible = true;
            mDatas.add(titleBean);
            isAddMoreTitle = true;
        }
    }

    private void addMultiNewFm(List<FZNewFmAudio.AudioBean> audioBeens, String title) {
        if (PatchProxy.proxy(new Object[]{audioBeens, title}, this, changeQuickRedirect, false, 42394, new Class[]{List.class, String.class}, void.class).isSupported) {
            return;
        }
        // Only full groups of three become rows. With 2 audios nothing is added; with 5, one row
        // of items 0-2; with 7 or more, exactly two rows, items 0-2 and 3-5, and the rest are
        // dropped. Each subList is a view backed by the copied list.
        if (!FZUtils.isEmpty(audioBeens)) {
            if (audioBeens.size() >= 3) {
                mDatas.add(new FZMultiFmWrapper(audioBeens.subList(0, 3), title));
            }
            if (audioBeens.size() >= 6) {
                mDatas.add(new FZMultiFmWrapper(audioBeens.subList(3, 6), title));
            }
        }
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42392, new Class[0], void.class).isSupported) {
            return;
        }
        mStart += mRows;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getNewFmAudioList("0", mStart + "", mRows + "", "1"), new FZNetBaseSubscriber<FZResponse<List<FZNewFmAudio.AudioBean>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZNewFmAudio.AudioBean>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 42399, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                // A non-empty page adds the one-time heading and then appends one
                // FZSingleFmWrapper per audio to the list currently held by mDataList. A null or
                // empty page sets NO_MORE instead.
                if (fzResponse.data != null && fzResponse.data.size() > 0) {
                    addMoreTitle();
                    List<Object> datas = mDataList.getValue();
                    // mDataList is still null only when no fetch has published rows, so this page
                    // starts a fresh list.
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }
                    try {
                        for (FZNewFmAudio.AudioBean bean : fzResponse.data) {
                            datas.add(FZSingleFmWrapper.mapper(bean));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mDataList.setValue(datas);
                    mLoadingState.setValue(LoadingState.HAVE_MORE);
                } else {
                    mLoadingState.setValue(LoadingState.NO_MORE);
                }
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 42400, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(msg);
                // Reports NO_MORE, the same state as an empty page, and mStart keeps its advanced
                // value.
                mLoadingState.setValue(LoadingState.NO_MORE);
            }
        }));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42389, new Class[0], void.class).isSupported) {
            return;
        }
        super.onCleared();
        // Unsubscribes every request added by fetchData and loadMore, so those requests stop
        // delivering to the callbacks above once the ViewModel is cleared.
        mSubscriptions.unsubscribe();
    }

}
