/*
 * Declares an empty interface, so implementing it adds no obligations.
 */
package com.fz.module.dub.data.source.remote;

public interface YouDaoApi {
}
