// Replacement for AutoLayout's config (design-size scaling, not served; class name sic): the app only switches on
// "use the device size"; no AutoLayout views are used, so the flag has no other effect.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }
}
