package com.ixnevel.mockexam.entity.testpager;

/**
 * Answer of /examination/task/publish (MockExamService.publishTask).
 * No caller reads a field of it yet.
 */
public class PublishEntity {
}
