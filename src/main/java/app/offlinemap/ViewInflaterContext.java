/*
 * Context wrapper that inflates layouts with a given class loader and with resources from
 * ResourceManager. getSystemService returns a LayoutInflater cloned into this context and fitted
 * with a factory. The factory resolves short tag names against three platform packages, or takes
 * names containing "api.navi" as given, and builds each view through its (Context, AttributeSet)
 * constructor. Constructors are cached per name, and rejected names are remembered so later
 * lookups skip them. When the factory returns null, the inflater uses its default creation.
 */
package app.offlinemap;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;

public final class ViewInflaterContext extends ContextThemeWrapper {
    public static final String[] VIEW_PACKAGES = new String[]{"android.widget", "android.webkit", "android.app"};
    public LayoutInflater layoutInflater;
    public LayoutInflater.Factory factory = new LayoutInflater.Factory() {
        @Override
        public final View onCreateView(String name, Context context, AttributeSet attributeSet) {
            ViewInflaterContext owner = ViewInflaterContext.this;
            View view = null;
            // A name already recorded as missing returns null at once.
            if (!owner.viewCache.missingViews.contains(name)) {
                Constructor<?> constructor = owner.viewCache.constructors.get(name);
                if (constructor == null) {
                    Class<?> viewClass = null;
                    try {
                        if (!name.contains("api.navi")) {
                            // Tries each package in order and stops at the first that loads; for
                            // example, TextView is tried as android.widget.TextView first. If none
                            // loads, viewClass stays null.
                            for (String prefix : ViewInflaterContext.VIEW_PACKAGES) {
                                try {
                                    viewClass = owner.classLoader.loadClass(prefix + "." + name);
                                    break;
                                } catch (Throwable e) {
                                    // try the next package
                                }
                            }
                        } else {
                            viewClass = owner.classLoader.loadClass(name);
                        }
                    } catch (Throwable e) {
                        viewClass = null;
                    }
                    // only views loaded by our own class loader are created here
                    boolean ownClass = false;
                    // ViewStub, unloadable names and classes defined by a different loader are not
                    // built here. Their names go into missingViews, so later tags with that name
                    // return null immediately.
                    if (viewClass != null && viewClass != ViewStub.class) {
                        try {
                            ownClass = viewClass.getClassLoader() == owner.classLoader;
                        } catch (Throwable e) {
                        }
                    }
                    if (!ownClass) {
                        owner.viewCache.missingViews.add(name);
                        return view;
                    }
                    try {
                        // A class without a public (Context, AttributeSet) constructor leaves
                        // constructor null. The name is then neither cached nor marked missing, so
                        // the lookup repeats on later tags.
                        constructor = viewClass.getConstructor(Context.class, AttributeSet.class);
                        owner.viewCache.constructors.put(name, constructor);
                    } catch (Throwable e) {
                    }
                }
                if (constructor != null) {
                    try {
                        // Instantiation errors are swallowed and null is returned.
                        view = (View) constructor.newInstance(context, attributeSet);
                    } catch (Throwable e) {
                    }
                }
            }
            return view;
        }
    };
    public Resources resources = ResourceManager.getResources();
    public ClassLoader classLoader;
    public ViewCache viewCache = new ViewCache();

    public final class ViewCache {
        public HashSet<String> missingViews = new HashSet<>();
        public HashMap<String, Constructor<?>> constructors = new HashMap<>();
    }

    public ViewInflaterContext(Context context, int i, ClassLoader classLoader) {
        super(context, i);
        this.classLoader = classLoader;
    }

    @Override
    public final Resources getResources() {
        // Falls back to the base context's resources when ResourceManager supplied none.
        return this.resources != null ? this.resources : super.getResources();
    }

    @Override
    public final Object getSystemService(String str) {
        if ("layout_inflater".equals(str)) {
            // The inflater is built once and reused. It is cloned into this context, given the
            // factory, then cloned again, and the second clone carries the factory over.
            if (this.layoutInflater == null) {
                LayoutInflater systemInflater = (LayoutInflater) super.getSystemService(str);
                if (systemInflater != null) {
                    this.layoutInflater = systemInflater.cloneInContext(this);
                }
                this.layoutInflater.setFactory(this.factory);
                this.layoutInflater = this.layoutInflater.cloneInContext(this);
            }
            return this.layoutInflater;
        }
        return super.getSystemService(str);
    }
}
