package app.content.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A closed set of item kinds, each a single shared INSTANCE. Codes run from 0 to 5 with no
 * repeats, so the code alone identifies the kind, and each kind's name is the post card it shows.
 */
public abstract class ItemKind {
    public final int code;

    public ItemKind(int code, DefaultConstructorMarker marker) {
        this.code = code;
    }

    public static final class LockedPost extends ItemKind {
        public static final LockedPost INSTANCE = new LockedPost();

        public LockedPost() {
            super(5, null);
        }
    }

    public static final class VideoPost extends ItemKind {
        public static final VideoPost INSTANCE = new VideoPost();

        public VideoPost() {
            super(4, null);
        }
    }

    public static final class WebPost extends ItemKind {
        public static final WebPost INSTANCE = new WebPost();

        public WebPost() {
            super(1, null);
        }
    }

    public static final class AudioPost extends ItemKind {
        public static final AudioPost INSTANCE = new AudioPost();

        public AudioPost() {
            super(3, null);
        }
    }

    public static final class HtmlPost extends ItemKind {
        public static final HtmlPost INSTANCE = new HtmlPost();

        public HtmlPost() {
            super(2, null);
        }
    }

    public static final class TextPost extends ItemKind {
        public static final TextPost INSTANCE = new TextPost();

        public TextPost() {
            super(0, null);
        }
    }
}
