/*
 * Collects analytics events in an in-memory queue and uploads them in batches as one JSON POST,
 * numbering each event with a sequence that starts from a server value. initReport must first
 * succeed with a GET that seeds maxSeq; until then processQueue only retries initialization.
 * addEvent, the timer and the Reporter callbacks all end in flush, which only posts message 1 to a
 * handler on the reporter's own HandlerThread. processQueue snapshots and clears the queue, calls
 * sendEvents, and puts the batch back at the front if sending fails. handleResponse raises maxSeq
 * from the server's reply and requeues events the server rejected on their first attempt.
 */
package analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics2.DebugLog;
import event.Callback;
import text.StringDecoder;
import net.CryptoUtils;
import net.ErrorReporter;

public class EventReporter implements Reporter {
	/** App tag for logging */
	private static String TAG = "";
	static {
		TAG = StringDecoder.decode(new byte[] {}, "");
	}

	private HandlerThread handlerThread;

	private Handler handler;
	/**
	 * Pending events in arrival order; every access is wrapped in synchronized (queue) so addEvent
	 * can append while processQueue sends a snapshot.
	 */
	private final List<RequestState> queue = new LinkedList<RequestState>();
	private boolean enabled = true;

	private final Map<String, List<RequestState>> eventsByKey = new HashMap<String, List<RequestState>>();

	/**
	 * Events added since the last threshold flush; addEvent flushes and zeroes it once it reaches
	 * 10.
	 */
	private int pendingCount = 0;
	/**
	 * Held for the whole of the enabled branch of processQueue, so at most one batch is in flight
	 * at a time.
	 */
	private final Object lock = new Object();
	/**
	 * Set only by a successful initReport; until then processQueue sends no events.
	 */
	private boolean initialized = false;
	/**
	 * Posted on the application handler by scheduleFlushTimer with a one minute delay.
	 */
	private final Runnable flushRunnable = new TaskRunnable(this);
	private boolean mIsDebug = false;

	long retryDelay = 0;
	int retryCount = 0;
	/**
	 * Batch id; sendEvents keeps it strictly increasing and never below the current wall clock
	 * time.
	 */
	private long id = System.currentTimeMillis();
	/**
	 * Highest sequence number known, whether from the server or assigned locally; updateMaxSeq
	 * only ever raises it.
	 */
	private long maxSeq = 0;

	private final Context mContext = AppContext.getContext();

	EventReporter() {
		mIsDebug = AppInfo.isDebug(mContext);
		startThread();
		scheduleFlushTimer();

		long createTs = UserInfo.getStoredTimestamp();
		String sessionKey = UserInfo.getSessionKey();

		// Initialization runs here, on the constructing thread, only when a stored timestamp and a
		// session key exist; otherwise processQueue tries it later.
		if (createTs >= 0 && !TextUtils.isEmpty(sessionKey)) {
			initReport();
		}
	}

	/**
	 * Create a request url. Returns an empty string when an error occurs.
	 * 
	 * @param path
	 *            the request path
	 * @param query
	 *            the request query params
	 * @return the request url
	 */
	private String buildUrl(String path, String query) {
		String url = "";

		try {
			String host = AppUtils.getString(
					AppContext.getContext(),
					StringDecoder.decode(new byte[] {}, ""), "");

			if (DebugLog.getDebug()) {
				Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + host);
			}
			Uri uri = Uri.parse(host);
			String scheme = uri.getScheme();
			String hostName = uri.getHost();
			String _path = uri.getPath();
			String _query = uri.getQuery();

			// A caller query replaces the configured one when that is empty or equals a fixed
			// decoded value; otherwise the two are joined with a decoded separator.
			if (!TextUtils.isEmpty(query)) {
				if (TextUtils.isEmpty(_query)
						|| TextUtils
								.equals(_query,
										StringDecoder
												.decode(new byte[] {},
														""))) {
					_query = query;
				} else {
					_query = _query
							+ StringDecoder.decode(new byte[] {},
									"") + query;
				}
			}

			if (DebugLog.getDebug()) {
				Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + scheme
						+ StringDecoder.decode(new byte[] {}, "")
						+ hostName
						+ StringDecoder.decode(new byte[] {}, "")
						+ _path
						+ StringDecoder.decode(new byte[] {}, "")
						+ _query);
			}

			// Ensure that there are not two slashes on interface
			if (!TextUtils.isEmpty(_path) && _path.length() > 0
					&& _path.charAt(_path.length() - 1) == '/') {
				_path = _path.substring(0, _path.length() - 1);
			}

			// The URL is rebuilt from scheme, host, configured path and the given path, so a port
			// in the configured host string is not carried over, since Uri.getHost excludes it.
			url = scheme
					+ StringDecoder.decode(new byte[] {},
							"")
					+ hostName
					+ _path
					+ path
					+ (TextUtils.isEmpty(_query) ? ""
							: (StringDecoder.decode(new byte[] {},
									"") + _query));
			if (DebugLog.getDebug()) {
				Log.v(TAG,
						StringDecoder.decode(new byte[] {}, "") + path
						+ StringDecoder.decode(new byte[] {}, "")
						+ url);
			}
		} catch (Exception e) {
		}

		// Exceptions are swallowed, so callers get an empty string when the lookup or parsing
		// fails.
		return url;
	}

	/**
	 * Send all given events to the server
	 * 
	 * @param events
	 *            the events to send
	 * @return false when the events have to be queued again
	 */
	private boolean sendEvents(List<RequestState> events) {
		String url = null;
		long createTs = UserInfo.getStoredTimestamp();
		String version = AppInfo.getVersionName(AppContext.getContext());
		int versionCode = AppInfo.getVersionCode(AppContext.getContext());
		int timezone = AppUtils.getCurrentTime();

		JSONArray records = new JSONArray();
		JSONObject bulk = new JSONObject();
		try {
			Iterator<RequestState> it = events.iterator();
			// Unnumbered events get the next numbers above maxSeq: with maxSeq 41 and three new
			// events they become 42, 43 and 44, and maxSeq ends at 44. Events that already have a
			// sequence keep it.
			long nextSeq = getMaxSeq();
			long sentAt = nextSeq;
			while (it.hasNext()) {
				RequestState request = it.next();
				// The attempt count rises on every pass, including passes that later fail.
				request.setRetryCount(request.getRetryCount() + 1);
				if (request.getSentAt() == 0) {
					nextSeq = nextSeq + 1;
					updateMaxSeq(nextSeq);
					request.setSentAt(nextSeq);
				}
				// After the loop this holds the last event's sequence, which is sent as the
				// batch-level value.
				sentAt = request.getSentAt();

				JSONObject item = new JSONObject();
				item.put(StringDecoder.decode(new byte[] {}, ""), request.getSentAt());
				item.put(StringDecoder.decode(new byte[] {}, ""),
						request.getCreatedAt());
				item.put(StringDecoder.decode(new byte[] {},
						""), request.getEventName());
				item.put(StringDecoder.decode(new byte[] {},
						""), request.getCallback().toJSONObject());

				records.put(item);
			}

			bulk.put(StringDecoder.decode(new byte[] {}, ""), createTs);
			bulk.put(StringDecoder.decode(new byte[] {}, ""),
					UserInfo.getSessionKey());
			bulk.put(StringDecoder.decode(new byte[] {},
					""), sentAt);
			bulk.put(StringDecoder.decode(new byte[] {}, ""),
					timezone);
			bulk.put(StringDecoder.decode(new byte[] {}, ""), version);
			bulk.put(StringDecoder.decode(new byte[] {},
					""), versionCode);
			// The records go in as a JSON string, not as a nested array.
			bulk.put(StringDecoder.decode(new byte[] {},
					""), records.toString());

			// Example: id 1000 with the clock at 990 becomes 1001; with the clock at 2000 it jumps
			// to 2000.
			id++;
			long currentTime = System.currentTimeMillis();
			if (id < currentTime) {
				id = currentTime;
			}

			bulk.put(StringDecoder.decode(new byte[] {}, ""),
					id);

			Log.d(TAG, StringDecoder.decode(new byte[] {},
					"")
					+ sentAt
					+ StringDecoder.decode(new byte[] {}, "")
					+ id);

			String entity = bulk.toString();

			if (DebugLog.getDebug()) {
				DebugLog.logVerbose(
						TAG,
						StringDecoder.decode(new byte[] {},
								"")
								+ entity);
			}

			url = buildReportUrl("");
			String response = CryptoUtils.post(url, entity);

			if (DebugLog.getDebug()) {
				DebugLog.logVerbose(
						TAG,
						StringDecoder.decode(new byte[] {}, "")
								+ response);
			}

			// Every path that does not reach handleResponse returns false, which makes
			// processQueue requeue the whole batch.
			if (response == null) {
				try {
					ErrorReporter
							.reportError(
									AppContext.getContext(),
									StringDecoder.decode(new byte[] {}, "")
											+ url);
					return false;
				} catch (Exception e2) {
					try {
						e2.printStackTrace();
						return false;
					} catch (Exception e3) {
					}
				}
			} else {
				try {
					JSONObject resp = new JSONObject(response);
					// A nonzero status field counts as failure; zero passes the nested object to
					// handleResponse.
					if (resp.getLong(StringDecoder.decode(new byte[] {},
							"")) != 0) {
						return false;
					} else {
						handleResponse(
								resp.getJSONObject(StringDecoder.decode(
										new byte[] {},
										"")), events);
						return true;
					}
				} catch (Exception e2) {
					try {
						e2.printStackTrace();
						return false;
					} catch (Exception e3) {

					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * Sends the queued events when the network and the user session are
	 * available.
	 */
	final void processQueue() {
		// Nothing is sent without a network, a session key and a positive stored timestamp, and
		// the queue is left untouched.
		if (!DeviceInfo.isNetworkConnected(mContext)
				|| TextUtils.isEmpty(UserInfo.getSessionKey())
				|| UserInfo.getStoredTimestamp() <= 0) {
			DebugLog.logVerbose(
					TAG,
					StringDecoder.decode(new byte[] {},
							""));
			return;
		}

		// initReport calls flush on success, so the queued events go out on a later pass rather
		// than this one.
		if (!initialized) {
			initReport();
			return;
		}

		synchronized (lock) {
			if (enabled) {
				List<RequestState> queueCopy = null;
				String data = "" + id;
				// The queue is copied and cleared under its own lock and the network call runs
				// outside it, so addEvent is not blocked during a send.
				synchronized (queue) {
					final int N = queue.size();
					if (N == 0)
						return;

					queueCopy = new LinkedList<RequestState>();
					data = "" + id;
					for (RequestState request : queue) {
						queueCopy.add(request);
					}
					queue.clear();
				}

				if (!queueCopy.isEmpty()) {
					List<RequestState> queueReset = new LinkedList<RequestState>(
							queueCopy);
					// On failure every event loses its sequence and attempt count and returns to
					// the head of the queue, ahead of events added meanwhile, so order is kept and
					// they are renumbered on the next send.
					if (!sendEvents(queueCopy)) {
						for (RequestState request : queueReset) {
							request.setSentAt(0);
							request.setRetryCount(0);
						}
						synchronized (queue) {
							queue.addAll(0, queueReset);
						}
						queueCopy.clear();
					}
				}
			} else {
				// While disabled the queue is not touched, so events accumulate until
				// setEnabled(true) flushes.
				Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
			}
		}
	}

	private long getMaxSeq() {
		return maxSeq;
	}

	/**
	 * Stop the timer
	 */
	private void cancelFlushTimer() {
		try {
			AppContext.getHandler().removeCallbacks(flushRunnable);
		} catch (Exception e) {
		}
	}

	/**
	 * Start a new thread
	 */
	private void startThread() {
		handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {}, ""));
		handlerThread.start();
		// Messages sent through handler are handled on this dedicated thread's looper.
		handler = new WorkerHandler(this, handlerThread.getLooper());
	}

	/**
	 * Schedule timer for flush all events
	 */
	final void scheduleFlushTimer() {
		try {
			// Removing first keeps at most one pending timer; exceptions from either call are
			// ignored.
			AppContext.getHandler().removeCallbacks(flushRunnable);
		} catch (Exception e) {
		}

		try {
			AppContext.getHandler().postDelayed(flushRunnable, 1 * 60 * 1000);
		} catch (Exception e) {
		}
	}

	/**
	 * Handle sending events response
	 * 
	 * @param resp
	 *            the response
	 * @param events
	 *            all events
	 */
	private void handleResponse(JSONObject resp, List<RequestState> events) {
		try {
			// If the ts value, the session key or the ack array is missing, the exception skips
			// everything below, including the maxSeq update.
			long ts = resp.getLong(StringDecoder.decode(new byte[] {}, ""));
			String sessionKey = resp.getString(StringDecoder.decode(new byte[] {},
					""));

			JSONArray ackeds = resp.getJSONArray(StringDecoder.decode(
					new byte[] {},
					""));

			List<RequestState> resend = new LinkedList<RequestState>();;
			if (ackeds != null && ackeds.length() > 0 && events != null
					&& events.size() > 0) {
				int count = ackeds.length();
				for (int i = 0; i < count; ++i) {
					JSONObject item = ackeds.getJSONObject(i);
					long seq = item.getLong(StringDecoder.decode(new byte[] {}, ""));

					int status = item.getInt(StringDecoder.decode(new byte[] {},
							""));
					// Only acks with status -1 count as rejections; any other status is skipped.
					if (status != -1) {
						continue;
					}

					Log.d(TAG, StringDecoder.decode(new byte[] {}, "")
							+ seq);

					for (RequestState request : events) {
						if (request.getSentAt() == seq) {
							Log.d(TAG,
									StringDecoder.decode(new byte[] {},
											"")
											+ seq
											+ StringDecoder.decode(
													new byte[] {},
													"")
											+ request.getRetryCount());
							// Only an event on its first attempt is reset and requeued; a rejected
							// event with a higher count is dropped.
							if (request.getRetryCount() == 1) {
								request.setSentAt(0);
								request.setRetryCount(0);
								resend.add(request);
							}
						}
					}
				}
			}

			// Example: a server value of 50 with maxSeq 44 makes the next new event 51; a lower
			// value leaves maxSeq alone.
			updateMaxSeq(ts);

			if (!resend.isEmpty()) {
				synchronized (queue) {
					// Requeued at the head so they are sent before newer events.
					queue.addAll(0, resend);
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * Requests the starting sequence number from the server when initializing
	 * the report
	 */
	private void initReport() {
		if (initialized)
			return;

		try {
			// The query carries the stored timestamp, the session key and the current time.
			String query = StringDecoder.decode(new byte[] {}, "")
					+ UserInfo.getStoredTimestamp()
					+ StringDecoder.decode(new byte[] {},
							"")
					+ UserInfo.getSessionKey()
					+ StringDecoder.decode(new byte[] {},
							"")
					+ System.currentTimeMillis();
			String reportUrl = buildInitUrl(query);
			String response = CryptoUtils.get(reportUrl);
			if (response != null) {
				JSONObject resp = new JSONObject(response);
				long status = resp.getLong(StringDecoder.decode(new byte[] {}, ""));
				// Only status 0 sets initialized; any other status, or no response, reports an
				// error and leaves initialized false so the next processQueue retries.
				if (status == 0) {
					resp = resp.getJSONObject(StringDecoder.decode(new byte[] {},
							""));
					long ts = resp.getLong(StringDecoder.decode(new byte[] {},
							""));
					updateMaxSeq(ts);
					initialized = true;

					flush();

					Log.v(TAG,
							StringDecoder.decode(new byte[] {}, "")
									+ ts);
				} else {
					try {
						ErrorReporter.reportError(AppContext.getContext(),
								StringDecoder.decode(new byte[] {}, "")
										+ status);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			} else {
				try {
					ErrorReporter.reportError(AppContext.getContext(),
							StringDecoder.decode(new byte[] {},
									"")
									+ reportUrl);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Remove all sent events whose sequence number is not greater than the
	 * given one
	 * 
	 * @param events
	 *            the events
	 * @param sentAt
	 *            the highest sequence number to remove
	 */
	private void removeExpired(List<RequestState> events, int sentAt) {
		Iterator<RequestState> it = events.iterator();
		while (it.hasNext()) {
			RequestState request = it.next();
			// Example with sentAt 44: events numbered 42 and 44 are removed, while 45 and
			// unnumbered ones (0) stay.
			if (request.getSentAt() == 0 || sentAt < request.getSentAt()) {
				continue;
			}

			Log.d(TAG, StringDecoder.decode(new byte[] {}, "")
					+ request.getSentAt());
			it.remove();
		}
	}

	/**
	 * Set max sequence number
	 * 
	 * @param seq
	 *            the sequence number
	 */
	private void updateMaxSeq(long seq) {
		// Strictly greater only, so an equal or stale value never lowers the counter.
		if (maxSeq < seq) {
			maxSeq = seq;
		} else {
			Log.d(TAG,
					StringDecoder.decode(new byte[] {}, ""));
		}
	}

	/**
	 * Create an init url
	 * 
	 * @param query
	 *            the request query params
	 * @return the init url
	 */
	private String buildInitUrl(String query) {
		String path = StringDecoder
				.decode(new byte[] {}, "");
		return buildUrl(path, query);
	}

	/**
	 * Create a report url
	 * 
	 * @param query
	 *            the request query params
	 * @return the report url
	 */
	private String buildReportUrl(String query) {
		String path = StringDecoder
				.decode(new byte[] {}, "");
		return buildUrl(path, query);
	}

	public void sendFlushMessage(int what) {
		// Dropping any pending message with the same code first collapses repeated flushes into
		// one.
		handler.removeMessages(what);
		handler.sendEmptyMessage(what);
	}

	@Override
	public void resetAndFlush() {
		retryCount = 0;
		flush();
	}

	public void flush() {
		sendFlushMessage(1);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void triggerFlush() {
		flush();
	}

	@Override
	public void scheduleDelayedFlush() {
		scheduleFlushTimer();
	}

	@Override
	public void onPause() {
		flush();
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Enabling drains whatever built up while the reporter was disabled.
		if (this.enabled) {
			flush();
		}
	}

	/**
	 * This method removes all sent events whose sequence number is not
	 * greater than the given one, and drops the entries left empty.
	 * 
	 * @param events
	 *            the events grouped by key
	 * @param maxId
	 *            the highest sequence number to remove
	 */
	private void removeExpiredEntries(Map<Long, List<RequestState>> events,
			final int maxId) {
		if (events == null)
			return;

		Iterator<Map.Entry<Long, List<RequestState>>> it = events.entrySet()
				.iterator();
		while (it.hasNext()) {
			Map.Entry<Long, List<RequestState>> entry = it.next();
			List<RequestState> list = entry.getValue();
			removeExpired(list, maxId);
			// Keys whose lists become empty are removed from the map.
			if (list.isEmpty()) {
				it.remove();
			}
		}
	}

	/**
	 * Add a new event to the queue
	 * 
	 * @param eventName
	 *            the event name
	 * @param callback
	 *            the event data
	 * @param isForce
	 *            true to flush at once
	 */
	@Override
	public void addEvent(String eventName, Callback callback, boolean isForce) {
		++pendingCount;
		synchronized (queue) {
			queue.add(new RequestState(eventName, callback));
		}

		DebugLog.logVerbose(
				TAG,
				StringDecoder.decode(new byte[] {},
						"") + eventName);

		// Example: the tenth event since the last threshold flush, or any forced event, posts a
		// flush and restarts the count.
		if (pendingCount >= 10 || isForce) {
			pendingCount = 0;
			flush();
		}
	}
}
