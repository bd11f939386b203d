/*
 * Holds one study-plan entry, whose type string selects which nested bean (album, audio, user
 * collect, main course or words) supplies its data. Most HomeTabCommonPlan getters switch on type
 * and read the matching bean, so type and that bean must be non-null before such a getter runs; a
 * type with no matching case yields null or 0. The static mapper wraps an entry in a
 * HomeTabCommonCompletedPlan view for finished plans, reusing several of these getters. Fetching
 * the entity through that view marks the shared entry completed.
 */
package refactor.business.plan.data;

import android.text.TextUtils;

import com.fz.module.common.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.business.plan.impl.HomeTabCommonCompletedPlan;
import refactor.business.plan.impl.HomeTabCommonPlan;

public class PlanIndexEntity implements IKeep, HomeTabCommonPlan, Serializable {
    /**
     * These values are compared against type in every switch and equals check below; being static
     * final literals lets them serve as case labels.
     */
    public static final String type_main_course = "main_course";//主线课程
    public static final String type_album = "album";//专辑
    public static final String type_words = "words";//背单词
    public static final String type_user_collect = "user_collect";//配音单
    public static final String type_audio = "audio";//音频

    public String id;
    public String type;
    public String uid;
    public String tag;
    public int total_finish_second;
    public String today_finish;
    public int today_finish_second;
    /**
     * Daily plan amount: getMediaState divides the remaining course count by it for album and user
     * collect, and for audio divides remaining seconds by it times 60; values below 1 are treated
     * as 1 there, and getNormalSubTitle1 shows it as minutes for audio.
     */
    public int num; // 计划数值
    public int finish_num;
    /**
     * Set to true only through the completed-plan wrappers' getPlanIndexEntity.
     */
    public boolean isCompleted;
    public boolean isHide;

    /**
     * Copied whole into the completed view's tags for album plans, so it must be non-null for that
     * type; finish_user_collect plays the same role for user collect plans.
     */
    public List<String> finish_album;
    public List<String> finish_user_collect;
    public AlbumBean album;
    public UserCollectBean user_collect;
    public MainCourseBean main_course;
    public AudioBean audio;
    public WordsBean words;
    public String tyid;

    /**
     * Any parse failure, including null, empty or non-numeric text, prints the stack trace and
     * returns 0, so an unreadable duration becomes 0 seconds.
     */
    private static int getInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds a read-only view of a finished plan that reads the entry's fields live rather than
     * copying them, so later changes to the entry show through the view.
     */
    public static HomeTabCommonCompletedPlan mapper(PlanIndexEntity planIndexEntity) {
        if (type_main_course.equals(planIndexEntity.type)) {
            // Main course plans get a fixed tag, no label and a zero max and progress, so no
            // progress data is shown for them.
            return new HomeTabCommonCompletedPlan() {

                @Override
                public String getCover() {
                    return planIndexEntity.main_course.main_course_pic;
                }

                @Override
                public List<String> getTags() {
                    List<String> tags = new ArrayList<>();
                    tags.add("今日主线课已完成");
                    return tags;
                }

                @Override
                public String getTitle() {
                    return planIndexEntity.main_course.main_course_title;
                }

                @Override
                public String getType() {
                    return planIndexEntity.type;
                }

                @Override
                public String getLabel() {
                    return null;
                }

                @Override
                public int getMax() {
                    return 0;
                }

                @Override
                public int getProgress() {
                    return 0;
                }

                @Override
                public PlanIndexEntity getPlanIndexEntity() {
                    // This mutates the shared entry itself, not the wrapper, and does so on every
                    // call.
                    planIndexEntity.isCompleted = true;
                    return planIndexEntity;
                }
            };
        }
        return new HomeTabCommonCompletedPlan() {

            @Override
            public String getCover() {
                // Words plans use words.image here, whereas getMediaCover would give
                // words.video_pic.
                if (type_words.equals(planIndexEntity.getType())) {
                    return planIndexEntity.words.image;
                }
                return planIndexEntity.getMediaCover();
            }

            @Override
            public List<String> getTags() {
                List<String> tags = new ArrayList<>();
                // Switching on a null type throws NullPointerException; main course never reaches
                // this switch, so the default case only covers types outside the constants.
                switch (planIndexEntity.type) {
                    case type_album:
                        tags.addAll(planIndexEntity.finish_album);
                        break;
                    case type_words:
                        tags.add(String.format("新词数%s词   复习词数%s词", planIndexEntity.words.learn_new_num, planIndexEntity.words.learn_review_num));
                        break;
                    case type_user_collect:
                        tags.addAll(planIndexEntity.finish_user_collect);
                        break;
                    case type_audio:
                        tags.add(planIndexEntity.audio.lesson_title);
                        break;
                    default:
                        tags.add("今日已学习");
                }
                return tags;
            }

            @Override
            public String getTitle() {
                // Words, album and user collect show the media title, audio shows the lesson
                // title, and anything else falls back to getNormalTitle.
                if (type_words.equals(planIndexEntity.type)
                        || type_album.equals(planIndexEntity.type)
                        || type_user_collect.equals(planIndexEntity.type)
                        ) {
                    return planIndexEntity.getMediaTitle();
                } else if (type_audio.equals(planIndexEntity.type)) {
                    return planIndexEntity.audio.lesson_title;
                } else {
                    return planIndexEntity.getNormalTitle();
                }
            }

            @Override
            public String getType() {
                return planIndexEntity.type;
            }

            @Override
            public String getLabel() {
                if (type_words.equals(planIndexEntity.getType())) {
                    // Learned and total word counts, e.g. 120 of 500 gives 已学:120/500词.
                    return String.format("已学:%s/%s词", planIndexEntity.words.learn_num, planIndexEntity.words.total_words_num);
                } else {
                    return planIndexEntity.getMediaState();
                }
            }

            @Override
            public int getMax() {
                return planIndexEntity.getMax();
            }

            @Override
            public int getProgress() {
                return planIndexEntity.getProgress();
            }

            @Override
            public PlanIndexEntity getPlanIndexEntity() {
                planIndexEntity.isCompleted = true;
                return planIndexEntity;
            }
        };
    }

    /**
     * Paired with getProgress as the upper bound of a progress display; types without a case,
     * including main course, give 0.
     */
    @Override
    public int getMax() {
        switch (type) {
            case type_album:
                return album.course_num;
            case type_audio:
                // Taking the larger value keeps progress (total_finish_second) from exceeding max
                // when listened seconds pass the recorded duration.
                return Math.max(total_finish_second, audio.audio_duration);
            case type_user_collect:
                return user_collect.course_num;
            case type_words:
                return words.total_words_num;
        }
        return 0;
    }

    @Override
    public String getMediaCover() {
        switch (type) {
            case type_album:
                return album.course_pic;
            case type_audio:
                // TextUtils.isEmpty is true for null or empty text, so audio_pic is used whenever
                // lesson_pic is absent.
                return TextUtils.isEmpty(audio.lesson_pic) ? audio.audio_pic : audio.lesson_pic;
            case type_user_collect:
                return user_collect.course_pic;
            case type_main_course:
                return main_course.main_course_pic;
            case type_words:
                return words.video_pic;
        }
        return null;
    }

    @Override
    public String getMediaCoverSmall() {
        switch (type) {
            case type_album:
                return album.album_pic;
            case type_audio:
                return audio.audio_pic;
            case type_user_collect:
                return user_collect.course_pic;
            case type_main_course:
                return main_course.main_course_pic;
            case type_words:
                return words.image;
        }
        return null;
    }

    @Override
    public String getMediaState() {
        // 剩余天数按每日计划量向上取整估算
        switch (type) {
            case type_album: {
                int max = album.course_num;
                int progress = album.learn_num;
                // Days left are rounded up: course_num 10, learn_num 4, num 4 gives ceil(6 / 4) =
                // 2, shown as 还剩2天学完; only exactly 0 counts as finished.
                int num = (int) Math.ceil(1.0D * (max - progress) / Math.max(1, this.num));
                if (num == 0) return "已学完";
                else return String.format("还剩%s天学完", num);
            }
            case type_audio: {
                // A non-positive duration reports the course as taken down before any estimate is
                // made.
                if (audio.audio_duration <= 0) return "课程已下架";
                int max = audio.audio_duration;
                int progress = total_finish_second;
                // Seconds left are divided by daily minutes times 60: duration 3000, finished 600,
                // num 20 gives ceil(2400 / 1200) = 2 days; overshooting the duration gives 0 or
                // less, which counts as finished.
                int num = (int) Math.ceil(1.0D * (max - progress) / (Math.max(1, this.num) * 60));
                if (num <= 0) return "已学完";
                else return String.format("还剩%s天学完", num);
            }
            case type_user_collect: {
                int max = user_collect.course_num;
                int progress = user_collect.learn_num;
                int num = (int) Math.ceil(1.0D * (max - progress) / Math.max(1, this.num));
                if (num == 0) return "已学完";
                else return String.format("还剩%s天学完", num);
            }
            case type_words: {
                int max = words.total_words_num;
                int progress = words.learn_num;
                // Words plans show no day estimate, only learned over total, and are finished only
                // when the two counts match exactly.
                if (progress == max) return "已学完";
                else return String.format("已学%s/%s词", progress, max);
            }
        }
        return null;
    }

    @Override
    public String getMediaTag() {
        switch (type) {
            case type_album:
                return "专辑";
            case type_audio:
                return "音频";
            case type_user_collect:
                return "配音单";
            case type_main_course:
                return "课程";
            case type_words:
                return "背单词";
        }
        return null;
    }

    @Override
    public String getMediaTitle() {
        switch (type) {
            case type_album:
                return album.album_title;
            case type_audio:
                return audio.audio_title;
            case type_user_collect:
                return user_collect.collect_title;
            case type_main_course:
                return main_course.main_course_title;
            case type_words:
                return words.title;
        }
        return null;
    }

    @Override
    public String getNormalSubTitle1() {
        switch (type) {
            case type_album:
                // course_words is a string inserted as is, not parsed.
                return String.format("%s词", album.course_words);
            case type_audio:
                return String.format("预计%s分钟", num);
            case type_user_collect:
                return String.format("%s词", user_collect.course_words);
            case type_words:
                return String.format("新词数%s/%s词", words.learn_new_num, words.day_num);
        }
        return null;
    }

    @Override
    public String getNormalSubTitle2() {
        switch (type) {
            case type_album:
                // Seconds are converted to minutes rounded up: 125 gives 2 + 1 = 3, 120 gives
                // exactly 2; an unparseable duration shows 0.
                return String.format("预计%s分钟", album.courseDurationInt() / 60 + (album.courseDurationInt() % 60 == 0 ? 0 : 1));
            case type_audio:
                // Integer division rounds today's seconds down, so 119 shows as 1 minute.
                return String.format("已学%s分钟", today_finish_second / 60);
            case type_user_collect:
                return String.format("预计%s分钟", user_collect.courseDurationInt() / 60 + (user_collect.courseDurationInt() % 60 == 0 ? 0 : 1));
            case type_words:
                return String.format("复习词数%s/%s词", words.learn_review_num, words.total_review_num);
        }
        return null;
    }

    @Override
    public String getNormalTitle() {
        switch (type) {
            case type_album:
                return album.course_title;
            case type_audio:
                return audio.lesson_title;
            case type_user_collect:
                return user_collect.course_title;
            case type_words:
                // Words still due today are remaining reviews plus remaining new words:
                // total_review_num 30, learn_review_num 10, day_num 20, learn_new_num 5 gives 20 +
                // 15 = 35.
                return String.format("今日待学:%s词", words.total_review_num - words.learn_review_num + words.day_num - words.learn_new_num);
            case type_main_course:
                return main_course.main_course_title;
        }
        return null;
    }

    @Override
    public int getProgress() {
        switch (type) {
            case type_album:
                return album.learn_num;
            case type_audio:
                return total_finish_second;
            case type_user_collect:
                return user_collect.learn_num;
            case type_words:
                // Once every word has been learned, progress switches to all_has_grasp, so the bar
                // measures mastered words instead of learned ones.
                return words.learn_num == words.total_words_num ? words.all_has_grasp : words.learn_num;
        }
        return 0;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isHide() {
        return isHide;
    }

    @Override
    public PlanIndexEntity getPlanIndexEntity() {
        return this;
    }

    @Override
    public String getVideoUrl() {
        switch (type) {
            case type_user_collect:
                return user_collect.course_video;
            case type_words:
                return words.video_url;
            case type_album:
                return album.course_video;
            default:
                return null;
        }
    }

    public static class AlbumBean implements IKeep {

        public String course_id;
        public String course_pic;
        public String course_title;
        public String album_title;
        public String album_pic;
        public int learn_num;
        public int course_num;
        public String course_words;
        public String course_duration;
        public String course_video;

        /**
         * Parsed on each call via getInt, so callers like getNormalSubTitle2 that call it twice
         * parse the string twice.
         */
        public int courseDurationInt() {
            return getInt(course_duration);
        }
    }

    public static class UserCollectBean implements IKeep {

        public String course_id;
        public String course_pic;
        public String course_title;
        public String collect_title;
        public int learn_num;
        public int course_num;
        public String course_words;
        public String course_duration;
        public String course_video;

        public int courseDurationInt() {
            return getInt(course_duration);
        }
    }

    public static class MainCourseBean implements IKeep {

        public boolean isHide;
        public String main_course_id;
        public String main_course_title;
        public String main_course_pic;
        public PlanIndexEntity planIndexEntity;
    }

    public static class AudioBean implements IKeep {

        public String lesson_id;
        public String lesson_title;
        public String audio_title;
        public String audio_pic;
        public int audio_duration;
        public String lesson_pic;
    }

    public static class WordsBean implements IKeep {

        public int total_words_num;
        public int surplus_days;
        public String title;
        public String dif_level;
        public int group_num;
        public int not_learn_num;
        public int is_finish;
        public int learn_num;
        public String user_review_exercise_type;
        public int day_num;
        public int all_has_learn;
        public int all_not_learn;
        public String video_url;
        public int learn_new_num;
        public String share_pic;
        public int total_review_num;
        public int study_seconds;
        public String image;
        public String share_en;
        public String share_cn;
        public int now_time;
        public int study_days;
        public int learn_review_num;
        public int day_plan_num;
        public int all_has_grasp;
        public String video_pic;
        public List<ReviewExerciseTypeBean> review_exercise_type;

        public static class ReviewExerciseTypeBean implements IKeep {

            public String type;
            public int value;
            public String title;
        }
    }
}
