/*
 * Declares a final class with no fields or methods, only the default constructor.
 */
package app.model.charlie;

public final class CharlieModel {
}
