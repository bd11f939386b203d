/*
 * Hosts a two-page pager with the student page at index 0 and the teacher page at index 1, two tab
 * labels above it and an underline indicator beneath them. onCreateView binds the views, and
 * onActivityCreated then builds the pages and the adapter and wires the listeners, so that second
 * step can rely on bound, non-null fields. Tapping a label switches the pager page. Scrolling
 * moves the indicator in proportion to the page offset, and selecting a page recolors the two
 * labels.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBaseFragment;

public class FZClassChooseIndentityFragment extends FZBaseFragment {

    @BindView(R.id.mTvStudent)
    TextView mTvStudent;
    @BindView(R.id.mTvTeacher)
    TextView mTvTeacher;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mLineIndicator)
    View mLineIndicator;

    /**
     * Pixel gap between the two tab labels, added to one tab width to get the indicator's full
     * travel from the student tab to the teacher tab.
     */
    @BindDimen(R.dimen.space_2)
    int mSpaceTab;

    private FZClassChooseStudentFragment studentFragment;
    private FZClassChooseTeacherFragment teacherFragment;

    private ChooseIdentityPagerAdapter pagerAdapter;
    /**
     * The adapter keeps this same list instance, so the pages it serves are exactly what
     * initViewPager puts here.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_indentity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
        initListeners();
    }

    private void initViewPager() {
        // Cleared first so that a repeated call still yields two pages instead of four.
        fragments.clear();
        studentFragment = new FZClassChooseStudentFragment();
        teacherFragment = new FZClassChooseTeacherFragment();

        fragments.add(studentFragment);
        fragments.add(teacherFragment);

        // The child fragment manager makes the two pages nested fragments whose lifetime follows
        // this fragment.
        pagerAdapter = new ChooseIdentityPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        // Place the indicator under the student tab once it has been laid out
        mTvStudent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so the indicator is placed only once;
                // later layout passes would otherwise snap it back under the student tab while the
                // teacher page is shown.
                mTvStudent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Centers a half-width indicator under the label, e.g. a label at x=40 and 200 px
                // wide puts the indicator at 40 + 50 = 90; the quarter uses integer division, so a
                // width of 202 also gives 50.
                mLineIndicator.setX(mTvStudent.getX() + mTvStudent.getWidth() / 4);
            }
        });
    }

    private void initListeners() {
        mTvStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices match the order in which initViewPager adds the pages.
                mViewPager.setCurrentItem(0);
            }
        });

        mTvTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slide the indicator between the tabs along with the page offset
                if (positionOffset != 0) {
                    // Moves linearly from the student spot at offset 0 to one tab width plus the
                    // gap further at offset 1, e.g. x=40, width 200, gap 8, offset 0.5 gives 40 +
                    // 104 + 50 = 194; the end point sits under the teacher tab only if it has the
                    // same width and lies mSpaceTab to the right.
                    mLineIndicator.setX(mTvStudent.getX() + (mTvStudent.getWidth() + mSpaceTab) * positionOffset
                            + (mTvStudent.getWidth()) / 4);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The selected label turns green and the other grey; any position other than 0 or
                // 1 leaves both colors unchanged.
                if (position == 0) {
                    mTvStudent.setTextColor(Color.parseColor("#3FD47B"));
                    mTvTeacher.setTextColor(Color.parseColor("#828282"));
                } else if (position == 1) {
                    mTvTeacher.setTextColor(Color.parseColor("#3FD47B"));
                    mTvStudent.setTextColor(Color.parseColor("#828282"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt page fragments from the shared list rather than creating new ones in
     * getItem.
     */
    public class ChooseIdentityPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        public ChooseIdentityPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages instead of throwing.
            return fragments != null ? fragments.size() : 0;
        }
    }

    @Override
    public void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }
}
