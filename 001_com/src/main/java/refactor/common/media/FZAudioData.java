package refactor.common.media;

/**
 * One chunk of PCM audio: the buffer and how many of its bytes are audio.
 */
public class FZAudioData {
    public byte[] data;
    public int size;
    /**
     * Loudness of the chunk in dB (10·log10 of the mean square of its 16-bit samples).
     */
    public double volume;

    public static FZAudioData obtain() {
        return new FZAudioData();
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
