/*
 * Receives the merged, id-deduplicated entity list after each successful page.
 */
package app.home.ui.feed;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

public interface EntityListCallback {
    void onEntitiesLoaded(List<Entity> list);
}
