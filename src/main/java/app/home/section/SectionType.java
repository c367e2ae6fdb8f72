/*
 * Names the kinds of home sections as a closed set of singleton subclasses, each carrying the
 * fixed string that identifies it in typeName. Kinds can be told apart by typeName or by subclass.
 */
package app.home.section;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SectionType {

    public static final class SliderBannerType extends SectionType {

        public static final SliderBannerType INSTANCE = new SliderBannerType();

        /**
         * The constructors are public, so instances besides INSTANCE can exist; SectionType does
         * not override equals, so compare typeName or use instanceof rather than ==.
         */
        public SliderBannerType() {
            super("SLIDER_BANNER", null);
        }
    }

    public static final class BannerType extends SectionType {

        public static final BannerType INSTANCE = new BannerType();

        public BannerType() {
            super("BANNER", null);
        }
    }

    public static final class TileType extends SectionType {

        public static final TileType INSTANCE = new TileType();

        public TileType() {
            super("TILE", null);
        }
    }

    public static final class SliderTileType extends SectionType {

        public static final SliderTileType INSTANCE = new SliderTileType();

        public SliderTileType() {
            super("SLIDER_TILE", null);
        }
    }

    public static final class CardListType extends SectionType {

        public static final CardListType INSTANCE = new CardListType();

        public CardListType() {
            super("CARD_LIST", null);
        }
    }

    public static final class AudioListType extends SectionType {

        public static final AudioListType INSTANCE = new AudioListType();

        public AudioListType() {
            super("AUDIO_LIST", null);
        }
    }

    public static final class RankedAudioListType extends SectionType {

        public static final RankedAudioListType INSTANCE = new RankedAudioListType();

        public RankedAudioListType() {
            super("RANKED_AUDIO_LIST", null);
        }
    }

    public static final class SliderAudioListType extends SectionType {

        public static final SliderAudioListType INSTANCE = new SliderAudioListType();

        public SliderAudioListType() {
            super("SLIDER_AUDIO_LIST", null);
        }
    }

    public static final class RankedSliderAudioListType extends SectionType {

        public static final RankedSliderAudioListType INSTANCE = new RankedSliderAudioListType();

        public RankedSliderAudioListType() {
            super("RANKED_SLIDER_AUDIO_LIST", null);
        }
    }


    /**
     * Fixed per subclass, e.g. TileType always holds "TILE"; it is the only state and no two
     * subclasses share a value.
     */
    public final String typeName;

    /**
     * marker is ignored; only typeName is stored.
     */
    public SectionType(String typeName, DefaultConstructorMarker marker) {
        this.typeName = typeName;
    }
}
