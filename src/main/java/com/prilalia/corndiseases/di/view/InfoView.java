/*
 * A screen that shows loaded content text or an error message.
 */
package com.prilalia.corndiseases.di.view;

public interface InfoView {
    void setContent(String content);

    void showErrorMessage(String message);
}
