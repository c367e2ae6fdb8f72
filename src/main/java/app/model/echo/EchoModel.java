package app.model.echo;

/**
 * Final class with no fields or methods, so instances hold no state.
 */
public final class EchoModel {
}
