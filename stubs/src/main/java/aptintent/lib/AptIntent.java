// Stand-in for aptintent.lib.AptIntent (the app's relocated intent library, not served): hands out the generated
// <Interface>_Imp intent creators, and runs the generated <Target>_Binder that copies Intent extras into fields.
package aptintent.lib;

import java.util.HashMap;
import java.util.Map;

public final class AptIntent {
    private static final Object NONE = new Object();
    private static final Map<Class<?>, Object> CREATORS = new HashMap<>();
    private static final Map<Class<?>, Object> BINDERS = new HashMap<>();

    private AptIntent() {
    }

    public static synchronized <T> T create(Class<T> creatorInterface) {
        Object creator = CREATORS.get(creatorInterface);
        if (creator == null) {
            creator = newInstance(creatorInterface, creatorInterface.getName() + "_Imp");
            if (creator == null) {
                throw new IllegalArgumentException("No generated " + creatorInterface.getName() + "_Imp");
            }
            CREATORS.put(creatorInterface, creator);
        }
        return creatorInterface.cast(creator);
    }

    /** Runs the _Binder of the target's class, or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public static void bind(Object target) {
        Object binder = findBinder(target.getClass());
        if (binder != NONE) {
            ((Binder<Object>) binder).bind(target);
        }
    }

    private static synchronized Object findBinder(Class<?> cls) {
        Object binder = BINDERS.get(cls);
        if (binder != null) {
            return binder;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            return NONE;
        }
        binder = newInstance(cls, name + "_Binder");
        if (binder == null) {
            binder = cls.getSuperclass() == null ? NONE : findBinder(cls.getSuperclass());
        }
        BINDERS.put(cls, binder);
        return binder;
    }

    /** A new instance of the generated class, or null when there is none. */
    private static Object newInstance(Class<?> cls, String generatedName) {
        try {
            return Class.forName(generatedName, true, cls.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create " + generatedName, e);
        }
    }
}
