package stubs;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static stubs.Http.fail;
import static stubs.Http.o;

/** Search: hot keywords (most searched first), and per-kind result lists over titles. */
final class SearchRoutes {
    static void register(StandIn s) {
        s.route("GET", "/api/v2/search/suggestions", h -> {
            List<String> words = new ArrayList<>(h.st.keywords);
            h.st.searches.keySet().stream().filter(w -> !words.contains(w)).forEach(words::add);
            words.sort((a, b) -> h.st.searches.getOrDefault(b, 0) - h.st.searches.getOrDefault(a, 0));
            h.ok(o("keywords", words.subList(0, Math.min(10, words.size()))));
        });
        // a search: counts the keyword, answers the links of its four result lists
        s.route("GET", "/api/v2/search", h -> {
            String kw = h.q("search") == null ? "" : h.q("search").trim();
            if (!kw.isEmpty()) h.st.searches.merge(kw.toLowerCase(Locale.ROOT), 1, Integer::sum);
            String q = "?search=" + Http.enc(kw) + (h.uid == null ? "" : "&viewer=" + h.uid);
            com.google.gson.JsonObject entries = new com.google.gson.JsonObject();
            for (String kind : new String[]{"posts", "campaigns", "audios", "videos"})
                entries.add(kind, State.links(State.BASE + "/api/v2/search/" + kind + q, "suprone://search/" + kind + q, null));
            h.ok(o("entries", entries));
        });
        s.route("GET", "/api/v2/search/{kind}", h -> {
            String kw = h.q("search") == null ? "" : h.q("search").trim().toLowerCase(Locale.ROOT);
            String kind = h.p("kind");
            List<JsonElement> list;
            if (kind.equals("campaigns")) {
                list = h.st.campaigns.values().stream().filter(c -> c.title.toLowerCase(Locale.ROOT).contains(kw))
                        .map(c -> h.st.campaign(c, h.uid, false)).collect(Collectors.toList());
            } else {
                String type = kind.equals("posts") ? "POST" : kind.equals("audios") ? "AUDIO" : kind.equals("videos") ? "VIDEO" : null;
                if (type == null) throw fail(404, "not_found", "No search list " + kind);
                list = HomeRoutes.newest(h.st, p -> p.type.equals(type) && p.title.toLowerCase(Locale.ROOT).contains(kw))
                        .stream().map(p -> h.st.post(p, h.uid)).collect(Collectors.toList());
            }
            h.ok(h.page(list, 10));
        });
    }
}
