/*
 * Names four log levels as enum constants.
 */
package com.welvonor.publicutils.log.task;

public enum LOG_LEVEL {
    DEBUG, ERROR, WARRING, VERBOSE;
}
