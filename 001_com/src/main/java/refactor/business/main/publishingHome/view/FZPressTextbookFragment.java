/*
 * Shows a two-column grid of course items from the presenter's data list, with a dropdown popup
 * for picking a grade. At view creation it reads a grade index from the host activity's intent and
 * builds the popup's rows from the presenter's grade names, marking the one that matches. It also
 * wires grid clicks on album items to open the album screen for a result. Picking a grade stores
 * its index in preferences, updates the header text and row flags, collapses the popup and passes
 * the index to the presenter. The presenter then drives the loading, error, empty and load-more
 * states through the View callbacks.
 */
package refactor.business.main.publishingHome.view;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventLearning;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.publishingHome.contract.FZPressTextbookContract;
import refactor.business.main.publishingHome.model.FZGradeSelct;
import refactor.business.main.publishingHome.view.viewholder.FZGradeSelectVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.utils.FZScreenUtils;

public class FZPressTextbookFragment extends
        FZBaseFragment<FZPressTextbookContract.Presenter> implements
        FZPressTextbookContract.View {

    @BindView(R.id.textBookList)
    FZSwipeRefreshRecyclerView textBookList;
    @BindView(R.id.publish_home_grade)
    TextView publishHomeGrade;
    @BindView(R.id.img_grade_selector)
    ImageView imgGradeSelector;
    @BindView(R.id.layout_grade_selected)
    RelativeLayout layoutGradeSelected;
    Unbinder unbinder;
    private CommonRecyclerAdapter<FZICourseVideo> courseVideoAdapter;
    /**
     * Holds an index into gradeNames after initGradeSelector, then the tapped popup position after
     * each pick.
     */
    private int selectedGrade;
    private PopupWindow gradePopup;
    /**
     * Mirrors the header arrow; flipped by each header click and reset to false when a pick closes
     * the popup or the view is destroyed.
     */
    boolean gradeExpanded;
    /**
     * Inflated once in initGradeSelector and reused as the content of every PopupWindow that
     * showGradePopup creates.
     */
    private View popupView;
    private CommonRecyclerAdapter<FZGradeSelct> gradeAdapter;
    static String publisherIdKey = "publisherId";
    static String gradeKey = "grade";
    private int grade;
    /**
     * Index 0 is all grades, 1 to 9 are grades one to nine, and 10 is other; the intent's grade
     * value indexes this array, so 3 picks "三年级".
     */
    private String[] gradeNames = new String[]{"所有年级", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "七年级", "八年级", "九年级", "其他年级"};
    private String from;
    private List<FZGradeSelct> gradeSelects;

    /**
     * Keeps the caller's tag in the arguments bundle, which onCreate reads back into from.
     */
    public static FZPressTextbookFragment newInstance(String from) {

        Bundle args = new Bundle();
        args.putString("from", from);
        FZPressTextbookFragment fragment = new FZPressTextbookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            from = getArguments().getString("from");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_press_textbook, container, false);
        unbinder = ButterKnife.bind(this, view);
        FZPreferenceHelper.getInstance().getPressGradeSelected();
        // Read from the "mGrade" extra with default 0; initGradeSelector at the call below runs
        // before the later overwrite, so this value sets the initial selection.
        grade = mActivity.getIntent().getIntExtra("mGrade", 0);
        // The adapter is built on the presenter's own list, so the grid shows whatever the
        // presenter puts into that list.
        courseVideoAdapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                return new FZCourseVideoVH();
            }
        };
        imgGradeSelector.setSelected(false);
        textBookList.setAdapter(courseVideoAdapter);
        // Pull-to-refresh is off, so only onLoadMore in the listener below is ever driven by the
        // list.
        textBookList.setRefreshEnable(false);
        textBookList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        textBookList.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        courseVideoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                FZICourseVideo videoItem = courseVideoAdapter.getItem(pos);
                // Only album items react to a tap; any other FZICourseVideo type is ignored.
                if (videoItem instanceof FZHomeWrapper.Album) {
                    Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, videoItem.getId(), 1000);
                    intent.putExtra("from", "教材列表");
                    intent.putExtra("textbook_from", from);
                    // Request code 1 is not checked in onActivityResult; only the result code
                    // matters there.
                    startActivityForResult(intent, 1);
                    mPresenter.onAlbumSelected((FZHomeWrapper.Album) videoItem);
                }
            }
        });
        initGradeSelector();
        layoutGradeSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow and flag take the new state before the popup is toggled, so they
                // describe the state after this click.
                imgGradeSelector.setSelected(!gradeExpanded);
                gradeExpanded = !gradeExpanded;
                // The first click creates and shows the popup; later clicks switch it on
                // isShowing.
                if (gradePopup == null) {
                    showGradePopup();
                } else if (gradePopup.isShowing()) {
                    dismissGradePopup();
                } else if (!gradePopup.isShowing()) {
                    showGradePopup();
                }
            }
        });
        mActivity.getIntent().getStringExtra(publisherIdKey);
        // This overwrites grade after the selector is already built, so the "grade" extra affects
        // only later reads of the field.
        grade = mActivity.getIntent().getIntExtra(gradeKey, 0);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the launched screen posts a learning event with a null payload.
        if (resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new FZEventLearning(null));
        }
    }

    /**
     * The argument is a position in gradeSelects, not a gradeNames index; for example, 2 leaves
     * only the third row selected and clears all others.
     */
    private void updateGradeSelection(int grade) {
        for (int i = 0; i < gradeSelects.size(); i++) {
            if (i == grade) {
                gradeSelects.get(i).isSelct = true;
            } else {
                gradeSelects.get(i).isSelct = false;
            }
        }
        gradeAdapter.notifyDataSetChanged();
    }

    /**
     * Needs the bound header view and the presenter; with no presenter, gradeSelects stays empty
     * and the popup shows no rows.
     */
    void initGradeSelector() {
        popupView = LayoutInflater.from(mActivity).inflate(R.layout.grade_popup_layout, null);
        RecyclerView gradeList = (RecyclerView) popupView.findViewById(R.id.grade_list);
        gradeSelects = new ArrayList<>();
        if (mPresenter != null) {
            List<String> list = mPresenter.getGrades();
            for (int i = 0; i < list.size(); i++) {
                FZGradeSelct gradeSelct = new FZGradeSelct();
                // the grade passed in the intent starts out selected
                selectedGrade = mPresenter.indexOfGrade(gradeNames[grade]);
                if (gradeNames[selectedGrade].equals(list.get(i))) {
                    gradeSelct.isSelct = true;
                    publishHomeGrade.setText(list.get(i));
                }
                gradeSelct.GradeName = list.get(i);
                gradeSelects.add(gradeSelct);
            }
        }

        gradeAdapter = new CommonRecyclerAdapter<FZGradeSelct>(gradeSelects) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new FZGradeSelectVH();
            }
        };
        gradeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Saves the presenter's index for the tapped name, not the adapter position, so it
                // matches what setGrade receives below.
                FZPreferenceHelper.getInstance().setPressGradeSelected(mPresenter.indexOfGrade(gradeAdapter.getItem(pos).GradeName));
                publishHomeGrade.setText(gradeSelects.get(pos).GradeName);
                updateGradeSelection(pos);
                // From here selectedGrade is a popup position, not the gradeNames index set during
                // init.
                selectedGrade = pos;
                // The popup is closed directly here, so gradeExpanded and the arrow are reset to
                // their collapsed state as well.
                gradePopup.dismiss();
                gradeExpanded = false;
                imgGradeSelector.setSelected(false);
                // Uses the same name-to-index lookup as the preference write, so the stored and
                // requested grades agree.
                mPresenter.setGrade(mPresenter.indexOfGrade(gradeAdapter.getItem(pos).GradeName));
            }
        });
        gradeList.setAdapter(gradeAdapter);
        gradeList.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    void showGradePopup() {
        // A fresh window wraps the same popupView on each show; it is created not focusable, and
        // the code closes it from the header click, a grade pick or onDestroyView.
        gradePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Drops the popup 50 dp below the grade header at its left edge.
        gradePopup.showAsDropDown(publishHomeGrade, 0, FZScreenUtils.dp2px(mActivity, 50));
    }

    private void dismissGradePopup() {
        gradePopup.dismiss();
    }

    @Override
    public void onDestroyView() {
        // The popup is closed before the bindings are cleared, and the flag is reset so a new view
        // starts collapsed.
        if (gradePopup != null && gradePopup.isShowing()) {
            gradePopup.dismiss();
        }
        gradeExpanded = false;
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textBookList.setRefreshEnable(false);
        // The empty view gets its image, texts and a button that opens a web page, and is shown at
        // once until the presenter reports data.
        textBookList.getEmptyView().setEmptyImage(R.drawable.cover_concept_default);
        mActivity.getIntent().getStringExtra("publisherName");
        FZPreferenceHelper.getInstance().getPressGradeSelected();

        textBookList.getEmptyView().setEmptyDescription(getString(R.string.no_course_video_empty));
        textBookList.getEmptyView().setErrorText(getString(R.string.no_course_video));
        textBookList.getEmptyView().setRetryButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FZWebViewActivity.intentForUrl(mActivity, "https://www.wjx.top/jq/44813416.aspx").start();
            }
        }, getString(R.string.edit_video));
        textBookList.getEmptyView().showEmpty();
    }

    @Override
    public void stopRefresh() {
        textBookList.setRefreshing(false);
    }

    @Override
    public void startRefresh() {
        textBookList.setRefreshing(true);
    }

    @Override
    public void onDataLoaded(boolean hasNoData) {
        // Hides the empty view's loading indicator and forwards the flag as the load-more switch.
        textBookList.getEmptyView().hideLoading();
        textBookList.setLoadMoreEnabled(hasNoData);
    }

    @Override
    public void setLoadMoreEnabled(boolean hasMore) {
        textBookList.setLoadMoreEnabled(hasMore);
    }

    /**
     * Only toggles load-more; the items themselves come from the shared data list.
     */
    @Override
    public void showList(boolean hasMore) {
        setLoadMoreEnabled(hasMore);
    }

    @Override
    public void showError() {
        // Loading is hidden first, so the network error view replaces the spinner.
        hideLoading();
        textBookList.getEmptyView().showNetworkError();
    }

    @Override
    public void showLoading() {
        textBookList.showLoading();
    }

    @Override
    public void hideLoading() {
        textBookList.hideLoading();
    }

    @Override
    public void showEmpty() {
        textBookList.showEmpty();
    }
}
