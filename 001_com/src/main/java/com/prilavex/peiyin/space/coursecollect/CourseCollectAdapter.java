/*
 * Lists collected courses and albums, each with a cover, title, relative time and a checkbox;
 * albums also get a paid, VIP or free badge and an optional strategy tag. Selection works in one
 * of two ways. When useGlobalSelection is set, checks live in the app-wide FZApplicationGlobalData
 * selection, albums cannot be checked, and a size limit applies. Otherwise checks go into this
 * adapter's selected list, and checkboxes show only in select mode. Each row's check container
 * carries its bean as a tag, and onClick toggles that bean, informs the ICheckedListChange
 * listener and redraws the list.
 */
package com.prilavex.peiyin.space.coursecollect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.ICheckedListChange;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.FZApplicationGlobalData;
import refactor.business.main.model.bean.FZHomeWrapper;

public class CourseCollectAdapter extends BaseListAdapter<CourseCollectBean> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * holder and current are fields overwritten on every getView call, so they only hold the row
     * being bound at that moment.
     */
    private ViewHolder holder;
    private ICheckedListChange listener;
    private boolean selectMode;
    /**
     * The local selection, used when useGlobalSelection is false. It is emptied when select mode
     * is turned off.
     */
    private ArrayList<CourseCollectBean> selected;
    /**
     * Decides which of the two selection stores getView and onClick use. It should be set before
     * rows are drawn.
     */
    private boolean useGlobalSelection;
    private CourseCollectBean current;
    private Context context;

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 26217, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.course_collect_item, (ViewGroup) null);
            this.holder = new ViewHolder();
            this.holder.cover = (ImageView) view.findViewById(R.id.iv_course_cover);
            this.holder.title = (TextView) view.findViewById(R.id.name);
            this.holder.time = (TextView) view.findViewById(R.id.time);
            this.holder.checkBox = (CheckBox) view.findViewById(R.id.ckb_select);
            this.holder.checkContainer = view.findViewById(R.id.ckb_select_container);
            this.holder.badge = (TextView) view.findViewById(R.id.tv_badge);
            this.holder.strategyTag = (TextView) view.findViewById(R.id.tv_study_tag);
            view.setTag(this.holder);
        }
        // Read back from the tag for both new and recycled rows.
        this.holder = (ViewHolder) view.getTag();
        this.current = this.items.get(position);
        ImageLoadHelper.getImageLoader().loadImage(this.context, this.holder.cover, this.current.getPic());
        this.holder.title.setText(this.current.getTitle());
        this.holder.time.setText(DateFormatUtil.toRelativeTimeFromString(this.current.create_time));
        if (this.useGlobalSelection) {
            // In global mode albums cannot be checked, so their checkbox is hidden whatever
            // selectMode is.
            if (this.current.isAlbum()) {
                this.holder.checkBox.setVisibility(View.GONE);
                this.holder.checkContainer.setVisibility(View.GONE);
            } else {
                this.holder.checkBox.setVisibility(View.VISIBLE);
                this.holder.checkContainer.setVisibility(View.VISIBLE);
            }
            // The checked state is looked up by both the bean's id and its album flag.
            if (FZApplicationGlobalData.getInstance().hasSelectedKey(this.current.getId(), this.current.isAlbum())) {
                this.holder.checkBox.setChecked(true);
            } else {
                this.holder.checkBox.setChecked(false);
            }
        } else {
            if (this.selectMode) {
                this.holder.checkBox.setVisibility(View.VISIBLE);
                this.holder.checkContainer.setVisibility(View.VISIBLE);
            } else {
                this.holder.checkBox.setVisibility(View.GONE);
                this.holder.checkContainer.setVisibility(View.GONE);
            }
            // The local checked state comes from contains, so it depends on the bean's equals.
            if (this.selected.contains(this.current)) {
                this.holder.checkBox.setChecked(true);
            } else {
                this.holder.checkBox.setChecked(false);
            }
        }
        // Storing the bean on the container lets onClick know which item was tapped. The listener
        // is set again on every bind.
        this.holder.checkContainer.setTag(this.current);
        this.holder.checkContainer.setOnClickListener(this);
        if (this.current.isAlbum()) {
            if (this.current.album != null && this.current.album.isStrategy()) {
                this.holder.strategyTag.setVisibility(View.VISIBLE);
            } else {
                this.holder.strategyTag.setVisibility(View.GONE);
            }
            // The badge priority is: paid first, then VIP, then free. An album with no album data
            // shows as free and has no strategy tag.
            this.holder.badge.setVisibility(View.VISIBLE);
            if (this.current.album != null) {
                if (this.current.album.isNeedBuy()) {
                    this.holder.badge.setText(R.string.common_glod_text);
                    this.holder.badge.setBackgroundResource(R.color.color_fc5b3b);
                } else if (this.current.album.isVip()) {
                    this.holder.badge.setText(R.string.common_vip_text);
                    this.holder.badge.setBackgroundResource(R.color.color_ee5ca4);
                } else {
                    this.holder.badge.setText(R.string.common_free_text);
                    this.holder.badge.setBackgroundResource(R.color.color_54c382);
                }
            } else {
                this.holder.badge.setText(R.string.common_free_text);
                this.holder.badge.setBackgroundResource(R.color.color_54c382);
            }
        } else {
            this.holder.strategyTag.setVisibility(View.GONE);
            this.holder.badge.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26219, new Class[]{View.class}, Void.TYPE).isSupported) {
            CourseCollectBean courseCollectBean = (CourseCollectBean) view.getTag();
            if (view.getId() == R.id.ckb_select_container) {
                if (this.useGlobalSelection) {
                    // Already-selected items are removed. A new item is refused once the selection
                    // has reached the limit; otherwise a Course built from the bean is added. For
                    // example, with a limit of 5 and 5 items selected, a sixth tap shows the toast
                    // and changes nothing.
                    if (FZApplicationGlobalData.getInstance().hasSelectedKey(courseCollectBean.getId(), courseCollectBean.isAlbum())) {
                        FZApplicationGlobalData.getInstance().removeVideoById(courseCollectBean.getId(), courseCollectBean.isAlbum());
                    } else if (FZApplicationGlobalData.getInstance().getSelectedMap().size() >= FZApplicationGlobalData.getInstance().getLimit()) {
                        ToastUtils.show(this.context, this.context.getString(R.string.select_over_limit_reward, Integer.valueOf(FZApplicationGlobalData.getInstance().getLimit())));
                        // Reported here because the early return skips the report at the end of
                        // the method.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        FZHomeWrapper.Course course = new FZHomeWrapper.Course();
                        course.id = courseCollectBean.getId();
                        course.pic = courseCollectBean.getPic();
                        course.title = courseCollectBean.getTitle();
                        course.views = courseCollectBean.getViews() + "";
                        FZApplicationGlobalData.getInstance().addSelectedVideo(course);
                    }
                    if (this.listener != null) {
                        // Global mode always passes 0, not a count.
                        this.listener.onCheckedListChanged(0);
                    }
                } else {
                    if (this.selected.contains(courseCollectBean)) {
                        this.selected.remove(courseCollectBean);
                    } else {
                        this.selected.add(courseCollectBean);
                    }
                    if (this.listener != null) {
                        // Local mode passes the new count; for example, checking a second item
                        // passes 2.
                        this.listener.onCheckedListChanged(this.selected.size());
                    }
                }
                // The redraw updates every visible checkbox to the new selection state.
                notifyDataSetChanged();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The listener may be null, and each call to it is guarded by a null check.
     */
    public CourseCollectAdapter(Context context, ICheckedListChange iCheckedListChange) {
        this.current = null;
        this.selected = new ArrayList<>();
        this.context = context;
        this.listener = iCheckedListChange;
    }

    public void setUseGlobalSelection(boolean useGlobalSelection) {
        this.useGlobalSelection = useGlobalSelection;
    }

    public void setSelectMode(boolean selectMode) {
        if (!PatchProxy.proxy(new Object[]{new Byte(selectMode ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 26218, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.selectMode = selectMode;
            // Leaving select mode discards the local selection. The global selection is untouched.
            if (!selectMode) {
                this.selected.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller's changes also change what
     * getView shows as checked.
     */
    public ArrayList<CourseCollectBean> getSelected() {
        return this.selected;
    }

    /**
     * Removes the item and then inserts it at index 0. An item that was not in the list is simply
     * added at the front.
     */
    public void moveToFirst(CourseCollectBean item) {
        items.remove(item);
        items.add(0, item);
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return this.selectMode;
    }

    /**
     * The private constructor means only this adapter creates holders, one per inflated row.
     */
    public class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView badge;
        private CheckBox checkBox;
        private View checkContainer;
        private ImageView cover;
        private TextView strategyTag;
        private TextView time;
        private TextView title;

        private ViewHolder() {
        }
    }
}
