/*
 * Empty marker event: its type alone is the message, and it carries no data.
 */
package com.fz.module.minivideo.data.eventbus;

public class MiniVideoUnlikeEvent {
}
