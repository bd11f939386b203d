/*
 * Builds one home-screen course section from a layout: a title row, an optional icon loaded from a
 * URL, a "more" control and a non-scrolling grid of courses. A caller creates the helper with
 * createInstance, calls getView to inflate and wire the layout, and then calls setAdapter, which
 * needs the view that getView stored. Grid taps and "more" taps each log an analytics event chosen
 * by matching the section title against string resources. A grid tap then opens the tapped
 * AlbumOrCourse, and a "more" tap opens CourseListActivity with the section's HomeCategory.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.dubCourse.CourseListActivity;
import com.prilavex.peiyin.model.AlbumOrCourse;
import com.prilavex.peiyin.model.HomeCategory;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

public class CourseViewHelper implements View.OnClickListener {

    private Context mContext = null;

    /**
     * Section model that the "more" click passes to CourseListActivity; setData updates it in
     * place once it is set.
     */
    private HomeCategory data = null;

    /**
     * Root of the most recent getView call; setAdapter, setData and invalide all act on this view.
     */
    private View mView = null;
    private ViewGroup mTitleViewGroup = null;
    private ImageButton moreBtn;

    private ImageView ivIcon;
    private String url;
    /**
     * Section heading shown in the title row, and the key that picks which analytics event names
     * are logged.
     */
    private String title;

    /**
     * Only stores the arguments and inflates nothing, so getView must run before setAdapter or
     * setData on a non-null model.
     */
    public static CourseViewHelper createInstance(Context context, HomeCategory chapterProgressCount, ViewGroup parent
        , String url, String title) {
        CourseViewHelper hp = new CourseViewHelper();
        hp.data = chapterProgressCount;
        hp.mContext = context;
        hp.url = url;
        hp.title = title;
        return hp;
    }

    public void setData(HomeCategory chapterProgressCount) {
        if (data == null) {
            data = chapterProgressCount;
        } else {
            // Copies the fields into the existing object rather than replacing it, so any caller
            // still holding the object from getData sees the new values.
            this.data.categories = chapterProgressCount.categories;
            this.data.id = chapterProgressCount.id;
            // album_class_id takes the incoming album_class_id.
            this.data.album_class_id = chapterProgressCount.album_class_id;
            this.data.icon = chapterProgressCount.icon;
            this.data.title = chapterProgressCount.title;
            // This branch needs mView, so getView must already have been called when data was set
            // at creation.
            mView.invalidate();
        }
    }

    public void setMoreCourseBtnListener(View.OnClickListener listener) {

    }

    /**
     * Inflates a fresh layout on each call and replaces mView, so setAdapter and invalide only
     * reach the newest view; returns null when no Context was supplied.
     */
    public View getView() {
        if (mContext != null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.base_fragment_layout, null);
            // setTitle runs first because it stores mTitleViewGroup, which hideTitle and showTitle
            // need.
            setTitle(mView);
            setIco(mView);
            setBtn(mView);
            return mView;
        }
        return null;
    }

    private void setIco(View view) {
        ivIcon = (ImageView) view.findViewById(R.id.ico);
        // A null or empty URL hides the icon with GONE, so the title row takes up no space for it.
        if(url != null && url.length() >= 1) {
            ImageLoadHelper.getImageLoader().setPlaceholder(1)
                    .loadImage(mContext, ivIcon, url, R.color.transparent, R.color.transparent);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }



    private void setTitle(View view) {
        if (view == null || data == null) {
            return;
        }
        mTitleViewGroup = (ViewGroup) view.findViewById(R.id.titleLayout);

        TextView titleTxt = (TextView) view.findViewById(R.id.title);
        // Uses the title string passed at creation, not the model's own title field.
        titleTxt.setText(title);

        if(-1 == data.id) {

        }

    }

    private void setBtn(View view) {
        if (view == null) {
            return;
        }
        // The whole more_layout area takes the click, not only the button inside it.
        view.findViewById(R.id.more_layout).setOnClickListener(this);
    }

    /**
     * Does nothing before getView or with a null adapter; notifyDataSetChanged at the end makes
     * the grid draw the adapter's current items.
     */
    public void setAdapter(final BaseAdapter adapter) {
        if (mView == null || adapter == null) {
            return;
        }
        NoScrollGridView gridView = (NoScrollGridView) mView.findViewById(R.id.course_view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent != null) {
                    youMengEvent(title, position);
                    // Each adapter item must be an AlbumOrCourse, or this cast throws when a cell
                    // is tapped.
                    AlbumOrCourse albumOrCourse = (AlbumOrCourse) adapter.getItem(position);
                    AlbumOrCourse.startActivity(mContext, albumOrCourse);
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the event name by the section title and the label by position, for example position 2
     * in the cartoon dubbing section logs "home_cartoon" with "video3"; positions above 3, or
     * titles that match no resource, log nothing.
     */
    private void youMengEvent(String title, int position) {
        if (mContext.getString(R.string.text_hot_video).equals(title)) {

            switch (position) {
                case 0:
                    YouMengEvent.youMengEvent("home_hotvideo", "videoId", "video1");
                    break;
                case 1:
                    YouMengEvent.youMengEvent("home_hotvideo", "videoId", "video2");
                    break;
                case 2:
                    YouMengEvent.youMengEvent("home_hotvideo", "videoId", "video3");
                    break;
                case 3:
                    YouMengEvent.youMengEvent("home_hotvideo", "videoId", "video4");
                    break;
            }

        } else if (mContext.getString(R.string.text_cartoon_dub).equals(title)) {

            switch (position) {
                case 0:
                    YouMengEvent.youMengEvent("home_cartoon", "videoId", "video1");
                    break;
                case 1:
                    YouMengEvent.youMengEvent("home_cartoon", "videoId", "video2");
                    break;
                case 2:
                    YouMengEvent.youMengEvent("home_cartoon", "videoId", "video3");
                    break;
                case 3:
                    YouMengEvent.youMengEvent("home_cartoon", "videoId", "video4");
                    break;
            }

        } else if (mContext.getString(R.string.text_cartoon_special).equals(title)) {
            switch (position) {
                case 0:
                    YouMengEvent.youMengEvent("home_cartoonspecial", "videoId", "video1");
                    break;
                case 1:
                    YouMengEvent.youMengEvent("home_cartoonspecial", "videoId", "video2");
                    break;
                case 2:
                    YouMengEvent.youMengEvent("home_cartoonspecial", "videoId", "video3");
                    break;
                case 3:
                    YouMengEvent.youMengEvent("home_cartoonspecial", "videoId", "video4");
                    break;
            }
        } else if (mContext.getString(R.string.text_song_learning).equals(title)) {
            switch (position) {
                case 0:
                    YouMengEvent.youMengEvent("home_song_learning", "videoId", "video1");
                    break;
                case 1:
                    YouMengEvent.youMengEvent("home_song_learning", "videoId", "video2");
                    break;
                case 2:
                    YouMengEvent.youMengEvent("home_song_learning", "videoId", "video3");
                    break;
                case 3:
                    YouMengEvent.youMengEvent("home_song_learning", "videoId", "video4");
                    break;
            }
        } else if (mContext.getString(R.string.text_album_course).equals(title)) {
            switch (position) {
                case 0:
                    YouMengEvent.youMengEvent("home_alumb_course", "videoId", "video1");
                    break;
                case 1:
                    YouMengEvent.youMengEvent("home_alumb_course", "videoId", "video2");
                    break;
                case 2:
                    YouMengEvent.youMengEvent("home_alumb_course", "videoId", "video3");
                    break;
                case 3:
                    YouMengEvent.youMengEvent("home_alumb_course", "videoId", "video4");
                    break;
            }
        } else if (mContext.getString(R.string.text_classic_course).equals(title)) {
            switch (position) {
                case 0:
                    YouMengEvent.youMengEvent("home_classic_course", "videoId", "video1");
                    break;
                case 1:
                    YouMengEvent.youMengEvent("home_classic_course", "videoId", "video2");
                    break;
                case 2:
                    YouMengEvent.youMengEvent("home_classic_course", "videoId", "video3");
                    break;
                case 3:
                    YouMengEvent.youMengEvent("home_classic_course", "videoId", "video4");
                    break;
            }
        }
    }

    /**
     * Has no effect until getView has stored the title row; ViewUtils.setGone is given true here
     * and false in showTitle.
     */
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

    /**
     * Uses postInvalidate, which Android allows from any thread, while setData calls invalidate
     * directly.
     */
    public void invalide() {
        if (mView != null) {
            mView.postInvalidate();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the aceshow title and the hot video title log the same "home_hot_video_more" event.
        if (mContext.getString(R.string.text_aceshow).equals(title)) {
            YouMengEvent.youMengEvent("home_hot_video_more");
        } else if (mContext.getString(R.string.text_cartoon_dub).equals(title)) {
            YouMengEvent.youMengEvent("home_cartoon_more");
        } else if (mContext.getString(R.string.text_song_learning).equals(title)) {
            YouMengEvent.youMengEvent("home_song_learning_more");
        } else if (mContext.getString(R.string.text_album_course).equals(title)) {
            YouMengEvent.youMengEvent("home_alumb_course_more");
        } else if (mContext.getString(R.string.text_classic_course).equals(title)) {
            YouMengEvent.youMengEvent("home_classic_coruse_more");
        } else if (mContext.getString(R.string.text_cartoon_special).equals(title)) {
            YouMengEvent.youMengEvent("home_cartoonspecial_more");
        } else if (mContext.getString(R.string.text_hot_video).equals(title)) {
            YouMengEvent.youMengEvent("home_hot_video_more");
        }
        // The activity starts for every title, including titles that logged no event.
        mContext.startActivity(CourseListActivity.createIntent(mContext, data));
    }
}
