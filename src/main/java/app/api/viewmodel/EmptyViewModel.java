/*
 * A UserInfoViewModel subclass that adds no fields or methods of its own.
 */
package app.api.viewmodel;

import app.base.UserInfoViewModel;

public final class EmptyViewModel extends UserInfoViewModel{
}
