/*
 * Holds createBanner's fields all as strings, width and heigh included, so any number conversion
 * falls to whoever reads them.
 */
package com.peldario.plugin.adTT.bean;

/**
 * createBanner's parameters from Unity: {"id","location","width","heigh"}.
 */
public class BannerParams {
    private String id;
    private String location;
    private String width;
    private String heigh;

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getWidth() {
        return width;
    }

    public String getHeigh() {
        return heigh;
    }
}
