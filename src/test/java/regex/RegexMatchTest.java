package regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class RegexMatchTest {

    private static List<String> values(RegexImpl regex, String input) {
        List<String> values = new ArrayList<>();
        for (Iterator<MatchResultValue> it = regex.findAll(input, 0).iterator(); it.hasNext(); ) {
            values.add(it.next().getValue());
        }
        return values;
    }

    @Test
    public void findAllWalksEveryMatchWithItsGroups() {
        RegexImpl regex = new RegexImpl("(?<letter>[a-z])(\\d)?");

        // The first match need not start at startIndex.
        assertEquals(List.of("a1", "b", "c3"), values(regex, "--a1 b c3"));

        MatchResultValue match = regex.find("--b", 0);
        assertEquals(List.of("b", "b", ""), match.getGroupValues());
        assertEquals("b", match.getGroups().get("letter").getValue());
        assertEquals(2, match.getGroups().get(1).getRange().getStart().intValue());
        assertNull(match.getGroups().get(2));
        assertNull(match.next());
    }

    @Test
    public void emptyMatchesMoveOnByOne() {
        assertEquals(List.of("", "", ""), values(new RegexImpl("x*"), "ab"));
    }
}
