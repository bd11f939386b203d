/*
 * Binds the new-album module card: a title, a subtitle, a GridView of albums and a refresh
 * control. bind collapses a card with exactly one album, drops the last album from an odd-sized
 * list so the grid fills in pairs, and gives the grid a new MyGridAdapter. The adapter reuses
 * SimpleCourseVH holders through view tags. After an item lays out, it sets the grid height from
 * the row count times the item height, using the outer position field both as the not-yet-fitted
 * flag and as the stored height. Title clicks open the module's more screen, and refresh clicks
 * send a tracking event, call back and mark the item not visible.
 */
package com.fz.module.viparea.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.VipModuleMoreActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class VipModuleNewAlbumVH extends MyBaseViewHolder {
    public TextView titleView;
    public TextView subTitleView;
    public GridView gridView;
    public TextView refreshView;
    private VipModuleDataItem dataItem;
    private String jumpFrom;
    private int position;
    private Callback callback;

    public VipModuleNewAlbumVH(String jumpFrom, Callback callback) {
        this.jumpFrom = jumpFrom;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_newalbum;
    }

    @Override
    public void onBindData(Object data, int position) {
        this.bind((VipModuleDataItem) data, position);
    }

    public void bind(VipModuleDataItem item, int position) {
        // When checkNotEmpty rejects the list, the views keep their previous content and only the
        // click listeners below are set again.
        if (super.checkNotEmpty(item.new_album)) {
            if (item.new_album.size() == 1) {
                collapse();
                return;
            }
            this.dataItem = item;
            // The trim changes the item's own list in place; e.g. 5 albums become 4, which make
            // two rows, and the list stays at 4 for later binds.
            if (item.new_album.size() % 2 != 0) {
                // 奇数个 移除最后一个
                item.new_album.remove(item.new_album.size() - 1);
            }
            titleView.setText(item.getTitle());
            subTitleView.setText(item.getSubTitle());
            // Setting this to 0 makes the next getView post a height fit for the new list.
            this.position = 0;
            gridView.setAdapter(new MyGridAdapter(item.new_album));
            gridView.setHorizontalSpacing(FZUtils.dpToPx(context, 12));
            gridView.setVerticalSpacing(FZUtils.dpToPx(context, 12));
        }
        // These clicks act on the item passed to this bind.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                VipModuleMoreActivity.newPostcard().withString("title", item.getTitle())
                        .withString("type", item.getModule()).withString("jump_from", jumpFrom)
                        .navigation();

                callback.onMoreClick(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                try {
                    // A failure in tracking is ignored, so the callback below still runs.
                    ServiceProvider.getInstance().getTrackService().track(SensorsConstant.membershipNewContentChangeEvent);

                } catch (Exception ignored) {
                }

                callback.onRefreshClick(item);
                // Runs after the callback, so the host sees the item before its visible flag is
                // cleared.
                item.setVisible(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.mTvTitle);
        subTitleView = view.findViewById(R.id.mTvSubTitle);
        gridView = view.findViewById(R.id.mGridView);
        refreshView = view.findViewById(R.id.mLayoutRefresh);
    }

    public interface Callback {


        void onRefreshClick(VipModuleDataItem dataItem);


        void onMoreClick(VipModuleDataItem dataItem);
    }

    /**
     * Serves as the grid's adapter and as the click tracking listener for each SimpleCourseVH it
     * creates.
     */
    public class MyGridAdapter extends BaseAdapter implements SimpleCourseVH.OnTrackItemClickListener {

        /**
         * This is the same list held by the bound item, already trimmed to an even size by bind.
         */
        private ArrayList<VipNewAlbum> categories;

        MyGridAdapter(ArrayList<VipNewAlbum> categories) {
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View contentView, ViewGroup parent) {
            SimpleCourseVH vh;
            // A holder is created and inflated once for each new row view and stored as its tag,
            // so a recycled view gets its holder back.
            if (contentView == null) {
                vh = new SimpleCourseVH(this);
                // The source string is fixed when the holder is created, from the title bound at
                // that time.
                vh.setFrom(jumpFrom + dataItem.getTitle());
                vh.attach(LayoutInflater.from(context).inflate(vh.getLayoutId(), parent, false));
                vh.getItemView().setTag(vh);
            } else {
                vh = (SimpleCourseVH) contentView.getTag();
            }
            vh.bindCourse(categories.get(position), position);

            final View itemView = vh.getItemView();
            // Height is fitted only while the field is 0, which bind resets for each new list
            // before the fit writes the height.
            if (VipModuleNewAlbumVH.this.position == 0) {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Fit the grid's height to its rows of two items each
                        getOuter().position = (categories.size() / 2) * itemView.getHeight();
                        final ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
                        layoutParams.height = VipModuleNewAlbumVH.this.position;
                        gridView.setLayoutParams(layoutParams);
                    }
                });
            }
            return itemView;
        }

        @Override
        public void onItemClick(ISimpleCourse course, int courseType) {
            switch (courseType) {
                case 0:
                case 4:
                    TrackHelper.trackVideoImpression(VipModuleNewAlbumVH.this.dataItem.title,"专辑",course.getTitle(),
                            "album_id",course.getId());
                    break;
                case 1:
                    TrackHelper.trackVideoImpression(VipModuleNewAlbumVH.this.dataItem.title,"音频",course.getTitle(),
                            "audio_id",course.getId());
                    break;
                case 3:
                    TrackHelper.trackVideoImpression(VipModuleNewAlbumVH.this.dataItem.title,"主线课",course.getTitle(),
                            null,null);
                    break;
            }
        }


        /**
         * Lets the posted Runnable write the enclosing holder's position field.
         */
        private VipModuleNewAlbumVH getOuter() {
            return VipModuleNewAlbumVH.this;
        }
    }

}
