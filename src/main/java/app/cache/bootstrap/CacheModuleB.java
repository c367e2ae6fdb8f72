/*
 * Declares a final UserInfoViewModel subclass that adds no members.
 */
package app.cache.bootstrap;

import app.base.UserInfoViewModel;

public final class CacheModuleB extends UserInfoViewModel {}
