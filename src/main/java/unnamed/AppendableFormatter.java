package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import net.arnx.jsonic.JSON;

public final class AppendableFormatter implements ValueConverter {
    public static final AppendableFormatter INSTANCE = new AppendableFormatter();

    AppendableFormatter() {
    }

    @Override
    public final Object convert(JSON json, JSON.Context context, Object obj, Class<?> cls, Type type) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (obj instanceof Map) {
            // Maps contribute only the value under the null key.
            obj = ((Map) obj).get(null);
        } else if (obj instanceof List) {
            List list = (List) obj;
            // Lists contribute their first element; an empty list yields null.
            obj = !list.isEmpty() ? list.get(0) : null;
        }
        if (obj != null) {
            // The instance created for cls must be an Appendable, or the cast fails.
            // JSON.create is protected, so it is reached by reflection from this package.
            java.lang.reflect.Method create = JSON.class.getDeclaredMethod("create", JSON.Context.class, Class.class);
            create.setAccessible(true);
            return ((Appendable) create.invoke(json, context, cls)).append(obj.toString());
        }
        return null;
    }
}
