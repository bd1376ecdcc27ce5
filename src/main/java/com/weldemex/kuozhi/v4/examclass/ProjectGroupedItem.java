package com.weldemex.kuozhi.v4.examclass;

/**
 * One exam project of the project list (V6Api.getProjectCategory); the exam-type screens read it.
 */
public class ProjectGroupedItem {
}
