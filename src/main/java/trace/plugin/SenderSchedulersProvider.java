/*
 * Builds the built-in sender scheduler list, which holds only the default scheduler.
 * SenderSchedulerRegistry's lazy holder calls it once.
 */
package trace.plugin;

import scheduler.SenderScheduler;
import scheduler.SenderSchedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SenderSchedulersProvider extends Lambda<List<SenderScheduler>> implements Function0<List<SenderScheduler>> {

    public static final SenderSchedulersProvider INSTANCE = new SenderSchedulersProvider();

    @Override
    @androidx.annotation.NonNull
    public final List<SenderScheduler> invoke() {
        List<SenderScheduler> list = new ArrayList<>();
        // This is the only built-in scheduler, so if it is disabled, collect returns only the
        // schedulers from the config.
        list.add(new SenderSchedulers.Default());
        return list;
    }

    public SenderSchedulersProvider() {
        super(0);
    }
}
