package regex;

/** The groups of a match, read by index or by name. */
public interface NamedGroupCollection extends kotlin.text.MatchNamedGroupCollection {
}
