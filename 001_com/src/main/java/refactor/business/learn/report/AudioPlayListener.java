package refactor.business.learn.report;

public interface AudioPlayListener {
    /**
     * startTime and endTime bound the segment to play; audioStopListener is told when playback
     * stops.
     */
    void play(String audioUrl, int startTime, int endTime, AudioStopListener audioStopListener);

    /**
     * Pauses the clip that is playing.
     */
    void pause();
}
