// Stand-in for com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection of ExoPlayer 2.0 (renamed
// AdaptiveTrackSelection since): its Factory is 2.14.2's AdaptiveTrackSelection.Factory, measuring with the
// bandwidth meter it was given.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.collect.ImmutableList;

public final class AdaptiveVideoTrackSelection {
    private AdaptiveVideoTrackSelection() {
    }

    public static final class Factory extends AdaptiveTrackSelection.Factory {
        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }

        /**
         * The player's bandwidth meter, which 2.14.2's AdaptiveTrackSelection.Factory would use,
         * is ignored in favour of the meter given to this factory, as in 2.0.
         */
        @Override
        protected AdaptiveTrackSelection createAdaptiveTrackSelection(TrackGroup group, int[] tracks, int type,
                BandwidthMeter playerBandwidthMeter, ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint> adaptationCheckpoints) {
            return super.createAdaptiveTrackSelection(group, tracks, type, bandwidthMeter, adaptationCheckpoints);
        }
    }
}
