/*
 * Declares no members of its own beyond UserInfoViewModel.
 */
package app.audio.ui.viewmodel;

import app.base.UserInfoViewModel;

public final class PlayViewModel extends UserInfoViewModel {

}
