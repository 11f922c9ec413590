package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import event.Callback;
import app.analytics2.DebugLog;
import text.StringDecoder;

class EventUploader {
    private Context mContext;
    private final List<RequestState> pendingEvents = new LinkedList<>();
    private Handler handler;
    private HandlerThread thread;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");


    EventUploader() {
        this.mContext = AppContext.getContext();
    }


    private JSONObject buildPayload(List<RequestState> requests) {
        String userId = UserInfo.getUid();
        int currentTime = AppUtils.getCurrentTime();
        JSONArray events = new JSONArray();
        JSONObject data = new JSONObject();

        try {
            long sequence = this.getStoredSequence();
            if (sequence == 0L) {
                JSONObject reqBody = new JSONObject();
                reqBody.put(
                        StringDecoder.decode(new byte[]{}, ""),
                        userId
                );

                DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                String response = AppUtils.postJson(
                        this.buildUrl(StringDecoder.decode(new byte[]{}, "")),
                        reqBody.toString()
                );
                if (response == null) {
                    DebugLog.e(
                            TAG,
                            StringDecoder.decode(new byte[]{}, "")
                    );
                    return null;
                }

                JSONObject res = new JSONObject(response);
                int code = res.optInt(StringDecoder.decode(new byte[]{}, ""));
                if (code != 0) {
                    DebugLog.e(
                            TAG,
                            StringDecoder.decode(new byte[]{}, "") + code
                    );
                    return null;
                }

                sequence = res.optLong(StringDecoder.decode(new byte[]{}, ""));
            }

            String sequenceKey = StringDecoder.decode(new byte[]{}, "");
            long nextSequence = sequence + 1L;
            data.put(sequenceKey, nextSequence);
            DebugLog.v(
                    TAG,
                    StringDecoder.decode(new byte[]{}, "") + nextSequence
                            + StringDecoder.decode(new byte[]{}, "") + requests.size()
            );

            for (RequestState request : requests) {
                if (request.getSentAt() == 0L) {
                    sequence++;
                    request.setSentAt(sequence);
                }
                JSONObject eventJson = new JSONObject();
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), request.getSentAt());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), request.getCreatedAt());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), request.getEventName());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), request.getCallback().toJSONObject());
                events.put(eventJson);
            }

            this.saveSequence(sequence);
            data.put(StringDecoder.decode(new byte[]{}, ""), currentTime);
            data.put(StringDecoder.decode(new byte[]{}, ""), userId);
            data.put(StringDecoder.decode(new byte[]{}, ""), events);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }


    private void sendBatch(List<RequestState> requests) {
        List<RequestState> processedEvents = new LinkedList<>();
        for (RequestState request : requests) {
            if (request.getSentAt() == 0L) {
                processedEvents.add(request);
            }
        }

        JSONObject payload = this.buildPayload(requests);
        if (payload == null) {
            DebugLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            synchronized (this.pendingEvents) {
                this.pendingEvents.addAll(0, requests);
                return;
            }
        }

        String payloadStr = payload.toString();
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + payloadStr);

        String url = this.buildUrl(StringDecoder.decode(new byte[]{}, ""));
        String response = AppUtils.postJson(url, payloadStr);
        if (response == null) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + payloadStr);
            synchronized (this.pendingEvents) {
                this.pendingEvents.addAll(0, requests);
                return;
            }
        }

        try {
            JSONObject res = new JSONObject(response);
            int code = res.getInt(StringDecoder.decode(new byte[]{}, ""));
            DebugLog.v(
                    TAG,
                    StringDecoder.decode(new byte[]{}, "") + response
            );
            if (code != 0) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + response);
            }
            if (code == -1) {
                this.saveSequence(0L);
                for (RequestState request : processedEvents) {
                    request.setSentAt(0L);
                }
                synchronized (this.pendingEvents) {
                    this.pendingEvents.addAll(0, processedEvents);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    final void flushPending() {
        if (!DeviceInfo.isNetworkConnected(this.mContext) || TextUtils.isEmpty(UserInfo.getUid())) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        List<RequestState> eventsToSend;
        synchronized (this.pendingEvents) {
            if (this.pendingEvents.size() == 0) {
                return;
            }
            eventsToSend = new LinkedList<>(this.pendingEvents);
            this.pendingEvents.clear();
        }
        this.sendBatch(eventsToSend);
    }


    private long getStoredSequence() {
        return AppUtils.getLong(
                this.mContext,
                StringDecoder.decode(new byte[]{}, ""),
                0L
        );
    }


    private void saveSequence(long sequence) {
        AppUtils.setLong(
                this.mContext,
                StringDecoder.decode(new byte[]{}, ""),
                sequence
        );
    }


    private String buildUrl(String endpoint) {
        return AppUtils.getString(
                this.mContext,
                StringDecoder.decode(new byte[]{}, ""),
                ""
        ) + endpoint;
    }


    void sendMessage(int what) {
        this.handler.removeMessages(what);
        this.handler.sendEmptyMessage(what);
    }


    void close() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(this.handler);
        }
        if (this.thread != null) {
            this.thread.quit();
        }
    }


    public void init() {
        this.thread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        this.thread.start();
        this.handler = new ReportHandler(this, this.thread.getLooper());
    }


    void enqueue(String eventName, Callback callback) {
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(new RequestState(eventName, callback));
        }
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        this.sendMessage(1);
    }
}
