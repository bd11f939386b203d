/*
 * Pairs a visitor count with a list of Visitor records. Nothing in this class ties num to the size
 * of lists.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.model.Visitor;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * @desc 访客 服务器返回的数据结构
 */
public class VisitorEntity implements Serializable,FZBean {

    public int num;
    public List<Visitor> lists;
}
