package com.fz.module.customlearn.common.event;

/**
 * 巩固完成
 */

public class EventPracticeComplete {
}
