/*
 * Shows a list of recharge adverts and passes taps on them to a presenter. onCreate binds the
 * views, creates and registers the presenter, and then builds the list. The list is a
 * pull-to-refresh helper whose callback fetches pages of adverts from the network. The adapter
 * draws each advert's title, date range, status tag and picture. Row taps go straight to the
 * presenter, while button taps go through onClick, which drops rapid repeat taps. The presenter
 * calls notifyDataChanged after it changes advert data so that the rows are redrawn.
 */
package com.prilavex.peiyin.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.welvonor.publicutils.ViewUtils;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.TimeUtil;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivitysActivity extends BaseActivity implements IActivitysView, View.OnClickListener {
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ActivitysActivity.class);
        return intent;
    }

    /**
     * These fields are not private because the binding class in this package writes them directly.
     */
    @BindView(R.id.empty_container) View noContent;
    @BindView(R.id.text) TextView tvTextEmpty;

    private ActivitysPresenter presenter;

    /**
     * The adapter reads this list by position in getView.
     */
    private List<RechargeAdvert> items = new ArrayList<>();
    private ActivityAdapter adapter;
    private PullToRefreshListViewLayoutHelper2<RechargeAdvert> listLayoutHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up the
        // empty-state views in the inflated layout. initView runs last because it uses those views
        // and the presenter.
        setContentView(R.layout.activity_new_activity);
        ButterKnife.bind(this);
        presenter = new ActivitysPresenter(this, this);
        addPresenter(presenter);
        initView();
    }

    private void initActionBar() {
        titleView.setText(R.string.me_recharge_act);
    }

    private void initView() {
        initActionBar();
        adapter = new ActivityAdapter();
        // The helper takes the adapter and the paging callback below, and its root view is the one
        // added to the layout a few steps later.
        listLayoutHelper = new PullToRefreshListViewLayoutHelper2<>(this, adapter, listHelperCallback, 10);
        listLayoutHelper.getListView().setDivider(getResources().getDrawable(2131100167));
        // With pulling turned off, the list gets its data from the loadIfNeeded call below.
        listLayoutHelper.disablePullToRefresh();
        ((LinearLayout) findViewById(R.id.base_linear)).addView(listLayoutHelper.getRootView(), new LinearLayout.LayoutParams(-1, -1));
        listLayoutHelper.setResultListener(null);
        listLayoutHelper.addRefreshListener(null);
        listLayoutHelper.loadIfNeeded();
        tvTextEmpty.setText(R.string.new_act_no_content);
        // The empty-state text is set here, but its container starts hidden.
        noContent.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * loadPage turns a page number into an offset. For example, page 2 with length 10 asks for 10
     * adverts starting at offset 20.
     */
    private PullToRefreshListViewLayoutHelper2.IHepler<RechargeAdvert> listHelperCallback = new PullToRefreshListViewLayoutHelper2.IHepler<RechargeAdvert>() {
        @Override
        public List<RechargeAdvert> loadPage(int currentPage, int cursor, int lenght) throws Exception {
            return NetInterface.getInstance().getRechargeAdverts(
                2,
                currentPage * lenght,
                lenght);
        }

        @Override
        public int getCursor(RechargeAdvert entry) {
            return 0;
        }
    };

    /**
     * Holds one row's child views so that a recycled row can skip the findViewById lookups. It is
     * stored as the row view's tag.
     */
    public class ViewHolder {
        LinearLayout container;
        ImageView picture;
        TextView tagText;
        TextView timeText;
        TextView titleText;
        Button firstButton;
        Button secondButton;
        Button thirdButton;
        LinearLayout passLineContainer;

        private ViewHolder() {}
    }

    public class ActivityAdapter extends BaseListAdapter<RechargeAdvert> {
        private ActivityAdapter() {}

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ActivitysActivity.this).inflate(R.layout.item_new_activity, null);
                holder.container = (LinearLayout) convertView.findViewById(R.id.container);
                holder.picture = (ImageView) convertView.findViewById(R.id.picture);
                holder.tagText = (TextView) convertView.findViewById(R.id.tag);
                holder.firstButton = (Button) convertView.findViewById(R.id.bt_first_button);
                holder.secondButton = (Button) convertView.findViewById(R.id.bt_second_button);
                holder.thirdButton = (Button) convertView.findViewById(R.id.bt_third_button);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                holder.passLineContainer = (LinearLayout) convertView.findViewById(R.id.pass_line_container);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final RechargeAdvert advert = items.get(position);
            holder.titleText.setText(advert.title);
            // The times are in seconds, and multiplying by 1000L turns them into milliseconds as a
            // long. This way a seconds value near the int limit does not overflow before it
            // reaches Date.
            holder.timeText.setText(TimeUtil.formatMonthDay(new Date(advert.begin_time * 1000L)) + "-" + TimeUtil.formatMonthDay(new Date(advert.end_time * 1000L)));
            holder.thirdButton.setOnClickListener(ActivitysActivity.this);
            // The advert is stored as the button's tag so the shared onClick can read it back.
            holder.thirdButton.setTag(advert);

            ViewGroup.LayoutParams layoutParams = holder.picture.getLayoutParams();
            // The image height is screen width minus 20dp, scaled by 199/375; on a 1920px wide
            // screen with 20dp as 60px that gives 1860 * 199 / 375 = 987px (integer division).
            layoutParams.height = (FZUtils.getScreenWidth(ActivitysActivity.this) - FZUtils.dpToPx(ActivitysActivity.this, 20)) * 199 / 375;
            holder.picture.setLayoutParams(layoutParams);

            if (advert != null) {
                // After each load the presenter sets showPassLine on the first advert with status
                // 3, unless an earlier advert already has the flag.
                if (advert.showPassLine) {
                    holder.passLineContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.passLineContainer.setVisibility(View.GONE);
                }
                // The tag shows only when join_desc has text. Its background depends on status 0
                // to 3, and statuses 1 and 3 share a background. Any other status keeps the
                // background the recycled row already had.
                if (!TextUtils.isEmpty(advert.join_desc)) {
                    holder.tagText.setText(advert.join_desc);
                    holder.tagText.setVisibility(View.VISIBLE);

                    switch (advert.status) {
                        case 0:
                            holder.tagText.setBackgroundResource(2131230984);
                            break;
                        case 1:
                            holder.tagText.setBackgroundResource(2131230983);
                            break;
                        case 2:
                            holder.tagText.setBackgroundResource(2131230982);
                            break;
                        case 3:
                            holder.tagText.setBackgroundResource(2131230983);
                            break;
                    }
                    // Padding is reset after the background is set, because setting a background
                    // resource can apply the drawable's own padding.
                    holder.tagText.setPadding(0, 0, 0, 0);
                } else {
                    holder.tagText.setVisibility(View.GONE);
                }
                ImageLoader loader = ImageLoader.getInstance();
                LoaderOptions options = new LoaderOptions();
                // The same resource serves as both placeholder and error image while advert.pic
                // loads.
                options.setPlaceholderResId(2131099740);
                options.setErrorResId(2131099740);
                options.setUrl(advert.pic);
                loader.load(holder.picture, options);
                // Both branches hide the first and second buttons. Only type 5 attaches the advert
                // and the shared handler to them. Other types clear the listeners so a recycled
                // row keeps no old handler.
                if (advert.type == 5) {
                    holder.firstButton.setVisibility(View.GONE);
                    holder.secondButton.setVisibility(View.GONE);
                    holder.firstButton.setTag(advert);
                    holder.secondButton.setTag(advert);
                    holder.firstButton.setOnClickListener(ActivitysActivity.this);
                    holder.secondButton.setOnClickListener(ActivitysActivity.this);
                } else {
                    holder.firstButton.setVisibility(View.GONE);
                    holder.secondButton.setVisibility(View.GONE);
                    holder.firstButton.setOnClickListener(null);
                    holder.secondButton.setOnClickListener(null);
                }
                // A new listener is created on each bind and captures this row's advert, so a
                // reused row acts on the advert it now shows.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onAdvertClick(advert);
                    }
                });
            }

            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        if(ViewUtils.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.bt_first_button:
                presenter.openRecharge((RechargeAdvert) v.getTag());
                break;
            case R.id.bt_second_button:
                presenter.shareAdvert((RechargeAdvert) v.getTag());
                break;
            case R.id.bt_third_button:
                RechargeAdvert advert = (RechargeAdvert) v.getTag();
                presenter.onAdvertClick((RechargeAdvert) v.getTag());
                break;
        }
    }
}
