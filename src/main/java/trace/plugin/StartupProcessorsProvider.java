/*
 * Builds the built-in startup processor list, which holds only DefaultStartupProcessor.
 * StartupProcessorRegistry's lazy holder calls it on first access.
 */
package trace.plugin;

import startup.DefaultStartupProcessor;
import startup.StartupProcessor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StartupProcessorsProvider extends Lambda<List<StartupProcessor>> implements Function0<List<StartupProcessor>> {

    public static final StartupProcessorsProvider INSTANCE = new StartupProcessorsProvider();

    @Override
    @androidx.annotation.NonNull
    public final List<StartupProcessor> invoke() {
        List<StartupProcessor> list = new ArrayList<>();
        // This is the only processor, so if it is disabled, collect returns an empty list.
        list.add(new DefaultStartupProcessor());
        return list;
    }

    public StartupProcessorsProvider() {
        super(0);
    }

}
