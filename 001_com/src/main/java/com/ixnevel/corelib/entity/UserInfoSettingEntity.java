package com.ixnevel.corelib.entity;

/**
 * Answer of /student/info/getinfo (MockExamService.getUserInfoSetting).
 * No caller reads a field of it yet.
 */
public class UserInfoSettingEntity {
}
