package com.fz.ugc.event;

/**
 * Posted when a video and its files have been uploaded.
 */
public class UploadSuccessEvent {
}
