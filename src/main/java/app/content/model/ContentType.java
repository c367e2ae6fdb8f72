/*
 * Models a closed set of content types as subclasses, each with one shared INSTANCE that passes
 * its fixed label (AUDIO, HTML, POST or VIDEO) to the base constructor.
 */
package app.content.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ContentType {
    public final String label;

    /**
     * The marker argument is not used; every subclass passes null, and only the label is stored.
     */
    public ContentType(String label, DefaultConstructorMarker marker) {
        this.label = label;
    }

    public static final class AudioType extends ContentType {
        public static final AudioType INSTANCE = new AudioType();

        public AudioType() {
            super("AUDIO", null);
        }
    }

    public static final class HtmlType extends ContentType {
        public static final HtmlType INSTANCE = new HtmlType();

        public HtmlType() {
            super("HTML", null);
        }
    }

    public static final class PostType extends ContentType {
        public static final PostType INSTANCE = new PostType();

        public PostType() {
            super("POST", null);
        }
    }

    public static final class VideoType extends ContentType {
        public static final VideoType INSTANCE = new VideoType();

        public VideoType() {
            super("VIDEO", null);
        }
    }
}
