package analytics;

import event.Callback;

/**
 * This is a interface for process events
 * 
 */
public interface Reporter {
	public void onResume();

	/**
	 * Reset the retry count and send all events to the server
	 */
	public void resetAndFlush();

	/**
	 * Send all events in EventReporter to server
	 */
	public void triggerFlush();

	/**
	 * Re-schedule the timer that sends the events.
	 */
	public void scheduleDelayedFlush();

	/**
	 * Add a event with eventName
	 * 
	 * @param eventName
	 * @param callback
	 * @param isForce
	 */
	public void addEvent(String eventName, Callback callback, boolean isForce);

	/**
	 * 
	 * 应用程度切到后台
	 */
	public void onPause();

	/**
	 * You can disable the reporter if you want
	 * 
	 * @param enabled true for enable and false for disable
	 */
	void setEnabled(boolean enabled);
}
