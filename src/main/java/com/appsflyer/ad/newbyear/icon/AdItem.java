/*
 * Mutable record of one ad's fields, which AdManager.loadFromJson fills and overwrites in place.
 */
package com.appsflyer.ad.newbyear.icon;

public class AdItem {
    public String id;
    public String title;
    public String subtitle;
    public String type;
    public String actionType;
    public String url = "";
    public String extraInfo;
    public long startTime;
    public long duration;
    public int index;
}
