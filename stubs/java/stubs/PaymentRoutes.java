package stubs;

import static stubs.Http.esc;
import static stubs.Http.o;

/**
 * The web payment flow (app.example, opened in the app's WebView with Authorization: Bearer <token>). The page shows
 * the price and tells the app the outcome through DalvovelAppBridge.prompt; nothing is paid unless a test called
 * StandIn.markPaid for the programme or post.
 */
final class PaymentRoutes {
    static void register(StandIn s) {
        s.route("GET", "/{id}/payment_flow", h -> page(h, null));
        s.route("GET", "/{id}/payment_flow/entrance/{postId}", h -> page(h, h.p("postId")));
    }

    static void page(Http h, String postId) throws java.io.IOException {
        State.Campaign c = h.st.campaigns.get(h.p("id"));
        State.Post p = postId == null ? null : h.st.posts.get(postId);
        if (c == null || (postId != null && (p == null || !p.campaign.equals(c.id)))) {
            h.html(404, "Not found", "<p>There is nothing to pay for here.</p>");
            return;
        }
        if (!h.signedIn) {
            h.html(401, "Sign in", "<p>Sign in to pay.</p>");
            return;
        }
        boolean paid = h.st.paid.contains(c.id) || (p != null && h.st.paid.contains(p.id));
        String result = Http.GSON.toJson(o("method", "notifyApp", "params", o("event", "onPaymentFinished",
                "payload", o("success", paid, "postId", postId == null ? "" : postId, "linkCode", p == null ? c.id : p.id,
                        "paymentId", paid ? "pay-" + (p == null ? c.id : p.id) : "", "paymentAmount", paid ? c.price : 0))));
        String price = c.price == Math.rint(c.price) ? String.valueOf((long) c.price) : String.valueOf(c.price);
        h.html(200, "Support " + c.title, "<p>" + esc(p == null ? "Membership of " + c.title : p.title) + ": " + price + "</p>"
                + "<p id=\"status\">" + (paid ? "Paid" : "Not paid") + "</p>"
                + "<script>window.DalvovelAppBridge && DalvovelAppBridge.prompt(JSON.stringify(" + result + "));</script>");
    }
}
