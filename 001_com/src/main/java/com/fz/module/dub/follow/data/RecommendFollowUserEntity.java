/*
 * Holds the list of recommended users shown in the follow row, with one Entity per user carrying
 * an id, avatar, avatar frame, nickname and two flags. HomeFollowUserOutViewHolder hands the list
 * to a horizontal adapter, and HomeFollowUserViewHolder reads the flags on each bind. The followed
 * flag picks the button look and is set to true on a follow tap; the more flag turns a cell into a
 * "more" tile with no follow button.
 */
package com.fz.module.dub.follow.data;

import com.fz.module.dub.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class RecommendFollowUserEntity implements IKeep {
    /**
     * Starts as an empty list, so getEntities returns a non-null list until setEntities is given
     * null.
     */
    private List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public void setEntities(List<Entity> entities) {
        this.entities = entities;
    }

    public static class Entity {
        private String uid;
        private String avatar;
        private String avatarFrame;
        private String nickname;
        private boolean followed;
        /**
         * When true, HomeFollowUserViewHolder hides the follow button and shows a fixed label and
         * icon instead of this entry's nickname and avatar.
         */
        private boolean more = false;

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        public boolean isFollowed() {
            return followed;
        }

        public boolean isMore() {
            return more;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
