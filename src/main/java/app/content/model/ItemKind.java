package app.content.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A closed set of item kinds, each a single shared INSTANCE. Codes run from 0 to 5 with no
 * repeats, so the code alone identifies the kind, and each kind's name matches its code.
 */
public abstract class ItemKind {
    public final int code;

    public ItemKind(int code, DefaultConstructorMarker marker) {
        this.code = code;
    }

    public static final class KindFive extends ItemKind {
        public static final KindFive INSTANCE = new KindFive();

        public KindFive() {
            super(5, null);
        }
    }

    public static final class KindFour extends ItemKind {
        public static final KindFour INSTANCE = new KindFour();

        public KindFour() {
            super(4, null);
        }
    }

    public static final class KindOne extends ItemKind {
        public static final KindOne INSTANCE = new KindOne();

        public KindOne() {
            super(1, null);
        }
    }

    public static final class KindThree extends ItemKind {
        public static final KindThree INSTANCE = new KindThree();

        public KindThree() {
            super(3, null);
        }
    }

    public static final class KindTwo extends ItemKind {
        public static final KindTwo INSTANCE = new KindTwo();

        public KindTwo() {
            super(2, null);
        }
    }

    public static final class KindZero extends ItemKind {
        public static final KindZero INSTANCE = new KindZero();

        public KindZero() {
            super(0, null);
        }
    }
}
