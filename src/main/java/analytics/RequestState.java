/*
 * Holds the bookkeeping for one named event request: its callback, its retry count, when it was
 * sent and when it was created.
 */
package analytics;

import callback.Callback;

class RequestState {

    /**
     * Stays 0 until setSentAt is called.
     */
    private long sentAt = 0;
    private int retryCount = 0;
    /**
     * Set once from AppUtils.getCurrentTime when the object is built, and it has no setter.
     */
    private int createdAt = AppUtils.getCurrentTime();
    private String eventName;
    private Callback callback;


    RequestState(String eventName, Callback callback){
        this.eventName = eventName;
        this.callback = callback;
    }

    public int getRetryCount() {
        return retryCount;
    }
    public void setRetryCount(int value) {
        retryCount = value;
    }
    void setSentAt(long millis){
        this.sentAt = millis;
    }
    long getSentAt(){ return sentAt;}
    Callback getCallback(){
        return this.callback;
    }
    int getCreatedAt(){
        return createdAt;
    }
    String getEventName(){
        return eventName;
    }
}
