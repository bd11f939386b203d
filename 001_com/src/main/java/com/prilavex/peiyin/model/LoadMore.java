/*
 * Flags for a paged list having no more data or hitting an error, plus the text shown for the
 * first case.
 */
package com.prilavex.peiyin.model;

public class LoadMore
{
	public boolean isNoMore = false;//没有更多
	public boolean isError = false;//连接错误
	public String noMoreText;//没有更多文本
}
