package com.prilalia.corndiseases.beans.events;

/**
 * Posted when a drawer entry is tapped; carries its label.
 */
public class DrawerItemClicked {

    private final String name;

    public DrawerItemClicked(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
