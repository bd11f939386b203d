/*
 * Renders one topic post (avatar, name, relative time, text, comment and like counts, and either a
 * single show picture or a grid of up to three photos) and handles taps on it. bindData stores the
 * info and position that the click handlers later read. The handlers open the author's home page,
 * the comment screen, the picture viewer or the show page, or send a like through the presenter.
 * The author and comment handlers ignore taps until a non-null info is bound, and a like updates
 * the screen at once rather than waiting for the presenter.
 */
package refactor.business.circle.topic.vh;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.circle.topic.FZTopicCommentActivity;
import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicDetailContract;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.pictureView.FZPictureViewer;
import refactor.common.utils.FZListUtils;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZTopicItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297644)
    ImageView imgFabulous;
    @BindView(2131297837)
    ImageView imgShowPic;
    /**
     * Set only by a non-null bind, and read by the click handlers and by the posted grid task.
     */
    private FZTopicItemInfo itemInfo;
    @BindView(2131298167)
    ViewGroup layIMGS;
    @BindView(2131298176)
    ViewGroup layShowPic;
    /**
     * Sent to the presenter with a like, so it has to match the item's place in the list.
     */
    private int position;
    private FZTopicDetailContract.IPresenter presenter;
    @BindView(2131301523)
    TextView tvFabulousCount;

    public FZTopicItemVH(FZTopicDetailContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return 2131493736;
    }

    public void bindData(FZTopicItemInfo itemInfo, int position) {
        if (PatchProxy.proxy(new Object[]{itemInfo, new Integer(position)}, this, changeQuickRedirect, false, 28576, new Class[]{FZTopicItemInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position is stored even for a null info, while the previously bound itemInfo stays
        // in place.
        this.position = position;
        if (itemInfo == null) {
            return;
        }
        this.itemInfo = itemInfo;
        loadImage(2131297547, itemInfo.avatar);
        setTextById(2131301851, itemInfo.nickname);
        // create_time is turned by FZUtils into text relative to the current time.
        setTextById(2131302359, FZUtils.formatRelativeTime(this.context, itemInfo.create_time));
        setTextById(2131301342, itemInfo.content);
        // Counts are shown as absolute values, so a stored -3 reads "3".
        setTextById(2131301315, "" + Math.abs(itemInfo.comments));
        setTextById(2131301523, "" + Math.abs(itemInfo.supports));
        this.layIMGS.removeAllViews();
        // Type "2" posts show one show picture; any other type hides that area and shows the photo
        // grid when there are photos.
        if (itemInfo.type.equals("2")) {
            bindShowPic();
        } else {
            this.layShowPic.setVisibility(View.GONE);
            // With an empty or missing list the grid stays empty, since it was cleared just above.
            if (!FZListUtils.isEmpty(itemInfo.pic)) {
                bindPicGrid(itemInfo.pic);
            }
        }
        // A post the user already liked gets the liked icon, and both like views stop taking taps
        // so it cannot be liked again from here.
        this.imgFabulous.setBackgroundResource(itemInfo.isSupport ? 2131232724 : 2131232723);
        this.imgFabulous.setClickable(!itemInfo.isSupport);
        this.tvFabulousCount.setClickable(!itemInfo.isSupport);
    }

    @Override
    public void attach(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28577, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.attach(view);
    }

    @OnClick({2131298151})
    public void onAuthorInfoClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28580, new Class[]{View.class}, Void.TYPE).isSupported || this.itemInfo == null) {
            return;
        }
        // Tapping the signed-in user's own author area opens nothing.
        if (this.itemInfo.uid.equals(FZLoginManager.getInstance().getUser().getStringUid())) {
            return;
        }
        // AptIntent builds the intent through the FZIntentCreator interface.
        this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.context, this.itemInfo.uid));
    }

    @OnClick({2131301315, 2131297602})
    public void onCommentClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28579, new Class[0], Void.TYPE).isSupported || this.itemInfo == null) {
            return;
        }
        FZTopicItemInfo tmpItemInfo = this.itemInfo;
        Context context = this.context;
        // The comment count and the whole item travel with the id to the comment screen.
        context.startActivity(FZTopicCommentActivity.createIntent(context, tmpItemInfo.id, tmpItemInfo.comments, tmpItemInfo));
    }

    @OnClick({2131297644, 2131301523})
    public void onFabulousClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guests are sent through the login check and no like is sent.
        if (FZLoginManager.getInstance().isGuest()) {
            FZLoginManager.getInstance().checkGuestLogin();
            return;
        }
        if (this.itemInfo != null) {
            // The presenter gets the post id and list position; the views below change
            // immediately, before any answer from it.
            this.presenter.supportDiscuss(this.itemInfo.id, this.position);
            // The shown count is the absolute value plus one, so 7 likes display as 8.
            setTextById(2131301523, "" + (Math.abs(this.itemInfo.supports) + 1));
            this.imgFabulous.setBackgroundResource(2131232724);
            this.imgFabulous.setClickable(false);
            this.tvFabulousCount.setClickable(false);
        }
        // Tracking runs after the like, and its errors are caught here so they do not propagate
        // out of the click handler.
        try {
            FZSensorsTrack.trackEventWithPairs("Topic_StateInteraction", "State_Like", "点赞", "State_ID", this.itemInfo.id, "State_ProducerID", this.itemInfo.uid, "Production_ID", Integer.valueOf(this.itemInfo.show_id), "Producer_ID", this.itemInfo.uid);
        } catch (Exception e) {
        }
    }

    // Lays out three thumbnail slots, filling those that have a picture
    private void bindPicGrid(List<String> pics) {
        if (PatchProxy.proxy(new Object[]{pics}, this, changeQuickRedirect, false, 28581, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The grid is cleared now and filled by a posted task that runs later on the UI thread.
        this.layIMGS.removeAllViews();
        this.layIMGS.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28584, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A task from an earlier bind leaves the grid to the latest bind.
                if (FZTopicItemVH.this.itemInfo == null || FZTopicItemVH.this.itemInfo.pic != pics) {
                    return;
                }
                FZTopicItemVH.this.layIMGS.removeAllViews();
                // Three slots are always added; with two pictures, slots 0 and 1 load them and
                // take taps, while slot 2 shows only the background colour.
                for (int i = 0; i < 3; i++) {
                    ImageView image = new ImageView(FZTopicItemVH.this.context);
                    // The id is the slot index, which the click listener hands to the picture
                    // viewer as the start position.
                    image.setId(i);
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    image.setBackgroundColor(FZTopicItemVH.this.context.getResources().getColor(2131100200));
                    if (pics.size() > i) {
                        FZImageLoadHelper.create().loadDefault(FZTopicItemVH.this.context, image, pics.get(i));
                        image.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28585, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    // When a patch handles the click, the tracking call still runs
                                    // so the tap is recorded.
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                FZPictureViewer viewer = FZPictureViewer.getInstance();
                                // The viewer gets a new list built from pics rather than the list
                                // held by itemInfo.
                                viewer.setPictures(new ArrayList<String>(pics));
                                viewer.setPosition(v.getId());
                                viewer.show((Activity) FZTopicItemVH.this.context);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                    FZTopicItemVH.this.layIMGS.addView(image);
                    // The cast needs layIMGS to be a LinearLayout, because addView gives the child
                    // its parent's layout params type.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) image.getLayoutParams();
                    // Each slot is 100 dp square, converted to pixels for the current screen
                    // density.
                    lp.width = FZUtils.dpToPx(FZTopicItemVH.this.context, 100);
                    lp.height = FZUtils.dpToPx(FZTopicItemVH.this.context, 100);
                    lp.leftMargin = i == 0 ? 0 : 8;
                    lp.setMargins(5, 5, 5, 5);
                    image.setLayoutParams(lp);
                }
            }
        });
    }

    private void bindShowPic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28582, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.layShowPic.setVisibility(View.VISIBLE);
        FZIImageLoader imageLoader = FZImageLoadHelper.create();
        Context context = this.context;
        ImageView imageView = this.imgShowPic;
        // Reads the itemInfo that bindData stored just before calling this method.
        String str = this.itemInfo.show_pic;
        Context context2 = this.context;
        imageLoader.loadWithWidth(context, imageView, str, FZUtils.dpToPx(context2, 3));
        this.layShowPic.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28586, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // show_id is read at tap time, so it follows the item bound most recently.
                FZTopicItemVH.this.context.startActivity(FZShowDubActivity.newIntent(FZTopicItemVH.this.itemInfo.show_id));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 28583, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null obj passes the cast and reaches the typed bindData, which then only records the
        // position.
        bindData((FZTopicItemInfo) obj, i);
    }
}
