package stubs;

import com.google.gson.JsonElement;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.Http.fail;
import static stubs.Http.o;

/** Programmes (campaigns): the programme itself, its paged posts, audios, videos and ratings, and the user's rating. */
final class CampaignRoutes {
    static void register(StandIn s) {
        s.route("GET", "/api/v2/campaign/{id}", h -> h.ok(h.st.campaign(h.st.need(h.st.campaigns, h.p("id"), "programme"), h.uid, true)));
        // the programme's lists (entries.*.api), newest first: posts = everything it published
        s.route("GET", "/api/v2/campaign/{id}/{kind}", h -> {
            State.Campaign c = h.st.need(h.st.campaigns, h.p("id"), "programme");
            String kind = h.p("kind");
            if (kind.equals("ratings")) {
                List<JsonElement> list = h.st.ratings.stream().filter(r -> r.campaign.equals(c.id))
                        .sorted(Comparator.comparingLong((State.Rating r) -> r.published).reversed())
                        .map(h.st::ratingData).collect(Collectors.toList());
                h.ok(h.page(list, 10));
                return;
            }
            String type = kind.equals("audios") ? "AUDIO" : kind.equals("videos") ? "VIDEO" : kind.equals("posts") ? null : "?";
            if ("?".equals(type)) throw fail(404, "not_found", "No list " + kind);
            List<JsonElement> list = HomeRoutes.newest(h.st, p -> p.campaign.equals(c.id) && (type == null || p.type.equals(type)))
                    .stream().map(p -> h.st.post(p, h.uid)).collect(Collectors.toList());
            h.ok(h.page(list, 10));
        });
        // the user's own rating of a programme (a rating of 0 with empty content when they have none)
        s.route("GET", "/api/v2/me/rating/campaign/{id}", h -> {
            State.Campaign c = h.st.need(h.st.campaigns, h.p("id"), "programme");
            State.Rating r = mine(h.st, c.id, h.me());
            h.ok(h.st.ratingData(r == null ? blank(c.id, h.me()) : r));
        });
        // rate a programme (one rating per user: a new one replaces the old)
        s.route("POST", "/api/v2/me/rating/campaign/{id}", h -> {
            State.Campaign c = h.st.need(h.st.campaigns, h.p("id"), "programme");
            Rate body = h.body(Rate.class);
            if (body.rating < 1 || body.rating > 5) throw fail(400, "bad_rating", "rating must be from 1 to 5");
            State.Rating r = mine(h.st, c.id, h.me());
            if (r == null) h.st.ratings.add(r = blank(c.id, h.me()));
            r.rating = body.rating;
            r.content = body.content == null ? "" : body.content;
            r.published = System.currentTimeMillis();
            h.ok(o("data", h.st.ratingData(r), "rating", h.st.rating(c)));
        });
    }

    static final class Rate { float rating; String content; }

    static State.Rating mine(State st, String campaignId, String uid) {
        return st.ratings.stream().filter(r -> r.campaign.equals(campaignId) && r.author.equals(uid)).findFirst().orElse(null);
    }

    /** A user's rating of a programme before they rate it: 0, with empty content. */
    static State.Rating blank(String campaignId, String uid) {
        State.Rating r = new State.Rating();
        r.campaign = campaignId;
        r.author = uid;
        r.id = "rt-" + campaignId + "-" + uid;
        r.content = "";
        return r;
    }
}
