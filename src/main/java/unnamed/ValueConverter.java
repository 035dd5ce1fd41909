package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import net.arnx.jsonic.JSON;

/**
 * Turns a value that JSONIC parsed into an instance of cls.
 */
public interface ValueConverter {

    Object convert(JSON json, JSON.Context context, Object obj, Class<?> cls, Type type)
            throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException;
}
