package app.home.viewmodel;

import app.model.delta.DeltaModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that returns a new DeltaModel on each invoke. It supplies
 * HomeViewModel.repository.
 */
public final class RepositoryFactory extends Lambda implements Function0 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    @Override
    public DeltaModel invoke() {
        return new DeltaModel();
    }

    public RepositoryFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
