/*
 * An unchecked exception whose message is just the library argument.
 */
package library;

public final class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String library) {
        super(library);
    }
}
