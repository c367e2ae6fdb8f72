package u.e.c.d0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type is captured once at construction; equality uses only that type and the hash is the
 * type's hash, cached at construction.
 */
public class TypeToken<T> {
   public final Class<? super T> rawType;
   public final Type type;
   public final int c;

   /**
    * Use only through a subclass that names the type argument, such as an anonymous new
    * TypeToken<List<String>>() {}; the type is read from that subclass's generic superclass.
    */
   public TypeToken() {
      Type superclass = this.getClass().getGenericSuperclass();
      // A direct or raw subclass has a plain Class as its superclass and no type argument to read,
      // so construction fails.
      if (superclass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      }
      this.type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
      this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
      this.c = this.type.hashCode();
   }

   public TypeToken(Type type) {
      if (type != null) {
         this.type = com.google.gson.internal.$Gson$Types.canonicalize(type);
         this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
         this.c = this.type.hashCode();
      } else {
         throw new NullPointerException();
      }
   }

   @Override
   public final boolean equals(Object o) {
      return o instanceof TypeToken && com.google.gson.internal.$Gson$Types.equals(this.type, ((TypeToken)o).type);
   }

   @Override
   public final int hashCode() {
      return this.c;
   }

   @Override
   public final String toString() {
      return com.google.gson.internal.$Gson$Types.typeToString(this.type);
   }
}
