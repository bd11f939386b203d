package refactor.business.classTask.preview;

/**
 * One subtitle line of a previewed video, with its translation, the keyword to highlight and
 * whether it is the line being played.
 */
public class PreviewSrt {
    private boolean current;
    private String srt;
    private String translate;
    private String matchWord;
    private int startTime;
    private int endTime;

    public PreviewSrt(boolean current, String srt, String translate, String matchWord, int startTime, int endTime) {
        this.current = current;
        this.srt = srt;
        this.translate = translate;
        this.matchWord = matchWord;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setSelected(boolean selected) {
        this.current = selected;
    }

    public String getSrt() {
        return srt;
    }

    public String getTranslate() {
        return translate;
    }

    public String getMatchWord() {
        return matchWord;
    }

    public int getStartTime() {
        return startTime;
    }
}
