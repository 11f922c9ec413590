package app.publicsuffix;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

// Public suffix lookup: the rules load from the gzipped resource the setting names, and a domain that is itself
// a public suffix has no registrable domain. (The label separator is a hidden string, so only one-label domains
// split as labels.) Without the resource every caller fails, the later ones too, rather than waiting for ever.
public class PublicSuffixDatabaseTest {
    @Test
    public void publicSuffixItselfHasNoEffectiveTldPlusOne() {
        PublicSuffixDatabase.PUBLIC_SUFFIX_RESOURCE = "publicsuffixes.gz";
        assertNull(PublicSuffixDatabase.getInstance().getEffectiveTldPlusOne("m"));
    }

    @Test
    public void missingRulesFailTheLaterCallersToo() {
        PublicSuffixDatabase.PUBLIC_SUFFIX_RESOURCE = "missing.gz";
        PublicSuffixDatabase database = new PublicSuffixDatabase();
        assertThrows(IllegalStateException.class, () -> database.getEffectiveTldPlusOne("m"));
        CompletableFuture<String> later = CompletableFuture.supplyAsync(() -> database.getEffectiveTldPlusOne("m"));
        ExecutionException failure = assertThrows(ExecutionException.class, () -> later.get(5, TimeUnit.SECONDS));
        assertTrue(failure.getCause() instanceof IllegalStateException);
    }
}
