/*
 * The shared INSTANCE is passed to LazyKt.lazy in SuggestionViewModel, and each invoke returns a
 * new SearchRepository for that view model.
 */
package app.search.fetch;

import app.data.SearchRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuggestionRepositoryFactory
        extends Lambda
        implements Function0 {

    public static final SuggestionRepositoryFactory INSTANCE =
            new SuggestionRepositoryFactory();

    public SuggestionRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SearchRepository();
    }
}
