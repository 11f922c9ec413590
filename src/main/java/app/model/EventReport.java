/*
 * Describes a single reported event as a Gson model: event and type labels, an id, a name, an sdk
 * string and a revenue amount. Each field has its own getter and setter. The toString from
 * JsonModel gives the JSON form.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class EventReport extends JsonModel {
    @SerializedName("")
    private String event;
    @SerializedName("")
    private String id;
    @SerializedName("")
    private String name;
    /**
     * Stored as a double, so amounts are not exact decimals; when the JSON lacks the field it
     * stays at 0.0.
     */
    @SerializedName("")
    private double revenue;
    @SerializedName("")
    private String sdk;
    @SerializedName("")
    private String type;

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getEvent() {
        return event;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getSdk() {
        return sdk;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
