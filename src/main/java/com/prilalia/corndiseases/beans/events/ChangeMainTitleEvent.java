package com.prilalia.corndiseases.beans.events;

/**
 * Asks the main screen to show this title.
 */
public class ChangeMainTitleEvent {

    private final String title;

    public ChangeMainTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
