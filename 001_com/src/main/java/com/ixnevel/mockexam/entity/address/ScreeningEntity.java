package com.ixnevel.mockexam.entity.address;

/**
 * Answer of /examination/pager/screening: the areas and school stages to filter by (MockExamService.getScreening).
 * No caller reads a field of it yet.
 */
public class ScreeningEntity {
}
