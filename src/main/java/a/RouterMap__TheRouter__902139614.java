/*
 * Registers one camera page route through RouteRegistry.add and also keeps that route as a
 * one-entry JSON constant, with the same path, an empty action and an empty description.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import routing.RouteRegistry;

@Keep
public class RouterMap__TheRouter__902139614 {
    public static final String ROUTERMAP = "[{\"path\":\"WatermarkCameraAct\",\"className\":\"com.zhong360.phoenix.camera.act.WatermarkCameraAct\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    public static void addRoute() {
        // The only route in this class, and its path equals the simple class name.
        RouteRegistry.add(new RouteItem("WatermarkCameraAct", "com.nornelor.phoenix.camera.act.WatermarkCameraAct", "", ""));
    }

    public static final String TAG = "Created by devuser, and APT Version is 1.1.4-beta1.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-beta1";
}
