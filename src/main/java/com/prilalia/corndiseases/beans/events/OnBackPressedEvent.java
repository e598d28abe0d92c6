/*
 * An empty class; its instances carry no data, only their type.
 */
package com.prilalia.corndiseases.beans.events;

public class OnBackPressedEvent {
}
