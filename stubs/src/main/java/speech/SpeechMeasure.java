// Part of the stand-ins for the speech-grading engines (com.chivox, com.stkouyu, com.tencent.taisdk, com.xs): their
// graders run on the vendors' servers, which can't be had here. This measures what the engines were given instead: the
// recorded PCM (16-bit little-endian) is cut into 20 ms frames, a frame whose level is above the noise floor counts as
// voiced, and the reference text's words are laid over the voiced span. Each engine stand-in writes these figures in its
// own result form. A silent recording scores 0; a recording voiced over the time its words take scores high.
package speech;

import java.util.ArrayList;
import java.util.List;

public final class SpeechMeasure {
    /** Frame length in milliseconds. */
    private static final int FRAME_MS = 20;
    /** Mean absolute amplitude (of 32768) above which a frame counts as voiced: about -50 dBFS. */
    private static final double VOICED_LEVEL = 100;
    /** Time one word takes when spoken at an ordinary pace. */
    private static final int WORD_MS = 300;
    /** A silence inside the speech at least this long is a pause. */
    private static final int PAUSE_MS = 400;

    /** One word of the reference text, with the part of the recording laid over it (ms from the start). */
    public static final class Word {
        public final String text;
        public final int start;
        public final int end;
        public final int score;

        Word(String text, int start, int end, int score) {
            this.text = text;
            this.start = start;
            this.end = end;
            this.score = score;
        }
    }

    /** Length of the recording in ms. */
    public final int duration;
    /** Voiced time in ms. */
    public final int voiced;
    /** Share of the words' time that was voiced, 0-100. */
    public final int integrity;
    /** 100 less 20 for each pause inside the speech, 0 without speech, 0-100. */
    public final int fluency;
    /** Mean of the words' scores, 0-100. */
    public final int accuracy;
    /** 0.5 accuracy + 0.3 integrity + 0.2 fluency, 0-100. */
    public final int overall;
    /** Loudness of the voiced frames, 0-100. */
    public final int volume;
    public final List<Word> words;

    private SpeechMeasure(int duration, int voiced, int integrity, int fluency, int accuracy, int volume, List<Word> words) {
        this.duration = duration;
        this.voiced = voiced;
        this.integrity = integrity;
        this.fluency = fluency;
        this.accuracy = accuracy;
        this.overall = Math.round(0.5f * accuracy + 0.3f * integrity + 0.2f * fluency);
        this.volume = volume;
        this.words = words;
    }

    /** The words of a reference text: split at white space, punctuation around a word dropped. */
    public static List<String> words(String refText) {
        List<String> words = new ArrayList<>();
        if (refText != null) {
            for (String part : refText.trim().split("\\s+")) {
                String word = part.replaceAll("^[^\\p{L}\\p{N}']+|[^\\p{L}\\p{N}']+$", "");
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    /** Measures {@code length} bytes of 16-bit PCM at {@code sampleRate} Hz and {@code channels} channels against the text. */
    public static SpeechMeasure measure(byte[] pcm, int length, int sampleRate, int channels, String refText) {
        int frameBytes = Math.max(1, sampleRate * FRAME_MS / 1000) * 2 * channels;
        int frames = length / frameBytes;
        boolean[] voicedFrame = new boolean[frames];
        double levelSum = 0;
        int voicedCount = 0;
        for (int f = 0; f < frames; f++) {
            long sum = 0;
            int samples = 0;
            for (int i = f * frameBytes; i + 1 < (f + 1) * frameBytes; i += 2) {
                sum += Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
                samples++;
            }
            double level = samples == 0 ? 0 : (double) sum / samples;
            if (level > VOICED_LEVEL) {
                voicedFrame[f] = true;
                voicedCount++;
                levelSum += level;
            }
        }
        int first = -1;
        int last = -1;
        int pauses = 0;
        int silentRun = 0;
        for (int f = 0; f < frames; f++) {
            if (voicedFrame[f]) {
                if (first >= 0 && silentRun * FRAME_MS >= PAUSE_MS) {
                    pauses++;
                }
                if (first < 0) {
                    first = f;
                }
                last = f;
                silentRun = 0;
            } else {
                silentRun++;
            }
        }
        List<String> texts = words(refText);
        int expected = Math.max(1, texts.size()) * WORD_MS;
        int voicedMs = voicedCount * FRAME_MS;
        int integrity = Math.min(100, 100 * voicedMs / expected);
        int fluency = voicedCount == 0 ? 0 : Math.max(0, 100 - 20 * pauses);
        List<Word> words = new ArrayList<>();
        int scoreSum = 0;
        for (int w = 0; w < texts.size(); w++) {
            int score = 0;
            int start = 0;
            int end = 0;
            if (first >= 0) {
                int from = first + (last - first + 1) * w / texts.size();
                int to = first + (last - first + 1) * (w + 1) / texts.size();
                int voicedIn = 0;
                for (int f = from; f < to; f++) {
                    voicedIn += voicedFrame[f] ? 1 : 0;
                }
                // a word's share of the speech that is voiced, scaled down where its part is shorter than the word takes
                score = Math.min(100, to > from ? 100 * voicedIn / (to - from) * Math.min(WORD_MS, (to - from) * FRAME_MS) / WORD_MS : 0);
                start = from * FRAME_MS;
                end = to * FRAME_MS;
            }
            scoreSum += score;
            words.add(new Word(texts.get(w), start, end, score));
        }
        int accuracy = texts.isEmpty() ? (voicedCount > 0 ? integrity : 0) : scoreSum / texts.size();
        int volume = voicedCount == 0 ? 0 : (int) Math.min(100, 100 * Math.log10(levelSum / voicedCount) / Math.log10(32768));
        return new SpeechMeasure(frames * FRAME_MS, voicedMs, integrity, fluency, accuracy, volume, words);
    }

    /** Measures a WAV file (its header read for the format) or, where it has none, 16 kHz mono PCM. */
    public static SpeechMeasure measureFile(String path, String refText) {
        byte[] data;
        try {
            data = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        } catch (java.io.IOException | RuntimeException e) {
            data = new byte[0];
        }
        int sampleRate = 16000;
        int channels = 1;
        int offset = 0;
        if (data.length >= 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F') {
            channels = (data[22] & 0xff) | (data[23] & 0xff) << 8;
            sampleRate = (data[24] & 0xff) | (data[25] & 0xff) << 8 | (data[26] & 0xff) << 16 | (data[27] & 0xff) << 24;
            offset = 44;
        }
        byte[] pcm = new byte[data.length - offset];
        System.arraycopy(data, offset, pcm, 0, pcm.length);
        return measure(pcm, pcm.length, sampleRate > 0 ? sampleRate : 16000, channels > 0 ? channels : 1, refText);
    }
}
