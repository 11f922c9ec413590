// Stand-in for Glide's load.engine.Resource (shaded as com.appsflyer.glide).
package com.appsflyer.glide.load.engine;

public interface Resource<Z> {

}
