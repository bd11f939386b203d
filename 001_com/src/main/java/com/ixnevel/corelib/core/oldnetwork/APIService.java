package com.ixnevel.corelib.core.oldnetwork;

/**
 * Retrofit endpoints that RetrofitClient creates against its two base URLs. No caller uses an
 * endpoint of it yet.
 */
public interface APIService {
}
