package com.prilavex.peiyin.Room.Dub.ctrl;

/**
 * Empty class with no fields or methods.
 */
public class DubbingCtrl {
}
