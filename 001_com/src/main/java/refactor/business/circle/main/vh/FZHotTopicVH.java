/*
 * Renders the hot-topic tab: a title, a create-topic entry shown only to topic admins, and topics
 * laid out two per row in layContent. bindData casts the item to FZCircleTabInfo and replaces
 * layContent's children with the rows from buildItemViews. Tapping either half of a row opens that
 * topic's detail screen. Header actions open the topic list or, for non-guest users, the
 * publish-topic screen. The views come from FZHotTopicVH_ViewBinding and must be bound before
 * bindData runs.
 */
package refactor.business.circle.main.vh;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.business.circle.main.bean.FZCircleTabItemInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHotTopicVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    FZCircleTabInfo tabInfo;

    @BindView(R.id.lay_content)
    ViewGroup layContent;

    @BindView(R.id.lay_create_topic)
    ViewGroup layCreateTopic;

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 28217, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        tabInfo = (FZCircleTabInfo) item;
        setTextById(R.id.tv_title, tabInfo.title);
        // Visibility is set on every bind, so a recycled holder does not keep an earlier tab's
        // admin entry.
        layCreateTopic.setVisibility(tabInfo.isTopicAdmin() ? View.VISIBLE : View.GONE);

        // Old rows are removed first; an empty or null list leaves layContent empty.
        layContent.removeAllViews();
        if (!FZListUtils.isEmpty(tabInfo.list)) {
            for (View itemView : buildItemViews(tabInfo.list)) {
                layContent.addView(itemView);
            }
        }
    }

    private View[] buildItemViews(List<FZCircleTabItemInfo> list) {
        // Methods that return a value use the PatchProxyResult form, so a replacement can also
        // supply the result.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28220, new Class[]{List.class}, View[].class);
        if (result.isSupported) {
            return (View[]) result.result;
        }
        // row comes from FZNumberUtils.countPages over pairs of items. Row i reads index 2i, so
        // row must not exceed the number of pairs rounded up.
        int row = FZNumberUtils.countPages(list.size(), 2);
        View[] views = new View[row];
        for (int i = 0; i < row; i++) {
            // Each row is inflated against layContent without attaching, so it carries
            // layContent's layout params when bindData adds it.
            View itemView = LayoutInflater.from(context).inflate(R.layout.fz_item_hot_topic_row, layContent, false);

            int index = i * 2;
            FZCircleTabItemInfo itemInfo = list.get(index);

            ViewGroup layLeft = itemView.findViewById(R.id.lay_topic_left);
            // Each half resolves the theme's selectable background on its own call, so it shows
            // press feedback when tapped.
            layLeft.setBackgroundResource(getSelectableBackgroundRes());
            layLeft.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28223, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // itemInfo is effectively final in the loop body, so the listener captures
                    // this row's left topic; the label passed with the id is a fixed string.
                    context.startActivity(AptIntent.create(FZIntentCreator.class).topicDetailActivity(context, itemInfo.id, "圈子推荐"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            TextView tvTitleLeft = (TextView) itemView.findViewById(R.id.tv_topic_title_left);
            ImageView imgCoverLeft = itemView.findViewById(R.id.img_topic_left);
            tvTitleLeft.setText(itemInfo.title);
            if (itemInfo.isHot()) {
                addHotIcon(tvTitleLeft);
            }
            FZImageLoadHelper.create().loadWithWidth(context, imgCoverLeft, itemInfo.pic, FZScreenUtils.dp2px(context, 3));

            FZCircleTabItemInfo itemInfo1 = null;
            // The right slot is filled only when index+1 exists. With 5 topics, the row starting
            // at index 4 leaves its right half unfilled and with no click listener.
            if (list.size() > index + 1) {
                itemInfo1 = list.get(index + 1);
            }
            if (itemInfo1 != null) {
                ViewGroup layRight = itemView.findViewById(R.id.lay_topic_right);
                layRight.setBackgroundResource(getSelectableBackgroundRes());
                // itemInfo1 is assigned twice, so it is not effectively final; this copy is what
                // the anonymous listener may capture.
                FZCircleTabItemInfo rightItemInfo = itemInfo1;
                layRight.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28224, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        context.startActivity(AptIntent.create(FZIntentCreator.class).topicDetailActivity(context, rightItemInfo.id, "圈子推荐"));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                TextView tvTitleRight = (TextView) itemView.findViewById(R.id.tv_topic_title_right);
                ImageView imgCoverRight = itemView.findViewById(R.id.img_topic_right);
                tvTitleRight.setText(itemInfo1.title);
                if (itemInfo1.isHot()) {
                    addHotIcon(tvTitleRight);
                }
                FZImageLoadHelper.create().loadWithWidth(context, imgCoverRight, itemInfo1.pic, FZScreenUtils.dp2px(context, 3));
            }

            views[i] = itemView;
        }
        return views;
    }

    private void addHotIcon(TextView sourceView) {
        if (PatchProxy.proxy(new Object[]{sourceView}, this, changeQuickRedirect, false, 28221, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }

        Drawable drawable = context.getResources().getDrawable(R.drawable.fz_icon_hot);
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first; without them the icon would be drawn with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts the icon to the right of the text, 5dp from it, and clears any other compound
        // drawables.
        sourceView.setCompoundDrawables(null, null, drawable, null);
        sourceView.setCompoundDrawablePadding(FZUtils.dp2px(context, 5));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_hot_topic;
    }

    @OnClick(R.id.lay_create_topic)
    public void onCreateTopicClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28219, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Guests go through checkGuestLogin instead of reaching the publish screen.
        if (FZLoginManager.getInstance().isGuest()) {
            FZLoginManager.getInstance().checkGuestLogin();
        } else {
            context.startActivity(AptIntent.create(FZIntentCreator.class).publishTopicActivity(context));
        }
    }

    @OnClick(R.id.tv_show_more)
    public void onShowMoreClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(AptIntent.create(FZIntentCreator.class).topicListActivity(context));
    }

    private int getSelectableBackgroundRes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28222, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, the theme attribute is followed to its drawable resource, and
        // that resource's id is returned.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        return typedValue.resourceId;
    }
}
