package com.fz.module.storage.remark;

/**
 * Storage of the remarks the user gave to other users; the app supplies the implementation.
 */
public interface IRemarkDao {
}
