package com.dravorio.merge.firing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

// Splash that waits (at most ten polls of 200 ms) for the advertising id before starting the game activity.
public class AppActivity extends Activity {
    int retryCount = 0;
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new IdfaRetryTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.post(runnable);
    }

    void continueLaunch() {
        handler.removeCallbacks(runnable);
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
