/*
 * Album detail screen where the user picks unlocked courses from one album for a group task.
 * initParams takes album_id from the intent. initData sets the layout, initView looks up the views
 * and registers this screen as an AddGroupTaskCtrl observer, and bindListeners sizes the header
 * and attaches the grid adapter. onInitComplete starts two loads tagged "getDetail" and
 * "getCourseList". onLoadFinished routes their results to bindAlbum or to the adapter. Grid taps
 * toggle a course in the shared AddGroupTaskCtrl selection. Count changes come back through
 * onTaskNumChanged, which refreshes the subtitle count and the grid's status icons. Every method,
 * the anonymous click listener included, first lets a PatchProxy patch take the call.
 */
package com.prilavex.peiyin.group.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.CourseAlbum.GetAlbumCourseListTask;
import com.prilavex.peiyin.CourseAlbum.GetAlbumDetailTask;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.model.CourseAlbum;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.common.baseUi.FZToast;

public class AddGroupTaskAlbumDetailActivity extends BaseInitActivity implements OnLoadFinishListener,AdapterView.OnItemClickListener, AddGroupTaskCtrl.TaskNumObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to -1 when the extra is missing; initParams rejects any negative value, and zero is
     * accepted.
     */
    private int albumId;
    private AddGroupTaskAlbumCourseAdapter adapter;
    private TextView descriptionView;
    private ImageView coverImage;
    private TextView titleView7;
    private TextView subtitleView2;
    private RatingBar ratingBar;
    private RatingBar secondRatingBar;
    private GridView gridView;
    /**
     * Always shown and hidden together by onClick, so they stay in the same state.
     */
    private View panelTop, panelBottom;
    private View headerView;

    /**
     * The command strings passed here are the keys that onLoadFinished uses to tell the two
     * results apart.
     */
    @Override
    public void onInitComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GetAlbumDetailTask detailTask = new GetAlbumDetailTask(activity, "getDetail", albumId, this);
        detailTask.execute();

        GetAlbumCourseListTask listTask = new GetAlbumCourseListTask(activity, "getCourseList", albumId, this);
        listTask.execute();
    }

    /**
     * The layout is set here, so this must run before initView looks up any view.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(2131492949);
    }

    /**
     * Uses headerView, coverImage and gridView, so it depends on initView having assigned them
     * first.
     */
    @Override
    public void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24511, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RelativeLayout.LayoutParams headerField = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
        // The header is made half as tall as the screen is wide, for example 540px on a
        // 1080px-wide screen.
        headerField.height = IShowDubbingApplication.getInstance().getScreenWidth() / 2;
        headerView.setLayoutParams(headerField);

        // The cover shows a local drawable until bindAlbum loads the album picture into the same
        // view.
        coverImage.setImageResource(2131232559);
        adapter = new AddGroupTaskAlbumCourseAdapter(activity);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Registers this activity as the click listener for four views; onClick handles three of
        // them, and the fourth reaches the default case.
        AppUtils.setClickListeners(new int[]{2131298006, 2131296612, 2131296773, 2131296385}, activity);
    }

    /**
     * Returns false, after a toast, when no valid album id was passed.
     */
    @Override
    public boolean initParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24509, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            albumId = getIntent().getIntExtra("album_id", -1);
            if (albumId < 0) {
                FZToast.show(activity, getResources().getString(2131824127));
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The observer registered here is removed in onDestroy; without that, the AddGroupTaskCtrl
     * singleton would keep calling a destroyed screen.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24510, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        AddGroupTaskCtrl.getInstance().addObserver(this);
        titleView.setText(2131823605);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24519, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AddGroupTaskCtrl.getInstance().startTaskDetail(activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Shows the current selection count in the subtitle; onTaskNumChanged calls it again
        // whenever the count changes.
        AddGroupTaskCtrl.getInstance().bindCountView(this, subtitleView);
        coverImage = (ImageView) findViewById(2131296385);
        titleView7 = (TextView) findViewById(R.id.title);
        subtitleView2 = (TextView) findViewById(2131300671);

        ratingBar = (RatingBar) findViewById(2131296845);
        secondRatingBar = (RatingBar) findViewById(2131296846);
        gridView = (GridView) findViewById(2131297110);
        descriptionView = (TextView) findViewById(2131296831);
        panelTop = findViewById(2131299857);
        panelBottom = findViewById(2131300111);
        headerView = findViewById(2131297037);
    }

    /**
     * Called by AddGroupTaskCtrl when the selection size changes; notifyDataSetChanged lets the
     * adapter redraw each cell's status icon from the shared list.
     */
    @Override
    public void onTaskNumChanged(int num) {
        if (PatchProxy.proxy(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, 24518, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AddGroupTaskCtrl.getInstance().bindCountView(this, subtitleView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each of the three handled ids toggles both panels, with panelTop's current visibility
     * deciding the direction.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24515, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case 2131296385:
            case 2131296612:
                if (panelTop.getVisibility() != View.VISIBLE) {
                    panelTop.setVisibility(View.VISIBLE);
                    panelBottom.setVisibility(View.VISIBLE);
                } else {
                    panelTop.setVisibility(View.GONE);
                    panelBottom.setVisibility(View.GONE);
                }
                break;
            case 2131298006:
                if (panelTop.getVisibility() != View.VISIBLE) {
                    panelTop.setVisibility(View.VISIBLE);
                    panelBottom.setVisibility(View.VISIBLE);
                } else {
                    panelTop.setVisibility(View.GONE);
                    panelBottom.setVisibility(View.GONE);
                }
                break;
            // Any other registered id is only tracked by analytics.
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The observer is removed before super.onDestroy so that no count callback reaches this screen
     * after teardown starts.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddGroupTaskCtrl.getInstance().removeObserver(this);
        super.onDestroy();
    }

    /**
     * Only courses with is_unlock == 1 can be toggled; a locked course or a null item shows a
     * toast instead.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 24516, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        Course course = adapter.getItem(position);
        if (course != null && course.is_unlock == 1) {
            AddGroupTaskCtrl.getInstance().toggleCourse(course);
            adapter.notifyDataSetChanged();
        } else {
            FZToast.show(activity, 2131824093);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }


    /**
     * Builds the launch intent; the "album_id" key is the one initParams reads.
     */
    public static Intent newIntent(Context context, int album_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(album_id)}, null, changeQuickRedirect, true, 24507, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            return new Intent(context, AddGroupTaskAlbumDetailActivity.class).putExtra("album_id", album_id);
        }
    }

    /**
     * Results with a null command or null data are ignored. "getDetail" carries a CourseAlbum, and
     * any other command is treated as the course list.
     */
    @Override
    public void onLoadFinished(String cmd, Object data) {
        if (PatchProxy.proxy(new Object[]{cmd, data}, this, changeQuickRedirect, false, 24513, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cmd != null && data != null) {
            if (cmd.equals("getDetail")) {
                CourseAlbum album = (CourseAlbum) data;
                bindAlbum(album);
            } else {
                // Each course is stamped with this screen's album id before it goes into the
                // adapter, so the courses toggled into the task carry that album id.
                List<Course> result = (List<Course>) data;
                for (Course course : result) {
                    course.album_id = albumId;
                }
                adapter.addAll(result);
            }
        }
    }

    /**
     * Both rating bars show the same dif_level value, and the second title line is a string
     * resource followed by the album title.
     */
    private void bindAlbum(CourseAlbum album) {
        if (PatchProxy.proxy(new Object[]{album}, this, changeQuickRedirect, false, 24514, new Class[]{CourseAlbum.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoadHelper.getImageLoader().loadImage(this, coverImage, album.pic);
        titleView7.setText(album.album_title);
        subtitleView2.setText(getResources().getString(2131823940) + album.album_title);
        descriptionView.setText(album.description);
        ratingBar.setRating(album.dif_level);
        secondRatingBar.setRating(album.dif_level);
    }
}
