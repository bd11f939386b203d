/*
 * Feeds a list of image URL strings into a grid, where an empty string marks an "add picture" slot
 * and any other string is loaded as an image with an optional delete badge. getView reuses row
 * views through a ViewHolder tag and binds fresh click listeners for the row's position each time.
 * Taps go to an ITalentPictureListener set by the owner: onAddPicture for an empty slot,
 * onPictureClick for an image, and onDeletePicture for the badge. The adapter holds the list it is
 * given rather than a copy, so callers change or swap it and then call notifyDataSetChanged.
 */
package refactor.business.talent.view;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FZTalentImageGridAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * When false, the delete badge is hidden on every item, whatever the item holds.
     */
    private boolean deletable;
    private LayoutInflater inflater;
    /**
     * May be null; both click paths check it before calling.
     */
    private ITalentPictureListener pictureListener;
    private List<String> pictures;

    /**
     * Each callback receives the adapter position of the tapped item.
     */
    public interface ITalentPictureListener {
        void onPictureClick(int i);

        void onAddPicture(int i);

        void onDeletePicture(int i);
    }

    public class ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;

        public ViewHolder() {
        }
    }

    /**
     * The constructor takes an ArrayList, while setPictures accepts any List, including a
     * fixed-size one.
     */
    public FZTalentImageGridAdapter(Context context, ArrayList<String> pictures, boolean deletable) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.pictures = pictures;
        this.deletable = deletable;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45908, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.pictures.size();
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 45909, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return this.pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions serve as ids, so an item's id changes when entries before it are added or
        // removed.
        return (long) i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 45911, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = this.inflater.inflate(R.layout.talent_image_item, (ViewGroup) null);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.imageview);
            viewHolder.deleteView = (ImageView) view.findViewById(R.id.img_delete);
            // The holder is stored on the row view so that a recycled view skips the findViewById
            // lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reset to hidden first because a recycled row may still show the badge from an earlier
        // image item; only non-empty entries turn it back on.
        viewHolder.deleteView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(this.pictures.get(i))) {
            // an empty entry is the "add picture" slot
            viewHolder.imageView.setImageResource(R.drawable.publish_topic_add_drawable);
        } else {
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            ImageLoadHelper.getImageLoader().loadImage(this.context, viewHolder.imageView, this.pictures.get(i));
        }
        // Applied after the content check so that it overrides the visible state set just above.
        if (!this.deletable) {
            viewHolder.deleteView.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so the captured position i matches the item now
        // shown, not the one the recycled view held before.
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45912, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking runs on every exit path, including the patched and ignored
                    // ones.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // When ViewUtils.isFastClick reports a rapid repeat, the tap is only tracked and
                // no delete is sent.
                if (ViewUtils.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (FZTalentImageGridAdapter.this.pictureListener != null) {
                    FZTalentImageGridAdapter.this.pictureListener.onDeletePicture(i);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45913, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (FZTalentImageGridAdapter.this.pictureListener != null) {
                    // The entry is read from the current list at tap time, so a setPictures call
                    // made since the bind decides which callback fires.
                    if (TextUtils.isEmpty((CharSequence) FZTalentImageGridAdapter.this.pictures.get(i))) {
                        FZTalentImageGridAdapter.this.pictureListener.onAddPicture(i);
                    } else {
                        FZTalentImageGridAdapter.this.pictureListener.onPictureClick(i);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return view;
    }

    public void setPictureListener(ITalentPictureListener iTalentPictureListener) {
        this.pictureListener = iTalentPictureListener;
    }

    public List<String> getPictures() {
        return this.pictures;
    }

    /**
     * Only the reference is replaced; the grid redraws after notifyDataSetChanged.
     */
    public void setPictures(List<String> list) {
        this.pictures = list;
    }
}
