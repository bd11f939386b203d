package com.fz.lib.logger.log;

/**
 * Base of the pooled log records; the type tells the kind of record apart.
 */
public abstract class BusinessLog {

    public abstract int getType();

    public abstract void recycle();
}
