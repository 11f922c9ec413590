// Stand-in for Glide's load.Key (shaded as com.appsflyer.glide): feeds a cache key's identity into a digest.
package com.appsflyer.glide.load;

import java.security.MessageDigest;

public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
