/*
 * Subclasses Gson's TypeToken so that List<Entity> keeps its element type at runtime.
 */
package app.ui.listener;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

public final class EntityListType extends com.google.gson.reflect.TypeToken<List<Entity>> {
}
