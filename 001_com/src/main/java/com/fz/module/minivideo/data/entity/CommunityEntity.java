/*
 * Bean with private fields and paired getters and setters describing a user's community standing:
 * level, score, next_score, counters such as chat, comment, report and group_add, the totals, and
 * a shop_url. The repository's getCommunityLevel call returns it wrapped in a Response. Accessors
 * keep the snake_case field names (getCommunity_level), so a rename of a field and its accessors
 * has to be done together.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class CommunityEntity implements IKeep {
    /**
     * Robust hot-patch hook, static and shared by all instances; no accessor in this class passes
     * it to PatchProxy, so every getter and setter always runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int chat;
    private int comment;
    private int community_level;
    private int community_score;
    private int group_add;
    private int next_score;
    private int report;
    private String shop_url;
    /**
     * Like the other int fields, total and total_expire default to 0 when never set, so a missing
     * value cannot be told apart from a real zero.
     */
    private int total;
    private int total_expire;

    public int getChat() {
        return chat;
    }

    public int getComment() {
        return comment;
    }

    public int getCommunity_level() {
        return community_level;
    }

    public int getCommunity_score() {
        return community_score;
    }

    public int getGroup_add() {
        return group_add;
    }

    public int getNext_score() {
        return next_score;
    }

    public int getReport() {
        return report;
    }

    public String getShop_url() {
        return shop_url;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_expire() {
        return total_expire;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCommunity_level(int community_level) {
        this.community_level = community_level;
    }

    public void setCommunity_score(int community_score) {
        this.community_score = community_score;
    }

    public void setGroup_add(int group_add) {
        this.group_add = group_add;
    }

    public void setNext_score(int next_score) {
        this.next_score = next_score;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_expire(int total_expire) {
        this.total_expire = total_expire;
    }
}
