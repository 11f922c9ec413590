/*
 * Empty interface, with no members, carrying the NonNullApi annotation.
 */
package text.style;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
interface Sentinel {}
