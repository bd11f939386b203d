/*
 * Renders one normal lesson row: title, a star summary, an expandable area and up to five practice
 * parts, each shown only when the lesson holds that part. The row groups them into knowledge
 * strengthening, after-class practice and speaking. initView must run before bindLesson, because
 * binding writes into the cached views. onClick reports the tapped part, plus the lesson stored by
 * the latest bind, to the listener given at construction. The expanded flag is read from the
 * lesson on every bind; this holder only shows it and never changes it.
 */
package com.fz.module.syncpractice.unitPractice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.syncpractice.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class NormalLessonVH<D extends NormalLessonVH.Lesson> extends BaseViewHolder implements View.OnClickListener {
    /**
     * Receives every part click; it is not null-checked, so a null listener fails on the first
     * tap.
     */
    private NormalLessonListener listener;

    private TextView partTitleView;
    private TextView starView;
    private TextView wordFollowUpView;
    private TextView sentenceStrengthenView;
    private TextView dubPracticeView;
    private TextView baseTestView;
    private TextView upPracticeView;
    private ImageView arrowView;

    private ConstraintLayout expandLayout;
    private View knowledgeStrengthenLayout;
    private View afterClassPracticeLayout;
    private View speakPracticeLayout;

    /**
     * Lesson from the latest bind; onClick dereferences it, so a tap before any bind would throw.
     */
    private D lesson;

    public NormalLessonVH(NormalLessonListener listener) {
        this.listener = listener;
    }

    // Layout resource of this item
    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_normal_lesson;
    }

    // Looks up the item's views
    @Override
    public void initView(View view) {
        partTitleView = view.findViewById(R.id.tv_part_title);
        starView = view.findViewById(R.id.tv_star);
        arrowView = view.findViewById(R.id.img_arrow);
        wordFollowUpView = view.findViewById(R.id.tv_word_follow_up);
        sentenceStrengthenView = view.findViewById(R.id.tv_sentence_strengthen);
        baseTestView = view.findViewById(R.id.tv_base_test);
        upPracticeView = view.findViewById(R.id.tv_up_practice);
        dubPracticeView = view.findViewById(R.id.tv_dub_practice);

        expandLayout = view.findViewById(R.id.layout_expand);
        knowledgeStrengthenLayout = view.findViewById(R.id.layout_knowledge_strengthen);
        afterClassPracticeLayout = view.findViewById(R.id.layout_after_class_practice);
        speakPracticeLayout = view.findViewById(R.id.layout_speak_practice);

        // Only the five part views get click handling; the title, star and arrow views get no
        // listener in this holder.
        wordFollowUpView.setOnClickListener(this);
        sentenceStrengthenView.setOnClickListener(this);
        baseTestView.setOnClickListener(this);
        upPracticeView.setOnClickListener(this);
        dubPracticeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the cached references. Parts that are null were
        // hidden by updatePart, and GONE views receive no taps, so the part passed on is the one
        // that was bound.
        if (wordFollowUpView == view) {
            listener.onWordFollowUpClick(lesson.getWordFollowUp(), lesson);
        } else if (sentenceStrengthenView == view) {
            listener.onSentenceStrengthenClick(lesson.getSentenceStrengthen(), lesson);
        } else if (baseTestView == view) {
            listener.onBasePracticeClick(lesson.getBasePractice(), lesson);
        } else if (upPracticeView == view) {
            listener.onUpPracticeClick(lesson.getUpPractice(), lesson);
        } else if (dubPracticeView == view) {
            listener.onDubPracticeClick(lesson.getDubPractice(), lesson);
        }
    }

    // Binds the adapter item at the given position
    @Override
    public void bindData(Object o, int i) {
        // Unchecked cast: an item that is not a D fails with ClassCastException when bindLesson is
        // reached.
        bindLesson((D) o, i);
    }

    public void bindLesson(D lesson, int position) {
        this.lesson = lesson;

        partTitleView.setText(lesson.getTitle());
        // The format string takes the two counts in order, e.g. starCount 3 and totalStars 5 fill
        // its first and second arguments; the star string handed to BaseLesson is not used here.
        starView.setText(context.getString(R.string.module_sync_practice_unit_lesson_star, lesson.getStarCount(), lesson.getTotalStars()));

        // Both the area's visibility and the arrow image follow the same flag, so they always
        // agree: expanded shows the area with the up arrow.
        expandLayout.setVisibility(lesson.isExpanded() ? View.VISIBLE : View.GONE);
        arrowView.setImageResource(lesson.isExpanded() ? R.drawable.ic_sync_practice_arrow_up : R.drawable.ic_sync_practice_arrow_down);

        // A group hides only when both of its parts are null. With a word follow-up but no
        // sentence strengthen, the group stays visible and updatePart hides just the sentence
        // view.
        knowledgeStrengthenLayout.setVisibility(lesson.getWordFollowUp() == null && lesson.getSentenceStrengthen() == null
                ? View.GONE
                : View.VISIBLE);
        afterClassPracticeLayout.setVisibility(lesson.getBasePractice() == null && lesson.getUpPractice() == null
                ? View.GONE
                : View.VISIBLE);
        speakPracticeLayout.setVisibility(lesson.getDubPractice() == null
                ? View.GONE
                : View.VISIBLE);

        // Every part view is written on each bind, so a reused holder loses the visibility and
        // selection left over from the previous lesson.
        updatePart(lesson.getWordFollowUp(), wordFollowUpView);
        updatePart(lesson.getSentenceStrengthen(), sentenceStrengthenView);
        updatePart(lesson.getBasePractice(), baseTestView);
        updatePart(lesson.getUpPractice(), upPracticeView);
        updatePart(lesson.getDubPractice(), dubPracticeView);
    }

    /**
     * A present part makes its view visible and copies its selected flag into the view's selected
     * state. A null part hides the view and leaves its selected state as it was.
     */
    private void updatePart(Part part, TextView textView) {
        if (part != null) {
            textView.setSelected(part.isSelected());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Lesson data for this row: star counts for the summary text and five optional parts, each
     * left null unless its setter is called.
     */
    public static class Lesson extends BaseLesson {
        private int starCount;
        private int totalStars;
        private Part.WordFollowUp wordFollowUp;
        private Part.SentenceStrengthen sentenceStrengthen;
        private Part.BasePractice basePractice;
        private Part.UpPractice upPractice;
        private Part.DubPractice dubPractice;

        /**
         * The star string goes to the base class, while starCount and totalStars are kept
         * separately for the formatted summary.
         */
        public Lesson(String title, String star, int starCount, int totalStars) {
            super(title, star);
            this.starCount = starCount;
            this.totalStars = totalStars;
        }

        public void setWordFollowUp(Part.WordFollowUp wordFollowUp) {
            this.wordFollowUp = wordFollowUp;
        }

        public void setSentenceStrengthen(Part.SentenceStrengthen sentenceStrengthen) {
            this.sentenceStrengthen = sentenceStrengthen;
        }

        public void setBasePractice(Part.BasePractice basePractice) {
            this.basePractice = basePractice;
        }

        public void setUpPractice(Part.UpPractice upPractice) {
            this.upPractice = upPractice;
        }

        public void setDubPractice(Part.DubPractice dubPractice) {
            this.dubPractice = dubPractice;
        }

        public int getStarCount() {
            return starCount;
        }

        public int getTotalStars() {
            return totalStars;
        }

        public Part.WordFollowUp getWordFollowUp() {
            return wordFollowUp;
        }

        public Part.SentenceStrengthen getSentenceStrengthen() {
            return sentenceStrengthen;
        }

        public Part.BasePractice getBasePractice() {
            return basePractice;
        }

        public Part.UpPractice getUpPractice() {
            return upPractice;
        }

        public Part.DubPractice getDubPractice() {
            return dubPractice;
        }
    }

    /**
     * One practice entry: an id and a selected flag. The nested subclasses add no state of their
     * own, except DubPractice; they let each listener method take its own part type.
     */
    public static class Part {
        private String id;
        private boolean selected;

        public Part(String id, boolean selected) {
            this.id = id;
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public boolean isSelected() {
            return selected;
        }

        public static class WordFollowUp extends Part {
            /**
             * The constructor parameter named text is stored as the part's id, and the same holds
             * for every subclass below.
             */
            public WordFollowUp(String text, boolean selected) {
                super(text, selected);
            }
        }
        public static class SentenceStrengthen extends Part {
            public SentenceStrengthen(String text, boolean selected) {
                super(text, selected);
            }
        }
        public static class BasePractice extends Part {
            public BasePractice(String text, boolean selected) {
                super(text, selected);
            }
        }
        public static class UpPractice extends Part {
            public UpPractice(String text, boolean selected) {
                super(text, selected);
            }
        }
        public static class DubPractice extends Part {
            /**
             * Only the dub practice part carries an audio URL alongside id and selection.
             */
            private String audioUrl;
            public DubPractice(String text, boolean selected, String audioUrl) {
                super(text, selected);
                this.audioUrl = audioUrl;
            }

            public String getAudioUrl() {
                return audioUrl;
            }
        }
    }

    /**
     * One callback per part type, each also given the whole lesson so the receiver can see the
     * rest of its data.
     */
    public interface NormalLessonListener {
        void onWordFollowUpClick(Part.WordFollowUp wordFollowUp, Lesson lesson);
        void onSentenceStrengthenClick(Part.SentenceStrengthen sentenceStrengthen, Lesson lesson);
        void onBasePracticeClick(Part.BasePractice basePractice, Lesson lesson);
        void onUpPracticeClick(Part.UpPractice upPractice, Lesson lesson);
        void onDubPracticeClick(Part.DubPractice dubPractice, Lesson lesson);
    }
}
