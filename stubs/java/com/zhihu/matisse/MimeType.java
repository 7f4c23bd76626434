// Stand-in for Matisse's MimeType: the media kinds a selection may hold.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    /**
     * Two wildcard kinds only; Matisse lists concrete formats.
     */
    IMAGE("image/*"),
    VIDEO("video/*");

    final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }
}
