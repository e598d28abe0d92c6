/*
 * Callback that reports a click by the item's position rather than by its view.
 */
package com.prilalia.corndiseases.listener;

public interface OnDiseaseClickListener {
    void onClick(int position);
}
