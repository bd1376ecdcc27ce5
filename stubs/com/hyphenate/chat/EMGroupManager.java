// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.chat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat groups this process knows, by id (see EMClient): from the start, the class groups that
 * the chat server holds (groups.json beside this class: name, owner, admins, members).
 */
public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager() {
        try (InputStream in = EMGroupManager.class.getResourceAsStream("groups.json")) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < all.length(); i++) {
                JSONObject g = all.getJSONObject(i);
                createGroup(g.getString("id"), g.getString("name"), g.getString("owner"),
                        names(g.getJSONArray("admins")), names(g.getJSONArray("members")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("the chat groups (groups.json) can't be read", e);
        }
    }

    private static List<String> names(JSONArray array) throws org.json.JSONException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.getString(i));
        }
        return names;
    }

    /** Puts a group as the chat server holds it (owner, admins and other members are chat user names). */
    public synchronized EMGroup createGroup(String groupId, String groupName, String owner, List<String> admins, List<String> members) {
        EMGroup group = new EMGroup(groupId, groupName, owner, admins, members);
        groups.put(groupId, group);
        return group;
    }

    /** The group, or null when there is none of this id. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** The groups the current user owns or belongs to. */
    public synchronized List<EMGroup> getAllGroups() {
        String user = EMClient.getInstance().getCurrentUser();
        List<EMGroup> mine = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (user != null && (user.equals(group.getOwner()) || group.getAdminList().contains(user) || group.getMembers().contains(user))) {
                mine.add(group);
            }
        }
        return mine;
    }
}
