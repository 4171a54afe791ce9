package com.bumptech.glide.load;

public enum ImageHeaderParser$ImageType {
    JPEG,
    PNG,
    GIF,
    WEBP,
    UNKNOWN
}
