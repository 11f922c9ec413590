package analytics;

import android.util.Log;

import text.StringDecoder;

class ConnectTask implements Runnable {
    final DebugEventEngine en;

    ConnectTask(DebugEventEngine en) {
        this.en = en;
    }

    public void run() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        this.en.connect();
    }
}
