package b2;

import com.obderen.chinastory.R;

public abstract class ResourceIds {
   /**
    * One of the app's string resources; ResourceHelper finds the resource package through it.
    */
   public static int resourceId = R.string.app_name;
}
