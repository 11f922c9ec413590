package analytics;

import android.util.Log;

import text.StringDecoder;

class ConnectTask implements Runnable {
    final DebugEventEngine engine;

    ConnectTask(DebugEventEngine engine) {
        this.engine = engine;
    }

    public void run() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        this.engine.connect();
    }
}
