/*
 * A course found by subtitle search, read from the server. It holds the course id, title, picture,
 * a view count, assign_times, a duration and a Srt with the matching line and its neighbours. As
 * an IClassTask it reports its picture as the cover and fixed false for purchase and vip.
 * matchWord and isSelected are transient and are set on the client, not read from the response.
 */
package refactor.business.classTask.srtSearch;

import refactor.business.classTask.IClassTask;
import refactor.common.base.FZBean;

/**
 * A course found by searching its subtitles, with the matching line and the lines before and
 * after it.
 */
public class SrtSearchResult implements FZBean, IClassTask {
    private String id;
    private String title;
    private String pic;
    private int views;
    private int assign_times;
    /**
     * In seconds.
     */
    private int duration;
    /**
     * This is null if the response carries no srt object, so callers must check it before reading
     * its lines.
     */
    private Srt srt;

    /**
     * This holds the word the search matched, filled in through setMatchWord.
     */
    private transient String matchWord;
    private transient boolean isSelected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public String getCover() {
        // This returns the same field as getPic, so the cover and the picture never differ.
        return pic;
    }

    /**
     * A search hit carries no purchase or vip data, so it is added as a free, non-vip course.
     */
    @Override
    public boolean isNeedBuy() {
        return false;
    }

    @Override
    public boolean isVipCourse() {
        return false;
    }

    public int getViews() {
        return views;
    }

    public int getAssign_times() {
        return assign_times;
    }

    public int getDuration() {
        return duration;
    }

    public Srt getSrt() {
        return srt;
    }

    public String getMatchWord() {
        return matchWord;
    }

    public void setMatchWord(String matchWord) {
        this.matchWord = matchWord;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public static class Srt implements FZBean {
        /**
         * include is the line that matched. last and next are the lines just before and after it,
         * and any of the three can be null.
         */
        private Item include;
        private Item last;
        private Item next;

        public Item getInclude() {
            return include;
        }

        public Item getLast() {
            return last;
        }

        public Item getNext() {
            return next;
        }

        public static class Item implements FZBean {
            private String en;
            private String cn;

            public String getEn() {
                return en;
            }

            public String getCn() {
                return cn;
            }
        }
    }
}
