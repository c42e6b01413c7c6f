/*
 * Finds the package name to use for resource lookups, and reads a string resource by name, giving
 * null when it cannot be found.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import b2.ResourceIds;

public abstract class ResourceHelper {
   public static String getResourcePackage(Context context) {
      String resourcePackage;
      try {
         // The package that owns ResourceIds.resourceId is used; if that id is not present, the
         // app's own package is used instead.
         resourcePackage = context.getResources().getResourcePackageName(ResourceIds.resourceId);
      } catch (Resources.NotFoundException e) {
         resourcePackage = context.getPackageName();
      }
      return resourcePackage;
   }

   public static final String getStringByName(String name, Resources resources, String packageName) {
      int resId = resources.getIdentifier(name, "string", packageName);
      String str = null;
      // getIdentifier returns 0 for an unknown name, so str stays null; a failed getString also
      // leaves null.
      if (resId != 0) {
         try {
            str = resources.getString(resId);
         } catch (Resources.NotFoundException e) {
         }
      }
      return str;
   }
}
