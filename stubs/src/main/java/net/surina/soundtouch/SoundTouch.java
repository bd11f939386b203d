// Stand-in for the SoundTouch JNI wrapper (net.surina.soundtouch.SoundTouch): changes an audio file's tempo.
// The native library is not here: processing fails with -1 and writes no output file, as the wrapper does on error.
package net.surina.soundtouch;

public class SoundTouch {
    private float tempo = 1f;

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    public int processFile(String inputFile, String outputFile) {
        return -1;
    }
}
