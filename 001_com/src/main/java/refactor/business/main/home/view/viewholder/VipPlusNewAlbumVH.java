/*
 * Shows a titled two-column grid of recently updated albums that can be opened in full or
 * dismissed. bindModule trims the album list to an even length, fills the header and hands the
 * list to the inner MyGridAdapter. The adapter builds a SimpleCourseVH per cell and, once the
 * first row is laid out, sets the grid's height so that every row fits. Clicks on the title and
 * the close button go out through the Callback given to the constructor. The adapter reads the
 * holder's jumpFrom, module and gridHeight, so it only works inside a bound holder.
 */
package refactor.business.main.home.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.VipModuleMoreActivity;
import com.fz.module.viparea.vh.SimpleCourseVH;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;

import refactor.business.data.javabean.VipPlusModule;

/**
 * 近期更新专辑
 */

public class VipPlusNewAlbumVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public GridView albumGrid;
    public TextView closeButton;
    public TextView titleView;
    public TextView subTitleView;
    private VipPlusModule module;
    /**
     * Source tag passed to the list screen and, joined with the module title, to each cell holder.
     */
    private String jumpFrom;
    /**
     * Receives album and close clicks; it is called without a null check, so it must be non-null.
     */
    private Callback callback;
    /**
     * Grid height in pixels once measured. A value of 0 means it has not been measured for the
     * current album list, and it makes getView schedule a measurement.
     */
    private int gridHeight;

    public VipPlusNewAlbumVH(String jumpFrom, Callback callback) {
        this.jumpFrom = jumpFrom;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return 2131494974;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 37768, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        titleView = rootView.findViewById(R.id.tv_title);
        subTitleView = rootView.findViewById(R.id.tv_sub_title);
        albumGrid = rootView.findViewById(R.id.grid);
        closeButton = rootView.findViewById(R.id.tv_close);
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 37770, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindModule((VipPlusModule) item, position);
    }

    public void bindModule(VipPlusModule module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 37769, new Class[]{VipPlusModule.class, int.class}, void.class).isSupported) {
            return;
        }
        // The listeners below read this.module, which always holds the module of this bind.
        this.module = module;
        if (module.new_album != null) {
            // Reset so that the next getView measures the grid again for this list; when new_album
            // is null, the previous height and adapter stay in place.
            gridHeight = 0;
            // the grid has two columns, so an odd last album is dropped
            if (module.new_album.size() % 2 != 0) {
                // The removal changes the module's own list. For example, 5 albums become 4, and a
                // later bind of the same module finds an even count and removes nothing more.
                module.new_album.remove(module.new_album.size() - 1);
            }
            titleView.setText(module.title);
            subTitleView.setText(module.sub_title);
            albumGrid.setAdapter(new MyGridAdapter(module.new_album));
            // The 12 dp gaps are converted to pixels for the current screen density before they
            // are applied.
            albumGrid.setHorizontalSpacing(FZUtils.dpToPx(context, 12));
            albumGrid.setVerticalSpacing(FZUtils.dpToPx(context, 12));
            albumGrid.setVerticalScrollBarEnabled(false);
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37771, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The extras are read from the field when the tap happens; the list screen opens
                // before the callback is told.
                VipModuleMoreActivity.newPostcard()
                        .withString("title", VipPlusNewAlbumVH.this.module.title)
                        .withString("type", VipPlusNewAlbumVH.this.module.module)
                        .withString("jump_from", jumpFrom)
                        .navigation();
                // The callback gets the module passed to this bind, the same one the jump above
                // reads through the field.
                callback.onAlbumClick(module);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37772, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                try {
                    // Tracking failures are swallowed, so the callback and the hiding below still
                    // run.
                    ServiceProvider.getInstance().getTrackService().track(SensorsConstant.membershipNewContentChangeEvent);
                } catch (Exception e) {
                }
                callback.onCloseClick(module);
                // The callback runs first, then the stored module is marked not visible.
                VipPlusNewAlbumVH.this.module.setVisible(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * onAlbumClick fires after the list screen is opened, and onCloseClick fires when the close
     * button is tapped; each gets the bound module.
     */
    public interface Callback {
        void onAlbumClick(VipPlusModule module);

        void onCloseClick(VipPlusModule module);
    }

    /**
     * An inner class, not a static one, so it reads the outer holder's context, jumpFrom, module,
     * gridHeight and albumGrid. As the listener of each SimpleCourseVH, it also gets the cell
     * clicks.
     */
    public class MyGridAdapter extends BaseAdapter implements SimpleCourseVH.OnTrackItemClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The same list object that bindModule trimmed, so after that bind getCount sees an even
         * count.
         */
        private ArrayList<VipNewAlbum> albums;

        MyGridAdapter(ArrayList<VipNewAlbum> albums) {
            this.albums = albums;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37773, new Class[0], int.class);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37774, new Class[]{int.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids stay stable only while the list is unchanged.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 37775, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            SimpleCourseVH simpleCourseVH;
            // A new cell holder is created only when no recycled view is offered, and the view's
            // tag links it back for reuse. setFrom runs only here, so a recycled cell keeps the
            // source string from when it was created.
            if (convertView == null) {
                simpleCourseVH = new SimpleCourseVH(this);
                simpleCourseVH.setFrom(jumpFrom + module.title);
                simpleCourseVH.attach(LayoutInflater.from(context).inflate(simpleCourseVH.getLayoutId(), parent, false));
                simpleCourseVH.getItemView().setTag(simpleCourseVH);
            } else {
                simpleCourseVH = (SimpleCourseVH) convertView.getTag();
            }
            // Binding runs for both new and reused holders, so each cell shows the album at its
            // own position.
            simpleCourseVH.bindCourse(albums.get(position), position);
            final View row = simpleCourseVH.getItemView();
            // Every row built before the first posted task runs schedules its own task. They all
            // compute the same height, and once gridHeight is non-zero no more tasks are posted.
            if (gridHeight == 0) {
                // size the grid once per bind to fit all rows after the first row is laid out
                row.post(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37777, new Class[0], void.class).isSupported) {
                            return;
                        }
                        // Row count is half the album count, using integer division. For example,
                        // 6 albums with 300 px rows, where 24 dp is 72 px, give 3 * 300 + 72 = 972
                        // px. This assumes every row is as tall as the measured one.
                        gridHeight = (albums.size() / 2) * row.getHeight() + FZUtils.dpToPx(context, 24);
                        ViewGroup.LayoutParams params = albumGrid.getLayoutParams();
                        params.height = gridHeight;
                        albumGrid.setLayoutParams(params);
                    }
                });
            }
            return row;
        }

        @Override
        public void onItemClick(ISimpleCourse course, int position) {
            if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 37776, new Class[]{ISimpleCourse.class, int.class}, void.class).isSupported) {
                return;
            }
            // The cell position alone picks the event: 0 and 4 are tracked as album with album_id,
            // 1 as audio with audio_id, and 3 as main course with no id field. Position 2, and any
            // position not listed, sends nothing.
            switch (position) {
                case 0:
                case 4:
                    TrackHelper.trackVideoImpression(module.title, "专辑", course.getTitle(), "album_id", course.getId());
                    break;
                case 1:
                    TrackHelper.trackVideoImpression(module.title, "音频", course.getTitle(), "audio_id", course.getId());
                    break;
                case 3:
                    TrackHelper.trackVideoImpression(module.title, "主线课", course.getTitle(), null, null);
                    break;
            }
        }
    }
}
