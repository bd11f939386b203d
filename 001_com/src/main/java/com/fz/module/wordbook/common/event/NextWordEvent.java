/*
 * Empty marker event; its type alone is the whole signal.
 */
package com.fz.module.wordbook.common.event;

public class NextWordEvent {
}
