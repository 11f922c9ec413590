package bh;

import kotlin.internal.PlatformImplementations;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.text.MatchGroup;

import java.util.regex.MatchResult;

/** Short names of kotlin.internal.PlatformImplementationsKt used by the regex files. */
public final class l_2 {
    public static final l_2 ODd = new l_2(PlatformImplementationsKt.IMPLEMENTATIONS);

    private final PlatformImplementations implementations;

    private l_2(PlatformImplementations implementations) {
        this.implementations = implementations;
    }

    public MatchGroup a(MatchResult matchResult, String name) {
        return implementations.getMatchResultNamedGroup(matchResult, name);
    }
}
