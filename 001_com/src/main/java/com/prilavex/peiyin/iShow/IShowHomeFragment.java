/*
 * Builds the home page from loaded data and routes taps on its category labels to course lists.
 * Once the view exists, it sets this fragment as the labels' click handler, sizes the class area
 * from the screen width and starts GetIshowHomeTask. The task's result comes back through
 * onLoadFinished, which shows the sliders and stores the page data. onClick stays inert until that
 * data has a non-empty class list, then opens IShowCourseListActivity with a fixed id per label.
 * ButterKnife binds in onCreateView and unbinds in onDestroyView.
 */
package com.prilavex.peiyin.iShow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.model.HomeTopItem;
import com.prilavex.peiyin.model.IshowHomePageData;
import com.prilavex.peiyin.task.GetIshowHomeTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.view.TopViewHelper;

import java.util.List;

public class IShowHomeFragment extends BaseFragment implements OnLoadFinishListener, View.OnClickListener {
    private ViewGroup classContainer;
    private ViewGroup sliderContainer;
    private TextView moreTextView;
    @BindView(2131296686)
    TextView mChengduTxtTextView;
    @BindView(2131298140)
    TextView mJizhongyanTextView;
    @BindView(2131297026)
    TextView mFirstLevelCourseTextView;
    @BindView(2131299267)
    TextView mMiddleLevelCourseTextView;
    @BindView(2131297276)
    TextView mHighLevelCourseTextView;
    @BindView(2131297277)
    TextView mHighLevelCourse2TextView;
    @BindView(2131299328)
    TextView mMovieCourse1TextView;
    @BindView(2131299329)
    TextView mMovieCourse2TextView;

    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    /**
     * Stays null until a non-null result arrives; onClick requires it.
     */
    private IshowHomePageData homePageData;

    public static IShowHomeFragment newInstance() {
        return new IShowHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The annotated fields are bound from this root; the slider area, class area and more
        // label are looked up directly.
        ViewGroup root = (ViewGroup) inflater.inflate(2131493182, container, false);
        unbinder = ButterKnife.bind(this, root);
        sliderContainer = root.findViewById(2131300719);
        classContainer = root.findViewById(2131297950);
        moreTextView = root.findViewById(2131297947);
        moreTextView.setOnClickListener(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set here, after onCreateView has bound the views they go on.
        bindClickListeners();
        // A new task runs each time the view is created, with this fragment as its finish
        // listener.
        GetIshowHomeTask task = new GetIshowHomeTask(getActivity(), this);
        task.execute();
    }

    private void bindClickListeners() {
        mChengduTxtTextView.setOnClickListener(this);
        mJizhongyanTextView.setOnClickListener(this);
        mFirstLevelCourseTextView.setOnClickListener(this);
        mMiddleLevelCourseTextView.setOnClickListener(this);
        mHighLevelCourseTextView.setOnClickListener(this);
        mHighLevelCourse2TextView.setOnClickListener(this);
        mMovieCourse1TextView.setOnClickListener(this);
        mMovieCourse2TextView.setOnClickListener(this);

        adjustLayoutHeight();
    }

    /**
     * Full width by 7/6 of the screen width: a 1080 px screen gives a 1260 px tall class area.
     */
    private void adjustLayoutHeight(){
        getActivity().getResources().getDimensionPixelOffset(2131165544);
        int csize = IShowDubbingApplication.getInstance().getScreenWidth() * 7 / 6;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, csize);
        classContainer.setLayoutParams(params);
    }

    /**
     * A null or empty list leaves the slider area untouched. Otherwise the area is sized to the
     * screen width by half of it, so 1080 px gives 1080 × 540, and the helper's view is added.
     */
    private void showSliders(List<HomeTopItem> sliders) {
        if (sliders == null || sliders.isEmpty()) {
            return;
        }
        TopViewHelper helper = TopViewHelper.create(getActivity(), sliders);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IShowDubbingApplication.getInstance().getScreenWidth(), IShowDubbingApplication.getInstance().getScreenWidth()/2);
        sliderContainer.setLayoutParams(params);
        View sliderView = helper.createView();
        sliderContainer.addView(sliderView);
    }

    /**
     * The tag is ignored and any non-null result is cast to IshowHomePageData; null leaves the
     * page and the stored data unchanged.
     */
    @Override
    public void onLoadFinished(String tag, Object result) {
        if (result != null) {
            IshowHomePageData homePageData = (IshowHomePageData) result;
            showSliders(homePageData.sliders);
            this.homePageData = homePageData;
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until data with at least one class has loaded, though the ids sent
        // below are constants.
        if (this.homePageData == null
                || this.homePageData.classes == null
                || this.homePageData.classes.size() == 0) {
            return;
        }
        // Each matched label opens the course list with its own id from 1 to 8; any other view
        // falls to default and nothing opens.
        switch (view.getId()) {
            case 2131297026:
                if(this.homePageData != null){
                    getActivity().startActivity(IShowCourseListActivity.newIntent(getActivity(), 3));
                }
                break;
            case 2131299267:
                if(this.homePageData != null){
                    getActivity().startActivity(IShowCourseListActivity.newIntent(getActivity(), 4));
                }
                break;
            case 2131297276:
                if(this.homePageData != null){
                    getActivity().startActivity(IShowCourseListActivity.newIntent(getActivity(), 5));
                }
                break;
            case 2131297277:
                if(this.homePageData != null){
                    getActivity().startActivity(IShowCourseListActivity.newIntent(getActivity(), 7));
                }
                break;
            case 2131299328:
                if(this.homePageData != null){
                    getActivity().startActivity(IShowCourseListActivity.newIntent(getActivity(), 6));
                }
                break;
            case 2131299329:
                if(this.homePageData != null){
                    getActivity().startActivity(IShowCourseListActivity.newIntent(getActivity(), 8));
                }
                break;
            case 2131298140:
                if(this.homePageData != null){
                    getActivity().startActivity(IShowCourseListActivity.newIntent(getActivity(), 2));
                }
                break;
            case 2131296686:
                if(this.homePageData != null){
                    getActivity().startActivity(IShowCourseListActivity.newIntent(getActivity(), 1));
                }
                break;
            default:
                break;
        }
    }
}
