package app.version;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

// Library versions (J37): the user agent lists the injected libraries, then those registered at run time, each once.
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
}
