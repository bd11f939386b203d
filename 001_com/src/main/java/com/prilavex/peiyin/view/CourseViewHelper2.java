/*
 * Builds a home-screen course section from a second layout, with a title row, a fixed icon chosen
 * by category id, a "more" button and two rows of courses filled from the model's first four
 * categories. A caller creates the helper with createInstance and then calls getView, which
 * inflates the layout and adds the rows. The "more" button opens CourseListActivity with the same
 * HomeCategory, and no analytics events are logged here.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.dubCourse.CourseListActivity;
import com.prilavex.peiyin.model.HomeCategory;

public class CourseViewHelper2 implements View.OnClickListener {

    private Context mContext = null;
    private HomeCategory data = null;
    private ViewGroup mView = null;
    private ViewGroup mTitleViewGroup = null;
    private ImageButton moreBtn;

    private LinearLayout llCourse;

    public static CourseViewHelper2 createInstance(Context context, HomeCategory chapterProgressCount, ViewGroup parent) {
        CourseViewHelper2 hp = new CourseViewHelper2();
        hp.data = chapterProgressCount;
        hp.mContext = context;
        return hp;
    }

    /**
     * Updates the held model in place and copies categories, id, icon and title; the else branch
     * needs the view from a previous getView call.
     */
    public void setData(HomeCategory chapterProgressCount) {
        if (data == null) {
            data = chapterProgressCount;
        } else {
            this.data.categories = chapterProgressCount.categories;
            this.data.id = chapterProgressCount.id;
            this.data.icon = chapterProgressCount.icon;
            this.data.title = chapterProgressCount.title;
            mView.invalidate();
        }
    }

    public View getView() {
        if (mContext != null) {
            mView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.base_fragment_layout_2, null);
            llCourse = (LinearLayout) mView.findViewById(R.id.ll_course_wrap);
            setTitle(mView);
            setIco(mView);
            setBtn(mView);
            // Each CourseItemViewHelper is given two categories, so the model needs at least four
            // entries; with fewer, List.get throws IndexOutOfBoundsException.
            llCourse.addView(new CourseItemViewHelper(mContext, data.categories.get(0), data.categories.get(1)).getView());
            llCourse.addView(new CourseItemViewHelper(mContext, data.categories.get(2), data.categories.get(3)).getView());
            return mView;
        }
        return null;
    }

    private void setIco(View view) {
        ImageView ivIcon = (ImageView) view.findViewById(R.id.ico);
        // Chooses the icon from the category id; an id with no matching case sets a null drawable,
        // which leaves the icon empty.
        ivIcon.setImageDrawable(getDrawable(data.id));
    }

    /**
     * The argument is a category id, not a list position: -1 maps to the album course icon and 1
     * to 5 to the other section icons.
     */
    private Drawable getDrawable(int position) {
        Drawable d = null;
        switch (position) {
            case -1:
                d = mContext.getResources().getDrawable(R.drawable.ic_album_course);
                break;
            case 1:
                d = mContext.getResources().getDrawable(R.drawable.ic_hot_moive);
                break;
            case 2:
                d = mContext.getResources().getDrawable(R.drawable.ic_cartoon);
                break;
            case 3:
                d = mContext.getResources().getDrawable(R.drawable.ic_music);
                break;
            case 4:
                d = mContext.getResources().getDrawable(R.drawable.ic_latestdub);
                break;
            case 5:
                d = mContext.getResources().getDrawable(R.drawable.ic_famous_speech);
                break;
            default:
                break;
        }
        return d;
    }

    private void setTitle(View view) {
        if (view == null || data == null) {
            return;
        }
        mTitleViewGroup = (ViewGroup) view.findViewById(R.id.titleLayout);
        TextView titleTxt = (TextView) view.findViewById(R.id.title);
        titleTxt.setText(data.title);

        if(-1 == data.id) {

        }

    }

    private void setBtn(View view) {
        if (view == null) {
            return;
        }
        // Here only the ImageButton with id more takes the click, whereas CourseViewHelper wires
        // the wider more_layout area.
        moreBtn = (ImageButton) view.findViewById(R.id.more);
        moreBtn.setOnClickListener(this);
    }

    public void hideTitle() {
        if (mTitleViewGroup != null) {
            ViewUtils.setGone(mTitleViewGroup, true);
        }
    }

    public void showTitle() {
        if (mTitleViewGroup != null) {
            ViewUtils.setGone(mTitleViewGroup, false);
        }
    }

    public HomeCategory getData() {
        return data;
    }

    public void invalide() {
        if (mView != null) {
            mView.postInvalidate();
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the course list with the same model object that setData updates in place.
        mContext.startActivity(CourseListActivity.createIntent(mContext, data));
    }
}
