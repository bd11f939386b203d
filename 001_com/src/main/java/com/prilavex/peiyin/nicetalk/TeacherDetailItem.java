/*
 * Declares an empty class with no fields or methods.
 */
package com.prilavex.peiyin.nicetalk;

public class TeacherDetailItem {
}
