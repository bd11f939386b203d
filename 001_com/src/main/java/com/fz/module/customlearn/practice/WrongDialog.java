/*
 * Bottom-anchored dialog that shows a WordInfo through data binding and offers two audio clips of
 * it, a close icon and a confirm text. onCreate inflates the binding and styles the window. Both
 * ExoPlayer instances are built only when the dialog is shown and released when it is dismissed,
 * so the toggle methods and the WrongDialog$1 and $2 listeners rely on show happening first.
 * Tapping iconThird or iconSecond toggles one player, and the matching listener animates that icon
 * while its player plays. Tapping textThird calls WrongListener.onConfirm and then dismisses.
 */
package com.fz.module.customlearn.practice;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnDialogWrongBinding;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WrongDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the player listener classes can reach the icons; null until onCreate
     * runs.
     */
    ModuleCustomlearnDialogWrongBinding binding;
    private final WordInfo wordInfo;
    private final WrongListener listener;

    /**
     * Plays getPrimaryAudio and drives the iconThird animation. Built in the show listener and
     * released in the dismiss listener.
     */
    private SimpleExoPlayer primaryPlayer;
    private SimpleExoPlayer secondaryPlayer;

    private Context context;

    /**
     * Called only from a textThird tap, before the dialog dismisses itself.
     */
    public interface WrongListener {
        void onConfirm();
    }

    public WrongDialog(Context context, WordInfo wordInfo, WrongListener listener) {
        super(context, R.style.lib_ui_BottomDialog);
        this.wordInfo = wordInfo;
        this.context = context;
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Robust hook: when patched, the click is still reported to analytics before the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3499, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (binding.iconFirst == view) {
            // Dismissing fires the dismiss listener, which releases both players.
            dismiss();
        } else if (binding.iconThird == view) {
            togglePrimaryPlayback();
        } else if (binding.iconSecond == view) {
            toggleSecondaryPlayback();
        } else if (binding.textThird == view) {
            // The callback runs while the dialog is still showing, and the dismiss comes right
            // after it.
            listener.onConfirm();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3498, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ModuleCustomlearnDialogWrongBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // getWindow can return null. Otherwise the dialog sits at the bottom at full width with
        // wrap-content height and uses the bottom-sheet animation.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.setClickListener(this);
        binding.setWordInfo(wordInfo);
        // Releases both players, so it assumes the show listener has already created them.
        setOnDismissListener(dialogInterface -> {
            if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 3504, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            primaryPlayer.release();
            secondaryPlayer.release();
        });

        // Players are created on each show rather than in the constructor, pairing with the
        // release on dismiss.
        setOnShowListener(dialog -> {
            if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 3503, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            primaryPlayer = new SimpleExoPlayer.Builder(context).build();
            secondaryPlayer = new SimpleExoPlayer.Builder(context).build();
            primaryPlayer.addListener(new WrongDialog$1(this));
            secondaryPlayer.addListener(new WrongDialog$2(this));
        });
    }

    /**
     * Needs onCreate to have run first, since binding is assigned only there.
     */
    public void setConfirmText(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3502, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        binding.textThird.setText(message);
    }

    /**
     * Does nothing when the primary audio URL is empty. If the player is playing, it pauses.
     * Otherwise it prepares the source only when no duration is known yet, because ExoPlayer
     * reports an unknown duration as a negative value. It then seeks to 0 and plays. Example: the
     * first tap prepares the source and plays, a second tap pauses, and a third tap sees a
     * positive duration, skips prepare and replays from the start.
     */
    private void togglePrimaryPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isEmpty(wordInfo.getPrimaryAudio())) {
            return;
        }
        if (primaryPlayer.isPlaying()) {
            primaryPlayer.setPlayWhenReady(false);
        } else {
            if (primaryPlayer.getDuration() <= 0) {
                // The data source uses the app's package name as its user agent.
                DataSource.Factory factory = new DefaultDataSourceFactory(getContext(), getContext().getPackageName() + "");
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(wordInfo.getPrimaryAudio()));
                primaryPlayer.prepare(mediaSource);
            }
            primaryPlayer.seekTo(0);
            primaryPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Same steps as togglePrimaryPlayback, applied to secondaryPlayer and getSecondaryAudio.
     */
    private void toggleSecondaryPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isEmpty(wordInfo.getSecondaryAudio())) {
            return;
        }
        if (secondaryPlayer.isPlaying()) {
            secondaryPlayer.setPlayWhenReady(false);
        } else {
            if (secondaryPlayer.getDuration() <= 0) {
                DataSource.Factory factory = new DefaultDataSourceFactory(getContext(), getContext().getPackageName() + "");
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(wordInfo.getSecondaryAudio()));
                secondaryPlayer.prepare(mediaSource);
            }
            secondaryPlayer.seekTo(0);
            secondaryPlayer.setPlayWhenReady(true);
        }
    }
}
