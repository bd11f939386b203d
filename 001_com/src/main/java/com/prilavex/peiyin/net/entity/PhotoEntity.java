/*
 * Holds a count, num, and a list of Photo items. Nothing in this class ties num to the size of
 * lists.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.model.Photo;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * @desc 照片结构实体数据
 */
public class PhotoEntity implements Serializable,FZBean {

    public int num;
    public List<Photo> lists;

}
