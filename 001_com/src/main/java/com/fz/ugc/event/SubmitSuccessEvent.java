package com.fz.ugc.event;

/**
 * Posted when a work has been submitted; type tells where it came from (2: a small video).
 */
public class SubmitSuccessEvent {
    public int type;
}
