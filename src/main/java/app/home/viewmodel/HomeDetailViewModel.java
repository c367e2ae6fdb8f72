/*
 * Adds no members of its own; all behavior comes from UserInfoViewModel.
 */
package app.home.viewmodel;

import app.base.UserInfoViewModel;

public final class HomeDetailViewModel extends UserInfoViewModel {
}
