/*
 * Adds no members of its own and only inherits UserInfoViewModel.
 */
package app.favorites.api;

import app.base.UserInfoViewModel;

public final class FavoritesViewModel extends UserInfoViewModel {
}
