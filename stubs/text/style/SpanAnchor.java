// Stand-in for ExoPlayer's LanguageFeatureSpan (shaded into text.style): marks spans that carry a language feature.
package text.style;

public interface SpanAnchor {
}
