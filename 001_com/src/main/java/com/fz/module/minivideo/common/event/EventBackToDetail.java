/*
 * Empty class with no fields or methods; an instance carries nothing beyond its type.
 */
package com.fz.module.minivideo.common.event;

public class EventBackToDetail {
    // 返回详情
}
