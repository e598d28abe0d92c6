/*
 * Re-declares View.OnClickListener's single method under a type of its own.
 */
package com.prilalia.corndiseases.listener;

import android.view.View;

public interface OnAPSClickListener extends View.OnClickListener{
    @Override
    void onClick(View view);
}
