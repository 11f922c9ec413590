package ads;

/**
 * Receives a result as a string (used by the mediation layer to hand revenue JSON on).
 */
public interface ResultListener {
    void onResult(String result);
}
