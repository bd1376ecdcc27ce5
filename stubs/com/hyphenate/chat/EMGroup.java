// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** A chat group: its id and name, its owner, admins and other members (chat user names). */
public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String owner;
    private final List<String> adminList;
    private final List<String> members;

    EMGroup(String groupId, String groupName, String owner, List<String> adminList, List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        this.adminList = new ArrayList<>(adminList);
        this.members = new ArrayList<>(members);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        return new ArrayList<>(adminList);
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
