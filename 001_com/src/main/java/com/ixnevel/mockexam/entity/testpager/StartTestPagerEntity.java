package com.ixnevel.mockexam.entity.testpager;

/**
 * Answer of /examination/task/start (MockExamService.startTask).
 * No caller reads a field of it yet.
 */
public class StartTestPagerEntity {
}
