/*
 * Immutable value holding one listed app's display data, with every field set once in the
 * constructor. id is stored but has no getter, so only name, link, description and icon can be
 * read.
 */
package net.brirerel.laliga.model;

/**
 * One of the other apps: link is its package name, iconResId its drawable.
 */
public class AppItem {
    private final int id;
    private final String name;
    private final String link;
    private final String description;
    private final int iconResId;

    public AppItem(int id, String name, String link, String description, int iconResId) {
        this.id = id;
        this.name = name;
        this.link = link;
        this.description = description;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public int getIconResId() {
        return iconResId;
    }
}
