package com.hyphenate.easeim.common.repositories;

/** The repositories' base class; v6.http's repository uses none of its members. */
public class BaseEMRepository {
}
