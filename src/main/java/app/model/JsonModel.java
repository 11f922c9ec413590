/*
 * Base for the model classes, giving each a toString that returns its JSON.
 */
package app.model;

import app.json.GsonProvider;

public class JsonModel {

    @Override
    public String toString() {
        return GsonProvider.GSON.toJson(this);
    }
}
