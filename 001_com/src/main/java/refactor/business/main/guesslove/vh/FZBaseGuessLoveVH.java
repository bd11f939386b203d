/*
 * Base view holder for a guess-love item that owns one lazily built video player and a
 * role-selection dialog, while subclasses supply the data, container and display mode through
 * abstract getters. playVideo builds the FZVideoView on first use with createVideoView, attaches
 * it through addVideoToContainer, then feeds it the item's video data, a seek position and the
 * default URL. removeAndReleaseVideo detaches and frees the player, so the next playVideo builds a
 * new one. The dialog built by showRoleDialog is dismissed by roleClickListener, which then opens
 * dubbing for the current course. Definition changes and pop-window callbacks go to the Callback
 * passed to the constructor.
 */
package refactor.business.main.guesslove.vh;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.DefinitionSelectPopupWindow;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.prilavex.peiyin.R;

import refactor.AppException;
import refactor.business.dub.dubbing.FZDubbingActivity;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.guesslove.popupwindow.FZGuessLoveFullPopWindow;
import refactor.business.main.guesslove.popupwindow.FZGuessLovePopWindow;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZVideoDefinitionUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public abstract class FZBaseGuessLoveVH extends FZBaseViewHolder<FZGuessLove> {

    protected FZVideoView videoView;
    protected Dialog dialog;
    /**
     * The course detail the cached dialog was filled from. showRoleDialog compares it by
     * reference, so a different object rebuilds the dialog even if its content is equal.
     */
    private FZCourseDetail dialogCourseDetail;

    /**
     * One listener serves all three role buttons. tv_role_big maps to role 1 and tv_role_small to
     * role 2. Any other id, such as tv_role_all, maps to 0, which leaves extra.role at its
     * default.
     */
    private View.OnClickListener roleClickListener = new View.OnClickListener() {

        // Kept as a field but reassigned on every click, so no earlier choice carries over.
        int role;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_role_big:
                    role = 1;
                    break;
                case R.id.tv_role_small:
                    role = 2;
                    break;
                default:
                    role = 0;
                    break;
            }
            // dialog is non-null here because this listener is only attached to views inside a
            // dialog that showRoleDialog built.
            dialog.dismiss();
            FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
            // The id comes from getCourseDetail() at click time, not from the course the dialog
            // was filled with.
            extra.courseId = String.valueOf(getCourseDetail().id);
            if (role != 0)
                extra.role = role;
            FZOriginJump jump = FZDubbingActivity.buildJump(context);
            // The extra is passed under the key "extra" for the dubbing activity to read.
            jump.putSerializable("extra", extra);
            jump.start();
        }
    };


    /**
     * Events the holder reports to its owner. Within this class only getPopWindowCallback and
     * onDefinitionChanged are invoked.
     */
    public interface Callback {
        FZGuessLovePopWindow.Callback getPopWindowCallback();

        void onPlayStart();

        void onDefinitionChanged(FZVideoDefinition definition);

        void onPageScrolled(int scaleType);

        void onPageSelected(int position);

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onItemChildClick(View view, int position);

        void onItemSelected(int position);

        void onPositionChanged(int widthOffset);

        void onProgressChanged(int currentPosition, int duration);
    }

    /**
     * These getters are called each time a value is needed rather than cached, so the holder
     * always works with the subclass's current course, mode and container.
     */
    abstract public Activity getActivity();
    abstract public FZCourseDetail getCourseDetail();
    abstract public boolean isFullScreen();
    abstract public FZGuessLove getGuessLove();
    abstract public ViewGroup getVideoContainer();
    abstract public ViewGroup.LayoutParams getVideoLayoutParams();
    abstract public FZVideoViewListener getVideoViewListener();

    /**
     * Defaults to true for subclasses to override. It is not read within this class.
     */
    public boolean isAutoPlayEnabled() {
        return true;
    }

    protected Callback callback;

    public FZBaseGuessLoveVH(Callback callback){
        this.callback = callback;
    }

    /**
     * Builds the dialog once per course detail and reuses it, so the layout chosen by
     * isFullScreen() when it was built stays even if the mode changes later.
     */
    public void showRoleDialog(){
    // Rebuilds when there is no dialog yet or the course object changed. Otherwise it falls
    // through to show the cached dialog.
    if (dialog == null || dialogCourseDetail != getCourseDetail()) {
        View view;
        if (isFullScreen()) {
            dialog = new Dialog(getActivity(), R.style.dialog);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fz_dialog_full_role_select, null, false);
        } else {
            dialog = new Dialog(getActivity(), R.style.vw_bottom_dialog_style);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fz_dialog_role_select, null, false);
        }
        view.findViewById(R.id.tv_role_big).setOnClickListener(roleClickListener);
        view.findViewById(R.id.tv_role_small).setOnClickListener(roleClickListener);
        view.findViewById(R.id.tv_role_all).setOnClickListener(roleClickListener);

        TextView roleTextA = (TextView) view.findViewById(R.id.tv_role_a),
                roleTextB = (TextView) view.findViewById(R.id.tv_role_s);
        ImageView ivRoleA = (ImageView) view.findViewById(R.id.iv_role_a),
                ivRoleB = (ImageView) view.findViewById(R.id.iv_role_s);
        ImageView ivRoleAh = (ImageView) view.findViewById(R.id.iv_role_ah),
                ivRoleBh = (ImageView) view.findViewById(R.id.iv_role_bh);
        FZCourseDetail courseDetail = getCourseDetail();
        // Both roles are null-checked, since both are read below.
        if (courseDetail == null || courseDetail.rolea == null || courseDetail.roleb == null) {
            // Reports the bad data with the item id. getGuessLove() must be non-null here even
            // though the course detail may not be.
            Bugtags.sendException(new AppException("Course : " + getGuessLove().getId() + "角色信息错误"));
            // drop the unfilled dialog so a later call does not show it empty
            dialog = null;
            return;
        }
        dialogCourseDetail = courseDetail;
        roleTextA.setText(courseDetail.rolea.name);
        roleTextB.setText(courseDetail.roleb.name);
        // Only sex == 1 selects the male icons. Every other value, including 0 or unknown codes,
        // gets the female icons. The same rule applies to role B below.
        if (courseDetail.rolea.sex == 1) {
            ivRoleAh.setImageResource(R.drawable.ic_voice_manage_boy_nor);
            ivRoleA.setImageResource(R.drawable.ic_role_select_male);
        } else {
            ivRoleAh.setImageResource(R.drawable.ic_voice_manage_girl_nor);
            ivRoleA.setImageResource(R.drawable.ic_role_select_female);
        }
        if (courseDetail.roleb.sex == 1) {
            ivRoleBh.setImageResource(R.drawable.ic_voice_manage_boy_nor);
            ivRoleB.setImageResource(R.drawable.ic_role_select_male);
        } else {
            ivRoleBh.setImageResource(R.drawable.ic_voice_manage_girl_nor);
            ivRoleB.setImageResource(R.drawable.ic_role_select_female);
        }

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Full screen gives a centred window that wraps its width. The other mode spans the full
        // width, sits at the bottom and slides in. Both use a fixed height of 175dp.
        if (isFullScreen()) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, FZScreenUtils.dp2px(getActivity(), 175));
        } else {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, FZScreenUtils.dp2px(getActivity(), 175));
        }
    }
    // Runs for both new and cached dialogs. The early return above is the only path that skips it.
    dialog.show();
}

    public void playVideo(int seek) {
        // Skips playback once the host activity is destroyed. isDestroyed only exists from API 17
        // (JELLY_BEAN_MR1), so older devices skip the check. A null activity also passes through.
        if(getActivity() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed())
                return;
        }
        // The player is built once and reused, so the full-screen choice made here stays until
        // releaseVideoView clears the field.
        if (videoView == null) {
            FZLog.logInfo(tag, "开始播放， mVideoView == null");
            videoView = createVideoView(getGuessLove().title, getGuessLove().pic, isFullScreen());
            addVideoToContainer();
        }

        // Data and seek are set before setupAndPlay so they apply to this start. This runs even
        // when an existing player is reused.
        videoView.setVideoDatas(getGuessLove().getFZVideoData());
        videoView.setSeek(seek);
        videoView.setupAndPlay(getGuessLove().getDefaultVideoUrl(context), null, getGuessLove().pic);
    }


    public void showPopWindow(View anchor) {
    // The pop window is shown only once course detail is loaded, because bindData needs it.
    if (getCourseDetail() != null) {
        FZGuessLovePopWindow popWindow;
        if (isFullScreen()) {
            popWindow = new FZGuessLoveFullPopWindow(getActivity());
        } else {
            popWindow = new FZGuessLovePopWindow(getActivity());
        }
        popWindow.setCallback(callback.getPopWindowCallback());
        popWindow.bindData(getCourseDetail(), getGuessLove());
        // The negative 20dp vertical offset pulls the window up so it overlaps the bottom of the
        // anchor.
        popWindow.showAsDropDown(anchor, 0, -FZScreenUtils.dp2px(context, 20));
    }
}

    public void addVideoToContainer() {
        // Does nothing until both a container and a player exist.
        if(getVideoContainer() != null && videoView != null) {
            getVideoContainer().addView(videoView);
            if(getVideoLayoutParams() != null){
                // Applied after addView, so these params replace whatever defaults the container
                // assigned.
                videoView.setLayoutParams(getVideoLayoutParams());
            }

        }
    }

    public void releaseVideoView() {
        if (videoView != null) {
            videoView.release();
            // Clearing the field is what makes the next playVideo build a fresh player.
            videoView = null;
        }
    }

    public void removeVideoFromContainer() {
        if(getVideoContainer() != null){
            getVideoContainer().removeView(videoView);
        }
    }

    public void removeAndReleaseVideo(){
    // Removal must come first: releaseVideoView nulls the field, and after that there would be no
    // reference left to remove.
    removeVideoFromContainer();
    releaseVideoView();
}

    public void pauseVideo() {
        if (videoView != null) {
            // Pausing is done by detaching the player, and resumeVideo undoes it with resume().
            videoView.onDetach();
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    public FZVideoView createVideoView(String title, String coverUrl, boolean isFullScreen) {
        // Shared setup: a loading icon while buffering, controls that hide after 2000 ms, autoplay
        // and encrypted playback. The player's own full-screen and orientation switching are
        // turned off.
        FZVideoView.Builder builder = new FZVideoView.Builder()
                .addIconMapping(FZMediaConstants.STATE_BUFFERING, R.drawable.render_fz_iv_loading_gif)
                .setHideDelay(2000L)
                .setAutoPlay(true)
                .setFitsSystem(true)
                .setEncrypted(true)
                .setFullScreenEnabled(false)
                .setOrientationEnabled(false)
                .setDefinitionListener(new DefinitionSelectPopupWindow.DefinitionChangedListener() {

                    @Override
                    public void onDefinitionChanged(FZVideoDefinition definition, String definitionStr) {
                        // Saves the chosen definition through FZVideoDefinitionUtils before
                        // notifying the owner.
                        FZVideoDefinitionUtils.getInstance().saveDefinition(definition);
                        callback.onDefinitionChanged(definition);

                        // Any exception while building or sending the tracking event is swallowed.
                        // Analytics therefore cannot interrupt a definition change that has
                        // already been saved and reported.
                        try {
                            FZSensorsTrack.trackEventWithPairs(
                                    "definition_set_click",
                                    "definition_set_source", "沉浸式",
                                    "definition_type", definition == FZVideoDefinition.STANDARD ? "标清" : definition == FZVideoDefinition.HEIGHT ? "高清" : definition == FZVideoDefinition.SUPER ? "超清" : "",
                                    "user_status", FZSensorsTrack.getMembershipLabel(),
                                    "is_super_definition", true,
                                    "is_album", getCourseDetail().isalbum == 1 ? "是" : "否",
                                    "album_title", getCourseDetail().album_title,
                                    "video_title", getCourseDetail().title,
                                    "video_id", getCourseDetail().id,
                                    "video_difficulty", getCourseDetail().dif_level,
                                    "is_cooperate", getCourseDetail() == null ? false : getCourseDetail().isCooperation(),
                                    "video_classify", getCourseDetail().category + "",
                                    "event_attribute", getCourseDetail().nature
                            );
                        } catch (Exception e) {
                        }
                    }
                })
                .setVideoListener(getVideoViewListener());

        // Only full-screen players get distinct icons for the stopped state and the start of
        // buffering.
        if (isFullScreen) {
            builder.addIconMapping(FZMediaConstants.STATE_STOPPED, R.drawable.fz_media_play_icon)
                    .addIconMapping(FZMediaConstants.BUFFER_START, R.drawable.fz_iv_slow_down);
        }

        FZVideoView videoView = builder.build(context);
        videoView.setVideoTitle(title);
        videoView.getFZVideoActionView().setCover(coverUrl);
        // Full screen enables volume and brightness touch gestures and sets an icon for random
        // play mode. The inline player instead hides the icon for the started state.
        if (isFullScreen) {
            videoView.setVolumeTouchEnable(true);
            videoView.setBrightnessTouchEnable(true);
            videoView.getFZVideoActionView().setStateIcon(FZMediaConstants.PLAY_MODE_RANDOM, R.drawable.fz_media_order_play_icon);
        } else {
            videoView.getFZVideoActionView().hideStateIcon(FZMediaConstants.STATE_STARTED);
        }
        return videoView;
    }
}
