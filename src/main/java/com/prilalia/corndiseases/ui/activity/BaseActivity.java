/*
 * Base activity that gives subclasses the application-wide dependency component held by App, which
 * MainActivity uses for injection.
 */
package com.prilalia.corndiseases.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.prilalia.corndiseases.App;
import com.prilalia.corndiseases.di.component.AppComponent;

public class BaseActivity extends AppCompatActivity {

    public AppComponent getAppComponent(){
        return App.getAppComponent();
    }
}
