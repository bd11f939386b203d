package refactor.business.audioPlay;

/**
 * Posted by the audio play service on every state change: the audio, its state (1 preparing,
 * 3 playing, 4 paused, 10 completed, 0 error), a message, and the position and duration in ms.
 */
public class FZAudionPlayEvent {
    public FZIAudio audio;
    public int state;
    public String message;
    public int position;
    public int duration;

    public FZAudionPlayEvent(FZIAudio audio, int state, String message, int position, int duration) {
        this.audio = audio;
        this.state = state;
        this.message = message;
        this.position = position;
        this.duration = duration;
    }
}
