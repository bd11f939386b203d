package com.fz.module.learn.common.event;

/**
 * Posted when the user has signed in, so the learn home reloads for that user.
 */
public class EventLoginSuccess {
}
