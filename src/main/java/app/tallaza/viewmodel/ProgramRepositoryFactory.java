/*
 * Zero-argument function used as a lazy initializer. Each invoke call creates a new
 * ProgramRepository, and the shared INSTANCE is built once when the class loads.
 */
package app.tallaza.viewmodel;

import app.model.program.ProgramRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgramRepositoryFactory extends Lambda implements Function0 {
    public static final ProgramRepositoryFactory INSTANCE;

    @Override
    public Object invoke() {
        return new ProgramRepository();
    }

    public ProgramRepositoryFactory() {
        super(0);
    }

    static {
        INSTANCE = new ProgramRepositoryFactory();
    }
}
