package com.weldemex.kuozhi.v4.examclass;

/** A row of the project list, named by v6.http's repository for another part's screens; no member is read there. */
public class ProjectGroupedItem {
}
