/*
 * Runs the search screen: a default list of hot-word, history and recommendation sections, or,
 * once a keyword is entered, a list of matching course titles. Each method first calls
 * PatchProxy.proxy and, when the result reports isSupported, returns that result instead of
 * running its own body. onCreateView builds both adapters and attaches the default one;
 * onViewCreated marks the view ready and asks the presenter to load data. The presenter answers
 * through the View callbacks, which either swap which adapter the list shows or notify it.
 * searchWith does nothing until viewReady is set, so keywords sent before onViewCreated are
 * dropped.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bugtags.library.Bugtags;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.AppException;
import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.main.view.viewholder.FZCourseTitleVH;
import refactor.business.main.view.viewholder.FZHistorySearchVH;
import refactor.business.main.view.viewholder.FZHotSearchRecommendVH;
import refactor.business.main.view.viewholder.FZHotSearchVH;
import refactor.business.main.view.viewholder.OnHistoryListener;
import refactor.business.main.view.viewholder.OnWordClickListener;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZSearchFragment extends FZBaseRecyclerFragment<FZSearchContract.Presenter> implements FZSearchContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter for the default screen, built in setupAdapters over searchItems; its view type is
     * each item's type field.
     */
    private CommonRecyclerAdapter<FZSearch> searchAdapter;
    /**
     * Adapter for keyword results, built over the list returned by mPresenter.getCourseTitles().
     */
    private CommonRecyclerAdapter<FZCourseTitle> courseTitleAdapter;
    /**
     * Sections of the default screen; when a presenter exists this is the list returned by
     * getSearches(), so adapter and presenter work on the same list reference.
     */
    private List<FZSearch> searchItems;
    /**
     * Type-1 (hot words) section, remembered by showDefaultList so refreshItems can put it back at
     * the top.
     */
    private FZSearch hotSearch;
    /**
     * Type-3 section holding hot users, groups and recommended courses, created in setupAdapters.
     */
    private FZSearch recommendSearch;
    private String keyword;
    /**
     * False from onCreateView until onViewCreated; searchWith checks it.
     */
    private boolean viewReady;

    /**
     * Packs the initial search text under "search_key", the key onViewCreated reads back to run
     * that search at once.
     */
    public static Bundle createArguments(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 39235,
                new Class[]{String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle args = new Bundle();
        args.putString("search_key", text);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 39236,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The base class inflates the layout and sets up mRefreshView, which the steps below
        // configure.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundResource(2131100200);
        }
        // Reset here because onCreateView runs before onViewCreated, so a fragment whose view is
        // recreated ignores searches until the new view is ready.
        viewReady = false;

        // Must run before mRefreshView.setAdapter(searchAdapter) below, since searchAdapter is
        // only created inside setupAdapters.
        bindHistoryListeners();

        // Reads mPresenter.getCourseTitles() directly, so the presenter must be set by now, unlike
        // setupAdapters, which checks it for null.
        initCourseTitleAdapter();

        mRefreshView.setRefreshEnable(false);
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshView.setAdapter(searchAdapter);
        // Any touch on the list hides the soft keyboard; returning false leaves the event
        // unconsumed, so scrolling and item clicks still work.
        mRefreshView.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult result = PatchProxy
                        .proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 39250,
                                new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                FZViewUtils.hideSoftInput(view);
                return false;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy
                .proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 39237,
                        new Class[]{View.class, Bundle.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Set before searchWith is called below, otherwise the initial keyword would be dropped.
        viewReady = true;
        Bundle arg = getArguments();
        // With arguments (from createArguments), the given keyword is searched straight away
        // behind a loading view; without them, filters and hot words are loaded. Hot users, groups
        // and recommended courses load in both cases.
        if (arg != null) {
            showLoading();
            searchWith(arg.getString("search_key"));
        } else {
            mPresenter.loadFilterAndHotWords();
        }
        mPresenter.loadHotUsers();
        mPresenter.loadHotSearchGroups();
        mPresenter.loadRecommendCourses();
    }

    /**
     * The three change callbacks only redraw searchAdapter; the null check covers a callback
     * arriving before the adapter exists.
     */
    @Override
    public void onRecommendChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39247,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHotWordsChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39249,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHistoryChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39248,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSearchPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39245,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only hides the loading state started in onViewCreated; the adapter is left as it is.
        mRefreshView.hideLoading();
    }

    @Override
    public void showCourseTitles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39246,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Switching adapters replaces the default sections with the course-title results for the
        // current keyword.
        setLoadMoreEnabled(false);
        mRefreshView.setAdapter(courseTitleAdapter);
    }

    @Override
    public void showDefaultList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39244,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setLoadMoreEnabled(false);
        // Records the first type-1 item as hotSearch before showing the default list, so a later
        // refreshItems can restore it; if none is found, hotSearch keeps its previous value.
        for (FZSearch item : searchItems) {
            if (1 == item.type) {
                hotSearch = item;
                break;
            }
        }
        mRefreshView.setAdapter(searchAdapter);
    }

    /**
     * Puts one section at the top depending on FZSearchActivity.searchType. For types 0, 1, 5, 6
     * or 7 it is hotSearch; for any other type it is recommendSearch. Example: list [hot(1),
     * history(2), recommend(3)] with searchType 5 first loses its type-1 and type-3 entries,
     * giving [history], then becomes [hot, history]. With searchType 2 the result is [recommend,
     * history].
     */
    public void refreshItems() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 39239, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (searchItems != null) {
            FZSearch firstItem = null;
            if (FZSearchActivity.searchType == 0 || FZSearchActivity.searchType == 1
                    || FZSearchActivity.searchType == 5 || FZSearchActivity.searchType == 6
                    || FZSearchActivity.searchType == 7) {
                firstItem = hotSearch;
            } else {
                firstItem = recommendSearch;
            }
            // Each loop removes only the first matching item and breaks at once, so the list is
            // never iterated after it is modified.
            for (FZSearch item : searchItems) {
                if (item != null && 1 == item.type) {
                    searchItems.remove(item);
                    break;
                }
            }
            for (FZSearch item : searchItems) {
                if (item != null && 3 == item.type) {
                    searchItems.remove(item);
                    break;
                }
            }
            // A null firstItem (for example, hotSearch never set) leaves the list without a
            // section at the top.
            if (firstItem != null) {
                searchItems.add(0, firstItem);
            }
        }
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRemoved(int pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 39243,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadMoreEnabled(false);
        searchAdapter.notifyItemRemoved(pos);
    }

    /**
     * An empty keyword returns to the default sections; a non-empty one asks the presenter for
     * course titles, and the presenter later calls showCourseTitles. A null keyword, or a call
     * before the view is ready, does nothing and leaves the stored keyword unchanged.
     */
    public void searchWith(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 39242,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewReady && keyword != null) {
            // Stored before searching because holders created by courseTitleAdapter read this
            // field for the keyword they are given.
            this.keyword = keyword;
            if (keyword.length() == 0) {
                showDefaultList();
            } else {
                mPresenter.searchCourseTitles(keyword);
            }
        }
    }

    private void setupAdapters(final OnHistoryListener listener, final OnWordClickListener wordClickListener) {
        if (PatchProxy
                .proxy(new Object[]{listener, wordClickListener}, this, changeQuickRedirect, false,
                        39240, new Class[]{OnHistoryListener.class, OnWordClickListener.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // The recommendation section is always created, but whether it appears is decided by
        // refreshItems.
        recommendSearch = new FZSearch(3);
        // Without a presenter, the screen falls back to a single type-0 item (shown by
        // FZErrorViewHolder) and empty recommendation lists, and the error is logged and reported
        // to Bugtags instead of throwing.
        if (mPresenter == null) {
            FZSearch placeholder = new FZSearch(0);
            this.searchItems = new ArrayList();
            this.searchItems.add(placeholder);
            recommendSearch.hotSearchUsers = new ArrayList();
            recommendSearch.hotSearchGroups = new ArrayList();
            recommendSearch.hotSearchCourses = new ArrayList();
            FZLogger.error(TAG, "FZSearchFragment mPresenter is null");
            Bugtags.sendException(new AppException("FZSearchFragment mPresenter is null"));
        } else {
            this.searchItems = mPresenter.getSearches();
            recommendSearch.hotSearchUsers = mPresenter.getHotUsers();
            recommendSearch.hotSearchGroups = mPresenter.getHotGroups();
            recommendSearch.hotSearchCourses = mPresenter.getRecommendCourses();
        }
        searchAdapter = new CommonRecyclerAdapter<FZSearch>(this.searchItems) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy
                        .proxy(new Object[]{position}, this, changeQuickRedirect, false, 39254,
                                new Class[]{int.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // A null item falls back to the base adapter's view type instead of throwing.
                if (getItem(position) != null) {
                    return getItem(position).type;
                }
                return super.getItemViewType(position);
            }

            public BaseViewHolder<FZSearch> createItemViewHolder(int type) {
                PatchProxyResult result = PatchProxy
                        .proxy(new Object[]{type}, this, changeQuickRedirect, false, 39255,
                                new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                } else if (type == 1) {
                    return new FZHotSearchVH(wordClickListener);
                } else {
                    if (type == 2) {
                        return new FZHistorySearchVH(listener);
                    } else if (type != 3) {
                        return new FZErrorViewHolder();
                    } else {
                        return new FZHotSearchRecommendVH(mActivity, mPresenter);
                    }
                }
            }
        };
    }

    private void bindHistoryListeners() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 39238, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        setupAdapters(new OnHistoryListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onWordClick(String text) {
                if (PatchProxy
                        .proxy(new Object[]{text}, this, changeQuickRedirect, false, 39251,
                                new Class[]{String.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                // History entries may carry a search type after ",#,": "abc,#,3" gives ["abc",
                // "3"], which switches the activity to search type 3 and saves "abc". A plain
                // "abc" saves "abc" without switching. Integer.parseInt throws if the part after
                // the separator is not a number.
                String[] result = text.split(",#,");
                if (result.length > 1) {
                    ((FZSearchActivity) mActivity).selectSearchType(Integer.parseInt(result[1]));
                }
                mPresenter.saveSearchHistory(result[0]);
                // Extras mark this search as coming from history and not from a recommended label;
                // the hot-word and course-title handlers set the opposite pair.
                mPresenter.putExtra("is_history", true);
                mPresenter.putExtra("is_recommend_label", false);
            }

            public void onHistoryClick() {
                if (PatchProxy
                        .proxy(new Object[0], this, changeQuickRedirect, false, 39252,
                                new Class[0], Void.TYPE)
                        .isSupported) {
                    return;
                }
                // The "history" click clears all saved search history through the presenter.
                mPresenter.clearHistory();
            }
        }, new OnWordClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onWordClick(String text) {
                if (PatchProxy
                        .proxy(new Object[]{text}, this, changeQuickRedirect, false, 39253,
                                new Class[]{String.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                // A hot word of the form "word,#,target" opens target in FZWebViewActivity and is
                // not saved to history; a plain word is saved as a search. Either way the click is
                // tracked with result[0], the word without the suffix.
                String[] result = text.split(",#,");
                if (result.length > 1) {
                    FZWebViewActivity.intentForUrl(mActivity, result[1]).start();
                } else {
                    mPresenter.saveSearchHistory(text);
                }
                // Chooses the tracking label from searchType: types 0, 1, 5 and 6 each have their
                // own label, and any other type keeps the label set for type 0.
                String type = "热搜词";
                if (FZSearchActivity.searchType == 0) {
                    type = "热搜词";
                } else if (FZSearchActivity.searchType == 1) {
                    type = "热搜字幕";
                } else if (FZSearchActivity.searchType == 5) {
                    type = "热搜音频";
                } else if (FZSearchActivity.searchType == 6) {
                    type = "热搜小视频";
                }
                mPresenter.trackSearchClick(type, result[0]);
                mPresenter.putExtra("is_history", false);
                mPresenter.putExtra("is_recommend_label", true);
            }
        });
    }

    private void initCourseTitleAdapter() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 39241, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        courseTitleAdapter = new CommonRecyclerAdapter<FZCourseTitle>(mPresenter.getCourseTitles()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public BaseViewHolder<FZCourseTitle> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy
                        .proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 39256,
                                new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each holder is given the keyword stored when the holder is created.
                return new FZCourseTitleVH(keyword);
            }
        };
        courseTitleAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(View view, int position) {
                if (PatchProxy
                        .proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 39257,
                                new Class[]{View.class, int.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                mPresenter.putExtra("is_recommend_label", true);
                mPresenter.putExtra("is_history", false);
                // Clicking a result saves its title as a search, marked as a recommended label and
                // not as history.
                mPresenter.saveSearchHistory(courseTitleAdapter.getItem(position).title);
            }
        });
    }
}
