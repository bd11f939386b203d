package com.fz.module.syncpractice.followUp;

import java.util.List;

/**
 * A batch of follow-up items handed to the view: the index of the first item, the total count,
 * the items, and whether the practice is a review (hasMore) rather than a lesson.
 */
public class FollowUpData<D extends FollowUpVH.FollowUp> {
    private int start;
    private int total;
    private List<D> followUps;
    private boolean hasMore;

    public FollowUpData(int start, int total, List<D> followUps, boolean hasMore) {
        this.start = start;
        this.total = total;
        this.followUps = followUps;
        this.hasMore = hasMore;
    }

    public int getStart() {
        return start;
    }

    public int getTotal() {
        return total;
    }

    public List<D> getFollowUps() {
        return followUps;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
