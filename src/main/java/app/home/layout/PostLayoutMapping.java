/*
 * Maps each post item kind code to the card layout that renders it, built once when the class
 * loads.
 */
package app.home.layout;

import com.dalvovel.dalvovel_suprone_android.R;

import java.util.HashMap;

import app.content.model.ItemKind;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/** Post card type id -> card layout id. */
public final class PostLayoutMapping {
    public static final PostLayoutMapping INSTANCE = null;
    public static final HashMap<Integer, Integer> layoutByType;

    static {
        // Keys are ItemKind codes, so looking up an unmapped code returns null; if two kinds
        // shared a code the later pair would win.
        layoutByType = MapsKt.hashMapOf(new Pair[]{new Pair<>(ItemKind.TextPost.INSTANCE.code, R.layout.item_post_card_text), new Pair<>(ItemKind.AudioPost.INSTANCE.code, R.layout.item_post_card_audio), new Pair<>(ItemKind.VideoPost.INSTANCE.code, R.layout.item_post_card_video), new Pair<>(ItemKind.HtmlPost.INSTANCE.code, R.layout.item_post_card_image), new Pair<>(ItemKind.WebPost.INSTANCE.code, R.layout.item_post_card_web), new Pair<>(ItemKind.LockedPost.INSTANCE.code, R.layout.item_post_card_lock)});
    }
}
