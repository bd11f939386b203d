package com.fz.module.minivideo.common.event;

/**
 * @desc: 分享到群聊成功
 */
public class EventShareGroupSuccess {
}
