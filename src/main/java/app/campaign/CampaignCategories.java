/*
 * Turns a campaign category key into its localized label by building a fresh key-to-label map on
 * each call and looking the key up in it.
 */
package app.campaign;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignCategories {
    // Maps a campaign category key to its localized label, or "" when the key is unknown
    public static final String getCampaignCategory(String category) {
        // A null category fails here, before any label is read or the map is built.
        Intrinsics.checkNotNullParameter(category, "$this$getCampaignCategory");
        // All sixteen labels are read again from the application context on every call, and keys
        // match exactly and case-sensitively, so "music" finds its label while "Music" finds
        // nothing.
        Map<String, String> map = MapsKt.hashMapOf(new Pair("drawing", SuproneApplication.getContext().getString(R.string.drawing)), new Pair("photography", SuproneApplication.getContext().getString(R.string.photography)), new Pair("literature", SuproneApplication.getContext().getString(R.string.literature)), new Pair("courses", SuproneApplication.getContext().getString(R.string.courses)), new Pair("youtuber", SuproneApplication.getContext().getString(R.string.youtuber)), new Pair("streamer", SuproneApplication.getContext().getString(R.string.streamer)), new Pair("art", SuproneApplication.getContext().getString(R.string.art)), new Pair("artist", SuproneApplication.getContext().getString(R.string.artist)), new Pair("music", SuproneApplication.getContext().getString(R.string.music)), new Pair("sports", SuproneApplication.getContext().getString(R.string.sports)), new Pair("game", SuproneApplication.getContext().getString(R.string.game)), new Pair("buy", SuproneApplication.getContext().getString(R.string.buy)), new Pair("pet", SuproneApplication.getContext().getString(R.string.pet)), new Pair("food", SuproneApplication.getContext().getString(R.string.food)), new Pair("investment", SuproneApplication.getContext().getString(R.string.investment)), new Pair("technology", SuproneApplication.getContext().getString(R.string.technology)));
        String label = map.get(category);
        // An unknown key such as "video" gives null from the map and comes back as the empty
        // string, so callers never receive null.
        return label != null ? label : "";
    }
}
