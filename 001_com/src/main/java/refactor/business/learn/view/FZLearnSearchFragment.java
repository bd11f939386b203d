/*
 * Runs a course search screen that switches between a history list and a results list.
 * onCreateView binds the views and builds both adapters over lists taken from the presenter. It
 * also wires the input listeners, then sets the hint, grid layout and tracking label from the
 * presenter's search type. The IME search key, a history tap and the search button all end in
 * performSearch. That method hands the text to the presenter and swaps the history for the
 * results; the presenter reports back through showLoading, showEmpty, showList and the other view
 * callbacks. Emptying the text brings the history back, and onDestroyView releases the bound
 * views.
 */
package refactor.business.learn.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.welvonor.publicutils.CacheUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.learn.contract.FZLearnSearchContract;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZSearchWordVH;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZLearnSearchFragment extends FZBaseFragment<FZLearnSearchContract.Presenter> implements FZLearnSearchContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every instance in the process shares it. showResult sets it to true and nothing
     * in this class resets it. It is sent as the course_is_result tracking value.
     */
    private static boolean hasSearched;
    /**
     * Adapter over the presenter's mixed result list; the row type is chosen per item class.
     */
    private CommonRecyclerAdapter<Object> resultAdapter;
    @BindView(R.id.et_search)
    FZClearEditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.layout_history)
    LinearLayout mLayoutHistory;
    @BindView(R.id.srr_result)
    FZSwipeRefreshRecyclerView mSrrResult;
    Unbinder unbinder;
    /**
     * True while the search box holds any text. It decides whether the cancel button searches or
     * closes the screen.
     */
    private boolean hasInput;
    private CommonRecyclerAdapter<String> historyAdapter;
    /**
     * Tracking label for the course type. It stays empty unless onCreateView matches the search
     * type.
     */
    private String courseType = "";

    @Override
    public String getNeedBuyTag() {
        // As in every patched method here, an installed patch's result is returned instead of
        // running the body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33805, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.class_center__class_center_search_large);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33801, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View mParentView = inflater.inflate(R.layout.fragment_learn_search, container, false);
        // Binding must come before the init calls because they use the bound views. The Unbinder
        // is kept so onDestroyView can release them.
        this.unbinder = ButterKnife.bind(this, mParentView);
        // Both adapters are built on the presenter's lists, so mPresenter must already be set when
        // the view is created.
        initHistoryList();
        initResultList();
        initSearchListeners();
        CacheUtils.getInt(getActivity(), String.valueOf(getUser().uid), "key_is_free_chat", 0);
        int searchType = this.mPresenter.getSearchType();
        // Types 3 and 4 share the FM setup and type 5 gets the TV setup, each with a two-column
        // grid. Any other type keeps the default hint and layout manager and leaves courseType
        // empty.
        if (searchType == 3 || searchType == 4) {
            this.courseType = "FM";
            mEtSearch.setHint(R.string.search_fm_hint);
            mSrrResult.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
            mSrrResult.setBackgroundColor(-1);
        } else if (searchType == 5) {
            this.courseType = "TV";
            mEtSearch.setHint(R.string.search_tv_hint);
            mSrrResult.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
            mSrrResult.setBackgroundColor(-1);
        }
        // The empty view is set up for every search type; showEmpty later swaps it in.
        mSrrResult.getEmptyView().setEmptyImage(R.drawable.ic_no_search_result);
        mSrrResult.getEmptyView().setEmptyDescription(getString(R.string.no_search_result));
        return mParentView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Views are unbound after the base teardown. A second unbind would throw, because the
        // binding clears its target on the first call.
        super.onDestroyView();
        this.unbinder.unbind();
    }

    private void initHistoryList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter wraps the presenter's history list, so showSearchHistory can redraw it with
        // notifyDataSetChanged when that list changes.
        this.historyAdapter = new CommonRecyclerAdapter<String>(this.mPresenter.getHistoryList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<String> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33816, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every history entry uses the same word holder, whatever the view type.
                return new FZSearchWordVH(false, true);
            }
        };
        this.historyAdapter.setClickDelay(300);
        this.historyAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33817, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Setting the text fires afterTextChanged, which sets hasInput and relabels the
                // button before the search runs. The caret is then moved to the end of the
                // filled-in word.
                FZLearnSearchFragment.this.mEtSearch.setText((CharSequence) FZLearnSearchFragment.this.historyAdapter.getItem(position));
                FZLearnSearchFragment.this.mEtSearch.setSelection(FZLearnSearchFragment.this.mEtSearch.getText().length());
                FZLearnSearchFragment.this.performSearch();
            }
        });
        this.mRvHistory.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
        this.mRvHistory.setAdapter(this.historyAdapter);
    }

    private void initResultList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33813, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.resultAdapter = new CommonRecyclerAdapter<Object>(this.mPresenter.getResultList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33818, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // view type 4: FM course, 5: TV course
                Object item = FZLearnSearchFragment.this.resultAdapter.getItem(position);
                if (item instanceof FZFmCourse) {
                    return 4;
                } else {
                    if (item instanceof FZTV) {
                        return 5;
                    }
                    return super.getItemViewType(position);
                }
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                FZBaseCourseVideoVH fzBaseCourseVideoVH;
                FZBaseCourseVideoVH fzBaseCourseVideoVH2;
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33819, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // FM and TV rows use the same holder class with a selectable background; only the
                // view type number differs.
                switch (viewType) {
                    case 4:
                        fzBaseCourseVideoVH2 = new FZBaseCourseVideoVH<>();
                        fzBaseCourseVideoVH2.loadSelectableBackground(FZLearnSearchFragment.this.mActivity);
                        return fzBaseCourseVideoVH2;
                    case 5:
                        fzBaseCourseVideoVH = new FZBaseCourseVideoVH<>();
                        fzBaseCourseVideoVH.loadSelectableBackground(FZLearnSearchFragment.this.mActivity);
                        return fzBaseCourseVideoVH;
                    default:
                        return new FZErrorViewHolder();
                }
            }
        };
        this.resultAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33820, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Object course = FZLearnSearchFragment.this.resultAdapter.getItem(position);
                // The two checks are independent, and an item of neither class does nothing. A TV
                // id is turned into a string for the TV detail intent, while an FM course passes
                // getId() to the generated intent builder.
                if (course instanceof FZTV) {
                    FZTV tv = (FZTV) course;
                    FZLearnSearchFragment fragment = FZLearnSearchFragment.this;
                    fragment.startActivity(FZTVDetailActivity.createIntent(fragment.mActivity, "" + tv.id));
                }
                if (course instanceof FZFmCourse) {
                    FZFmCourse courseBean = (FZFmCourse) course;
                    FZLearnSearchFragment.this.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(FZLearnSearchFragment.this.mActivity, courseBean.getId()));
                }
            }
        });
        // Pull-to-refresh is off, so onRefresh stays empty. Reaching the end of the list asks the
        // presenter for the next page.
        this.mSrrResult.setRefreshEnable(false);
        this.mSrrResult.setAdapter(this.resultAdapter);
        this.mSrrResult.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33821, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLearnSearchFragment.this.mPresenter.loadMore();
            }
        });
    }

    /**
     * Both bound clicks arrive here through the view binding's debounced listeners, and the view
     * id tells them apart.
     */
    @OnClick({2131301253, 2131301301})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33806, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // With text, the button runs the search and reports the keyword, course type and
                // hasSearched to tracking. With no text, it closes the host activity.
                if (this.hasInput) {
                    performSearch();
                    FZSensorsTrack.trackEventWithPairs("course_search", "course_key_word", mEtSearch.getText().toString(), "course_type", courseType, "course_is_result", Boolean.valueOf(hasSearched));
                    return;
                }
                this.mActivity.finish();
                return;
            case R.id.tv_clear_history:
                // Only the presenter is told here; this method does not redraw the history views
                // itself.
                mPresenter.clearHistory();
                return;
            default:
                return;
        }
    }

    @Override
    public void showList(boolean refreshing) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(refreshing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33807, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag switches load-more directly: true lets the list ask for further pages, false
        // stops it.
        this.mSrrResult.setLoadMoreEnabled(refreshing);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSrrResult.showLoading();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSrrResult.hideLoading();
    }

    @Override
    public void showEmpty() {
        // Delegates to the refresh view, which shows the empty image and text set in onCreateView.
        this.mSrrResult.showEmpty();
    }

    @Override
    public void showError() {
        this.mSrrResult.showError();
    }

    private void performSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden first. Then the current text, untrimmed here, goes to the
        // presenter.
        FZViewUtils.hideSoftInput(mEtSearch);
        mPresenter.search(this.mEtSearch.getText().toString());
        // The history is hidden and the results are shown.
        mLayoutHistory.setVisibility(View.GONE);
        mSrrResult.setVisibility(View.VISIBLE);
        // The results view is shown at once, before the presenter answers, and showResult also
        // marks hasSearched.
        showResult();
    }

    @Override
    public void showResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hasSearched = true;
        mSrrResult.showResult();
    }

    void initSearchListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 33822, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                } else if (actionId != 3) {
                    // 3 is EditorInfo.IME_ACTION_SEARCH
                    return false;
                } else {
                    FZLearnSearchFragment.this.performSearch();
                    return true;
                }
            }
        });
        this.mEtSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 33823, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Non-empty text turns the button into a search button. Emptied text restores
                // cancel and brings the history back.
                if (FZLearnSearchFragment.this.mEtSearch.getText().length() > 0) {
                    FZLearnSearchFragment.this.mTvCancel.setText(R.string.search);
                    FZLearnSearchFragment.this.hasInput = true;
                    return;
                }
                FZLearnSearchFragment.this.mTvCancel.setText(R.string.cancel);
                FZLearnSearchFragment.this.hasInput = false;
                FZLearnSearchFragment fragment = FZLearnSearchFragment.this;
                // With 3 history items getItemCount() is 3 and isEmpty is false, so the history
                // layout is shown and redrawn. With 0 items, both the history layout and the
                // results are hidden.
                fragment.showSearchHistory(fragment.historyAdapter.getItemCount() == 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void showSearchHistory(boolean isEmpty) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEmpty ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33803, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Results are hidden in both cases. With isEmpty true the screen shows neither list.
        this.mSrrResult.setVisibility(View.GONE);
        if (!isEmpty) {
            this.mLayoutHistory.setVisibility(View.VISIBLE);
            // Redraws the history from the presenter's list, which may have changed since the
            // adapter was built.
            this.historyAdapter.notifyDataSetChanged();
            return;
        }
        this.mLayoutHistory.setVisibility(View.GONE);
    }
}
