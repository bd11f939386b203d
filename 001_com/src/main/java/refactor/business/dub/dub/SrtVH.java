/*
 * Binds one Srt (a numbered line of a dubbing course) to a row view and handles the row's
 * recording, scoring, explanation-audio and word-tap interactions. initView must run once before
 * any bind. It creates the binding, the progress runnable and the loader options, and it registers
 * view listeners, a player listener and LiveData observers on the DubViewModel. bindSrt stores the
 * Srt and then runs a fixed sequence of update* methods that derive each view's visibility, text,
 * spans and images from the Srt's flags and from ViewModel values. The observers change views only
 * when this holder's Srt index equals viewModel.getCurrentSrt(). Nearly every method first calls
 * PatchProxy.proxy and returns early when the result reports isSupported.
 */
package refactor.business.dub.dub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.sylanix.library.R;
import com.bugtags.library.Bugtags;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.databinding.FzItemDubSrtBinding;
import com.prilavex.peiyin.databinding.PopDeleteDubBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.dubbing.DubbingSrt;
import refactor.business.dub.view.viewholder.FZSrtErrorTipVH;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.CustomMovementMethod;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Acts as its own click and long-click listener. bindSrt hands it to the binding through
 * setClickListener, and setupListeners attaches it for long clicks on playImage and ivVolume.
 */
public class SrtVH extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; a method's own body runs only when the
     * returned result has isSupported false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The player for explanation audio. preparePlayer replaces its media source, onClick stops it
     * or toggles it, and setupListeners registers a state listener on it.
     */
    private final SimpleExoPlayer player;
    /**
     * Callbacks to the host for actions this holder does not handle itself. onImageClick is
     * reached both from ivDelete and from tvHint under the conditions in onClick.
     */
    public interface SrtListener {
        void onPlayMyVoiceClick();
        void onWordSelected(String word);
        void onPlayOriginalClick();
        void onImageClick();
        void onReplayClick();
        void onTextClick();
    }

    private final DubViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Used only in updateButtonsState, as the base from which the scrollSrtCn maximum height is
     * computed.
     */
    private final int screenHeight;
    /**
     * Total line count, shown as the denominator in updateIndexText.
     */
    private final int srtCount;
    private final SrtListener listener;

    /**
     * Null until the first bindSrt; the player listener and isCurrentSrt both check for null
     * because they can fire before a bind.
     */
    private Srt srt;
    private FzItemDubSrtBinding binding;
    private FZUser user;
    private LoaderOptions loaderOptions;
    /**
     * Keeps the explanation-completion event to one report per play-through. It is set on
     * STATE_ENDED and cleared again on STATE_READY.
     */
    private boolean hasReportedCompletion;
    /**
     * True only while the last player state seen was STATE_READY. onClick uses it to choose
     * between toggling playWhenReady and preparing the audio from scratch.
     */
    private boolean isPlaying;
    /**
     * Created at most once while it is null. dismissErrorTip hides it and clears it only when the
     * bound Srt is not muted.
     */
    private FZSrtErrorTipVH errorTip;
    /**
     * Holds one fixed instance so that removeCallbacks in updatePlayProgress can cancel the
     * pending post before posting again.
     */
    private Runnable progressRunnable;
    /**
     * The current 20 ms recording-progress subscription. It is added to the ViewModel's
     * CompositeDisposable, and removing it from there ends it.
     */
    private Disposable progressDisposable;
    /**
     * Cleared by a recordImage click during recording. The timer checks it on each tick and ends
     * its subscription when it is false.
     */
    private boolean isProgressActive;

    /**
     * Only stores the collaborators; no view is touched until initView runs.
     */
    public SrtVH(SimpleExoPlayer player, DubViewModel viewModel, LifecycleOwner lifecycleOwner, int screenHeight, int srtCount, SrtListener listener) {
        this.player = player;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.screenHeight = screenHeight;
        this.srtCount = srtCount;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131493493;
    }

    @Override
    public void initView(View rootView) {
        // Each PatchProxy guard in this class follows this pattern: when the proxy result reports
        // isSupported, the local body is skipped.
        if(PatchProxy.proxy(new Object[]{rootView},this,changeQuickRedirect,false,30820,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }

        // Must come first, because every later step and every update method reads views through
        // this binding.
        binding= FzItemDubSrtBinding.bindDefault(rootView);
        // The user is read once here; updateFreeGradeTip later uses its uid, so a user change
        // after this point is not picked up.
        user=FZLoginManager.getInstance().getUser();
        progressRunnable=this::updatePlayProgress;
        // One CircleLoaderOptions with the same placeholder and error image is kept for reuse;
        // updateCooperation sets a new URL on it for each bind.
        LoaderOptions options=new CircleLoaderOptions();
        options.setPlaceholderResId(2131232557);
        options.setErrorResId(2131232557);
        loaderOptions=options;
        // These three calls depend on the binding created above. The observers registered last may
        // fire before the first bind, which is why isCurrentSrt checks srt for null.
        adjustTextWidth();
        setupListeners();
        observeViewModel();
    }

    @Override
    public void bindData(Object data,int position){
        if(PatchProxy.proxy(new Object[]{data,position},this,changeQuickRedirect,false,30862,new Class[]{Object.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The adapter must pass a Srt here; any other type fails this cast.
        bindSrt((Srt)data,position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        // The tracking call is still made when the patched path is taken, so every click is
        // reported exactly once.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30855, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        }

        // A row whose Srt is not selected ignores every click except for tracking.
        if (!this.srt.isSelected()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        }

        FzItemDubSrtBinding zItemDubSrtBinding = binding;

        // Only acts when the Srt is rated. Setting looped makes later updateGradeResult passes
        // show gradingView instead of tvCount, and refreshGradeResult asks the ViewModel for new
        // data.
        if (view == zItemDubSrtBinding.tvCount) {
            if (this.srt.isRated()) {
                this.srt.setLooped(true);
                this.binding.tvCount.setVisibility(View.GONE);
                this.binding.gradingView.setVisibility(View.VISIBLE);
                this.viewModel.refreshGradeResult();
            }

        } else if (view == zItemDubSrtBinding.ivDelete) {
            listener.onImageClick();

        } else {
            TextView textView = zItemDubSrtBinding.tvHint;

            // Only acts when tvHint shows no text and the Srt is not ready, which holds for the
            // under-60 score badge and the unlocked-state badge. It goes to onImageClick when
            // ivDelete is showing and there is no grade, and to onTextClick otherwise.
            if (view == textView) {
                if (FZUtils.isNullOrEmpty(textView.getText().toString()) && !this.srt.isReady()) {
                    if (this.binding.ivDelete.getVisibility() == View.VISIBLE && this.srt.getGradeResult() == null) {
                        listener.onImageClick();

                    } else {
                        listener.onTextClick();
                    }
                }

            } else if (view == zItemDubSrtBinding.tvTime) {
                // The sentence number is reported 1-based, so index 0 is sent as 1.
                this.trackSentenceClick("" + this.viewModel.getCourse().id, this.viewModel.getCourse().title, srt.getIndex() + 1);
                // Acts as a three-way switch. An open explanation is stopped and collapsed. A
                // closed one that canAccess allows is played, expanded and reported. A closed one
                // without access shows the VIP dialog instead.
                if (this.srt.getExplain().isOpen()) {
                    this.player.stop();
                    this.showExplainEntry();

                } else if (this.srt.canAccess()) {
                    this.preparePlayer();
                    this.showExplain();
                    this.viewModel.reportDubExplain();

                } else {
                    this.showVipAd();
                }

            } else if (view == zItemDubSrtBinding.tvStart) {
                // The third argument is 0 when the explanation is already praised and 1 otherwise,
                // so a repeat tap asks to undo. tvEnd below does the same with -1 for isStepOn.
                this.viewModel.explainEvaluate(this.srt.getExplain().getId(), 1, this.srt.getExplain().isPraise() ? 0 : 1, this.srt.getIndex());

            } else if (view == zItemDubSrtBinding.tvEnd) {
                this.viewModel.explainEvaluate(this.srt.getExplain().getId(), -1, this.srt.getExplain().isStepOn() ? 0 : 1, this.srt.getIndex());

            } else if (view == zItemDubSrtBinding.ivCollect) {
                // While the player is ready, the tap flips playWhenReady to pause or resume. In
                // any other state the audio is prepared again from the start.
                if (this.isPlaying) {
                    this.player.setPlayWhenReady(!this.player.getPlayWhenReady());
                } else {
                    this.preparePlayer();
                }

            } else if (view == zItemDubSrtBinding.ivSpeed) {
                listener.onPlayOriginalClick();

            } else if (view == zItemDubSrtBinding.ivVolume || view == zItemDubSrtBinding.playImage) {
                listener.onPlayMyVoiceClick();

            } else if (view == zItemDubSrtBinding.ivMore) {
                DubViewModel viewModel = this.viewModel;

                // The slow toggle is ignored while recording. After flipping it, the progress bar
                // and the duration text are redrawn, and the event is tracked only when slow mode
                // was just turned on.
                if (!viewModel.checkBoolean(viewModel.isRecording)) {
                    Srt zSrt = this.srt;

                    zSrt.setSlow(!zSrt.isSlow());
                    this.binding.ivMore.setSelected(srt.isSlow());
                    this.updateProgressBar();
                    this.updateDurationText();

                    if (this.binding.ivMore.isSelected()) {
                        Map<String, Object> trackMap = new HashMap<>();

                        trackMap.put("click_location", "慢速配音");
                        trackMap.put("course_id", "" + this.viewModel.getCourse().id);
                        trackMap.put("course_title", this.viewModel.getCourse().title);
                        FZSensorsTrack.trackEventMap("dubbing_page_click", trackMap);
                    }
                }

            } else if (view == zItemDubSrtBinding.recordImage) {

                //终止录音计时
                DubViewModel viewModel = this.viewModel;

                // Clearing the flag makes the running progress timer remove its own subscription
                // on its next tick. The listener is told about the replay either way.
                if (viewModel.checkBoolean(viewModel.isRecording)) {
                    this.isProgressActive = false;
                }

                listener.onReplayClick();

            } else if (view == zItemDubSrtBinding.ivShare) {
                showRecordTipPopup();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows a small popup under ivShare. Tapping its title dismisses it and opens a confirmation
     * dialog; confirming turns off the slow-tip preference and hides groupEdit right away.
     */
    private void showRecordTipPopup() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30858, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        View tipView = LayoutInflater.from(context).inflate(2131494875, null);

        // The -2 values are ViewGroup.LayoutParams.WRAP_CONTENT for width and height, and the last
        // argument makes the window focusable.
        PopupWindow window = new PopupWindow(tipView, -2, -2, true);

        View.OnClickListener listener = view -> {

            if (PatchProxy.proxy(new Object[]{window, view}, this, changeQuickRedirect, false, 30863, new Class[]{PopupWindow.class, View.class}, Void.TYPE).isSupported) {
                return;
            }

            window.dismiss();
            MainDialog.Builder builder = new MainDialog.Builder(context);

            builder.setTitleText("注意");
            builder.setContentText("不再提醒录音过慢吗");
            builder.setLeftButton(R.string.cancel, null);
            builder.setRightButton(2131823032, confirmView -> {
                // The preference is written only on the unpatched path, but the confirm tap is
                // tracked on both paths.
                if (!PatchProxy.proxy(new Object[]{confirmView}, this, changeQuickRedirect, false, 30864, new Class[]{View.class}, Void.TYPE).isSupported) {
                    FZPreferenceHelper.getInstance().setShowSlowTip(false);
                    this.binding.groupEdit.setVisibility(View.GONE);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(confirmView);
            });
            MainDialog dialog = builder.build();
            dialog.setCancelable(true);

            dialog.show();
        };

        tipView.findViewById(R.id.tvTitle).setOnClickListener(listener);
        // A new ColorDrawable has color 0, which gives the popup a transparent background.
        window.setBackgroundDrawable(new ColorDrawable());
        window.showAsDropDown(this.binding.ivShare);
    }

    @Override
    public boolean onLongClick(View view) {

        // Returns true so the long press is consumed and no click follows it. The only action is
        // the delete popup anchored to the pressed view.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30854, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            this.showDeletePopup(view);
            return true;
        }
    }

    /**
     * Strips non-letter characters from both ends, using Character.isLetter. For example
     * "\"Hello,\"" becomes "Hello" and "it's" stays whole. A string with no letters, including an
     * empty one, returns null.
     */
    private String extractWord(String string) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 30845, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String newStr = null;

            for (int i = 0; i < string.length(); ++i) {
                if (Character.isLetter(string.charAt(i))) {
                    newStr = string.substring(i);
                    break;
                }
            }

            if (newStr == null) {
                return null;
            } else {
                // newStr starts with a letter here, so this backward scan always finds one and the
                // cut is never empty.
                for (int i = newStr.length() - 1; i >= 0; --i) {
                    if (Character.isLetter(newStr.charAt(i))) {
                        newStr = newStr.substring(0, i + 1);
                        break;
                    }
                }

                return newStr;
            }
        }
    }

    /**
     * Shows a one-item popup above the long-pressed view. Tapping its delete text removes the
     * current recording through the ViewModel and rebinds this row.
     */
    private void showDeletePopup(View anchorView) {
        if (PatchProxy.proxy(new Object[]{anchorView}, this, changeQuickRedirect, false, 30822, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        PopupWindow popupWindow = new PopupWindow();
        PopDeleteDubBinding deleteDubBinding = PopDeleteDubBinding.inflate(LayoutInflater.from(context));

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(deleteDubBinding.getRoot());

        deleteDubBinding.deleteText.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{popupWindow, view}, this, changeQuickRedirect, false, 30873, new Class[]{PopupWindow.class, View.class}, Void.TYPE).isSupported) {
                return;
            }

            popupWindow.dismiss();
            viewModel.deleteCurrentRecord(srt);
            // Rebinding with the same Srt and its own index redraws every part that depended on
            // the deleted recording.
            bindSrt(srt, srt.getIndex());
        });

        // The offsets center the popup near the anchor's middle and lift it above the anchor. With
        // a 100 px anchor at density 3, y is -(100 + 135) = -235 from the anchor's bottom, which
        // places the popup 135 px above the anchor's top.
        int x = anchorView.getWidth() / 2 - FZUtils.dpToPx(context, 35);
        int y = -(anchorView.getHeight() + FZUtils.dpToPx(context, 45));
        popupWindow.showAsDropDown(anchorView, x, y);
    }

    private void updateTipVisibility() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30823, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // groupEdit shows only when the Srt is checked and the slow-tip preference is on.
        // isRecordPrepared clears checked before calling this, which hides it.
        binding.groupEdit.setVisibility(srt.isChecked() && FZPreferenceHelper.getInstance().isShowSlowTip() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reports a hit only when scrollSrtCn has reached its maximum height. The test uses inclusive
     * bounds in screen coordinates built from getLocationOnScreen and the measured size.
     */
    public boolean isTouchingSrtView(float x, float y) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{x, y}, this, changeQuickRedirect, false, 30825, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;

        } else {
            boolean touching = false;

            if (this.binding.scrollSrtCn.isAtMaxHeight()) {
                int[] outLocation = new int[2];

                this.binding.scrollSrtCn.getLocationOnScreen(outLocation);
                int scrollX = this.binding.scrollSrtCn.getMeasuredWidth();
                int scrollY = this.binding.scrollSrtCn.getMeasuredHeight();

                touching = x >= outLocation[0] && x <= scrollX + outLocation[0] && y >= outLocation[1] && y <= outLocation[1] + scrollY;
            }

            return touching;
        }
    }

    /**
     * The gate is groupRecord's visibility, which showExplain and showExplainEntry toggle, but the
     * bounds tested are those of scrollSrtEn.
     */
    public boolean isTouchingExplainView(float x, float y) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{x, y}, this, changeQuickRedirect, false, 30824, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {

            return (Boolean) result.result;

        } else {
            boolean touching = false;
            int visible = binding.groupRecord.getVisibility();

            if (visible == View.VISIBLE) {
                int[] outLocation = new int[2];

                this.binding.scrollSrtEn.getLocationOnScreen(outLocation);
                int scrollX = this.binding.scrollSrtEn.getMeasuredWidth();
                int scrollY = this.binding.scrollSrtEn.getMeasuredHeight();

                touching = x >= outLocation[0] && x <= scrollX + outLocation[0] && y >= outLocation[1] && y <= outLocation[1] + scrollY;
            }

            return touching;
        }
    }

    private void updateProgressBar() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30832, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The bar's range is the Srt's duration. While recording with an existing file, the
        // progress is the saved playCount, or a full bar when playCount is 0. For example,
        // duration 3000 with playCount 1200 shows 1200 of 3000. Every other case shows 0.
        int duration = this.srt.getDuration();

        binding.progressLoading.setMax(duration);
        int playCount;

        if (this.srt.isRecording()) {
            if (FZUtils.isFileExists(this.srt.getFilePath())) {
                playCount = this.srt.getPlayCount();
                if (playCount > 0) {
                    binding.progressLoading.setProgress(playCount);
                } else {
                    binding.progressLoading.setProgress(duration);
                }
            } else {
                binding.progressLoading.setProgress(0);
            }
        } else {
            binding.progressLoading.setProgress(0);
        }
    }

    private void updateDurationText() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30833, new Class[0], Void.TYPE).isSupported) {
            int duration = srt.getDuration();
            // Divides by 10, rounds, then divides by 100, which yields duration / 1000 to two
            // decimals. For example, 3456 becomes 345.6, then 346, then 3.46.
            float seconds = Math.round(duration * 1.0f / 10) / 100.0f;
            binding.tvTip.setText(context.getString(2131824005, seconds));
        }
    }

    private void updateExplain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The explanation frame is INVISIBLE rather than GONE when there is no explanation, so it
        // keeps its layout space. The praise and step-on selection states are refreshed on every
        // bind.
        if (this.srt.getExplain() != null) {
            this.binding.frameContainer.setVisibility(View.VISIBLE);
            if (this.srt.getExplain().isOpen()) {
                this.showExplain();
            } else {
                this.showExplainEntry();
            }

            this.binding.tvStart.setSelected(this.srt.getExplain().isPraise());
            this.binding.tvEnd.setSelected(this.srt.getExplain().isStepOn());
        } else {
            this.binding.frameContainer.setVisibility(View.INVISIBLE);
            this.binding.groupRecord.setVisibility(View.GONE);
        }

    }

    private void showExplain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30836, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Srt.Explain explain = this.srt.getExplain();

        // Marks the explanation open so that updateExplain on a later bind shows this expanded
        // form again. The seek bar starts from 0 until updatePlayProgress fills it.
        explain.setOpen(true);
        this.binding.seekProgress.setProgress(0);
        binding.tvTitle.setText(context.getString(2131824005, Float.valueOf(explain.getAudioLen())));
        binding.tvTime.setText(2131820865);
        binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.groupRecord.setVisibility(View.VISIBLE);
        ImageLoader loader = ImageLoader.getInstance();
        ImageView view = this.binding.ivLock;
        // Builds its own options instead of reusing the shared loaderOptions, so the avatar URL
        // does not leak into updateCooperation's image load.
        LoaderOptions loaderOptions = new CircleLoaderOptions();

        loaderOptions.setErrorResId(2131232557);
        loaderOptions.setPlaceholderResId(2131232557);
        loaderOptions.setUrl(explain.getAvatar());
        loader.load(view, loaderOptions);
        binding.tvExtra.setText(explain.getName());
        binding.tvTag.setText(explain.getInfo());
        // The explanation content is treated as HTML and shown with its markup applied.
        Spanned html = Html.fromHtml(explain.getContent());
        TextView textView = this.binding.tvIndex;

        textView.setText(html);
    }

    private void showExplainEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30835, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Srt.Explain explain = this.srt.getExplain();

        // Marks the explanation closed and collapses groupRecord. The entry label and its trailing
        // icon come from isShowTip, and isOverTime chooses between the two tip labels.
        explain.setOpen(false);
        this.binding.frameContainer.setVisibility(View.VISIBLE);
        if (explain.isShowTip()) {
            if (explain.isOverTime()) {
                binding.tvTime.setText(2131821203);
            } else {
                binding.tvTime.setText(2131821204);
            }

            this.binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232142, 0);
        } else {
            binding.tvTime.setText(2131821118);
            this.binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        this.binding.groupRecord.setVisibility(View.GONE);
    }



    private void updateCooperation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30840, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Cooperation lines get the audio path in tvStatus and one of two icon pairs, chosen by
        // whether getWordCount() is exactly 1. Hidden lines load getSourceUrl() into ivPrev
        // through the shared options. Any other line hides groupPlay.
        if (this.srt.isCooperation()) {
            this.binding.groupPlay.setVisibility(View.VISIBLE);
            this.binding.tvStatus.setText(this.srt.getAudioPath());
            if (this.srt.getWordCount() == 1) {
                this.binding.ivPrev.setImageResource(2131231971);
                this.binding.ivNext.setImageResource(2131232774);
            } else {
                this.binding.ivPrev.setImageResource(2131231972);
                this.binding.ivNext.setImageResource(2131232773);
            }
        } else if (this.srt.isHidden()) {
            this.binding.groupPlay.setVisibility(View.VISIBLE);
            this.binding.tvStatus.setText(this.srt.getAudioPath());
            ImageLoader loader = ImageLoader.getInstance();
            ImageView view = this.binding.ivPrev;
            LoaderOptions loaderOptions = this.loaderOptions;

            // Mutates the shared loaderOptions; the URL set here stays on the object until the
            // next hidden-line bind replaces it.
            loaderOptions.setUrl(this.srt.getSourceUrl());
            loader.load(view, loaderOptions);
        } else {
            this.binding.groupPlay.setVisibility(View.GONE);
        }

    }

    private void updateSlowButton() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30827, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The slow button keeps its space when hidden.
        binding.ivMore.setVisibility(this.srt.isRecording() ? View.VISIBLE : View.INVISIBLE);
        // The selected state of the slow button mirrors the Srt's slow flag on every bind.
        binding.ivMore.setSelected(this.srt.isSlow());
    }

    private void updateIndexText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The index is shown 1-based against srtCount. The 14 dp size span covers the text up to
        // the first "/", so in "3/20" only "3" is resized.
        String string = context.getString(2131823481, srt.getIndex() + 1, srtCount);
        SpannableString spannString = new SpannableString(string);
        int end = string.indexOf("/");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);

        spannString.setSpan(sizeSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.binding.tvDuration.setText(spannString);

    }

    private void updateFreeGradeTip() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30838, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The free-score hint can show only for a tested Srt whose score badge is visible and
        // which is not ready. It is hidden when the course cannot be graded, when the course has
        // free evaluation time, or when no free count is left.
        if (this.srt.isTested() && binding.tvHint.getVisibility() == View.VISIBLE && !srt.isReady()) {
            if (!this.viewModel.checkCourseCanGrade()) {
                this.binding.tvScore.setVisibility(View.GONE);

            } else if (this.viewModel.getCourse().free_eval_time > 0L) {
                this.binding.tvScore.setVisibility(View.GONE);

            } else if (FZPreferenceHelper.getInstance().getFreeDubCount(this.user.getStringUid()) > 0) {
                int id = -1;

                for (Srt zSrt : this.viewModel.srtList.getValue()) {
                    if (zSrt.getGradeResult() != null && zSrt.getGradeResult().getTotalScore() >= 0) {
                        if (zSrt.getIndex() > id) {
                            id = zSrt.getIndex();
                        }
                    }
                }

                if (id == this.srt.getIndex()) {
                    String desc = "剩余" + FZPreferenceHelper.getInstance().getFreeDubCount(this.user.getStringUid()) + "次免费评分";

                    this.binding.tvScore.setVisibility(View.VISIBLE);
                    this.binding.tvScore.setText(desc);
                } else {
                    this.binding.tvScore.setVisibility(View.GONE);
                }
            } else {
                this.binding.tvScore.setVisibility(View.GONE);
            }
        } else {
            this.binding.tvScore.setVisibility(View.GONE);
        }

    }

    private void updateGradeResult() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30837, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        GradeResult grade = this.srt.getGradeResult();

        // These three views are hidden first, so each branch below turns on only what it needs.
        this.binding.gradingView.setVisibility(View.GONE);
        this.binding.tvCount.setVisibility(View.GONE);
        this.binding.groupPlay.setVisibility(View.GONE);


        // A rated Srt shows either gradingView or tvCount, chosen by its looped flag, which a
        // tvCount click sets.
        if (this.srt.isRated()) {
            this.binding.tvHint.setVisibility(View.INVISIBLE);
            if (this.srt.isLooped()) {
                this.binding.gradingView.setVisibility(View.VISIBLE);
                this.binding.tvCount.setVisibility(View.GONE);
            } else {
                this.binding.tvCount.setVisibility(View.VISIBLE);
                this.binding.gradingView.setVisibility(View.GONE);
            }
        } else if (grade != null) {

            this.binding.ivDelete.setVisibility(View.GONE);
            this.binding.tvHint.setVisibility(View.VISIBLE);
            // The total score is clamped to 0..100 before display. A value of 120 is shown as 100
            // and -5 as 0.
            int score = grade.getTotalScore();

            if (score > 100) {
                score = 100;
            }

            if (score < 0) {
                score = 0;
            }

            this.binding.tvHint.setText(String.valueOf(score));
            this.binding.tvHint.setOnClickListener(null);

            // The bands are below 60, 60 to 70, 71 to 84, and 85 or above. Each band picks a text
            // color and one of two backgrounds, depending on isReady. Below 60 the number is
            // cleared, so only the background shows.
            if (score < 60) {
                this.binding.tvHint.setText("");
                this.binding.tvHint.setBackgroundResource(this.srt.isReady() ? 2131232627 :
                        2131232840);

            } else if (score <= 70) {
                this.binding.tvHint.setTextColor(ContextCompat.getColor(context, 2131099950));
                this.binding.tvHint.setBackgroundResource(this.srt.isReady() ? 2131232628 :
                        2131232841);

            } else if (score <= 84) {
                this.binding.tvHint.setTextColor(ContextCompat.getColor(context, 2131099951));
                this.binding.tvHint.setBackgroundResource(this.srt.isReady() ? 2131232629 :
                        2131232842);
            } else {
                this.binding.tvHint.setTextColor(ContextCompat.getColor(context, 2131099949));
                this.binding.tvHint.setBackgroundResource(this.srt.isReady() ? 2131232626 :
                        2131232839);
            }

            List<GradeResult.WordResult> resultList = grade.getWordResultList();

            if (resultList != null) {
                // This cast works because updateSrtText set tvNote's text with
                // BufferType.SPANNABLE. The spans added below land on that same text object.
                Spannable spannable = (Spannable) this.binding.tvNote.getText();
                int ready = 0;
                List<Srt.JapanSrt> jpSrtList = null;
                //日文标注
                if (this.srt.isReady()) {
                    DubViewModel viewModel = this.viewModel;

                    if (viewModel.checkBoolean(viewModel.isRoman)) {
                        jpSrtList = this.srt.getJapanSrts();
                    } else {
                        jpSrtList = this.srt.getOriginalJapanSrts();
                    }

                    // For ready lines, the Japanese labels are laid down first. isRoman chooses
                    // the romanized or the original label list.
                    if (!FZUtils.isEmpty(jpSrtList)) {
                        for (ready = 0; ready < jpSrtList.size(); ++ready) {
                            Srt.JapanSrt labelObj = jpSrtList.get(ready);

                            spannable.setSpan(new JapanSrtSpan(context, labelObj),
                                    labelObj.start, labelObj.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // Advancing start past each match makes repeated words map to successive
                // occurrences. In "to be or not to be", the second "to" is found after the first
                // match instead of at index 0.
                int start = 0;

                for (GradeResult.WordResult word : resultList) {
                    //关键字不为空
                    if (!TextUtils.isEmpty(word.getWord())) {
                        // The search ignores case, but the span length comes from the word's own
                        // length.
                        String transcript = binding.tvNote.getText().toString().toLowerCase();
                        String keyWord = word.getWord().toLowerCase();
                        int startIndex = transcript.indexOf(keyWord, start);
                        int endIndex = startIndex + word.getWord().length();
                        int colorResId = 0;

                        // Words scoring under 60 get one color, 80 or above another, and the range
                        // between gets a third.
                        if (word.getScore() < 60) {
                            colorResId = Color.parseColor("#FF554C");
                            // The error tip appears once across app runs, because the preference
                            // is set before it is shown. It appears only for a non-ready line.
                            // Marking the Srt muted keeps dismissErrorTip from hiding it during
                            // the same bind.
                            if (!FZPreferenceHelper.getInstance().isDubSrtErrorTip() && !srt.isReady()) {
                                FZPreferenceHelper.getInstance().setDubSrtErrorTip(true);
                                if (errorTip == null) {
                                    errorTip = new FZSrtErrorTipVH();
                                    errorTip.attachTo(binding.shadowLayout);
                                    errorTip.showAt(binding.tvNote, binding.scrollSrtCn, word.getWord());
                                    srt.setMuted(true);
                                }

                            }
                        } else {
                            if (word.getScore() >= 80) {
                                colorResId = Color.parseColor("#2ACF6F");
                            } else {
                                colorResId = Color.parseColor("#333333");
                            }
                        }

                        // A word that is not found (index -1), or whose range runs past the text,
                        // gets no span.
                        if (startIndex >= 0 && endIndex <= spannable.length()) {
                            if (this.srt.isReady()) {
                                DubViewModel viewModel = this.viewModel;
                                Srt.JapanSrt jpSrt = null;

                                // When a Japanese label starts exactly at the word's start, a
                                // colored JapanSrtSpan covers the label, and a plain color span
                                // covers any part of the word past the label's end.
                                if (viewModel.checkBoolean(viewModel.isRoman)) {
                                    jpSrtList = this.srt.getJapanSrts();
                                } else {
                                    jpSrtList = this.srt.getOriginalJapanSrts();
                                }

                                for (Srt.JapanSrt label : jpSrtList) {
                                    if (label.start == startIndex) {
                                        jpSrt = label;
                                        break;
                                    }
                                }

                                if (jpSrt != null) {
                                    JapanSrtSpan colorSpan = new JapanSrtSpan(context, jpSrt, colorResId, true);

                                    spannable.setSpan(colorSpan, startIndex, jpSrt.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    if (jpSrt.end != endIndex) {
                                        // When the label is longer than the word, endIndex is
                                        // raised to the label's end, which leaves the extra span
                                        // empty.
                                        endIndex = endIndex < jpSrt.end ? jpSrt.end : endIndex;
                                        ForegroundColorSpan foreSpan = new ForegroundColorSpan(colorResId);

                                        spannable.setSpan(foreSpan, jpSrt.end, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                } else {
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorResId);

                                    spannable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {

                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorResId);

                                spannable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        start = endIndex;
                    }
                }


                this.binding.tvNote.setText(spannable);
            }
        } else if (this.srt.isUnlocked()) {

            // An unlocked line shows the blank badge with the default backgrounds. ivDelete is
            // shown only when there is a transcript, no explanation and the line is not ready; in
            // that case getTranscript() is passed as the image source.
            if (FZUtils.isNullOrEmpty(this.srt.getTranscript()) || this.srt.getExplain() != null || this.srt.isReady()) {
                this.binding.ivDelete.setVisibility(View.GONE);
                this.binding.tvHint.setVisibility(View.VISIBLE);
                this.binding.tvHint.setText("");
                this.binding.tvHint.setBackgroundResource(this.srt.isReady() ? 2131232630 : 2131232843);
            } else {
                this.binding.ivDelete.setVisibility(View.VISIBLE);
                this.binding.tvHint.setVisibility(View.VISIBLE);
                this.binding.tvHint.setText("");
                this.binding.tvHint.setBackgroundResource(this.srt.isReady() ? 2131232630 : 2131232843);

                FZIImageLoader loader = FZImageLoadHelper.create();

                loader.setScaleType(1);
                loader.loadWithSize(context, this.binding.ivDelete, this.srt.getTranscript(), 2131100167, 2131100167);
            }
        } else {
            this.binding.ivDelete.setVisibility(View.GONE);
            this.binding.tvHint.setVisibility(View.GONE);
            this.updateCooperation();
        }

        // The free-score hint is computed only for lines without an explanation. Lines with an
        // explanation always hide it.
        if (this.srt.getExplain() == null) {
            this.updateFreeGradeTip();
        } else {
            this.binding.tvScore.setVisibility(View.GONE);
        }

    }

    private void updatePlayProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing the pending post before posting again keeps a single one-second update loop,
        // even when this is called from preparePlayer while a loop is already running.
        itemView.removeCallbacks(progressRunnable);
        int state = player.getPlaybackState();

        // The loop ends on its own once the player is idle or has ended. The position and duration
        // are cast to int for the SeekBar.
        if (state != Player.STATE_IDLE && state != Player.STATE_ENDED) {
            binding.seekProgress.setMax((int) player.getDuration());
            binding.seekProgress.setProgress((int) player.getCurrentPosition());
            itemView.postDelayed(progressRunnable, 1000);
        }
    }

    private void preparePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30856, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Builds a fresh progressive source from the explanation's audio URI for each call. The
        // package name serves as the user agent.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, context.getPackageName() + "");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(this.srt.getExplain().getAudio()));

        // In ExoPlayer 2, the two true arguments reset the position and the state, so playback
        // restarts from 0 even if the same audio was loaded before.
        this.player.prepare(mediaSource, true, true);
        this.player.setPlayWhenReady(true);
        this.updatePlayProgress();
    }

    private void showTipBriefly() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30828, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The finished flag is used once: it is cleared here, and the divider is shown for one
        // second, so a later rebind does not show it again.
        if (this.srt.isFinished()) {
            this.srt.setFinished(false);
            binding.divider.setVisibility(View.VISIBLE);
            binding.divider.postDelayed(() -> {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30872, new Class[0], Void.TYPE).isSupported) {
                    binding.divider.setVisibility(View.GONE);
                }
            }, 1000L);

        }

    }

    private void dismissErrorTip() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30826, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A muted Srt keeps its error tip. Any other Srt hides the tip and drops the reference, so
        // a new tip can be created on a later grade.
        if (!this.srt.isMuted()) {
            FZSrtErrorTipVH errorTipVH = this.errorTip;
            if (errorTipVH != null) {
                errorTipVH.hide();
            }

            this.errorTip = null;
        }
    }

    private void addWordSpans(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 30842, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        Spannable text = (Spannable) textView.getText();
        String string = textView.getText().toString().trim() + " ";
        Integer[] spaces = findSpaceIndices(string);
        int start = 0;
        // 10 is the newline character. A result of 0 or -1 falls back to the full length, so the
        // span range covers the whole text.
        int end = text.toString().indexOf(10);
        int i;

        if (end <= 0) {
            end = text.length();
        }

        int count = spaces.length;

        for (i = 0; i < count; ++i) {
            ClickableSpan span = createWordSpan();
            int space = spaces[i];
            // Clamping to end makes the last word before a newline stop there. For "Go now\nbye"
            // the spaces are at 2 and 10, so the spans are [0,2) and [3,6), and the loop then
            // breaks.
            int index = Math.min(space, end);

            // Skipping empty ranges means consecutive spaces produce no zero-length spans.
            if (start < index) {
                text.setSpan(span, start, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (index == end) {
                break;
            }

            start = index + 1;
        }
    }

    private Integer[] findSpaceIndices(String text) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 30844, new Class[]{String.class}, Integer[].class);
        if (result.isSupported) {
            return (Integer[]) result.result;
        } else {
            // Before scanning, the character made by decoding these two bytes as UTF-8 is replaced
            // with an ordinary space, so it also counts as a word break.
            byte[] bytes = new byte[]{-62, -96};
            try {
                text = text.replaceAll(new String(bytes, "UTF-8"), " ");
            } catch (UnsupportedEncodingException e) {
                Bugtags.sendException(e);
            }

            // Collects the index of every space (character 32) in ascending order. A string
            // without spaces returns an empty array.
            int index = text.indexOf(32);
            List<Integer> list = new ArrayList<>();

            while (index != -1) {
                list.add(index);
                index = text.indexOf(32, index + 1);
            }

            return list.toArray(new Integer[0]);
        }
    }

    private ClickableSpan createWordSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], SrtVH.this, changeQuickRedirect, false, 30843, new Class[0], ClickableSpan.class);
        if (result.isSupported) {
            return (ClickableSpan) result.result;
        } else {
            // Each call returns a new span, because one span object can only be set at one range.
            return new ClickableSpan() {
                @SensorsDataInstrumented
                public void onClick(View view) {

                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30878, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    TextView textView = (TextView) view;

                    // The word comes from the TextView's current selection range. It is trimmed
                    // with extractWord, and a toast is shown when nothing is left or the range is
                    // invalid.
                    if (textView.getSelectionStart() >= 0 && textView.getSelectionEnd() <= textView.length()) {
                        String selectedWord = textView.getText().subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString();
                        String cleanedWord = SrtVH.this.extractWord(selectedWord);
                        if ((TextUtils.isEmpty(cleanedWord))) {
                            ToastUtils.show(("没有找到相关单词"));
                        } else {
                            // The word goes to the listener only when nothing is recording and
                            // this row is selected; otherwise the tap does nothing beyond
                            // tracking.
                            if (!SrtVH.this.viewModel.checkBoolean(SrtVH.this.viewModel.isRecording) && SrtVH.this.srt.isSelected()) {
                                SrtVH.this.listener.onWordSelected(cleanedWord);

                            }
                        }
                    } else {
                        ToastUtils.show(("没有找到相关单词"));
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                public void updateDrawState(TextPaint ds) {
                    if (!PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 30879, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                        // Fixed text color and no underline, so the tappable words look like the
                        // rest of the line.
                        ds.setColor(Color.parseColor("#333333"));
                        ds.setUnderlineText(false);
                    }
                }
            };
        }
    }

    private void adjustTextWidth() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams params = this.binding.ivDelete.getLayoutParams();
        // The width is 58% of the screen width.
        params.width = (int) (FZUtils.getScreenWidth(context) * 0.58F);

        this.binding.ivDelete.setLayoutParams(params);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void setupListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.playImage.setOnLongClickListener(this);
        binding.ivVolume.setOnLongClickListener(this);
        // Implements press-and-hold recording on ivLoop. It returns false when this row is not the
        // current line or is not selected, so the gesture goes to other views. Otherwise it
        // returns true to receive the whole gesture.
        binding.ivLoop.setOnTouchListener((view, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 30865, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (!this.isCurrentSrt() || !this.srt.isSelected()) {
                return false;
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
                    srt.setSaved(false);
                    this.viewModel.startRecord();
                    this.binding.ivLoop.setPressed(true);
                    this.binding.ivShare.setVisibility(View.GONE);
                    this.binding.tvLabel.setVisibility(View.VISIBLE);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // The saved flag becomes true when the finger is lifted or the gesture is
                    // cancelled outside ivLoop. Recording stops in every case.
                    this.srt.setSaved(!isTouchingView(binding.ivLoop, event));
                    this.viewModel.stopRecord();
                    binding.ivLoop.setPressed(false);
                    binding.tvSrtEn.setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // While the finger moves, tvSrtEn is shown only when the finger is outside
                    // ivLoop, giving live feedback of where the release will land.
                    if (isTouchingView(binding.ivLoop, event)) {
                        binding.tvSrtEn.setVisibility(View.GONE);
                    } else {
                        binding.tvSrtEn.setVisibility(View.VISIBLE);
                    }
                }

                return true;
            }
        });
        //配音拖动条监听
        binding.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 30880, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    // Pauses while dragging so that the one-second progress loop's writes do not
                    // compete with the user's thumb.
                    player.setPlayWhenReady(false);
                }
            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 30881, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                    return;
                }

                // The bar's max is the player's duration, so its progress is used directly as the
                // seek position in milliseconds.
                player.seekTo(seekBar.getProgress());
                player.setPlayWhenReady(true);

                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        player.addListener(new Player.EventListener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                if (!PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 30882, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    if (SrtVH.this.srt != null) {
                        // isPlaying is cleared on every callback and set again only for
                        // STATE_READY.
                        SrtVH.this.isPlaying = false;
                        // At the end the audio is paused and rewound to 0, so the next tap plays
                        // from the start, and completion is reported once.
                        if (playbackState == Player.STATE_ENDED) {
                            SrtVH.this.player.setPlayWhenReady(false);
                            SrtVH.this.player.seekTo(0L);
                            if (!SrtVH.this.hasReportedCompletion) {
                                SrtVH.this.trackExplainComplete("" + SrtVH.this.viewModel.getCourse().id, SrtVH.this.viewModel.getCourse().title, SrtVH.this.srt.getIndex() + 1);
                                SrtVH.this.hasReportedCompletion = true;
                            }
                        } else if (playbackState == Player.STATE_READY) {
                            SrtVH.this.isPlaying = true;
                            SrtVH.this.binding.seekProgress.setEnabled(true);
                            SrtVH.this.hasReportedCompletion = false;
                        } else if (playbackState == Player.STATE_IDLE) {
                            SrtVH.this.binding.seekProgress.setEnabled(false);
                        }

                        // The ivCollect icon follows playWhenReady, not the playback state.
                        if (playWhenReady) {
                            SrtVH.this.setPauseIcon();
                        } else {
                            SrtVH.this.setPlayIcon();
                        }

                    }
                }
            }
        });
    }

    private void trackExplainComplete(String someId, String someTitle, int someSentence) {
        if (PatchProxy.proxy(new Object[]{someId, someTitle, someSentence}, this, changeQuickRedirect, false, 30860, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reports the explanation-playback completion under the shared dubbing_page_click event.
        Map<String, Object> params = new HashMap<>();

        params.put("course_id", someId);
        params.put("course_title", someTitle);
        params.put("sentence", someSentence);
        params.put("click_location", "配音讲解播放完成");
        FZSensorsTrack.trackEventMap("dubbing_page_click", params);
    }

    private void trackSentenceClick(String string, String string1, int n) {
        if (PatchProxy.proxy(new Object[]{string, string1, n}, this, changeQuickRedirect, false, 30859, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reports a tap on the explanation entry under the shared dubbing_page_click event.
        Map<String, Object> params = new HashMap<>();

        params.put("course_id", string);
        params.put("course_title", string1);
        params.put("sentence", n);
        params.put("click_location", "配音讲解");
        FZSensorsTrack.trackEventMap("dubbing_page_click", params);
    }

    private void showVipAd() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30853, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Uses ad slot 2 from VipAdHelper when it has one. Otherwise a blank FZAdvertBean carries
        // only a subtitle string. Confirming opens the VIP center, and the popup impression is
        // tracked right after show.
        String title = context.getString(2131824144);
        FZAdvertBean advertBean = VipAdHelper.getInstance().getAdvert(2);
        if (advertBean == null) {
            advertBean = new FZAdvertBean();
            advertBean.sub_title = context.getString(2131823078);
        }

        VipAdDialog dialog = new VipAdDialog(context, title, advertBean, new VipAdDialog.OpenVipCommonListener() {
            @Override
            public void onConfirm() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30883, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                VipCenterActivity.newJump(SrtVH.this.context, 1, "配音讲解").start();
            }

            @Override
            public void onCancel() {
            }
        }, "配音页", "配音讲解提醒");

        dialog.show();
        this.trackPopupImpression("配音页", "配音讲解提醒");
    }

    private void trackPopupImpression(String page, String popupName) {
        if (PatchProxy.proxy(new Object[]{page, popupName}, this, changeQuickRedirect, false, 30861, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any failure while building or sending the event is only printed, so showVipAd still
        // completes.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("event_type", "曝光");
            params.put("page", page);
            params.put("popup_type", "会员弹窗");
            params.put("popup_name", popupName);
            FZSensorsTrack.trackEventMap("app_popup_impression", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, edges included.
     */
    private boolean isTouchingView(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 30850, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            int[] location = new int[2];

            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            return event.getRawX() >= x && event.getRawX() <= x + view.getWidth()
                    && event.getRawY() >= y && event.getRawY() <= y + view.getHeight();
        }
    }

    private void setPlayIcon() {

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30852, new Class[0], Void.TYPE).isSupported) {
            binding.ivCollect.setImageResource(2131232113);
        }
    }

    private void setPauseIcon() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30851, new Class[0], Void.TYPE).isSupported) {
            binding.ivCollect.setImageResource(2131232112);
        }
    }

    /**
     * All observers are bound to lifecycleOwner. Every one except isRecording acts only for the
     * current line. isRecording stops this holder's timer whenever recording ends, whichever line
     * is current.
     */
    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel.isPlayingMyVoice.observe(lifecycleOwner, isMyVoice -> {
            if (!PatchProxy.proxy(new Object[]{isMyVoice}, this, changeQuickRedirect, false, 30870, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                if (this.isCurrentSrt()) {
                    this.updateButtonsState();
                }

            }
        });


        viewModel.isRecordPrepared.observe(lifecycleOwner, prepared -> {
            if (!PatchProxy.proxy(new Object[]{prepared}, this, changeQuickRedirect, false, 30869, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                if (this.isCurrentSrt()) {
                    // When recording is ready, the progress restarts from 0, the timer starts, and
                    // the buttons and tip are refreshed. updateButtonsState hides tvLabel at its
                    // end, so tvLabel ends hidden.
                    this.binding.tvLabel.setVisibility(prepared ? View.GONE : View.VISIBLE);
                    this.srt.setChecked(false);
                    this.binding.progressLoading.setProgress(0);
                    this.startProgressTimer();
                    this.updateButtonsState();
                    this.updateTipVisibility();
                }

            }
        });


        viewModel.isRecording.observe(lifecycleOwner, recording -> {
            if (!PatchProxy.proxy(new Object[]{recording}, this, changeQuickRedirect, false, 30868, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                if (!recording) {
                    this.stopProgressTimer();
                }

            }
        });


        viewModel.waveValue.observe(lifecycleOwner, value -> {
            if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30867, new Class[]{Float.class}, Void.TYPE).isSupported) {
                // The waveform follows the recorded amplitude only in DubMode.NEW;
                // updateButtonsState also makes the waveform visible only while recording.
                if (this.isCurrentSrt() && this.viewModel.dubMode.getValue() == DubMode.NEW) {
                    this.binding.waveform.setAmplitude(value);
                }

            }
        });

        viewModel.isPlayingOriginal.observe(lifecycleOwner, isOriginal -> {
            if (!PatchProxy.proxy(new Object[]{isOriginal}, this, changeQuickRedirect, false, 30866, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                if (this.isCurrentSrt()) {
                    // The speaker animation runs only for manually started original playback;
                    // auto-play stops it.
                    if (isOriginal && !this.viewModel.isAutoPlayOriginal()) {
                        CommonUtil.startAnimation(this.binding.ivSpeed);
                    } else {
                        CommonUtil.stopAnimation(this.binding.ivSpeed);
                    }

                }
            }
        });
    }

    private boolean isCurrentSrt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30848, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;

        } else {
            // Compares the ViewModel's current index with the bound Srt's index; an unbound holder
            // is never current.
            return this.srt != null && this.viewModel.getCurrentSrt() == this.srt.getIndex();
        }
    }

    private void updateButtonsState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isDubMode is true for every mode except NEW, and it swaps layoutTop and layoutBottom.
        boolean isDubMode = viewModel.dubMode.getValue() != DubMode.NEW;

        binding.layoutTop.setVisibility(isDubMode ? View.VISIBLE : View.GONE);
        binding.layoutBottom.setVisibility(isDubMode ? View.GONE : View.VISIBLE);

        // The scroll area is capped at the screen height minus 180 dp, or 240 dp in NEW mode. For
        // example, at density 3 on a 2000 px screen the cap is 1460 px, or 1280 px in NEW mode.
        binding.scrollSrtCn.setMaxHeight(screenHeight - FZUtils.dpToPx(context, (isDubMode ? 100 : 160) + 80));
        ViewGroup.LayoutParams params = binding.scrollSrtCn.getLayoutParams();

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.scrollSrtCn.setLayoutParams(params);


        int buttonVisibility = View.VISIBLE;
        // playImage is visible only when the Srt has a file and is recording, and the recording
        // branch below hides it again while the ViewModel is recording.
        if (!srt.hasFile() || !srt.isRecording()) {
            buttonVisibility = View.INVISIBLE;
        }
        binding.playImage.setVisibility(buttonVisibility);
        binding.playImage.setEnabled(srt.isSelected());
        binding.recordImage.setEnabled(srt.isSelected());
        binding.recordImage.setVisibility(srt.isRecording() ? View.VISIBLE : View.INVISIBLE);

        binding.ivLoop.setEnabled(srt.isRecording());
        // The play and volume icons switch to their active images while the user's own recording
        // is playing.
        if (viewModel.checkBoolean(viewModel.isPlayingMyVoice)) {
            binding.playImage.setImageResource(2131232116);
            binding.ivVolume.setImageResource(2131232117);

        } else {
            binding.playImage.setImageResource(2131232128);
            binding.ivVolume.setImageResource(2131232122);
        }


        // During recording, ivVolume is disabled and the waveform is shown. Otherwise ivVolume is
        // enabled only when a file exists, and the record button's pressed state is cleared.
        if (viewModel.checkBoolean(viewModel.isRecording)) {

            String voiceTip = "上滑取消";
            binding.tvName.setText(voiceTip);
            binding.waveform.setVisibility(View.VISIBLE);
            binding.ivVolume.setEnabled(false);
            binding.playImage.setVisibility(View.INVISIBLE);
        } else {
            String voiceTip = "按住录音";
            binding.tvName.setText(voiceTip);
            binding.waveform.setVisibility(View.INVISIBLE);
            binding.ivVolume.setEnabled(srt.hasFile());
            binding.ivLoop.setPressed(false);
        }

        binding.tvLabel.setVisibility(View.GONE);
    }

    private void startProgressTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30831, new Class[0], Void.TYPE).isSupported) {
            isProgressActive = true;
            // Each 20 ms tick adds 20 to the bar and caps it at max. The value is stored as
            // playCount so that updateProgressBar can restore it after a rebind. A max of 3000
            // fills after 150 ticks.
            progressDisposable = Flowable.interval(20L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (!PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 30871, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    boolean completed = false;
                    int next = binding.progressLoading.getProgress() + 20;

                    if (next >= binding.progressLoading.getMax()) {
                        completed = true;
                        next = binding.progressLoading.getMax();
                    }
                    binding.progressLoading.setProgress(next);
                    srt.setPlayCount(binding.progressLoading.getProgress());
                    // In RxJava, CompositeDisposable.remove also disposes, so removing the
                    // subscription here ends the timer.
                    if ( completed || !isProgressActive){
                        if(progressDisposable!=null){
                            viewModel.getCompositeDisposable().remove(progressDisposable);
                        }
                    }

                }

            });
            // Registering with the ViewModel's composite ties the timer's life to it and lets the
            // stop paths end it through remove.
            viewModel.getCompositeDisposable().add(progressDisposable);
        }
    }

    private void stopProgressTimer(){
        if(!PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,30830,new Class[0],Void.TYPE).isSupported){
            if(progressDisposable!=null){
                // Removing from the composite disposes the current subscription.
                viewModel.getCompositeDisposable().remove(progressDisposable);
            }
        }
    }

    private void updateSrtText() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30841, new Class[0], Void.TYPE).isSupported) {
            String formattedEnglish = DubbingSrt.getFormatEnglish(srt.getContent());
            // BufferType.SPANNABLE matters because addWordSpans and updateGradeResult cast
            // tvNote's text to Spannable and add spans to it in place.
            binding.tvNote.setText(formattedEnglish, TextView.BufferType.SPANNABLE);
            // The translation line is hidden, but keeps its space, when the title is empty or the
            // ViewModel says translations are hidden.
            if (FZUtils.isNullOrEmpty(srt.getTitle()) || viewModel.isHideTranslation.getValue()) {
                binding.tvError.setVisibility(View.INVISIBLE);
            } else {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(srt.getTitle());
            }

            // Lines that are not ready get tappable word spans. Ready lines instead get extra top
            // padding, wider line spacing, and Japanese label spans chosen by isRoman.
            if (!srt.isReady()) {
                addWordSpans(binding.tvNote);
                binding.tvNote.setMovementMethod(CustomMovementMethod.getInstance());
            } else {
                binding.tvNote.setPadding(0, FZUtils.dpToPx(context, 14), 0, 0);
                binding.tvNote.setLineSpacing(FZUtils.dpToPx(context, 24), 1);
                //日文标注
                SpannableString spannableString = new SpannableString(binding.tvNote.getText());
                List<Srt.JapanSrt> labels;
                if (viewModel.isRoman.getValue() != null && viewModel.isRoman.getValue()) {
                    labels = srt.getJapanSrts();
                } else {
                    labels = srt.getOriginalJapanSrts();
                }

                for (Srt.JapanSrt label : labels) {
                    spannableString.setSpan(new JapanSrtSpan(context, label),
                            label.start, label.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                binding.tvNote.setText(spannableString);
            }
        }
    }

    public void bindSrt(Srt srt,int position){
        if(PatchProxy.proxy(new Object[]{srt,new Integer(position)},this,changeQuickRedirect,false,30821,new Class[]{Srt.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The order matters. updateSrtText must lay down tvNote's text before updateGradeResult
        // colors it. updateGradeResult sets tvHint visibility before updateFreeGradeTip reads it.
        // dismissErrorTip runs after updateGradeResult, so a tip just created for a muted Srt
        // survives.
        this.srt=srt;
        this.binding.setSrt(srt);
        this.binding.setClickListener(this);
        // Unselected lines are drawn at half opacity, and onClick ignores their clicks.
        this.binding.layoutContent.setAlpha(srt.isSelected() ? 1.0F : 0.5F);
        this.binding.tvSrtEn.setVisibility(View.GONE);
        this.updateIndexText();
        this.updateCooperation();
        this.updateSrtText();
        this.updateGradeResult();
        this.updateProgressBar();
        this.updateDurationText();
        this.updateExplain();
        this.updateButtonsState();
        this.showTipBriefly();
        this.updateSlowButton();
        this.dismissErrorTip();
        this.updateTipVisibility();
    }

}
