/*
 * Looks up a genre's icon and label by resource name in the app's package through MainActivity's
 * app context, falling back to a generic icon or the raw key.
 */
package tw.com.obderen.chinastory;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.obderen.chinastory.R;

class ResourceLookup {

    public Drawable getGenreDrawable(String key) {
        Drawable resourceDrawable=null;

        String packageName = MainActivity.getAppContext().getPackageName();
        int resourceId = MainActivity.getAppContext().getResources().getIdentifier(key, "drawable", packageName);

        // getIdentifier returns 0 for an unknown name, and the generic ic_by_genre icon is used in
        // that case.
        if (resourceId==0) resourceDrawable = ContextCompat.getDrawable(MainActivity.getAppContext(),  R.drawable.ic_by_genre);
        else resourceDrawable = ContextCompat.getDrawable(MainActivity.getAppContext(), resourceId);

        return resourceDrawable;
    }

    String getGenreText(String key) {
        String resourceText;
        String packageName = MainActivity.getAppContext().getPackageName();
        int resourceId = MainActivity.getAppContext().getResources().getIdentifier(key, "string", packageName);

        // A key with no matching string resource is shown as the key text itself.
        if (resourceId==0) resourceText=key;
        else resourceText = MainActivity.getAppContext().getString(resourceId);

        return resourceText;
    }

}
