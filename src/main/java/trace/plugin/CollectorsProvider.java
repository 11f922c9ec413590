/*
 * Builds the fixed list of nine built-in collectors. CollectorRegistry's lazy holder calls it on
 * first access, so each registry holds one set of instances.
 */
package trace.plugin;

import com.alrebex.trace.collector.ActivityCollector;
import com.alrebex.trace.collector.ApplicationCollector;
import com.alrebex.trace.collector.Collector;
import com.alrebex.trace.collector.ConfigCollector;
import com.alrebex.trace.collector.CrashCollector;
import com.alrebex.trace.collector.MemoryCollector;
import com.alrebex.trace.collector.NetworkCollector;
import com.alrebex.trace.collector.SessionCollector;
import com.alrebex.trace.collector.StorageCollector;
import com.alrebex.trace.collector.ThreadCollector;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CollectorsProvider extends Lambda<List<Collector>> implements Function0<List<Collector>> {

    /**
     * One shared instance acts as the initializer for every CollectorRegistry.
     */
    public static final CollectorsProvider INSTANCE = new CollectorsProvider();

    @Override
    @androidx.annotation.NonNull
    public final List<Collector> invoke() {
        // The order of these adds sets the order in which collectors are filtered, logged and
        // returned.
        List<Collector> list = new ArrayList<>();
        list.add(new ApplicationCollector());
        list.add(new ActivityCollector());
        list.add(new ConfigCollector());
        list.add(new CrashCollector());
        list.add(new SessionCollector());
        list.add(new MemoryCollector());
        list.add(new NetworkCollector());
        list.add(new StorageCollector());
        list.add(new ThreadCollector());
        return list;
    }

    public CollectorsProvider() {
        // The argument 0 is the arity for a function that takes no arguments.
        super(0);
    }
}
