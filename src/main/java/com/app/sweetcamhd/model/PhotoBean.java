/*
 * Serializable record of one media-store item that is passed between screens, and whose identity
 * is its url alone.
 */
package com.app.sweetcamhd.model;

import java.io.Serializable;

/**
 * A photo or video of the media store. Two beans of one path are the same photo.
 */
public class PhotoBean implements Serializable {
    public String name;
    public String url;
    public long time;
    public int width;
    public int height;
    public long size;
    public long duration;
    public String type;
    /**
     * Marks the photo as selected in the picker.
     */
    public boolean enabled;

    public PhotoBean(String name, String url, long time, int width, int height, long size, long duration, String type) {
        this.name = name;
        this.url = url;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    /**
     * Equality and hash read only url, so a bean rebuilt from a fresh query matches one already
     * held even if enabled, time or size differ; url must be non-null, or both methods throw.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoBean && url.equals(((PhotoBean) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
