package u.e.c.e0;

/**
 * Declaration order fixes each constant's ordinal(), so reordering changes any ordinal-based
 * mapping.
 */
public enum JsonToken {
   BEGIN_ARRAY,
   END_ARRAY,
   BEGIN_OBJECT,
   END_OBJECT,
   NAME,
   STRING,
   NUMBER,
   BOOLEAN,
   NULL,
   END_DOCUMENT;
}
