package app.ui.listener;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

/**
 * Subclassing keeps List<Entity> in the generic superclass, where it can be read at runtime.
 */
public final class EntityListType extends u.e.c.d0.a<List<Entity>> {
}
