/*
 * Models the task list response: the list of tasks, the score and expiring score, and three URLs.
 * Each nested task carries its own status record. Gson binds annotated fields by their
 * SerializedName keys and, under its default naming policy, the unannotated fields by their own
 * names. TaskStatusEntity turns its int codes into booleans and a level label, with getLevel first
 * offering the call to the patch proxy.
 */
package refactor.business.sign.main.data;

import com.fz.module.lightlesson.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.common.base.FZBean;

public class TaskNetEntity implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolves to the nested TaskEntity below, which shadows the package-level class of the same
     * name, so getTask and setTask work with the nested type.
     */
    @SerializedName("task")
    private List<TaskEntity> task;
    /**
     * score and expire_score arrive as strings, so any numeric use needs parsing.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("expire_score")
    private String expireScore;
    @SerializedName("detail_url")
    private String detailUrl;
    @SerializedName("bag_url")
    private String bagUrl;
    @SerializedName("shop_url")
    private String shopUrl;

    public String getBagUrl() {
        return bagUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getExpireScore() {
        return expireScore;
    }

    public String getScore() {
        return score;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public List<TaskEntity> getTask() {
        return task;
    }

    public void setBagUrl(String bagUrl) {
        this.bagUrl = bagUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setExpireScore(String expireScore) {
        this.expireScore = expireScore;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setTask(List<TaskEntity> task) {
        this.task = task;
    }

    /**
     * Implements IKeep from the lightlesson package, a different interface from the one the
     * package-level TaskEntity implements. Most fields are private and annotated, while
     * start_time, end_time and the reward fields are public and bound by name.
     */
    public static class TaskEntity implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("click_finish")//点击就完成，不需要服务器去判定
        private String clickFinish;

        @SerializedName("id")
        private String id;
        /**
         * Public and unannotated, so their JSON keys are the field names; they have no accessors.
         */
        public long start_time, end_time;
        @SerializedName("type")
        private String type;
        /**
         * A string here, whereas the package-level TaskEntity keeps an int score.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("medal_name")
        private String medalName;
        @SerializedName("medal_pic")
        private String medalPic;
        @SerializedName("task_status")
        private TaskStatusEntity taskStatus;
        @SerializedName("sort")
        private String sort;
        @SerializedName("title")
        private String title;
        @SerializedName("task_finish")
        private String taskFinish;//是否需要验证

        @SerializedName("task_jump")
        private String taskJump;//跳转标志   跳转地址: 1打开Uri，2跳转h2地址

        public String reward_pic;//奖励图片
        public String reward_desc;//奖励描述
        public int reward_num; //奖励个数
        /**
         * Stays 0 when nothing assigns it, which reads as not time-limited under the trailing
         * comment; no accessor turns it into a boolean.
         */
        public int is_time_limit;   //限时任务：1是，0否

        public String getClickFinish() {
            return clickFinish;
        }

        public String getId() {
            return id;
        }

        public String getMedalName() {
            return medalName;
        }

        public String getMedalPic() {
            return medalPic;
        }

        public String getScore() {
            return score;
        }

        public String getSort() {
            return sort;
        }

        public String getTaskFinish() {
            return taskFinish;
        }

        public String getTaskJump() {
            return taskJump;
        }

        public TaskStatusEntity getTaskStatus() {
            return taskStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setClickFinish(String clickFinish) {
            this.clickFinish = clickFinish;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTaskFinish(String taskFinish) {
            this.taskFinish = taskFinish;
        }

        public void setTaskJump(String taskJump) {
            this.taskJump = taskJump;
        }

        public void setTaskStatus(TaskStatusEntity taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Status details for one task. Every int code reads 0 until assigned, except group_add,
         * which starts at 1.
         */
        public static class TaskStatusEntity implements IKeep {

            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Initialised to 1, so it stays 1 unless a value is assigned; an explicit 0 overrides
             * it.
             */
            private int group_add = 1; //1可跳转 0不可跳转
            private int community_level; //社区等级
            private int community_score;//社群积分
            private int chat;
            private int comment;
            private int next_score;
            private int report;
            /**
             * Unannotated, so bound by its own name. It is read and written through getUrl and
             * setUrl rather than name-matching accessors.
             */
            private String detail_url;

            @SerializedName("shop_url")
            private String shopUrl;

            /**
             * The JSON key here is literally finishNum in camel case, unlike the snake_case keys
             * around it.
             */
            @SerializedName("finishNum")
            private int finishNum;

            @SerializedName("is_finish")
            private int isFinish;//是否完成
            @SerializedName("total")
            private int total;//总数
            @SerializedName("is_score")
            private int isScore;//标志字段

            private int total_expire;

            public int getFinishNum() {
                return finishNum;
            }

            public int getTotal() {
                return total;
            }


            /**
             * True only for 1; 0 or any other value gives false. No plain getter exposes the raw
             * int.
             */
            public boolean isScore() {
                return isScore == 1;

            }

            public int getReport() {
                return report;
            }

            public void setReport(int report) {
                this.report = report;
            }

            public int getChat() {
                return chat;
            }

            public void setChat(int chat) {
                this.chat = chat;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }


            public void setFinishNum(int finishNum) {
                this.finishNum = finishNum;
            }


            public void setTotal(int total) {
                this.total = total;
            }

            public int getTotal_expire() {
                return total_expire;
            }

            public void setTotal_expire(int total_expire) {
                this.total_expire = total_expire;
            }

            public void setIsScore(int isScore) {
                this.isScore = isScore;
            }

            /**
             * True only when isFinish is 1; the default 0 reads as unfinished.
             */
            public boolean isFinish() {
                return isFinish == 1;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            public int getNext_score() {
                return next_score;
            }

            public void setNext_score(int next_score) {
                this.next_score = next_score;
            }

            public int getCommunity_level() {
                return community_level;
            }

            public void setCommunity_level(int community_level) {
                this.community_level = community_level;
            }

            public int getCommunity_score() {
                return community_score;
            }

            public void setCommunity_score(int community_score) {
                this.community_score = community_score;
            }

            /**
             * Prefixes the community level with "LV": level 3 gives "LV3", and an unset level
             * gives "LV0".
             */
            public String getLevel() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45602, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return "LV" + getCommunity_level();
            }

            public String getUrl() {
                return detail_url;
            }

            public void setUrl(String url) {
                this.detail_url = url;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public void setShopUrl(String shopUrl) {
                this.shopUrl = shopUrl;
            }

            public int getGroup_add() {
                return group_add;
            }

            public void setGroup_add(int group_add) {
                this.group_add = group_add;
            }
        }
    }
}
