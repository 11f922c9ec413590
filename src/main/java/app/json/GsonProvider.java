package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

// The shared Gson instance the JSON models print themselves with.
public class GsonProvider {
    public static final Gson GSON = new GsonBuilder().create();
}
