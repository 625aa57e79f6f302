/*
 * An immutable pairing of a tag with a map of string attributes.
 */
package kik.core.profile;

import java.util.HashMap;

public final class ProfileAttributes {
   private final String tag;
   private final HashMap<String, String> values;

   public ProfileAttributes(String tag, HashMap<String, String> values) {
      this.tag = tag;
      this.values = values;
   }

   public final String getTag() {
      return this.tag;
   }

   /**
    * Returns the stored map itself, so changes made through it show up in this object.
    */
   public final HashMap<String, String> getValues() {
      return this.values;
   }
}
