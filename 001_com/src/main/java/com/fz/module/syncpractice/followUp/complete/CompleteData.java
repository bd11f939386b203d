package com.fz.module.syncpractice.followUp.complete;

import java.io.Serializable;

/**
 * What the follow-up complete page is opened with (SyncPracticeRouter.navigateFollowUpComplete);
 * it travels in the intent as Serializable.
 */
public class CompleteData implements Serializable {
}
