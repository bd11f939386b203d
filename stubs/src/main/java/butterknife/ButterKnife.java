// Stand-in for butterknife.ButterKnife, one class for both generations in the code: ButterKnife 10 (bind(...) runs
// the generated <Target>_ViewBinding and returns its Unbinder) and ButterKnife 7 (Finder, ViewBinder, unbind; bind
// runs the generated <Target>$$ViewBinder).
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    /** ButterKnife 7: what the generated $$ViewBinder looks views up with; the source is always a View here. */
    public enum Finder {
        /**
         * ButterKnife 7 also has ACTIVITY and DIALOG finders; this stub has only VIEW, because the
         * bind overloads pass an activity's or dialog's decor view as the source.
         */
        VIEW;

        public <T> T findRequiredView(Object source, int id, String who) {
            View view = ((View) source).findViewById(id);
            if (view == null) {
                String name = ((View) source).getResources().getResourceEntryName(id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found. If this view is optional add '@Nullable' annotation.");
            }
            return castView(view, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            // ButterKnife 7 catches a ClassCastException here and throws an IllegalStateException
            // that names the view; this stub casts unchecked, so a wrong view type fails later, at
            // the caller's assignment.
            return (T) view;
        }
    }

    /** ButterKnife 7: the shape of the generated <Target>$$ViewBinder classes. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    private static final Object NONE = new Object();
    private static final Map<Class<?>, Object> BINDINGS = new LinkedHashMap<>();

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    public static Unbinder bind(Object target, View source) {
        Object binding = findBindingForClass(target.getClass());
        if (binding instanceof ViewBinder) {
            ViewBinder<Object> viewBinder = (ViewBinder<Object>) binding;
            viewBinder.bind(Finder.VIEW, target, source);
            return () -> viewBinder.unbind(target);
        }
        if (binding == NONE) {
            return Unbinder.EMPTY;
        }
        Constructor<?> constructor = (Constructor<?>) binding;
        try {
            if (constructor.getParameterTypes().length == 2) {
                return (Unbinder) constructor.newInstance(target, source);
            }
            return (Unbinder) constructor.newInstance(target);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    @SuppressWarnings("unchecked")
    public static void unbind(Object target) {
        Object binding = findBindingForClass(target.getClass());
        if (binding instanceof ViewBinder) {
            ((ViewBinder<Object>) binding).unbind(target);
        }
    }

    /** The _ViewBinding constructor or the $$ViewBinder of cls or its nearest bound superclass, else NONE. */
    private static synchronized Object findBindingForClass(Class<?> cls) {
        Object binding = BINDINGS.get(cls);
        if (binding != null) {
            return binding;
        }
        String clsName = cls.getName();
        if (clsName.startsWith("android.") || clsName.startsWith("java.") || clsName.startsWith("androidx.")) {
            return NONE;
        }
        ClassLoader loader = cls.getClassLoader();
        try {
            binding = findBindingConstructor(loader.loadClass(clsName + "_ViewBinding"), cls);
        } catch (ClassNotFoundException e) {
            try {
                binding = loader.loadClass(clsName + "$$ViewBinder").getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e2) {
                binding = cls.getSuperclass() == null ? NONE : findBindingForClass(cls.getSuperclass());
            } catch (ReflectiveOperationException e2) {
                throw new RuntimeException("Unable to create view binder for " + clsName, e2);
            }
        }
        BINDINGS.put(cls, binding);
        return binding;
    }

    /** Prefers the (target, View) constructor; activities' bindings also have a (target) one. */
    private static Constructor<?> findBindingConstructor(Class<?> bindingClass, Class<?> cls) {
        // ButterKnife 10 looks up only the (target, View) constructor; this stub also accepts a
        // one-argument constructor, which bind then calls with the target alone.
        Constructor<?> single = null;
        for (Constructor<?> constructor : bindingClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 2 && types[0].isAssignableFrom(cls) && types[1] == View.class) {
                return constructor;
            }
            if (types.length == 1 && types[0].isAssignableFrom(cls)) {
                single = constructor;
            }
        }
        if (single == null) {
            throw new RuntimeException("Unable to find binding constructor for " + bindingClass.getName());
        }
        return single;
    }
}
