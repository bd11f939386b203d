package com.velvalix.booksdk.event;

/**
 * Posted on the EventBus when a video screen closes, so the click-read page can go on.
 */
public class VideoEvent {
}
