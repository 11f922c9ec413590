package app.volume;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// Volume observer: the listener hears the music volume as a ratio on start and on each real change.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VolumeObserverTest {
    @Test
    public void listenerHearsTheVolumeRatioWhenItChanges() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        final List<Float> heard = new ArrayList<>();
        VolumeObserver observer = new VolumeObserverFactory().create(new Handler(Looper.getMainLooper()), context,
                new VolumeRatioFactory().create(), heard::add);

        observer.start();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        observer.onChange(false);
        observer.onChange(false);
        observer.stop();

        assertEquals("[0.0, 1.0]", heard.toString());
    }
}
