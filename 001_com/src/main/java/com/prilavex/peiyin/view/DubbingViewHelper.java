/*
 * Builds one home-page block of dubbing works: a titled header with an optional icon, a "more"
 * area and a NoScrollGridView whose adapter the caller supplies. createInstance copies the icon,
 * title and module from a HomePageContent, and takes the best_show list when the module is
 * "best_show" and the show list otherwise. Call getView before setAdapter, hideTitle or showTitle,
 * because those work on the inflated view and the title group that getView stores. The module
 * string routes both item taps and the "more" tap: it picks the event names recorded and which
 * list activity opens.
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
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import refactor.business.dub.activity.FZShowDubActivity;
import com.prilavex.peiyin.hotRank.LatestDubArtActivity;
import com.prilavex.peiyin.hotRank.RecomDubArtActivity;
import com.prilavex.peiyin.model.HomePageContent;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.List;

/**
 * 帮助构造课程UI， 主要包括课程和一个BaseAdapter<br>
 * 使用此方法需要添加以下属性到你的xml文件中<br>
 * xmlns:app="http://schemas.android.com/apk/res/com.prilavex.peiyin"<br>
 * <br>
 * <br>
 * <br>
 * <com.prilavex.peiyin.view.NoScrollGridView <br>
 *          android:id="@id/course_view"<br>
 *          android:layout_width="match_parent"<br>
 *          android:layout_height="wrap_content"<br>
 *          app:layout_type="4"<br>
 *          android:layout_margin="@dimen/height_40"<br>
 *          xmlns:app="http://schemas.android.com/apk/res/com.prilavex.peiyin" /><br></br><br></br>
 */
public class DubbingViewHelper implements View.OnClickListener {
    private Context mContext = null;

    /**
     * Works shown by this block. createInstance sets the list, and setData then refills that same
     * list, so a caller holding it sees the updates.
     */
    private List<DubbingArt> data = null;

    /**
     * Root view from the latest getView call. It is null until then, and every later view lookup
     * goes through it.
     */
    private View mView = null;

    private ImageView ivIcon;

    private ViewGroup mTitleViewGroup = null;

    private String url;

    private String title;

    /**
     * Module key from HomePageContent. Only "best_show" and "show" lead to recorded events or to a
     * list screen.
     */
    private String module;

    private ImageButton moreBtn;

    /**
     * Worked example: an entity with module "best_show" uses entity.best_show, while "show" or any
     * other module, including null, uses entity.show.
     */
    public static DubbingViewHelper createInstance(Context context, HomePageContent entity, ViewGroup viewGroup) {
        DubbingViewHelper courseViewHelper = new DubbingViewHelper();
        courseViewHelper.url = entity.icon;
        courseViewHelper.title = entity.title;
        courseViewHelper.module = entity.module;
        if ("best_show".equals(entity.module)) {
            courseViewHelper.data = entity.best_show;
        } else {
            courseViewHelper.data = entity.show;
        }
        courseViewHelper.mContext = context;
        return courseViewHelper;
    }

    /**
     * The first list is kept as the same reference. After that, the contents are copied into the
     * existing list so outside holders stay current. Passing the same list skips the copy, because
     * clear followed by addAll on one list would leave it empty.
     */
    public void setData(List<DubbingArt> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            if (this.data != data) {
                this.data.clear();
                this.data.addAll(data);
            }
            // Needs getView to have run, because the redraw goes through mView.
            mView.invalidate();
        }
    }

    public void setMoreCourseBtnListener(View.OnClickListener btnListener) {
    }

    /**
     * Inflates a new layout on each call and replaces mView, so later setAdapter or title calls
     * act on the newest view. Returns null when no context was set.
     */
    public View getView() {
        View view = null;
        if (mContext != null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.base_fragment_layout, null);
            setTitle(mView);
            setBtn(mView);
            view = mView;
        }
        return view;
    }

    /**
     * 设置课程标题的文字和小图标
     */
    private void setTitle(View view) {
        // The header is filled only when data is present. Without data, the icon and title stay as
        // inflated and mTitleViewGroup stays null, so hideTitle and showTitle do nothing.
        if (view != null && data != null) {
            ivIcon = (ImageView) view.findViewById(R.id.ico);
            // An icon URL of at least one character is loaded with transparent placeholder and
            // error colors. A null or empty URL hides the icon view.
            if (url != null && url.length() >= 1) {
                ImageLoadHelper
                        .getImageLoader()
                        .setPlaceholder(1)
                        .loadImage(mContext, ivIcon, url, R.color.transparent, R.color.transparent);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            mTitleViewGroup = (ViewGroup) view.findViewById(R.id.titleLayout);
            TextView titleTxt = (TextView) view.findViewById(R.id.title);
            titleTxt.setText(title);
        }
    }

    private void setBtn(View view) {
        if (view != null) {
            // The whole more_layout area sends its taps to onClick below.
            view.findViewById(R.id.more_layout).setOnClickListener(this);
        }
    }

    /**
     * Does nothing before getView or with a null adapter. The item listener reads the tapped item
     * from this adapter, so the adapter's order must match the grid's.
     */
    public void setAdapter(final BaseAdapter adapter) {
        if (mView != null && adapter != null) {
            NoScrollGridView gv = (NoScrollGridView) mView.findViewById(R.id.course_view);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // Only the first four positions record an event. For example, position 2 in
                    // best_show logs home_aceshow with videoId video3. Position 4 or later logs
                    // nothing but still opens the work.
                    if ("best_show".equals(module)) {
                        switch (arg2) {
                        case 0:
                            YouMengEvent.youMengEvent("home_aceshow", "videoId", "video1");
                            break;
                        case 1:
                            YouMengEvent.youMengEvent("home_aceshow", "videoId", "video2");
                            break;
                        case 2:
                            YouMengEvent.youMengEvent("home_aceshow", "videoId", "video3");
                            break;
                        case 3:
                            YouMengEvent.youMengEvent("home_aceshow", "videoId", "video4");
                            break;
                        }
                    }
                    if ("show".equals(module)) {
                        switch (arg2) {
                        case 0:
                            YouMengEvent.youMengEvent("home_new_dubbing", "videoId", "video1");
                            break;
                        case 1:
                            YouMengEvent.youMengEvent("home_new_dubbing", "videoId", "video2");
                            break;
                        case 2:
                            YouMengEvent.youMengEvent("home_new_dubbing", "videoId", "video3");
                            break;
                        case 3:
                            YouMengEvent.youMengEvent("home_new_dubbing", "videoId", "video4");
                            break;
                        }
                    }
                    // Expects the adapter's items to be DubbingArt. Only the work id is passed on
                    // to FZShowDubActivity.createIntent.
                    DubbingArt art = (DubbingArt) adapter.getItem(arg2);
                    mContext.startActivity(FZShowDubActivity.createIntent(art.id));

                }
            });
            // Refreshes the grid once adapter and listener are set, so the adapter's current data
            // is drawn.
            adapter.notifyDataSetChanged();
        }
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

    public List<DubbingArt> getData() {
        return data;
    }

    /**
     * 刷新课程ui
     */
    public void invalide() {
        // Uses postInvalidate, which, unlike the invalidate in setData, can be called from a
        // thread other than the UI thread.
        if (mView != null) {
            mView.postInvalidate();
        }
    }

    @Override
    public void onClick(View v) {
        if ("best_show".equals(module)) {
            mContext.startActivity(RecomDubArtActivity.createIntent(mContext, title));
            YouMengEvent.youMengEvent("home_video_more");
        }
        if ("show".equals(module)) {
            mContext.startActivity(LatestDubArtActivity.createIntent(mContext, title));
            YouMengEvent.youMengEvent("home_new_dubbing_more");
        }
    }
}
