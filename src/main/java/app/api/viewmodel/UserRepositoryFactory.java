package app.api.viewmodel;

import app.model.menu.UserRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps no state; each invoke builds a separate UserRepository for the caller to keep.
 */
public final class UserRepositoryFactory extends Lambda<UserRepository> implements Function0<UserRepository> {
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    public UserRepositoryFactory() {
        super(0);
    }

    @Override
    public UserRepository invoke() {
        return new UserRepository();
    }
}
