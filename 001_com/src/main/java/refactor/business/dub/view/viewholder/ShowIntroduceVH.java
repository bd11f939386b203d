/*
 * Binds one row describing a dubbing work: the author's avatar and frame, fan count, score, play
 * count, a colored tag, a follow button, and a row of avatars of other users who dubbed the same
 * course. bindIntroduce stores the DubbingArt in the data binding. refreshFollowState later reads
 * it back from there at bind time, after a follow click, and whenever the activity-scoped
 * ShowDubViewModel's isFollowed changes. initView must run before binding, since it creates the
 * binding and the view model observer. Clicks on the follow button, avatar, avatar row and info
 * text all go through onClick, which also reports each click to Sensors analytics.
 */
package refactor.business.dub.view.viewholder;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import aptintent.lib.AptIntent;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.ui.helper.GradientSpan;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.icon.AvatarIcon;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.databinding.ItemShowIntroduceBinding;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.FZApplicationGlobalData;
import refactor.business.FZIntentCreator;
import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.business.dub.model.bean.ShowIntroduce;
import refactor.business.dub.presenter.ShowDubViewModel;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZVipViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ShowIntroduceVH<D extends ShowIntroduce> extends BaseViewHolder implements View.OnClickListener {

    /**
     * Implemented by the owner of this holder; onClick calls onFollow with the author's uid turned
     * into a string, then flips the follow state locally.
     */
    public interface ShowIntroduceListener {
        void onFollow(String uid);
    }


    private ItemShowIntroduceBinding binding;
    /**
     * Whether infoText is showing up to ten lines instead of one; starts false and is toggled only
     * by taps on infoText.
     */
    private boolean expanded;
    private ShowIntroduceListener listener;
    /**
     * Shared with every other holder in the same activity, because initView obtains it from the
     * activity's ViewModelProvider.
     */
    private ShowDubViewModel viewModel;

    public ShowIntroduceVH(ShowIntroduceListener listener) {

        this.listener = listener;
    }


    /**
     * Recomputes the follow button from the DubbingArt held in the binding, so the view model
     * observer can call it without arguments.
     */
    private void refreshFollowState() {
        DubbingArt dubbingArt = binding.getDubbingArt();
        // The observer can fire before bindIntroduce has set a DubbingArt, so an unbound holder
        // does nothing.
        if (dubbingArt == null) {
            return;
        }
        if (dubbingArt.isCooperation()){
            binding.levelText.setVisibility(View.GONE);
        }else{
            binding.levelText.setVisibility(View.VISIBLE);
            // Three labels: the mutual label when is_following and is_follow are both 1, the
            // followed label when only is_following is 1, and the follow label otherwise.
            binding.levelText.setText(dubbingArt.is_following == 1 ? dubbingArt.is_follow == 1 ? "相互关注" : "已关注" : "关注");
            GradientSpan.Builder builder = new GradientSpan.Builder();
            builder.setPadding(FZUtils.dp2px(context, 2));
            builder.setRadius(FZUtils.dp2px(context, 10));
            builder.attachTo(binding.levelText);
            // The followed and unfollowed states differ only in the gradient colors and in the
            // icon drawn in front of the text.
            if (dubbingArt.is_following == 1) {
                builder.setStartColor(Color.parseColor("#C4D3D3"));
                builder.setEndColor(Color.parseColor("#ACC2C2"));
                builder.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_followed));
            } else {
                builder.setStartColor(Color.parseColor("#3CD7DA"));
                builder.setEndColor(Color.parseColor("#49D684"));
                builder.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_follow));
            }
            builder.build().apply();
        }

        // Runs after the branch above, so a work by the logged-in user hides the button even if it
        // was just made visible.
        if (dubbingArt.uid == FZLoginManager.getInstance().getUser().uid) {
            binding.levelText.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindData(Object data, int position) {
        // Unchecked cast: the adapter must pass a ShowIntroduce, otherwise the cast throws.
        bindIntroduce((D) data, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_show_introduce;
    }

    @Override
    public void initView(View itemView) {
        binding = ItemShowIntroduceBinding.bind(itemView);
        // The holder's context must be a FragmentActivity. The observer is tied to that activity's
        // lifecycle, not to the holder, so it keeps refreshing whatever work this holder is bound
        // to at that moment.
        viewModel = new ViewModelProvider((FragmentActivity) context).get(ShowDubViewModel.class);
        viewModel.isFollowed.observe((FragmentActivity) context, aBoolean -> refreshFollowState());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (binding.levelText == view) {

            // Guests and already-followed works are ignored; otherwise the callback fires and the
            // button flips to followed at once, without waiting for any outcome of onFollow.
            if ((!FZLoginManager.getInstance().isGuest()) && binding.getDubbingArt().is_following == 0) {
                listener.onFollow(binding.getDubbingArt().uid + "");
                binding.getDubbingArt().is_following = 1;
                refreshFollowState();
            }

        } else if (binding.avatarView == view) {
            FZSensorsTrack.track("works_click", "click_position", "用户头像");
            trackClick("作者头像昵称");
            context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, binding.getDubbingArt().uid + ""));
        } else if (binding.clickArea == view) {
            // The dub service is looked up by route path on each click; if none is returned, the
            // avatar-row click only records the analytics event.
            DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (dubService != null) {
                dubService.openDubUser(binding.getDubbingArt().course_id + "");
            }
            trackClick("其他人配音");
        } else if (binding.infoText == view) {
            // Collapsed means one line with the cover rotated 180 degrees; expanded allows ten
            // lines with rotation 0.
            if (expanded) {
                expanded = false;
                binding.cover.setRotation(180);
                binding.infoText.setMaxLines(1);
            } else {
                expanded = true;
                binding.cover.setRotation(0);
                binding.infoText.setMaxLines(10);
            }
        }

        // Called for every click, including follow taps that were ignored above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 神策埋点
     * key : click_position value: String
     */
    private void trackClick(String click_position) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_position", click_position);
        FZSensorsTrack.track("works_click", map);
    }


    public void bindIntroduce(D show, int position) {
        DubbingArt showDetail = show.getShow();
        // A dubbing_type of 1 shows the durationText label; any other value hides it, which also
        // resets a recycled holder.
        if (show.getShow().dubbing_type == 1) {
            binding.durationText.setVisibility(View.VISIBLE);
            binding.durationText.setText("一口气");
        } else {
            binding.durationText.setVisibility(View.GONE);
        }
        // The listener and DubbingArt are set before refreshFollowState runs further down, because
        // that method reads the DubbingArt from the binding.
        binding.setClickListener(this);
        binding.setDubbingArt(show.getShow());

        binding.avatarView.setAvatar(showDetail.avatar, showDetail.avatar_frame, AvatarIcon.get(showDetail.dv_type, showDetail.is_talent).getIcon());
        // Cooperation works hide the author avatar, fan count and info container;
        // refreshFollowState hides the follow button for them separately.
        if (showDetail.isCooperation()){
            binding.avatarView.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.GONE);
            binding.infoContainer.setVisibility(View.GONE);
        }else{
            binding.avatarView.setVisibility(View.VISIBLE);
            binding.nameText.setVisibility(View.VISIBLE);
            binding.infoContainer.setVisibility(View.VISIBLE);
        }
        // Starts with the green tag style. A best_show or new_show tag replaces both the fill and
        // stroke colors, and any other or empty tag keeps the default.
        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        builder.setCornersRadius(FZUtils.dp2px(this.context, 2));
        builder.setSolidColor(Color.parseColor("#1A2ACF6F"))
                .setStrokeColor(Color.parseColor("#2ACF6F"))
                .setStrokeWidth(FZUtils.dp2px(this.context, 1));
        int textColor = Color.parseColor("#2ACF6F");
        if (!FZUtils.isEmpty(showDetail.show_tag)) {
            switch (showDetail.show_tag) {
                case "best_show"://	优秀
                    textColor = Color.parseColor("#F9AD28");
                    builder.setSolidColor(Color.parseColor("#1AF9AD28"))
                            .setStrokeColor(Color.parseColor("#F9AD28"));
                    break;
                case "new_show"://	最新
                    textColor = Color.parseColor("#23BDFA");
                    builder.setSolidColor(Color.parseColor("#1A23BDFA"))
                            .setStrokeColor(Color.parseColor("#23BDFA"));
                    break;
                default:
                    break;

            }
        }
        binding.tagText.setTextColor(textColor);
        binding.tagText.setBackground(builder.build());
        refreshFollowState();
        binding.scoreText.setText(showDetail.score + "分");
        FZVipViewUtils.showVipIcon(binding.nicknameView, showDetail.isVip(), showDetail.isSvip(), view -> {
            trackClick("会员标签");
        });

        String count_str = FZNumberUtils.formatCount(show.getShow().views);
        // The play count text is always set but is only visible when the global currentId equals
        // 1.
        binding.timeText.setVisibility(FZApplicationGlobalData.currentId == 1 ? View.VISIBLE : View.GONE);
        binding.timeText.setText(count_str + "播放");
        binding.nameText.setText("粉丝" + FZAppUtils.formatCount(showDetail.fans));

        int show_peoples = show.getShow().show_peoples;
        // Caps the people count: 150 is shown as 99+, while 42 is shown as 42.
        if (show_peoples > 99) {
            binding.introText.setText("99+");
        } else {
            binding.introText.setText(String.valueOf(show_peoples));
        }
        // Holders are reused, so avatars added by a previous bind are removed first; otherwise old
        // and new rows would stack.
        if (binding.clickArea.getChildCount() > 0) {
            binding.clickArea.removeAllViews();
        }
        if (FZUtils.isNotEmpty(show.getDubedUsers())) {
            // show at most five avatars, then a "more" icon
            for (int i = 0; i < show.getDubedUsers().size() && i < 5; i++) {
                String url = ((FZShowDubedUser) show.getDubedUsers().get(i)).avatar;
                ImageView child = new ImageView(binding.clickArea.getContext());
                int margin = FZUtils.dp2px(binding.clickArea.getContext(), 1);
                child.setPadding(margin, margin, margin, margin);
                addAvatarView(child, binding.clickArea, i);
                ImageLoader instance = ImageLoader.getInstance();
                LoaderOptions loaderOptions = new CircleLoaderOptions();
                loaderOptions.setUrl(url);
                instance.load(child, loaderOptions);
            }
            // The more icon goes in slot 5 whenever there are at least five users, so exactly five
            // users show five avatars plus the icon.
            if (show.getDubedUsers().size() >= 5) {
                ImageView more = new ImageView(binding.clickArea.getContext());
                more.setImageResource(R.drawable.icon_more_dubed_user);
                addAvatarView(more, binding.clickArea, 5);

            }
        }
    }

    /**
     * Lays avatars out in one FrameLayout by left margin. Each is 24dp wide and shifted 16dp per
     * position, so neighbors overlap by 8dp: position 3 starts at 48dp and the more icon at
     * position 5 starts at 80dp.
     */
    private void addAvatarView(ImageView imageView, FrameLayout parentView, int position) {
        imageView.setBackgroundResource(R.drawable.bg_circle_white);
        int avatarSize = FZUtils.dp2px(parentView.getContext(), 24);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(avatarSize, avatarSize);
        params.leftMargin = FZUtils.dp2px(parentView.getContext(), 16) * position;
        parentView.addView(imageView, params);
    }

}
