/*
 * Adapter for the feed list. It keeps the rows in items and inflates one of two layouts per row,
 * depending on whether the row's type is "show". It fills avatar, name, time, distance, follow
 * state and title, plus the image and counters for show rows. The tab type sets per-tab display:
 * the near tab shows distances from the location given by setLocation, and the follow tab hides
 * the follow button. Taps on the follow button, avatar and support counter go through onClick to
 * the ItemActionListener, using the row position stored in the ViewHolder.
 */
package refactor.business.main.dynamic.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.dynamic.model.FZDynamicBean;
import refactor.business.main.dynamic.presenter.DynamicContract;
import refactor.business.main.dynamic.presenter.FZDynamicFragmentPresenter;
import refactor.business.me.UserHelper;
import refactor.common.login.LoginManager;
import refactor.common.utils.ScreenUtil;

public class FZDynamicListViewAdapter extends BaseAdapter implements View.OnClickListener {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Changed in place by replaceItems and appendItems, each followed by notifyDataSetChanged.
     */
    public ArrayList<FZDynamicBean> items;
    public DynamicContract.ItemActionListener listener;
    private int tabType;
    /**
     * Zero until setLocation is called; only read for distances in the near tab.
     */
    private double longitude;
    private double latitude;

    public FZDynamicListViewAdapter(Activity activity, DynamicContract.ItemActionListener listener,int tabType) {
        this.activity = activity;
        items = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(this.activity);
        this.tabType =tabType;
    }

    /**
     * Replaces the whole list, as for a refresh; appendItems adds a next page after the existing
     * rows instead.
     */
    public void replaceItems(List<FZDynamicBean> mList) {
        items.clear();
        items.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list by itself; distances use the new values on the next getView.
     */
    public void setLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void appendItems(List<FZDynamicBean> mList) {
        items.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    /**
     * Returns null for out-of-range positions instead of throwing, and the presenter's click
     * handlers check for that null.
     */
    public FZDynamicBean getBean(int position) {
        return (position < 0 || position >= items.size()) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when rows are replaced or inserted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // feed.type is read without a null check, so each bean needs a non-null type.
        FZDynamicBean feed = items.get(position);
        ViewHolder viewHolder;
        // A new row is built only when there is nothing to recycle. ListView recycles by
        // getItemViewType, so a reused convertView already has the layout for this row's type.
        if (convertView == null) {
            if (feed.type.equals("show")) {
                convertView = inflater.inflate(R.layout.fz_dynamic_list_show_item, null);
                viewHolder = new ViewHolder(convertView, position);
                // Only the show layout has the support counter, so only it gets this click
                // listener.
                viewHolder.supportText.setOnClickListener(this);
            } else {
                convertView = inflater.inflate(R.layout.fz_dynamic_list_talen_item, null);
                viewHolder = new ViewHolder(convertView, position);
                // Non-show rows get an image height fitted to the screen width and a 15dp right
                // margin on the title.
                adjustImageHeight(viewHolder.dynamic_list_item_img);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder
                        .dynamic_list_item_title.getLayoutParams();
                layoutParams.rightMargin = ScreenUtil.dp2px(activity, 15);
                viewHolder.dynamic_list_item_title.setLayoutParams(layoutParams);
            }
            // Listeners and tab-dependent visibility are set once per new row; the per-row data
            // below is set on every call.
            viewHolder.dynamic_list_item_follow.setOnClickListener(this);
            viewHolder.dynamic_list_item_avatar.setOnClickListener(this);

            if(tabType==FZDynamicFragmentPresenter.TAB_FOLLOW_TYPE){
                viewHolder.dynamic_list_item_follow.setVisibility(View.GONE);
            }

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Updated on every bind, so a recycled row reports its current position when clicked.
        viewHolder.position = position;
        ImageLoader.getInstance().loadAvatar(activity, viewHolder.dynamic_list_item_avatar, feed.avatar,
                R.drawable.img_default_avatar, R.drawable.img_default_avatar);
        viewHolder.dynamic_list_item_name.setText(feed.nickname);
        viewHolder.dynamic_list_item_time.setText(feed.getTimeString());

        // Only the near tab shows distance; getDistance takes latitude first, then longitude.
        if(tabType==FZDynamicFragmentPresenter.TAB_NEAR_TYPE){
            viewHolder.dynamic_list_item_distance.setVisibility(View.VISIBLE);
            viewHolder.dynamic_list_item_distance.setText(feed.getDistance(latitude,longitude));
        }

        // The follow button shows unless this is the follow tab or the row's uid is the logged-in
        // user's. Both is_following and is_follow equal to 1 shows mutual follow, is_following of
        // 1 alone shows followed, and anything else shows follow.
        if (tabType!=FZDynamicFragmentPresenter.TAB_FOLLOW_TYPE&&!feed.uid.equals(LoginManager.getInstance().getUser().uid + "")) {
            viewHolder.dynamic_list_item_follow.setVisibility(View.VISIBLE);
            if (feed.is_following == 1 && feed.is_follow == 1) {
                viewHolder.dynamic_list_item_follow.setText(R.string.follow_each_other);
                viewHolder.dynamic_list_item_follow.setSelected(true);
            } else if (feed.is_following == 1) {
                viewHolder.dynamic_list_item_follow.setText(R.string.followed);
                viewHolder.dynamic_list_item_follow.setSelected(true);
            } else {
                viewHolder.dynamic_list_item_follow.setText(R.string.follow);
                viewHolder.dynamic_list_item_follow.setSelected(false);
            }
        } else {
            viewHolder.dynamic_list_item_follow.setVisibility(View.GONE);
        }
        // Passes is_talent to UserHelper.showTalentMark to set the mark view.
        UserHelper.showTalentMark(viewHolder.dynamic_list_item_master, feed.is_talent);
        viewHolder.dynamic_list_item_title.setText(feed.info.title);
        // The image and the three counters are filled only for show rows.
        if (feed.type.equals("show")) {
            ImageLoader.getInstance().loadImage(activity, viewHolder.dynamic_list_item_img, feed.info.pic,
                    R.drawable.img_default_pic, R.drawable.img_default_pic);

            viewHolder.supportText.setText(feed.info.getSupportsString());
            viewHolder.commentText.setText(feed.info.getCommentsString());
            viewHolder.playText.setText(feed.info.getViewsString());
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end map to type 0 instead of throwing.
        if (position >= items.size()) {
            return 0;
        }
        FZDynamicBean bean = items.get(position);
        // Type 0 is the show layout and 1 is the other layout, matching the count of 2 from
        // getViewTypeCount.
        return bean.type.equals("show") ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    static class ViewHolder {
        @Bind(R.id.dynamic_list_item_avatar)
        public ImageView dynamic_list_item_avatar;
        @Bind(R.id.dynamic_list_item_name)
        public TextView dynamic_list_item_name;
        @Bind(R.id.dynamic_list_item_master)
        public ImageView dynamic_list_item_master;
        @Bind(R.id.dynamic_list_item_time)
        public TextView dynamic_list_item_time;
        @Bind(R.id.dynamic_list_item_distance)
        public TextView dynamic_list_item_distance;
        @Bind(R.id.dynamic_list_item_follow)
        public Button dynamic_list_item_follow;
        @Bind(R.id.dynamic_list_item_title)
        public TextView dynamic_list_item_title;
        @Bind(R.id.dynamic_list_item_img)
        public ImageView dynamic_list_item_img;
        /***show**/
        public TextView supportText;
        public TextView commentText;
        public TextView playText;
        /***show end**/
        public int position;

        /**
         * The three counters are found with findViewById rather than bound, so they stay null in
         * the non-show layout, which lacks them.
         */
        public ViewHolder(View view, int position) {
            ButterKnife.bind(this, view);
            supportText = (TextView) view.findViewById(R.id.dynamic_list_item_sport);
            commentText = (TextView) view.findViewById(R.id.dynamic_list_item_comment);
            playText = (TextView) view.findViewById(R.id.dynamic_list_item_play);
        }
    }

    private void adjustImageHeight(ImageView imageView) {
        // Example: on a screen 1080 pixels wide where 85dp is 255 pixels, the height is 825 /
        // 1.9333333 ≈ 426.7, truncated to 426 pixels.
        float screenWith = ScreenUtil.getScreenWidth(activity);
        float screenHeight = screenWith - ScreenUtil.dp2px(activity, 85);
        float ratio = 1.9333333F;
        float height = screenHeight / ratio;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView
                .getLayoutParams();
        layoutParams.height = (int) height;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // the holder is tagged on the row view two levels above the clicked view
        ViewHolder holder = (ViewHolder) ((View) v.getParent().getParent()).getTag();
        // The position comes from the holder, so it reflects the row's latest bind; taps on
        // supportText arrive as R.id.dynamic_list_item_sport.
        switch (v.getId()) {
            case R.id.dynamic_list_item_follow:
                listener.clickFollow(holder.position);
                break;
            case R.id.dynamic_list_item_sport:
                listener.clickSuport(holder.position);
                break;
            case R.id.dynamic_list_item_avatar:
                listener.clickAvatar(holder.position);
                break;
            default:
                break;
        }
    }

}
