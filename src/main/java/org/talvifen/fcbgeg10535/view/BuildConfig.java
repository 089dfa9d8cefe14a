package org.talvifen.fcbgeg10535.view;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
