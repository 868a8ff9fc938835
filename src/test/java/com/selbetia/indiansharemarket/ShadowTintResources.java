package com.selbetia.indiansharemarket;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host set-up for Robolectric, named in robolectric.properties. AppCompatActivity wraps its
 * Resources in the support library's TintResources, whose Resources constructor takes the system
 * class loader. On a device that loader holds the framework; under Robolectric it holds the
 * un-sandboxed android-all, so framework drawables named by class (the spinners of ProgressBar
 * and ProgressDialog) fail with "Class is not a Drawable". This points the wrapper at the
 * context's class loader, as a device has it.
 */
@Implements(className = "android.support.v7.widget.TintResources")
public class ShadowTintResources extends ShadowResources {
    @RealObject
    Resources realResources;


    @Implementation
    @SuppressWarnings("unchecked")
    protected void __constructor__(Context context, Resources resources) {
        Shadow.invokeConstructor((Class<Resources>) realResources.getClass(), realResources,
                ClassParameter.from(Context.class, context), ClassParameter.from(Resources.class, resources));
        ReflectionHelpers.setField(Resources.class, realResources, "mClassLoader", context.getClassLoader());
    }
}
