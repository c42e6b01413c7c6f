/*
 * Checks that ResourceHelper takes the resource package from ResourceIds.resourceId rather than
 * from the context's package name, and that it reads strings by name from that package. It also
 * checks that it falls back to the context's package when the id resolves to no resource.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import b2.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {
    private final Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
        @Override
        public String getPackageName() {
            // A name unlike the real package, so a result of com.obderen.chinastory can only come
            // from the resource id.
            return "context.package";
        }
    };

    @Test
    public void findsTheResourcePackageAndItsStrings() {
        String resourcePackage = ResourceHelper.getResourcePackage(context);
        assertEquals("com.obderen.chinastory", resourcePackage);
        Resources resources = context.getResources();
        assertEquals("Favorites", ResourceHelper.getStringByName("favorites", resources, resourcePackage));
        // A missing string name gives null, not an exception.
        assertNull(ResourceHelper.getStringByName("no_such_string", resources, resourcePackage));
    }

    @Test
    public void unknownResourceIdFallsBackToTheContextPackage() {
        int resourceId = ResourceIds.resourceId;
        ResourceIds.resourceId = 0x7f0fffff;
        try {
            assertEquals("context.package", ResourceHelper.getResourcePackage(context));
        } finally {
            // Restores the static field even on failure, since it outlives this test.
            ResourceIds.resourceId = resourceId;
        }
    }
}
