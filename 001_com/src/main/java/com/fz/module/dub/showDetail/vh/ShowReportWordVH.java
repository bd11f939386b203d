/*
 * Shows one word from a report with two tappable views, each of which plays an audio URL from the
 * word through the player passed to the constructor. A tap while the player is playing anything
 * stops it instead of starting new audio, so one tap starts playback and the next tap stops it.
 */
package com.fz.module.dub.showDetail.vh;

import android.net.Uri;
import android.view.View;

import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemShowReportWordBinding;
import com.fz.module.dub.showDetail.bean.ShowReport;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ShowReportWordVH<D extends ShowReport.Word> extends BaseViewHolder implements View.OnClickListener {

    private ModuleDubItemShowReportWordBinding binding;
    private SimpleExoPlayer player;

    public ShowReportWordVH(SimpleExoPlayer player) {
        this.player = player;
    }

    /**
     * Builds a progressive source for the URL, replaces the player's previous source, and plays
     * from the start with position and state reset.
     */
    private void playUrl(String path) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(path));
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
    }

    @Override
    public void bindData(Object data, int position) {
        bindWord((D) data, position);
    }

    @Override
    public void initView(View itemView) {
        binding = ModuleDubItemShowReportWordBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_show_report_word;
    }

    @Override
    public void onClick(View v) {
        if (binding.iconView == v) {
            // The check is on the player rather than on this word, so when another row's audio is
            // playing, the tap only stops it.
            if (player.isPlaying()) {
                player.stop();
            } else {
                playUrl(binding.getWord().getPhonetic());
            }
        } else if (binding.flagView == v) {
            if (player.isPlaying()) {
                player.stop();
            } else {
                // The flag view plays the URL taken from the translation field, while the icon
                // plays the one from the phonetic field.
                playUrl(binding.getWord().getTranslation());
            }
        } else if (binding.titleText == v) {

        }
    }

    public void bindWord(D word, int position) {
        binding.setWord(word);
        binding.setClickListener(this);
    }
}
