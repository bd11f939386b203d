package com.fz.module.customlearn.common.event;

/**
 * 复习完成
 */
public class EventReviewComplete {
}
