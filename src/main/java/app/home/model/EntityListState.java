/*
 * Keeps a mutable entity list, empty at first, on top of the user-info view model.
 */
package app.home.model;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.ArrayList;
import java.util.List;

import app.base.UserInfoViewModel;

public final class EntityListState extends UserInfoViewModel {
    public List<Entity> entities = new ArrayList<>();
}
