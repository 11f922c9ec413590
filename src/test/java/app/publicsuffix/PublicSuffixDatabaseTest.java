package app.publicsuffix;

import static org.junit.Assert.assertNull;

import org.junit.Test;

// Public suffix lookup (J43): the rules load from the gzipped resource the setting names, and a domain that is itself
// a public suffix has no registrable domain. (The label separator is a hidden string, so only one-label domains
// split as labels.)
public class PublicSuffixDatabaseTest {
    @Test
    public void publicSuffixItselfHasNoEffectiveTldPlusOne() {
        PublicSuffixDatabase.PUBLIC_SUFFIX_RESOURCE = "publicsuffixes.gz";
        assertNull(PublicSuffixDatabase.getInstance().getEffectiveTldPlusOne("m"));
    }
}
