package events;

import org.json.JSONObject;

// An ad revenue event (Analytics.logAd / logAdFull): where the ad came from and what it earned.
public class AdEvent implements Callback {
    private final String channel;
    private final String unit;
    private final String taskId;
    private final String platform;
    private final String id;
    private final double value;
    private final String country;
    private final String catalog;
    private final String campaign;
    private final String account;
    private final String groups;
    private final String names;

    public AdEvent(String channel, String unit, String taskId, String platform, String id, double value,
                   String country, String catalog, String campaign, String account) {
        this(channel, unit, taskId, platform, id, value, country, catalog, campaign, account, null, null);
    }

    public AdEvent(String channel, String unit, String taskId, String platform, String id, double value,
                   String country, String catalog, String campaign, String account, String groups, String names) {
        this.channel = channel;
        this.unit = unit;
        this.taskId = taskId;
        this.platform = platform;
        this.id = id;
        this.value = value;
        this.country = country;
        this.catalog = catalog;
        this.campaign = campaign;
        this.account = account;
        this.groups = groups;
        this.names = names;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("channel", channel);
            json.put("unit", unit);
            json.put("task_id", taskId);
            json.put("platform", platform);
            json.put("id", id);
            json.put("value", value);
            json.put("country", country);
            json.put("catalog", catalog);
            json.put("campaign", campaign);
            json.put("account", account);
            json.put("groups", groups);
            json.put("names", names);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
