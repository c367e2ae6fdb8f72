/*
 * View model with no members of its own; all its behaviour comes from UserInfoViewModel.
 */
package app.tallaza.viewmodel;

import app.base.UserInfoViewModel;

public final class ProgramPageUiModel extends UserInfoViewModel {

  public ProgramPageUiModel() {
  }

}
