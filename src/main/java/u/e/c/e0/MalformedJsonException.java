package u.e.c.e0;

import java.io.IOException;

/**
 * Extends IOException, so handlers catching IOException also receive malformed-input failures.
 */
public final class MalformedJsonException extends IOException {
   public MalformedJsonException(String msg) {
      super(msg);
   }
}
