/*
 * Drives a search screen: the search box, history and hot word chips, sort tabs and category
 * filters all end up calling search(), which sends the box text and the shared filterParams map to
 * the presenter and switches to the result panel. The presenter pushes state back through the view
 * callbacks: keyword, word lists, result paging and loading state. Typing text that differs from
 * the last searched keyword flips the screen back to the history/hot panel and clears every
 * filter. The send button's label and enabled state follow the task count in the ClassTaskModel
 * singleton, re-read on resume and after each result selection.
 */
package refactor.business.classTask.srtSearch;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

import refactor.business.FZIntentCreator;
import refactor.business.classTask.ClassTaskModel;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZSearchFilterTagVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SrtSearchFragment extends FZBaseFragment<SrtSearchContract.Presenter> implements SrtSearchContract.View {
    Unbinder unbinder;
    @BindView(R.id.layout_open_filter)
    FrameLayout mLayoutOpenFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.et_search)
    FZClearEditText mEtSearch;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.srv_search_result)
    FZSwipeRefreshRecyclerView mSrvSearchResult;
    @BindView(R.id.tv_relevant)
    TextView mTvRelevant;
    @BindView(R.id.tv_hottest)
    TextView mTvHottest;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    @BindView(R.id.layout_filter)
    LinearLayout mLayoutFilter;
    @BindView(R.id.layout_result)
    LinearLayout mLayoutResult;
    @BindView(R.id.layout_history_hot)
    LinearLayout mLayoutHistoryHot;
    @BindView(R.id.layout_history_word)
    FlowLayout mLayoutHistoryWord;
    @BindView(R.id.layout_hot_word)
    FlowLayout mLayoutHotWord;
    @BindView(R.id.layout_history)
    View mLayoutHistory;
    /**
     * Query parameters sent with every search: category id mapped to the chosen subcategory id,
     * plus a "sort" entry of "", "hot" or "new"; resetFilters empties it, so a fresh query carries
     * no "sort" key at all.
     */
    private Map<String, String> filterParams = new HashMap<>();
    /**
     * Text of the last search (or of a word set via setKeyword); the text watcher compares against
     * it, and result clicks pass it on to the preview screen.
     */
    private String keyword;
    private CommonRecyclerAdapter<FZCourseFilterTag> filterAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before the init methods touch them, and resetFilters
        // must run after initFilterList because it notifies filterAdapter; mPresenter must already
        // exist, since every init step reads from it.
        View rootView = inflater.inflate(R.layout.fragment_srt_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initSearchBox();
        initResultList();
        initFilterList();
        resetFilters();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so results and the task count are refreshed
        // when coming back from the preview screen.
        mPresenter.refreshResults();
        updateSureButton();
    }

    /*
     *修改搜索框ui
     */
    private void initSearchBox() {
        mEtSearch.setHint(R.string.hint_srt_search);
        mTvCancel.setVisibility(View.VISIBLE);

        //点击搜索按钮搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // H9手机 IME_ACTION_UNSPECIFIED
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        Build.MODEL.equals("H9") && actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    search();
                    FZSensorsTrack.trackEventWithPairs("browseword_select", "browse_type","输入框搜索");
                    return true;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text that equals keyword (as after setKeyword or a finished search)
                // keeps the results and filters, while new text returns to the history/hot panel
                // and drops the filters; either way the cancel label becomes a search label.
                if (editable.length() > 0) {
                    if (!editable.toString().equals(keyword)) {
                        showHotAndHistory();
                        resetFilters();
                    }
                    mTvCancel.setText(R.string.srt_search);
                } else {
                    mTvCancel.setText(R.string.cancel);
                    showHotAndHistory();
                    resetFilters();
                }
            }
        });
    }

    /*
     * 初始化结果列表
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initResultList() {
        // The adapter is built over the list returned by getResults(), so the presenter's updates
        // to that list are what the list shows.
        CommonRecyclerAdapter<SrtSearchResult> adapter = new CommonRecyclerAdapter<SrtSearchResult>(mPresenter.getResults()) {
            @Override
            public BaseViewHolder<SrtSearchResult> createItemViewHolder(int viewType) {
                return new SrtSearchResultVH<>(new FZBaseCourseVideoVH.OnSelectListener() {

                    @Override
                    public void onSelect(int position, boolean isSelect) {
                        // A selection toggle may change the task count, so the send button is
                        // recomputed from the model rather than from this position.
                        updateSureButton();
                    }
                });
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SrtSearchResult item = adapter.getItem(position);
                if (item != null) {
                    startActivity(AptIntent.create(FZIntentCreator.class).videoPreviewActivity(mActivity, item.getId(), keyword));
                }
            }
        });

        mSrvSearchResult.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadNextPage();
            }
        });
        // Pull-to-refresh is off (its callback is empty); only load-more is active, and
        // showResultState turns it on or off from hasMore.
        mSrvSearchResult.setRefreshEnable(false);
        mSrvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        mSrvSearchResult.setAdapter(adapter);
        mSrvSearchResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                FZViewUtils.hideSoftInput(mEtSearch);
                hideFilterList();
                // Returning false lets the RecyclerView still scroll; the touch only closes the
                // keyboard and the filter panel.
                return false;
            }
        });
    }

    /*
     * 初始化筛选列表
     */
    private void initFilterList() {
        filterAdapter = new CommonRecyclerAdapter<FZCourseFilterTag>(mPresenter.getCategoryList()) {
            @Override
            public BaseViewHolder<FZCourseFilterTag> createItemViewHolder(int viewType) {
                return new FZSearchFilterTagVH(new FZSearchFilterTagVH.OnSearchFilterTagListener() {
                    @Override
                    public void onTagSelected(String categoryId, String subcategoryId, String text) {
                        // A tag replaces any earlier choice for the same category, because the map
                        // holds one subcategory per category id.
                        filterParams.put(categoryId, subcategoryId);
                        search();
                    }
                });
            }
        };
        mRvFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvFilter.setAdapter(filterAdapter);
    }

    @OnClick({R.id.img_back, R.id.tv_cancel, R.id.layout_clear_history, R.id.tv_sure, R.id.tv_relevant, R.id.tv_hottest, R.id.tv_newest, R.id.layout_open_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.tv_cancel:
                // The same button searches when the box has text and closes the activity when it
                // is empty, matching the label the text watcher sets.
                if (!TextUtils.isEmpty(mEtSearch.getText())) {
                    search();
                    FZSensorsTrack.trackEventWithPairs("browseword_select", "browse_type","输入框搜索");
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.layout_clear_history:
                //clear history
                mPresenter.clearHistory();
                break;
            case R.id.tv_sure:
                finish();
                break;
            case R.id.tv_relevant:
                // The three sort tabs act as a radio group: each writes its "sort" value, selects
                // only itself and searches at once with the current text, e.g. tapping hottest
                // searches with sort=hot plus any category choices.
                filterParams.put("sort", "");
                mTvRelevant.setSelected(true);
                mTvHottest.setSelected(false);
                mTvNewest.setSelected(false);
                search();
                break;
            case R.id.tv_hottest:
                filterParams.put("sort", "hot");
                mTvRelevant.setSelected(false);
                mTvHottest.setSelected(true);
                mTvNewest.setSelected(false);
                search();
                break;
            case R.id.tv_newest:
                filterParams.put("sort", "new");
                mTvRelevant.setSelected(false);
                mTvHottest.setSelected(false);
                mTvNewest.setSelected(true);
                search();
                break;
            case R.id.layout_open_filter:
                toggleFilterList();
                break;
        }
    }

    public void startLoading() {
        mSrvSearchResult.showLoading();
    }

    @Override
    public void stopLoading() {
        // The presenter calls this as a search starts.
        mSrvSearchResult.showLoading();
    }

    public void showLoadFailed() {
        mSrvSearchResult.showEmpty();
    }

    /**
     * Used for history-only refreshes (such as after clearing); the panel is rebuilt from scratch
     * and hidden when the list is empty. The container tag is left as it was, so click tracking
     * reports whatever tag was set earlier, or "" if none.
     */
    @Override
    public void showHistoryWords(List<String> historyList) {
        if (FZUtils.isNotEmpty(historyList)) {
            mLayoutHistoryWord.setVisibility(View.VISIBLE);
            mLayoutHistoryWord.removeAllViews();
            for (final String word : historyList) {
                addWordView(mLayoutHistoryWord, word);
            }
        } else {
            mLayoutHistoryWord.removeAllViews();
            mLayoutHistoryWord.setVisibility(View.GONE);
        }
    }

    @Override
    public void setKeyword(String keyword) {
        // The keyword is stored before setText so the text watcher sees equal text and does not
        // reset filters or leave the result panel.
        if (mEtSearch.getText() != null) {
            this.keyword = keyword;
            mEtSearch.setText(keyword);
            mEtSearch.setSelection(mEtSearch.getText().length());
        }
    }

    @Override
    public void showHistoryAndHotWords(List<String> historyList, List<String> hotList) {
        // The history chips are rebuilt only when the list is non-empty; an empty list leaves the
        // current chips and visibility as they were. hotList is iterated directly, so it must not
        // be null.
        showHotAndHistory();
        if (FZUtils.isNotEmpty(historyList)) {
            mLayoutHistoryWord.setVisibility(View.VISIBLE);
            mLayoutHistoryWord.removeAllViews();
            // The container tag becomes the browse_type value tracked when a chip in it is
            // clicked.
            mLayoutHistoryWord.setTag("历史搜索");
            for (final String word : historyList) {
                addWordView(mLayoutHistoryWord, word);
            }
        }
        mLayoutHotWord.setTag("热门搜索");
        mLayoutHotWord.removeAllViews();
        for (final String word : hotList) {
            addWordView(mLayoutHotWord, word);
        }
    }

    @Override
    public void showResultState(boolean hasMore) {
        showSearchResult();
        mSrvSearchResult.setLoadMoreEnabled(hasMore);
    }

    private void addWordView(final FlowLayout flowLayout, final String word) {
        TextView tv = new TextView(mActivity);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = FZScreenUtils.dp2px(mActivity, 4);
        layoutParams.leftMargin = FZScreenUtils.dp2px(mActivity, 4);
        layoutParams.bottomMargin = FZScreenUtils.dp2px(mActivity, 8);
        tv.setLayoutParams(layoutParams);
        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.c2));
        // getDimensionPixelSize already returns pixels, so the size is set in px to avoid scaling
        // it twice.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.font_30));
        tv.setBackgroundResource(R.drawable.drawable_bg_home_history);
        tv.setPadding(FZScreenUtils.dp2px(mActivity, 21), FZScreenUtils.dp2px(mActivity, 7), FZScreenUtils.dp2px(mActivity, 21), FZScreenUtils.dp2px(mActivity, 7));
        flowLayout.addView(tv);
        tv.setText(word);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setKeyword fills the box without resetting filters; search then runs with that
                // word and the current filterParams.
                setKeyword(word);
                search();
                // The tag is read at click time, so a tag set after the chip was added is still
                // the one reported.
                FZSensorsTrack.trackEventWithPairs("browseword_select", "browse_type", flowLayout.getTag() != null && flowLayout.getTag() instanceof String ? (String) flowLayout.getTag() : "");
            }
        });
    }

    private void resetFilters() {
        hideFilterList();
        filterParams.clear();
        mTvRelevant.setSelected(true);
        mTvNewest.setSelected(false);
        mTvHottest.setSelected(false);
        // Besides clearing local state, the presenter is asked to reselect the first value of each
        // category, and the adapter redraws the filter rows to show it.
        mPresenter.selectFirstCategoryValues();
        filterAdapter.notifyDataSetChanged();
    }

    private void hideFilterList() {
        mRvFilter.setVisibility(View.GONE);
        mImgArrow.setRotation(0);
    }

    private void toggleFilterList() {
        // The arrow points up (180 degrees) while the panel is open and returns to 0 when closed,
        // as hideFilterList also does.
        if (mRvFilter.getVisibility() == View.VISIBLE) {
            mRvFilter.setVisibility(View.GONE);
            mImgArrow.setRotation(0);
        } else {
            mRvFilter.setVisibility(View.VISIBLE);
            mImgArrow.setRotation(180);
        }
    }

    private void showHotAndHistory(){
        mLayoutHistoryHot.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.GONE);
    }

    private void showSearchResult(){
        mLayoutHistoryHot.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
    }

    private void search() {
        // The result panel is shown before the query is sent, so loading state appears there and
        // not over the history/hot words.
        showSearchResult();
        if (mEtSearch.getText() != null) {
            // keyword is updated before the presenter call, so later edits compare against the
            // text actually searched.
            this.keyword = mEtSearch.getText().toString();
            mPresenter.search(mEtSearch.getText().toString(), filterParams);
        }
        FZViewUtils.hideSoftInput(mEtSearch);
    }

    private void updateSureButton() {
        String buttonText;
        // The button reads the task count directly; e.g. 3 tasks gives send_with_num filled with 3
        // and 10 and an enabled button, while 0 tasks gives a disabled button with the plain send
        // label.
        int taskCount = ClassTaskModel.getInstance().getTasks().size();
        int taskLimit = 10;
        if (taskCount == 0) {
            mTvSure.setEnabled(false);
            mTvSure.setBackgroundResource(2131099738);
            buttonText = getString(R.string.send);
        } else {
            buttonText = getString(R.string.send_with_num, taskCount, taskLimit);
            mTvSure.setBackgroundResource(2131099714);
            mTvSure.setEnabled(true);
        }
        mTvSure.setText(buttonText);
    }
}
