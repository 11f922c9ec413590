/*
 * Gson type token that keeps the Map<String, Map<String, String>> type past generic erasure.
 */
package com.dravorio.merge.firing;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class NestedStringMapTypeToken
        extends TypeToken<Map<String, Map<String, String>>> { }
