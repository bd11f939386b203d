package com.ixnevel.mockexam.entity.answer;

/**
 * Answer of /examination/pager/summary and /examination/pager/transcript (MockExamService).
 * No caller reads a field of it yet.
 */
public class AnswerHomeEntity {
}
