package com.prilalia.corndiseases.beans.events;

/**
 * Posted by a saved row's delete area; carries the row's position.
 */
public class DeleteEvent {

    private final int position;

    public DeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
