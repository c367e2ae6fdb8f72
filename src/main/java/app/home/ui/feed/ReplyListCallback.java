/*
 * Receives the merged, id-deduplicated reply list after each successful page.
 */
package app.home.ui.feed;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplyData;

import java.util.List;

public interface ReplyListCallback {
    void onRepliesLoaded(List<ReplyData> list);
}
