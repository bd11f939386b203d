package com.ixnevel.corelib.entity.baseinfo;

/**
 * One entry of /business/app/baseInfo (MockExamService.getAppBaseInfo).
 * No caller reads a field of it yet.
 */
public class SystemInfoEntity {
}
