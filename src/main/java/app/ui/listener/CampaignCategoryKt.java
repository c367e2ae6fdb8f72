package app.ui.listener;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;

import java.util.Map;

import v.k;
import v.z.c.j;

public final class CampaignCategoryKt {
    // Maps a campaign category key to its localized label, or "" when the key is unknown
    public static final String getCampaignCategory(String category) {
        j.e(category, "$this$getCampaignCategory");
        Map<String, String> map = v.v.g.s(new k("drawing", SuproneApplication.getContext().getString(R.string.drawing)), new k("photography", SuproneApplication.getContext().getString(R.string.photography)), new k("literature", SuproneApplication.getContext().getString(R.string.literature)), new k("courses", SuproneApplication.getContext().getString(R.string.courses)), new k("youtuber", SuproneApplication.getContext().getString(R.string.youtuber)), new k("streamer", SuproneApplication.getContext().getString(R.string.streamer)), new k("art", SuproneApplication.getContext().getString(R.string.art)), new k("artist", SuproneApplication.getContext().getString(R.string.artist)), new k("music", SuproneApplication.getContext().getString(R.string.music)), new k("sports", SuproneApplication.getContext().getString(R.string.sports)), new k("game", SuproneApplication.getContext().getString(R.string.game)), new k("buy", SuproneApplication.getContext().getString(R.string.buy)), new k("pet", SuproneApplication.getContext().getString(R.string.pet)), new k("food", SuproneApplication.getContext().getString(R.string.food)), new k("investment", SuproneApplication.getContext().getString(R.string.investment)), new k("technology", SuproneApplication.getContext().getString(R.string.technology)));
        String str = map.get(category);
        return str != null ? str : "";
    }
}
