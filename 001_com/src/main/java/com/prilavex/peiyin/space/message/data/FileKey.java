/*
 * Holds a file's key string together with its hash value.
 */
package com.prilavex.peiyin.space.message.data;

public class FileKey{
	public String key;
	public String hash;
}
