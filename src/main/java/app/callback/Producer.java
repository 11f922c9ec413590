package app.callback;

import androidx.annotation.NonNull;

/**
 * Hands values of type {@code T} to a registered {@link Observer}.
 */
public interface Producer<T> {

    /**
     * Receives the result of a {@link Producer}.
     */
    interface Observer<T> {

        @app.annotation.CallbackMethod
        void onResult(Supplier<T> t);
    }

    /**
     * Registers the observer that receives the result.
     */
    void subscribe(@NonNull Observer<T> observer);
}
