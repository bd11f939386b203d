/*
 * A marker interface that adds nothing beyond Serializable.
 */
package com.sylanix.library;

import java.io.Serializable;

public interface LibrarySerializable extends Serializable {
}
