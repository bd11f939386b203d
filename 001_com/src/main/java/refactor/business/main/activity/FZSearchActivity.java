/*
 * Hosts a tabbed search screen: a text field, a row of search-type tabs, a sort and filter bar,
 * and one content container where a suggestion fragment and one result fragment per search type
 * are swapped in. The static searchType, set by selectSearchType, decides which fragment and
 * presenter doSearch drives, which hint updateHint shows and whether bindAd shows its ad. A
 * TextWatcher treats any text that differs from the last keyword as an edit, which resets sort and
 * filter state and returns to the suggestion fragment. doSearch writes keyword before it sets the
 * field text, so its own update does not trigger that reset. Tracking data (keyword, tab, sort,
 * filter, default-word flags) collects in the search presenter's extras and is handed to whichever
 * result presenter runs the search.
 */
package refactor.business.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.maincourse.service.SearchFragment;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.utils.OriginJump;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.group.presenter.FZGroupResultPresenter;
import refactor.business.group.view.FZGroupResultFragment;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.multisearch.MultiSearchFragment;
import refactor.business.main.multisearch.MultiSearchPresenter;
import refactor.business.main.presenter.FZAudioResultPresenter;
import refactor.business.main.presenter.FZMiniVideoResultPresenter;
import refactor.business.main.presenter.FZPersonResultPresenter;
import refactor.business.main.presenter.FZSearchPresenter;
import refactor.business.main.presenter.FZVideoResultPresenter;
import refactor.business.main.videoSubtitle.VideoSubtitleFragment;
import refactor.business.main.videoSubtitle.VideoSubtitlePresenter;
import refactor.business.main.view.FZAudioResultFragment;
import refactor.business.main.view.FZMiniVideoResultFragment;
import refactor.business.main.view.FZPersonResultFragment;
import refactor.business.main.view.FZSearchFragment;
import refactor.business.main.view.FZVideoResultFragment;
import refactor.business.main.view.viewholder.FZSearchFilterTagVH;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.common.utils.FZActivityUtils;
import refactor.common.utils.FZViewUtils;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * The view side of the search contract; searchPresenter is built with this activity, which gives
 * it access to these overrides (refreshViews, resetFilterTabs, showFilterTags, doSearch, bindAd,
 * onDataEmpty).
 */
public class FZSearchActivity extends FZBaseActivity implements FZSearchContract.MainView {
    // 0 video, 1 subtitle, 2 main course, 3 group, 4 user, 5 audio, 6 mini video, 7 multiple
    public static int searchType = 0;

    /**
     * Taken from the main course service in onCreate; it stays null when the router returns no
     * service for that path.
     */
    private SearchFragment mainCourseSearchFragment;
    /**
     * Each presenter here is built in onCreate around the matching fragment declared below, and
     * doSearch picks one pair by searchType. The video pair is protected and built by the public
     * initVideoResult, so a subclass can supply its own.
     */
    protected FZVideoResultPresenter videoResultPresenter;
    private FZPersonResultPresenter personResultPresenter;
    private VideoSubtitlePresenter videoSubtitlePresenter;
    private FZGroupResultPresenter groupResultPresenter;
    private FZAudioResultPresenter audioResultPresenter;
    private FZMiniVideoResultPresenter miniVideoResultPresenter;

    private VideoSubtitleFragment videoSubtitleFragment;
    protected FZVideoResultFragment videoResultFragment;
    private FZSearchFragment searchFragment;
    private FZGroupResultFragment groupResultFragment;
    private FZPersonResultFragment personResultFragment;
    private FZAudioResultFragment audioResultFragment;
    private FZMiniVideoResultFragment miniVideoResultFragment;

    @BindView(R.id.et_search) FZClearEditText mEtSearch;

    /**
     * Despite its name this is the search button: a click submits the search, and its label is
     * always set to the search string.
     */
    @BindView(R.id.btn_search) Button mBtnCancel;
    @BindView(R.id.img_back) ImageView mBackImage;

    @BindView(R.id.layout_search_type) View mLayoutSearchType;
    @BindView(R.id.tv_search_video) TextView tvSearchVideo;
    @BindView(R.id.video_bottom_line) View videoBottomLine;

    @BindView(R.id.tv_search_main_course) TextView tvSearchMainCourse;
    @BindView(R.id.main_course_bottom_line) View mainCourseBottomLine;

    @BindView(R.id.tv_search_video_subtitle) TextView tvSearchVideoSubtitle;
    @BindView(R.id.video_subtitle_bottom_line) View videoSubtitleBottomLine;

    @BindView(R.id.tv_search_user) TextView mTvSearchUser;
    @BindView(R.id.user_bottom_line) View mUserBottomLine;

    @BindView(R.id.tv_search_group) TextView mTvSearchGroup;
    @BindView(R.id.group_bottom_line) View mGroupBottomLine;

    @BindView(R.id.tv_search_multiple) TextView tvSearchMultiple;
    @BindView(R.id.multiple_bottom_line) View multipleBottomLine;

    @BindView(R.id.tv_search_audio) TextView mTvSearchAudio;
    @BindView(R.id.audio_bottom_line) View mAudioBottomLine;

    @BindView(R.id.tv_search_mini_video) TextView mTvSearchMiniVideo;
    @BindView(R.id.mini_video_bottom_line) View mMiniVideoBottomLine;

    /**
     * The bar with the sort buttons and the filter label; mRvFilter below is the tag list that
     * toggleFilter opens and closes inside it.
     */
    @BindView(R.id.layout_filter) LinearLayout mLayoutFilter;
    @BindView(R.id.rv_filter) RecyclerView mRvFilter;
    @BindView(R.id.tv_relevant) TextView mTvRelevant;
    @BindView(R.id.tv_hottest) TextView mTvHottest;
    @BindView(R.id.tv_newest) TextView mTvNewest;
    @BindView(R.id.tv_filter) TextView mTvFilter;
    @BindView(R.id.img_arrow) ImageView mImgArrow;

    @BindView(R.id.layout_content) FrameLayout mLayoutContent;

    @BindView(R.id.layout_video) public ViewGroup mLayoutVideo;
    @BindView(R.id.layout_main_course) public ViewGroup mLayoutMainCourse;
    @BindView(R.id.layout_audio) public ViewGroup mLayoutAudio;
    @BindView(R.id.layout_group) LinearLayout mLayoutGroup;
    @BindView(R.id.layout_user) LinearLayout mLayoutUser;

    /**
     * Scrolled by selectSearchType when the chosen tab's screen position falls outside the screen
     * width.
     */
    @BindView(R.id.hori_scroll_view) HorizontalScrollView mHoriScrollView;
    @BindView(R.id.img_ad) ImageView mImgAd;

    /**
     * Created on the first showFilterTags call and reused after that.
     */
    private CommonRecyclerAdapter<FZCourseFilterTag> filterTagAdapter;
    private MultiSearchFragment multiSearchFragment;
    private MultiSearchPresenter multiSearchPresenter;
    private FZSearchPresenter searchPresenter;
    /**
     * True when the launching intent carried a non-empty search_key. While it is true, updateHint
     * keeps that key and does not ask the presenter for another default word.
     */
    private boolean hasInitialSearchKey;
    /**
     * Parameters for the video search: the "sort" key set by the sort buttons plus any keys added
     * by filter tags. resetSearch clears it, and doSearch hands it to
     * videoResultPresenter.setFilters on tab 0.
     */
    private Map<String, String> sortParams = new HashMap<>();

    /**
     * Key used when the field is submitted empty, and the hint on tabs 0 and 2; it comes from the
     * intent or from searchPresenter.nextDefaultWord.
     */
    private String initialSearchKey;
    /**
     * Last text that doSearch searched or the TextWatcher saw; the watcher compares new text with
     * it to tell a real edit from a programmatic one.
     */
    private String keyword;
    /**
     * Cleared after the first afterTextChanged call; until then a hidden suggestion fragment is
     * not shown again.
     */
    private boolean firstInput = true;

    MainCourseService mainCourseService;

    /**
     * Returns the sort and filter bar to its starting state: tag list closed, bar hidden, every
     * sort and filter key dropped, relevance selected and the presenter's filter choices cleared,
     * so the next video search starts unfiltered.
     */
    private void resetSearch() {
        resetFilterTabs();
        hideFilter();
        sortParams.clear();
        mTvRelevant.setSelected(true);
        mTvNewest.setSelected(false);
        mTvHottest.setSelected(false);
        searchPresenter.resetFilterSelection();
    }

    /**
     * Reads the field and falls back to initialSearchKey when the field is empty, except on the
     * subtitle tab. It then hands the key and its tracking flags to saveSearchHistory and does not
     * call doSearch itself. Example: an empty field on tab 0 with initialSearchKey "abc" gives key
     * "abc" and is_default true; an empty field on tab 1 shows the empty-key toast and returns.
     */
    private void submitSearch() {
        String key = mEtSearch.getText().toString();
        boolean isDefaultKey = false;
        // Typing the default word by hand also counts as using the default key.
        if (key.equals(initialSearchKey)) isDefaultKey = true;
        if (TextUtils.isEmpty(key) && searchType != 1 && !TextUtils.isEmpty(initialSearchKey)) {
            isDefaultKey = true;
            key = initialSearchKey;
        }
        if (TextUtils.isEmpty(key)) {
            FZToast.show(activity, R.string.search_key_empty);
            return;
        } else {
            // The history and recommendation flags are set false, so the tracking extras for this
            // search do not carry over from a history or label pick.
            searchPresenter.putExtra("is_history", false);
            searchPresenter.putExtra("is_recommend_label", false);
            searchPresenter.putExtra("is_default", isDefaultKey);
            searchPresenter.saveSearchHistory(key);
        }
    }

    /**
     * Sizes the ad image to a 351:70 ratio of the screen width minus 24dp. Example: a 1080px
     * screen at density 3 gives (1080 - 72) * 70 / 351 = 201px after integer division.
     */
    private void adjustAdHeight() {
        ViewGroup.LayoutParams params = mImgAd.getLayoutParams();
        params.height = (FZUtils.getScreenWidth(activity) - FZUtils.dp2px(activity, 24)) * 70 / 351;
        mImgAd.setLayoutParams(params);
    }


    /**
     * Tabs 7, 1, 3, 5, 4 and 6 get fixed hints. Tabs 0 and 2 show a default search word while
     * keyword is empty and fall back to their own hint string when there is none. While keyword is
     * non-empty on tabs 0 or 2, the hint is left unchanged.
     */
    private void updateHint() {
        if (searchType == 7) {
            mEtSearch.setHint("搜索您感兴趣的内容");
        } else if (searchType == 1) {
            mEtSearch.setHint(R.string.search_video_subtitle_hint);
        } else if (searchType == 3) {
            mEtSearch.setHint(R.string.search_group_album_hint);
        }
        else if (searchType == 5) {
            mEtSearch.setHint(R.string.search_audio_hint);
        }
        else if (searchType == 4) {
            mEtSearch.setHint(R.string.search_person_title);
        }
        else if (searchType == 6) {
            mEtSearch.setHint(R.string.at_user_search_hint);
        } else if (TextUtils.isEmpty(keyword)) {
            // With no intent key, each call takes the presenter's next default word for this tab.
            // initialSearchKey can therefore change on every refresh, and submitSearch uses
            // whichever word is currently shown.
            if (searchPresenter != null && !hasInitialSearchKey) {
                initialSearchKey = searchPresenter.nextDefaultWord(searchType);
                hasInitialSearchKey = false;
            }
            if (!TextUtils.isEmpty(initialSearchKey)) {
                mEtSearch.setHint(initialSearchKey);
            } else if (searchType == 0) {
                mEtSearch.setHint(R.string.search_hint);
            } else if (searchType == 2) {
                mEtSearch.setHint(R.string.search_main_course_hint);
            }
        }
    }

    /**
     * Every branch sets the same search label, so the button text depends on neither the tab nor
     * the keyword.
     */
    private void updateCancelButton() {
        if (searchType == 1) {
            if (TextUtils.isEmpty(keyword)) {
                mBtnCancel.setText(R.string.search);
            } else {
                mBtnCancel.setText(R.string.search);
            }
        } else {
            if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(initialSearchKey)) {
                mBtnCancel.setText(R.string.search);
            } else {
                mBtnCancel.setText(R.string.search);
            }
        }
    }


    private void showFilter() {
        mLayoutFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Opens or closes the tag list under the filter label and switches the label's selected state,
     * arrow icon and bold weight together. The closing branch leaves the same state as
     * resetFilterTabs.
     */
    private void toggleFilter() {
        if (mRvFilter.getVisibility() == View.VISIBLE) {
            mTvFilter.setSelected(false);
            mRvFilter.setVisibility(View.GONE);
            mImgArrow.setImageResource(R.drawable.icon_arrow_down);
            mTvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mTvFilter.setSelected(true);
            mRvFilter.setVisibility(View.VISIBLE);
            mImgArrow.setImageResource(R.drawable.icon_arrow_up_4);
            mTvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Hides the whole bar but leaves the tag list's own state as it is; every caller in this class
     * pairs it with resetFilterTabs or resetSearch.
     */
    public void hideFilter() {
        mLayoutFilter.setVisibility(View.GONE);
    }

    /**
     * Closes the tag list without hiding the bar. It is part of the contract and is also used
     * locally when text changes or a non-video search runs.
     */
    @Override
    public void resetFilterTabs() {
        mTvFilter.setSelected(false);
        mRvFilter.setVisibility(View.GONE);
        mImgArrow.setImageResource(R.drawable.icon_arrow_down);
        mTvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }


    /**
     * Contract callback that rebuilds the hint and the button label from the current tab and
     * keyword.
     */
    @Override
    public void refreshViews() {
        updateHint();
        updateCancelButton();
    }


    /**
     * selectSearchType falls back to tab 0 when this returns false. As written it returns true, so
     * tab 7 is kept; it is public and non-final, so a subclass may override it.
     */
    public boolean isMultipleEnabled() {
        return true;
    }

    /**
     * Makes type the current tab. It resets every tab label to gray, normal weight and 14sp with
     * its underline invisible, then styles the chosen tab blue, bold and 16sp with a visible
     * underline, stores its label in the presenter's search_type extra and reads its screen
     * position. It also refreshes the suggestion fragment's items, so searchFragment and
     * searchPresenter must exist before the first call. No search runs here; callers refresh the
     * hint and button themselves.
     */
    public void selectSearchType(int type) {
        if (type == 7 && !isMultipleEnabled()) {
            type = 0;
        }
        searchType = type;
        searchFragment.refreshItems();
        tvSearchMultiple.setTextColor(getResources().getColor(R.color.color_gray_idable));
        tvSearchMultiple.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSearchMultiple.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        tvSearchVideo.setTextColor(getResources().getColor(R.color.color_gray_idable));
        tvSearchVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvSearchMainCourse.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSearchVideoSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvSearchGroup.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvSearchUser.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvSearchAudio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvSearchMiniVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvSearchMainCourse.setTextColor(getResources().getColor(R.color.color_gray_idable));
        tvSearchVideoSubtitle.setTextColor(getResources().getColor(R.color.color_gray_idable));
        mTvSearchGroup.setTextColor(getResources().getColor(R.color.color_gray_idable));
        mTvSearchUser.setTextColor(getResources().getColor(R.color.color_gray_idable));
        mTvSearchAudio.setTextColor(getResources().getColor(R.color.color_gray_idable));
        mTvSearchMiniVideo.setTextColor(getResources().getColor(R.color.color_gray_idable));

        tvSearchVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvSearchMainCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvSearchVideoSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvSearchGroup.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvSearchUser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvSearchAudio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvSearchMiniVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        multipleBottomLine.setVisibility(View.INVISIBLE);
        videoSubtitleBottomLine.setVisibility(View.INVISIBLE);
        videoBottomLine.setVisibility(View.INVISIBLE);
        mainCourseBottomLine.setVisibility(View.INVISIBLE);
        mGroupBottomLine.setVisibility(View.INVISIBLE);
        mUserBottomLine.setVisibility(View.INVISIBLE);
        mAudioBottomLine.setVisibility(View.INVISIBLE);
        mMiniVideoBottomLine.setVisibility(View.INVISIBLE);

        // Stays {0, 0} for a type with no case, and the check below turns that into scrollTo(0,
        // 0).
        int[] location = new int[2];
        switch (searchType) {
            case 7:
                tvSearchMultiple.setTextColor(getResources().getColor(R.color.main_blue));
                tvSearchMultiple.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSearchMultiple.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                multipleBottomLine.setVisibility(View.VISIBLE);
                tvSearchMultiple.getLocationOnScreen(location);
                searchPresenter.putExtra("search_type", "视频");
                break;
            case 0:
                tvSearchVideo.setTextColor(getResources().getColor(R.color.main_blue));
                tvSearchVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSearchVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                videoBottomLine.setVisibility(View.VISIBLE);
                tvSearchVideo.getLocationOnScreen(location);
                searchPresenter.putExtra("search_type", "视频");
                break;
            case 1:
                tvSearchVideoSubtitle.setTextColor(getResources().getColor(R.color.main_blue));
                tvSearchVideoSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSearchVideoSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                videoSubtitleBottomLine.setVisibility(View.VISIBLE);
                tvSearchVideoSubtitle.getLocationOnScreen(location);
                searchPresenter.putExtra("search_type", "字幕");
                break;
            case 2:
                tvSearchMainCourse.setTextColor(getResources().getColor(R.color.main_blue));
                tvSearchMainCourse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSearchMainCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mainCourseBottomLine.setVisibility(View.VISIBLE);
                tvSearchMainCourse.getLocationOnScreen(location);
                searchPresenter.putExtra("search_type", "课程");
                break;
            case 3:
                mTvSearchGroup.setTextColor(getResources().getColor(R.color.main_blue));
                mTvSearchGroup.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvSearchGroup.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mGroupBottomLine.setVisibility(View.VISIBLE);
                mTvSearchGroup.getLocationOnScreen(location);
                searchPresenter.putExtra("search_type", "小组");
                break;
            case 4:
                mTvSearchUser.setTextColor(getResources().getColor(R.color.main_blue));
                mTvSearchUser.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvSearchUser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mUserBottomLine.setVisibility(View.VISIBLE);
                mTvSearchUser.getLocationOnScreen(location);
                searchPresenter.putExtra("search_type", "用户");
                break;
            case 5:
                mTvSearchAudio.setTextColor(getResources().getColor(R.color.main_blue));
                mTvSearchAudio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvSearchAudio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mAudioBottomLine.setVisibility(View.VISIBLE);
                mTvSearchAudio.getLocationOnScreen(location);
                searchPresenter.putExtra("search_type", "音频");
                break;
            case 6:
                mTvSearchMiniVideo.setTextColor(getResources().getColor(R.color.main_blue));
                mTvSearchMiniVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvSearchMiniVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mMiniVideoBottomLine.setVisibility(View.VISIBLE);
                mTvSearchMiniVideo.getLocationOnScreen(location);
                searchPresenter.putExtra("search_type", "小视频");
                break;
            default:
                break;
        }

        // A tab whose left edge lies in (0, screen width] counts as on screen and nothing scrolls;
        // otherwise its screen x is used as the scroll offset. Example: on a 1080px screen a tab
        // at x = 300 causes no scroll, while a tab at x = 0 or x = 1200 scrolls the row to that x.
        if (location[0] > 0 && location[0] <= FZUtils.getScreenWidth(activity)) {
        } else {
            mHoriScrollView.scrollTo(location[0], 0);
        }
    }

    /**
     * One handler for the search button, the back arrow, every tab, the three sort buttons and the
     * filter label, dispatched on view id.
     */
    @OnClick({R.id.btn_search, R.id.layout_multiple, R.id.layout_video, R.id.layout_main_course,
            R.id.layout_video_subtitle, R.id.tv_relevant, R.id.tv_hottest, R.id.tv_newest, R.id.layout_screening,
            R.id.layout_user, R.id.layout_group, R.id.layout_audio, R.id.layout_mini_video, R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                submitSearch();
                break;

            case R.id.img_back:
                finish();
                break;

            case R.id.layout_video:
                // Each tab click logs a page click, switches the tab, refreshes the hint and
                // button, and passes a non-empty keyword to saveSearchHistory again, the same call
                // submitSearch makes.
                trackTabClick("视频", "tab", "视频", "");
                selectSearchType(0);
                updateHint();
                updateCancelButton();
                if (!TextUtils.isEmpty(keyword))
                    searchPresenter.saveSearchHistory(keyword);
                break;

            case R.id.layout_video_subtitle:
                trackTabClick("字幕", "tab", "字幕", "");
                selectSearchType(1);
                updateHint();
                updateCancelButton();
                if (!TextUtils.isEmpty(keyword))
                    searchPresenter.saveSearchHistory(keyword);
                break;

            case R.id.layout_main_course:
                trackTabClick("课程", "tab", "课程", "");
                selectSearchType(2);
                updateHint();
                updateCancelButton();
                if (!TextUtils.isEmpty(keyword))
                    searchPresenter.saveSearchHistory(keyword);
                break;

            case R.id.layout_audio:
                trackTabClick("音频", "tab", "音频", "");
                selectSearchType(5);
                updateHint();
                updateCancelButton();
                if (!TextUtils.isEmpty(keyword))
                    searchPresenter.saveSearchHistory(keyword);
                break;

            // The multiple tab is the only tab whose click is not logged through trackTabClick.
            case R.id.layout_multiple:
                selectSearchType(7);
                updateHint();
                updateCancelButton();
                if (!TextUtils.isEmpty(keyword))
                    searchPresenter.saveSearchHistory(keyword);
                break;

            // Each sort button stores its sort value (empty for relevance, "hot", "new"), records
            // its label as the sorting extra, makes itself the single selected and bold button,
            // and searches again with the current keyword. Only the video tab passes sortParams
            // on.
            case R.id.tv_relevant:
                sortParams.put("sort", "");
                searchPresenter.putExtra("sorting", "相关度");
                mTvRelevant.setSelected(true);
                mTvRelevant.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvHottest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvHottest.setSelected(false);
                mTvNewest.setSelected(false);
                doSearch(keyword);
                break;

            case R.id.tv_hottest:
                sortParams.put("sort", "hot");
                searchPresenter.putExtra("sorting", "最热");
                mTvRelevant.setSelected(false);
                mTvHottest.setSelected(true);
                mTvNewest.setSelected(false);
                mTvRelevant.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvHottest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                doSearch(keyword);
                break;

            case R.id.tv_newest:
                sortParams.put("sort", "new");
                searchPresenter.putExtra("sorting", "最新");
                mTvRelevant.setSelected(false);
                mTvHottest.setSelected(false);
                mTvNewest.setSelected(true);
                mTvRelevant.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvHottest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                doSearch(keyword);
                break;

            case R.id.layout_screening:
                toggleFilter();
                break;

            case R.id.layout_user:
                trackTabClick("用户", "tab", "用户", "");
                selectSearchType(4);
                updateHint();
                updateCancelButton();
                if (!TextUtils.isEmpty(keyword))
                    searchPresenter.saveSearchHistory(keyword);
                break;

            case R.id.layout_group:
                trackTabClick("小组", "tab", "小组", "");
                selectSearchType(3);
                updateHint();
                updateCancelButton();
                if (!TextUtils.isEmpty(keyword))
                    searchPresenter.saveSearchHistory(keyword);
                break;

            case R.id.layout_mini_video:
                trackTabClick("小视频", "tab", "小视频", "");
                selectSearchType(6);
                updateHint();
                updateCancelButton();
                if (!TextUtils.isEmpty(keyword))
                    searchPresenter.saveSearchHistory(keyword);
                break;

        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Builds every fragment and presenter around one shared FZMainModel, selects tab 7, wires the
     * field's listeners and adds the suggestion fragment to the content area. Order matters:
     * searchFragment and searchPresenter must exist before selectSearchType and resetSearch run.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        Router.getInstance().inject(this);
        initBaseViews();
        // These starting tab styles are replaced by selectSearchType(7) further down.
        tvSearchVideo.setTextColor(getResources().getColor(R.color.main_blue));
        tvSearchVideoSubtitle.setTextColor(getResources().getColor(R.color.color_gray_idable));
        videoSubtitleBottomLine.setVisibility(View.INVISIBLE);
        videoBottomLine.setVisibility(View.VISIBLE);

        // An intent key becomes the default word and, through hasInitialSearchKey, stops
        // updateHint from replacing it.
        initialSearchKey = getIntent().getStringExtra("search_key");
        hasInitialSearchKey = !TextUtils.isEmpty(initialSearchKey);

        FZMainModel model = new FZMainModel();

        searchFragment = new FZSearchFragment();
        searchPresenter = new FZSearchPresenter(searchFragment, model, this);
        initVideoResult(model);

        multiSearchFragment = MultiSearchFragment.newInstance();
        multiSearchPresenter = new MultiSearchPresenter(multiSearchFragment, FZNetManager.getInstance().getRequestApi());

        videoSubtitleFragment = new VideoSubtitleFragment();
        videoSubtitlePresenter = new VideoSubtitlePresenter(videoSubtitleFragment, model);

        audioResultFragment = new FZAudioResultFragment();
        audioResultPresenter = new FZAudioResultPresenter(audioResultFragment, model);

        miniVideoResultFragment=new FZMiniVideoResultFragment();
        miniVideoResultPresenter=new FZMiniVideoResultPresenter(miniVideoResultFragment,model);

        initResultFragments(model);

        // When no service is registered at this path, the course tab has no fragment.
        mainCourseService = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
        if (null != mainCourseService) {
            mainCourseSearchFragment = mainCourseService.getSearchFragment();
            // The course fragment reports whether any results came back, and the search event is
            // tracked from this callback with the presenter's full extras.
            mainCourseSearchFragment.setResultCallback(hasResult -> {
                // is_result records whether the search returned results.
                searchPresenter.putExtra("is_result", hasResult);
                FZSensorsTrack.trackEventMap("search", searchPresenter.getExtraParams());
            });
        }

        // Starts on tab 7 whatever value an earlier instance left in the static field.
        selectSearchType(7);
        updateHint();

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // search IME action, or action 0 on H9 devices
                if ((actionId != EditorInfo.IME_ACTION_SEARCH) && !(Build.MODEL.equals("H9") && actionId == 0)) {
                    return false;
                }
                submitSearch();
                return true;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any text that differs from keyword counts as an edit. On tab 0 it clears sort and
            // filter state and passes the text to the suggestion fragment; on other tabs it hides
            // the bar and gives the suggestion fragment an empty query. Text written by doSearch
            // already equals keyword, so it skips this branch.
            @Override public void afterTextChanged(Editable s) {
                if (searchType == 0) {
                    if (!s.toString().equals(keyword)) {
                        resetSearch();
                        if (searchFragment.isVisible()) {
                            searchFragment.searchWith(s.toString());
                        } else {
                            // The very first change does not bring the suggestion fragment back;
                            // later changes show it and pass the query in as arguments.
                            if (!firstInput) {
                                showFragment(searchFragment);
                                searchFragment.setArguments(FZSearchFragment.createArguments(s.toString()));
                            }
                        }
                    }
                } else {
                    if (!s.toString().equals(keyword)) {
                        hideFilter();
                        resetFilterTabs();
                        if (searchFragment.isVisible()) {
                            searchFragment.searchWith("");
                        } else {
                            if (!firstInput) {
                                showFragment(searchFragment);
                                searchFragment.setArguments(FZSearchFragment.createArguments(""));
                            }
                        }
                    }
                }

                // Stored on every change, equal or not, so the next comparison uses the latest
                // text.
                keyword = s.toString();
                firstInput = false;
                updateCancelButton();
                updateHint();
            }
        });

        // The suggestion fragment is the first content shown; the watcher and doSearch later
        // switch the container with showFragment.
        FZActivityUtils.addFragment(getSupportFragmentManager(), searchFragment, R.id.layout_content);
        // The keyboard is raised after a 500 ms delay posted on the button.
        mBtnCancel.postDelayed(this::showSoftInput, 500);
        // Puts the bar into its relevance state; this needs searchPresenter, which is created
        // above.
        resetSearch();
        adjustAdHeight();
    }

    /**
     * The first call creates the adapter with a vertical LinearLayoutManager; later calls only
     * swap the list. Picking a tag stores its key and value in sortParams next to any sort key,
     * records its label as the screening extra and searches again with the current keyword.
     */
    @Override public void showFilterTags(List<FZCourseFilterTag> tagList) {
        if (filterTagAdapter == null) {
            filterTagAdapter = new CommonRecyclerAdapter<FZCourseFilterTag>(tagList) {
                @Override public BaseViewHolder<FZCourseFilterTag> createItemViewHolder(int viewType) {
                    return new FZSearchFilterTagVH(new FZSearchFilterTagVH.OnSearchFilterTagListener() {
                        @Override public void onTagSelected(String paramsKey, String paramsValue, String screeningText) {
                            sortParams.put(paramsKey, paramsValue);
                            searchPresenter.putExtra("screening", screeningText);
                            doSearch(keyword);
                        }
                    });
                }
            };
            mRvFilter.setLayoutManager(new LinearLayoutManager(activity));
            mRvFilter.setAdapter(filterTagAdapter);
        } else {
            filterTagAdapter.setItems(tagList);
        }
    }

    /**
     * Builds the group and person pairs, then passes the group, person, audio and mini video
     * fragments to showFragment on the content container, in that order.
     */
    private void initResultFragments(FZMainModel model) {
        groupResultFragment = FZGroupResultFragment.newInstance();
        groupResultPresenter = new FZGroupResultPresenter(groupResultFragment, false);
        personResultFragment = new FZPersonResultFragment();
        personResultPresenter = new FZPersonResultPresenter(personResultFragment, model);
        FZActivityUtils.showFragment(getSupportFragmentManager(), groupResultFragment, R.id.layout_content);
        FZActivityUtils.showFragment(getSupportFragmentManager(), personResultFragment, R.id.layout_content);
        FZActivityUtils.showFragment(getSupportFragmentManager(), audioResultFragment, R.id.layout_content);
        FZActivityUtils.showFragment(getSupportFragmentManager(), miniVideoResultFragment, R.id.layout_content);
    }

    /**
     * Launch helper that wraps this activity class in an OriginJump for the given context.
     */
    public static OriginJump buildJumpIntent(Context context) {
        return new OriginJump(context, FZSearchActivity.class);
    }

    @Override public int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * Public and separate so the video pair can be built another way; onCreate calls it right
     * after creating the search presenter.
     */
    public void initVideoResult(FZMainModel model) {
        videoResultFragment = new FZVideoResultFragment();
        videoResultPresenter = new FZVideoResultPresenter(videoResultFragment, this, model);
    }

    @Override public void onDataEmpty() {

    }

    /**
     * Runs key on the current tab. It stores key as the key_word extra and in keyword, writes it
     * into the field with the cursor at the end, hides the keyboard and then drives that tab's
     * presenter. Most tabs search at once when their fragment is visible; otherwise they give the
     * presenter the key and show the fragment. Every branch passes the presenter's extras on for
     * tracking.
     */
    @Override public void doSearch(String key) {
        searchPresenter.putExtra("key_word", key);
        // Set before setText, so the TextWatcher sees unchanged text and does not reset filters or
        // reopen suggestions.
        keyword = key;
        mEtSearch.setText(key);
        mEtSearch.setSelection(key.length());
        FZViewUtils.hideSoftInput((View) mEtSearch);
        mLayoutContent.setBackgroundResource(R.color.white);
        // Every tab except video hides the bar and closes the tag list, since only the video
        // search uses sortParams.
        if (7 == searchType) {
            hideFilter();
            resetFilterTabs();

            if (multiSearchFragment.isVisible()) {
                multiSearchPresenter.search(key);
            } else {
                multiSearchPresenter.setKeyword(key);
                showFragment(multiSearchFragment);
            }
            multiSearchPresenter.applyParams(searchPresenter.getExtraParams());
        } else if (0 == searchType) {
            // The video tab shows the bar and applies the current sort and filter keys before
            // searching.
            showFilter();
            videoResultPresenter.setFilters(sortParams);
            if (videoResultFragment.isVisible()) {
                videoResultPresenter.search(key);
            } else {
                videoResultPresenter.setKeyword(key);
                showFragment(videoResultFragment);
            }
            videoResultPresenter.setResultState(searchPresenter.getExtraParams());
            trackSearchPage("search_video");
        } else if (1 == searchType) {
            hideFilter();
            resetFilterTabs();
            if (videoSubtitleFragment.isVisible()) {
                videoSubtitlePresenter.searchWord(key);
            } else {
                videoSubtitlePresenter.setWord(key);
                showFragment(videoSubtitleFragment);
                // Applied only when the fragment is newly shown; a later search while it is
                // visible keeps the white set above.
                mLayoutContent.setBackgroundColor(Color.parseColor("#F8F8F8"));
            }
            videoSubtitlePresenter.setTrackParams(searchPresenter.getExtraParams());
        } else if (2 == searchType) {
            hideFilter();
            resetFilterTabs();
            if (mainCourseSearchFragment.getFragment().isVisible()) {
                mainCourseSearchFragment.search(key);
            } else {
                mainCourseSearchFragment.setKeyword(key);
                showFragment(mainCourseSearchFragment.getFragment());
            }
            videoSubtitlePresenter.setTrackParams(searchPresenter.getExtraParams());
        } else if (3 == searchType) {
            hideFilter();
            resetFilterTabs();
            // The group search starts in both branches; a hidden fragment is shown first.
            if (groupResultFragment.isVisible()) {
                groupResultPresenter.searchNew(key);
            } else {
                showFragment(groupResultFragment);
                groupResultPresenter.searchNew(key);
            }
            groupResultPresenter.setTrackParams(searchPresenter.getExtraParams());
        } else if (4 == searchType) {
            hideFilter();
            resetFilterTabs();
            // The person and mini video tabs always go through showFragment and then search.
            showFragment(personResultFragment);
            personResultPresenter.search(key);
            personResultPresenter.setTrackParams(searchPresenter.getExtraParams());
        } else if (5 == searchType) {
            hideFilter();
            resetFilterTabs();
            if (audioResultFragment.isVisible()) {
                audioResultPresenter.search(key);
            } else {
                showFragment(audioResultFragment);
                audioResultPresenter.search(key);
            }
            audioResultPresenter.setSearchParams(searchPresenter.getExtraParams());
        } else if (6 == searchType) {
            hideFilter();
            resetFilterTabs();
            showFragment(miniVideoResultFragment);
            miniVideoResultPresenter.startSearch(key);
            miniVideoResultPresenter.setTrackParams(searchPresenter.getExtraParams());
        }
        // The label is reset after every search, whichever tab ran it.
        mBtnCancel.setText(R.string.search);
    }

    private void showFragment(Fragment fragment) {
        FZActivityUtils.showFragment(getSupportFragmentManager(), fragment, R.id.layout_content);
    }

    /**
     * Contract callback: a non-null ad is shown only while tab 0 is selected. In any other case
     * the image is hidden and its click listener removed, so it can no longer be tapped.
     */
    @Override public void bindAd(FZAdvertBean ad) {
        if (ad != null && searchType == 0) {
            mImgAd.setVisibility(View.VISIBLE);
            // A tap opens the ad's target and logs the click with the ad's title and id.
            mImgAd.setOnClickListener(v -> {
                AdJumpHelper.jumpByAdInfo((Context) activity, (AdJumpService.AdJumpInterface) ad);
                AdTrack.trackAdClick("搜索结果页资源位", ad.title, ad.id, -1);
            });
            // Loaded center-cropped and rounded at 8dp, with one color shown while loading and
            // another on error.
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(ad.pic);
            options.setRoundRadius(FZUtils.dp2px(activity, 8));
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            options.setPlaceholderResId(R.color.image_placeholder);
            options.setErrorResId(R.color.main_blue);
            loader.load(mImgAd, options);
        } else {
            mImgAd.setVisibility(View.GONE);
            mImgAd.setOnClickListener(null);
        }
    }

    /**
     * Reports that a result page of the search was opened.
     */
    private void trackSearchPage(String page) {
        FZSensorsTrack.trackEvent(page);
    }

    /**
     * Sends one app_page_click event. Its map holds fixed event and page fields plus the tab name,
     * element type, content and related content given by the caller.
     */
    private void trackTabClick(String tabName, String type, String content, String relateContent) {
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("event_type", "点击");
        extraParams.put("page", "搜索");
        extraParams.put("page_tab", tabName);
        extraParams.put("elements_type", type);
        extraParams.put("elements_content", content);
        extraParams.put("elements_relational_content", relateContent);
        FZSensorsTrack.trackEventMap("app_page_click", extraParams);
    }
}
