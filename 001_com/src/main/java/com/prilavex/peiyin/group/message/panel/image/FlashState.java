package com.prilavex.peiyin.group.message.panel.image;

/**
 * FLASH_MODE_AUTO is not handled by configCamera and turns the back flash off.
 */
public enum FlashState {
	FLASH_MODE_TORCH,//常亮
	FLASH_MODE_OFF, //关闭
	FLASH_MODE_AUTO,//自动
}
