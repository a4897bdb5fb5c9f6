/*
 * Callback contract that receives the Application on creation and individual AppEvent instances.
 */
package ui.popup;

import android.app.Application;

import model.AppEvent;

public interface AppInitializer {

    void onAppCreate(Application app);

    void onEvent(AppEvent event);

}
