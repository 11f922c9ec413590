// Stand-in for the Unity Ads SDK (shaded as com.unity3d.splash): marks the static methods its web view may call.
package com.unity3d.splash.services.core.webview.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WebViewExposed {
}
