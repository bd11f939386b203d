/*
 * Callback type that AudioPlayListener.play receives as its last argument.
 */
package refactor.business.learn.report;

public interface AudioStopListener {
    void onAudioStopped();
}
