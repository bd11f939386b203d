/*
 * Carries one lesson's playable and exercise content as read-only data. The boolean checks and the
 * url list are computed from the stored strings on every call, and no method changes state.
 * Exercises nests each exercise's content, with Exam, ExamPick, Option, CardAnswer and CardList
 * below it. Every class in the tree implements Serializable, so the whole lesson can go through
 * Java serialization in one piece. None of them declares a serialVersionUID, so the default one
 * changes when fields change, and copies written earlier then fail to read.
 */
package com.fz.module.maincourse.lessonVideo;

import com.fz.module.maincourse.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A lesson of a main course: its video in up to three sharpnesses (normal, high, super), the
 * optional subtitle file, the pictures and the exercises shown during or after the video.
 */
public class LessonDetail implements IKeep, Serializable {
    /**
     * No field here has a setter or a constructor argument. The getters return the stored lists
     * themselves, so a caller that edits one edits the lesson.
     */
    private String id;
    private String title;
    private String video_normal;
    private String video_high;
    private String video_super;
    private String subtitle_file;
    private List<String> img_list;
    private List<Exercises> exercises;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImgList() {
        return img_list;
    }

    public List<Exercises> getExercises() {
        return exercises;
    }

    public String getSubtitleFile() {
        return subtitle_file;
    }

    /**
     * Null and an empty string both count as no subtitle, so callers can test this before using
     * getSubtitleFile.
     */
    public boolean isHaveSubtitleFile() {
        return subtitle_file != null && !subtitle_file.isEmpty();
    }

    /**
     * Uses the same null-or-empty test as the subtitle check. The high url has no such check here
     * and is reachable only through getVideoUrlList.
     */
    public boolean haveNormalVideo() {
        return video_normal != null && !video_normal.isEmpty();
    }

    public boolean haveSuperVideo() {
        return video_super != null && !video_super.isEmpty();
    }

    /** Urls by sharpness index: 0 normal, 1 high, 2 super. */
    public List<String> getVideoUrlList() {
        // Builds a new list of exactly three entries on every call, in the fixed order normal,
        // high, super, even when an url is null or empty. A position therefore always maps to the
        // same sharpness. For example, a lesson with only a super url yields [null, null, url],
        // and index 2 still picks it.
        List<String> urls = new ArrayList<>();
        urls.add(video_normal);
        urls.add(video_high);
        urls.add(video_super);
        return urls;
    }

    /** One exercise; exercise_type says which test it builds, grasp_type 1 word, 2 sentence, 3 phonetic. */
    public static class Exercises implements IKeep, Serializable {
        /**
         * Getters cover only part of the fields. video, subject_description, audio_desc and
         * record_duration are public and read directly, with no accessor in this class.
         */
        private String id;
        private int exercise_type;
        private int grasp_type;
        private int trigger_time;
        private String translate;
        private String content_analysis;
        private ExamPick exam_pick;
        public String content;
        public String audio;
        public String video;
        public String subject_description;
        public String audio_desc;
        public int record_duration;
        public Exam exam;

        public String getId() {
            return id;
        }

        public int getExercise_type() {
            return exercise_type;
        }

        public int getGraspType() {
            return grasp_type;
        }

        public int getTrigger_time() {
            return trigger_time;
        }

        public String getContent() {
            return content;
        }

        public String getTranslate() {
            return translate;
        }

        public String getContentAnalysis() {
            return content_analysis;
        }

        public String getAudio() {
            return audio;
        }

        public Exam getExam() {
            return exam;
        }

        public ExamPick getExam_pick() {
            return exam_pick;
        }

        /** Fill-in and card-matching content: subject with "_" blanks, answers, options, cards. */
        public static class Exam implements IKeep, Serializable {
            /**
             * The answer and option lists are returned as stored and stay null unless filled. The
             * card lists sit beside them as public fields.
             */
            private String subject;
            private String words;
            private List<String> answer;
            private List<String> options;
            public String description_pic;
            public List<CardAnswer> card_answer;
            public List<CardList> card_list;

            public String getSubject() {
                return subject;
            }

            public String getWords() {
                return words;
            }

            public List<String> getAnswer() {
                return answer;
            }

            public List<String> getOptions() {
                return options;
            }
        }

        /**
         * Picking variant of an exercise: a description text and picture, with a list of options
         * that each say whether they are right.
         */
        public static class ExamPick implements IKeep, Serializable {
            private String description;
            private String description_pic;
            private List<Option> options;

            public String getDescription() {
                return description;
            }

            public String getDescriptionPic() {
                return description_pic;
            }

            public List<Option> getOptions() {
                return options;
            }
        }

        public static class Option implements IKeep, Serializable {
            private String option;
            private int is_correct;

            public String getOption() {
                return option;
            }

            /**
             * Only a stored value of exactly 1 counts as correct. A 0, any other number, or the
             * int default 0 all read as false.
             */
            public boolean isCorrect() {
                return is_correct == 1;
            }
        }

        /**
         * CardAnswer and CardList each carry an int key, one beside a word and one beside a
         * picture. Neither holds a reference to the other, so the key value is the only thing they
         * share.
         */
        public static class CardAnswer implements IKeep, Serializable {
            public int key;
            public String card_word;
        }

        public static class CardList implements IKeep, Serializable {
            public int key;
            public String card_pic;
        }
    }
}
