package app.version;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

// Library versions: the user agent lists the injected libraries, then those registered at run time, each once.
// A registration while the libraries are being read does not break the reading.
public class UserAgentProviderTest {
    @Test
    public void userAgentJoinsInjectedAndRegisteredLibraries() {
        LibraryRegistry registry = new LibraryRegistry();
        UserAgentProvider provider = new UserAgentProvider(Collections.singleton(LibraryInfo.create("sdk", "2.1")), registry);
        assertEquals("sdk/2.1", provider.getUserAgent());

        registry.register("unity", "2022.3");
        registry.register("unity", "2022.3");
        assertEquals("sdk/2.1 unity/2022.3", provider.getUserAgent());
    }

    @Test
    public void registeringWhileTheLibrariesAreReadLeavesTheReadWhole() {
        LibraryRegistry registry = new LibraryRegistry();
        registry.register("sdk", "2.1");
        registry.register("ads", "7.0");
        int read = 0;
        for (LibraryInfo library : registry.getLibraries()) {
            registry.register("unity", "2022.3");
            read++;
        }
        assertEquals(2, read);
    }
}
