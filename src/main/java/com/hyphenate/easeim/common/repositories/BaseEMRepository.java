package com.hyphenate.easeim.common.repositories;

/** What the older screens' repositories share (nothing that the profile tab's requests use). */
public class BaseEMRepository {
}
