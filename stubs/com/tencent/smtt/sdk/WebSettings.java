// Stand-in for the Tencent TBS (X5) SDK (see WebView.kt): the settings the app sets, passed to the
// system WebView's. The application cache and the geolocation database path are gone from the
// system WebView, so those setters only record what was asked.
package com.tencent.smtt.sdk;

public class WebSettings {
    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    private final android.webkit.WebSettings system;
    private PluginState pluginState = PluginState.ON_DEMAND;
    private boolean appCacheEnabled;
    private long appCacheMaxSize;
    private String geolocationDatabasePath;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public void setJavaScriptEnabled(boolean enabled) { system.setJavaScriptEnabled(enabled); }
    public boolean getJavaScriptEnabled() { return system.getJavaScriptEnabled(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) { system.setJavaScriptCanOpenWindowsAutomatically(enabled); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return system.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setAllowFileAccess(boolean allow) { system.setAllowFileAccess(allow); }
    public boolean getAllowFileAccess() { return system.getAllowFileAccess(); }
    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) { system.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name())); }
    public LayoutAlgorithm getLayoutAlgorithm() { return LayoutAlgorithm.valueOf(system.getLayoutAlgorithm().name()); }
    public void setSupportZoom(boolean support) { system.setSupportZoom(support); }
    public void setBuiltInZoomControls(boolean enabled) { system.setBuiltInZoomControls(enabled); }
    public boolean getBuiltInZoomControls() { return system.getBuiltInZoomControls(); }
    public void setDisplayZoomControls(boolean enabled) { system.setDisplayZoomControls(enabled); }
    public boolean getDisplayZoomControls() { return system.getDisplayZoomControls(); }
    public void setUseWideViewPort(boolean use) { system.setUseWideViewPort(use); }
    public boolean getUseWideViewPort() { return system.getUseWideViewPort(); }
    public void setLoadWithOverviewMode(boolean overview) { system.setLoadWithOverviewMode(overview); }
    public boolean getLoadWithOverviewMode() { return system.getLoadWithOverviewMode(); }
    public void setSupportMultipleWindows(boolean support) { system.setSupportMultipleWindows(support); }
    public void setAppCacheEnabled(boolean enabled) { appCacheEnabled = enabled; }
    public boolean getAppCacheEnabled() { return appCacheEnabled; }
    public void setAppCacheMaxSize(long size) { appCacheMaxSize = size; }
    public long getAppCacheMaxSize() { return appCacheMaxSize; }
    public void setDomStorageEnabled(boolean enabled) { system.setDomStorageEnabled(enabled); }
    public boolean getDomStorageEnabled() { return system.getDomStorageEnabled(); }
    public void setGeolocationEnabled(boolean enabled) { system.setGeolocationEnabled(enabled); }
    public void setGeolocationDatabasePath(String path) { geolocationDatabasePath = path; }
    /**
     * The plugin state is only recorded and read back by getPluginState, since the system WebView
     * takes no plugin state; TBS's WebSettings hands it on to its web core.
     */
    public void setPluginState(PluginState state) { pluginState = state; }
    public PluginState getPluginState() { return pluginState; }
    public void setCacheMode(int mode) { system.setCacheMode(mode); }
    public int getCacheMode() { return system.getCacheMode(); }
    public void setDefaultFontSize(int size) { system.setDefaultFontSize(size); }
    public int getDefaultFontSize() { return system.getDefaultFontSize(); }
    public void setDatabaseEnabled(boolean enabled) { system.setDatabaseEnabled(enabled); }
    public boolean getDatabaseEnabled() { return system.getDatabaseEnabled(); }
}
