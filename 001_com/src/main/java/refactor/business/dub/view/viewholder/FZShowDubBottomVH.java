/*
 * Drives the bottom action bar of a dubbing show: share, support and dub text buttons, plus an
 * image that plays a short animation on support, all tied to one DubbingArt. bindData or
 * bindDubbingArt sets the dub label and stores the item, and updateSupportView draws the support
 * state from it. initView also watches isPraised on the ShowDubViewModel shared across the
 * activity, so every change redraws support from the stored item. Clicks become
 * ShowDubBottomListener calls plus a TrackHelper event. Each method body runs only when
 * PatchProxy.proxy(...).isSupported is false.
 */
package refactor.business.dub.view.viewholder;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZPreferenceHelper;
import refactor.business.dub.presenter.ShowDubViewModel;
import refactor.business.dub.presenter.TrackHelper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZViewUtils;

public class FZShowDubBottomVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131300583)
    TextView mTextShare;
    @BindView(2131300598)
    TextView mTextSupport;
    @BindView(2131300515)
    TextView mTextDub;
    @BindView(2131297363)
    ImageView mImgAnim;
    /**
     * Holds the last non-null item passed to bindDubbingArt. updateSupportView and the support
     * click read it, so it stays null until a non-null item is bound.
     */
    DubbingArt dubbingArt;
    /**
     * Gets the share, praise and dub actions. onClick calls it directly, so it must be non-null
     * before any button is clicked.
     */
    ShowDubBottomListener listener;
    private ShowDubViewModel viewModel;
    /**
     * Compared with "type_class_group_show" in bindDubbingArt to pick the dub label. A null value
     * falls through to the other labels.
     */
    private String showType;
    private boolean shouldShowShareTip = false;

    public FZShowDubBottomVH(ShowDubBottomListener listener, String showType, boolean shouldShowShareTip) {
        this.listener = listener;
        this.showType = showType;
        this.shouldShowShareTip = shouldShowShareTip;
    }

    @Override
    public int getLayoutId() {
        return 2131493919;
    }

    /**
     * Shows support as selected when is_support is 1 or more. The count appears only when supports
     * is at least 1: supports 12 shows "12", while 0 shows a fixed string resource. dubbingArt is
     * read with no null check, so an item must already be bound.
     */
    private void updateSupportView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31964, new Class[0], Void.TYPE).isSupported) {
            mTextSupport.setSelected(dubbingArt.is_support >= 1);
            if (dubbingArt.supports >= 1) {
                mTextSupport.setText(dubbingArt.supports + "");
            } else {
                mTextSupport.setText(context.getString(2131823536));
            }
        }
    }

    @Override
    public void bindData(Object item, int position) {
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 31971, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindDubbingArt((DubbingArt) item, position);
        }
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31962, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            FZViewUtils.setElevationSafely(mTextDub, 6);
            // The provider is keyed on the activity, so this instance is shared with anything else
            // in that activity that asks for ShowDubViewModel. context must be a FragmentActivity
            // or the cast fails.
            viewModel = new ViewModelProvider((FragmentActivity) context).get(ShowDubViewModel.class);
            // The Boolean is ignored. Any change only redraws from the stored item's is_support
            // and supports fields.
            viewModel.isPraised.observe((FragmentActivity) context, praised -> {
                if (!PatchProxy.proxy(new Object[]{praised}, this, changeQuickRedirect, false, 31972, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    updateSupportView();
                }
            });
            // Shakes the share button by 10 degrees each way over 1000 ms. This happens only when
            // the tip is enabled and the share type stored for the current user's uid is -1.
            if (shouldShowShareTip && FZPreferenceHelper.getInstance().getShareTypeId(FZLoginManager.getInstance().getUser().uid + "") == -1) {
                shakeView(mTextShare, 10, 1000);
            }
        }
    }


    public interface ShowDubBottomListener {
        void onShare();

        void onPraise();

        void onDub(String content);
    }

    @OnClick({2131300583, 2131300598, 2131300515})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31966, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Each case either breaks to the trackViewOnClick call after the switch, or calls it
            // itself and returns. So every path, including an unknown id, tracks the click exactly
            // once.
            switch (v.getId()) {
                case 2131300515:// 配音
                    // A fast repeat click is dropped without calling onDub. Otherwise the button's
                    // current label, as set by bindDubbingArt or updateDubButton, is passed on.
                    if (!ViewUtils.isFastClick()) {
                        listener.onDub(mTextDub.getText().toString());
                        break;
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                case 2131300583:// 分享
                    listener.onShare();
                    // The label goes into the shared params before sendCurrentTrack, so the sent
                    // event carries it.
                    TrackHelper.getInstance().getParams().put("click_location", "分享");
                    TrackHelper.getInstance().sendCurrentTrack();
                    break;
                case 2131300598://点赞
                    // Praise fires only when an item is bound and is_support is not exactly 1.
                    // Otherwise the click is just tracked.
                    if (dubbingArt != null && dubbingArt.is_support != 1) {
                        listener.onPraise();
                        Animation anim = AnimationUtils.loadAnimation(context, 2130772011);
                        // The image is made visible before the animation is attached. The end
                        // listener hides it again, so it shows only while animating.
                        mImgAnim.setVisibility(View.VISIBLE);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31973, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                                    mImgAnim.setVisibility(View.GONE);
                                }
                            }
                        });
                        mImgAnim.setAnimation(anim);
                        // 点赞
                        TrackHelper.getInstance().getParams().put("click_location", "点赞");
                        TrackHelper.getInstance().sendCurrentTrack();
                        break;
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The dub label is set first, even for a null item. The group show type gets one string;
     * otherwise a cooperation item gets its own string, and any other item, or null, gets the
     * default. For example, a null showType with a cooperation item picks the cooperation label.
     * Only a non-null item replaces the stored one and redraws support.
     */
    public void bindDubbingArt(DubbingArt dubbingArt, int position) {
        if (!PatchProxy.proxy(new Object[]{dubbingArt, new Integer(position)}, this, changeQuickRedirect, false, 31963, new Class[]{DubbingArt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (null != showType && showType.equals("type_class_group_show")) {
                mTextDub.setText(context.getResources().getString(2131823727));
            } else {
                mTextDub.setText(dubbingArt != null && dubbingArt.isCooperation() ? context.getString(2131820991) : context.getResources().getString(2131823713));
            }
            if (dubbingArt != null) {
                this.dubbingArt = dubbingArt;
                updateSupportView();
            }
        }
    }

    /**
     * true sets the same label the group show type uses; false hides the button.
     */
    public void updateDubButton(boolean isDub) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isDub ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31965, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (isDub) {
                mTextDub.setText(context.getResources().getString(2131823727));
            } else {
                hideDubButton();
            }
        }
    }

    public void hideDubButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31970, new Class[0], Void.TYPE).isSupported) {
            // INVISIBLE keeps the button's layout space, and disabling it blocks clicks. Nothing
            // in this class makes it visible or enabled again.
            mTextDub.setVisibility(View.INVISIBLE);
            mTextDub.setEnabled(false);
        }
    }

    public void showBottomView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31967, new Class[0], Void.TYPE).isSupported && itemView != null) {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottomView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31968, new Class[0], Void.TYPE).isSupported && itemView != null) {
            // GONE removes the whole bar from layout. Both show and hide skip when itemView is
            // null.
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * 摇动view
     *
     * @param view     view
     * @param angle    额外角度
     * @param duration 持续时长
     */
    private void shakeView(View view, float angle, long duration) {
        if (!PatchProxy.proxy(new Object[]{view, new Float(angle), new Long(duration)}, this, changeQuickRedirect, false, 31969, new Class[]{View.class, Float.TYPE, Long.TYPE}, Void.TYPE).isSupported && view != null) {
            // Keyframes at each tenth of the duration alternate between -angle and +angle, nine
            // peaks in all, starting and ending at rotation 0. With angle 10 and duration 1000,
            // each swing takes 100 ms. ROTATION is set as an absolute value, so the view's earlier
            // rotation is replaced while the shake runs.
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofKeyframe(View.ROTATION,
                            Keyframe.ofFloat(0.0f, 0.0f),
                            Keyframe.ofFloat(.1f, -angle),
                            Keyframe.ofFloat(.2f, angle),
                            Keyframe.ofFloat(.3f, -angle),
                            Keyframe.ofFloat(.4f, angle),
                            Keyframe.ofFloat(.5f, -angle),
                            Keyframe.ofFloat(.6f, angle),
                            Keyframe.ofFloat(.7f, -angle),
                            Keyframe.ofFloat(.8f, angle),
                            Keyframe.ofFloat(.9f, -angle),
                            Keyframe.ofFloat(1.0f, 0.0f)
                    )
            );
            objectAnimator.setDuration(duration);
            objectAnimator.start();
        }
    }
}
