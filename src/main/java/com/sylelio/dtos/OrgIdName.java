package com.sylelio.dtos;

/**
 * An organization's id and name.
 */
public class OrgIdName {
    private final String id;
    private final String name;

    public OrgIdName(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
