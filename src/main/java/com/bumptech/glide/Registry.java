/*
 * Holds the image header parsers, starting with one default parser.
 */
package com.bumptech.glide;

import java.util.ArrayList;

import load.DefaultImageHeaderParser;

public final class Registry {
    private final ArrayList parsers = new ArrayList();

    Registry() {
        parsers.add(new DefaultImageHeaderParser());
    }

    /** The image header parsers, in the order they are asked. */
    public ArrayList getImageHeaderParsers() {
        // Returns the live list, so a caller's changes affect every later lookup.
        return parsers;
    }
}
